package com.eltelix.client.widgets.fabbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音按钮：中间是图标，外圈是录音进度；进度到满时换成结束图标
 */
public class FabButton extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private Drawable icon;
    private Drawable endIcon;
    /**
     * 100 until setMaxProgress is called.
     */
    private float maxProgress = 100;
    private float progress;

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#3399FF"));
        ringPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 设置显示的图标与进度满时的图标
     */
    public void setIcons(int iconRes, int endIconRes) {
        icon = ContextCompat.getDrawable(getContext(), iconRes);
        endIcon = ContextCompat.getDrawable(getContext(), endIconRes);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the rect, so it is inset by half its width to keep the ring
        // inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        ringRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        if (progress > 0 && maxProgress > 0) {
            // Starts at 12 o'clock and stops at a full circle, so progress 150 of 100 still sweeps
            // 360 degrees.
            canvas.drawArc(ringRect, -90, Math.min(progress / maxProgress, 1f) * 360, false, ringPaint);
        }
        // Falls back to icon when no end icon is set.
        Drawable current = progress >= maxProgress && endIcon != null ? endIcon : icon;
        if (current != null) {
            // The icon takes 60% of the square, centred. A 100 px square gives a 60 px icon placed
            // 20 px in.
            int iconSize = (int) (size * 0.6f);
            int iconLeft = (int) (left + (size - iconSize) / 2);
            int iconTop = (int) (top + (size - iconSize) / 2);
            current.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            current.draw(canvas);
        }
    }
}

package com.eltelix.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 扇形（饼）图：按各块的数值占比从 12 点方向顺时针画
 */
public class ShanXinView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<ShanXinViewData> data = new ArrayList<>();

    public ShanXinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setData(ArrayList<ShanXinViewData> data) {
        // The list is kept as given and is not copied. Later changes to it show only after
        // invalidate.
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (ShanXinViewData item : data) {
            total += item.value;
        }
        // Empty data or a non-positive sum draws nothing, which also avoids dividing by zero.
        if (total <= 0) {
            return;
        }
        // Uses the largest square that fits inside the padding, centred.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // -90 degrees is 12 o'clock, and positive sweeps run clockwise. Values 1 and 3 give 90 and
        // 270 degrees.
        float startAngle = -90;
        for (ShanXinViewData item : data) {
            float sweepAngle = item.value / total * 360;
            paint.setColor(item.color);
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
            startAngle += sweepAngle;
        }
    }
}

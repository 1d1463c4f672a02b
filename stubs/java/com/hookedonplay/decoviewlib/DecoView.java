// Stands in for com.hookedonplay.decoviewlib.DecoView (DecoView): draws its series as arcs, one over
// another, across the configured angle, and plays the events that show them or move their values.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalAngle = 360;
    private int rotateAngle;

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    /** The angle the full range spans, and where it starts (0 is the top, clockwise). */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public void addEvent(final DecoEvent event) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.eventType == DecoEvent.EventType.EVENT_SHOW) {
                    for (SeriesItem item : series) {
                        item.visible = event.show;
                    }
                    invalidate();
                    return;
                }
                final SeriesItem item = series.get(event.index);
                ValueAnimator animator = ValueAnimator.ofFloat(item.value, event.endPosition);
                animator.setDuration(event.duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        item.value = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.start();
            }
        }, event.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float widest = 0;
        for (SeriesItem item : series) {
            widest = Math.max(widest, item.lineWidth);
        }
        bounds.set(getPaddingLeft() + widest / 2, getPaddingTop() + widest / 2,
                getWidth() - getPaddingRight() - widest / 2, getHeight() - getPaddingBottom() - widest / 2);
        for (SeriesItem item : series) {
            if (!item.visible || item.max <= item.min) {
                continue;
            }
            float fraction = Math.max(0, Math.min(1, (item.value - item.min) / (item.max - item.min)));
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            canvas.drawArc(bounds, rotateAngle - 90, totalAngle * fraction, false, paint);
        }
    }
}

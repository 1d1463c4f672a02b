package com.eltelix.client.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可双指缩放、单指拖动的图片（题目配图）
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * Upper zoom limit, relative to the fitted size. A zoom of 1 is the fitted size itself.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * baseMatrix fits the image centred in the view, and outerMatrix holds the user's zoom and pan
     * in view coordinates. drawMatrix is the two combined, and it is what gets drawn.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Required, otherwise the matrix set in applyMatrix is ignored.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Zooming out to or below the fitted size snaps back to it and drops any pan.
                if (current * factor <= 1f) {
                    outerMatrix.reset();
                    applyMatrix();
                    return true;
                } else if (current * factor > MAX_SCALE) {
                    factor = MAX_SCALE / current;
                }
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时矩阵还没有创建
        if (outerMatrix != null) {
            outerMatrix.reset();
            fitCenter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits to the new size but keeps the user's zoom and pan.
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Without a laid-out size, or a drawable with a positive intrinsic size, no fit can be
        // computed, so the previous matrix stays.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float currentScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // Only uniform scales and translations are put into outerMatrix, so its x scale is the
        // zoom level.
        return values[Matrix.MSCALE_X];
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // Outer is applied after base, so pan offsets and zoom focus points are in view pixels.
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed to the detector first, so isInProgress reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger, outside a pinch, and only while zoomed in.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && currentScale() > 1f) {
                    outerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Tracked even when not dragging, so the next move does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continues from the finger that stays down. With two pointers, the other index is
                // 0 or 1.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            default:
                break;
        }
        // Claims every event, so the whole gesture arrives here.
        return true;
    }
}

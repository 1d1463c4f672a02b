package com.eltelix.client.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导：半透明蒙板盖住整个界面，只露出目标控件；引导图画在目标的上方或下方。
 * 点蒙板时回调 OnClickCallback（没有回调时直接关闭）。
 */
public class GuideView extends FrameLayout {
    /**
     * Preference file that holds the show-once flags.
     */
    private static final String PREFS_NAME = "guide_view";

    private final Activity activity;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF targetRect = new RectF();
    private final int[] location = new int[2];

    private View targetView;
    private View textGuideView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private int targetLeft, targetTop, targetRight, targetBottom;
    private int radius;
    private MyShape shape = MyShape.RECTANGULAR;
    private Direction direction = Direction.BOTTOM;
    private boolean targetClickable = true;
    private boolean outsideTouchable = false;
    private boolean showOnce = false;
    private OnClickCallback onClickCallback;

    public enum Direction {
        TOP, BOTTOM
    }

    public enum MyShape {
        RECTANGULAR
    }

    public interface OnClickCallback {
        void onGuideClicked();
    }

    public GuideView(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        // FrameLayout skips onDraw by default, and the mask is drawn there.
        setWillNotDraw(false);
        // The default mask is black at 0xcc/0xff, about 80% opaque.
        bgPaint.setColor(0xcc000000);
        // EVEN_ODD turns the target rectangle inside the full-view rectangle into a hole, so the
        // target shows through.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /**
     * 引导图（文字说明图片）
     */
    public void setTextGuideView(View textGuideView) {
        this.textGuideView = textGuideView;
    }

    /**
     * 跟在引导图后面的箭头或“知道了”图
     */
    public void setCustomGuideView(View customGuideView) {
        this.customGuideView = customGuideView;
    }

    public void setShape(MyShape shape) {
        this.shape = shape;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * 引导图与目标的垂直距离
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * 露出区域相对目标控件四边向外扩的距离
     */
    public void setTargetOffsets(int left, int top, int right, int bottom) {
        targetLeft = left;
        targetTop = top;
        targetRight = right;
        targetBottom = bottom;
    }

    /**
     * 引导图整体的偏移
     */
    public void setGuideMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setBgColor(int bgColor) {
        bgPaint.setColor(bgColor);
    }

    public void setTargetClickable(boolean targetClickable) {
        this.targetClickable = targetClickable;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    private String showOnceKey() {
        // The key follows the target id. Targets without an id, or sharing one, share a single
        // flag.
        return "guide_" + (targetView != null ? targetView.getId() : 0);
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Without a target nothing is shown. With showOnce, a stored flag suppresses later shows.
        if (targetView == null || (showOnce && prefs.getBoolean(showOnceKey(), false))) {
            return;
        }
        if (showOnce) {
            // The flag is written before display, so a guide counts as shown even if it is hidden
            // at once.
            prefs.edit().putBoolean(showOnceKey(), true).apply();
        }
        // Children are rebuilt on each call so repeated show() does not stack duplicates.
        removeAllViews();
        addGuideChild(textGuideView);
        addGuideChild(customGuideView);
        // Added to the decor view so the mask spans the whole window.
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            requestLayout();
            invalidate();
        }
    }

    private void addGuideChild(View child) {
        if (child == null) {
            return;
        }
        // A view can have only one parent, so addView would throw if it were not detached first.
        if (child.getParent() != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        addView(child, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hide() {
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void updateTargetRect() {
        // Both positions are in window coordinates. Subtracting this view's own gives the target's
        // place inside the mask.
        targetView.getLocationInWindow(location);
        int[] own = new int[2];
        getLocationInWindow(own);
        float left = location[0] - own[0];
        float top = location[1] - own[1];
        // The offsets expand outward. A target at (100,200) sized 50x40 with all offsets 10 gives
        // (90,190)-(160,250).
        targetRect.set(left - targetLeft, top - targetTop,
                left + targetView.getWidth() + targetRight, top + targetView.getHeight() + targetBottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (targetView == null) {
            return;
        }
        // Recomputed on each layout because the target may have moved.
        updateTargetRect();
        // Opposite margins cancel. Left 20 with right 5 shifts the guide 15px right, and the same
        // holds for top and bottom.
        int x = (int) targetRect.left + offsetX + marginLeft - marginRight;
        // With TOP, y is still the guide's top edge, so offsetY must cover the guide's height for
        // it to sit above the target.
        int y = direction == Direction.TOP
                ? (int) targetRect.top - offsetY
                : (int) targetRect.bottom + offsetY;
        y += marginTop - marginBottom;
        // Only views actually added by show() are laid out.
        if (textGuideView != null && textGuideView.getParent() == this) {
            textGuideView.layout(x, y, x + textGuideView.getMeasuredWidth(), y + textGuideView.getMeasuredHeight());
            // With TOP the custom view goes above the text guide, by its own height. With BOTTOM
            // it sits directly below.
            y = direction == Direction.TOP
                    ? y - (customGuideView != null ? customGuideView.getMeasuredHeight() : 0)
                    : y + textGuideView.getMeasuredHeight();
        }
        if (customGuideView != null && customGuideView.getParent() == this) {
            customGuideView.layout(x, y, x + customGuideView.getMeasuredWidth(), y + customGuideView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetView == null) {
            return;
        }
        // Recomputed here as well, for target moves that cause no relayout.
        updateTargetRect();
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Only RECTANGULAR cuts a hole; a radius of 0 gives square corners.
        if (shape == MyShape.RECTANGULAR) {
            maskPath.addRoundRect(targetRect, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, bgPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only release is handled. Returning true consumes every touch, so nothing underneath
        // receives it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean inTarget = targetRect.contains(event.getX(), event.getY());
            // A tap inside the hole clicks the target when targetClickable, and then still reaches
            // the callback or hides.
            if (inTarget && targetClickable) {
                targetView.performClick();
            }
            // An outside tap hides when outsideTouchable. Any other tap goes to the callback, or
            // hides when there is none.
            if (!inTarget && outsideTouchable) {
                hide();
            } else if (onClickCallback != null) {
                onClickCallback.onGuideClicked();
            } else {
                hide();
            }
        }
        return true;
    }

    public static class Builder {
        private final GuideView guideView;

        /**
         * Instances come from newInstance.
         */
        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.setTargetView(targetView);
            return this;
        }

        public Builder setTextGuideView(View textGuideView) {
            guideView.setTextGuideView(textGuideView);
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.setCustomGuideView(customGuideView);
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            // offsetX has no setter of its own, so it is set directly.
            guideView.offsetX = offsetX;
            guideView.setOffsetY(offsetY);
            return this;
        }

        public Builder setGuideMargin(int left, int top, int right, int bottom) {
            guideView.setGuideMargin(left, top, right, bottom);
            return this;
        }

        public Builder setTargetOffsets(int left, int top, int right, int bottom) {
            guideView.setTargetOffsets(left, top, right, bottom);
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.setDirection(direction);
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.setShape(shape);
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.setRadius(radius);
            return this;
        }

        public Builder setBgColor(int bgColor) {
            guideView.setBgColor(bgColor);
            return this;
        }

        public Builder setTargetClickable(boolean targetClickable) {
            guideView.setTargetClickable(targetClickable);
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            guideView.setOutsideTouchable(outsideTouchable);
            return this;
        }

        public Builder setShowOnce(boolean showOnce) {
            guideView.setShowOnce(showOnce);
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback onClickCallback) {
            guideView.setOnClickCallback(onClickCallback);
            return this;
        }

        /**
         * The view is not shown yet; call show().
         */
        public GuideView build() {
            return guideView;
        }
    }
}

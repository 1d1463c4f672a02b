// Stands in for com.xw.repo.BubbleSeekBar (BubbleSeekBar): a seek bar from min to max split into
// sections, with marks and texts under them; dragging moves the thumb, and on release it snaps to the
// nearest mark when set so; the listener hears each change and the final progress.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    private static final int BELOW_SECTION_MARK = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final ConfigBuilder config = new ConfigBuilder();
    private float min = 0;
    private float max = 100;
    private float progress;
    private int sectionCount = 10;
    private int trackColor = 0xFFB0B0B0;
    private int secondTrackColor = 0xFF0080FF;
    private int thumbColor = 0xFF0080FF;
    private int sectionTextColor = 0xFF333333;
    private int sectionTextPosition;
    private boolean showSectionText;
    private boolean showSectionMark;
    private boolean autoAdjustSectionMark;
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private OnProgressChangedListener onProgressChangedListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public ConfigBuilder getConfigBuilder() {
        return config;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        SparseArray<String> texts = new SparseArray<>();
        for (int i = 0; i <= sectionCount; i++) {
            texts.put(i, String.valueOf(Math.round(sectionValue(i))));
        }
        sectionTexts = customSectionTextArray.onCustomize(sectionCount, texts);
        invalidate();
    }

    private float sectionValue(int section) {
        return min + (max - min) * section / sectionCount;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius() + (showSectionText ? paint.getFontSpacing() + 4 * density : 0))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * No bubble is drawn here; BubbleSeekBar shows the progress in a bubble above the thumb while
     * it is dragged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = getPaddingTop() + thumbRadius();
        float thumbX = left + (right - left) * (progress - min) / (max - min);
        paint.setStrokeWidth(2 * density);
        paint.setColor(trackColor);
        canvas.drawLine(left, y, right, y, paint);
        paint.setStrokeWidth(3 * density);
        paint.setColor(secondTrackColor);
        canvas.drawLine(left, y, thumbX, y, paint);
        for (int i = 0; i <= sectionCount; i++) {
            float x = left + (right - left) * i / sectionCount;
            if (showSectionMark) {
                paint.setColor(sectionValue(i) <= progress ? secondTrackColor : trackColor);
                canvas.drawCircle(x, y, 3 * density, paint);
            }
            // Here every position other than 2 puts the texts under both ends; in BubbleSeekBar, 0
            // puts them beside the track's ends.
            boolean textHere = sectionTextPosition == BELOW_SECTION_MARK || i == 0 || i == sectionCount;
            if (showSectionText && textHere && sectionTexts.get(i) != null) {
                paint.setColor(sectionTextColor);
                canvas.drawText(sectionTexts.get(i), x, y + thumbRadius() + 4 * density - paint.ascent(), paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = trackLeft();
        float right = trackRight();
        switch (event.getActionMasked()) {
            // Any touch on the bar jumps the thumb there; BubbleSeekBar by default starts a drag
            // only when the touch lands on the thumb.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                float fraction = Math.max(0, Math.min(1, (event.getX() - left) / (right - left)));
                setProgressFromUser(min + (max - min) * fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This snaps at once; BubbleSeekBar animates the thumb to the mark and gives the
                // final progress when the animation ends.
                if (autoAdjustSectionMark) {
                    int section = Math.round((progress - min) / (max - min) * sectionCount);
                    setProgressFromUser(sectionValue(section));
                }
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.getProgressOnActionUp(this, Math.round(progress), progress);
                    onProgressChangedListener.getProgressOnFinally(this, Math.round(progress), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProgressFromUser(float value) {
        progress = value;
        invalidate();
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, Math.round(progress), progress, true);
        }
    }

    /** Sets the bar up; a() applies what was set. */
    public class ConfigBuilder {
        /** Minimum. */
        public ConfigBuilder a(float value) {
            min = value;
            return this;
        }

        /** Maximum. */
        public ConfigBuilder b(float value) {
            max = value;
            return this;
        }

        /** Progress. */
        public ConfigBuilder c(float value) {
            progress = value;
            return this;
        }

        /** Number of sections. */
        public ConfigBuilder c(int count) {
            sectionCount = count;
            return this;
        }

        /** Track colour. */
        public ConfigBuilder a(int color) {
            trackColor = color;
            return this;
        }

        /** Thumb colour. */
        public ConfigBuilder b(int color) {
            thumbColor = color;
            return this;
        }

        /** Section text colour. */
        public ConfigBuilder d(int color) {
            sectionTextColor = color;
            return this;
        }

        /** Section text position: 2 puts a text under every mark, otherwise only under both ends. */
        public ConfigBuilder e(int position) {
            sectionTextPosition = position;
            return this;
        }

        /** Colour of the track up to the thumb. */
        public ConfigBuilder f(int color) {
            secondTrackColor = color;
            return this;
        }

        /** Show the section texts. */
        public ConfigBuilder b() {
            showSectionText = true;
            return this;
        }

        /** Show the section marks. */
        public ConfigBuilder c() {
            showSectionMark = true;
            return this;
        }

        /** Snap to the nearest mark on release. */
        public ConfigBuilder d() {
            autoAdjustSectionMark = true;
            return this;
        }

        public void a() {
            progress = Math.max(min, Math.min(max, progress));
            setCustomSectionTextArray(new CustomSectionTextArray() {
                @Override
                public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
                    return array;
                }
            });
            requestLayout();
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}

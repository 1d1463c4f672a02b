// Stands in for com.hookedonplay.decoviewlib.charts.SeriesItem (DecoView): one arc of the chart, its
// colour, range, value, line width and whether it shows before an EVENT_SHOW.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    public final int color;
    public final float min;
    public final float max;
    public float value;
    public final float lineWidth;
    public boolean visible;

    private SeriesItem(Builder builder) {
        color = builder.color;
        min = builder.min;
        max = builder.max;
        value = builder.value;
        lineWidth = builder.lineWidth;
        visible = builder.visible;
    }

    public static class Builder {
        private final int color;
        private float min = 0;
        private float max = 100;
        private float value;
        private float lineWidth = 30;
        private boolean visible = true;

        public Builder(int color) {
            this.color = color;
        }

        /** Range and initial value. */
        public Builder a(float min, float max, float value) {
            this.min = min;
            this.max = max;
            this.value = value;
            return this;
        }

        /** Line width in pixels. */
        public Builder a(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        /** Shown from the start (true) or from an EVENT_SHOW (false). */
        public Builder a(boolean visible) {
            this.visible = visible;
            return this;
        }

        public SeriesItem a() {
            return new SeriesItem(this);
        }
    }
}

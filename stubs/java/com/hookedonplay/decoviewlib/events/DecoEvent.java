// Stands in for com.hookedonplay.decoviewlib.events.DecoEvent (DecoView): after a delay, either shows
// the chart's series (EVENT_SHOW) or moves one series to a value over a duration.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    public final EventType eventType;
    public final boolean show;
    public final float endPosition;
    public final int index;
    public final long delay;
    public final long duration;

    private DecoEvent(Builder builder) {
        eventType = builder.eventType;
        show = builder.show;
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
    }

    public enum EventType {
        EVENT_SHOW, EVENT_MOVE
    }

    public static class Builder {
        private final EventType eventType;
        private boolean show;
        private float endPosition;
        private int index;
        private long delay;
        private long duration = 1000;

        public Builder(EventType eventType, boolean show) {
            this.eventType = eventType;
            this.show = show;
        }

        /** Moves a series to this value. */
        public Builder(float endPosition) {
            this.eventType = EventType.EVENT_MOVE;
            this.endPosition = endPosition;
        }

        /** Index of the series, as addSeries returned it. */
        public Builder a(int index) {
            this.index = index;
            return this;
        }

        /** Delay in milliseconds. */
        public Builder a(long delay) {
            this.delay = delay;
            return this;
        }

        /** Duration in milliseconds. */
        public Builder b(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent a() {
            return new DecoEvent(this);
        }
    }
}

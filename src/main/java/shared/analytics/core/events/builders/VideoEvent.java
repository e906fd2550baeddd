package shared.analytics.core.events.builders;

import app.analytics2.AnalyticsEvent;

/**
 * A manual video play or pause, sent as an analytics event with the variables in the order of the
 * automatic ones: restaurant id, media url, position, sound state, then play mode and total length.
 */
public final class VideoEvent {

    private VideoEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The event's fields can be assigned directly or through the chained calls. */
    public static final class Builder {
        public String eventName;
        public String resId;
        public String mediaUrl;
        public String position;
        public String soundState;
        public String playMode;
        public String totalLength;

        public Builder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder restaurantId(String resId) {
            this.resId = resId;
            return this;
        }

        public Builder mediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
            return this;
        }

        public Builder currentTime(String position) {
            this.position = position;
            return this;
        }

        public Builder soundStatus(String soundState) {
            this.soundState = soundState;
            return this;
        }

        public Builder playType(String playMode) {
            this.playMode = playMode;
            return this;
        }

        public Builder totalLength(String totalLength) {
            this.totalLength = totalLength;
            return this;
        }

        public void send() {
            AnalyticsEvent.builder()
                    .setEventName(eventName)
                    .setVariable1(resId)
                    .setVariable2(mediaUrl)
                    .setVariable3(position)
                    .setVariable4(soundState)
                    .setVariable5(playMode)
                    .setVariable6(totalLength)
                    .send();
        }
    }
}

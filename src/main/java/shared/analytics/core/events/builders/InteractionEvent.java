package shared.analytics.core.events.builders;

import app.analytics2.AnalyticsEvent;

/**
 * A user interaction on a page, sent as an analytics event: the page, action, entity type, entity
 * id, interaction type and position go in variables 1 to 6, in that order.
 */
public final class InteractionEvent {

    private InteractionEvent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The event's fields can be assigned directly or through the chained setters. */
    public static final class Builder {
        public String eventName;
        public String pageName;
        public String action;
        public String entityType;
        public String entityId;
        public String interactionType;
        public String position;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setPage(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setEntityType(String entityType) {
            this.entityType = entityType;
            return this;
        }

        public Builder setEntityId(String entityId) {
            this.entityId = entityId;
            return this;
        }

        public Builder setInteractionType(String interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public void send() {
            AnalyticsEvent.builder()
                    .setEventName(eventName)
                    .setVariable1(pageName)
                    .setVariable2(action)
                    .setVariable3(entityType)
                    .setVariable4(entityId)
                    .setVariable5(interactionType)
                    .setVariable6(position)
                    .send();
        }
    }
}

package app.main.application.user.notification;

import com.application.zomato.user.notifications.NotificationCellViewData;

/**
 * The rating icon of a notification's summary; a tap opens the notification like the rest of the
 * summary does.
 */
public class RatingClickSpan extends SummaryClickSpan {

    public RatingClickSpan(NotificationCellViewData data) {
        super(data);
    }
}

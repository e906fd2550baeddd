/*
 * Builds the display values for one notification row from a ZNotification. The thumb URL, time,
 * follow flag, FOLLOW-action flag and unread flag are copied across, and the summary is parsed
 * into summaryText. The summary is split on '|'; segments without "#$" are appended unchanged. A
 * segment with a numeric prefix before "#$" is swapped for a field of the associated
 * ActivityObject at that index. One with nothing before "#$" just loses the marker. Each "#$"
 * segment is wrapped in a click span before being appended: RatingClickSpan for ratings,
 * SummaryClickSpan otherwise.
 */
package com.application.zomato.user.notifications;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.common.ZNotification;
import com.zomato.zdatakit.restaurantModals.ActivityObject;

import app.util2.CommonHelpers;
import app.main.application.user.notification.RatingClickSpan;
import app.main.application.user.notification.SummaryClickSpan;

public class NotificationCellViewData extends CustomRecyclerViewData {
    public ZNotification notification;
    public boolean unread;
    public String thumbUrl;
    public String summaryText;
    public String time;
    public boolean browserFollowing;
    public boolean isFollowAction;
    /**
     * The constructor leaves this and highlighted at false.
     */
    public boolean expanded;
    public boolean highlighted;

    public NotificationCellViewData(ZNotification notification, int position, int selectedPosition) {
        this.notification = notification;
        this.thumbUrl = notification.getThumb_url();

        String summary = notification.getSummary();
        summaryText = "";

        if (!TextUtils.isEmpty(summary)) {
            // Segments are separated by '|'; a segment of the form "<index>#$<field>" refers to an associated object
            String list[] = summary.split("\\|");

            RatingClickSpan clickableSpanRating = null;

            for (int i = 0; i < list.length; i++) {
                String objectEntity = "";
                if (list[i].indexOf("#$") > -1) {

                    int index = 0;
                    String arr = list[i].substring(0, list[i].indexOf("#$"));

                    // An empty prefix means the segment began with "#$", handled in the else
                    // branch.
                    if (arr.length() > 0) {
                        try {
                            // A non-numeric prefix is logged and index stays 0, so the first
                            // associated object is used.
                            index = Integer.parseInt(arr);
                        } catch (NumberFormatException e) {
                            ZCrashLogger.logException(e);
                        }
                        // The field name is everything after "#$", e.g. "name" in "0#$name".
                        objectEntity = list[i].substring(list[i].indexOf("#$") + 2, list[i].length());

                        if (objectEntity.equalsIgnoreCase("rating")) {
                            StringBuilder r = CommonHelpers.newBuilderWithString(" ");
                            String iconString;
                            // Doubling maps half-star ratings to integers before the cast
                            // truncates: 3.5 becomes 7, and 3.7 becomes 7.4 and then 7. Values
                            // outside 2 to 10 take the default icon. The index must be within
                            // getAssociatedObjects() and its element must be an ActivityObject, or
                            // this throws.
                            double rating = 2 * ((ActivityObject) notification.getAssociatedObjects().get(index)).getRating();
                            switch ((int) rating) {
                                case 2:
                                    iconString = "\u255b";
                                    break;
                                case 3:
                                    iconString = "\u2550";
                                    break;
                                case 4:
                                    iconString = "\u2514";
                                    break;
                                case 5:
                                    iconString = "\u2534";
                                    break;
                                case 6:
                                    iconString = "\u255a";
                                    break;
                                case 7:
                                    iconString = "\u251c";
                                    break;
                                case 8:
                                    iconString = "\u2500";
                                    break;
                                case 9:
                                    iconString = "\u253c";
                                    break;
                                case 10:
                                    iconString = "\u255e";
                                    break;
                                default:
                                    iconString = "\u255f";
                                    break;
                            }
                            // The icon is padded with one space on each side.
                            list[i] = CommonHelpers.appendAll(r, iconString, " ");
                            clickableSpanRating = new RatingClickSpan(this);
                        } else if (objectEntity.equalsIgnoreCase("template_text")) {
                            list[i] = ((ActivityObject) notification.getAssociatedObjects().get(index)).getTemplateText();
                        } else if (objectEntity.equalsIgnoreCase("name")) {
                            list[i] = ((ActivityObject) notification.getAssociatedObjects().get(index)).getName();
                        }

                    } else {
                        // Drops the leading "#$", so "#$see more" becomes "see more".
                        list[i] = list[i].substring(2);
                    }

                    SpannableString spanString = new SpannableString(list[i]);
                    SummaryClickSpan clickableSpan = new SummaryClickSpan(this);

                    // clickableSpanRating was set in the rating branch for this same segment, so
                    // it is non-null here.
                    if (objectEntity.equalsIgnoreCase("rating")) {
                        spanString.setSpan(clickableSpanRating, 0, list[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        summaryText += spanString;
                    } else {
                        spanString.setSpan(clickableSpan, 0, list[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        summaryText += spanString;
                    }

                } else {
                    // Plain text is appended without any span.
                    summaryText = CommonHelpers.newBuilderWithString(summaryText).append(list[i]).toString();
                }

            }
        }
        this.time = notification.getTime();
        this.browserFollowing = notification.isBrowserFollowing();
        // getAction() is dereferenced directly, so the notification must carry an action.
        this.isFollowAction = notification.getAction().equalsIgnoreCase("FOLLOW");
        this.unread = notification.isUnread();
    }
}

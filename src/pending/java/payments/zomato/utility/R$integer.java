/*
 * Names three integer resources by id; each field holds an id to resolve, not the integer itself.
 */
package payments.zomato.utility;

public final class R$integer {
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int google_play_services_version = 2131427336;
    public static final int status_bar_notification_info_maxnum = 2131427348;
}

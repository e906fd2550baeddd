/*
 * Declares constant ids for drawable resources, with no behaviour; code resolves an id through the
 * resource system to obtain the image, and the int itself carries no pixel data.
 */
package payments.zomato.utility;

public final class R$drawable {
    /**
     * From common_full_open_on_phone at 2131230962 to the last common_ entry at 2131230980 every
     * value is one more than the last, 19 names in name order, so the _icon_ entries precede the
     * _text_ ones.
     */
    public static final int common_full_open_on_phone = 2131230962;
    public static final int common_google_signin_btn_icon_dark = 2131230963;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230964;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230965;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;
    public static final int common_google_signin_btn_icon_disabled = 2131230967;
    public static final int common_google_signin_btn_icon_light = 2131230968;
    public static final int common_google_signin_btn_icon_light_focused = 2131230969;
    public static final int common_google_signin_btn_icon_light_normal = 2131230970;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;
    public static final int common_google_signin_btn_text_dark = 2131230972;
    public static final int common_google_signin_btn_text_dark_focused = 2131230973;
    public static final int common_google_signin_btn_text_dark_normal = 2131230974;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;
    public static final int common_google_signin_btn_text_disabled = 2131230976;
    public static final int common_google_signin_btn_text_light = 2131230977;
    public static final int common_google_signin_btn_text_light_focused = 2131230978;
    public static final int common_google_signin_btn_text_light_normal = 2131230979;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230980;
    /**
     * The two googleg_ ids, 2131231090 and 2131231091, sort by their second word, disabled before
     * standard; the shared _color_18 ending plays no part in the ordering.
     */
    public static final int googleg_disabled_color_18 = 2131231090;
    public static final int googleg_standard_color_18 = 2131231091;
    public static final int notification_action_background = 2131231230;
    public static final int notification_bg = 2131231231;
    public static final int notification_bg_low = 2131231232;
    public static final int notification_bg_low_normal = 2131231233;
    public static final int notification_bg_low_pressed = 2131231234;
    public static final int notification_bg_normal = 2131231235;
    public static final int notification_bg_normal_pressed = 2131231236;
    /**
     * notification_bg_normal_pressed is 2131231236 but this is 2131231238, a gap of two, so
     * adjacent names need not hold adjacent ids; from here to notify_panel_notification_icon_bg
     * the values continue one apart.
     */
    public static final int notification_icon_background = 2131231238;
    public static final int notification_template_icon_bg = 2131231239;
    public static final int notification_template_icon_low_bg = 2131231240;
    public static final int notification_tile_bg = 2131231241;
    public static final int notify_panel_notification_icon_bg = 2131231242;
}

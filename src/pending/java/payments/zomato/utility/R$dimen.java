/*
 * Declares constant ids for dimension resources; code passes an id to the resource system to get a
 * size, so these numbers are not pixel or dp amounts.
 */
package payments.zomato.utility;

public final class R$dimen {
    /**
     * The seven compat_ entries are consecutive, 2131165403 to 2131165409, in name order, so inset
     * comes before padding and horizontal before vertical.
     */
    public static final int compat_button_inset_horizontal_material = 2131165403;
    public static final int compat_button_inset_vertical_material = 2131165404;
    public static final int compat_button_padding_horizontal_material = 2131165405;
    public static final int compat_button_padding_vertical_material = 2131165406;
    public static final int compat_control_corner_material = 2131165407;
    public static final int compat_notification_large_icon_max_height = 2131165408;
    public static final int compat_notification_large_icon_max_width = 2131165409;
    /**
     * The notification_ entries run without a gap from 2131166022 to 2131166036, 15 values for 15
     * names.
     */
    public static final int notification_action_icon_size = 2131166022;
    public static final int notification_action_text_size = 2131166023;
    public static final int notification_big_circle_margin = 2131166024;
    public static final int notification_content_margin_start = 2131166025;
    public static final int notification_large_icon_height = 2131166026;
    public static final int notification_large_icon_width = 2131166027;
    public static final int notification_main_column_padding_top = 2131166028;
    public static final int notification_media_narrow_margin = 2131166029;
    public static final int notification_right_icon_size = 2131166030;
    public static final int notification_right_side_padding_top = 2131166031;
    public static final int notification_small_icon_background_padding = 2131166032;
    public static final int notification_small_icon_size_as_large = 2131166033;
    public static final int notification_subtext_size = 2131166034;
    public static final int notification_top_pad = 2131166035;
    public static final int notification_top_pad_large_text = 2131166036;
    /**
     * subtitle_corner_radius at 2131166846 and subtitle_outline_width at 2131166849 are three
     * apart, so values are sorted by name but not packed.
     */
    public static final int subtitle_corner_radius = 2131166846;
    public static final int subtitle_outline_width = 2131166849;
    public static final int subtitle_shadow_offset = 2131166850;
    public static final int subtitle_shadow_radius = 2131166851;
}

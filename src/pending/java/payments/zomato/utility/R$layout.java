/*
 * Declares constant ids for layout resources, one per name; code passes an id to an inflater, and
 * the int is not the layout itself.
 */
package payments.zomato.utility;

public final class R$layout {
    public static final int custom_dialog = 2131558659;
    /**
     * The 15 notification_ layouts run without a gap from 2131559750 to 2131559764 in name order,
     * far above custom_dialog's 2131558659.
     */
    public static final int notification_action = 2131559750;
    public static final int notification_action_tombstone = 2131559751;
    public static final int notification_media_action = 2131559752;
    public static final int notification_media_cancel_action = 2131559753;
    public static final int notification_template_big_media = 2131559754;
    public static final int notification_template_big_media_custom = 2131559755;
    public static final int notification_template_big_media_narrow = 2131559756;
    public static final int notification_template_big_media_narrow_custom = 2131559757;
    public static final int notification_template_custom_big = 2131559758;
    public static final int notification_template_icon_group = 2131559759;
    public static final int notification_template_lines_media = 2131559760;
    public static final int notification_template_media = 2131559761;
    public static final int notification_template_media_custom = 2131559762;
    public static final int notification_template_part_chronometer = 2131559763;
    public static final int notification_template_part_time = 2131559764;
}

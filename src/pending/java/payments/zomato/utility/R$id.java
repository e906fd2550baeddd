/*
 * Declares int constants naming id resources, one per name, with no methods or state; the numbers
 * strictly rise in name order, so every field here holds a distinct value.
 */
package payments.zomato.utility;

/**
 * Because each field is a static final int with a literal initialiser, it is a constant
 * expression: it can be a case label in a switch over an id, and its number is copied into readers
 * when they compile.
 */
public final class R$id {
    /**
     * accessibility_action_clickable_span is 2131362098 and the next field is 2131362100, so
     * values skip numbers even where names are adjacent.
     */
    public static final int accessibility_action_clickable_span = 2131362098;
    /**
     * Names are ordered as text, not by their numeric suffix: accessibility_custom_action_1 is
     * 2131362101, _10 is 2131362102 and _2 is 2131362112, so the suffix is never a usable offset
     * from _0.
     */
    public static final int accessibility_custom_action_0 = 2131362100;
    public static final int accessibility_custom_action_1 = 2131362101;
    public static final int accessibility_custom_action_10 = 2131362102;
    public static final int accessibility_custom_action_11 = 2131362103;
    public static final int accessibility_custom_action_12 = 2131362104;
    public static final int accessibility_custom_action_13 = 2131362105;
    public static final int accessibility_custom_action_14 = 2131362106;
    public static final int accessibility_custom_action_15 = 2131362107;
    public static final int accessibility_custom_action_16 = 2131362108;
    public static final int accessibility_custom_action_17 = 2131362109;
    public static final int accessibility_custom_action_18 = 2131362110;
    public static final int accessibility_custom_action_19 = 2131362111;
    public static final int accessibility_custom_action_2 = 2131362112;
    public static final int accessibility_custom_action_20 = 2131362113;
    public static final int accessibility_custom_action_21 = 2131362114;
    public static final int accessibility_custom_action_22 = 2131362115;
    public static final int accessibility_custom_action_23 = 2131362116;
    public static final int accessibility_custom_action_24 = 2131362117;
    public static final int accessibility_custom_action_25 = 2131362118;
    public static final int accessibility_custom_action_26 = 2131362119;
    public static final int accessibility_custom_action_27 = 2131362120;
    public static final int accessibility_custom_action_28 = 2131362121;
    public static final int accessibility_custom_action_29 = 2131362122;
    public static final int accessibility_custom_action_3 = 2131362123;
    public static final int accessibility_custom_action_30 = 2131362124;
    public static final int accessibility_custom_action_31 = 2131362125;
    public static final int accessibility_custom_action_4 = 2131362126;
    public static final int accessibility_custom_action_5 = 2131362127;
    public static final int accessibility_custom_action_6 = 2131362128;
    public static final int accessibility_custom_action_7 = 2131362129;
    public static final int accessibility_custom_action_8 = 2131362130;
    public static final int accessibility_custom_action_9 = 2131362131;
    /**
     * action0 sorts before action_container because the character 0 comes before the underscore,
     * which gives it 2131362140, below 2131362163.
     */
    public static final int action0 = 2131362140;
    public static final int action_container = 2131362163;
    public static final int action_divider = 2131362167;
    public static final int action_image = 2131362171;
    public static final int action_text = 2131362186;
    public static final int actions = 2131362191;
    public static final int adjust_height = 2131362254;
    public static final int adjust_width = 2131362255;
    public static final int async = 2131362309;
    public static final int auto = 2131362316;
    public static final int blocking = 2131362399;
    public static final int bottom = 2131362428;
    public static final int cancel_action = 2131362649;
    public static final int chronometer = 2131362768;
    public static final int dark = 2131363013;
    public static final int dialog_button = 2131363072;
    public static final int end = 2131363261;
    public static final int end_padder = 2131363267;
    public static final int forever = 2131363543;
    /**
     * glide_custom_view_target_tag and renamedglide_tag are different names with different values,
     * 2131363626 and 2131365312, so one cannot stand in for the other.
     */
    public static final int glide_custom_view_target_tag = 2131363626;
    public static final int icon = 2131363823;
    public static final int icon_group = 2131363848;
    public static final int icon_only = 2131363858;
    public static final int info = 2131363973;
    public static final int italic = 2131364029;
    public static final int left = 2131364263;
    public static final int light = 2131364300;
    /**
     * line1 and line3 are two apart, 2131364317 and 2131364319, so the digit in a name says
     * nothing about its value.
     */
    public static final int line1 = 2131364317;
    public static final int line3 = 2131364319;
    public static final int media_actions = 2131364500;
    public static final int none = 2131364626;
    public static final int normal = 2131364628;
    public static final int notification_background = 2131364631;
    public static final int notification_main_column = 2131364635;
    public static final int notification_main_column_container = 2131364636;
    public static final int renamedglide_tag = 2131365312;
    public static final int right = 2131365575;
    public static final int right_icon = 2131365616;
    public static final int right_side = 2131365624;
    public static final int standard = 2131366018;
    public static final int start = 2131366027;
    public static final int status_bar_latest_event_content = 2131366050;
    /**
     * The tag_ entries are not consecutive: tag_accessibility_pane_title is 2131366242,
     * tag_screen_reader_focusable 2131366257, then tag_transition_group 2131366262.
     */
    public static final int tag_accessibility_actions = 2131366239;
    public static final int tag_accessibility_clickable_spans = 2131366240;
    public static final int tag_accessibility_heading = 2131366241;
    public static final int tag_accessibility_pane_title = 2131366242;
    public static final int tag_screen_reader_focusable = 2131366257;
    public static final int tag_transition_group = 2131366262;
    public static final int tag_unhandled_key_event_manager = 2131366264;
    public static final int tag_unhandled_key_listeners = 2131366265;
    /**
     * text is 2131366299 and text2 is 2131366301, so text2 is not text plus one and each must be
     * referenced by name.
     */
    public static final int text = 2131366299;
    public static final int text2 = 2131366301;
    public static final int time = 2131366400;
    public static final int title = 2131366433;
    public static final int top = 2131366516;
    /**
     * wide, last in name order, has the largest value here, 2131367040.
     */
    public static final int wide = 2131367040;
}

/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no mutable
 * state, and no code runs beyond loading the class. Callers read a field by name instead of
 * writing its number, so the name is what they depend on. Every value is positive and rises
 * strictly in declaration order, with gaps, from 2131165191 to 2131167039.
 */
package com.clevertap.pushtemplates;

/**
 * The '$' is a legal identifier character, so this is an ordinary top-level class. Its binary name
 * is still the one a member class dimen nested in a class R of this same package would get, so the
 * two cannot both exist in one build. Being final with no declared constructor, it cannot be
 * subclassed but still gets the default public constructor, and an instance would hold no fields
 * of its own.
 */
public final class R$dimen {
    /**
     * Each field is static final and set to an int literal, which makes it a compile-time
     * constant. javac copies the number into every class that reads it, so editing a value here
     * has no effect on already-compiled callers until they are rebuilt too. The same property lets
     * these fields serve as switch case labels; two labels with equal values in one switch would
     * be a compile error.
     */
    public static final int abc_action_bar_content_inset_material = 2131165191;
    public static final int abc_action_bar_content_inset_with_nav = 2131165192;
    public static final int abc_action_bar_default_height_material = 2131165193;
    public static final int abc_action_bar_default_padding_end_material = 2131165194;
    public static final int abc_action_bar_default_padding_start_material = 2131165195;
    public static final int abc_action_bar_elevation_material = 2131165196;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165199;
    public static final int abc_action_bar_stacked_max_height = 2131165200;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165201;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165202;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165203;
    public static final int abc_action_button_min_height_material = 2131165204;
    public static final int abc_action_button_min_width_material = 2131165205;
    public static final int abc_action_button_min_width_overflow_material = 2131165206;
    public static final int abc_alert_dialog_button_bar_height = 2131165207;
    public static final int abc_alert_dialog_button_dimen = 2131165208;
    public static final int abc_button_inset_horizontal_material = 2131165209;
    public static final int abc_button_inset_vertical_material = 2131165210;
    public static final int abc_button_padding_horizontal_material = 2131165211;
    public static final int abc_button_padding_vertical_material = 2131165212;
    public static final int abc_cascading_menus_min_smallest_width = 2131165213;
    /**
     * Java identifiers are case-sensitive, so callers must match the capital D and W exactly;
     * abc_config_prefdialogwidth would not compile. The same holds for the capital T in
     * big_img_marginTop further down.
     */
    public static final int abc_config_prefDialogWidth = 2131165214;
    public static final int abc_control_corner_material = 2131165215;
    public static final int abc_control_inset_material = 2131165216;
    public static final int abc_control_padding_material = 2131165217;
    public static final int abc_dialog_corner_radius_material = 2131165218;
    public static final int abc_dialog_fixed_height_major = 2131165219;
    public static final int abc_dialog_fixed_height_minor = 2131165220;
    public static final int abc_dialog_fixed_width_major = 2131165221;
    public static final int abc_dialog_fixed_width_minor = 2131165222;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223;
    public static final int abc_dialog_list_padding_top_no_title = 2131165224;
    public static final int abc_dialog_min_width_major = 2131165225;
    public static final int abc_dialog_min_width_minor = 2131165226;
    public static final int abc_dialog_padding_material = 2131165227;
    public static final int abc_dialog_padding_top_material = 2131165228;
    public static final int abc_dialog_title_divider_material = 2131165229;
    public static final int abc_disabled_alpha_material_dark = 2131165230;
    public static final int abc_disabled_alpha_material_light = 2131165231;
    public static final int abc_dropdownitem_icon_width = 2131165232;
    public static final int abc_dropdownitem_text_padding_left = 2131165233;
    public static final int abc_dropdownitem_text_padding_right = 2131165234;
    public static final int abc_edit_text_inset_bottom_material = 2131165235;
    public static final int abc_edit_text_inset_horizontal_material = 2131165236;
    public static final int abc_edit_text_inset_top_material = 2131165237;
    public static final int abc_floating_window_z = 2131165238;
    public static final int abc_list_item_height_large_material = 2131165239;
    public static final int abc_list_item_height_material = 2131165240;
    public static final int abc_list_item_height_small_material = 2131165241;
    public static final int abc_list_item_padding_horizontal_material = 2131165242;
    public static final int abc_panel_menu_list_width = 2131165243;
    public static final int abc_progress_bar_height_material = 2131165244;
    public static final int abc_search_view_preferred_height = 2131165245;
    public static final int abc_search_view_preferred_width = 2131165246;
    public static final int abc_seekbar_track_background_height_material = 2131165247;
    public static final int abc_seekbar_track_progress_height_material = 2131165248;
    public static final int abc_select_dialog_padding_start_material = 2131165249;
    /**
     * Values are not contiguous. The previous field ends at 2131165249 and this one jumps to
     * 2131165253, so no field in this class holds 2131165250 through 2131165252. Code must not
     * assume that adding one to a field's value gives the next field.
     */
    public static final int abc_switch_padding = 2131165253;
    public static final int abc_text_size_body_1_material = 2131165254;
    public static final int abc_text_size_body_2_material = 2131165255;
    public static final int abc_text_size_button_material = 2131165256;
    public static final int abc_text_size_caption_material = 2131165257;
    public static final int abc_text_size_display_1_material = 2131165258;
    public static final int abc_text_size_display_2_material = 2131165259;
    public static final int abc_text_size_display_3_material = 2131165260;
    public static final int abc_text_size_display_4_material = 2131165261;
    public static final int abc_text_size_headline_material = 2131165262;
    public static final int abc_text_size_large_material = 2131165263;
    public static final int abc_text_size_medium_material = 2131165264;
    public static final int abc_text_size_menu_header_material = 2131165265;
    public static final int abc_text_size_menu_material = 2131165266;
    public static final int abc_text_size_small_material = 2131165267;
    public static final int abc_text_size_subhead_material = 2131165268;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165269;
    public static final int abc_text_size_title_material = 2131165270;
    public static final int abc_text_size_title_material_toolbar = 2131165271;
    public static final int auto_carousel_padding_horizontal = 2131165312;
    public static final int auto_carousel_padding_vertical = 2131165313;
    public static final int big_img_height = 2131165321;
    public static final int big_img_marginTop = 2131165322;
    public static final int chronometer_font_size = 2131165357;
    /**
     * The seven compat_ fields take the seven consecutive values 2131165403 through 2131165409. A
     * field inserted here must take a value no other field already holds, or it would equal an
     * existing constant and clash in any switch that lists both.
     */
    public static final int compat_button_inset_horizontal_material = 2131165403;
    public static final int compat_button_inset_vertical_material = 2131165404;
    public static final int compat_button_padding_horizontal_material = 2131165405;
    public static final int compat_button_padding_vertical_material = 2131165406;
    public static final int compat_control_corner_material = 2131165407;
    public static final int compat_notification_large_icon_max_height = 2131165408;
    public static final int compat_notification_large_icon_max_width = 2131165409;
    public static final int disabled_alpha_material_dark = 2131165530;
    public static final int disabled_alpha_material_light = 2131165531;
    public static final int exo_media_button_height = 2131165571;
    public static final int exo_media_button_width = 2131165572;
    public static final int five_cta_icon_margin = 2131165601;
    public static final int flipper_height = 2131165602;
    public static final int highlight_alpha_material_colored = 2131165661;
    public static final int highlight_alpha_material_dark = 2131165662;
    public static final int highlight_alpha_material_light = 2131165663;
    public static final int hint_alpha_material_dark = 2131165665;
    public static final int hint_alpha_material_light = 2131165666;
    public static final int hint_pressed_alpha_material_dark = 2131165667;
    public static final int hint_pressed_alpha_material_light = 2131165668;
    public static final int large_icon = 2131165807;
    public static final int manual_carousel_arrow = 2131165838;
    public static final int metadata_font_size = 2131165889;
    public static final int metadata_margin_x = 2131165890;
    public static final int metadata_small_icon_x = 2131165891;
    public static final int metadata_small_icon_y = 2131165892;
    public static final int metadata_title_margin_horizontal = 2131165893;
    public static final int metadata_title_margin_vertical = 2131165894;
    public static final int msg_font_size = 2131165900;
    /**
     * The fifteen notification_ fields run without a gap from 2131166022 to 2131166036. The next
     * field, padding_horizontal, resumes at 2131166086.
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
    public static final int padding_horizontal = 2131166086;
    public static final int padding_vertical = 2131166097;
    public static final int product_display_button_height = 2131166312;
    public static final int rating_big_img = 2131166335;
    public static final int rating_star = 2131166338;
    public static final int subtitle_corner_radius = 2131166846;
    public static final int subtitle_outline_width = 2131166849;
    public static final int subtitle_shadow_offset = 2131166850;
    public static final int subtitle_shadow_radius = 2131166851;
    public static final int title_font_size = 2131167018;
    public static final int tooltip_corner_radius = 2131167032;
    public static final int tooltip_horizontal_padding = 2131167033;
    public static final int tooltip_margin = 2131167034;
    public static final int tooltip_precise_anchor_extra_offset = 2131167035;
    public static final int tooltip_precise_anchor_threshold = 2131167036;
    public static final int tooltip_vertical_padding = 2131167037;
    public static final int tooltip_y_offset_non_touch = 2131167038;
    /**
     * The last and largest value, 2131167039, is still below Integer.MAX_VALUE (2147483647). Every
     * field therefore fits in a signed int and is greater than zero, so a check such as id != 0 or
     * id > 0 holds for every constant in this class.
     */
    public static final int tooltip_y_offset_touch = 2131167039;
}

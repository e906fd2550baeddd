/*
 * Maps dimension names to fixed int identifiers, grouped by prefix (abc_, cardview_, compat_,
 * design_, mtrl_, notification_, sushi_, tooltip_ and a few others). The class has no methods and
 * no instance state: callers read a field and hand the number to whatever lookup takes a dimension
 * identifier. Each field is a compile-time constant, so javac copies the literal into every class
 * that references it. A changed value here reaches those classes only after they are recompiled.
 * Fields appear in name order, and their values rise in that same order with gaps between some
 * neighbours.
 */
package com.zomato.sushilib;

/**
 * The class is final and declares no constructor, so Java adds a default public one, though an
 * instance carries nothing; all access goes through the static fields. These fields hold only
 * identifiers, not sizes. The actual dimensions live wherever the identifiers are resolved, so
 * editing a number here never resizes anything; it only changes which entry the name points to.
 */
public final class R$dimen {
    /**
     * Every value in this class is a positive int close to the top of the int range, so arithmetic
     * on identifiers can overflow. For example, the largest value here, 2131167039, is only
     * 16316608 below Integer.MAX_VALUE (2147483647). Treat the numbers as opaque keys and compare
     * them only for equality.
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
    /**
     * Values in the abc_ block are consecutive from 2131165191 up to this point. That makes it
     * tempting to derive one identifier from its neighbour by adding one. The gap just before
     * abc_switch_padding below shows why that must not be relied on.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165213;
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
    /**
     * This field and the one below differ only in their last word, and their values differ by one
     * (2131165230 and 2131165231). Swapping the two names would still compile and still give
     * valid-looking numbers, so a mix-up here would not surface at build time.
     */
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
     * The value jumps from 2131165249 on the previous line to 2131165253 here, skipping three
     * numbers. Code that computes this identifier as the previous one plus one would get
     * 2131165250, which no field in this class holds.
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
    /**
     * The cardview_ block starts at 2131165341, a jump of 70 from the last abc_ value
     * (2131165271). Each prefix group occupies its own stretch of numbers, but the stretches are
     * not adjacent.
     */
    public static final int cardview_compat_inset_shadow = 2131165341;
    public static final int cardview_default_elevation = 2131165342;
    public static final int cardview_default_radius = 2131165343;
    /**
     * The compat_ values run from 2131165403 to 2131165409 with no gaps, seven fields in all.
     * Adding a field into the middle of such a run, and keeping name order, would mean renumbering
     * the fields after it.
     */
    public static final int compat_button_inset_horizontal_material = 2131165403;
    public static final int compat_button_inset_vertical_material = 2131165404;
    public static final int compat_button_padding_horizontal_material = 2131165405;
    public static final int compat_button_padding_vertical_material = 2131165406;
    public static final int compat_control_corner_material = 2131165407;
    public static final int compat_notification_large_icon_max_height = 2131165408;
    public static final int compat_notification_large_icon_max_width = 2131165409;
    /**
     * The design_ block runs unbroken from 2131165461 to 2131165504. Because every field is a
     * constant expression and no two values repeat, any of these can serve as a case label in the
     * same switch. A duplicated value would make that switch fail to compile.
     */
    public static final int design_appbar_elevation = 2131165461;
    public static final int design_bottom_navigation_active_item_max_width = 2131165462;
    public static final int design_bottom_navigation_active_item_min_width = 2131165463;
    public static final int design_bottom_navigation_active_text_size = 2131165464;
    public static final int design_bottom_navigation_elevation = 2131165465;
    public static final int design_bottom_navigation_height = 2131165466;
    public static final int design_bottom_navigation_icon_size = 2131165467;
    public static final int design_bottom_navigation_item_max_width = 2131165468;
    public static final int design_bottom_navigation_item_min_width = 2131165469;
    public static final int design_bottom_navigation_margin = 2131165470;
    public static final int design_bottom_navigation_shadow_height = 2131165471;
    public static final int design_bottom_navigation_text_size = 2131165472;
    public static final int design_bottom_sheet_modal_elevation = 2131165473;
    public static final int design_bottom_sheet_peek_height_min = 2131165474;
    public static final int design_fab_border_width = 2131165475;
    public static final int design_fab_elevation = 2131165476;
    public static final int design_fab_image_size = 2131165477;
    public static final int design_fab_size_mini = 2131165478;
    public static final int design_fab_size_normal = 2131165479;
    public static final int design_fab_translation_z_hovered_focused = 2131165480;
    public static final int design_fab_translation_z_pressed = 2131165481;
    public static final int design_navigation_elevation = 2131165482;
    public static final int design_navigation_icon_padding = 2131165483;
    public static final int design_navigation_icon_size = 2131165484;
    public static final int design_navigation_item_horizontal_padding = 2131165485;
    public static final int design_navigation_item_icon_padding = 2131165486;
    public static final int design_navigation_max_width = 2131165487;
    public static final int design_navigation_padding_bottom = 2131165488;
    public static final int design_navigation_separator_vertical_padding = 2131165489;
    public static final int design_snackbar_action_inline_max_width = 2131165490;
    public static final int design_snackbar_background_corner_radius = 2131165491;
    public static final int design_snackbar_elevation = 2131165492;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165493;
    public static final int design_snackbar_max_width = 2131165494;
    public static final int design_snackbar_min_width = 2131165495;
    public static final int design_snackbar_padding_horizontal = 2131165496;
    public static final int design_snackbar_padding_vertical = 2131165497;
    public static final int design_snackbar_padding_vertical_2lines = 2131165498;
    public static final int design_snackbar_text_size = 2131165499;
    public static final int design_tab_max_width = 2131165500;
    public static final int design_tab_scrollable_min_width = 2131165501;
    public static final int design_tab_text_size = 2131165502;
    public static final int design_tab_text_size_2line = 2131165503;
    public static final int design_textinput_caption_translate_y = 2131165504;
    /**
     * These unprefixed names sit between design_ and fastscroll_ because the fields are sorted by
     * name, not grouped by purpose. A new field belongs at its alphabetical position, with a value
     * between its neighbours' values, to keep that ordering.
     */
    public static final int disabled_alpha_material_dark = 2131165530;
    public static final int disabled_alpha_material_light = 2131165531;
    /**
     * The fastscroll_ identifiers 2131165592 to 2131165594 are contiguous. A jump of 61 separates
     * them from the disabled_alpha values above them.
     */
    public static final int fastscroll_default_thickness = 2131165592;
    public static final int fastscroll_margin = 2131165593;
    public static final int fastscroll_minimum_range = 2131165594;
    /**
     * hint_alpha_material_dark holds 2131165665 while highlight_alpha_material_light holds
     * 2131165663. The number in between, 2131165664, belongs to no field here, so a lookup built
     * on consecutive numbering across these two groups would miss.
     */
    public static final int highlight_alpha_material_colored = 2131165661;
    public static final int highlight_alpha_material_dark = 2131165662;
    public static final int highlight_alpha_material_light = 2131165663;
    public static final int hint_alpha_material_dark = 2131165665;
    public static final int hint_alpha_material_light = 2131165666;
    public static final int hint_pressed_alpha_material_dark = 2131165667;
    public static final int hint_pressed_alpha_material_light = 2131165668;
    /**
     * These three identifiers (2131165749 to 2131165751) are kept apart from their neighbours by
     * gaps of 81 below and 150 above. Only equality against the named field tells which one a
     * given number is.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165749;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165751;
    /**
     * The name order puts the uppercase O in fabOffsetEndMode ahead of the underscore in
     * fab_cradle_margin, because uppercase letters sort before underscore in character order. The
     * values follow the same order: 2131165901, then 2131165902.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165901;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165902;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165903;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165904;
    public static final int mtrl_bottomappbar_height = 2131165905;
    public static final int mtrl_btn_corner_radius = 2131165906;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165907;
    public static final int mtrl_btn_disabled_elevation = 2131165908;
    public static final int mtrl_btn_disabled_z = 2131165909;
    public static final int mtrl_btn_elevation = 2131165910;
    public static final int mtrl_btn_focused_z = 2131165911;
    public static final int mtrl_btn_hovered_z = 2131165912;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165913;
    public static final int mtrl_btn_icon_padding = 2131165914;
    public static final int mtrl_btn_inset = 2131165915;
    public static final int mtrl_btn_letter_spacing = 2131165916;
    public static final int mtrl_btn_padding_bottom = 2131165917;
    public static final int mtrl_btn_padding_left = 2131165918;
    public static final int mtrl_btn_padding_right = 2131165919;
    public static final int mtrl_btn_padding_top = 2131165920;
    public static final int mtrl_btn_pressed_z = 2131165921;
    public static final int mtrl_btn_stroke_size = 2131165922;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165923;
    public static final int mtrl_btn_text_btn_padding_left = 2131165924;
    public static final int mtrl_btn_text_btn_padding_right = 2131165925;
    public static final int mtrl_btn_text_size = 2131165926;
    /**
     * mtrl_btn_z (2131165927) comes after mtrl_btn_text_size (2131165926) because the names are
     * compared character by character, and t sorts before z. Words that read as siblings, such as
     * padding and z, need not be numerical neighbours.
     */
    public static final int mtrl_btn_z = 2131165927;
    public static final int mtrl_card_elevation = 2131165928;
    public static final int mtrl_card_spacing = 2131165929;
    public static final int mtrl_chip_pressed_translation_z = 2131165930;
    public static final int mtrl_chip_text_size = 2131165931;
    public static final int mtrl_fab_elevation = 2131165932;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165933;
    public static final int mtrl_fab_translation_z_pressed = 2131165934;
    public static final int mtrl_navigation_elevation = 2131165935;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165936;
    public static final int mtrl_navigation_item_icon_padding = 2131165937;
    public static final int mtrl_snackbar_background_corner_radius = 2131165938;
    public static final int mtrl_snackbar_margin = 2131165939;
    public static final int mtrl_textinput_box_bottom_offset = 2131165940;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165941;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165942;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165943;
    public static final int mtrl_textinput_box_padding_end = 2131165944;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165945;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165946;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165947;
    public static final int mtrl_toolbar_default_height = 2131165948;
    /**
     * The notification_ values are consecutive from 2131166022 through 2131166036, which is
     * fifteen fields. The next group, sushi_, starts 816 higher at 2131166852.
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
     * The sushi_ block is the longest run with scattered gaps in this class. Several of its
     * numbers are skipped, so no index into a table can be derived by subtracting this first
     * value, 2131166852, from another sushi_ field.
     */
    public static final int sushi_action_item_drawable_size = 2131166852;
    public static final int sushi_action_item_size = 2131166853;
    public static final int sushi_big_rating_min_width = 2131166854;
    public static final int sushi_button_icon_padding = 2131166855;
    public static final int sushi_button_large_minheight = 2131166856;
    public static final int sushi_button_medium_minheight = 2131166857;
    public static final int sushi_button_small_minheight = 2131166858;
    public static final int sushi_corner_radius = 2131166859;
    /**
     * The number in a name such as sushi_iconsize_200 is only part of the name. The field holds
     * the identifier 2131166862, not 200, and nothing in this class ties the suffix to a size. The
     * same holds for the sushi_textsize_ names further down.
     */
    public static final int sushi_iconsize_200 = 2131166862;
    public static final int sushi_iconsize_300 = 2131166863;
    public static final int sushi_iconsize_500 = 2131166864;
    public static final int sushi_large_capsule_tag_corner_radius = 2131166865;
    public static final int sushi_listing_image_size = 2131166866;
    public static final int sushi_outline_button_stroke_width = 2131166867;
    public static final int sushi_rating_tag_large_minwidth = 2131166868;
    public static final int sushi_rating_tag_medium_minwidth = 2131166869;
    public static final int sushi_rating_tag_nano_minwidth = 2131166870;
    public static final int sushi_rating_tag_small_minwidth = 2131166871;
    public static final int sushi_rating_tag_tiny_minwidth = 2131166872;
    public static final int sushi_small_capsule_tag_corner_radius = 2131166873;
    public static final int sushi_small_rating_min_width = 2131166874;
    /**
     * Among the sushi_spacing_ fields, extra (2131166880) and femto (2131166882) skip one number,
     * and so do micro, mini, nano and page_side (2131166886, 2131166888, 2131166890, 2131166892).
     * Only alone through extra and page_side to pico are consecutive.
     */
    public static final int sushi_spacing_alone = 2131166875;
    public static final int sushi_spacing_base = 2131166876;
    public static final int sushi_spacing_between = 2131166877;
    public static final int sushi_spacing_between_large = 2131166878;
    public static final int sushi_spacing_between_small = 2131166879;
    public static final int sushi_spacing_extra = 2131166880;
    public static final int sushi_spacing_femto = 2131166882;
    public static final int sushi_spacing_loose = 2131166883;
    public static final int sushi_spacing_macro = 2131166884;
    public static final int sushi_spacing_micro = 2131166886;
    public static final int sushi_spacing_mini = 2131166888;
    public static final int sushi_spacing_nano = 2131166890;
    public static final int sushi_spacing_page_side = 2131166892;
    public static final int sushi_spacing_pico = 2131166893;
    /**
     * The name keeps its spelling stoke, and any reference must use exactly that spelling to
     * compile. Renaming the field breaks every class that refers to it. Classes compiled earlier
     * keep their inlined value 2131166895 until they are rebuilt.
     */
    public static final int sushi_stoke_width_small = 2131166895;
    public static final int sushi_tag_capsule_corner_radius = 2131166896;
    public static final int sushi_tag_extra_rounded_corner_radius = 2131166897;
    /**
     * The sushi_tag_ sizes repeat a horizontal padding, textsize and vertical padding trio for
     * large, medium, nano, small and tiny. The trios are ordered by name, not by size, so nano
     * (2131166904 onward) sits between medium and small rather than at one end.
     */
    public static final int sushi_tag_large_horizontal_padding = 2131166898;
    public static final int sushi_tag_large_textsize = 2131166899;
    public static final int sushi_tag_large_vertical_padding = 2131166900;
    public static final int sushi_tag_medium_horizontal_padding = 2131166901;
    public static final int sushi_tag_medium_textsize = 2131166902;
    public static final int sushi_tag_medium_vertical_padding = 2131166903;
    public static final int sushi_tag_nano_horizontal_padding = 2131166904;
    public static final int sushi_tag_nano_textsize = 2131166905;
    public static final int sushi_tag_nano_vertical_padding = 2131166906;
    public static final int sushi_tag_rounded_corner_radius = 2131166907;
    public static final int sushi_tag_small_horizontal_padding = 2131166908;
    public static final int sushi_tag_small_textsize = 2131166909;
    public static final int sushi_tag_small_vertical_padding = 2131166910;
    public static final int sushi_tag_tiny_horizontal_padding = 2131166911;
    public static final int sushi_tag_tiny_textsize = 2131166912;
    public static final int sushi_tag_tiny_vertical_padding = 2131166913;
    public static final int sushi_text_button_icon_padding = 2131166914;
    /**
     * sushi_textsize_050 is 2131166916 and sushi_textsize_100 is 2131166918, skipping 2131166917.
     * From 200 to 900 the values run unbroken from 2131166919 to 2131166926, so the name's suffix
     * and the value's offset do not match step for step.
     */
    public static final int sushi_textsize_050 = 2131166916;
    public static final int sushi_textsize_100 = 2131166918;
    public static final int sushi_textsize_200 = 2131166919;
    public static final int sushi_textsize_300 = 2131166920;
    public static final int sushi_textsize_400 = 2131166921;
    public static final int sushi_textsize_500 = 2131166922;
    public static final int sushi_textsize_600 = 2131166923;
    public static final int sushi_textsize_700 = 2131166924;
    public static final int sushi_textsize_800 = 2131166925;
    public static final int sushi_textsize_900 = 2131166926;
    /**
     * The tooltip_ group holds eight identifiers, 2131167032 to 2131167039, with no gaps. It
     * follows the sushi_ block after a jump of 106.
     */
    public static final int tooltip_corner_radius = 2131167032;
    public static final int tooltip_horizontal_padding = 2131167033;
    public static final int tooltip_margin = 2131167034;
    public static final int tooltip_precise_anchor_extra_offset = 2131167035;
    public static final int tooltip_precise_anchor_threshold = 2131167036;
    public static final int tooltip_vertical_padding = 2131167037;
    public static final int tooltip_y_offset_non_touch = 2131167038;
    /**
     * This is the highest value in the class. Any field added after it by name order must take a
     * larger int that still fits below Integer.MAX_VALUE.
     */
    public static final int tooltip_y_offset_touch = 2131167039;
}

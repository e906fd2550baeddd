/*
 * Maps symbolic names to the integer identifiers of dimension resources, so code can ask the
 * Android Resources API for a size by constant rather than by a raw number. Each field is a
 * compile-time int constant, so referencing code copies the number into its own class file at
 * build time instead of reading this class at run time. The identifiers are only meaningful
 * against the matching resource table packaged with the app: passing one to a lookup such as
 * getDimensionPixelSize returns the size stored for that entry under the current device
 * configuration. There is no state and no call order; the class is a flat lookup table.
 */
package com.zomato.commons;

/**
 * Holds only constants, no instance state or methods, so creating an instance would carry nothing
 * useful. The fields are listed in strictly ascending numeric order and, with it, in ascending
 * name order, and no two share a value. Every value keeps the same high sixteen bits, 0x7f07, and
 * only the low part differs between entries. Keeping values unique matters because lookups go by
 * number alone: two names with one value would silently resolve to the same size.
 */
public final class R$dimen {
    /**
     * Starts the abc_ run, which climbs by one per entry from 0x7f070007 to 0x7f070041 with no
     * gap. The low part starts at 0x0007, so lower numbers in the same range are not named here.
     * Changing any one of these numbers without rebuilding every class that uses it leaves those
     * classes holding the old inlined value.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070007;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070008;
    public static final int abc_action_bar_default_height_material = 0x7f070009;
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000a;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000b;
    public static final int abc_action_bar_elevation_material = 0x7f07000c;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000f;
    public static final int abc_action_bar_stacked_max_height = 0x7f070010;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070011;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070012;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070013;
    public static final int abc_action_button_min_height_material = 0x7f070014;
    public static final int abc_action_button_min_width_material = 0x7f070015;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070016;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070017;
    public static final int abc_alert_dialog_button_dimen = 0x7f070018;
    public static final int abc_button_inset_horizontal_material = 0x7f070019;
    public static final int abc_button_inset_vertical_material = 0x7f07001a;
    public static final int abc_button_padding_horizontal_material = 0x7f07001b;
    public static final int abc_button_padding_vertical_material = 0x7f07001c;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001d;
    /**
     * A name in camelCase sits among snake_case names; names are kept exactly as they appear in
     * the resource table, since the Java field name and the resource name must match for lookups
     * by name to agree with lookups by id.
     */
    public static final int abc_config_prefDialogWidth = 0x7f07001e;
    public static final int abc_control_corner_material = 0x7f07001f;
    public static final int abc_control_inset_material = 0x7f070020;
    public static final int abc_control_padding_material = 0x7f070021;
    public static final int abc_dialog_corner_radius_material = 0x7f070022;
    public static final int abc_dialog_fixed_height_major = 0x7f070023;
    public static final int abc_dialog_fixed_height_minor = 0x7f070024;
    public static final int abc_dialog_fixed_width_major = 0x7f070025;
    public static final int abc_dialog_fixed_width_minor = 0x7f070026;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070027;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070028;
    public static final int abc_dialog_min_width_major = 0x7f070029;
    public static final int abc_dialog_min_width_minor = 0x7f07002a;
    public static final int abc_dialog_padding_material = 0x7f07002b;
    public static final int abc_dialog_padding_top_material = 0x7f07002c;
    public static final int abc_dialog_title_divider_material = 0x7f07002d;
    /**
     * Sits in the dimension table although the name speaks of alpha; being listed here only says
     * which resource type holds the entry, while the kind of value stored is defined in the
     * resource files and decides which Resources getter reads it correctly.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002e;
    public static final int abc_disabled_alpha_material_light = 0x7f07002f;
    public static final int abc_dropdownitem_icon_width = 0x7f070030;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070031;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070032;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070033;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070034;
    public static final int abc_edit_text_inset_top_material = 0x7f070035;
    public static final int abc_floating_window_z = 0x7f070036;
    public static final int abc_list_item_height_large_material = 0x7f070037;
    public static final int abc_list_item_height_material = 0x7f070038;
    public static final int abc_list_item_height_small_material = 0x7f070039;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07003a;
    public static final int abc_panel_menu_list_width = 0x7f07003b;
    public static final int abc_progress_bar_height_material = 0x7f07003c;
    public static final int abc_search_view_preferred_height = 0x7f07003d;
    public static final int abc_search_view_preferred_width = 0x7f07003e;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003f;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070040;
    public static final int abc_select_dialog_padding_start_material = 0x7f070041;
    /**
     * The sequence jumps from 0x7f070041 to 0x7f070045, skipping three values, so the numbering is
     * not dense and no entry's number can be derived from its neighbour's by counting lines.
     */
    public static final int abc_switch_padding = 0x7f070045;
    public static final int abc_text_size_body_1_material = 0x7f070046;
    public static final int abc_text_size_body_2_material = 0x7f070047;
    public static final int abc_text_size_button_material = 0x7f070048;
    public static final int abc_text_size_caption_material = 0x7f070049;
    public static final int abc_text_size_display_1_material = 0x7f07004a;
    public static final int abc_text_size_display_2_material = 0x7f07004b;
    public static final int abc_text_size_display_3_material = 0x7f07004c;
    public static final int abc_text_size_display_4_material = 0x7f07004d;
    public static final int abc_text_size_headline_material = 0x7f07004e;
    public static final int abc_text_size_large_material = 0x7f07004f;
    public static final int abc_text_size_medium_material = 0x7f070050;
    public static final int abc_text_size_menu_header_material = 0x7f070051;
    public static final int abc_text_size_menu_material = 0x7f070052;
    public static final int abc_text_size_small_material = 0x7f070053;
    public static final int abc_text_size_subhead_material = 0x7f070054;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070055;
    public static final int abc_text_size_title_material = 0x7f070056;
    public static final int abc_text_size_title_material_toolbar = 0x7f070057;
    /**
     * Follows a further gap, from 0x7f070057 to 0x7f07005a; each unprefixed name like this one
     * resolves through the same table as the prefixed names above, so one shared Resources lookup
     * serves all of them.
     */
    public static final int action_bar_size = 0x7f07005a;
    public static final int auto_carousel_padding_horizontal = 0x7f070080;
    public static final int auto_carousel_padding_vertical = 0x7f070081;
    public static final int big_img_height = 0x7f070089;
    public static final int big_img_marginTop = 0x7f07008a;
    /**
     * The cardview_ entries run 0x7f07009d to 0x7f07009f in a row, then chronometer_font_size
     * jumps to 0x7f0700ad, showing again that adjacent names need not have adjacent numbers.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07009d;
    public static final int cardview_default_elevation = 0x7f07009e;
    public static final int cardview_default_radius = 0x7f07009f;
    public static final int chronometer_font_size = 0x7f0700ad;
    /**
     * The compat_ run covers 0x7f0700db through 0x7f0700e1, seven consecutive values.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700db;
    public static final int compat_button_inset_vertical_material = 0x7f0700dc;
    public static final int compat_button_padding_horizontal_material = 0x7f0700dd;
    public static final int compat_button_padding_vertical_material = 0x7f0700de;
    public static final int compat_control_corner_material = 0x7f0700df;
    public static final int compat_notification_large_icon_max_height = 0x7f0700e0;
    public static final int compat_notification_large_icon_max_width = 0x7f0700e1;
    /**
     * Opens the longest unbroken stretch in the class, from 0x7f070115 to 0x7f070140, forty-four
     * consecutive values; inserting a new field here by hand with a guessed number would very
     * likely collide with an existing one.
     */
    public static final int design_appbar_elevation = 0x7f070115;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070116;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070117;
    public static final int design_bottom_navigation_active_text_size = 0x7f070118;
    public static final int design_bottom_navigation_elevation = 0x7f070119;
    public static final int design_bottom_navigation_height = 0x7f07011a;
    public static final int design_bottom_navigation_icon_size = 0x7f07011b;
    public static final int design_bottom_navigation_item_max_width = 0x7f07011c;
    public static final int design_bottom_navigation_item_min_width = 0x7f07011d;
    public static final int design_bottom_navigation_margin = 0x7f07011e;
    public static final int design_bottom_navigation_shadow_height = 0x7f07011f;
    public static final int design_bottom_navigation_text_size = 0x7f070120;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070121;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070122;
    public static final int design_fab_border_width = 0x7f070123;
    public static final int design_fab_elevation = 0x7f070124;
    public static final int design_fab_image_size = 0x7f070125;
    public static final int design_fab_size_mini = 0x7f070126;
    public static final int design_fab_size_normal = 0x7f070127;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070128;
    public static final int design_fab_translation_z_pressed = 0x7f070129;
    public static final int design_navigation_elevation = 0x7f07012a;
    public static final int design_navigation_icon_padding = 0x7f07012b;
    public static final int design_navigation_icon_size = 0x7f07012c;
    public static final int design_navigation_item_horizontal_padding = 0x7f07012d;
    public static final int design_navigation_item_icon_padding = 0x7f07012e;
    public static final int design_navigation_max_width = 0x7f07012f;
    public static final int design_navigation_padding_bottom = 0x7f070130;
    public static final int design_navigation_separator_vertical_padding = 0x7f070131;
    public static final int design_snackbar_action_inline_max_width = 0x7f070132;
    public static final int design_snackbar_background_corner_radius = 0x7f070133;
    public static final int design_snackbar_elevation = 0x7f070134;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070135;
    public static final int design_snackbar_max_width = 0x7f070136;
    public static final int design_snackbar_min_width = 0x7f070137;
    public static final int design_snackbar_padding_horizontal = 0x7f070138;
    public static final int design_snackbar_padding_vertical = 0x7f070139;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f07013a;
    public static final int design_snackbar_text_size = 0x7f07013b;
    public static final int design_tab_max_width = 0x7f07013c;
    public static final int design_tab_scrollable_min_width = 0x7f07013d;
    public static final int design_tab_text_size = 0x7f07013e;
    public static final int design_tab_text_size_2line = 0x7f07013f;
    public static final int design_textinput_caption_translate_y = 0x7f070140;
    /**
     * These two follow the design_ block after a gap from 0x7f070140 to 0x7f07015a and, like the
     * abc_ alpha entries earlier, live in the dimension table despite alpha names.
     */
    public static final int disabled_alpha_material_dark = 0x7f07015a;
    public static final int disabled_alpha_material_light = 0x7f07015b;
    /**
     * The exo_ pair takes 0x7f070183 and 0x7f070184.
     */
    public static final int exo_media_button_height = 0x7f070183;
    public static final int exo_media_button_width = 0x7f070184;
    /**
     * The fastscroll_ entries take three consecutive values, 0x7f070198 to 0x7f07019a.
     */
    public static final int fastscroll_default_thickness = 0x7f070198;
    public static final int fastscroll_margin = 0x7f070199;
    public static final int fastscroll_minimum_range = 0x7f07019a;
    public static final int five_cta_icon_margin = 0x7f0701a1;
    public static final int flipper_height = 0x7f0701a2;
    /**
     * Highlight entries run 0x7f0701dd to 0x7f0701df, then the hint entries restart at 0x7f0701e1,
     * leaving 0x7f0701e0 unnamed between them.
     */
    public static final int highlight_alpha_material_colored = 0x7f0701dd;
    public static final int highlight_alpha_material_dark = 0x7f0701de;
    public static final int highlight_alpha_material_light = 0x7f0701df;
    public static final int hint_alpha_material_dark = 0x7f0701e1;
    public static final int hint_alpha_material_light = 0x7f0701e2;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701e3;
    public static final int hint_pressed_alpha_material_light = 0x7f0701e4;
    /**
     * Stands alone at 0x7f07020e between two gaps.
     */
    public static final int inapp_button_height = 0x7f07020e;
    /**
     * The item_touch_helper_ entries are consecutive, 0x7f070235 to 0x7f070237; velocity and
     * per-frame names are still read as dimension values, so a caller gets a size in pixels from
     * getDimensionPixelSize and has to apply any time unit itself.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070235;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070236;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070237;
    /**
     * The single entries large_icon and manual_carousel_arrow sit far apart, at 0x7f07026f and
     * 0x7f07028e.
     */
    public static final int large_icon = 0x7f07026f;
    public static final int manual_carousel_arrow = 0x7f07028e;
    /**
     * The metadata_ entries span 0x7f0702c1 to 0x7f0702c6; msg_font_size then skips to 0x7f0702cc.
     */
    public static final int metadata_font_size = 0x7f0702c1;
    public static final int metadata_margin_x = 0x7f0702c2;
    public static final int metadata_small_icon_x = 0x7f0702c3;
    public static final int metadata_small_icon_y = 0x7f0702c4;
    public static final int metadata_title_margin_horizontal = 0x7f0702c5;
    public static final int metadata_title_margin_vertical = 0x7f0702c6;
    public static final int msg_font_size = 0x7f0702cc;
    /**
     * The mtrl_ group runs from 0x7f0702cd; within it the values stay consecutive up to
     * 0x7f0702f3, then step over 0x7f0702f4 and later 0x7f0702f8.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0702cd;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0702ce;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0702cf;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0702d0;
    public static final int mtrl_bottomappbar_height = 0x7f0702d1;
    /**
     * As with every entry, the same id can give different pixel results on different devices: if
     * an entry held a value of 4dp, a display with density 2.0 would get 8 from
     * getDimensionPixelSize, and a density of 2.625 would give 10.5, rounded to 11.
     */
    public static final int mtrl_btn_corner_radius = 0x7f0702d2;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0702d3;
    public static final int mtrl_btn_disabled_elevation = 0x7f0702d4;
    public static final int mtrl_btn_disabled_z = 0x7f0702d5;
    public static final int mtrl_btn_elevation = 0x7f0702d6;
    public static final int mtrl_btn_focused_z = 0x7f0702d7;
    public static final int mtrl_btn_hovered_z = 0x7f0702d8;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0702d9;
    public static final int mtrl_btn_icon_padding = 0x7f0702da;
    public static final int mtrl_btn_inset = 0x7f0702db;
    public static final int mtrl_btn_letter_spacing = 0x7f0702dc;
    public static final int mtrl_btn_padding_bottom = 0x7f0702dd;
    public static final int mtrl_btn_padding_left = 0x7f0702de;
    public static final int mtrl_btn_padding_right = 0x7f0702df;
    public static final int mtrl_btn_padding_top = 0x7f0702e0;
    public static final int mtrl_btn_pressed_z = 0x7f0702e1;
    public static final int mtrl_btn_stroke_size = 0x7f0702e2;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0702e3;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0702e4;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0702e5;
    public static final int mtrl_btn_text_size = 0x7f0702e6;
    public static final int mtrl_btn_z = 0x7f0702e7;
    /**
     * getDimensionPixelOffset truncates where getDimensionPixelSize rounds, so with the 10.5 pixel
     * case above the two return 10 and 11; callers that mix the two for one layout can end a pixel
     * apart.
     */
    public static final int mtrl_card_elevation = 0x7f0702e8;
    public static final int mtrl_card_spacing = 0x7f0702e9;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0702ea;
    public static final int mtrl_chip_text_size = 0x7f0702eb;
    public static final int mtrl_fab_elevation = 0x7f0702ec;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702ed;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0702ee;
    public static final int mtrl_navigation_elevation = 0x7f0702ef;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0702f0;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0702f1;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0702f2;
    public static final int mtrl_snackbar_margin = 0x7f0702f3;
    /**
     * Here 0x7f0702f4 is skipped between mtrl_snackbar_margin and this entry, and 0x7f0702f8 is
     * skipped after mtrl_textinput_box_label_cutout_padding.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0702f5;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0702f6;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0702f7;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0702f9;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0702fa;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0702fb;
    public static final int mtrl_toolbar_default_height = 0x7f0702fc;
    /**
     * The notification_ entries form one consecutive run from 0x7f070346 to 0x7f070354, fifteen
     * values.
     */
    public static final int notification_action_icon_size = 0x7f070346;
    public static final int notification_action_text_size = 0x7f070347;
    public static final int notification_big_circle_margin = 0x7f070348;
    public static final int notification_content_margin_start = 0x7f070349;
    public static final int notification_large_icon_height = 0x7f07034a;
    public static final int notification_large_icon_width = 0x7f07034b;
    public static final int notification_main_column_padding_top = 0x7f07034c;
    public static final int notification_media_narrow_margin = 0x7f07034d;
    public static final int notification_right_icon_size = 0x7f07034e;
    public static final int notification_right_side_padding_top = 0x7f07034f;
    public static final int notification_small_icon_background_padding = 0x7f070350;
    public static final int notification_small_icon_size_as_large = 0x7f070351;
    public static final int notification_subtext_size = 0x7f070352;
    public static final int notification_top_pad = 0x7f070353;
    public static final int notification_top_pad_large_text = 0x7f070354;
    /**
     * The horizontal and vertical padding pair are not adjacent in number: 0x7f070386 and
     * 0x7f070391 differ by 11, so the table holds other entries between them that this class does
     * not list.
     */
    public static final int padding_horizontal = 0x7f070386;
    public static final int padding_vertical = 0x7f070391;
    /**
     * These three lie well apart, at 0x7f070468, 0x7f07047f and 0x7f070482.
     */
    public static final int product_display_button_height = 0x7f070468;
    public static final int rating_big_img = 0x7f07047f;
    public static final int rating_star = 0x7f070482;
    /**
     * The subtitle_ entries start at 0x7f07067e and skip two values before 0x7f070681, after which
     * the remaining three are consecutive.
     */
    public static final int subtitle_corner_radius = 0x7f07067e;
    public static final int subtitle_outline_width = 0x7f070681;
    public static final int subtitle_shadow_offset = 0x7f070682;
    public static final int subtitle_shadow_radius = 0x7f070683;
    /**
     * A single entry at 0x7f07072a, placed between the subtitle_ and tooltip_ groups by both name
     * and number.
     */
    public static final int title_font_size = 0x7f07072a;
    /**
     * The tooltip_ entries fill 0x7f070738 to 0x7f07073f, eight consecutive values.
     */
    public static final int tooltip_corner_radius = 0x7f070738;
    public static final int tooltip_horizontal_padding = 0x7f070739;
    public static final int tooltip_margin = 0x7f07073a;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07073b;
    public static final int tooltip_precise_anchor_threshold = 0x7f07073c;
    public static final int tooltip_vertical_padding = 0x7f07073d;
    public static final int tooltip_y_offset_non_touch = 0x7f07073e;
    public static final int tooltip_y_offset_touch = 0x7f07073f;
    /**
     * Holds the highest values in the class, 0x7f07075c through 0x7f070761; any id passed to a
     * lookup that the packaged resource table lacks makes Resources throw NotFoundException rather
     * than return a default size.
     */
    public static final int txt_size_inapp_button = 0x7f07075c;
    public static final int txt_size_inapp_half_button = 0x7f07075d;
    public static final int txt_size_inapp_half_message = 0x7f07075e;
    public static final int txt_size_inapp_half_title = 0x7f07075f;
    public static final int txt_size_inapp_message = 0x7f070760;
    public static final int txt_size_inapp_title = 0x7f070761;
}

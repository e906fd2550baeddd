/*
 * Holds Android dimension resource IDs as public static final int constants, one per resource
 * name, with no methods and no state besides these values. Calling code reads a field, such as
 * R$dimen.large_icon, and passes the int to a resource lookup, such as
 * Resources.getDimensionPixelSize, which resolves it to a size for the current device
 * configuration. The class does no work itself: nothing is computed, so there is no call order to
 * keep and nothing to initialise. Every value shares the same high 16 bits, 0x7f07, and the fields
 * are listed in ascending order of value, which is also the byte order of their names.
 */
package com.zomato.notifications;

/**
 * Each field is a compile-time constant, since it is a static final int set from a literal. Java
 * copies such values into the classes that read them when those classes are compiled, so a changed
 * value here reaches a caller only after that caller is recompiled. Being constants, the fields
 * can also serve as case labels in a switch over a resource ID.
 */
public final class R$dimen {
    /**
     * In the standard Android resource ID layout, the top byte is the package, the next byte the
     * resource type, and the low 16 bits the entry. Here 0x7f070007 splits into package 0x7f, type
     * 0x07 and entry 0x0007. A lookup receives only the int and never the name, so each value has
     * to equal the ID that the app's resource table gives this name.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070007;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070008;
    /**
     * The decimal literal and the hex in the trailing comment are the same number: 0x7f070000 is
     * 2131165184, and adding entry 0x09 (9) gives 2131165193. The mix of decimal and hex literals
     * has no effect on the values.
     */
    public static final int abc_action_bar_default_height_material = 2131165193; /*0x7f070009*/
    public static final int abc_action_bar_default_padding_end_material = 0x7f07000a;
    public static final int abc_action_bar_default_padding_start_material = 0x7f07000b;
    public static final int abc_action_bar_elevation_material = 0x7f07000c;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000f;
    /**
     * Entry indices run consecutively from 0x07 through 0x57 in this run of fields. Even so, no
     * field's value should be worked out by adding one to its neighbour, because later runs have
     * gaps.
     */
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
    /**
     * Worked check of a decimal field: 2131165210 minus 2131165184 is 26, which is 0x1a. That
     * places it right after abc_button_inset_horizontal_material at 0x19, as the name order
     * requires.
     */
    public static final int abc_button_inset_vertical_material = 2131165210; /*0x7f07001a*/
    public static final int abc_button_padding_horizontal_material = 2131165211; /*0x7f07001b*/
    public static final int abc_button_padding_vertical_material = 2131165212; /*0x7f07001c*/
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001d;
    public static final int abc_config_prefDialogWidth = 2131165214; /*0x7f07001e*/
    public static final int abc_control_corner_material = 2131165215; /*0x7f07001f*/
    public static final int abc_control_inset_material = 2131165216; /*0x7f070020*/
    public static final int abc_control_padding_material = 2131165217; /*0x7f070021*/
    public static final int abc_dialog_corner_radius_material = 2131165218; /*0x7f070022*/
    public static final int abc_dialog_fixed_height_major = 2131165219; /*0x7f070023*/
    public static final int abc_dialog_fixed_height_minor = 2131165220; /*0x7f070024*/
    public static final int abc_dialog_fixed_width_major = 2131165221; /*0x7f070025*/
    public static final int abc_dialog_fixed_width_minor = 2131165222; /*0x7f070026*/
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165223; /*0x7f070027*/
    public static final int abc_dialog_list_padding_top_no_title = 2131165224; /*0x7f070028*/
    public static final int abc_dialog_min_width_major = 2131165225; /*0x7f070029*/
    public static final int abc_dialog_min_width_minor = 2131165226; /*0x7f07002a*/
    public static final int abc_dialog_padding_material = 2131165227; /*0x7f07002b*/
    public static final int abc_dialog_padding_top_material = 2131165228; /*0x7f07002c*/
    public static final int abc_dialog_title_divider_material = 2131165229; /*0x7f07002d*/
    /**
     * The dark and light variants are two separate IDs, 0x2e and 0x2f. Passing one where the other
     * is meant still resolves without error, but it returns the other resource's value.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165230; /*0x7f07002e*/
    public static final int abc_disabled_alpha_material_light = 2131165231; /*0x7f07002f*/
    public static final int abc_dropdownitem_icon_width = 2131165232; /*0x7f070030*/
    public static final int abc_dropdownitem_text_padding_left = 2131165233; /*0x7f070031*/
    public static final int abc_dropdownitem_text_padding_right = 2131165234; /*0x7f070032*/
    public static final int abc_edit_text_inset_bottom_material = 2131165235; /*0x7f070033*/
    public static final int abc_edit_text_inset_horizontal_material = 2131165236; /*0x7f070034*/
    public static final int abc_edit_text_inset_top_material = 2131165237; /*0x7f070035*/
    public static final int abc_floating_window_z = 2131165238; /*0x7f070036*/
    public static final int abc_list_item_height_large_material = 2131165239; /*0x7f070037*/
    public static final int abc_list_item_height_material = 2131165240; /*0x7f070038*/
    public static final int abc_list_item_height_small_material = 2131165241; /*0x7f070039*/
    public static final int abc_list_item_padding_horizontal_material = 2131165242; /*0x7f07003a*/
    public static final int abc_panel_menu_list_width = 2131165243; /*0x7f07003b*/
    public static final int abc_progress_bar_height_material = 2131165244; /*0x7f07003c*/
    public static final int abc_search_view_preferred_height = 2131165245; /*0x7f07003d*/
    public static final int abc_search_view_preferred_width = 2131165246; /*0x7f07003e*/
    public static final int abc_seekbar_track_background_height_material = 2131165247; /*0x7f07003f*/
    public static final int abc_seekbar_track_progress_height_material = 2131165248; /*0x7f070040*/
    public static final int abc_select_dialog_padding_start_material = 2131165249; /*0x7f070041*/
    /**
     * The entry index jumps here from 0x41 on the line above to 0x45. No field in this class holds
     * 0x42, 0x43 or 0x44, so an ID in that range read elsewhere is not one of these constants.
     */
    public static final int abc_switch_padding = 2131165253; /*0x7f070045*/
    public static final int abc_text_size_body_1_material = 2131165254; /*0x7f070046*/
    public static final int abc_text_size_body_2_material = 2131165255; /*0x7f070047*/
    public static final int abc_text_size_button_material = 2131165256; /*0x7f070048*/
    public static final int abc_text_size_caption_material = 2131165257; /*0x7f070049*/
    public static final int abc_text_size_display_1_material = 2131165258; /*0x7f07004a*/
    public static final int abc_text_size_display_2_material = 2131165259; /*0x7f07004b*/
    public static final int abc_text_size_display_3_material = 2131165260; /*0x7f07004c*/
    public static final int abc_text_size_display_4_material = 2131165261; /*0x7f07004d*/
    public static final int abc_text_size_headline_material = 2131165262; /*0x7f07004e*/
    public static final int abc_text_size_large_material = 2131165263; /*0x7f07004f*/
    public static final int abc_text_size_medium_material = 2131165264; /*0x7f070050*/
    public static final int abc_text_size_menu_header_material = 2131165265; /*0x7f070051*/
    public static final int abc_text_size_menu_material = 2131165266; /*0x7f070052*/
    public static final int abc_text_size_small_material = 2131165267; /*0x7f070053*/
    public static final int abc_text_size_subhead_material = 2131165268; /*0x7f070054*/
    public static final int abc_text_size_subtitle_material_toolbar = 2131165269; /*0x7f070055*/
    public static final int abc_text_size_title_material = 2131165270; /*0x7f070056*/
    public static final int abc_text_size_title_material_toolbar = 2131165271; /*0x7f070057*/
    /**
     * After abc_text_size_title_material_toolbar at 0x57 the next value is 0x5a, and the one after
     * that is 0x80. Names keep rising in order while the entry numbers skip.
     */
    public static final int action_bar_size = 0x7f07005a;
    public static final int auto_carousel_padding_horizontal = 0x7f070080;
    public static final int auto_carousel_padding_vertical = 0x7f070081;
    public static final int big_img_height = 0x7f070089;
    public static final int big_img_marginTop = 0x7f07008a;
    /**
     * The three cardview_ fields sit at consecutive entries 0x9d, 0x9e and 0x9f, matching their
     * alphabetical order inset, elevation, radius.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07009d;
    public static final int cardview_default_elevation = 0x7f07009e;
    public static final int cardview_default_radius = 0x7f07009f;
    public static final int chronometer_font_size = 0x7f0700ad;
    /**
     * 2131165403 minus 2131165184 is 219, which is 0xdb. This compat_ field and
     * abc_button_inset_horizontal_material (0x19) have the same name suffix but different IDs, so
     * they are not interchangeable in a lookup.
     */
    public static final int compat_button_inset_horizontal_material = 2131165403; /*0x7f0700db*/
    public static final int compat_button_inset_vertical_material = 0x7f0700dc;
    public static final int compat_button_padding_horizontal_material = 0x7f0700dd;
    public static final int compat_button_padding_vertical_material = 2131165406; /*0x7f0700de*/
    public static final int compat_control_corner_material = 0x7f0700df;
    public static final int compat_notification_large_icon_max_height = 0x7f0700e0;
    public static final int compat_notification_large_icon_max_width = 0x7f0700e1;
    public static final int design_appbar_elevation = 0x7f070115;
    /**
     * 2131165462 minus 2131165184 is 278, which is 0x116. Entry indices here need more than one
     * byte, which the 16-bit entry field of the layout allows.
     */
    public static final int design_bottom_navigation_active_item_max_width = 2131165462; /*0x7f070116*/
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
    /**
     * 2131165475 minus 2131165184 is 291, which is 0x123. That falls between the bottom sheet
     * field at 0x122 and design_fab_elevation at 0x124.
     */
    public static final int design_fab_border_width = 2131165475; /*0x7f070123*/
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
    public static final int design_snackbar_text_size = 2131165499; /*0x7f07013b*/
    public static final int design_tab_max_width = 0x7f07013c;
    public static final int design_tab_scrollable_min_width = 0x7f07013d;
    public static final int design_tab_text_size = 0x7f07013e;
    public static final int design_tab_text_size_2line = 0x7f07013f;
    public static final int design_textinput_caption_translate_y = 2131165504; /*0x7f070140*/
    /**
     * This field is 0x15a, while abc_disabled_alpha_material_dark is 0x2e. The names differ only
     * by the abc_ prefix, yet they are two distinct constants.
     */
    public static final int disabled_alpha_material_dark = 0x7f07015a;
    public static final int disabled_alpha_material_light = 0x7f07015b;
    public static final int exo_media_button_height = 2131165571; /*0x7f070183*/
    public static final int exo_media_button_width = 0x7f070184;
    public static final int fastscroll_default_thickness = 0x7f070198;
    public static final int fastscroll_margin = 2131165593; /*0x7f070199*/
    public static final int fastscroll_minimum_range = 0x7f07019a;
    public static final int five_cta_icon_margin = 0x7f0701a1;
    public static final int flipper_height = 0x7f0701a2;
    /**
     * The values jump from flipper_height at 0x1a2 to 0x1dd here, then run 0x1dd to 0x1df and
     * continue at 0x1e1. Ordering by name still holds across the jump.
     */
    public static final int highlight_alpha_material_colored = 0x7f0701dd;
    public static final int highlight_alpha_material_dark = 0x7f0701de;
    public static final int highlight_alpha_material_light = 0x7f0701df;
    public static final int hint_alpha_material_dark = 0x7f0701e1;
    public static final int hint_alpha_material_light = 0x7f0701e2;
    public static final int hint_pressed_alpha_material_dark = 0x7f0701e3;
    public static final int hint_pressed_alpha_material_light = 0x7f0701e4;
    public static final int inapp_button_height = 2131165710; /*0x7f07020e*/
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070235;
    /**
     * The two swipe escape fields are 2131165750 (0x236) and 2131165751 (0x237). Their decimal
     * forms differ by exactly one, as their hex comments do.
     */
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750; /*0x7f070236*/
    public static final int item_touch_helper_swipe_escape_velocity = 2131165751; /*0x7f070237*/
    /**
     * 2131165807 minus 2131165184 is 623: 2 times 256 is 512, plus 96 plus 15 gives 623, which is
     * 0x26f.
     */
    public static final int large_icon = 2131165807; /*0x7f07026f*/
    public static final int manual_carousel_arrow = 0x7f07028e;
    public static final int metadata_font_size = 0x7f0702c1;
    public static final int metadata_margin_x = 2131165890; /*0x7f0702c2*/
    public static final int metadata_small_icon_x = 2131165891; /*0x7f0702c3*/
    public static final int metadata_small_icon_y = 0x7f0702c4;
    public static final int metadata_title_margin_horizontal = 2131165893; /*0x7f0702c5*/
    public static final int metadata_title_margin_vertical = 0x7f0702c6;
    public static final int msg_font_size = 2131165900; /*0x7f0702cc*/
    /**
     * fabOffsetEndMode sorts before fab_cradle_margin because 'O' (0x4f) comes before '_' (0x5f)
     * in ASCII. Its value 0x2cd is correspondingly lower than 0x2ce.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165901; /*0x7f0702cd*/
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165902; /*0x7f0702ce*/
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165903; /*0x7f0702cf*/
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165904; /*0x7f0702d0*/
    public static final int mtrl_bottomappbar_height = 0x7f0702d1;
    public static final int mtrl_btn_corner_radius = 2131165906; /*0x7f0702d2*/
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0702d3;
    public static final int mtrl_btn_disabled_elevation = 2131165908; /*0x7f0702d4*/
    public static final int mtrl_btn_disabled_z = 0x7f0702d5;
    public static final int mtrl_btn_elevation = 2131165910; /*0x7f0702d6*/
    public static final int mtrl_btn_focused_z = 2131165911; /*0x7f0702d7*/
    public static final int mtrl_btn_hovered_z = 2131165912; /*0x7f0702d8*/
    public static final int mtrl_btn_icon_btn_padding_left = 2131165913; /*0x7f0702d9*/
    public static final int mtrl_btn_icon_padding = 0x7f0702da;
    public static final int mtrl_btn_inset = 2131165915; /*0x7f0702db*/
    public static final int mtrl_btn_letter_spacing = 2131165916; /*0x7f0702dc*/
    public static final int mtrl_btn_padding_bottom = 2131165917; /*0x7f0702dd*/
    public static final int mtrl_btn_padding_left = 0x7f0702de;
    public static final int mtrl_btn_padding_right = 0x7f0702df;
    public static final int mtrl_btn_padding_top = 0x7f0702e0;
    public static final int mtrl_btn_pressed_z = 0x7f0702e1;
    public static final int mtrl_btn_stroke_size = 0x7f0702e2;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0702e3;
    public static final int mtrl_btn_text_btn_padding_left = 2131165924; /*0x7f0702e4*/
    public static final int mtrl_btn_text_btn_padding_right = 2131165925; /*0x7f0702e5*/
    public static final int mtrl_btn_text_size = 2131165926; /*0x7f0702e6*/
    public static final int mtrl_btn_z = 0x7f0702e7;
    public static final int mtrl_card_elevation = 2131165928; /*0x7f0702e8*/
    public static final int mtrl_card_spacing = 2131165929; /*0x7f0702e9*/
    public static final int mtrl_chip_pressed_translation_z = 0x7f0702ea;
    public static final int mtrl_chip_text_size = 2131165931; /*0x7f0702eb*/
    public static final int mtrl_fab_elevation = 2131165932; /*0x7f0702ec*/
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702ed;
    public static final int mtrl_fab_translation_z_pressed = 2131165934; /*0x7f0702ee*/
    public static final int mtrl_navigation_elevation = 2131165935; /*0x7f0702ef*/
    public static final int mtrl_navigation_item_horizontal_padding = 2131165936; /*0x7f0702f0*/
    public static final int mtrl_navigation_item_icon_padding = 2131165937; /*0x7f0702f1*/
    public static final int mtrl_snackbar_background_corner_radius = 2131165938; /*0x7f0702f2*/
    public static final int mtrl_snackbar_margin = 0x7f0702f3;
    /**
     * Entry 0x2f4 is skipped between mtrl_snackbar_margin (0x2f3) and this field (0x2f5). A second
     * skip, at 0x2f8, follows three lines down.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165941; /*0x7f0702f5*/
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0702f6;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0702f7;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0702f9;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165946; /*0x7f0702fa*/
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165947; /*0x7f0702fb*/
    public static final int mtrl_toolbar_default_height = 2131165948; /*0x7f0702fc*/
    /**
     * 2131166022 minus 2131165184 is 838, which is 0x346. The notification_ run then climbs one
     * entry at a time up to 0x354.
     */
    public static final int notification_action_icon_size = 2131166022; /*0x7f070346*/
    public static final int notification_action_text_size = 2131166023; /*0x7f070347*/
    public static final int notification_big_circle_margin = 2131166024; /*0x7f070348*/
    public static final int notification_content_margin_start = 2131166025; /*0x7f070349*/
    /**
     * The height and width fields for the notification large icon are separate IDs, 0x34a and
     * 0x34b. A caller that needs both dimensions reads each one with its own lookup.
     */
    public static final int notification_large_icon_height = 0x7f07034a;
    public static final int notification_large_icon_width = 0x7f07034b;
    public static final int notification_main_column_padding_top = 2131166028; /*0x7f07034c*/
    public static final int notification_media_narrow_margin = 0x7f07034d;
    public static final int notification_right_icon_size = 0x7f07034e;
    public static final int notification_right_side_padding_top = 0x7f07034f;
    public static final int notification_small_icon_background_padding = 2131166032; /*0x7f070350*/
    public static final int notification_small_icon_size_as_large = 0x7f070351;
    public static final int notification_subtext_size = 2131166034; /*0x7f070352*/
    public static final int notification_top_pad = 0x7f070353;
    public static final int notification_top_pad_large_text = 0x7f070354;
    /**
     * padding_horizontal is 0x386 and padding_vertical is 0x391, so these two fields, listed side
     * by side, are eleven entries apart.
     */
    public static final int padding_horizontal = 0x7f070386;
    public static final int padding_vertical = 0x7f070391;
    /**
     * The value climbs from 0x391 to 0x468 here. It keeps rising to 0x683 at
     * subtitle_shadow_radius and jumps again to 0x72a at title_font_size.
     */
    public static final int product_display_button_height = 0x7f070468;
    public static final int rating_big_img = 0x7f07047f;
    public static final int rating_star = 0x7f070482;
    public static final int subtitle_corner_radius = 0x7f07067e;
    public static final int subtitle_outline_width = 0x7f070681;
    public static final int subtitle_shadow_offset = 0x7f070682;
    public static final int subtitle_shadow_radius = 0x7f070683;
    public static final int title_font_size = 0x7f07072a;
    /**
     * The tooltip_ fields take eight consecutive entries, 0x738 through 0x73f, in the alphabetical
     * order of their suffixes.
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
     * 2131167068 minus 2131165184 is 1884: 7 times 256 is 1792, plus 80 plus 12 gives 1884, which
     * is 0x75c.
     */
    public static final int txt_size_inapp_button = 2131167068; /*0x7f07075c*/
    public static final int txt_size_inapp_half_button = 2131167069; /*0x7f07075d*/
    public static final int txt_size_inapp_half_message = 2131167070; /*0x7f07075e*/
    public static final int txt_size_inapp_half_title = 2131167071; /*0x7f07075f*/
    public static final int txt_size_inapp_message = 2131167072; /*0x7f070760*/
    /**
     * This is the highest value in the class, 0x7f070761, and it ends the ascending run that began
     * at 0x7f070007.
     */
    public static final int txt_size_inapp_title = 2131167073; /*0x7f070761*/

}

/*
 * Maps each named color resource to the integer ID that the Android resource system uses for it,
 * so Java code can refer to a color by name and pass the number to platform calls such as
 * Resources.getColor. Every ID follows the standard 0xPPTTEEEE layout: the top byte 0x7f marks the
 * application package, the next byte 0x06 is the resource type shared by every field here, and the
 * low 16 bits are the entry index. The fields sit in ASCII order of their names, and the IDs rise
 * with that order. The numbering has gaps. The class holds only constants, with no methods and no
 * changing state.
 */
package com.zomato.android.book;

/**
 * Every member is a static final int set to a literal, which makes it a constant variable in Java
 * terms. Code that reads such a field gets the value copied into it at compile time and does not
 * look the field up at run time. If an ID here changes, any code compiled against the old value
 * keeps the old number until it is rebuilt. Because the class is final and has no instance state,
 * code reaches it only through its static fields.
 */
public final class R$color
{

    /**
     * These three names start with an uppercase letter, so they sort ahead of every lowercase
     * name. In ASCII, 'N' is 78 and 'a' is 97. That puts them first, and the first of them takes
     * entry 0. Decoding 0x7f060000 gives package byte 0x7f, type byte 0x06 and entry 0x0000. The
     * next two fields take entries 1 and 2.
     */
    public static final int NitroTooltip_arrow = 0x7f060000;
    public static final int NitroTooltip_background = 0x7f060001;
    public static final int NitroTooltip_text = 0x7f060002;
    /**
     * The abc_ names run with no gap from entry 0x0003 to 0x001b. That is 3 through 27, which
     * covers 25 consecutive entries, one per field down to abc_tint_switch_track.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int aero_bar_background = 0x7f06001e;
    /**
     * The two androidx_core names take entries 0x1f and 0x20. The next field,
     * background_floating_material_dark, jumps to 0x23, so entries 0x21 and 0x22 have no field in
     * this class. A field's ID therefore cannot be predicted by adding one to its neighbour's.
     */
    public static final int androidx_core_ripple_material_light = 0x7f06001f;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
    public static final int background_floating_material_dark = 0x7f060023;
    public static final int background_floating_material_light = 0x7f060024;
    public static final int background_material_dark = 0x7f060025;
    public static final int background_material_light = 0x7f060026;
    /**
     * Entries 0x27 through 0x29 have no field here, so the black_ gradients start at 0x2a rather
     * than following 0x26 directly.
     */
    public static final int black_dark_gradient = 0x7f06002a;
    public static final int black_light_gradient = 0x7f06002b;
    public static final int blue = 0x7f06002c;
    public static final int blue_dark_gradient = 0x7f06002d;
    public static final int blue_light_gradient = 0x7f06002e;
    public static final int blur_view_background = 0x7f06002f;
    /**
     * Entry 0x30 has no field here. The ID goes from blur_view_background at 0x2f to
     * book_detail_background at 0x31.
     */
    public static final int book_detail_background = 0x7f060031;
    public static final int book_primary_color = 0x7f060032;
    public static final int bright_foreground_disabled_material_dark = 0x7f060033;
    public static final int bright_foreground_disabled_material_light = 0x7f060034;
    public static final int bright_foreground_inverse_material_dark = 0x7f060035;
    public static final int bright_foreground_inverse_material_light = 0x7f060036;
    public static final int bright_foreground_material_dark = 0x7f060037;
    public static final int bright_foreground_material_light = 0x7f060038;
    public static final int browser_actions_bg_grey = 0x7f060039;
    public static final int browser_actions_divider_color = 0x7f06003a;
    public static final int browser_actions_text_color = 0x7f06003b;
    public static final int browser_actions_title_color = 0x7f06003c;
    public static final int button_material_dark = 0x7f06003d;
    public static final int button_material_light = 0x7f06003e;
    public static final int cardview_dark_background = 0x7f06003f;
    public static final int cardview_light_background = 0x7f060040;
    public static final int cardview_shadow_end_color = 0x7f060041;
    public static final int cardview_shadow_start_color = 0x7f060042;
    public static final int cart_background = 0x7f060043;
    public static final int cart_bill_background = 0x7f060044;
    /**
     * Entry 0x45 has no field here, so cart_button_root_color takes 0x46 right after
     * cart_bill_background at 0x44.
     */
    public static final int cart_button_root_color = 0x7f060046;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort before every color_ name because 'A'
     * (65) and 'P' (80) come before '_' (95). Read each name exactly. colorPrimary is 0x7f060049
     * while color_primary is 0x7f06008a, and colorAccent is 0x7f060048 while color_accent is
     * 0x7f06004c. Mixing up the camelCase and underscore forms silently picks a different color.
     */
    public static final int colorAccent = 0x7f060048;
    public static final int colorPrimary = 0x7f060049;
    public static final int colorPrimaryDark = 0x7f06004a;
    public static final int color_absolute_black = 0x7f06004b;
    public static final int color_accent = 0x7f06004c;
    public static final int color_background = 0x7f06004d;
    /**
     * Entry 0x4e has no field here, so color_background_new takes 0x4f after color_background at
     * 0x4d.
     */
    public static final int color_background_new = 0x7f06004f;
    public static final int color_background_trans_ninety = 0x7f060050;
    public static final int color_background_with_alpha = 0x7f060051;
    public static final int color_black = 0x7f060052;
    /**
     * Within the black variants, the suffix words sort alphabetically and not by amount.
     * alpha_eighty (0x53) comes before alpha_fifty (0x54), which comes before alpha_forty_four
     * (0x55). The entry order says nothing about how opaque each color is.
     */
    public static final int color_black_alpha_eighty = 0x7f060053;
    public static final int color_black_alpha_fifty = 0x7f060054;
    public static final int color_black_alpha_forty_four = 0x7f060055;
    public static final int color_black_alpha_sixty = 0x7f060056;
    public static final int color_black_alpha_twenty_five = 0x7f060057;
    public static final int color_black_trans_eighty = 0x7f060058;
    public static final int color_black_trans_fifty = 0x7f060059;
    public static final int color_black_trans_ninety = 0x7f06005a;
    public static final int color_black_trans_seventy = 0x7f06005b;
    public static final int color_black_trans_ten = 0x7f06005c;
    public static final int color_black_trans_twenty = 0x7f06005d;
    public static final int color_black_with_alpha = 0x7f06005e;
    public static final int color_book_offers = 0x7f06005f;
    public static final int color_book_slot_background = 0x7f060060;
    public static final int color_bottom_scrim = 0x7f060061;
    public static final int color_button = 0x7f060062;
    public static final int color_button_dark = 0x7f060063;
    public static final int color_darkest_grey = 0x7f060064;
    public static final int color_disabled_grey = 0x7f060065;
    public static final int color_disabled_grey_fifty = 0x7f060066;
    public static final int color_disabled_grey_with_alpha = 0x7f060067;
    public static final int color_dish_discount = 0x7f060068;
    /**
     * Entry 0x69 has no field here, so the edittext group starts at 0x6a after color_dish_discount
     * at 0x68.
     */
    public static final int color_edittext_error = 0x7f06006a;
    public static final int color_edittext_hint = 0x7f06006b;
    public static final int color_edittext_stroke = 0x7f06006c;
    public static final int color_edittext_text = 0x7f06006d;
    public static final int color_facebook = 0x7f06006e;
    public static final int color_facebook_dark = 0x7f06006f;
    public static final int color_gold_bar = 0x7f060070;
    public static final int color_google = 0x7f060071;
    public static final int color_google_dark = 0x7f060072;
    public static final int color_green = 0x7f060073;
    public static final int color_green_dull = 0x7f060074;
    public static final int color_green_feedback = 0x7f060075;
    public static final int color_grey_hundred_trans_nighty_eight = 0x7f060076;
    public static final int color_iconfont_foreground = 0x7f060077;
    public static final int color_iconfont_red = 0x7f060078;
    public static final int color_iconfont_rounded_background = 0x7f060079;
    public static final int color_iconfont_rounded_foreground = 0x7f06007a;
    public static final int color_iconfont_unset = 0x7f06007b;
    /**
     * Entry 0x7c has no field here, so color_light_gold takes 0x7d after color_iconfont_unset at
     * 0x7b.
     */
    public static final int color_light_gold = 0x7f06007d;
    public static final int color_light_green = 0x7f06007e;
    public static final int color_light_grey = 0x7f06007f;
    public static final int color_light_grey_for_tabs = 0x7f060080;
    public static final int color_light_grey_with_alpha = 0x7f060081;
    public static final int color_light_orange = 0x7f060082;
    public static final int color_light_red = 0x7f060083;
    public static final int color_light_yellow_dull = 0x7f060084;
    public static final int color_logo_bg = 0x7f060085;
    public static final int color_material_green = 0x7f060086;
    public static final int color_new_gold = 0x7f060087;
    public static final int color_orange = 0x7f060088;
    public static final int color_pink_separator = 0x7f060089;
    public static final int color_primary = 0x7f06008a;
    public static final int color_primary_dark = 0x7f06008b;
    public static final int color_primary_trans = 0x7f06008c;
    public static final int color_red = 0x7f06008d;
    public static final int color_red_dark = 0x7f06008e;
    /**
     * Entry 0x8f has no field here, so color_section_header_divider takes 0x90 after
     * color_red_dark at 0x8e.
     */
    public static final int color_section_header_divider = 0x7f060090;
    public static final int color_separator_background_black = 0x7f060091;
    public static final int color_separator_background_dark = 0x7f060092;
    public static final int color_separator_background_grey = 0x7f060093;
    public static final int color_separator_background_light = 0x7f060094;
    public static final int color_separator_background_light_grey = 0x7f060095;
    public static final int color_separator_background_section_header = 0x7f060096;
    public static final int color_sign_up = 0x7f060097;
    public static final int color_sign_up_dark = 0x7f060098;
    public static final int color_splash_text = 0x7f060099;
    public static final int color_tab_background = 0x7f06009a;
    public static final int color_text_grey = 0x7f06009b;
    public static final int color_text_grey_feedback = 0x7f06009c;
    public static final int color_text_view_black = 0x7f06009d;
    public static final int color_text_view_green = 0x7f06009e;
    public static final int color_text_view_grey = 0x7f06009f;
    /**
     * The color_textview_ names continue straight on from color_text_view_grey at 0x9f.
     * "text_view" sorts before "textview" because '_' (95) comes before 'v' (118), so the two
     * spellings form separate runs of IDs.
     */
    public static final int color_textview_actionbartext = 0x7f0600a0;
    public static final int color_textview_bigtext = 0x7f0600a1;
    public static final int color_textview_bodytext = 0x7f0600a2;
    public static final int color_textview_buttontext = 0x7f0600a3;
    public static final int color_textview_entitytext = 0x7f0600a4;
    public static final int color_textview_herotext = 0x7f0600a5;
    public static final int color_textview_microtext = 0x7f0600a6;
    public static final int color_textview_primarytext = 0x7f0600a7;
    public static final int color_textview_subtext = 0x7f0600a8;
    public static final int color_textview_tinytext = 0x7f0600a9;
    public static final int color_textview_titletext = 0x7f0600aa;
    public static final int color_textview_underline = 0x7f0600ab;
    public static final int color_textview_weekbadge = 0x7f0600ac;
    public static final int color_transparent = 0x7f0600ad;
    /**
     * Entries 0xae and 0xaf have no field here, so color_treats_text takes 0xb0 after
     * color_transparent at 0xad.
     */
    public static final int color_treats_text = 0x7f0600b0;
    public static final int color_verified_blue_color_feedback = 0x7f0600b1;
    public static final int color_white = 0x7f0600b2;
    public static final int color_white_alpha_fifty = 0x7f0600b3;
    public static final int color_white_shade_2 = 0x7f0600b4;
    public static final int color_white_trans_eighty = 0x7f0600b5;
    public static final int color_white_trans_forty = 0x7f0600b6;
    public static final int color_white_trans_ninety = 0x7f0600b7;
    public static final int color_white_trans_seventy = 0x7f0600b8;
    public static final int color_white_trans_ten = 0x7f0600b9;
    public static final int color_white_with_alpha = 0x7f0600ba;
    public static final int color_yellow = 0x7f0600bb;
    public static final int color_yellow_dark = 0x7f0600bc;
    public static final int color_yellow_dark_fifty = 0x7f0600bd;
    public static final int color_yellow_dull = 0x7f0600be;
    public static final int color_zbutton_order = 0x7f0600bf;
    public static final int color_zbutton_order_disabled = 0x7f0600c0;
    public static final int color_zbutton_submit = 0x7f0600c1;
    public static final int color_zbutton_submit_disabled = 0x7f0600c2;
    public static final int color_zbutton_text = 0x7f0600c3;
    public static final int color_zomato_verified_blue = 0x7f0600c4;
    /**
     * Thirteen entries, 0xc5 through 0xd1, have no field here. The common_google_signin_ group
     * therefore starts at 0xd2 and not at 0xc5, right after color_zomato_verified_blue at 0xc4.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0600d2;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0600d3;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600d4;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0600d5;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600d6;
    public static final int common_google_signin_btn_text_light = 0x7f0600d7;
    public static final int common_google_signin_btn_text_light_default = 0x7f0600d8;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0600d9;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0600da;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0600db;
    public static final int common_google_signin_btn_tint = 0x7f0600dc;
    public static final int crytsal_new_yellow = 0x7f0600dd;
    public static final int customization_available = 0x7f0600de;
    /**
     * Entry 0xdf has no field here. The camelCase dateRangePicker names follow in ASCII order, and
     * the dateTimeRangePicker names come after them because 'R' (82) sorts before 'T' (84).
     */
    public static final int dateRangePickerBg = 0x7f0600e0;
    public static final int dateRangePickerCellBg = 0x7f0600e1;
    public static final int dateRangePickerDivider = 0x7f0600e2;
    public static final int dateRangePickerRangeFirstLast = 0x7f0600e3;
    public static final int dateRangePickerSelectedDayBg = 0x7f0600e4;
    public static final int dateRangePickerSelectedDayBgDark = 0x7f0600e5;
    public static final int dateRangePickerSelectedDayUnavailableBg = 0x7f0600e6;
    public static final int dateRangePickerStateDefault = 0x7f0600e7;
    public static final int dateRangePickerTodayCircle = 0x7f0600e8;
    public static final int dateTimeRangePickerRangeTextColorInactive = 0x7f0600e9;
    public static final int dateTimeRangePickerRangeTextColorNonSelectable = 0x7f0600ea;
    /**
     * The default_ names continue with no gap from 0xea. Each _force_dark name sits directly after
     * its base name, because the base name is a prefix of it and a shorter prefix sorts first.
     */
    public static final int default_placeholder_color = 0x7f0600eb;
    public static final int default_shimmer_child_textview_color = 0x7f0600ec;
    public static final int default_shimmer_child_view_color = 0x7f0600ed;
    public static final int default_shimmer_child_view_color_force_dark = 0x7f0600ee;
    public static final int default_shimmer_color = 0x7f0600ef;
    public static final int default_shimmer_color_force_dark = 0x7f0600f0;
    public static final int delivery_close = 0x7f0600f1;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600f2;
    public static final int design_default_color_primary = 0x7f0600f3;
    public static final int design_default_color_primary_dark = 0x7f0600f4;
    public static final int design_error = 0x7f0600f5;
    public static final int design_fab_shadow_end_color = 0x7f0600f6;
    public static final int design_fab_shadow_mid_color = 0x7f0600f7;
    public static final int design_fab_shadow_start_color = 0x7f0600f8;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600f9;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600fa;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600fb;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600fc;
    public static final int design_snackbar_background_color = 0x7f0600fd;
    public static final int design_tint_password_toggle = 0x7f0600fe;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600ff;
    public static final int dim_foreground_disabled_material_light = 0x7f060100;
    public static final int dim_foreground_material_dark = 0x7f060101;
    public static final int dim_foreground_material_light = 0x7f060102;
    public static final int donation_button_bg = 0x7f060103;
    public static final int error_color_material_dark = 0x7f060104;
    public static final int error_color_material_light = 0x7f060105;
    public static final int exo_edit_mode_background_color = 0x7f060106;
    public static final int exo_error_message_background_color = 0x7f060107;
    public static final int extra_dark_black = 0x7f060108;
    public static final int fab_photo_background_color = 0x7f060109;
    public static final int fb_background = 0x7f06010a;
    public static final int fb_background_pressed = 0x7f06010b;
    public static final int foodie_level_background_color = 0x7f06010c;
    public static final int foreground_material_dark = 0x7f06010d;
    public static final int foreground_material_light = 0x7f06010e;
    public static final int gold_dark = 0x7f06010f;
    public static final int gold_dark_gradient = 0x7f060110;
    public static final int gold_light = 0x7f060111;
    public static final int gold_light_gradient = 0x7f060112;
    public static final int gold_medium = 0x7f060113;
    public static final int google_background = 0x7f060114;
    public static final int google_background_pressed = 0x7f060115;
    public static final int gray = 0x7f060116;
    /**
     * Entry 0x117 has no field here, so green_dark_gradient takes 0x118 after gray at 0x116.
     */
    public static final int green_dark_gradient = 0x7f060118;
    public static final int green_highlighter_feedback = 0x7f060119;
    public static final int green_light_gradient = 0x7f06011a;
    public static final int grey_nitro_feedback = 0x7f06011b;
    /**
     * Entry 0x11c has no field here, so highlighted_text_material_dark takes 0x11d after
     * grey_nitro_feedback at 0x11b.
     */
    public static final int highlighted_text_material_dark = 0x7f06011d;
    public static final int highlighted_text_material_light = 0x7f06011e;
    public static final int home_showcase_background = 0x7f06011f;
    public static final int hygiene_snip_text_color = 0x7f060120;
    /**
     * Eight entries, 0x121 through 0x128, have no field here. The ID steps from
     * hygiene_snip_text_color at 0x120 to loyalty_points_color at 0x129.
     */
    public static final int loyalty_points_color = 0x7f060129;
    /**
     * Entries 0x12a and 0x12b have no field here, so mask_color takes 0x12c.
     */
    public static final int mask_color = 0x7f06012c;
    public static final int material_blue_active = 0x7f06012d;
    public static final int material_blue_grey_800 = 0x7f06012e;
    public static final int material_blue_grey_900 = 0x7f06012f;
    public static final int material_blue_grey_950 = 0x7f060130;
    public static final int material_deep_teal_200 = 0x7f060131;
    public static final int material_deep_teal_500 = 0x7f060132;
    public static final int material_grey_100 = 0x7f060133;
    public static final int material_grey_300 = 0x7f060134;
    /**
     * The comparison is by character and not by number. material_grey_50 sorts after
     * material_grey_300 and before material_grey_600, because '5' comes after '3' and before '6'.
     * Its ID, 0x135, therefore falls between 0x134 and 0x136, not before material_grey_100 at
     * 0x133.
     */
    public static final int material_grey_50 = 0x7f060135;
    public static final int material_grey_600 = 0x7f060136;
    public static final int material_grey_800 = 0x7f060137;
    public static final int material_grey_850 = 0x7f060138;
    public static final int material_grey_900 = 0x7f060139;
    /**
     * Entry 0x13a has no field here, so menu_button_message_bg takes 0x13b after material_grey_900
     * at 0x139.
     */
    public static final int menu_button_message_bg = 0x7f06013b;
    public static final int menu_combos_tab_color = 0x7f06013c;
    public static final int menu_dish_rating_color_end = 0x7f06013d;
    public static final int menu_dish_rating_color_flat = 0x7f06013e;
    public static final int menu_dish_rating_color_grey = 0x7f06013f;
    public static final int menu_dish_rating_color_start = 0x7f060140;
    /**
     * The mtrl_ names run with no gap from 0x141 through 0x15a, in character order. For example,
     * mtrl_tabs_icon_color_selector (0x152) comes before mtrl_tabs_icon_color_selector_colored
     * (0x153) because the shorter name is a prefix of the longer one.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060141;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060142;
    public static final int mtrl_btn_bg_color_disabled = 0x7f060143;
    public static final int mtrl_btn_bg_color_selector = 0x7f060144;
    public static final int mtrl_btn_ripple_color = 0x7f060145;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060146;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060147;
    public static final int mtrl_btn_text_color_disabled = 0x7f060148;
    public static final int mtrl_btn_text_color_selector = 0x7f060149;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06014a;
    public static final int mtrl_chip_background_color = 0x7f06014b;
    public static final int mtrl_chip_close_icon_tint = 0x7f06014c;
    public static final int mtrl_chip_ripple_color = 0x7f06014d;
    public static final int mtrl_chip_text_color = 0x7f06014e;
    public static final int mtrl_fab_ripple_color = 0x7f06014f;
    public static final int mtrl_scrim_color = 0x7f060150;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060151;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060152;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060153;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060154;
    public static final int mtrl_tabs_ripple_color = 0x7f060155;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060156;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060157;
    public static final int mtrl_textinput_disabled_color = 0x7f060158;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060159;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06015a;
    public static final int new_dotted_separator = 0x7f06015b;
    public static final int new_z_pink_separator = 0x7f06015c;
    public static final int new_z_separator = 0x7f06015d;
    public static final int notification_action_color_filter = 0x7f06015e;
    public static final int notification_icon_bg_color = 0x7f06015f;
    public static final int notification_material_background_media_default_color = 0x7f060160;
    /**
     * Entry 0x161 has no field here, so payment_background takes 0x162 after
     * notification_material_background_media_default_color at 0x160.
     */
    public static final int payment_background = 0x7f060162;
    /**
     * This is the largest run of unused entries so far. The IDs 0x163 through 0x1f6 have no field
     * in this class, which is 502 − 355 + 1 = 148 entries. photo_feedback_ripple takes 0x1f7.
     */
    public static final int photo_feedback_ripple = 0x7f0601f7;
    public static final int photo_pressed_color = 0x7f0601f8;
    public static final int piggy_background_color = 0x7f0601f9;
    public static final int piggy_dark_pink = 0x7f0601fa;
    public static final int piggy_light_pink = 0x7f0601fb;
    public static final int precise_location_dialog_background = 0x7f0601fc;
    /**
     * Entries 0x1fd and 0x1fe have no field here, so primary_dark_material_dark takes 0x1ff after
     * precise_location_dialog_background at 0x1fc.
     */
    public static final int primary_dark_material_dark = 0x7f0601ff;
    public static final int primary_dark_material_light = 0x7f060200;
    public static final int primary_material_dark = 0x7f060201;
    public static final int primary_material_light = 0x7f060202;
    public static final int primary_text_default_material_dark = 0x7f060203;
    public static final int primary_text_default_material_light = 0x7f060204;
    public static final int primary_text_disabled_material_dark = 0x7f060205;
    public static final int primary_text_disabled_material_light = 0x7f060206;
    public static final int purple_dark_gradient = 0x7f060207;
    /**
     * Ten entries, 0x208 through 0x211, have no field here. The ID steps from purple_dark_gradient
     * at 0x207 to red_dark_gradient at 0x212.
     */
    public static final int red_dark_gradient = 0x7f060212;
    public static final int red_end_gradient = 0x7f060213;
    public static final int red_light_gradient = 0x7f060214;
    public static final int red_product_color = 0x7f060215;
    public static final int red_start_gradient = 0x7f060216;
    /**
     * The IDs 0x217 through 0x28d have no field here, which is 653 − 535 + 1 = 119 entries.
     * result_heading_color takes 0x28e after red_start_gradient at 0x216.
     */
    public static final int result_heading_color = 0x7f06028e;
    public static final int review_type_post_color = 0x7f06028f;
    public static final int ribbon_layout_background = 0x7f060290;
    public static final int rippleColor = 0x7f060291;
    public static final int ripple_material_dark = 0x7f060292;
    public static final int ripple_material_light = 0x7f060293;
    public static final int runnr_orange = 0x7f060294;
    /**
     * Entries 0x295 through 0x297 have no field here, so search_blue takes 0x298 after
     * runnr_orange at 0x294.
     */
    public static final int search_blue = 0x7f060298;
    public static final int secondary_text_default_material_dark = 0x7f060299;
    public static final int secondary_text_default_material_light = 0x7f06029a;
    public static final int secondary_text_disabled_material_dark = 0x7f06029b;
    public static final int secondary_text_disabled_material_light = 0x7f06029c;
    /**
     * Entries 0x29d through 0x29f have no field here, so smart_card_background takes 0x2a0 after
     * secondary_text_disabled_material_light at 0x29c.
     */
    public static final int smart_card_background = 0x7f0602a0;
    public static final int splash_red_bottom = 0x7f0602a1;
    public static final int splash_red_top = 0x7f0602a2;
    public static final int status_bar_color = 0x7f0602a3;
    public static final int stepper_feedback = 0x7f0602a4;
    public static final int strike_off_color_cart = 0x7f0602a5;
    /**
     * In the sushi_ palette, shade numbers are written with three digits (050, 100 … 900). Unlike
     * material_grey_50, character order therefore matches numeric order, and within each hue the
     * IDs rise from the lightest-numbered shade to 900.
     */
    public static final int sushi_absolute_black = 0x7f0602a6;
    public static final int sushi_black = 0x7f0602a7;
    public static final int sushi_blue_050 = 0x7f0602a8;
    public static final int sushi_blue_100 = 0x7f0602a9;
    public static final int sushi_blue_200 = 0x7f0602aa;
    public static final int sushi_blue_300 = 0x7f0602ab;
    public static final int sushi_blue_400 = 0x7f0602ac;
    public static final int sushi_blue_500 = 0x7f0602ad;
    /**
     * Entries 0x2ae and 0x2af have no field here. sushi_blue_600 takes 0x2b0, so the blue shades
     * are not one consecutive run even though the other sushi hues shown are.
     */
    public static final int sushi_blue_600 = 0x7f0602b0;
    public static final int sushi_blue_700 = 0x7f0602b1;
    public static final int sushi_blue_800 = 0x7f0602b2;
    public static final int sushi_blue_900 = 0x7f0602b3;
    /**
     * sushi_bottom_nav_text_color_selector sits between the blue and brown hues only because of
     * character order. "bo" sorts after "bl" and before "br", so it takes 0x2b4 inside the
     * palette's range.
     */
    public static final int sushi_bottom_nav_text_color_selector = 0x7f0602b4;
    public static final int sushi_brown_050 = 0x7f0602b5;
    public static final int sushi_brown_100 = 0x7f0602b6;
    public static final int sushi_brown_200 = 0x7f0602b7;
    public static final int sushi_brown_300 = 0x7f0602b8;
    public static final int sushi_brown_400 = 0x7f0602b9;
    public static final int sushi_brown_500 = 0x7f0602ba;
    public static final int sushi_brown_600 = 0x7f0602bb;
    public static final int sushi_brown_700 = 0x7f0602bc;
    public static final int sushi_brown_800 = 0x7f0602bd;
    public static final int sushi_brown_900 = 0x7f0602be;
    public static final int sushi_button_bg_color_disabled = 0x7f0602bf;
    public static final int sushi_button_text_color_disabled = 0x7f0602c0;
    public static final int sushi_cider_050 = 0x7f0602c1;
    public static final int sushi_cider_100 = 0x7f0602c2;
    public static final int sushi_cider_200 = 0x7f0602c3;
    public static final int sushi_cider_300 = 0x7f0602c4;
    public static final int sushi_cider_400 = 0x7f0602c5;
    public static final int sushi_cider_500 = 0x7f0602c6;
    public static final int sushi_cider_600 = 0x7f0602c7;
    public static final int sushi_cider_700 = 0x7f0602c8;
    public static final int sushi_cider_800 = 0x7f0602c9;
    public static final int sushi_cider_900 = 0x7f0602ca;
    /**
     * The sushi_color_ names sort after sushi_cider_ because 'o' (111) comes after 'i' (105). They
     * take one unbroken run from 0x2cb to 0x2ed. Variant suffixes such as _trans_15 and
     * _with_alpha sit directly after their base names.
     */
    public static final int sushi_color_bg_grey_2 = 0x7f0602cb;
    public static final int sushi_color_bg_grey_3 = 0x7f0602cc;
    public static final int sushi_color_black = 0x7f0602cd;
    public static final int sushi_color_blue = 0x7f0602ce;
    public static final int sushi_color_cart_gradient = 0x7f0602cf;
    public static final int sushi_color_dark_green = 0x7f0602d0;
    public static final int sushi_color_dark_grey = 0x7f0602d1;
    public static final int sushi_color_dark_grey_trans_5 = 0x7f0602d2;
    public static final int sushi_color_dark_red = 0x7f0602d3;
    public static final int sushi_color_dark_violet = 0x7f0602d4;
    public static final int sushi_color_disabled = 0x7f0602d5;
    public static final int sushi_color_disabled2 = 0x7f0602d6;
    public static final int sushi_color_dodgy_grey = 0x7f0602d7;
    public static final int sushi_color_dusty_grey = 0x7f0602d8;
    public static final int sushi_color_exclusive_yellow = 0x7f0602d9;
    public static final int sushi_color_gold = 0x7f0602da;
    public static final int sushi_color_green = 0x7f0602db;
    public static final int sushi_color_green_trans_15 = 0x7f0602dc;
    public static final int sushi_color_green_trans_70 = 0x7f0602dd;
    public static final int sushi_color_grey = 0x7f0602de;
    public static final int sushi_color_highlight_blue = 0x7f0602df;
    public static final int sushi_color_home_grid = 0x7f0602e0;
    public static final int sushi_color_light_green = 0x7f0602e1;
    public static final int sushi_color_light_red = 0x7f0602e2;
    public static final int sushi_color_light_violet = 0x7f0602e3;
    public static final int sushi_color_peach = 0x7f0602e4;
    public static final int sushi_color_pink = 0x7f0602e5;
    public static final int sushi_color_red = 0x7f0602e6;
    public static final int sushi_color_shade_grey = 0x7f0602e7;
    public static final int sushi_color_teal_green = 0x7f0602e8;
    public static final int sushi_color_teal_green_with_alpha = 0x7f0602e9;
    public static final int sushi_color_temp_grey = 0x7f0602ea;
    public static final int sushi_color_violet = 0x7f0602eb;
    public static final int sushi_color_white = 0x7f0602ec;
    public static final int sushi_color_yellow = 0x7f0602ed;
    public static final int sushi_green_050 = 0x7f0602ee;
    public static final int sushi_green_100 = 0x7f0602ef;
    public static final int sushi_green_200 = 0x7f0602f0;
    public static final int sushi_green_300 = 0x7f0602f1;
    public static final int sushi_green_400 = 0x7f0602f2;
    public static final int sushi_green_500 = 0x7f0602f3;
    public static final int sushi_green_600 = 0x7f0602f4;
    public static final int sushi_green_700 = 0x7f0602f5;
    public static final int sushi_green_800 = 0x7f0602f6;
    public static final int sushi_green_900 = 0x7f0602f7;
    public static final int sushi_grey_050 = 0x7f0602f8;
    public static final int sushi_grey_100 = 0x7f0602f9;
    public static final int sushi_grey_200 = 0x7f0602fa;
    public static final int sushi_grey_300 = 0x7f0602fb;
    public static final int sushi_grey_400 = 0x7f0602fc;
    public static final int sushi_grey_500 = 0x7f0602fd;
    public static final int sushi_grey_600 = 0x7f0602fe;
    public static final int sushi_grey_700 = 0x7f0602ff;
    public static final int sushi_grey_800 = 0x7f060300;
    public static final int sushi_grey_900 = 0x7f060301;
    public static final int sushi_home_seperator_color = 0x7f060302;
    public static final int sushi_indigo_050 = 0x7f060303;
    public static final int sushi_indigo_100 = 0x7f060304;
    public static final int sushi_indigo_200 = 0x7f060305;
    public static final int sushi_indigo_300 = 0x7f060306;
    public static final int sushi_indigo_400 = 0x7f060307;
    public static final int sushi_indigo_500 = 0x7f060308;
    public static final int sushi_indigo_600 = 0x7f060309;
    public static final int sushi_indigo_700 = 0x7f06030a;
    public static final int sushi_indigo_800 = 0x7f06030b;
    public static final int sushi_indigo_900 = 0x7f06030c;
    public static final int sushi_lime_050 = 0x7f06030d;
    public static final int sushi_lime_100 = 0x7f06030e;
    public static final int sushi_lime_200 = 0x7f06030f;
    public static final int sushi_lime_300 = 0x7f060310;
    public static final int sushi_lime_400 = 0x7f060311;
    public static final int sushi_lime_500 = 0x7f060312;
    public static final int sushi_lime_600 = 0x7f060313;
    public static final int sushi_lime_700 = 0x7f060314;
    public static final int sushi_lime_800 = 0x7f060315;
    public static final int sushi_lime_900 = 0x7f060316;
    public static final int sushi_orange_050 = 0x7f060317;
    public static final int sushi_orange_100 = 0x7f060318;
    public static final int sushi_orange_200 = 0x7f060319;
    public static final int sushi_orange_300 = 0x7f06031a;
    public static final int sushi_orange_400 = 0x7f06031b;
    public static final int sushi_orange_500 = 0x7f06031c;
    public static final int sushi_orange_600 = 0x7f06031d;
    public static final int sushi_orange_700 = 0x7f06031e;
    public static final int sushi_orange_800 = 0x7f06031f;
    public static final int sushi_orange_900 = 0x7f060320;
    public static final int sushi_pink_050 = 0x7f060321;
    public static final int sushi_pink_100 = 0x7f060322;
    public static final int sushi_pink_200 = 0x7f060323;
    public static final int sushi_pink_300 = 0x7f060324;
    public static final int sushi_pink_400 = 0x7f060325;
    public static final int sushi_pink_500 = 0x7f060326;
    public static final int sushi_pink_600 = 0x7f060327;
    public static final int sushi_pink_700 = 0x7f060328;
    public static final int sushi_pink_800 = 0x7f060329;
    public static final int sushi_pink_900 = 0x7f06032a;
    public static final int sushi_purple_050 = 0x7f06032b;
    public static final int sushi_purple_100 = 0x7f06032c;
    public static final int sushi_purple_200 = 0x7f06032d;
    public static final int sushi_purple_300 = 0x7f06032e;
    public static final int sushi_purple_400 = 0x7f06032f;
    public static final int sushi_purple_500 = 0x7f060330;
    public static final int sushi_purple_600 = 0x7f060331;
    public static final int sushi_purple_700 = 0x7f060332;
    public static final int sushi_purple_800 = 0x7f060333;
    public static final int sushi_purple_900 = 0x7f060334;
    /**
     * The five rating colors take consecutive entries 0x335 through 0x339, so rating n maps to
     * 0x7f060334 + n. For example, sushi_rating_3 is 0x334 + 3 = 0x337. The selector and unchecked
     * names follow at 0x33a and 0x33b.
     */
    public static final int sushi_rating_1 = 0x7f060335;
    public static final int sushi_rating_2 = 0x7f060336;
    public static final int sushi_rating_3 = 0x7f060337;
    public static final int sushi_rating_4 = 0x7f060338;
    public static final int sushi_rating_5 = 0x7f060339;
    public static final int sushi_rating_color_selector = 0x7f06033a;
    public static final int sushi_rating_unchecked = 0x7f06033b;
    public static final int sushi_red_050 = 0x7f06033c;
    public static final int sushi_red_100 = 0x7f06033d;
    public static final int sushi_red_200 = 0x7f06033e;
    public static final int sushi_red_300 = 0x7f06033f;
    public static final int sushi_red_400 = 0x7f060340;
    public static final int sushi_red_500 = 0x7f060341;
    public static final int sushi_red_600 = 0x7f060342;
    public static final int sushi_red_700 = 0x7f060343;
    public static final int sushi_red_800 = 0x7f060344;
    public static final int sushi_red_900 = 0x7f060345;
    public static final int sushi_teal_050 = 0x7f060346;
    public static final int sushi_teal_100 = 0x7f060347;
    public static final int sushi_teal_200 = 0x7f060348;
    public static final int sushi_teal_300 = 0x7f060349;
    public static final int sushi_teal_400 = 0x7f06034a;
    public static final int sushi_teal_500 = 0x7f06034b;
    public static final int sushi_teal_600 = 0x7f06034c;
    public static final int sushi_teal_700 = 0x7f06034d;
    public static final int sushi_teal_800 = 0x7f06034e;
    public static final int sushi_teal_900 = 0x7f06034f;
    /**
     * sushi_white (0x350) falls between the teal and yellow hues because 'w' sorts after 't' and
     * before 'y'. It is not grouped with sushi_color_white at 0x2ec.
     */
    public static final int sushi_white = 0x7f060350;
    public static final int sushi_yellow_050 = 0x7f060351;
    public static final int sushi_yellow_100 = 0x7f060352;
    public static final int sushi_yellow_200 = 0x7f060353;
    public static final int sushi_yellow_300 = 0x7f060354;
    public static final int sushi_yellow_400 = 0x7f060355;
    public static final int sushi_yellow_500 = 0x7f060356;
    public static final int sushi_yellow_600 = 0x7f060357;
    public static final int sushi_yellow_700 = 0x7f060358;
    public static final int sushi_yellow_800 = 0x7f060359;
    public static final int sushi_yellow_900 = 0x7f06035a;
    public static final int sushi_zred = 0x7f06035b;
    /**
     * The switch_thumb_ names pair each state with a _dark and a _light variant, and dark always
     * sorts first. For example, disabled_material_dark is 0x35d and disabled_material_light is
     * 0x35e.
     */
    public static final int switch_color = 0x7f06035c;
    public static final int switch_thumb_disabled_material_dark = 0x7f06035d;
    public static final int switch_thumb_disabled_material_light = 0x7f06035e;
    public static final int switch_thumb_material_dark = 0x7f06035f;
    public static final int switch_thumb_material_light = 0x7f060360;
    public static final int switch_thumb_normal_material_dark = 0x7f060361;
    public static final int switch_thumb_normal_material_light = 0x7f060362;
    public static final int tag_background_transparency = 0x7f060363;
    public static final int text_shadow = 0x7f060364;
    public static final int toolbar_feedback = 0x7f060365;
    public static final int tooltip_background_dark = 0x7f060366;
    public static final int tooltip_background_light = 0x7f060367;
    public static final int transparent_overlay_background_color = 0x7f060368;
    public static final int transparent_super_grey = 0x7f060369;
    public static final int transparent_super_white = 0x7f06036a;
    public static final int treats_text = 0x7f06036b;
    public static final int tw_background = 0x7f06036c;
    public static final int twitter_blue = 0x7f06036d;
    public static final int twitter_feedback_blue = 0x7f06036e;
    /**
     * Entries 0x36f through 0x372 have no field here, so white takes 0x373 after
     * twitter_feedback_blue at 0x36e.
     */
    public static final int white = 0x7f060373;
    public static final int white_feedback_color = 0x7f060374;
    public static final int white_trans_twenty = 0x7f060375;
    /**
     * The z_bg_color_rating_ names are ordered by the spelling of the number word, not its value.
     * five (0x376), four, one, three, two (0x37a). An ID cannot be computed from the rating
     * number, so each one must be looked up by name.
     */
    public static final int z_bg_color_rating_five = 0x7f060376;
    public static final int z_bg_color_rating_four = 0x7f060377;
    public static final int z_bg_color_rating_one = 0x7f060378;
    public static final int z_bg_color_rating_three = 0x7f060379;
    public static final int z_bg_color_rating_two = 0x7f06037a;
    public static final int z_cart_loader_background = 0x7f06037b;
    public static final int z_color_background = 0x7f06037c;
    public static final int z_color_blue = 0x7f06037d;
    public static final int z_color_brown = 0x7f06037e;
    public static final int z_color_button_grey = 0x7f06037f;
    public static final int z_color_divider = 0x7f060380;
    public static final int z_color_error_red = 0x7f060381;
    public static final int z_color_gold = 0x7f060382;
    public static final int z_color_gold_type = 0x7f060383;
    public static final int z_color_green = 0x7f060384;
    public static final int z_color_green_background = 0x7f060385;
    public static final int z_color_grey = 0x7f060386;
    public static final int z_color_menu_button_message = 0x7f060387;
    public static final int z_color_primary_red = 0x7f060388;
    public static final int z_color_promo_yellow = 0x7f060389;
    public static final int z_color_purple = 0x7f06038a;
    public static final int z_color_purple_light = 0x7f06038b;
    /**
     * The z_color_rating_ entries also follow spelling. Each _half variant sits directly after its
     * whole-number name, so four is 0x38d and four_half is 0x38e, and z_color_rating_grey (0x38f)
     * lands between four_half and one.
     */
    public static final int z_color_rating_five = 0x7f06038c;
    public static final int z_color_rating_four = 0x7f06038d;
    public static final int z_color_rating_four_half = 0x7f06038e;
    public static final int z_color_rating_grey = 0x7f06038f;
    public static final int z_color_rating_one = 0x7f060390;
    public static final int z_color_rating_one_half = 0x7f060391;
    public static final int z_color_rating_three = 0x7f060392;
    public static final int z_color_rating_three_half = 0x7f060393;
    public static final int z_color_rating_two = 0x7f060394;
    public static final int z_color_rating_two_half = 0x7f060395;
    public static final int z_color_separator = 0x7f060396;
    public static final int z_color_treats_background = 0x7f060397;
    public static final int z_color_yellow = 0x7f060398;
    public static final int z_error_background = 0x7f060399;
    public static final int z_favourite_background = 0x7f06039a;
    public static final int z_gold_color = 0x7f06039b;
    public static final int z_gold_color_border = 0x7f06039c;
    public static final int z_gold_text_color = 0x7f06039d;
    public static final int z_green_font_color_feedback = 0x7f06039e;
    public static final int z_green_highlighter = 0x7f06039f;
    public static final int z_grey_light_color = 0x7f0603a0;
    public static final int z_menu_section_color = 0x7f0603a1;
    public static final int z_minimum_order_green = 0x7f0603a2;
    public static final int z_pastel_green = 0x7f0603a3;
    public static final int z_price_color = 0x7f0603a4;
    public static final int z_red = 0x7f0603a5;
    public static final int z_red_feedback = 0x7f0603a6;
    public static final int z_text_color = 0x7f0603a7;
    public static final int z_toggle_grey = 0x7f0603a8;
    public static final int z_user_snippet_border = 0x7f0603a9;
    public static final int z_white_text_selector = 0x7f0603aa;
    public static final int z_yellow_error_background = 0x7f0603ab;
    /**
     * zfloating_bar_background_color and zhl_dark_custom come after every z_ name because 'f'
     * (102) and 'h' (104) sort after '_' (95). That places zhl_dark_custom last, with the highest
     * ID in this class, 0x7f0603ad.
     */
    public static final int zfloating_bar_background_color = 0x7f0603ac;
    public static final int zhl_dark_custom = 0x7f0603ad;

}

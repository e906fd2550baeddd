/*
 * Gives each listed color name a fixed int constant. The names run in ASCII order, and the values
 * rise strictly along with them, so no two fields share a number. There are only public static
 * final int fields and no methods, so there is no control path, no mutable state and no required
 * call order. Each field is a compile-time constant, so callers can use these names in switch case
 * labels. Because every value is distinct, a switch may list any set of them without a
 * duplicate-label error.
 */
package com.zomato.commons;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance holds no state. Every field is a constant variable, so
 * Java copies its value into each class that reads it when that class is compiled. If a value here
 * is edited, callers compiled earlier keep the old number until they are recompiled too. Reading
 * one of these fields does not trigger initialization of this class, and with no static
 * initializer there would be nothing to run anyway.
 */
public final class R$color {
    /**
     * The NitroTooltip names begin with an uppercase letter, and uppercase sorts before lowercase
     * in ASCII, so these three come first. They also hold the smallest values: NitroTooltip_arrow
     * is 2131099648, the lowest number in the table. Code that needs a lower bound for these IDs
     * can take it from this field.
     */
    public static final int NitroTooltip_arrow = 2131099648;
    public static final int NitroTooltip_background = 2131099649;
    public static final int NitroTooltip_text = 2131099650;
    /**
     * The abc_ entries from here through abc_tint_switch_track form an unbroken run. The values
     * climb by exactly one from 2131099651 to 2131099675, which is 25 values for 25 fields. Only
     * inside such a run does adding one to a value give the next field's value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    /**
     * Values are not always consecutive. accent_material_light is 2131099677 and
     * androidx_core_ripple_material_light is 2131099679, a step of two. Code must therefore not
     * compute one constant from another by arithmetic; 2131099677 + 1 does not equal any field in
     * this class.
     */
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    /**
     * Another step that is not one: background_material_light is 2131099686 and
     * black_dark_gradient is 2131099690, a difference of four. Each gradient name ends in _dark_
     * or _light_, and "dark" sorts before "light", which is why each dark field has the lower
     * value of its pair.
     */
    public static final int black_dark_gradient = 2131099690;
    public static final int black_light_gradient = 2131099691;
    public static final int blue = 2131099692;
    public static final int blue_dark_gradient = 2131099693;
    public static final int blue_light_gradient = 2131099694;
    public static final int bright_foreground_disabled_material_dark = 2131099699;
    public static final int bright_foreground_disabled_material_light = 2131099700;
    public static final int bright_foreground_inverse_material_dark = 2131099701;
    public static final int bright_foreground_inverse_material_light = 2131099702;
    public static final int bright_foreground_material_dark = 2131099703;
    public static final int bright_foreground_material_light = 2131099704;
    public static final int button_material_dark = 2131099709;
    public static final int button_material_light = 2131099710;
    public static final int cardview_dark_background = 2131099711;
    public static final int cardview_light_background = 2131099712;
    public static final int cardview_shadow_end_color = 2131099713;
    public static final int cardview_shadow_start_color = 2131099714;
    public static final int cart_background = 2131099715;
    public static final int cart_button_root_color = 2131099718;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort ahead of every color_ name because 'A'
     * and 'P' (65 and 80 in ASCII) come before '_' (95). That is why colorAccent, at 2131099720,
     * is lower than color_absolute_black at 2131099723.
     */
    public static final int colorAccent = 2131099720;
    public static final int colorPrimary = 2131099721;
    public static final int colorPrimaryDark = 2131099722;
    public static final int color_absolute_black = 2131099723;
    public static final int color_accent = 2131099724;
    public static final int color_background = 2131099725;
    public static final int color_background_new = 2131099727;
    public static final int color_background_trans_ninety = 2131099728;
    public static final int color_background_with_alpha = 2131099729;
    public static final int color_black = 2131099730;
    /**
     * The trans_ suffixes are ordered as text, not by opacity: eighty, fifty, ninety, seventy,
     * ten, twenty. Their values run 2131099736 to 2131099741 in that order. Code that walks these
     * fields by rising value therefore does not get a rising or falling opacity sequence.
     */
    public static final int color_black_trans_eighty = 2131099736;
    public static final int color_black_trans_fifty = 2131099737;
    public static final int color_black_trans_ninety = 2131099738;
    public static final int color_black_trans_seventy = 2131099739;
    public static final int color_black_trans_ten = 2131099740;
    public static final int color_black_trans_twenty = 2131099741;
    public static final int color_black_with_alpha = 2131099742;
    public static final int color_button = 2131099746;
    public static final int color_button_dark = 2131099747;
    public static final int color_darkest_grey = 2131099748;
    public static final int color_disabled_grey = 2131099749;
    public static final int color_disabled_grey_fifty = 2131099750;
    public static final int color_disabled_grey_with_alpha = 2131099751;
    public static final int color_dish_discount = 2131099752;
    /**
     * The four color_edittext_ fields run error, hint, stroke, text. Their values 2131099754 to
     * 2131099757 are consecutive, but color_dish_discount just before them is 2131099752, so this
     * group cannot be reached by stepping down one from it.
     */
    public static final int color_edittext_error = 2131099754;
    public static final int color_edittext_hint = 2131099755;
    public static final int color_edittext_stroke = 2131099756;
    public static final int color_edittext_text = 2131099757;
    public static final int color_facebook = 2131099758;
    public static final int color_facebook_dark = 2131099759;
    public static final int color_gold_bar = 2131099760;
    public static final int color_google = 2131099761;
    public static final int color_google_dark = 2131099762;
    public static final int color_green = 2131099763;
    public static final int color_green_dull = 2131099764;
    public static final int color_green_feedback = 2131099765;
    /**
     * The color_iconfont_ fields are consecutive from 2131099767 to 2131099771.
     * color_green_feedback before them is 2131099765, so the step into this group is two.
     * color_iconfont_unset is its own distinct value, not zero, so it cannot serve as a "no color"
     * test against 0.
     */
    public static final int color_iconfont_foreground = 2131099767;
    public static final int color_iconfont_red = 2131099768;
    public static final int color_iconfont_rounded_background = 2131099769;
    public static final int color_iconfont_rounded_foreground = 2131099770;
    public static final int color_iconfont_unset = 2131099771;
    public static final int color_light_gold = 2131099773;
    public static final int color_light_green = 2131099774;
    public static final int color_light_grey = 2131099775;
    public static final int color_light_grey_for_tabs = 2131099776;
    public static final int color_light_grey_with_alpha = 2131099777;
    public static final int color_light_orange = 2131099778;
    public static final int color_light_red = 2131099779;
    public static final int color_light_yellow_dull = 2131099780;
    public static final int color_logo_bg = 2131099781;
    public static final int color_material_green = 2131099782;
    public static final int color_new_gold = 2131099783;
    public static final int color_orange = 2131099784;
    public static final int color_pink_separator = 2131099785;
    /**
     * color_primary (2131099786) and colorPrimary (2131099721) are two separate fields with
     * different values, and the same holds for color_primary_dark and colorPrimaryDark. An == test
     * between one pair member and the other is always false, so code must choose one name on
     * purpose and not treat them as aliases.
     */
    public static final int color_primary = 2131099786;
    public static final int color_primary_dark = 2131099787;
    public static final int color_primary_trans = 2131099788;
    /**
     * color_red here is 2131099789, while z_red further down is 2131100581 and sushi_color_red is
     * 2131100390. Similar names in different prefix families never share a value in this class, so
     * swapping one for another changes which constant a caller receives.
     */
    public static final int color_red = 2131099789;
    public static final int color_red_dark = 2131099790;
    public static final int color_section_header_divider = 2131099792;
    public static final int color_separator_background_black = 2131099793;
    public static final int color_separator_background_dark = 2131099794;
    public static final int color_separator_background_grey = 2131099795;
    public static final int color_separator_background_light = 2131099796;
    public static final int color_separator_background_light_grey = 2131099797;
    public static final int color_separator_background_section_header = 2131099798;
    public static final int color_sign_up = 2131099799;
    public static final int color_sign_up_dark = 2131099800;
    public static final int color_splash_text = 2131099801;
    public static final int color_tab_background = 2131099802;
    public static final int color_text_grey = 2131099803;
    public static final int color_text_grey_feedback = 2131099804;
    public static final int color_text_view_black = 2131099805;
    public static final int color_text_view_green = 2131099806;
    public static final int color_text_view_grey = 2131099807;
    /**
     * The color_textview_ fields from actionbartext through weekbadge are consecutive, from
     * 2131099808 to 2131099820. That is 13 values for 13 fields, in alphabetical order of their
     * suffixes rather than by text size.
     */
    public static final int color_textview_actionbartext = 2131099808;
    public static final int color_textview_bigtext = 2131099809;
    public static final int color_textview_bodytext = 2131099810;
    public static final int color_textview_buttontext = 2131099811;
    public static final int color_textview_entitytext = 2131099812;
    public static final int color_textview_herotext = 2131099813;
    public static final int color_textview_microtext = 2131099814;
    public static final int color_textview_primarytext = 2131099815;
    public static final int color_textview_subtext = 2131099816;
    public static final int color_textview_tinytext = 2131099817;
    public static final int color_textview_titletext = 2131099818;
    public static final int color_textview_underline = 2131099819;
    public static final int color_textview_weekbadge = 2131099820;
    public static final int color_transparent = 2131099821;
    public static final int color_verified_blue_color_feedback = 2131099825;
    /**
     * color_white (2131099826), white (2131100531), and sushi_color_white (2131100396) are three
     * distinct constants. The same is true of color_transparent (2131099821) against the
     * transparent_super_ fields further down. Equality checks between them are false.
     */
    public static final int color_white = 2131099826;
    public static final int color_white_alpha_fifty = 2131099827;
    public static final int color_white_shade_2 = 2131099828;
    public static final int color_white_trans_eighty = 2131099829;
    public static final int color_white_trans_forty = 2131099830;
    public static final int color_white_trans_ninety = 2131099831;
    public static final int color_white_trans_seventy = 2131099832;
    public static final int color_white_trans_ten = 2131099833;
    public static final int color_white_with_alpha = 2131099834;
    public static final int color_yellow = 2131099835;
    public static final int color_yellow_dark = 2131099836;
    public static final int color_yellow_dark_fifty = 2131099837;
    public static final int color_yellow_dull = 2131099838;
    public static final int color_zbutton_order = 2131099839;
    public static final int color_zbutton_order_disabled = 2131099840;
    public static final int color_zbutton_submit = 2131099841;
    public static final int color_zbutton_submit_disabled = 2131099842;
    public static final int color_zbutton_text = 2131099843;
    public static final int color_zomato_verified_blue = 2131099844;
    /**
     * The common_google_signin_btn_ fields are an unbroken run from 2131099858 to 2131099868,
     * eleven values for eleven fields. The dark group precedes the light group because "dark"
     * sorts before "light", and within each group the state suffixes are alphabetical: default,
     * disabled, focused, pressed.
     */
    public static final int common_google_signin_btn_text_dark = 2131099858;
    public static final int common_google_signin_btn_text_dark_default = 2131099859;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099860;
    public static final int common_google_signin_btn_text_dark_focused = 2131099861;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099862;
    public static final int common_google_signin_btn_text_light = 2131099863;
    public static final int common_google_signin_btn_text_light_default = 2131099864;
    public static final int common_google_signin_btn_text_light_disabled = 2131099865;
    public static final int common_google_signin_btn_text_light_focused = 2131099866;
    public static final int common_google_signin_btn_text_light_pressed = 2131099867;
    public static final int common_google_signin_btn_tint = 2131099868;
    public static final int crytsal_new_yellow = 2131099869;
    public static final int customization_available = 2131099870;
    /**
     * The dateRangePicker names use camelCase, and case affects the sort. All dateRangePicker
     * fields come before dateTimeRangePicker fields because 'R' (82) is less than 'T' (84) in
     * ASCII. That gives 2131099880 for dateRangePickerTodayCircle and 2131099881 for
     * dateTimeRangePickerRangeTextColorInactive.
     */
    public static final int dateRangePickerBg = 2131099872;
    public static final int dateRangePickerCellBg = 2131099873;
    public static final int dateRangePickerDivider = 2131099874;
    public static final int dateRangePickerRangeFirstLast = 2131099875;
    public static final int dateRangePickerSelectedDayBg = 2131099876;
    public static final int dateRangePickerSelectedDayBgDark = 2131099877;
    public static final int dateRangePickerSelectedDayUnavailableBg = 2131099878;
    public static final int dateRangePickerStateDefault = 2131099879;
    public static final int dateRangePickerTodayCircle = 2131099880;
    public static final int dateTimeRangePickerRangeTextColorInactive = 2131099881;
    public static final int dateTimeRangePickerRangeTextColorNonSelectable = 2131099882;
    public static final int default_placeholder_color = 2131099883;
    public static final int delivery_close = 2131099889;
    public static final int design_bottom_navigation_shadow_color = 2131099890;
    public static final int design_default_color_primary = 2131099891;
    public static final int design_default_color_primary_dark = 2131099892;
    public static final int design_error = 2131099893;
    /**
     * The design_fab_ shadow and stroke fields are consecutive, from 2131099894 to 2131099900.
     * Within the shadow trio the order is end, mid, start, which is alphabetical, not the order in
     * which a gradient would draw them.
     */
    public static final int design_fab_shadow_end_color = 2131099894;
    public static final int design_fab_shadow_mid_color = 2131099895;
    public static final int design_fab_shadow_start_color = 2131099896;
    public static final int design_fab_stroke_end_inner_color = 2131099897;
    public static final int design_fab_stroke_end_outer_color = 2131099898;
    public static final int design_fab_stroke_top_inner_color = 2131099899;
    public static final int design_fab_stroke_top_outer_color = 2131099900;
    public static final int design_snackbar_background_color = 2131099901;
    /**
     * The dim_foreground_ fields come in dark and light pairs, from 2131099903 to 2131099906.
     * error_color_material_dark right after starts at 2131099908, a step of two, which is one more
     * case where the next name is not the previous value plus one.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099903;
    public static final int dim_foreground_disabled_material_light = 2131099904;
    public static final int dim_foreground_material_dark = 2131099905;
    public static final int dim_foreground_material_light = 2131099906;
    public static final int error_color_material_dark = 2131099908;
    public static final int error_color_material_light = 2131099909;
    public static final int exo_edit_mode_background_color = 2131099910;
    public static final int exo_error_message_background_color = 2131099911;
    public static final int fab_photo_background_color = 2131099913;
    public static final int fb_background = 2131099914;
    public static final int fb_background_pressed = 2131099915;
    public static final int foodie_level_background_color = 2131099916;
    public static final int foreground_material_dark = 2131099917;
    public static final int foreground_material_light = 2131099918;
    public static final int gold_dark_gradient = 2131099920;
    public static final int gold_light_gradient = 2131099922;
    public static final int google_background = 2131099924;
    public static final int google_background_pressed = 2131099925;
    /**
     * gray (2131099926) sorts between google_background_pressed and green_dark_gradient by plain
     * text order. It is not tied to any of the grey-named fields; for example color_light_grey is
     * 2131099775 and sushi_color_grey is 2131100382.
     */
    public static final int gray = 2131099926;
    public static final int green_dark_gradient = 2131099928;
    public static final int green_highlighter_feedback = 2131099929;
    public static final int green_light_gradient = 2131099930;
    public static final int grey_nitro_feedback = 2131099931;
    public static final int highlighted_text_material_dark = 2131099933;
    public static final int highlighted_text_material_light = 2131099934;
    public static final int hygiene_snip_text_color = 2131099936;
    public static final int loyalty_points_color = 2131099945;
    public static final int mask_color = 2131099948;
    public static final int material_blue_active = 2131099949;
    public static final int material_blue_grey_800 = 2131099950;
    public static final int material_blue_grey_900 = 2131099951;
    public static final int material_blue_grey_950 = 2131099952;
    public static final int material_deep_teal_200 = 2131099953;
    public static final int material_deep_teal_500 = 2131099954;
    public static final int material_grey_100 = 2131099955;
    public static final int material_grey_300 = 2131099956;
    /**
     * Number suffixes sort as text: material_grey_50 comes after material_grey_300 and before
     * material_grey_600. Its value, 2131099957, sits between 2131099956 and 2131099958
     * accordingly. So a larger suffix does not mean a larger constant, and code must not rely on
     * shade numbers to order these IDs.
     */
    public static final int material_grey_50 = 2131099957;
    public static final int material_grey_600 = 2131099958;
    public static final int material_grey_800 = 2131099959;
    public static final int material_grey_850 = 2131099960;
    public static final int material_grey_900 = 2131099961;
    public static final int menu_combos_tab_color = 2131099964;
    public static final int menu_dish_rating_color_end = 2131099965;
    public static final int menu_dish_rating_color_flat = 2131099966;
    public static final int menu_dish_rating_color_grey = 2131099967;
    public static final int menu_dish_rating_color_start = 2131099968;
    /**
     * The mtrl_ fields are mostly consecutive. The step from mtrl_bottom_nav_item_tint
     * (2131099970) to mtrl_btn_bg_color_selector (2131099972) is two, and from there the run
     * climbs by one up to mtrl_textinput_hovered_box_stroke_color at 2131099994.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099969;
    public static final int mtrl_bottom_nav_item_tint = 2131099970;
    public static final int mtrl_btn_bg_color_selector = 2131099972;
    public static final int mtrl_btn_ripple_color = 2131099973;
    public static final int mtrl_btn_stroke_color_selector = 2131099974;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099975;
    public static final int mtrl_btn_text_color_disabled = 2131099976;
    public static final int mtrl_btn_text_color_selector = 2131099977;
    public static final int mtrl_btn_transparent_bg_color = 2131099978;
    public static final int mtrl_chip_background_color = 2131099979;
    public static final int mtrl_chip_close_icon_tint = 2131099980;
    public static final int mtrl_chip_ripple_color = 2131099981;
    public static final int mtrl_chip_text_color = 2131099982;
    public static final int mtrl_fab_ripple_color = 2131099983;
    public static final int mtrl_scrim_color = 2131099984;
    public static final int mtrl_tabs_colored_ripple_color = 2131099985;
    public static final int mtrl_tabs_icon_color_selector = 2131099986;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099987;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099988;
    public static final int mtrl_tabs_ripple_color = 2131099989;
    public static final int mtrl_text_btn_text_color_selector = 2131099990;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099991;
    public static final int mtrl_textinput_disabled_color = 2131099992;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099993;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099994;
    public static final int new_dotted_separator = 2131099995;
    public static final int new_z_pink_separator = 2131099996;
    public static final int new_z_separator = 2131099997;
    public static final int notification_action_color_filter = 2131099998;
    public static final int notification_icon_bg_color = 2131099999;
    public static final int notification_material_background_media_default_color = 2131100000;
    public static final int payment_background = 2131100002;
    /**
     * payment_background is 2131100002 and photo_feedback_ripple is 2131100151, a jump of 149
     * between neighbouring fields. It shows that the distance between two adjacent names says
     * nothing about how many values lie between them.
     */
    public static final int photo_feedback_ripple = 2131100151;
    public static final int photo_pressed_color = 2131100152;
    public static final int piggy_background_color = 2131100153;
    public static final int piggy_dark_pink = 2131100154;
    public static final int piggy_light_pink = 2131100155;
    public static final int primary_dark_material_dark = 2131100159;
    public static final int primary_dark_material_light = 2131100160;
    public static final int primary_material_dark = 2131100161;
    public static final int primary_material_light = 2131100162;
    public static final int primary_text_default_material_dark = 2131100163;
    public static final int primary_text_default_material_light = 2131100164;
    public static final int primary_text_disabled_material_dark = 2131100165;
    public static final int primary_text_disabled_material_light = 2131100166;
    public static final int purple_dark_gradient = 2131100167;
    /**
     * red_dark_gradient (2131100178) and red_light_gradient (2131100180) are split by
     * red_end_gradient (2131100179), since "end" sorts between "dark" and "light".
     * red_start_gradient then follows red_product_color. The start and end pair are not next to
     * each other in value.
     */
    public static final int red_dark_gradient = 2131100178;
    public static final int red_end_gradient = 2131100179;
    public static final int red_light_gradient = 2131100180;
    public static final int red_product_color = 2131100181;
    public static final int red_start_gradient = 2131100182;
    public static final int result_heading_color = 2131100302;
    public static final int review_type_post_color = 2131100303;
    public static final int ripple_material_dark = 2131100306;
    public static final int ripple_material_light = 2131100307;
    public static final int runnr_orange = 2131100308;
    public static final int search_blue = 2131100312;
    public static final int secondary_text_default_material_dark = 2131100313;
    public static final int secondary_text_default_material_light = 2131100314;
    public static final int secondary_text_disabled_material_dark = 2131100315;
    public static final int secondary_text_disabled_material_light = 2131100316;
    public static final int smart_card_background = 2131100320;
    public static final int splash_red_bottom = 2131100321;
    public static final int splash_red_top = 2131100322;
    public static final int status_bar_color = 2131100323;
    public static final int strike_off_color_cart = 2131100325;
    /**
     * sushi_absolute_black is 2131100326, and the next field, sushi_color_bg_grey_2, is
     * 2131100363, a step of 37. From there the sushi_color_ fields rise by one each, up to
     * sushi_color_yellow at 2131100397.
     */
    public static final int sushi_absolute_black = 2131100326;
    public static final int sushi_color_bg_grey_2 = 2131100363;
    public static final int sushi_color_bg_grey_3 = 2131100364;
    public static final int sushi_color_black = 2131100365;
    public static final int sushi_color_blue = 2131100366;
    public static final int sushi_color_cart_gradient = 2131100367;
    public static final int sushi_color_dark_green = 2131100368;
    public static final int sushi_color_dark_grey = 2131100369;
    public static final int sushi_color_dark_grey_trans_5 = 2131100370;
    public static final int sushi_color_dark_red = 2131100371;
    public static final int sushi_color_dark_violet = 2131100372;
    public static final int sushi_color_disabled = 2131100373;
    /**
     * sushi_color_disabled (2131100373) comes directly before sushi_color_disabled2 (2131100374)
     * because a string sorts before any longer string that starts with it. The same rule places
     * sushi_color_green before sushi_color_green_trans_15 and sushi_color_green_trans_70.
     */
    public static final int sushi_color_disabled2 = 2131100374;
    public static final int sushi_color_dodgy_grey = 2131100375;
    public static final int sushi_color_dusty_grey = 2131100376;
    public static final int sushi_color_exclusive_yellow = 2131100377;
    public static final int sushi_color_gold = 2131100378;
    public static final int sushi_color_green = 2131100379;
    public static final int sushi_color_green_trans_15 = 2131100380;
    public static final int sushi_color_green_trans_70 = 2131100381;
    public static final int sushi_color_grey = 2131100382;
    public static final int sushi_color_highlight_blue = 2131100383;
    public static final int sushi_color_home_grid = 2131100384;
    public static final int sushi_color_light_green = 2131100385;
    public static final int sushi_color_light_red = 2131100386;
    public static final int sushi_color_light_violet = 2131100387;
    public static final int sushi_color_peach = 2131100388;
    public static final int sushi_color_pink = 2131100389;
    public static final int sushi_color_red = 2131100390;
    public static final int sushi_color_shade_grey = 2131100391;
    public static final int sushi_color_teal_green = 2131100392;
    public static final int sushi_color_teal_green_with_alpha = 2131100393;
    public static final int sushi_color_temp_grey = 2131100394;
    public static final int sushi_color_violet = 2131100395;
    public static final int sushi_color_white = 2131100396;
    public static final int sushi_color_yellow = 2131100397;
    /**
     * switch_color is 2131100508, a step of 111 above sushi_color_yellow. It is followed by six
     * switch_thumb_ fields in dark and light pairs, from 2131100509 to 2131100514; within each
     * state the dark field is one lower than the light one.
     */
    public static final int switch_color = 2131100508;
    public static final int switch_thumb_disabled_material_dark = 2131100509;
    public static final int switch_thumb_disabled_material_light = 2131100510;
    public static final int switch_thumb_material_dark = 2131100511;
    public static final int switch_thumb_material_light = 2131100512;
    public static final int switch_thumb_normal_material_dark = 2131100513;
    public static final int switch_thumb_normal_material_light = 2131100514;
    public static final int text_shadow = 2131100516;
    public static final int toolbar_feedback = 2131100517;
    public static final int tooltip_background_dark = 2131100518;
    public static final int tooltip_background_light = 2131100519;
    public static final int transparent_super_grey = 2131100521;
    public static final int transparent_super_white = 2131100522;
    public static final int treats_text = 2131100523;
    public static final int tw_background = 2131100524;
    public static final int twitter_blue = 2131100525;
    public static final int twitter_feedback_blue = 2131100526;
    public static final int white = 2131100531;
    public static final int white_feedback_color = 2131100532;
    public static final int white_trans_twenty = 2131100533;
    /**
     * The z_bg_color_rating_ suffixes run five, four, one, three, two, from 2131100534 to
     * 2131100538. That is alphabetical order, so the values do not follow the ratings they name;
     * mapping a rating to a field needs an explicit lookup, not an offset from
     * z_bg_color_rating_one.
     */
    public static final int z_bg_color_rating_five = 2131100534;
    public static final int z_bg_color_rating_four = 2131100535;
    public static final int z_bg_color_rating_one = 2131100536;
    public static final int z_bg_color_rating_three = 2131100537;
    public static final int z_bg_color_rating_two = 2131100538;
    public static final int z_cart_loader_background = 2131100539;
    public static final int z_color_blue = 2131100541;
    public static final int z_color_brown = 2131100542;
    public static final int z_color_button_grey = 2131100543;
    public static final int z_color_divider = 2131100544;
    public static final int z_color_error_red = 2131100545;
    public static final int z_color_gold = 2131100546;
    public static final int z_color_gold_type = 2131100547;
    public static final int z_color_green = 2131100548;
    public static final int z_color_green_background = 2131100549;
    public static final int z_color_grey = 2131100550;
    public static final int z_color_menu_button_message = 2131100551;
    public static final int z_color_primary_red = 2131100552;
    public static final int z_color_promo_yellow = 2131100553;
    public static final int z_color_purple = 2131100554;
    public static final int z_color_purple_light = 2131100555;
    /**
     * In the z_color_rating_ run, each _half field sits one above its whole-number partner:
     * z_color_rating_four is 2131100557 and z_color_rating_four_half is 2131100558.
     * z_color_rating_grey (2131100559) falls between four_half and one by text order, which breaks
     * any pattern built on rating numbers.
     */
    public static final int z_color_rating_five = 2131100556;
    public static final int z_color_rating_four = 2131100557;
    public static final int z_color_rating_four_half = 2131100558;
    public static final int z_color_rating_grey = 2131100559;
    public static final int z_color_rating_one = 2131100560;
    public static final int z_color_rating_one_half = 2131100561;
    public static final int z_color_rating_three = 2131100562;
    public static final int z_color_rating_three_half = 2131100563;
    public static final int z_color_rating_two = 2131100564;
    public static final int z_color_rating_two_half = 2131100565;
    public static final int z_color_separator = 2131100566;
    public static final int z_color_treats_background = 2131100567;
    public static final int z_color_yellow = 2131100568;
    public static final int z_error_background = 2131100569;
    public static final int z_favourite_background = 2131100570;
    public static final int z_gold_color = 2131100571;
    public static final int z_gold_color_border = 2131100572;
    public static final int z_gold_text_color = 2131100573;
    /**
     * z_green_highlighter (2131100575) is a separate constant from green_highlighter_feedback
     * (2131099929). In the same way z_gold_color, z_color_gold and sushi_color_gold are three
     * different values, and none of them is interchangeable with another.
     */
    public static final int z_green_highlighter = 2131100575;
    public static final int z_menu_section_color = 2131100577;
    public static final int z_minimum_order_green = 2131100578;
    public static final int z_pastel_green = 2131100579;
    public static final int z_price_color = 2131100580;
    public static final int z_red = 2131100581;
    public static final int z_text_color = 2131100583;
    public static final int z_toggle_grey = 2131100584;
    public static final int z_user_snippet_border = 2131100585;
    public static final int z_yellow_error_background = 2131100587;
    public static final int zfloating_bar_background_color = 2131100588;
    /**
     * This is the last and highest constant: zhl_dark_custom, 2131100589, is 941 above the first
     * field. Every value in the class lies between 2131099648 and 2131100589. That range is
     * positive and well below Integer.MAX_VALUE (2147483647), so adding or subtracting small
     * offsets cannot overflow an int.
     */
    public static final int zhl_dark_custom = 2131100589;
}

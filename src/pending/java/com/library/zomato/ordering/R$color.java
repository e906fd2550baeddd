/*
 * Declares one int constant per named color, so Java code can refer to a color by name and pass
 * the matching ID to whatever lookup resolves it. The class has no methods and no mutable state;
 * it is a flat table of 908 static final fields. Reading a field never runs code. Each value is
 * fixed when this class is compiled. Going down the list, the names are in sorted text order and
 * the values rise with them, mostly by one. The sequence skips 34 values spread over 11 places, so
 * the IDs are unique within the class but not gap-free.
 */
package com.library.zomato.ordering;

/**
 * The class is final and every member is static, so callers read fields as R$color.name and never
 * need an instance. Each field is a public static final int set to a literal, which makes it a
 * compile-time constant. javac copies the number into each class that reads it. If a value here
 * changes, every class that uses it must be recompiled, or it will keep the old number. The same
 * property lets these names serve as case labels in a switch.
 */
public final class R$color {
    /**
     * The list starts at 2131099648, the lowest value in the class. Names beginning with an
     * uppercase letter sort before lowercase ones, which is why this entry comes ahead of
     * abc_background_cache_hint_selector_material_dark at 2131099651.
     */
    public static final int NitroTooltip_arrow = 2131099648;
    public static final int NitroTooltip_background = 2131099649;
    public static final int NitroTooltip_text = 2131099650;
    /**
     * Most names here come in _dark and _light pairs with adjacent IDs, such as 2131099651 and
     * 2131099652 for this pair. The two IDs differ, so code that switches theme must pick the
     * matching field; it cannot add or subtract an offset from one to get the other.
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
    public static final int aero_bar_background = 2131099678;
    /**
     * The IDs from 2131099648 up to this pair run without a break, one per field, 33 fields in
     * all.
     */
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    /**
     * The first gap falls here. The previous field holds 2131099680 and this one holds 2131099683,
     * so 2131099681 and 2131099682 belong to no field in this class. Code must not derive a
     * neighbor's ID by adding 1 to this one.
     */
    public static final int background_floating_material_dark = 2131099683;
    public static final int background_floating_material_light = 2131099684;
    public static final int background_material_dark = 2131099685;
    public static final int background_material_light = 2131099686;
    public static final int bank_transfer_progress_blue = 2131099687;
    public static final int bank_transfer_progress_grey = 2131099688;
    /**
     * Another skip: bank_transfer_progress_grey is 2131099688 and this field is 2131099690,
     * leaving 2131099689 unassigned here.
     */
    public static final int black_dark_gradient = 2131099690;
    public static final int black_light_gradient = 2131099691;
    public static final int blue = 2131099692;
    public static final int blue_dark_gradient = 2131099693;
    public static final int blue_light_gradient = 2131099694;
    public static final int blur_view_background = 2131099695;
    public static final int bogo_featured_color = 2131099696;
    /**
     * Two values, 2131099697 and 2131099698, are skipped between bogo_featured_color at 2131099696
     * and this field at 2131099699.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099699;
    public static final int bright_foreground_disabled_material_light = 2131099700;
    public static final int bright_foreground_inverse_material_dark = 2131099701;
    public static final int bright_foreground_inverse_material_light = 2131099702;
    public static final int bright_foreground_material_dark = 2131099703;
    public static final int bright_foreground_material_light = 2131099704;
    public static final int browser_actions_bg_grey = 2131099705;
    public static final int browser_actions_divider_color = 2131099706;
    public static final int browser_actions_text_color = 2131099707;
    public static final int browser_actions_title_color = 2131099708;
    public static final int button_material_dark = 2131099709;
    public static final int button_material_light = 2131099710;
    public static final int cardview_dark_background = 2131099711;
    public static final int cardview_light_background = 2131099712;
    public static final int cardview_shadow_end_color = 2131099713;
    public static final int cardview_shadow_start_color = 2131099714;
    public static final int cart_background = 2131099715;
    public static final int cart_bill_background = 2131099716;
    public static final int cart_bottom_sheet_background = 2131099717;
    public static final int cart_button_root_color = 2131099718;
    public static final int catalyst_redbox_background = 2131099719;
    /**
     * Sorting by raw characters puts colorAccent, colorPrimary and colorPrimaryDark (2131099720 to
     * 2131099722) ahead of color_absolute_black at 2131099723, because an uppercase letter sorts
     * before the underscore.
     */
    public static final int colorAccent = 2131099720;
    public static final int colorPrimary = 2131099721;
    public static final int colorPrimaryDark = 2131099722;
    /**
     * The color_ group runs from here to color_zomato_verified_blue at 2131099844. Many names
     * differ only by an alpha, trans or dark suffix, and each one has its own ID, so swapping
     * between them means switching fields, not adjusting a number.
     */
    public static final int color_absolute_black = 2131099723;
    public static final int color_accent = 2131099724;
    public static final int color_background = 2131099725;
    public static final int color_background_green_with_alpha = 2131099726;
    public static final int color_background_new = 2131099727;
    public static final int color_background_trans_ninety = 2131099728;
    public static final int color_background_with_alpha = 2131099729;
    public static final int color_black = 2131099730;
    /**
     * The names in this group use two spellings, alpha and trans, with separate IDs. For example,
     * color_black_alpha_fifty is 2131099732 and color_black_trans_fifty is 2131099737. The names
     * alone do not show whether the two spellings resolve to the same color, so they should not be
     * treated as aliases.
     */
    public static final int color_black_alpha_eighty = 2131099731;
    public static final int color_black_alpha_fifty = 2131099732;
    public static final int color_black_alpha_forty_four = 2131099733;
    public static final int color_black_alpha_sixty = 2131099734;
    public static final int color_black_alpha_twenty_five = 2131099735;
    public static final int color_black_trans_eighty = 2131099736;
    public static final int color_black_trans_fifty = 2131099737;
    public static final int color_black_trans_ninety = 2131099738;
    public static final int color_black_trans_seventy = 2131099739;
    public static final int color_black_trans_ten = 2131099740;
    public static final int color_black_trans_twenty = 2131099741;
    public static final int color_black_with_alpha = 2131099742;
    /**
     * Here 2131099743 and 2131099744 are skipped: color_black_with_alpha holds 2131099742 and this
     * field holds 2131099745.
     */
    public static final int color_bottom_scrim = 2131099745;
    public static final int color_button = 2131099746;
    public static final int color_button_dark = 2131099747;
    public static final int color_darkest_grey = 2131099748;
    public static final int color_disabled_grey = 2131099749;
    public static final int color_disabled_grey_fifty = 2131099750;
    public static final int color_disabled_grey_with_alpha = 2131099751;
    public static final int color_dish_discount = 2131099752;
    /**
     * The ID 2131099753 is unused between color_dish_discount at 2131099752 and this field at
     * 2131099754.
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
    public static final int color_grey_hundred_trans_nighty_eight = 2131099766;
    public static final int color_iconfont_foreground = 2131099767;
    public static final int color_iconfont_red = 2131099768;
    public static final int color_iconfont_rounded_background = 2131099769;
    public static final int color_iconfont_rounded_foreground = 2131099770;
    public static final int color_iconfont_unset = 2131099771;
    public static final int color_light_banner = 2131099772;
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
     * This field and colorPrimary (2131099721) have similar names but different IDs. Both also
     * differ from primary at 2131100157 and renamedcolor_primary at 2131100213, so a caller must
     * pick the exact field it needs.
     */
    public static final int color_primary = 2131099786;
    public static final int color_primary_dark = 2131099787;
    public static final int color_primary_trans = 2131099788;
    public static final int color_red = 2131099789;
    public static final int color_red_dark = 2131099790;
    public static final int color_rejected_order_rating = 2131099791;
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
    public static final int color_treats_item_card_background = 2131099822;
    public static final int color_treats_membership_card_background = 2131099823;
    public static final int color_treats_text = 2131099824;
    public static final int color_verified_blue_color_feedback = 2131099825;
    /**
     * color_white at 2131099826 is one of several white-named fields. Others include white at
     * 2131100531, sushi_white at 2131100496, payments_white at 2131100139 and renamedcolor_white
     * at 2131100232. Each has a distinct value, so comparing a stored ID against only one of them
     * will not match the others.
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
    public static final int com_facebook_blue = 2131099845;
    /**
     * The largest gap in the class sits here. com_facebook_blue holds 2131099845 and this field
     * holds 2131099858, so the 12 values from 2131099846 through 2131099857 are assigned to no
     * field in this class.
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
    public static final int dark_blue = 2131099871;
    /**
     * Mixed-case names such as dateRangePickerBg sort after dark_blue because comparison is by
     * character: "dar" comes before "dat". Within the group, dateRangePicker* (2131099872 to
     * 2131099880) precedes dateTimeRangePicker* because R sorts before T.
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
    public static final int default_shimmer_child_textview_color = 2131099884;
    public static final int default_shimmer_child_view_color = 2131099885;
    /**
     * The _force_dark variants have their own IDs, one above the base name:
     * default_shimmer_child_view_color is 2131099885 and its force_dark form is 2131099886. The
     * same pattern holds for default_shimmer_color at 2131099887 and 2131099888.
     */
    public static final int default_shimmer_child_view_color_force_dark = 2131099886;
    public static final int default_shimmer_color = 2131099887;
    public static final int default_shimmer_color_force_dark = 2131099888;
    public static final int delivery_close = 2131099889;
    public static final int design_bottom_navigation_shadow_color = 2131099890;
    public static final int design_default_color_primary = 2131099891;
    public static final int design_default_color_primary_dark = 2131099892;
    public static final int design_error = 2131099893;
    public static final int design_fab_shadow_end_color = 2131099894;
    public static final int design_fab_shadow_mid_color = 2131099895;
    public static final int design_fab_shadow_start_color = 2131099896;
    public static final int design_fab_stroke_end_inner_color = 2131099897;
    public static final int design_fab_stroke_end_outer_color = 2131099898;
    public static final int design_fab_stroke_top_inner_color = 2131099899;
    public static final int design_fab_stroke_top_outer_color = 2131099900;
    public static final int design_snackbar_background_color = 2131099901;
    public static final int design_tint_password_toggle = 2131099902;
    public static final int dim_foreground_disabled_material_dark = 2131099903;
    public static final int dim_foreground_disabled_material_light = 2131099904;
    public static final int dim_foreground_material_dark = 2131099905;
    public static final int dim_foreground_material_light = 2131099906;
    public static final int donation_button_bg = 2131099907;
    public static final int error_color_material_dark = 2131099908;
    public static final int error_color_material_light = 2131099909;
    public static final int exo_edit_mode_background_color = 2131099910;
    public static final int exo_error_message_background_color = 2131099911;
    public static final int extra_dark_black = 2131099912;
    public static final int fab_photo_background_color = 2131099913;
    public static final int fb_background = 2131099914;
    public static final int fb_background_pressed = 2131099915;
    public static final int foodie_level_background_color = 2131099916;
    public static final int foreground_material_dark = 2131099917;
    public static final int foreground_material_light = 2131099918;
    public static final int gold_dark = 2131099919;
    public static final int gold_dark_gradient = 2131099920;
    public static final int gold_light = 2131099921;
    public static final int gold_light_gradient = 2131099922;
    public static final int gold_medium = 2131099923;
    public static final int google_background = 2131099924;
    public static final int google_background_pressed = 2131099925;
    public static final int gray = 2131099926;
    public static final int green_call = 2131099927;
    public static final int green_dark_gradient = 2131099928;
    public static final int green_highlighter_feedback = 2131099929;
    public static final int green_light_gradient = 2131099930;
    public static final int grey_nitro_feedback = 2131099931;
    /**
     * A single value, 2131099932, is skipped between grey_nitro_feedback at 2131099931 and this
     * field at 2131099933.
     */
    public static final int highlighted_text_material_dark = 2131099933;
    public static final int highlighted_text_material_light = 2131099934;
    public static final int home_showcase_background = 2131099935;
    public static final int hygiene_snip_text_color = 2131099936;
    /**
     * Seven values are skipped here. hygiene_snip_text_color is 2131099936 and this field is
     * 2131099944, leaving 2131099937 through 2131099943 unassigned in this class.
     */
    public static final int login_background_color = 2131099944;
    public static final int loyalty_points_color = 2131099945;
    public static final int map_gps_color = 2131099946;
    public static final int map_pin_color = 2131099947;
    public static final int mask_color = 2131099948;
    public static final int material_blue_active = 2131099949;
    /**
     * The numeric suffixes in this block are part of the name text, and the IDs follow text order,
     * not number order. material_grey_50 is 2131099957, placed after material_grey_300 at
     * 2131099956 because "5" sorts after "3". A higher suffix therefore does not mean a higher ID.
     */
    public static final int material_blue_grey_800 = 2131099950;
    public static final int material_blue_grey_900 = 2131099951;
    public static final int material_blue_grey_950 = 2131099952;
    public static final int material_deep_teal_200 = 2131099953;
    public static final int material_deep_teal_500 = 2131099954;
    public static final int material_grey_100 = 2131099955;
    public static final int material_grey_300 = 2131099956;
    public static final int material_grey_50 = 2131099957;
    public static final int material_grey_600 = 2131099958;
    public static final int material_grey_800 = 2131099959;
    public static final int material_grey_850 = 2131099960;
    public static final int material_grey_900 = 2131099961;
    public static final int menu_bg_color = 2131099962;
    public static final int menu_button_message_bg = 2131099963;
    public static final int menu_combos_tab_color = 2131099964;
    public static final int menu_dish_rating_color_end = 2131099965;
    public static final int menu_dish_rating_color_flat = 2131099966;
    public static final int menu_dish_rating_color_grey = 2131099967;
    public static final int menu_dish_rating_color_start = 2131099968;
    /**
     * The mtrl_ group spans 2131099969 to 2131099994 without breaks. The selector, ripple, tint
     * and disabled names sit beside one another only because of sorting, not because the IDs are
     * linked in any other way.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099969;
    public static final int mtrl_bottom_nav_item_tint = 2131099970;
    public static final int mtrl_btn_bg_color_disabled = 2131099971;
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
    public static final int overlay_auto_suggest_res = 2131100001;
    public static final int payment_background = 2131100002;
    public static final int payments_black = 2131100003;
    /**
     * Each payments color family has ten steps, 050 through 900, and each step is one above the
     * last; payments_blue_050 is 2131100004 and payments_blue_900 is 2131100013. The leading zero
     * in 050 makes it sort first. The families are separated by other names, such as
     * payments_button_* before cider, so the step between families is not a fixed ten.
     */
    public static final int payments_blue_050 = 2131100004;
    public static final int payments_blue_100 = 2131100005;
    public static final int payments_blue_200 = 2131100006;
    public static final int payments_blue_300 = 2131100007;
    public static final int payments_blue_400 = 2131100008;
    public static final int payments_blue_500 = 2131100009;
    public static final int payments_blue_600 = 2131100010;
    public static final int payments_blue_700 = 2131100011;
    public static final int payments_blue_800 = 2131100012;
    public static final int payments_blue_900 = 2131100013;
    public static final int payments_brown_050 = 2131100014;
    public static final int payments_brown_100 = 2131100015;
    public static final int payments_brown_200 = 2131100016;
    public static final int payments_brown_300 = 2131100017;
    public static final int payments_brown_400 = 2131100018;
    public static final int payments_brown_500 = 2131100019;
    public static final int payments_brown_600 = 2131100020;
    public static final int payments_brown_700 = 2131100021;
    public static final int payments_brown_800 = 2131100022;
    public static final int payments_brown_900 = 2131100023;
    public static final int payments_button_bg_color_disabled = 2131100024;
    public static final int payments_button_text_color_disabled = 2131100025;
    public static final int payments_cider_050 = 2131100026;
    public static final int payments_cider_100 = 2131100027;
    public static final int payments_cider_200 = 2131100028;
    public static final int payments_cider_300 = 2131100029;
    public static final int payments_cider_400 = 2131100030;
    public static final int payments_cider_500 = 2131100031;
    public static final int payments_cider_600 = 2131100032;
    public static final int payments_cider_700 = 2131100033;
    public static final int payments_cider_800 = 2131100034;
    public static final int payments_cider_900 = 2131100035;
    public static final int payments_completely_black = 2131100036;
    public static final int payments_default_shimmer_child_textview_color = 2131100037;
    public static final int payments_default_shimmer_child_view_color = 2131100038;
    public static final int payments_default_shimmer_child_view_color_force_dark = 2131100039;
    public static final int payments_default_shimmer_color = 2131100040;
    public static final int payments_default_shimmer_color_force_dark = 2131100041;
    public static final int payments_green_050 = 2131100042;
    public static final int payments_green_100 = 2131100043;
    public static final int payments_green_200 = 2131100044;
    public static final int payments_green_300 = 2131100045;
    public static final int payments_green_400 = 2131100046;
    public static final int payments_green_500 = 2131100047;
    public static final int payments_green_600 = 2131100048;
    public static final int payments_green_700 = 2131100049;
    public static final int payments_green_800 = 2131100050;
    public static final int payments_green_900 = 2131100051;
    public static final int payments_grey_050 = 2131100052;
    public static final int payments_grey_100 = 2131100053;
    public static final int payments_grey_200 = 2131100054;
    public static final int payments_grey_300 = 2131100055;
    public static final int payments_grey_400 = 2131100056;
    public static final int payments_grey_500 = 2131100057;
    public static final int payments_grey_600 = 2131100058;
    public static final int payments_grey_700 = 2131100059;
    public static final int payments_grey_800 = 2131100060;
    public static final int payments_grey_900 = 2131100061;
    public static final int payments_indigo_050 = 2131100062;
    public static final int payments_indigo_100 = 2131100063;
    public static final int payments_indigo_200 = 2131100064;
    public static final int payments_indigo_300 = 2131100065;
    public static final int payments_indigo_400 = 2131100066;
    public static final int payments_indigo_500 = 2131100067;
    public static final int payments_indigo_600 = 2131100068;
    public static final int payments_indigo_700 = 2131100069;
    public static final int payments_indigo_800 = 2131100070;
    public static final int payments_indigo_900 = 2131100071;
    public static final int payments_lime_050 = 2131100072;
    public static final int payments_lime_100 = 2131100073;
    public static final int payments_lime_200 = 2131100074;
    public static final int payments_lime_300 = 2131100075;
    public static final int payments_lime_400 = 2131100076;
    public static final int payments_lime_500 = 2131100077;
    public static final int payments_lime_600 = 2131100078;
    public static final int payments_lime_700 = 2131100079;
    public static final int payments_lime_800 = 2131100080;
    public static final int payments_lime_900 = 2131100081;
    public static final int payments_orange_050 = 2131100082;
    public static final int payments_orange_100 = 2131100083;
    public static final int payments_orange_200 = 2131100084;
    public static final int payments_orange_300 = 2131100085;
    public static final int payments_orange_400 = 2131100086;
    public static final int payments_orange_500 = 2131100087;
    public static final int payments_orange_600 = 2131100088;
    public static final int payments_orange_700 = 2131100089;
    public static final int payments_orange_800 = 2131100090;
    public static final int payments_orange_900 = 2131100091;
    public static final int payments_pink_050 = 2131100092;
    public static final int payments_pink_100 = 2131100093;
    public static final int payments_pink_200 = 2131100094;
    public static final int payments_pink_300 = 2131100095;
    public static final int payments_pink_400 = 2131100096;
    public static final int payments_pink_500 = 2131100097;
    public static final int payments_pink_600 = 2131100098;
    public static final int payments_pink_700 = 2131100099;
    public static final int payments_pink_800 = 2131100100;
    public static final int payments_pink_900 = 2131100101;
    public static final int payments_purple_050 = 2131100102;
    public static final int payments_purple_100 = 2131100103;
    public static final int payments_purple_200 = 2131100104;
    public static final int payments_purple_300 = 2131100105;
    public static final int payments_purple_400 = 2131100106;
    public static final int payments_purple_500 = 2131100107;
    public static final int payments_purple_600 = 2131100108;
    public static final int payments_purple_700 = 2131100109;
    public static final int payments_purple_800 = 2131100110;
    public static final int payments_purple_900 = 2131100111;
    /**
     * These five rating fields take consecutive IDs, 2131100112 for 1 through 2131100116 for 5.
     * payments_rating_unchecked follows at 2131100117. The steady run holds only within these six
     * lines and should not be relied on as a rule.
     */
    public static final int payments_rating_1 = 2131100112;
    public static final int payments_rating_2 = 2131100113;
    public static final int payments_rating_3 = 2131100114;
    public static final int payments_rating_4 = 2131100115;
    public static final int payments_rating_5 = 2131100116;
    public static final int payments_rating_unchecked = 2131100117;
    public static final int payments_red_050 = 2131100118;
    public static final int payments_red_100 = 2131100119;
    public static final int payments_red_200 = 2131100120;
    public static final int payments_red_300 = 2131100121;
    public static final int payments_red_400 = 2131100122;
    public static final int payments_red_500 = 2131100123;
    public static final int payments_red_600 = 2131100124;
    public static final int payments_red_700 = 2131100125;
    public static final int payments_red_800 = 2131100126;
    public static final int payments_red_900 = 2131100127;
    /**
     * payments_red_error_green at 2131100128 sorts after payments_red_900 at 2131100127 because
     * "e" follows "9". It therefore sits between the red and teal families, though it is not one
     * of the ten red steps.
     */
    public static final int payments_red_error_green = 2131100128;
    public static final int payments_teal_050 = 2131100129;
    public static final int payments_teal_100 = 2131100130;
    public static final int payments_teal_200 = 2131100131;
    public static final int payments_teal_300 = 2131100132;
    public static final int payments_teal_400 = 2131100133;
    public static final int payments_teal_500 = 2131100134;
    public static final int payments_teal_600 = 2131100135;
    public static final int payments_teal_700 = 2131100136;
    public static final int payments_teal_800 = 2131100137;
    public static final int payments_teal_900 = 2131100138;
    public static final int payments_white = 2131100139;
    public static final int payments_yellow_050 = 2131100140;
    public static final int payments_yellow_100 = 2131100141;
    public static final int payments_yellow_200 = 2131100142;
    public static final int payments_yellow_300 = 2131100143;
    public static final int payments_yellow_400 = 2131100144;
    public static final int payments_yellow_500 = 2131100145;
    public static final int payments_yellow_600 = 2131100146;
    public static final int payments_yellow_700 = 2131100147;
    public static final int payments_yellow_800 = 2131100148;
    public static final int payments_yellow_900 = 2131100149;
    public static final int payments_zred = 2131100150;
    public static final int photo_feedback_ripple = 2131100151;
    public static final int photo_pressed_color = 2131100152;
    public static final int piggy_background_color = 2131100153;
    public static final int piggy_dark_pink = 2131100154;
    public static final int piggy_light_pink = 2131100155;
    public static final int precise_location_dialog_background = 2131100156;
    public static final int primary = 2131100157;
    public static final int primary_dark = 2131100158;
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
     * The rating_ names sort as text, so rating_1 (2131100168) comes before rating_1_5
     * (2131100169) and rating_1_plus (2131100170), and rating_2 follows at 2131100171. The pattern
     * continues up to rating_4_5 at 2131100176. The ID order does not track the numeric rating
     * once half-step names are mixed in.
     */
    public static final int rating_1 = 2131100168;
    public static final int rating_1_5 = 2131100169;
    public static final int rating_1_plus = 2131100170;
    public static final int rating_2 = 2131100171;
    public static final int rating_2_5 = 2131100172;
    public static final int rating_3 = 2131100173;
    public static final int rating_3_5 = 2131100174;
    public static final int rating_4 = 2131100175;
    public static final int rating_4_5 = 2131100176;
    /**
     * This name, spelled as it stands, sorts before red_dark_gradient because "rea" precedes
     * "red". Its ID, 2131100177, is different from color_separator_background_grey at 2131099795.
     */
    public static final int reanamedcolor_separator_background_grey = 2131100177;
    public static final int red_dark_gradient = 2131100178;
    public static final int red_end_gradient = 2131100179;
    public static final int red_light_gradient = 2131100180;
    public static final int red_product_color = 2131100181;
    public static final int red_start_gradient = 2131100182;
    /**
     * The renamed-prefixed fields run from 2131100183 to 2131100298 without a break. Most pair by
     * suffix with an unprefixed field elsewhere; for instance renamedbank_transfer_progress_blue
     * is 2131100183 while bank_transfer_progress_blue is 2131099687. The two are separate
     * constants, so code holding one will not match a check against the other.
     */
    public static final int renamedbank_transfer_progress_blue = 2131100183;
    public static final int renamedbank_transfer_progress_grey = 2131100184;
    public static final int renamedblack_dark_gradient = 2131100185;
    public static final int renamedblack_light_gradient = 2131100186;
    public static final int renamedblue_dark_gradient = 2131100187;
    public static final int renamedblue_light_gradient = 2131100188;
    public static final int renamedcolor_absolute_black = 2131100189;
    public static final int renamedcolor_background = 2131100190;
    public static final int renamedcolor_black = 2131100191;
    public static final int renamedcolor_darkest_grey = 2131100192;
    public static final int renamedcolor_disabled_grey = 2131100193;
    public static final int renamedcolor_edittext_hint = 2131100194;
    public static final int renamedcolor_edittext_text = 2131100195;
    public static final int renamedcolor_facebook = 2131100196;
    public static final int renamedcolor_facebook_dark = 2131100197;
    public static final int renamedcolor_google = 2131100198;
    public static final int renamedcolor_google_dark = 2131100199;
    public static final int renamedcolor_green = 2131100200;
    public static final int renamedcolor_green_dull = 2131100201;
    public static final int renamedcolor_green_feedback = 2131100202;
    public static final int renamedcolor_iconfont_red = 2131100203;
    public static final int renamedcolor_iconfont_unset = 2131100204;
    public static final int renamedcolor_light_grey = 2131100205;
    public static final int renamedcolor_light_grey_for_tabs = 2131100206;
    public static final int renamedcolor_light_grey_with_alpha = 2131100207;
    public static final int renamedcolor_light_orange = 2131100208;
    public static final int renamedcolor_light_red = 2131100209;
    public static final int renamedcolor_material_green = 2131100210;
    public static final int renamedcolor_new_gold = 2131100211;
    public static final int renamedcolor_pink_separator = 2131100212;
    /**
     * renamedcolor_primary (2131100213) and color_primary (2131099786) share a suffix but differ
     * by 427, and no rule in the code maps one to the other. Each has to be referenced by its own
     * name.
     */
    public static final int renamedcolor_primary = 2131100213;
    public static final int renamedcolor_primary_trans = 2131100214;
    public static final int renamedcolor_red = 2131100215;
    public static final int renamedcolor_red_dark = 2131100216;
    public static final int renamedcolor_section_header_divider = 2131100217;
    public static final int renamedcolor_separator_background_black = 2131100218;
    public static final int renamedcolor_separator_background_dark = 2131100219;
    public static final int renamedcolor_separator_background_light = 2131100220;
    public static final int renamedcolor_separator_background_light_grey = 2131100221;
    public static final int renamedcolor_sign_up = 2131100222;
    public static final int renamedcolor_sign_up_dark = 2131100223;
    public static final int renamedcolor_tab_background = 2131100224;
    public static final int renamedcolor_text_grey = 2131100225;
    public static final int renamedcolor_text_view_green = 2131100226;
    public static final int renamedcolor_text_view_grey = 2131100227;
    public static final int renamedcolor_textview_bodytext = 2131100228;
    public static final int renamedcolor_textview_titletext = 2131100229;
    public static final int renamedcolor_textview_underline = 2131100230;
    public static final int renamedcolor_transparent = 2131100231;
    public static final int renamedcolor_white = 2131100232;
    public static final int renamedcolor_white_shade_2 = 2131100233;
    public static final int renamedcolor_white_trans_ninety = 2131100234;
    public static final int renamedcolor_white_trans_ten = 2131100235;
    public static final int renamedcolor_white_with_alpha = 2131100236;
    public static final int renamedcolor_yellow = 2131100237;
    public static final int renamedcolor_yellow_dark = 2131100238;
    public static final int renamedcolor_yellow_dull = 2131100239;
    public static final int renamedcolor_zbutton_order = 2131100240;
    public static final int renamedcolor_zbutton_order_disabled = 2131100241;
    public static final int renamedcolor_zbutton_submit = 2131100242;
    public static final int renamedcolor_zbutton_submit_disabled = 2131100243;
    public static final int renamedcolor_zbutton_text = 2131100244;
    public static final int renamedcolor_zomato_verified_blue = 2131100245;
    public static final int renameddateRangePickerSelectedDayBg = 2131100246;
    public static final int renameddelivery_close = 2131100247;
    public static final int renamedgold_dark_gradient = 2131100248;
    public static final int renamedgold_light_gradient = 2131100249;
    public static final int renamedgreen_dark_gradient = 2131100250;
    public static final int renamedgreen_light_gradient = 2131100251;
    public static final int renamedgrey_nitro_feedback = 2131100252;
    public static final int renamedphoto_feedback_ripple = 2131100253;
    public static final int renamedpurple_dark_gradient = 2131100254;
    public static final int renamedred_dark_gradient = 2131100255;
    public static final int renamedred_light_gradient = 2131100256;
    public static final int renamedrunnr_orange = 2131100257;
    public static final int renamedstatus_bar_color = 2131100258;
    /**
     * From here to renamedsushi_color_yellow at 2131100280, the prefixed sushi color names
     * parallel a subset of the sushi_color_ block further down. Each still gets its own ID, such
     * as 2131100259 here against 2131100363 for sushi_color_bg_grey_2.
     */
    public static final int renamedsushi_color_bg_grey_2 = 2131100259;
    public static final int renamedsushi_color_black = 2131100260;
    public static final int renamedsushi_color_blue = 2131100261;
    public static final int renamedsushi_color_dark_grey = 2131100262;
    public static final int renamedsushi_color_dark_red = 2131100263;
    public static final int renamedsushi_color_disabled2 = 2131100264;
    public static final int renamedsushi_color_dodgy_grey = 2131100265;
    public static final int renamedsushi_color_dusty_grey = 2131100266;
    public static final int renamedsushi_color_exclusive_yellow = 2131100267;
    public static final int renamedsushi_color_gold = 2131100268;
    public static final int renamedsushi_color_green = 2131100269;
    public static final int renamedsushi_color_green_trans_15 = 2131100270;
    public static final int renamedsushi_color_grey = 2131100271;
    public static final int renamedsushi_color_home_grid = 2131100272;
    public static final int renamedsushi_color_light_violet = 2131100273;
    public static final int renamedsushi_color_pink = 2131100274;
    public static final int renamedsushi_color_red = 2131100275;
    public static final int renamedsushi_color_shade_grey = 2131100276;
    public static final int renamedsushi_color_teal_green = 2131100277;
    public static final int renamedsushi_color_temp_grey = 2131100278;
    public static final int renamedsushi_color_white = 2131100279;
    public static final int renamedsushi_color_yellow = 2131100280;
    public static final int renamedtext_shadow = 2131100281;
    public static final int renamedtoolbar_feedback = 2131100282;
    public static final int renamedtreats_text = 2131100283;
    public static final int renamedwhite_feedback_color = 2131100284;
    public static final int renamedz_color_blue = 2131100285;
    public static final int renamedz_color_button_grey = 2131100286;
    public static final int renamedz_color_divider = 2131100287;
    public static final int renamedz_color_error_red = 2131100288;
    public static final int renamedz_color_gold_type = 2131100289;
    public static final int renamedz_color_green = 2131100290;
    public static final int renamedz_color_grey = 2131100291;
    public static final int renamedz_color_primary_red = 2131100292;
    public static final int renamedz_color_purple_light = 2131100293;
    public static final int renamedz_color_separator = 2131100294;
    public static final int renamedz_gold_color = 2131100295;
    public static final int renamedz_gold_text_color = 2131100296;
    public static final int renamedz_pastel_green = 2131100297;
    public static final int renamedz_text_color = 2131100298;
    /**
     * Three values, 2131100299 through 2131100301, are skipped between renamedz_text_color at
     * 2131100298 and this field at 2131100302.
     */
    public static final int result_heading_color = 2131100302;
    public static final int review_type_post_color = 2131100303;
    public static final int ribbon_layout_background = 2131100304;
    public static final int rippleColor = 2131100305;
    public static final int ripple_material_dark = 2131100306;
    public static final int ripple_material_light = 2131100307;
    public static final int runnr_orange = 2131100308;
    public static final int scratch_card_dark_purple = 2131100309;
    public static final int scratch_card_expired_bck = 2131100310;
    public static final int scratch_view_stroke_color = 2131100311;
    public static final int search_blue = 2131100312;
    public static final int secondary_text_default_material_dark = 2131100313;
    public static final int secondary_text_default_material_light = 2131100314;
    public static final int secondary_text_disabled_material_dark = 2131100315;
    public static final int secondary_text_disabled_material_light = 2131100316;
    public static final int shadow_end_color = 2131100317;
    /**
     * Values 2131100318 and 2131100319 are unassigned between shadow_end_color at 2131100317 and
     * this field at 2131100320.
     */
    public static final int smart_card_background = 2131100320;
    public static final int splash_red_bottom = 2131100321;
    public static final int splash_red_top = 2131100322;
    public static final int status_bar_color = 2131100323;
    public static final int stepper_feedback = 2131100324;
    public static final int strike_off_color_cart = 2131100325;
    public static final int sushi_absolute_black = 2131100326;
    public static final int sushi_black = 2131100327;
    /**
     * The sushi families use the same ten-step 050 to 900 naming as the payments families, each
     * step one above the last. Their IDs are separate: sushi_blue_500 is 2131100333, while
     * payments_blue_500 is 2131100009.
     */
    public static final int sushi_blue_050 = 2131100328;
    public static final int sushi_blue_100 = 2131100329;
    public static final int sushi_blue_200 = 2131100330;
    public static final int sushi_blue_300 = 2131100331;
    public static final int sushi_blue_400 = 2131100332;
    public static final int sushi_blue_500 = 2131100333;
    /**
     * The two alpha variants are inserted between sushi_blue_500 and sushi_blue_600. As a result
     * sushi_blue_600 is 2131100336, three above 500 rather than one. Unlike the other sushi
     * families, the blue family does not step by a uniform one from 050 to 900.
     */
    public static final int sushi_blue_500_with_1_alpha = 2131100334;
    public static final int sushi_blue_500_with_2_alpha = 2131100335;
    public static final int sushi_blue_600 = 2131100336;
    public static final int sushi_blue_700 = 2131100337;
    public static final int sushi_blue_800 = 2131100338;
    public static final int sushi_blue_900 = 2131100339;
    /**
     * This field sorts into the middle of the sushi color families ("bo" after "bl"), which pushes
     * the brown family to start at 2131100341. Families cannot be located by a fixed stride from
     * sushi_blue_050.
     */
    public static final int sushi_bottom_nav_text_color_selector = 2131100340;
    public static final int sushi_brown_050 = 2131100341;
    public static final int sushi_brown_100 = 2131100342;
    public static final int sushi_brown_200 = 2131100343;
    public static final int sushi_brown_300 = 2131100344;
    public static final int sushi_brown_400 = 2131100345;
    public static final int sushi_brown_500 = 2131100346;
    public static final int sushi_brown_600 = 2131100347;
    public static final int sushi_brown_700 = 2131100348;
    public static final int sushi_brown_800 = 2131100349;
    public static final int sushi_brown_900 = 2131100350;
    public static final int sushi_button_bg_color_disabled = 2131100351;
    public static final int sushi_button_text_color_disabled = 2131100352;
    public static final int sushi_cider_050 = 2131100353;
    public static final int sushi_cider_100 = 2131100354;
    public static final int sushi_cider_200 = 2131100355;
    public static final int sushi_cider_300 = 2131100356;
    public static final int sushi_cider_400 = 2131100357;
    public static final int sushi_cider_500 = 2131100358;
    public static final int sushi_cider_600 = 2131100359;
    public static final int sushi_cider_700 = 2131100360;
    public static final int sushi_cider_800 = 2131100361;
    public static final int sushi_cider_900 = 2131100362;
    /**
     * The sushi_color_ block spans 2131100363 to 2131100397 with no break. Several names repeat
     * those in the renamedsushi_color_ block, but the IDs do not: sushi_color_black is 2131100365
     * and renamedsushi_color_black is 2131100260.
     */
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
    public static final int sushi_green_050 = 2131100398;
    public static final int sushi_green_100 = 2131100399;
    public static final int sushi_green_200 = 2131100400;
    public static final int sushi_green_300 = 2131100401;
    public static final int sushi_green_400 = 2131100402;
    public static final int sushi_green_500 = 2131100403;
    public static final int sushi_green_600 = 2131100404;
    public static final int sushi_green_700 = 2131100405;
    public static final int sushi_green_800 = 2131100406;
    public static final int sushi_green_900 = 2131100407;
    public static final int sushi_grey_050 = 2131100408;
    public static final int sushi_grey_100 = 2131100409;
    public static final int sushi_grey_200 = 2131100410;
    public static final int sushi_grey_300 = 2131100411;
    public static final int sushi_grey_400 = 2131100412;
    public static final int sushi_grey_500 = 2131100413;
    public static final int sushi_grey_600 = 2131100414;
    public static final int sushi_grey_700 = 2131100415;
    public static final int sushi_grey_800 = 2131100416;
    public static final int sushi_grey_900 = 2131100417;
    /**
     * sushi_home_seperator_color, spelled as it stands, sits between the grey and indigo families
     * at 2131100418 because "h" sorts between "g" and "i".
     */
    public static final int sushi_home_seperator_color = 2131100418;
    public static final int sushi_indigo_050 = 2131100419;
    public static final int sushi_indigo_100 = 2131100420;
    public static final int sushi_indigo_200 = 2131100421;
    public static final int sushi_indigo_300 = 2131100422;
    public static final int sushi_indigo_400 = 2131100423;
    public static final int sushi_indigo_500 = 2131100424;
    public static final int sushi_indigo_600 = 2131100425;
    public static final int sushi_indigo_700 = 2131100426;
    public static final int sushi_indigo_800 = 2131100427;
    public static final int sushi_indigo_900 = 2131100428;
    public static final int sushi_lime_050 = 2131100429;
    public static final int sushi_lime_100 = 2131100430;
    public static final int sushi_lime_200 = 2131100431;
    public static final int sushi_lime_300 = 2131100432;
    public static final int sushi_lime_400 = 2131100433;
    public static final int sushi_lime_500 = 2131100434;
    public static final int sushi_lime_600 = 2131100435;
    public static final int sushi_lime_700 = 2131100436;
    public static final int sushi_lime_800 = 2131100437;
    public static final int sushi_lime_900 = 2131100438;
    public static final int sushi_orange_050 = 2131100439;
    public static final int sushi_orange_100 = 2131100440;
    public static final int sushi_orange_200 = 2131100441;
    public static final int sushi_orange_300 = 2131100442;
    public static final int sushi_orange_400 = 2131100443;
    public static final int sushi_orange_500 = 2131100444;
    public static final int sushi_orange_600 = 2131100445;
    public static final int sushi_orange_700 = 2131100446;
    public static final int sushi_orange_800 = 2131100447;
    public static final int sushi_orange_900 = 2131100448;
    public static final int sushi_pink_050 = 2131100449;
    public static final int sushi_pink_100 = 2131100450;
    public static final int sushi_pink_200 = 2131100451;
    public static final int sushi_pink_300 = 2131100452;
    public static final int sushi_pink_400 = 2131100453;
    public static final int sushi_pink_500 = 2131100454;
    public static final int sushi_pink_600 = 2131100455;
    public static final int sushi_pink_700 = 2131100456;
    public static final int sushi_pink_800 = 2131100457;
    public static final int sushi_pink_900 = 2131100458;
    public static final int sushi_purple_050 = 2131100459;
    public static final int sushi_purple_100 = 2131100460;
    public static final int sushi_purple_200 = 2131100461;
    public static final int sushi_purple_300 = 2131100462;
    public static final int sushi_purple_400 = 2131100463;
    public static final int sushi_purple_500 = 2131100464;
    public static final int sushi_purple_600 = 2131100465;
    public static final int sushi_purple_700 = 2131100466;
    public static final int sushi_purple_800 = 2131100467;
    public static final int sushi_purple_900 = 2131100468;
    /**
     * The five sushi rating IDs are consecutive, 2131100469 to 2131100473. They are followed by
     * sushi_rating_color_selector at 2131100474 and sushi_rating_unchecked at 2131100475, both of
     * which sort after "5".
     */
    public static final int sushi_rating_1 = 2131100469;
    public static final int sushi_rating_2 = 2131100470;
    public static final int sushi_rating_3 = 2131100471;
    public static final int sushi_rating_4 = 2131100472;
    public static final int sushi_rating_5 = 2131100473;
    public static final int sushi_rating_color_selector = 2131100474;
    public static final int sushi_rating_unchecked = 2131100475;
    public static final int sushi_red_050 = 2131100476;
    public static final int sushi_red_100 = 2131100477;
    public static final int sushi_red_200 = 2131100478;
    public static final int sushi_red_300 = 2131100479;
    public static final int sushi_red_400 = 2131100480;
    public static final int sushi_red_500 = 2131100481;
    public static final int sushi_red_600 = 2131100482;
    public static final int sushi_red_700 = 2131100483;
    public static final int sushi_red_800 = 2131100484;
    public static final int sushi_red_900 = 2131100485;
    public static final int sushi_teal_050 = 2131100486;
    public static final int sushi_teal_100 = 2131100487;
    public static final int sushi_teal_200 = 2131100488;
    public static final int sushi_teal_300 = 2131100489;
    public static final int sushi_teal_400 = 2131100490;
    public static final int sushi_teal_500 = 2131100491;
    public static final int sushi_teal_600 = 2131100492;
    public static final int sushi_teal_700 = 2131100493;
    public static final int sushi_teal_800 = 2131100494;
    public static final int sushi_teal_900 = 2131100495;
    public static final int sushi_white = 2131100496;
    public static final int sushi_yellow_050 = 2131100497;
    public static final int sushi_yellow_100 = 2131100498;
    public static final int sushi_yellow_200 = 2131100499;
    public static final int sushi_yellow_300 = 2131100500;
    public static final int sushi_yellow_400 = 2131100501;
    public static final int sushi_yellow_500 = 2131100502;
    public static final int sushi_yellow_600 = 2131100503;
    public static final int sushi_yellow_700 = 2131100504;
    public static final int sushi_yellow_800 = 2131100505;
    public static final int sushi_yellow_900 = 2131100506;
    /**
     * sushi_zred at 2131100507 is the last sushi field. It sorts after sushi_yellow_900 because
     * "z" follows "y", and it has a different ID from payments_zred at 2131100150.
     */
    public static final int sushi_zred = 2131100507;
    public static final int switch_color = 2131100508;
    public static final int switch_thumb_disabled_material_dark = 2131100509;
    public static final int switch_thumb_disabled_material_light = 2131100510;
    public static final int switch_thumb_material_dark = 2131100511;
    public static final int switch_thumb_material_light = 2131100512;
    public static final int switch_thumb_normal_material_dark = 2131100513;
    public static final int switch_thumb_normal_material_light = 2131100514;
    public static final int tag_background_transparency = 2131100515;
    public static final int text_shadow = 2131100516;
    public static final int toolbar_feedback = 2131100517;
    public static final int tooltip_background_dark = 2131100518;
    public static final int tooltip_background_light = 2131100519;
    public static final int transparent_overlay_background_color = 2131100520;
    public static final int transparent_super_grey = 2131100521;
    public static final int transparent_super_white = 2131100522;
    public static final int treats_text = 2131100523;
    public static final int tw_background = 2131100524;
    public static final int twitter_blue = 2131100525;
    public static final int twitter_feedback_blue = 2131100526;
    /**
     * The last gap: twitter_feedback_blue holds 2131100526 and this field holds 2131100528, so
     * 2131100527 is unused here. From this field to the end, IDs rise by exactly one per line.
     */
    public static final int visa_blue = 2131100528;
    public static final int visa_gold = 2131100529;
    public static final int visa_gold_light = 2131100530;
    public static final int white = 2131100531;
    public static final int white_feedback_color = 2131100532;
    public static final int white_trans_twenty = 2131100533;
    /**
     * The z_bg_color_rating_ names sort alphabetically by the spelled-out number: five, four, one,
     * three, two. So five has the lowest ID, 2131100534, and two the highest, 2131100538. Code
     * that maps a numeric rating to these fields must name each field explicitly.
     */
    public static final int z_bg_color_rating_five = 2131100534;
    public static final int z_bg_color_rating_four = 2131100535;
    public static final int z_bg_color_rating_one = 2131100536;
    public static final int z_bg_color_rating_three = 2131100537;
    public static final int z_bg_color_rating_two = 2131100538;
    public static final int z_cart_loader_background = 2131100539;
    public static final int z_color_background = 2131100540;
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
     * The z_color_rating_ names also sort by spelled-out word, with _half forms placed right after
     * their whole-number form. For example, four is 2131100557 and four_half is 2131100558. The
     * list then jumps to z_color_rating_grey at 2131100559 before one at 2131100560, so no fixed
     * offset links a rating to its ID.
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
    public static final int z_green_font_color_feedback = 2131100574;
    public static final int z_green_highlighter = 2131100575;
    public static final int z_grey_light_color = 2131100576;
    public static final int z_menu_section_color = 2131100577;
    public static final int z_minimum_order_green = 2131100578;
    public static final int z_pastel_green = 2131100579;
    public static final int z_price_color = 2131100580;
    public static final int z_red = 2131100581;
    public static final int z_red_feedback = 2131100582;
    public static final int z_text_color = 2131100583;
    public static final int z_toggle_grey = 2131100584;
    public static final int z_user_snippet_border = 2131100585;
    public static final int z_white_text_selector = 2131100586;
    public static final int z_yellow_error_background = 2131100587;
    public static final int zfloating_bar_background_color = 2131100588;
    /**
     * This is the highest value in the class, 2131100589. Across the 908 fields the span from
     * 2131099648 covers 942 numbers, and the 34 skipped values are exactly the gaps listed above.
     */
    public static final int zhl_dark_custom = 2131100589;
}

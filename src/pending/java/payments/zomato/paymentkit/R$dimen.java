/*
 * Defines one final class that is a read-only table of named int constants, with no methods and no
 * state that changes after the class is loaded. Each field is static, final and set from an int
 * literal, so each one is a compile-time constant. Code that names a field gets the number
 * compiled into its own class file and makes no call into this class at run time. Names run down
 * the file in ASCII order, and the numbers climb with them: by one inside each run, with jumps
 * between some runs. The pairing of each name with its number is the whole content, so that
 * pairing is what callers depend on.
 */
package payments.zomato.paymentkit;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, and an instance carries no fields of its own. Callers inline these
 * values when they are compiled, so a number edited here does not reach a class already compiled
 * against the old one. Such classes keep their copy until they are rebuilt together with this
 * file.
 */
public final class R$dimen {
    /**
     * The abc_ group opens the table at 2131165191 and counts up by one per name. For example,
     * abc_action_bar_content_inset_with_nav on the next line is 2131165192 and
     * abc_action_bar_default_height_material is 2131165193. Read a value from its field rather
     * than working it out from a neighbour, because the step of one does not hold across the whole
     * table.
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
    /**
     * abc_select_dialog_padding_start_material is 2131165249, but the next field is 2131165253.
     * The three numbers 2131165250 to 2131165252 therefore have no name in this class. Code that
     * walks from one field to the next by adding one would land on them.
     */
    public static final int abc_select_dialog_padding_start_material = 2131165249;
    /**
     * From abc_switch_padding the steps of one resume and run to
     * abc_text_size_title_material_toolbar at 2131165271, which is 18 past 2131165253 across these
     * 19 names.
     */
    public static final int abc_switch_padding = 2131165253;
    /**
     * These text size names are ordered by spelling, not by any size. That is why body_1, body_2,
     * button and caption come before display_1 to display_4, and headline follows display_4.
     */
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
     * activity_horizontal_margin is 2131165284, thirteen above the last abc_ value, 2131165271.
     * The two activity_ names sit one apart.
     */
    public static final int activity_horizontal_margin = 2131165284;
    public static final int activity_vertical_margin = 2131165285;
    /**
     * The browser_actions_ pair begins at 2131165331, which is 46 above activity_vertical_margin's
     * 2131165285.
     */
    public static final int browser_actions_context_menu_max_width = 2131165331;
    public static final int browser_actions_context_menu_min_padding = 2131165332;
    /**
     * The three cardview_ names take 2131165341 to 2131165343. The compat_ names after them start
     * at 2131165403, so the sorted order still holds across a jump of 60.
     */
    public static final int cardview_compat_inset_shadow = 2131165341;
    public static final int cardview_default_elevation = 2131165342;
    public static final int cardview_default_radius = 2131165343;
    public static final int compat_button_inset_horizontal_material = 2131165403;
    public static final int compat_button_inset_vertical_material = 2131165404;
    public static final int compat_button_padding_horizontal_material = 2131165405;
    public static final int compat_button_padding_vertical_material = 2131165406;
    public static final int compat_control_corner_material = 2131165407;
    /**
     * The two compat_notification_ names close the compat_ run at 2131165408 and 2131165409, and
     * the design_ run starts 52 higher.
     */
    public static final int compat_notification_large_icon_max_height = 2131165408;
    public static final int compat_notification_large_icon_max_width = 2131165409;
    /**
     * The design_ run holds 44 names from 2131165461 to 2131165504, with no skipped number. Its
     * last value is 43 steps above its first.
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
    /**
     * design_fab_translation_z_hovered_focused (2131165480) comes before
     * design_fab_translation_z_pressed (2131165481) because 'h' sorts below 'p'. The numbers
     * follow spelling, not any relation between the two states.
     */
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
    /**
     * The design_snackbar_ names fill 2131165490 to 2131165499. padding_vertical and
     * padding_vertical_2lines are neighbours at 2131165497 and 2131165498, because a name that is
     * a prefix of another sorts directly before it.
     */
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
     * disabled_alpha_material_dark and disabled_alpha_material_light are 2131165530 and
     * 2131165531. They are separate fields from the abc_disabled_alpha_ pair at 2131165230 and
     * 2131165231. The two pairs happen to differ by exactly 300, but nothing in this class ties
     * them together.
     */
    public static final int disabled_alpha_material_dark = 2131165530;
    public static final int disabled_alpha_material_light = 2131165531;
    /**
     * The three fastscroll_ names are 2131165592 to 2131165594, 61 past the disabled_alpha_ pair.
     */
    public static final int fastscroll_default_thickness = 2131165592;
    public static final int fastscroll_margin = 2131165593;
    public static final int fastscroll_minimum_range = 2131165594;
    /**
     * The highlight_alpha_ run ends at 2131165663, and hint_alpha_material_dark follows at
     * 2131165665. That leaves 2131165664 with no field here. The four hint_ names that follow are
     * again one apart.
     */
    public static final int highlight_alpha_material_colored = 2131165661;
    public static final int highlight_alpha_material_dark = 2131165662;
    public static final int highlight_alpha_material_light = 2131165663;
    public static final int hint_alpha_material_dark = 2131165665;
    public static final int hint_alpha_material_light = 2131165666;
    public static final int hint_pressed_alpha_material_dark = 2131165667;
    public static final int hint_pressed_alpha_material_light = 2131165668;
    /**
     * The three item_touch_helper_ names take 2131165749 to 2131165751, and the mtrl_ run starts
     * 150 higher.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165749;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165751;
    /**
     * The mtrl_ run holds 48 names from 2131165901 to 2131165948. ASCII ordering is
     * case-sensitive, so mtrl_bottomappbar_fabOffsetEndMode comes before
     * mtrl_bottomappbar_fab_cradle_margin. After "fab", the capital 'O' (79) sorts below '_' (95).
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165901;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165902;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165903;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165904;
    public static final int mtrl_bottomappbar_height = 2131165905;
    public static final int mtrl_btn_corner_radius = 2131165906;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165907;
    public static final int mtrl_btn_disabled_elevation = 2131165908;
    /**
     * mtrl_btn_disabled_elevation and mtrl_btn_disabled_z are two distinct fields, 2131165908 and
     * 2131165909. Each has its own number even though the names differ only in their last word.
     */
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
     * mtrl_btn_z at 2131165927 closes the mtrl_btn_ names, since 'z' sorts after the 't' of
     * text_size. mtrl_card_elevation follows at the next number.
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
     * The notification_ run holds 15 names from 2131166022 to 2131166036. It starts 74 above
     * mtrl_toolbar_default_height's 2131165948.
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
     * The numbered payments_ names are ordered by character, not by numeric value. payments_100dp
     * (2131166105) comes before payments_10dp (2131166106) because '0' sorts below 'd', and
     * payments_10sp follows at 2131166107. Adjacent numbers therefore do not mean adjacent
     * suffixes.
     */
    public static final int payments_100dp = 2131166105;
    public static final int payments_10dp = 2131166106;
    public static final int payments_10sp = 2131166107;
    public static final int payments_11dp = 2131166108;
    public static final int payments_11sp = 2131166109;
    public static final int payments_12dp = 2131166110;
    public static final int payments_12sp = 2131166111;
    public static final int payments_13dp = 2131166112;
    public static final int payments_13sp = 2131166113;
    public static final int payments_14dp = 2131166114;
    public static final int payments_14sp = 2131166115;
    public static final int payments_15dp = 2131166116;
    public static final int payments_15sp = 2131166117;
    public static final int payments_16dp = 2131166118;
    public static final int payments_16sp = 2131166119;
    public static final int payments_17dp = 2131166120;
    public static final int payments_17sp = 2131166121;
    public static final int payments_18dp = 2131166122;
    public static final int payments_18sp = 2131166123;
    public static final int payments_19dp = 2131166124;
    public static final int payments_19sp = 2131166125;
    /**
     * payments_1dp is 2131166126, placed after payments_19sp and before payments_20dp, because '9'
     * (57) sorts below 'd' (100). The same rule puts payments_2dp after payments_29sp at
     * 2131166147.
     */
    public static final int payments_1dp = 2131166126;
    public static final int payments_20dp = 2131166127;
    public static final int payments_20sp = 2131166128;
    public static final int payments_21dp = 2131166129;
    public static final int payments_21sp = 2131166130;
    public static final int payments_22dp = 2131166131;
    public static final int payments_22sp = 2131166132;
    public static final int payments_23dp = 2131166133;
    public static final int payments_23sp = 2131166134;
    public static final int payments_24dp = 2131166135;
    public static final int payments_24sp = 2131166136;
    public static final int payments_25dp = 2131166137;
    public static final int payments_25sp = 2131166138;
    public static final int payments_26dp = 2131166139;
    public static final int payments_26sp = 2131166140;
    public static final int payments_27dp = 2131166141;
    public static final int payments_27sp = 2131166142;
    public static final int payments_28dp = 2131166143;
    public static final int payments_28sp = 2131166144;
    public static final int payments_29dp = 2131166145;
    public static final int payments_29sp = 2131166146;
    public static final int payments_2dp = 2131166147;
    /**
     * payments_30sp at 2131166149 is the last two-digit name ending in sp. From payments_31dp up
     * to payments_99dp only names ending in dp appear, so here each line is one above the last
     * instead of alternating pairs.
     */
    public static final int payments_30dp = 2131166148;
    public static final int payments_30sp = 2131166149;
    public static final int payments_31dp = 2131166150;
    public static final int payments_32dp = 2131166151;
    public static final int payments_33dp = 2131166152;
    public static final int payments_34dp = 2131166153;
    public static final int payments_35dp = 2131166154;
    public static final int payments_36dp = 2131166155;
    public static final int payments_37dp = 2131166156;
    public static final int payments_38dp = 2131166157;
    public static final int payments_39dp = 2131166158;
    /**
     * payments_3dp at 2131166159 sits after payments_39dp for the same character ordering.
     * payments_4dp, payments_5dp and the other single-digit dp names each follow the 9 of their
     * own tens.
     */
    public static final int payments_3dp = 2131166159;
    public static final int payments_40dp = 2131166160;
    public static final int payments_41dp = 2131166161;
    public static final int payments_42dp = 2131166162;
    public static final int payments_43dp = 2131166163;
    public static final int payments_44dp = 2131166164;
    public static final int payments_45dp = 2131166165;
    public static final int payments_46dp = 2131166166;
    public static final int payments_47dp = 2131166167;
    public static final int payments_48dp = 2131166168;
    public static final int payments_49dp = 2131166169;
    public static final int payments_4dp = 2131166170;
    public static final int payments_50dp = 2131166171;
    public static final int payments_51dp = 2131166172;
    public static final int payments_52dp = 2131166173;
    public static final int payments_53dp = 2131166174;
    public static final int payments_54dp = 2131166175;
    public static final int payments_55dp = 2131166176;
    public static final int payments_56dp = 2131166177;
    public static final int payments_57dp = 2131166178;
    public static final int payments_58dp = 2131166179;
    public static final int payments_59dp = 2131166180;
    public static final int payments_5dp = 2131166181;
    public static final int payments_60dp = 2131166182;
    public static final int payments_61dp = 2131166183;
    public static final int payments_62dp = 2131166184;
    public static final int payments_63dp = 2131166185;
    public static final int payments_64dp = 2131166186;
    public static final int payments_65dp = 2131166187;
    public static final int payments_66dp = 2131166188;
    public static final int payments_67dp = 2131166189;
    public static final int payments_68dp = 2131166190;
    public static final int payments_69dp = 2131166191;
    public static final int payments_6dp = 2131166192;
    public static final int payments_70dp = 2131166193;
    public static final int payments_71dp = 2131166194;
    public static final int payments_72dp = 2131166195;
    public static final int payments_73dp = 2131166196;
    public static final int payments_74dp = 2131166197;
    public static final int payments_75dp = 2131166198;
    public static final int payments_76dp = 2131166199;
    public static final int payments_77dp = 2131166200;
    public static final int payments_78dp = 2131166201;
    public static final int payments_79dp = 2131166202;
    public static final int payments_7dp = 2131166203;
    public static final int payments_80dp = 2131166204;
    public static final int payments_81dp = 2131166205;
    public static final int payments_82dp = 2131166206;
    public static final int payments_83dp = 2131166207;
    public static final int payments_84dp = 2131166208;
    public static final int payments_85dp = 2131166209;
    public static final int payments_86dp = 2131166210;
    public static final int payments_87dp = 2131166211;
    public static final int payments_88dp = 2131166212;
    public static final int payments_89dp = 2131166213;
    public static final int payments_8dp = 2131166214;
    /**
     * payments_8sp (2131166215) and payments_9sp (2131166227) are the only single-digit names
     * ending in sp. Each comes directly after its dp twin, because "dp" sorts below "sp".
     */
    public static final int payments_8sp = 2131166215;
    public static final int payments_90dp = 2131166216;
    public static final int payments_91dp = 2131166217;
    public static final int payments_92dp = 2131166218;
    public static final int payments_93dp = 2131166219;
    public static final int payments_94dp = 2131166220;
    public static final int payments_95dp = 2131166221;
    public static final int payments_96dp = 2131166222;
    public static final int payments_97dp = 2131166223;
    public static final int payments_98dp = 2131166224;
    public static final int payments_99dp = 2131166225;
    public static final int payments_9dp = 2131166226;
    public static final int payments_9sp = 2131166227;
    /**
     * After payments_9sp the descriptive payments_ names carry on the same count from 2131166228
     * without a break. Numbered and descriptive names together form one run of 191 values, ending
     * at payments_up_arrow_size with 2131166295.
     */
    public static final int payments_action_item_drawable_size = 2131166228;
    public static final int payments_action_item_size = 2131166229;
    public static final int payments_add_payment_text_size = 2131166230;
    public static final int payments_bank_header_text_size = 2131166231;
    public static final int payments_big_rating_min_width = 2131166232;
    public static final int payments_button_icon_padding = 2131166233;
    public static final int payments_button_large_minheight = 2131166234;
    public static final int payments_button_medium_minheight = 2131166235;
    public static final int payments_button_small_minheight = 2131166236;
    public static final int payments_corner_radius = 2131166237;
    /**
     * Word-number names such as payments_eighty_dips are separate fields from the digit-suffixed
     * ones. payments_eighty_dips is 2131166238 while payments_80dp is 2131166204, and nothing in
     * this class links the two.
     */
    public static final int payments_eighty_dips = 2131166238;
    public static final int payments_eleven_sp = 2131166239;
    public static final int payments_fifteen_sp = 2131166240;
    public static final int payments_five_dips = 2131166241;
    public static final int payments_four_dips = 2131166242;
    public static final int payments_fourteen_sp = 2131166243;
    /**
     * payments_iconsize_200, _300 and _500 are 2131166244 to 2131166246. The suffix is only part
     * of the name, and the numbers still advance by one.
     */
    public static final int payments_iconsize_200 = 2131166244;
    public static final int payments_iconsize_300 = 2131166245;
    public static final int payments_iconsize_500 = 2131166246;
    public static final int payments_image_size = 2131166247;
    public static final int payments_large_capsule_tag_corner_radius = 2131166248;
    /**
     * payments_payment_option_image_height and payments_payment_option_image_width come before
     * payments_payment_options_text_size, because '_' (95) sorts below 's' (115) after "option".
     */
    public static final int payments_min_height_for_payment_option = 2131166249;
    public static final int payments_options_section_min_height = 2131166250;
    public static final int payments_outline_button_stroke_width = 2131166251;
    public static final int payments_page_title_size = 2131166252;
    public static final int payments_payment_option_image_height = 2131166253;
    public static final int payments_payment_option_image_width = 2131166254;
    public static final int payments_payment_options_text_size = 2131166255;
    public static final int payments_plus_button_size = 2131166256;
    public static final int payments_right_icon_size = 2131166257;
    public static final int payments_section_title_image_height = 2131166258;
    public static final int payments_section_title_image_width = 2131166259;
    public static final int payments_six_dips = 2131166260;
    public static final int payments_small_capsule_tag_corner_radius = 2131166261;
    public static final int payments_small_rating_min_width = 2131166262;
    /**
     * The payments_spacing_ names run alone, base, between, extra, femto and on through pico in
     * spelling order. Their numbers give no hint of which spacing is larger.
     */
    public static final int payments_spacing_alone = 2131166263;
    public static final int payments_spacing_base = 2131166264;
    public static final int payments_spacing_between = 2131166265;
    public static final int payments_spacing_between_large = 2131166266;
    public static final int payments_spacing_between_small = 2131166267;
    public static final int payments_spacing_extra = 2131166268;
    public static final int payments_spacing_femto = 2131166269;
    public static final int payments_spacing_loose = 2131166270;
    public static final int payments_spacing_macro = 2131166271;
    public static final int payments_spacing_micro = 2131166272;
    public static final int payments_spacing_mini = 2131166273;
    public static final int payments_spacing_nano = 2131166274;
    public static final int payments_spacing_page_side = 2131166275;
    public static final int payments_spacing_pico = 2131166276;
    public static final int payments_stoke_width_small = 2131166277;
    public static final int payments_subtitle_size = 2131166278;
    public static final int payments_ten_dips = 2131166279;
    public static final int payments_text_button_icon_padding = 2131166280;
    /**
     * payments_textsize_100 through _900 are nine consecutive values, 2131166281 to 2131166289.
     * The numbers step by one while the suffixes step by 100.
     */
    public static final int payments_textsize_100 = 2131166281;
    public static final int payments_textsize_200 = 2131166282;
    public static final int payments_textsize_300 = 2131166283;
    public static final int payments_textsize_400 = 2131166284;
    public static final int payments_textsize_500 = 2131166285;
    public static final int payments_textsize_600 = 2131166286;
    public static final int payments_textsize_700 = 2131166287;
    public static final int payments_textsize_800 = 2131166288;
    public static final int payments_textsize_900 = 2131166289;
    public static final int payments_thirty_two_dips = 2131166290;
    public static final int payments_twelve_dips = 2131166291;
    public static final int payments_twelve_sp = 2131166292;
    public static final int payments_twenty_dips = 2131166293;
    public static final int payments_two_dips = 2131166294;
    public static final int payments_up_arrow_size = 2131166295;
    /**
     * The names prefixed renamed start at 2131166357, 62 past payments_up_arrow_size. They run
     * with no skipped value to renamedzuk_button_side at 2131166570, which makes 214 names. The
     * prefix is joined to the following word with no separator, so each name must be used exactly
     * as spelled.
     */
    public static final int renamedactionbar_primary_height = 2131166357;
    public static final int renamedadd_card_image_height = 2131166358;
    public static final int renamedadd_card_image_width = 2131166359;
    public static final int renamedaerobar_imageview_dimentation = 2131166360;
    public static final int renamedbottomsheet_default_sheet_width = 2131166361;
    public static final int renamedbubble_padding_side = 2131166362;
    public static final int renamedcart_add_item_button_width = 2131166363;
    public static final int renamedcorner_radius = 2131166364;
    public static final int renamedcorner_radius_huge = 2131166365;
    public static final int renamedcorner_radius_small = 2131166366;
    public static final int renamedcorner_radius_tiny = 2131166367;
    public static final int renameddefault_separator_height = 2131166368;
    public static final int renameddotted_separator_height = 2131166369;
    public static final int renameddpi_1 = 2131166370;
    public static final int renamededit_text_extra_padding = 2131166371;
    /**
     * renamededittexts_editext_min_height (2131166372) comes before
     * renamededittexts_edittext_primary_size (2131166373). The two spellings first differ at their
     * fifth letter, where 'e' sorts below 't'.
     */
    public static final int renamededittexts_editext_min_height = 2131166372;
    public static final int renamededittexts_edittext_primary_size = 2131166373;
    public static final int renamededittexts_edittext_standard_size = 2131166374;
    public static final int renamededittexts_height = 2131166375;
    public static final int renamedelevation_1dp = 2131166376;
    public static final int renamedelevation_big = 2131166377;
    public static final int renamedelevation_regular = 2131166378;
    public static final int renamedelevation_small = 2131166379;
    public static final int renamedfeatured_image_logo_dimen = 2131166380;
    public static final int renamedhalf_dp = 2131166381;
    public static final int renamedheight75 = 2131166382;
    public static final int renamediconfont_emptycase_size = 2131166383;
    public static final int renamediconfont_navbar_bookmark_thick = 2131166384;
    public static final int renamediconfont_size = 2131166385;
    public static final int renamediconfont_size_80 = 2131166386;
    public static final int renamediconfont_size_big = 2131166387;
    public static final int renamediconfont_size_bit_bigger = 2131166388;
    public static final int renamediconfont_size_drawer = 2131166389;
    public static final int renamediconfont_size_larger = 2131166390;
    public static final int renamediconfont_size_medium = 2131166391;
    public static final int renamediconfont_size_regular = 2131166392;
    public static final int renamediconfont_size_sixdp = 2131166393;
    public static final int renamedimage_emptycase_size = 2131166394;
    /**
     * The renamedinternal_textview_ names sort by the spelled-out number word. So eight
     * (2131166395) comes before eighteen and eleven, and fifty_six comes before forty.
     */
    public static final int renamedinternal_textview_eight = 2131166395;
    public static final int renamedinternal_textview_eighteen = 2131166396;
    public static final int renamedinternal_textview_eleven = 2131166397;
    public static final int renamedinternal_textview_fifteen = 2131166398;
    public static final int renamedinternal_textview_fifty_six = 2131166399;
    public static final int renamedinternal_textview_forty = 2131166400;
    public static final int renamedinternal_textview_forty_six = 2131166401;
    public static final int renamedinternal_textview_fourteen = 2131166402;
    public static final int renamedinternal_textview_nine = 2131166403;
    public static final int renamedinternal_textview_seven = 2131166404;
    public static final int renamedinternal_textview_seventeen = 2131166405;
    public static final int renamedinternal_textview_sixteen = 2131166406;
    public static final int renamedinternal_textview_ten = 2131166407;
    public static final int renamedinternal_textview_thirteen = 2131166408;
    public static final int renamedinternal_textview_thirty_six = 2131166409;
    public static final int renamedinternal_textview_twelve = 2131166410;
    public static final int renamedinternal_textview_twenty = 2131166411;
    public static final int renamedinternal_textview_twenty_eight = 2131166412;
    public static final int renamedinternal_textview_twenty_two = 2131166413;
    public static final int renamedlogin_icon_left_padding = 2131166414;
    public static final int renamedmenu_button_height = 2131166415;
    public static final int renamedmenu_separator_height = 2131166416;
    public static final int renamedmenu_triangle_half_width = 2131166417;
    public static final int renamedmenu_triangle_height = 2131166418;
    public static final int renamednew_padding_7 = 2131166419;
    /**
     * renamednew_padding_7 (2131166419) comes before renamednew_padding_size_18 (2131166420),
     * because the character '7' sorts below 's'.
     */
    public static final int renamednew_padding_size_18 = 2131166420;
    public static final int renamednew_zbutton_back_image_height = 2131166421;
    public static final int renamednew_zbutton_height_confirm = 2131166422;
    public static final int renamednew_zbutton_height_default = 2131166423;
    public static final int renamednew_zbutton_parent_height = 2131166424;
    public static final int renamednew_zbutton_small_width = 2131166425;
    public static final int renamednitro_between_padding = 2131166426;
    public static final int renamednitro_dummy_bottom_space = 2131166427;
    /**
     * Digits are compared as characters, so renamednitro_padding_8 (2131166430) comes after _10
     * and _16. In the vertical_padding_ names that follow, _2 sits between _16 and _20, and _8
     * closes them at 2131166442.
     */
    public static final int renamednitro_padding_10 = 2131166428;
    public static final int renamednitro_padding_16 = 2131166429;
    public static final int renamednitro_padding_8 = 2131166430;
    public static final int renamednitro_side_padding = 2131166431;
    public static final int renamednitro_vertical_padding_12 = 2131166432;
    public static final int renamednitro_vertical_padding_16 = 2131166433;
    public static final int renamednitro_vertical_padding_2 = 2131166434;
    public static final int renamednitro_vertical_padding_20 = 2131166435;
    public static final int renamednitro_vertical_padding_24 = 2131166436;
    public static final int renamednitro_vertical_padding_28 = 2131166437;
    public static final int renamednitro_vertical_padding_32 = 2131166438;
    public static final int renamednitro_vertical_padding_4 = 2131166439;
    public static final int renamednitro_vertical_padding_48 = 2131166440;
    public static final int renamednitro_vertical_padding_60 = 2131166441;
    public static final int renamednitro_vertical_padding_8 = 2131166442;
    public static final int renamedno_content_view_drawable_height = 2131166443;
    public static final int renamedno_content_view_drawable_width = 2131166444;
    public static final int renamedorder_item_rest_square_image_side = 2131166445;
    /**
     * The renamedpadding_ names run big, bigger, biggest, bit_small, huge and so on in spelling
     * order. Their order and numbers say nothing about relative size.
     */
    public static final int renamedpadding_big = 2131166446;
    public static final int renamedpadding_bigger = 2131166447;
    public static final int renamedpadding_biggest = 2131166448;
    public static final int renamedpadding_bit_small = 2131166449;
    public static final int renamedpadding_huge = 2131166450;
    public static final int renamedpadding_medium = 2131166451;
    public static final int renamedpadding_regular = 2131166452;
    public static final int renamedpadding_side = 2131166453;
    public static final int renamedpadding_small = 2131166454;
    public static final int renamedpadding_tiny = 2131166455;
    public static final int renamedpadding_very_small = 2131166456;
    public static final int renamedpayment_verification_edit_text_size = 2131166457;
    public static final int renamedpayment_zlistitem_image_height = 2131166458;
    public static final int renamedpayment_zlistitem_image_width = 2131166459;
    public static final int renamedpink_separator_height = 2131166460;
    public static final int renamedpink_separator_width = 2131166461;
    public static final int renamedres_section_top_spacing = 2131166462;
    public static final int renamedrest_header_and_tabs_height = 2131166463;
    public static final int renamedrest_tabs_height = 2131166464;
    public static final int renamedrestaurant_header_height = 2131166465;
    public static final int renamedrestaurant_image_border = 2131166466;
    public static final int renamedrestaurant_image_width = 2131166467;
    public static final int renamedsection_header_bottom_big_padding = 2131166468;
    public static final int renamedsection_header_bottom_padding = 2131166469;
    public static final int renamedsection_header_default_separator_height = 2131166470;
    public static final int renamedsection_header_top_big_padding = 2131166471;
    public static final int renamedsection_header_top_padding = 2131166472;
    public static final int renamedseparator_bold_height = 2131166473;
    public static final int renamedseparator_height = 2131166474;
    public static final int renamedshowcase_corner_radius = 2131166475;
    public static final int renamedstraight_separator_height = 2131166476;
    /**
     * The renamedtextview_ run holds 49 names from 2131166477 to 2131166525. Pairs such as
     * buttontext and buttontext_kern are adjacent, because the shorter name is a prefix of the
     * longer.
     */
    public static final int renamedtextview_action_highlighter_tiny = 2131166477;
    public static final int renamedtextview_action_subtitle = 2131166478;
    public static final int renamedtextview_action_title = 2131166479;
    public static final int renamedtextview_basebody = 2131166480;
    public static final int renamedtextview_basebody_para = 2131166481;
    public static final int renamedtextview_basebodybold = 2131166482;
    public static final int renamedtextview_bigtext = 2131166483;
    public static final int renamedtextview_bodylinks = 2131166484;
    public static final int renamedtextview_bodysubtext = 2131166485;
    public static final int renamedtextview_bodytext = 2131166486;
    public static final int renamedtextview_buttonfont = 2131166487;
    public static final int renamedtextview_buttontext = 2131166488;
    public static final int renamedtextview_buttontext_kern = 2131166489;
    public static final int renamedtextview_caption = 2131166490;
    public static final int renamedtextview_count = 2131166491;
    public static final int renamedtextview_descriptors = 2131166492;
    public static final int renamedtextview_foodie_level_tag = 2131166493;
    public static final int renamedtextview_herotext = 2131166494;
    public static final int renamedtextview_highlighter_big = 2131166495;
    public static final int renamedtextview_highlighter_small = 2131166496;
    public static final int renamedtextview_microtext = 2131166497;
    public static final int renamedtextview_navigationlinkstates = 2131166498;
    public static final int renamedtextview_overlaytext = 2131166499;
    public static final int renamedtextview_pageheading = 2131166500;
    public static final int renamedtextview_pagesubheading = 2131166501;
    public static final int renamedtextview_primarytext = 2131166502;
    public static final int renamedtextview_regular_twenty = 2131166503;
    public static final int renamedtextview_res_heading = 2131166504;
    public static final int renamedtextview_sectionheader = 2131166505;
    public static final int renamedtextview_sectionheader_kern = 2131166506;
    public static final int renamedtextview_sectionheading = 2131166507;
    public static final int renamedtextview_sectionsubtext = 2131166508;
    public static final int renamedtextview_smallactionbarbutton = 2131166509;
    public static final int renamedtextview_smalltextbutton = 2131166510;
    public static final int renamedtextview_subtext = 2131166511;
    public static final int renamedtextview_subtext_kern = 2131166512;
    public static final int renamedtextview_tabfontselectedbutton = 2131166513;
    public static final int renamedtextview_tabfontunselectedbutton = 2131166514;
    public static final int renamedtextview_tag = 2131166515;
    public static final int renamedtextview_tag_baby = 2131166516;
    public static final int renamedtextview_tag_big = 2131166517;
    public static final int renamedtextview_tinytext = 2131166518;
    public static final int renamedtextview_title_heading = 2131166519;
    public static final int renamedtextview_title_subheading = 2131166520;
    public static final int renamedtextview_titletext = 2131166521;
    public static final int renamedtextview_underline = 2131166522;
    public static final int renamedtextview_week_badge_micro_mini = 2131166523;
    public static final int renamedtextview_weekbadge = 2131166524;
    public static final int renamedtextview_weekbadge_small = 2131166525;
    public static final int renamedtoolbar_back_icon_size = 2131166526;
    public static final int renamedtoolbar_icon_dropdown_arrow_size = 2131166527;
    /**
     * renamedtranslation_100 (2131166528) comes before renamedtranslation_50 (2131166529), because
     * '1' sorts below '5'.
     */
    public static final int renamedtranslation_100 = 2131166528;
    public static final int renamedtranslation_50 = 2131166529;
    public static final int renamedtwodp = 2131166530;
    public static final int renamedvertical_dotted_separator_width = 2131166531;
    /**
     * The renamedz_progressview_ names (2131166532 to 2131166535) come before renamedzbutton_,
     * because '_' (95) sorts below 'b' (98) after the z.
     */
    public static final int renamedz_progressview_horizontal_height_default = 2131166532;
    public static final int renamedz_progressview_horizontal_height_mini = 2131166533;
    public static final int renamedz_progressview_size_default = 2131166534;
    public static final int renamedz_progressview_size_mini = 2131166535;
    public static final int renamedzbutton_corner_radius = 2131166536;
    public static final int renamedzbutton_corner_radius_small = 2131166537;
    public static final int renamedzbutton_height_default = 2131166538;
    public static final int renamedzbutton_height_large = 2131166539;
    public static final int renamedzbutton_height_largest = 2131166540;
    public static final int renamedzbutton_height_medium = 2131166541;
    public static final int renamedzbutton_minimum_height_mini = 2131166542;
    public static final int renamedzbutton_minimum_width_large = 2131166543;
    public static final int renamedzbutton_minimum_width_mini = 2131166544;
    public static final int renamedzbutton_padding_left_default = 2131166545;
    public static final int renamedzbutton_text_large = 2131166546;
    public static final int renamedzbutton_text_large_caps = 2131166547;
    public static final int renamedzbutton_text_largest = 2131166548;
    public static final int renamedzbutton_text_mini = 2131166549;
    public static final int renamedzbutton_text_mini_caps = 2131166550;
    /**
     * renamedziamgeview_user_circular_big_height sorts before the renamedzimageview_ names,
     * because its third letter 'a' sorts below 'm'. It is a separate field and must be referenced
     * with that exact spelling.
     */
    public static final int renamedziamgeview_user_circular_big_height = 2131166551;
    public static final int renamedziamgeview_user_circular_big_width = 2131166552;
    public static final int renamedzimageview_restaurant_big_corner_radius = 2131166553;
    public static final int renamedzimageview_restaurant_big_height = 2131166554;
    public static final int renamedzimageview_restaurant_big_width = 2131166555;
    public static final int renamedzimageview_restaurant_normal_corner_radius = 2131166556;
    public static final int renamedzimageview_restaurant_normal_height = 2131166557;
    public static final int renamedzimageview_restaurant_normal_width = 2131166558;
    public static final int renamedzimageview_restaurant_small_height = 2131166559;
    public static final int renamedzimageview_restaurant_small_width = 2131166560;
    public static final int renamedzimageview_thumbnail_corner_radius = 2131166561;
    public static final int renamedzimageview_user_height = 2131166562;
    public static final int renamedzimageview_user_small_height = 2131166563;
    public static final int renamedzimageview_user_small_width = 2131166564;
    public static final int renamedzimageview_user_tiny_height = 2131166565;
    public static final int renamedzimageview_user_tiny_width = 2131166566;
    public static final int renamedzimageview_user_width = 2131166567;
    /**
     * renamedztext_view_week_badge_min_width (2131166568) precedes the two renamedzuk_ names,
     * because 't' sorts below 'u'.
     */
    public static final int renamedztext_view_week_badge_min_width = 2131166568;
    public static final int renamedzuk_button_half_height = 2131166569;
    public static final int renamedzuk_button_side = 2131166570;
    /**
     * subtitle_corner_radius is 2131166846, 276 above renamedzuk_button_side. The next field,
     * subtitle_outline_width, is 2131166849, so 2131166847 and 2131166848 have no name here. The
     * last three subtitle_ names are then one apart.
     */
    public static final int subtitle_corner_radius = 2131166846;
    public static final int subtitle_outline_width = 2131166849;
    public static final int subtitle_shadow_offset = 2131166850;
    public static final int subtitle_shadow_radius = 2131166851;
    /**
     * The tooltip_ run of eight names, 2131167032 to 2131167039, closes the table. It starts 181
     * above subtitle_shadow_radius.
     */
    public static final int tooltip_corner_radius = 2131167032;
    public static final int tooltip_horizontal_padding = 2131167033;
    public static final int tooltip_margin = 2131167034;
    public static final int tooltip_precise_anchor_extra_offset = 2131167035;
    public static final int tooltip_precise_anchor_threshold = 2131167036;
    public static final int tooltip_vertical_padding = 2131167037;
    public static final int tooltip_y_offset_non_touch = 2131167038;
    /**
     * tooltip_y_offset_touch follows tooltip_y_offset_non_touch because 'n' sorts below 't'. Its
     * value, 2131167039, is the largest in the class.
     */
    public static final int tooltip_y_offset_touch = 2131167039;
}

/*
 * Gives each dimension resource name used by the UI code a fixed int identifier, which callers
 * pass to Android's Resources lookups such as getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset to fetch the real size at run time. Every member is a public static
 * final int set from a literal, so nothing here changes, no call has to come first and reading a
 * field cannot fail. The numbers are identifiers, not measurements: dimen_10 holds 2131165506, and
 * whatever dp, sp or px amount the resource carries is defined outside this class. Because the
 * fields are compile-time constants, javac copies each value into every class that reads it, so a
 * renumbering only reaches callers that are recompiled against the new values.
 */
package com.zomato.ui.android;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one, but there are no instance fields or methods and every use goes through static access such
 * as R$dimen.padding_small. The dollar sign is an ordinary identifier character in Java, so that
 * exact spelling is what calling code must write. Since each field is a constant expression, it
 * can also serve as a case label in a switch over a resource identifier, which a plain static int
 * could not.
 */
public final class R$dimen {

        /**
         * The seven NitroTooltip_ fields run from 2131165184 to 2131165190 with no holes, each one
         * higher than the one before. 2131165184 is the lowest value anywhere in the class. In
         * character order a capital N comes before every lowercase first letter, which matches
         * these names holding the smallest numbers.
         */
        public static final int NitroTooltip_animation_padding = 2131165184;

        public static final int NitroTooltip_arrow_height = 2131165185;

        public static final int NitroTooltip_arrow_width = 2131165186;

        public static final int NitroTooltip_margin = 2131165187;

        public static final int NitroTooltip_max_width = 2131165188;

        public static final int NitroTooltip_overlay_offset = 2131165189;

        /**
         * NitroTooltip_padding at 2131165190 is the last of the capitalised block; the very next
         * number, 2131165191, goes to abc_action_bar_content_inset_material, so the tooltip
         * entries and the abc_ entries form one unbroken run.
         */
        public static final int NitroTooltip_padding = 2131165190;

        /**
         * The abc_ fields form a single run from 2131165191 to 2131165271: 81 fields on 81
         * consecutive numbers. Inside the run the order follows the characters of the names, so
         * abc_action_bar_content_inset_material (2131165191) comes just before
         * abc_action_bar_content_inset_with_nav (2131165192), because m sorts before w.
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
         * abc_cascading_menus_min_smallest_width is 2131165213 and abc_config_prefDialogWidth is
         * 2131165214; the capital D inside the second name does not affect its position, which is
         * decided at the first differing character, the a of cascading against the o of config.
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
         * The name abc_disabled_alpha_material_dark speaks of an alpha, yet the field is declared
         * alongside lengths, and the identifier 2131165230 says nothing about whether the resource
         * holds a length or a bare fraction. Whichever Resources method a caller picks has to
         * match how the resource itself is defined, because this class carries only the number.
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
         * abc_star_big, abc_star_medium and abc_star_small take 2131165250, 2131165251 and
         * 2131165252. Those three are in alphabetical order of the size word, so the order of the
         * numbers does not rank the stars by size.
         */
        public static final int abc_star_big = 2131165250;

        public static final int abc_star_medium = 2131165251;

        public static final int abc_star_small = 2131165252;

        public static final int abc_switch_padding = 2131165253;

        /**
         * The abc_text_size_ fields fill 2131165254 to 2131165271. abc_text_size_body_1_material
         * comes before body_2 because 1 sorts before 2, and abc_text_size_title_material
         * (2131165270) comes before abc_text_size_title_material_toolbar (2131165271) because a
         * name that is a prefix of a longer one sorts first.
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
         * account_icon_height is 2131165272 and the next field, action_bar_size, is 2131165274, so
         * 2131165273 belongs to no field in this class. Holes like this run through the whole
         * file, which means no code may derive one identifier from another by adding an offset;
         * each one has to be read from its named field.
         */
        public static final int account_icon_height = 2131165272;

        public static final int action_bar_size = 2131165274;

        public static final int action_card_corner_radius = 2131165275;

        public static final int action_card_elevation = 2131165276;

        public static final int action_snippet_type_1_dimension = 2131165277;

        public static final int actionbar_primary_height = 2131165278;

        public static final int actionbar_standard_back_iconfont_size = 2131165279;

        public static final int actionbar_standard_height = 2131165280;

        public static final int actionbar_standard_iconfont_margin_left = 2131165281;

        public static final int actionbar_standard_iconfont_padding_top_bottom = 2131165282;

        public static final int actionbar_standard_iconfont_size = 2131165283;

        /**
         * ad_view_corner_radius holds 2131165286, three above actionbar_standard_iconfont_size at
         * 2131165283, so 2131165284 and 2131165285 are not assigned to any field here. After that,
         * the four ad_view_ values run on consecutively up to 2131165289.
         */
        public static final int ad_view_corner_radius = 2131165286;

        public static final int ad_view_margin_top = 2131165287;

        public static final int ad_view_padding_side = 2131165288;

        public static final int ad_view_padding_top = 2131165289;

        /**
         * add_card_image_height (2131165290) and add_card_image_width (2131165291) are adjacent.
         * Height comes first because h sorts before w, and the same holds for nearly every height
         * and width pair below.
         */
        public static final int add_card_image_height = 2131165290;

        public static final int add_card_image_width = 2131165291;

        public static final int adjust_default_view_checkbox_padding = 2131165292;

        public static final int adjust_default_view_padding = 2131165293;

        /**
         * The seven zalvorix_ fields, 2131165294 to 2131165300, lie numerically between
         * adjust_default_view_padding (2131165293) and auto_carousel_padding_horizontal
         * (2131165312), although their names begin with z. Position in the numbering therefore
         * cannot be used to find a field by name, and the name cannot be used to predict the
         * number.
         */
        public static final int zalvorix_action_icon_size = 2131165294;

        public static final int zalvorix_default_indicator_height = 2131165295;

        public static final int zalvorix_end_margin = 2131165296;

        public static final int zalvorix_height = 2131165297;

        /**
         * zalvorix_imageview_dimentation (2131165298) and zalvorix_imageview_radius_dimentation
         * (2131165299) have to be referenced with exactly these spellings, since Java identifiers
         * must match character for character.
         */
        public static final int zalvorix_imageview_dimentation = 2131165298;

        public static final int zalvorix_imageview_radius_dimentation = 2131165299;

        public static final int zalvorix_start_margin = 2131165300;

        /**
         * auto_carousel_padding_horizontal begins at 2131165312, which leaves the eleven numbers
         * 2131165301 through 2131165311 with no field in this class, the widest hole so far.
         */
        public static final int auto_carousel_padding_horizontal = 2131165312;

        public static final int auto_carousel_padding_vertical = 2131165313;

        /**
         * auto_size_max_text_size is 2131165314. Like every other field it only points to a
         * resource; any limit on text size is whatever that resource defines, read through
         * Resources at run time.
         */
        public static final int auto_size_max_text_size = 2131165314;

        public static final int auto_suggest_expanded_left_padding = 2131165315;

        /**
         * The four auto_suggest_search_ image fields run from 2131165316 to 2131165319.
         * cta_image_item_size comes before image_item_size_lite because c sorts before i, and
         * _lite comes before _small because l sorts before s.
         */
        public static final int auto_suggest_search_cta_image_item_size = 2131165316;

        public static final int auto_suggest_search_image_item_size_lite = 2131165317;

        public static final int auto_suggest_search_image_item_size_small = 2131165318;

        public static final int auto_suggest_search_image_size = 2131165319;

        public static final int banner_image_size = 2131165320;

        public static final int big_img_height = 2131165321;

        public static final int big_img_marginTop = 2131165322;

        /**
         * bmd_grey_dummy_space is 2131165324, two above big_img_marginTop at 2131165322, so
         * 2131165323 belongs to no field here. border_stroke_width then jumps to 2131165326,
         * skipping 2131165325.
         */
        public static final int bmd_grey_dummy_space = 2131165324;

        public static final int border_stroke_width = 2131165326;

        public static final int bottom_tabs_height = 2131165328;

        /**
         * The _neg suffix is only part of the name. The identifier 2131165329 is positive, like
         * every value in this class, so a negative size, if there is one, can come only from the
         * resource definition; getDimensionPixelSize returns such a negative length with its sign
         * kept.
         */
        public static final int bottom_tabs_height_neg = 2131165329;

        public static final int bottomsheet_default_sheet_width = 2131165330;

        public static final int browser_actions_context_menu_max_width = 2131165331;

        public static final int browser_actions_context_menu_min_padding = 2131165332;

        /**
         * bubble_padding_side (2131165334) is followed by camera_tray_height at 2131165339, so the
         * four numbers 2131165335 to 2131165338 have no field in this class.
         */
        public static final int bubble_padding_side = 2131165334;

        public static final int camera_tray_height = 2131165339;

        public static final int camera_view_height = 2131165340;

        /**
         * The cardview_ triple takes 2131165341 to 2131165343 in the order compat_inset_shadow,
         * default_elevation, default_radius, alphabetical by the word after cardview_.
         */
        public static final int cardview_compat_inset_shadow = 2131165341;

        public static final int cardview_default_elevation = 2131165342;

        public static final int cardview_default_radius = 2131165343;

        public static final int cart_add_item_button_height = 2131165344;

        public static final int cart_add_item_button_width = 2131165345;

        /**
         * cart_bill_progress_height (2131165346) is directly followed by
         * cart_bill_progress_height_small (2131165347). The longer name, which extends the shorter
         * one, always gets the next number, so the two are easy to confuse when reading the values
         * alone.
         */
        public static final int cart_bill_progress_height = 2131165346;

        public static final int cart_bill_progress_height_small = 2131165347;

        public static final int cart_message_height = 2131165348;

        public static final int cart_restaurant_image_size = 2131165349;

        /**
         * cell_height_minimum is 2131165353, four above cart_restaurant_image_size at 2131165349,
         * which leaves 2131165350 to 2131165352 without a field here.
         */
        public static final int cell_height_minimum = 2131165353;

        public static final int cell_width = 2131165354;

        public static final int chain_tag_height = 2131165355;

        public static final int chronometer_font_size = 2131165357;

        /**
         * circular_icon_padding_small is 2131165362 and circular_icon_padding_smaller is
         * 2131165363. The longer word follows straight after the one it extends, so smaller does
         * not land after every other size word.
         */
        public static final int circular_icon_padding_large = 2131165360;

        public static final int circular_icon_padding_medium = 2131165361;

        public static final int circular_icon_padding_small = 2131165362;

        public static final int circular_icon_padding_smaller = 2131165363;

        /**
         * The circular_icon_textsize_ trio repeats the large, medium, small order of the padding
         * fields above at 2131165364 to 2131165366. Code that picks a padding and a text size by
         * the same size word has to name each field separately, because the two blocks are not a
         * fixed distance apart in any way the code relies on.
         */
        public static final int circular_icon_textsize_large = 2131165364;

        public static final int circular_icon_textsize_medium = 2131165365;

        public static final int circular_icon_textsize_small = 2131165366;

        public static final int collapsible_back_icon_size = 2131165367;

        public static final int collection_description_height = 2131165372;

        public static final int collection_save_button_width = 2131165377;

        public static final int column_width = 2131165380;

        /**
         * combo_cart_header_image_height is 2131165397, sixteen above column_width at 2131165380,
         * so 2131165381 through 2131165396 belong to no field in this class.
         */
        public static final int combo_cart_header_image_height = 2131165397;

        public static final int combo_customisation_error_popup_height = 2131165398;

        public static final int combo_customisation_tab_corner = 2131165399;

        public static final int combo_customisation_tab_stroke = 2131165400;

        public static final int combo_header_image_height = 2131165401;

        public static final int comment_circular_user_image_size = 2131165402;

        /**
         * The compat_ fields run consecutively from 2131165403 to 2131165409. compat_button_
         * entries come before compat_control_ and compat_notification_ because b sorts before c
         * and n.
         */
        public static final int compat_button_inset_horizontal_material = 2131165403;

        public static final int compat_button_inset_vertical_material = 2131165404;

        public static final int compat_button_padding_horizontal_material = 2131165405;

        public static final int compat_button_padding_vertical_material = 2131165406;

        public static final int compat_control_corner_material = 2131165407;

        public static final int compat_notification_large_icon_max_height = 2131165408;

        public static final int compat_notification_large_icon_max_width = 2131165409;

        /**
         * corner_radius (2131165410) comes directly before corner_radius_base (2131165411), the
         * plain name first because it is a prefix of the longer one. After that, 2131165412 has no
         * field here, and corner_radius_circular_user_image picks up at 2131165413.
         */
        public static final int corner_radius = 2131165410;

        public static final int corner_radius_base = 2131165411;

        public static final int corner_radius_circular_user_image = 2131165413;

        public static final int corner_radius_circular_user_image_large = 2131165414;

        /**
         * The size words give corner_radius_huge 2131165417, large 2131165418, micro 2131165420,
         * nano 2131165421, small 2131165422 and tiny 2131165423, which is alphabetical. A lower
         * identifier therefore does not mean a smaller radius. 2131165419 sits inside this run but
         * belongs to no field in this class.
         */
        public static final int corner_radius_huge = 2131165417;

        public static final int corner_radius_large = 2131165418;

        public static final int corner_radius_micro = 2131165420;

        public static final int corner_radius_nano = 2131165421;

        public static final int corner_radius_small = 2131165422;

        public static final int corner_radius_tiny = 2131165423;

        /**
         * corner_stroke_one (2131165426), corner_stroke_one_half (2131165427) and
         * corner_stroke_two (2131165428) follow the same prefix rule: one_half extends one and so
         * comes right after it, ahead of two.
         */
        public static final int corner_stroke_one = 2131165426;

        public static final int corner_stroke_one_half = 2131165427;

        public static final int corner_stroke_two = 2131165428;

        public static final int crsytal_restaurant_image_corner = 2131165434;

        public static final int crsytal_restaurant_image_height = 2131165435;

        public static final int crsytal_restaurant_image_width = 2131165436;

        /**
         * cta_button_min_width is 2131165439, five above crsytal_restaurant_image_width at
         * 2131165436, so 2131165437 and 2131165438 are not used by any field here.
         */
        public static final int cta_button_min_width = 2131165439;

        /**
         * The eight customlabel_cell_ fields occupy 2131165440 to 2131165447 in character order:
         * icon_height, icon_padding_left, icon_padding_right, icon_width, then padding_bottom,
         * padding_top, text_padding_left and text_padding_right.
         */
        public static final int customlabel_cell_icon_height = 2131165440;

        public static final int customlabel_cell_icon_padding_left = 2131165441;

        public static final int customlabel_cell_icon_padding_right = 2131165442;

        public static final int customlabel_cell_icon_width = 2131165443;

        public static final int customlabel_cell_padding_bottom = 2131165444;

        public static final int customlabel_cell_padding_top = 2131165445;

        public static final int customlabel_cell_text_padding_left = 2131165446;

        public static final int customlabel_cell_text_padding_right = 2131165447;

        public static final int customlabel_icon_height_regular = 2131165448;

        public static final int customlabel_icon_width_regular = 2131165449;

        public static final int customview_customlabel_height = 2131165450;

        public static final int customview_zcheckbox_height = 2131165451;

        /**
         * date_picker_width is 2131165455, four above customview_zcheckbox_height at 2131165451,
         * so 2131165452 to 2131165454 have no field in this class.
         */
        public static final int date_picker_width = 2131165455;

        public static final int default_separator_height = 2131165458;

        public static final int delivery_rating_block_border_width = 2131165459;

        public static final int delivery_rating_block_corner_radius = 2131165460;

        /**
         * The design_ fields form an unbroken run of 44 numbers, 2131165461 through 2131165504.
         * Within it, design_bottom_navigation_ precedes design_bottom_sheet_ and design_fab_,
         * again by plain character comparison of the names.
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

        /**
         * design_bottom_sheet_modal_elevation (2131165473) and design_bottom_sheet_peek_height_min
         * (2131165474) are the only bottom_sheet entries, sitting between the navigation block
         * ending at 2131165472 and design_fab_border_width at 2131165475.
         */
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

        /**
         * The design_snackbar_ block covers 2131165490 to 2131165499. padding_vertical
         * (2131165497) is followed directly by padding_vertical_2lines (2131165498), the longer
         * name right after the one it extends.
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
         * The dimen_ number suffixes are sorted as text, not as numbers: dimen_0 is 2131165505,
         * dimen_10 through dimen_18 take 2131165506 to 2131165514, and dimen_5 comes last at
         * 2131165515 because the character 5 sorts after 1. The suffix is neither the identifier
         * nor a size the code can rely on.
         */
        public static final int dimen_0 = 2131165505;

        public static final int dimen_10 = 2131165506;

        public static final int dimen_11 = 2131165507;

        public static final int dimen_12 = 2131165508;

        public static final int dimen_13 = 2131165509;

        public static final int dimen_14 = 2131165510;

        public static final int dimen_15 = 2131165511;

        public static final int dimen_16 = 2131165512;

        public static final int dimen_17 = 2131165513;

        public static final int dimen_18 = 2131165514;

        public static final int dimen_5 = 2131165515;

        /**
         * dimen_collapsible_toolbar_height is 2131165517, two above dimen_5 at 2131165515, so
         * 2131165516 belongs to no field here.
         */
        public static final int dimen_collapsible_toolbar_height = 2131165517;

        public static final int dimen_core_features = 2131165518;

        public static final int dimen_core_features_menu = 2131165519;

        public static final int dimen_map_pin_bottom_padding = 2131165520;

        public static final int dimen_map_pin_ripple_radius = 2131165521;

        public static final int dimen_map_pin_size = 2131165522;

        /**
         * dimen_one_point_five, dimen_point_five, dimen_point_seven, dimen_point_three,
         * dimen_seventeen_point_five and dimen_two_point_five take 2131165523 to 2131165528. That
         * order comes from the spelled-out words, so it has nothing to do with the fractional
         * amounts the names suggest.
         */
        public static final int dimen_one_point_five = 2131165523;

        public static final int dimen_point_five = 2131165524;

        public static final int dimen_point_seven = 2131165525;

        public static final int dimen_point_three = 2131165526;

        public static final int dimen_seventeen_point_five = 2131165527;

        public static final int dimen_two_point_five = 2131165528;

        /**
         * disabled_alpha_material_dark is 2131165530, skipping 2131165529. It is a separate field
         * from abc_disabled_alpha_material_dark (2131165230), and the two identifiers can point at
         * different resources even though the names end alike.
         */
        public static final int disabled_alpha_material_dark = 2131165530;

        public static final int disabled_alpha_material_light = 2131165531;

        public static final int dish_image_circular_height = 2131165533;

        public static final int dish_image_circular_radius = 2131165534;

        public static final int dish_image_circular_width = 2131165535;

        public static final int dotted_separator_height = 2131165537;

        /**
         * dpi_1 is 2131165538, skipping 2131165536 and then 2131165539 before drawer_barSize at
         * 2131165540. The capital S in drawer_barSize sorts before lowercase letters, so
         * drawer_barSize still comes before drawer_drawableSize (2131165541).
         */
        public static final int dpi_1 = 2131165538;

        public static final int drawer_barSize = 2131165540;

        public static final int drawer_drawableSize = 2131165541;

        public static final int drawer_gapBetweenBars = 2131165542;

        public static final int drawer_middleBarArrowSize = 2131165543;

        public static final int drawer_thickness = 2131165544;

        public static final int drawer_topBottomBarArrowSize = 2131165545;

        public static final int drawer_user_container_height = 2131165546;

        public static final int edit_text_extra_padding = 2131165547;

        /**
         * The edition_items_per_screen_ fields hold identifiers of dimension resources whose names
         * speak of item counts. The number stored here is only the identifier, for example
         * 2131165548, and says nothing about the count itself; that comes from whatever value the
         * resource defines.
         */
        public static final int edition_items_per_screen_image_text = 2131165548;

        public static final int edition_items_per_screen_vertical_image_text = 2131165549;

        public static final int editorial_review_card_badge_height = 2131165550;

        public static final int edittexts_editext_min_height = 2131165551;

        public static final int edittexts_editext_stroke = 2131165552;

        public static final int edittexts_edittext_primary_size = 2131165553;

        public static final int edittexts_edittext_standard_size = 2131165554;

        public static final int edittexts_height = 2131165555;

        /**
         * elevation_1dp (2131165558) comes first among the elevation_ fields because the digit 1
         * sorts before every letter; the size words that follow (big, huge, large, medium, micro,
         * regular, small) then run alphabetically up to 2131165565.
         */
        public static final int elevation_1dp = 2131165558;

        public static final int elevation_big = 2131165559;

        public static final int elevation_huge = 2131165560;

        public static final int elevation_large = 2131165561;

        public static final int elevation_medium = 2131165562;

        public static final int elevation_micro = 2131165563;

        public static final int elevation_regular = 2131165564;

        public static final int elevation_small = 2131165565;

        /**
         * events_image_height is 2131165568, three above elevation_small at 2131165565, leaving
         * 2131165566 and 2131165567 without a field here.
         */
        public static final int events_image_height = 2131165568;

        public static final int events_image_width = 2131165569;

        public static final int events_list_ctl_image_height = 2131165570;

        public static final int exo_media_button_height = 2131165571;

        public static final int exo_media_button_width = 2131165572;

        public static final int expanded_image_menu_item = 2131165574;

        public static final int expanded_image_menu_item_new = 2131165575;

        /**
         * fab_actions_spacing is 2131165576 and fab_icon_size is 2131165580, so 2131165577 to
         * 2131165579 belong to no field in this class, even though both sides share the fab_
         * prefix.
         */
        public static final int fab_actions_spacing = 2131165576;

        public static final int fab_icon_size = 2131165580;

        public static final int fab_labels_margin = 2131165581;

        public static final int fab_plus_icon_size = 2131165582;

        public static final int fab_plus_icon_stroke = 2131165583;

        public static final int fab_shadow_offset = 2131165584;

        public static final int fab_shadow_radius = 2131165585;

        /**
         * fab_size_mini (2131165586), fab_size_normal (2131165587) and fab_size_primary
         * (2131165588) are separate fields from design_fab_size_mini and design_fab_size_normal
         * near 2131165478, so picking between the two families picks different resources.
         */
        public static final int fab_size_mini = 2131165586;

        public static final int fab_size_normal = 2131165587;

        public static final int fab_size_primary = 2131165588;

        public static final int fab_stroke_width = 2131165589;

        public static final int fake_review_banner_min_dimension = 2131165591;

        public static final int fastscroll_default_thickness = 2131165592;

        public static final int fastscroll_margin = 2131165593;

        public static final int fastscroll_minimum_range = 2131165594;

        public static final int favourite_cell_image_size = 2131165595;

        public static final int featured_image_logo_dimen = 2131165596;

        /**
         * feedback_edit_text_min_height is 2131165598, skipping 2131165597 after
         * featured_image_logo_dimen at 2131165596.
         */
        public static final int feedback_edit_text_min_height = 2131165598;

        public static final int feedback_ripple_radius = 2131165599;

        public static final int five_cta_icon_margin = 2131165601;

        public static final int flipper_height = 2131165602;

        public static final int follow_button_length = 2131165603;

        public static final int form_snippet_type_1_loader_height = 2131165604;

        public static final int form_snippet_type_1_loader_width = 2131165605;

        public static final int fourdp = 2131165606;

        /**
         * full_screen_video_min_height is 2131165608, skipping 2131165607.
         */
        public static final int full_screen_video_min_height = 2131165608;

        /**
         * gold_expired_height is 2131165616, eight above full_screen_video_min_height at
         * 2131165608, so the seven numbers 2131165609 through 2131165615 have no field here. The
         * gold_ fields that follow are not consecutive either: gold_profile_border jumps to
         * 2131165620.
         */
        public static final int gold_expired_height = 2131165616;

        public static final int gold_expired_width = 2131165617;

        public static final int gold_profile_border = 2131165620;

        public static final int gold_profile_image_size = 2131165621;

        public static final int gold_unlock_bottom_dummy = 2131165625;

        public static final int gold_vertical_plan_height = 2131165626;

        public static final int grid_divider = 2131165627;

        public static final int half_dp = 2131165630;

        public static final int header_hygiene_image_size = 2131165631;

        public static final int header_image_height = 2131165632;

        public static final int header_rating_min_width = 2131165633;

        /**
         * height1 is 2131165634, height48 is 2131165649 and height75 is 2131165655. Fourteen
         * numbers lie unused between the first two and five between the last two, so the numeric
         * suffixes on these names have no arithmetic link to their identifiers.
         */
        public static final int height1 = 2131165634;

        public static final int height48 = 2131165649;

        public static final int height75 = 2131165655;

        public static final int height_dessert_snippet_28 = 2131165657;

        public static final int height_image_dessert_snippet_29 = 2131165658;

        /**
         * The three highlight_alpha_material_ fields run 2131165661 to 2131165663. colored comes
         * before dark and light because c sorts first, which is the only reason for that order.
         */
        public static final int highlight_alpha_material_colored = 2131165661;

        public static final int highlight_alpha_material_dark = 2131165662;

        public static final int highlight_alpha_material_light = 2131165663;

        /**
         * hint_alpha_material_dark is 2131165665, so 2131165664 belongs to no field here; the four
         * hint_ values then continue without a break to 2131165668.
         */
        public static final int hint_alpha_material_dark = 2131165665;

        public static final int hint_alpha_material_light = 2131165666;

        public static final int hint_pressed_alpha_material_dark = 2131165667;

        public static final int hint_pressed_alpha_material_light = 2131165668;

        public static final int home_cuisine_item_height = 2131165670;

        public static final int home_cuisine_item_width = 2131165671;

        public static final int home_piggy_image_max_height = 2131165673;

        public static final int home_piggy_image_max_width = 2131165674;

        public static final int home_video_snippet_width = 2131165675;

        public static final int how_this_works_image_size = 2131165677;

        public static final int hyperpure_logo_height = 2131165678;

        public static final int hyperpure_logo_width = 2131165679;

        /**
         * icon_font_shadow_dx, icon_font_shadow_dy and icon_font_shadow_radius are 2131165680 to
         * 2131165682. They are three independent identifiers; a caller building a text shadow
         * reads each resource separately and combines them itself.
         */
        public static final int icon_font_shadow_dx = 2131165680;

        public static final int icon_font_shadow_dy = 2131165681;

        public static final int icon_font_shadow_radius = 2131165682;

        public static final int iconfont_custom_notloggedin_zlogo_drawer = 2131165683;

        public static final int iconfont_emptycase_size = 2131165684;

        public static final int iconfont_imageview_size = 2131165685;

        /**
         * iconfont_size (2131165686) is followed by iconfont_size_50 and iconfont_size_80
         * (2131165687 and 2131165688) before the word suffixes, because digits sort ahead of
         * letters; the run continues to iconfont_size_very_small at 2131165705.
         */
        public static final int iconfont_size = 2131165686;

        public static final int iconfont_size_50 = 2131165687;

        public static final int iconfont_size_80 = 2131165688;

        public static final int iconfont_size_big = 2131165689;

        public static final int iconfont_size_bigger = 2131165690;

        /**
         * iconfont_size_bit_bigger (2131165691) and iconfont_size_bit_larger (2131165692) come
         * after iconfont_size_bigger (2131165690), since the character i in bigger sorts before t
         * in bit.
         */
        public static final int iconfont_size_bit_bigger = 2131165691;

        public static final int iconfont_size_bit_larger = 2131165692;

        public static final int iconfont_size_drawer = 2131165693;

        public static final int iconfont_size_fourdp = 2131165694;

        public static final int iconfont_size_home_location = 2131165695;

        public static final int iconfont_size_large = 2131165696;

        public static final int iconfont_size_larger = 2131165697;

        public static final int iconfont_size_largest = 2131165698;

        public static final int iconfont_size_medium = 2131165699;

        public static final int iconfont_size_nav_bar = 2131165700;

        public static final int iconfont_size_regular = 2131165701;

        public static final int iconfont_size_sixdp = 2131165702;

        public static final int iconfont_size_small = 2131165703;

        public static final int iconfont_size_tiny = 2131165704;

        public static final int iconfont_size_very_small = 2131165705;

        /**
         * image_emptycase_size is 2131165706, and the next field,
         * image_text_snippet_20_image_width, is 2131165709, so 2131165707 and 2131165708 are not
         * used here.
         */
        public static final int image_emptycase_size = 2131165706;

        public static final int image_text_snippet_20_image_width = 2131165709;

        public static final int inapp_button_height = 2131165710;

        /**
         * The internal_textview_ fields are 27 consecutive numbers, 2131165716 to 2131165742,
         * ordered by the spelled-out word: eight, eighteen, eleven, fifteen and so on. The
         * position of a field in this run says nothing about the number its name spells.
         */
        public static final int internal_textview_eight = 2131165716;

        public static final int internal_textview_eighteen = 2131165717;

        public static final int internal_textview_eleven = 2131165718;

        public static final int internal_textview_fifteen = 2131165719;

        public static final int internal_textview_fifty_six = 2131165720;

        public static final int internal_textview_fifty_two = 2131165721;

        public static final int internal_textview_five = 2131165722;

        public static final int internal_textview_forty = 2131165723;

        public static final int internal_textview_forty_eight = 2131165724;

        public static final int internal_textview_forty_five = 2131165725;

        public static final int internal_textview_forty_six = 2131165726;

        public static final int internal_textview_fourteen = 2131165727;

        public static final int internal_textview_nine = 2131165728;

        public static final int internal_textview_seven = 2131165729;

        public static final int internal_textview_seventeen = 2131165730;

        public static final int internal_textview_sixteen = 2131165731;

        public static final int internal_textview_sixty = 2131165732;

        public static final int internal_textview_ten = 2131165733;

        public static final int internal_textview_thirteen = 2131165734;

        public static final int internal_textview_thirty = 2131165735;

        public static final int internal_textview_thirty_six = 2131165736;

        public static final int internal_textview_three = 2131165737;

        public static final int internal_textview_twelve = 2131165738;

        public static final int internal_textview_twenty = 2131165739;

        public static final int internal_textview_twenty_eight = 2131165740;

        public static final int internal_textview_twenty_two = 2131165741;

        public static final int internal_textview_two = 2131165742;

        /**
         * interstitial_rating_block_border_width (2131165743) follows internal_textview_two
         * (2131165742) with no hole, because interstitial sorts after internal at the fifth
         * letter.
         */
        public static final int interstitial_rating_block_border_width = 2131165743;

        public static final int interstitial_rating_block_corner_radius = 2131165744;

        public static final int item_header_image_width = 2131165746;

        /**
         * The three item_touch_helper_ fields take 2131165749 to 2131165751. Their names speak of
         * drag scroll and swipe velocity, but the values here are only identifiers; any speed or
         * distance comes from the resources.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165749;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165750;

        public static final int item_touch_helper_swipe_escape_velocity = 2131165751;

        /**
         * The items_per_screen_ family starts at 2131165752. Number suffixes again sort as text,
         * so items_per_screen_image_text_type_2 is 2131165761, higher than type_18 at 2131165760,
         * and type_21 follows at 2131165762.
         */
        public static final int items_per_screen_accordion_type_5 = 2131165752;

        public static final int items_per_screen_cell_snippet = 2131165753;

        public static final int items_per_screen_group_template_1 = 2131165754;

        public static final int items_per_screen_group_template_with_image_1 = 2131165755;

        public static final int items_per_screen_image_text_type_1 = 2131165756;

        public static final int items_per_screen_image_text_type_10 = 2131165757;

        public static final int items_per_screen_image_text_type_11 = 2131165758;

        public static final int items_per_screen_image_text_type_17 = 2131165759;

        public static final int items_per_screen_image_text_type_18 = 2131165760;

        public static final int items_per_screen_image_text_type_2 = 2131165761;

        public static final int items_per_screen_image_text_type_21 = 2131165762;

        public static final int items_per_screen_image_text_type_22 = 2131165763;

        public static final int items_per_screen_image_text_type_23 = 2131165764;

        public static final int items_per_screen_image_text_type_25 = 2131165765;

        public static final int items_per_screen_image_text_type_29 = 2131165766;

        public static final int items_per_screen_image_text_type_3 = 2131165767;

        public static final int items_per_screen_image_text_type_31 = 2131165768;

        public static final int items_per_screen_image_text_type_32 = 2131165769;

        public static final int items_per_screen_image_text_type_35 = 2131165770;

        public static final int items_per_screen_image_text_type_39 = 2131165771;

        public static final int items_per_screen_image_text_type_4 = 2131165772;

        public static final int items_per_screen_image_text_type_41 = 2131165773;

        public static final int items_per_screen_image_text_type_42 = 2131165774;

        public static final int items_per_screen_image_text_type_43 = 2131165775;

        public static final int items_per_screen_image_text_type_5 = 2131165776;

        public static final int items_per_screen_image_text_type_6 = 2131165777;

        public static final int items_per_screen_image_text_type_8 = 2131165778;

        public static final int items_per_screen_image_text_type_9 = 2131165779;

        /**
         * items_per_screen_image_text_v2_type_1 at 2131165780 comes after every image_text_type_
         * entry because v sorts after t; its own suffixes then sort as text again, putting
         * v2_type_10 (2131165781) before v2_type_2 (2131165785).
         */
        public static final int items_per_screen_image_text_v2_type_1 = 2131165780;

        public static final int items_per_screen_image_text_v2_type_10 = 2131165781;

        public static final int items_per_screen_image_text_v2_type_16 = 2131165782;

        public static final int items_per_screen_image_text_v2_type_18 = 2131165783;

        public static final int items_per_screen_image_text_v2_type_19 = 2131165784;

        public static final int items_per_screen_image_text_v2_type_2 = 2131165785;

        public static final int items_per_screen_image_text_v2_type_20 = 2131165786;

        public static final int items_per_screen_image_text_v2_type_22 = 2131165787;

        public static final int items_per_screen_image_text_v2_type_3 = 2131165788;

        public static final int items_per_screen_image_text_v2_type_37 = 2131165789;

        public static final int items_per_screen_image_text_v2_type_7 = 2131165790;

        /**
         * items_per_screen_info_rail_item is 2131165791 and
         * items_per_screen_plan_widget_snippet_type_13 is 2131165793, so 2131165792 belongs to no
         * field here. Inside the plan_widget pair, type_13 comes before type_3 because 1 sorts
         * before 3.
         */
        public static final int items_per_screen_info_rail_item = 2131165791;

        public static final int items_per_screen_plan_widget_snippet_type_13 = 2131165793;

        public static final int items_per_screen_plan_widget_snippet_type_3 = 2131165794;

        public static final int items_per_screen_promo_item = 2131165795;

        public static final int items_per_screen_recommendation_rail = 2131165796;

        public static final int items_per_screen_res_card_tag_item = 2131165797;

        public static final int items_per_screen_review_item = 2131165798;

        public static final int items_per_screen_text_type_10 = 2131165799;

        public static final int items_per_screen_video_type_1 = 2131165800;

        public static final int items_per_screen_video_type_2 = 2131165801;

        public static final int keyboard_height_padding = 2131165802;

        public static final int kit_drawer_height = 2131165803;

        public static final int kit_drawer_width = 2131165804;

        public static final int kit_management_response_arrow = 2131165805;

        public static final int kit_minimum_clickable_area = 2131165806;

        /**
         * large_icon is 2131165807, followed by large_stepper_buttons_text_size (2131165808) and
         * large_stepper_text_size (2131165809); buttons sorts before text, so the longer name does
         * not come last.
         */
        public static final int large_icon = 2131165807;

        public static final int large_stepper_buttons_text_size = 2131165808;

        public static final int large_stepper_text_size = 2131165809;

        public static final int left_padding_large = 2131165810;

        /**
         * letter_spacing_1, letter_spacing_2 and letter_spacing_5 are 2131165811 to 2131165813.
         * The suffix is not the identifier, and it is not a spacing amount the code can depend on.
         */
        public static final int letter_spacing_1 = 2131165811;

        public static final int letter_spacing_2 = 2131165812;

        public static final int letter_spacing_5 = 2131165813;

        /**
         * list_video_height is 2131165819, six above letter_spacing_5 at 2131165813, so the five
         * numbers 2131165814 to 2131165818 have no field in this class.
         */
        public static final int list_video_height = 2131165819;

        public static final int listing_rating_min_width = 2131165824;

        public static final int live_stream_tv_snippet_height = 2131165825;

        public static final int live_stream_tv_snippet_width = 2131165826;

        public static final int login_icon_left_padding = 2131165827;

        /**
         * magic_cell_bottom_image_height is 2131165837, ten above login_icon_left_padding at
         * 2131165827, so the nine numbers 2131165828 to 2131165836 belong to no field here.
         */
        public static final int magic_cell_bottom_image_height = 2131165837;

        public static final int manual_carousel_arrow = 2131165838;

        /**
         * map_icon_margin_big, bigger, biggest and small are 2131165840 to 2131165843. The
         * comparative forms follow their base word directly, so small comes last in the numbering
         * even though it would be first by size.
         */
        public static final int map_icon_margin_big = 2131165840;

        public static final int map_icon_margin_bigger = 2131165841;

        public static final int map_icon_margin_biggest = 2131165842;

        public static final int map_icon_margin_small = 2131165843;

        public static final int map_padding = 2131165844;

        public static final int maximum_header_width = 2131165848;

        /**
         * menu_button_height is 2131165852, and the menu_ fields after it are spread out:
         * menu_grid_item_image_height_new jumps to 2131165863 and menu_hygiene_height to
         * 2131165867. Each has to be read by name, not reached by counting from a neighbour.
         */
        public static final int menu_button_height = 2131165852;

        public static final int menu_card_cart_count = 2131165853;

        public static final int menu_checkout_button_height = 2131165854;

        public static final int menu_checkout_button_width = 2131165855;

        public static final int menu_emptycase_size = 2131165856;

        public static final int menu_fab_corner_radius = 2131165857;

        public static final int menu_fab_height = 2131165858;

        public static final int menu_fab_list_max_height = 2131165859;

        public static final int menu_fab_list_width = 2131165860;

        public static final int menu_fab_width = 2131165861;

        public static final int menu_grid_item_image_height_new = 2131165863;

        public static final int menu_grid_item_image_width_new = 2131165864;

        /**
         * menu_hygiene_height is 2131165867, and menu_new_grid_item_image_height is 2131165873, so
         * 2131165868 to 2131165872 are not used by any field here.
         */
        public static final int menu_hygiene_height = 2131165867;

        public static final int menu_new_grid_item_image_height = 2131165873;

        public static final int menu_new_grid_item_image_width = 2131165874;

        /**
         * menu_piggy_image_size is 2131165880, seven above menu_new_grid_item_image_width at
         * 2131165874, leaving 2131165875 through 2131165879 with no field in this class.
         */
        public static final int menu_piggy_image_size = 2131165880;

        /**
         * menu_rating_width (2131165881) and menu_rating_width_total (2131165882) are different
         * fields from zmenu_rating_width and zmenu_rating_width_total near 2131167202, even though
         * the names differ only by the leading z.
         */
        public static final int menu_rating_width = 2131165881;

        public static final int menu_rating_width_total = 2131165882;

        public static final int menu_separator_height = 2131165884;

        public static final int menu_triangle_half_width = 2131165885;

        public static final int menu_triangle_height = 2131165886;

        public static final int metadata_font_size = 2131165889;

        public static final int metadata_margin_x = 2131165890;

        public static final int metadata_small_icon_x = 2131165891;

        public static final int metadata_small_icon_y = 2131165892;

        public static final int metadata_title_margin_horizontal = 2131165893;

        public static final int metadata_title_margin_vertical = 2131165894;

        /**
         * minusonedp is 2131165897, a positive identifier like every other. Any negative size
         * belongs to the resource it names. The numbers 2131165895 and 2131165896 just below it
         * have no field here.
         */
        public static final int minusonedp = 2131165897;

        public static final int msg_font_size = 2131165900;

        /**
         * The mtrl_ fields run as 48 consecutive numbers, 2131165901 to 2131165948.
         * mtrl_bottomappbar_fabOffsetEndMode comes first because its capital O sorts before the
         * underscore in mtrl_bottomappbar_fab_cradle_margin.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165901;

        public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165902;

        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165903;

        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165904;

        public static final int mtrl_bottomappbar_height = 2131165905;

        public static final int mtrl_btn_corner_radius = 2131165906;

        public static final int mtrl_btn_dialog_btn_min_width = 2131165907;

        /**
         * mtrl_btn_disabled_elevation (2131165908) and mtrl_btn_disabled_z (2131165909) are two
         * separate identifiers, and the _z family (disabled_z, focused_z, hovered_z, pressed_z,
         * mtrl_btn_z) is spread through the button block by spelling rather than grouped together.
         */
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
         * new_padding_7 is 2131165955, seven above mtrl_toolbar_default_height at 2131165948, so
         * the six numbers 2131165949 to 2131165954 belong to no field here.
         */
        public static final int new_padding_7 = 2131165955;

        public static final int new_padding_size_18 = 2131165956;

        public static final int new_tag_padding_start = 2131165957;

        public static final int new_text_size_9 = 2131165958;

        /**
         * The new_zbutton_ fields, 2131165959 to 2131165969, are separate from the zbutton_ fields
         * that begin at 2131167148. Code switching a view between the two families has to change
         * every identifier it reads, not just some of them.
         */
        public static final int new_zbutton_back_image_height = 2131165959;

        public static final int new_zbutton_back_image_width = 2131165960;

        public static final int new_zbutton_corner_radius_confirm = 2131165961;

        public static final int new_zbutton_corner_radius_default = 2131165962;

        public static final int new_zbutton_height_confirm = 2131165963;

        public static final int new_zbutton_height_default = 2131165964;

        public static final int new_zbutton_padding_left_default = 2131165965;

        public static final int new_zbutton_padding_right_default = 2131165966;

        public static final int new_zbutton_parent_height = 2131165967;

        public static final int new_zbutton_small_line_width = 2131165968;

        public static final int new_zbutton_small_width = 2131165969;

        /**
         * The nitro_ fields start at 2131165970 and run unbroken to nitro_vertical_padding_8 at
         * 2131166017, 48 values in all. nitro_between_padding is directly followed by
         * nitro_between_padding_small, as a name is always followed by its own extensions.
         */
        public static final int nitro_between_padding = 2131165970;

        public static final int nitro_between_padding_small = 2131165971;

        public static final int nitro_button_bottom_padding = 2131165972;

        public static final int nitro_button_top_padding = 2131165973;

        public static final int nitro_cart_dummy_bottom_space = 2131165974;

        public static final int nitro_dummy_bottom_space = 2131165975;

        public static final int nitro_edit_text_hint_size = 2131165976;

        public static final int nitro_edit_text_side_clear_padding = 2131165977;

        public static final int nitro_edit_text_size = 2131165978;

        public static final int nitro_menu_button_height = 2131165979;

        public static final int nitro_menu_dummy_bottom_space = 2131165980;

        public static final int nitro_options_button_bottom_padding = 2131165981;

        /**
         * nitro_padding_1, _10, _16 and _8 are 2131165982 to 2131165985. The text ordering puts _8
         * last, so the identifiers do not climb with the number in the name.
         */
        public static final int nitro_padding_1 = 2131165982;

        public static final int nitro_padding_10 = 2131165983;

        public static final int nitro_padding_16 = 2131165984;

        public static final int nitro_padding_8 = 2131165985;

        public static final int nitro_quantity_view_dimen = 2131165986;

        public static final int nitro_rating_circle_big = 2131165987;

        public static final int nitro_rating_circle_margin = 2131165988;

        public static final int nitro_rating_circle_medium = 2131165989;

        public static final int nitro_rating_circle_small = 2131165990;

        public static final int nitro_rating_text_size_big = 2131165991;

        public static final int nitro_rating_text_size_medium = 2131165992;

        public static final int nitro_rating_text_size_small = 2131165993;

        public static final int nitro_res_snippet_image_width_height = 2131165994;

        public static final int nitro_restaurant_logo_height = 2131165995;

        public static final int nitro_restaurant_logo_width = 2131165996;

        public static final int nitro_search_primary_text_size = 2131165997;

        public static final int nitro_side_padding = 2131165998;

        public static final int nitro_tab_indicator_height = 2131165999;

        public static final int nitro_tab_padding = 2131166000;

        /**
         * The nitro_vertical_padding_ suffixes sort as text: _10 is 2131166001, _16 is 2131166003
         * and _2 is 2131166004, so the field for 2 has a higher identifier than the one for 16.
         */
        public static final int nitro_vertical_padding_10 = 2131166001;

        public static final int nitro_vertical_padding_12 = 2131166002;

        public static final int nitro_vertical_padding_16 = 2131166003;

        public static final int nitro_vertical_padding_2 = 2131166004;

        public static final int nitro_vertical_padding_20 = 2131166005;

        public static final int nitro_vertical_padding_24 = 2131166006;

        /**
         * nitro_vertical_padding_24_neg (2131166007) sits right after nitro_vertical_padding_24
         * (2131166006) because it extends that name. The identifier is positive, so any negative
         * amount comes from the resource.
         */
        public static final int nitro_vertical_padding_24_neg = 2131166007;

        public static final int nitro_vertical_padding_28 = 2131166008;

        public static final int nitro_vertical_padding_32 = 2131166009;

        public static final int nitro_vertical_padding_36 = 2131166010;

        public static final int nitro_vertical_padding_4 = 2131166011;

        public static final int nitro_vertical_padding_44 = 2131166012;

        public static final int nitro_vertical_padding_48 = 2131166013;

        public static final int nitro_vertical_padding_56 = 2131166014;

        public static final int nitro_vertical_padding_6 = 2131166015;

        public static final int nitro_vertical_padding_60 = 2131166016;

        public static final int nitro_vertical_padding_8 = 2131166017;

        public static final int no_content_view_drawable_height = 2131166018;

        public static final int no_content_view_drawable_width = 2131166019;

        /**
         * normal_stepper_text_size is 2131166020, and the notification_ block starts at
         * 2131166022, leaving 2131166021 without a field here.
         */
        public static final int normal_stepper_text_size = 2131166020;

        /**
         * The notification_ fields run from 2131166022 to 2131166036 without a break.
         * notification_top_pad comes before notification_top_pad_large_text, keeping the rule that
         * a shorter name precedes its extensions.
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
         * o2_add_width is 2131166038 and o2_rating_padding is 2131166040; 2131166037 and
         * 2131166039 belong to no field in this class.
         */
        public static final int o2_add_width = 2131166038;

        public static final int o2_rating_padding = 2131166040;

        public static final int o2_rating_textsize = 2131166041;

        public static final int offer_discount_image_height = 2131166042;

        public static final int offer_discount_image_width = 2131166043;

        public static final int onboarding_image_height = 2131166044;

        public static final int one_time_casino_icon_size = 2131166045;

        /**
         * order_item_rest_image_height is 2131166051, six above one_time_casino_icon_size at
         * 2131166045, so 2131166046 to 2131166050 are not used here.
         */
        public static final int order_item_rest_image_height = 2131166051;

        public static final int order_item_rest_image_width = 2131166052;

        public static final int order_item_rest_square_image_side = 2131166053;

        public static final int order_menu_dummy_image_height = 2131166056;

        public static final int order_menu_header_image_height = 2131166057;

        /**
         * padding_big is 2131166080, 23 above order_menu_header_image_height at 2131166057, so the
         * 22 numbers 2131166058 to 2131166079 have no field in this class. From here the padding_
         * fields run unbroken to padding_very_small at 2131166098.
         */
        public static final int padding_big = 2131166080;

        public static final int padding_bigger = 2131166081;

        public static final int padding_biggest = 2131166082;

        public static final int padding_bit_small = 2131166083;

        public static final int padding_edit_text_field = 2131166084;

        public static final int padding_edit_text_top_bottom = 2131166085;

        public static final int padding_horizontal = 2131166086;

        public static final int padding_huge = 2131166087;

        public static final int padding_item_banner_top_bottom = 2131166088;

        public static final int padding_material_default = 2131166089;

        public static final int padding_medium = 2131166090;

        /**
         * padding_null holds the int 2131166091. Despite the name it is not a Java null and not
         * zero, and passing it to a Resources lookup fetches whatever that resource defines.
         */
        public static final int padding_null = 2131166091;

        public static final int padding_regular = 2131166092;

        public static final int padding_semi_medium = 2131166093;

        public static final int padding_side = 2131166094;

        public static final int padding_small = 2131166095;

        public static final int padding_tiny = 2131166096;

        public static final int padding_vertical = 2131166097;

        public static final int padding_very_small = 2131166098;

        /**
         * page_header_layout_image_size (2131166099) directly follows padding_very_small
         * (2131166098), and the run continues through payment_zlistitem_image_width at 2131166104.
         */
        public static final int page_header_layout_image_size = 2131166099;

        public static final int pancake_radius = 2131166100;

        public static final int payment_failure_icon_font_size = 2131166101;

        public static final int payment_verification_edit_text_size = 2131166102;

        public static final int payment_zlistitem_image_height = 2131166103;

        public static final int payment_zlistitem_image_width = 2131166104;

        /**
         * ripple_size (2131166615) and ripple_dot (2131166614) are written here, before
         * people_picker_width at 2131166296, yet numerically they belong between rippleStrokeWidth
         * (2131166613) and rounded_button_icon_and_text_size (2131166616). So the field order in
         * this file is not strictly ascending, and nothing should assume it is.
         */
        public static final int ripple_size = 2131166615;

        /**
         * ripple_dot is one lower than ripple_size just above it, the reverse of their written
         * order. It is still a distinct value, so the two can never be confused when compared by
         * identifier.
         */
        public static final int ripple_dot = 2131166614;

        /**
         * people_picker_width is 2131166296. The highest value written before the ripple pair was
         * payment_zlistitem_image_width at 2131166104, so the 191 numbers 2131166105 to 2131166295
         * belong to no field in this class.
         */
        public static final int people_picker_width = 2131166296;

        public static final int photo_album_top_placeholder_image_height = 2131166297;

        public static final int photo_album_top_placeholder_image_height_large = 2131166298;

        public static final int pickup_image_width = 2131166299;

        public static final int pickup_image_with_margin = 2131166300;

        /**
         * pin_h (2131166302) and pin_w (2131166303) follow pickup_image_with_margin at 2131166300
         * with 2131166301 unused; h before w keeps the height-then-width order used elsewhere.
         */
        public static final int pin_h = 2131166302;

        public static final int pin_w = 2131166303;

        public static final int pink_separator_height = 2131166304;

        public static final int pink_separator_width = 2131166305;

        public static final int plan_widget_spacing = 2131166306;

        public static final int point_one_dp = 2131166307;

        public static final int product_display_button_height = 2131166312;

        public static final int provided_by_image_height = 2131166315;

        public static final int provided_by_image_width = 2131166316;

        /**
         * qr_large is 2131166317 and qr_mini is 2131166319, so 2131166318 lies between them with
         * no field in this class.
         */
        public static final int qr_large = 2131166317;

        public static final int qr_mini = 2131166319;

        public static final int quick_links_dimen_size = 2131166322;

        public static final int quick_links_dimen_size_big = 2131166323;

        public static final int quick_links_icon_size = 2131166324;

        /**
         * The rating_100 through rating_500 fields come in min_height and min_width pairs from
         * 2131166325 to 2131166334, so each level's height is the even value and its width the
         * next odd one. That pattern only holds inside this run and must not be extended by
         * arithmetic.
         */
        public static final int rating_100_min_height = 2131166325;

        public static final int rating_100_min_width = 2131166326;

        public static final int rating_200_min_height = 2131166327;

        public static final int rating_200_min_width = 2131166328;

        public static final int rating_300_min_height = 2131166329;

        public static final int rating_300_min_width = 2131166330;

        public static final int rating_400_min_height = 2131166331;

        public static final int rating_400_min_width = 2131166332;

        public static final int rating_500_min_height = 2131166333;

        public static final int rating_500_min_width = 2131166334;

        /**
         * rating_big_img (2131166335) follows rating_500_min_width (2131166334) because digits
         * sort before letters, and the run then continues with rating_container_corner,
         * rating_detail_progressbar_width, rating_star and rating_tag_text_size up to 2131166339.
         */
        public static final int rating_big_img = 2131166335;

        public static final int rating_container_corner = 2131166336;

        public static final int rating_detail_progressbar_width = 2131166337;

        public static final int rating_star = 2131166338;

        public static final int rating_tag_text_size = 2131166339;

        /**
         * ratingview_min_width is 2131166342, three above rating_tag_text_size at 2131166339; the
         * pair with ratingview_min_width_normal then continues at 2131166343.
         */
        public static final int ratingview_min_width = 2131166342;

        public static final int ratingview_min_width_normal = 2131166343;

        /**
         * red_container_height is 2131166347, skipping 2131166344 to 2131166346 after
         * ratingview_min_width_normal.
         */
        public static final int red_container_height = 2131166347;

        public static final int red_container_width = 2131166348;

        public static final int red_image_size = 2131166349;

        /**
         * res_card_corner_radius is 2131166572, 223 above red_image_size at 2131166349, so the 222
         * numbers 2131166350 to 2131166571 have no field in this class, the largest such stretch
         * in the file.
         */
        public static final int res_card_corner_radius = 2131166572;

        public static final int res_card_image_height = 2131166573;

        public static final int res_card_image_width = 2131166574;

        public static final int res_detail_parking_image_size = 2131166575;

        public static final int res_page_toolbar_margin_side = 2131166578;

        public static final int res_page_toolbar_padding_side = 2131166579;

        public static final int res_section_top_spacing = 2131166580;

        public static final int rest_header_and_tabs_height = 2131166582;

        public static final int rest_tabs_height = 2131166584;

        public static final int restaurant_address_map_image_height = 2131166585;

        public static final int restaurant_address_map_image_width = 2131166586;

        /**
         * restaurant_header_height is 2131166588 and restaurant_image_border is 2131166590,
         * leaving 2131166589 unused. restaurant_image_border_large follows at 2131166591, as an
         * extension of that name.
         */
        public static final int restaurant_header_height = 2131166588;

        public static final int restaurant_image_border = 2131166590;

        public static final int restaurant_image_border_large = 2131166591;

        public static final int restaurant_image_height = 2131166592;

        /**
         * restaurant_image_height_pick_up (2131166593) comes before restaurant_image_small_height
         * (2131166594) because height sorts before small, so the two height variants are not
         * numbered next to each other.
         */
        public static final int restaurant_image_height_pick_up = 2131166593;

        public static final int restaurant_image_small_height = 2131166594;

        public static final int restaurant_image_small_width = 2131166595;

        public static final int restaurant_image_width = 2131166596;

        public static final int restaurant_image_width_pick_up = 2131166597;

        public static final int restaurant_snippet_brand_logo_size = 2131166600;

        public static final int restaurant_specials_image_height = 2131166601;

        public static final int restaurant_tag_margin = 2131166602;

        public static final int restaurant_tag_text_size = 2131166603;

        public static final int review_photo_size = 2131166604;

        public static final int review_start_margin = 2131166606;

        public static final int review_start_margin_big = 2131166607;

        /**
         * rippleRadius (2131166612) and rippleStrokeWidth (2131166613) are followed numerically by
         * ripple_dot and ripple_size, since capital R and S sort before the underscore. The
         * camel-case and underscore families are separate fields that only look alike.
         */
        public static final int rippleRadius = 2131166612;

        public static final int rippleStrokeWidth = 2131166613;

        public static final int rounded_button_icon_and_text_size = 2131166616;

        public static final int rounded_imageview_actionbar_side = 2131166617;

        public static final int rounded_imageview_with_border_height = 2131166618;

        public static final int rounded_imageview_with_border_width = 2131166619;

        public static final int runnr_rating_text_size = 2131166620;

        public static final int runnr_tip_image_size = 2131166621;

        /**
         * rv_footer_height is 2131166622, and search_cross_padding_right is 2131166629, so the six
         * numbers 2131166623 to 2131166628 belong to no field here.
         */
        public static final int rv_footer_height = 2131166622;

        public static final int search_cross_padding_right = 2131166629;

        public static final int search_edit_text_left_padding = 2131166630;

        public static final int search_icon_left_padding = 2131166631;

        public static final int search_restaurant_image_size = 2131166632;

        public static final int section_header_bottom_big_padding = 2131166636;

        public static final int section_header_bottom_padding = 2131166637;

        public static final int section_header_default_separator_height = 2131166638;

        public static final int section_header_top_big_padding = 2131166639;

        public static final int section_header_top_padding = 2131166640;

        /**
         * separator_bold_height is 2131166643, and shadow_height jumps to 2131166648 after
         * separator_right_margin at 2131166646, leaving 2131166647 unused; shadow_width then skips
         * to 2131166650.
         */
        public static final int separator_bold_height = 2131166643;

        public static final int separator_height = 2131166644;

        public static final int separator_left_margin = 2131166645;

        public static final int separator_right_margin = 2131166646;

        public static final int shadow_height = 2131166648;

        public static final int shadow_width = 2131166650;

        public static final int showcase_corner_radius = 2131166651;

        public static final int showcase_cross_icon_size = 2131166652;

        public static final int showcase_image_height = 2131166653;

        public static final int showcase_image_width_max = 2131166654;

        public static final int showcase_layout_margin = 2131166655;

        /**
         * showcase_view_height is 2131166661, six above showcase_layout_margin at 2131166655, so
         * 2131166656 to 2131166660 have no field in this class.
         */
        public static final int showcase_view_height = 2131166661;

        /**
         * size14 (2131166668) through size9 (2131166697) have no underscore and are separate
         * fields from size_12 and onward. size24 is 2131166678 while size_24 is 2131166721, so
         * choosing the wrong spelling fetches a different resource without any compile error.
         */
        public static final int size14 = 2131166668;

        public static final int size15 = 2131166669;

        public static final int size18 = 2131166672;

        public static final int size19 = 2131166673;

        public static final int size20 = 2131166675;

        public static final int size22 = 2131166676;

        public static final int size23 = 2131166677;

        public static final int size24 = 2131166678;

        public static final int size28 = 2131166680;

        public static final int size4 = 2131166686;

        public static final int size50 = 2131166692;

        public static final int size9 = 2131166697;

        /**
         * size_100 (2131166699) comes before size_12 (2131166705) because the suffixes sort as
         * text; size_10_point_five lands at 2131166702, between size_109 and size_110, because the
         * underscore sorts after every digit.
         */
        public static final int size_100 = 2131166699;

        public static final int size_104 = 2131166700;

        public static final int size_109 = 2131166701;

        public static final int size_10_point_five = 2131166702;

        public static final int size_110 = 2131166703;

        public static final int size_116 = 2131166704;

        public static final int size_12 = 2131166705;

        public static final int size_124 = 2131166706;

        public static final int size_140 = 2131166709;

        public static final int size_150 = 2131166711;

        public static final int size_169 = 2131166712;

        public static final int size_175 = 2131166713;

        public static final int size_177 = 2131166714;

        public static final int size_180 = 2131166715;

        public static final int size_19 = 2131166716;

        public static final int size_20 = 2131166717;

        public static final int size_200 = 2131166718;

        public static final int size_205 = 2131166719;

        public static final int size_24 = 2131166721;

        public static final int size_25 = 2131166722;

        public static final int size_252 = 2131166723;

        public static final int size_26 = 2131166724;

        public static final int size_27 = 2131166725;

        public static final int size_28 = 2131166726;

        public static final int size_29 = 2131166727;

        public static final int size_3 = 2131166728;

        public static final int size_30 = 2131166729;

        public static final int size_32 = 2131166730;

        public static final int size_330 = 2131166731;

        public static final int size_36 = 2131166733;

        public static final int size_37 = 2131166734;

        /**
         * size_3_and_half is 2131166735, placed after size_37 (2131166734) and before size_4
         * (2131166736) by character order. No arithmetic on the numbers in these names gives the
         * identifier.
         */
        public static final int size_3_and_half = 2131166735;

        public static final int size_4 = 2131166736;

        public static final int size_40 = 2131166737;

        public static final int size_400 = 2131166738;

        public static final int size_42 = 2131166739;

        public static final int size_44 = 2131166740;

        public static final int size_45 = 2131166741;

        public static final int size_48 = 2131166743;

        public static final int size_5 = 2131166744;

        public static final int size_50 = 2131166745;

        public static final int size_51 = 2131166746;

        public static final int size_52 = 2131166747;

        public static final int size_54 = 2131166748;

        public static final int size_56 = 2131166749;

        public static final int size_6 = 2131166750;

        public static final int size_60 = 2131166751;

        public static final int size_62 = 2131166752;

        public static final int size_64 = 2131166753;

        public static final int size_68 = 2131166754;

        public static final int size_70 = 2131166755;

        public static final int size_72 = 2131166756;

        public static final int size_75 = 2131166757;

        public static final int size_77 = 2131166758;

        public static final int size_8 = 2131166759;

        public static final int size_80 = 2131166760;

        public static final int size_82 = 2131166761;

        public static final int size_85 = 2131166762;

        public static final int size_9 = 2131166764;

        public static final int size_90 = 2131166765;

        public static final int size_94 = 2131166766;

        /**
         * size_minus_2 is 2131166772, six above size_94 at 2131166766. Like minusonedp it is a
         * positive identifier, and the minus exists only in the name and possibly in the resource.
         */
        public static final int size_minus_2 = 2131166772;

        /**
         * small_stepper_text_size is 2131166777, so 2131166773 to 2131166776 have no field here.
         * It is a separate field from stepper_text_size_small at 2131166835.
         */
        public static final int small_stepper_text_size = 2131166777;

        public static final int snippet_type_14_image_height = 2131166778;

        public static final int snippet_type_14_image_width = 2131166779;

        public static final int snippet_type_17_right_image_max_size = 2131166780;

        public static final int snippet_type_17_right_image_size = 2131166781;

        public static final int snippet_type_28_image_width = 2131166782;

        public static final int snippet_type_33_left_image_size = 2131166783;

        public static final int snippet_type_42_image_height = 2131166784;

        public static final int snippet_type_42_image_width = 2131166785;

        /**
         * snippets_between_spacing (2131166786) comes after every snippet_type_ field because the
         * s in snippets sorts after the underscore in snippet_.
         */
        public static final int snippets_between_spacing = 2131166786;

        public static final int social_snippet_height = 2131166787;

        public static final int sort_filter_width = 2131166788;

        public static final int spacing_between_3dp = 2131166790;

        public static final int spacing_between_4_45dp = 2131166791;

        public static final int splash_logo_height = 2131166792;

        public static final int splash_logo_width = 2131166793;

        /**
         * star_icon_100 to star_icon_500 take 2131166794 to 2131166798, and star_rating_size_100
         * to _700 continue at 2131166799 to 2131166805. Size words come only after the numbered
         * entries, so star_rating_size_large is 2131166806.
         */
        public static final int star_icon_100 = 2131166794;

        public static final int star_icon_200 = 2131166795;

        public static final int star_icon_300 = 2131166796;

        public static final int star_icon_400 = 2131166797;

        public static final int star_icon_500 = 2131166798;

        public static final int star_rating_size_100 = 2131166799;

        public static final int star_rating_size_200 = 2131166800;

        public static final int star_rating_size_300 = 2131166801;

        public static final int star_rating_size_400 = 2131166802;

        public static final int star_rating_size_500 = 2131166803;

        public static final int star_rating_size_600 = 2131166804;

        public static final int star_rating_size_700 = 2131166805;

        public static final int star_rating_size_large = 2131166806;

        public static final int star_rating_size_medium = 2131166807;

        public static final int star_rating_size_small = 2131166808;

        /**
         * The star_rating_text_size_ fields repeat the pattern at 2131166809 to 2131166818: seven
         * numbered levels, then large, medium and small. The numbered and word levels are
         * independent identifiers with no defined mapping between them.
         */
        public static final int star_rating_text_size_100 = 2131166809;

        public static final int star_rating_text_size_200 = 2131166810;

        public static final int star_rating_text_size_300 = 2131166811;

        public static final int star_rating_text_size_400 = 2131166812;

        public static final int star_rating_text_size_500 = 2131166813;

        public static final int star_rating_text_size_600 = 2131166814;

        public static final int star_rating_text_size_700 = 2131166815;

        public static final int star_rating_text_size_large = 2131166816;

        public static final int star_rating_text_size_medium = 2131166817;

        public static final int star_rating_text_size_small = 2131166818;

        /**
         * status_bar_height is 2131166819, and stepper_height jumps to 2131166827, leaving
         * 2131166820 to 2131166826 unused by this class. The field only names a resource and
         * carries no measured value of its own.
         */
        public static final int status_bar_height = 2131166819;

        /**
         * The stepper_ fields run unbroken from 2131166827 to 2131166844. Height and width
         * variants each list large, medium, mini and small in alphabetical order, so mini comes
         * before small even though a mini stepper is presumably the smaller of the two.
         */
        public static final int stepper_height = 2131166827;

        public static final int stepper_height_large = 2131166828;

        public static final int stepper_height_medium = 2131166829;

        public static final int stepper_height_mini = 2131166830;

        public static final int stepper_height_small = 2131166831;

        public static final int stepper_stroke_width = 2131166832;

        public static final int stepper_text_size_default = 2131166833;

        public static final int stepper_text_size_large = 2131166834;

        public static final int stepper_text_size_small = 2131166835;

        public static final int stepper_textview_width = 2131166836;

        public static final int stepper_textview_width_small = 2131166837;

        public static final int stepper_title_width = 2131166838;

        public static final int stepper_title_width_small = 2131166839;

        public static final int stepper_width = 2131166840;

        public static final int stepper_width_large = 2131166841;

        public static final int stepper_width_medium = 2131166842;

        public static final int stepper_width_mini = 2131166843;

        public static final int stepper_width_small = 2131166844;

        /**
         * straight_separator_height is 2131166845 and is separate from z_straight_separator_height
         * at 2131167143; the leading z_ moves that variant to the far end of the numbering.
         */
        public static final int straight_separator_height = 2131166845;

        public static final int subtitle_corner_radius = 2131166846;

        public static final int subtitle_dessert_snippet_text_size = 2131166847;

        public static final int subtitle_marginTop = 2131166848;

        public static final int subtitle_outline_width = 2131166849;

        public static final int subtitle_shadow_offset = 2131166850;

        public static final int subtitle_shadow_radius = 2131166851;

        /**
         * The sushi_ fields form a single unbroken run of 75 numbers from 2131166852 to
         * 2131166926. sushi_action_item_drawable_size comes before sushi_action_item_size because
         * d sorts before s.
         */
        public static final int sushi_action_item_drawable_size = 2131166852;

        public static final int sushi_action_item_size = 2131166853;

        public static final int sushi_big_rating_min_width = 2131166854;

        public static final int sushi_button_icon_padding = 2131166855;

        public static final int sushi_button_large_minheight = 2131166856;

        public static final int sushi_button_medium_minheight = 2131166857;

        public static final int sushi_button_small_minheight = 2131166858;

        public static final int sushi_corner_radius = 2131166859;

        public static final int sushi_corner_radius_huge = 2131166860;

        public static final int sushi_corner_radius_large = 2131166861;

        /**
         * sushi_iconsize_200, _300 and _500 are 2131166862 to 2131166864; there is no _400 here,
         * so callers that step through levels must not assume each hundred has an entry.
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
         * The twenty sushi_spacing_ fields occupy 2131166875 to 2131166894, and each _negative
         * entry comes directly after its positive partner: sushi_spacing_macro is 2131166884 and
         * sushi_spacing_macro_negative is 2131166885. The sign, if any, comes from the resource,
         * since both identifiers are positive.
         */
        public static final int sushi_spacing_alone = 2131166875;

        public static final int sushi_spacing_base = 2131166876;

        public static final int sushi_spacing_between = 2131166877;

        public static final int sushi_spacing_between_large = 2131166878;

        public static final int sushi_spacing_between_small = 2131166879;

        public static final int sushi_spacing_extra = 2131166880;

        public static final int sushi_spacing_extra_negative = 2131166881;

        public static final int sushi_spacing_femto = 2131166882;

        public static final int sushi_spacing_loose = 2131166883;

        public static final int sushi_spacing_macro = 2131166884;

        public static final int sushi_spacing_macro_negative = 2131166885;

        public static final int sushi_spacing_micro = 2131166886;

        public static final int sushi_spacing_micro_negative = 2131166887;

        public static final int sushi_spacing_mini = 2131166888;

        public static final int sushi_spacing_mini_negative = 2131166889;

        public static final int sushi_spacing_nano = 2131166890;

        public static final int sushi_spacing_nano_negative = 2131166891;

        public static final int sushi_spacing_page_side = 2131166892;

        public static final int sushi_spacing_pico = 2131166893;

        public static final int sushi_spacing_pico_negative = 2131166894;

        public static final int sushi_stoke_width_small = 2131166895;

        public static final int sushi_tag_capsule_corner_radius = 2131166896;

        public static final int sushi_tag_extra_rounded_corner_radius = 2131166897;

        /**
         * The sushi_tag_ size words (large, medium, nano, small, tiny) each come with
         * horizontal_padding, textsize and vertical_padding in that order, for example
         * sushi_tag_large_horizontal_padding 2131166898, _textsize 2131166899 and
         * _vertical_padding 2131166900.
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
         * The sushi_textsize_ suffixes are zero-padded to three digits, so _030 (2131166915),
         * _050, _090 and _100 come out in the same order as the numbers they spell. That is unlike
         * dimen_5 earlier, where a single digit sorted after 18.
         */
        public static final int sushi_textsize_030 = 2131166915;

        public static final int sushi_textsize_050 = 2131166916;

        public static final int sushi_textsize_090 = 2131166917;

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
         * tab_height (2131166927) directly follows sushi_textsize_900 (2131166926).
         * tab_snippet_type_3_height is 2131166932 and tab_text_size is 2131166934, leaving
         * 2131166933 without a field here.
         */
        public static final int tab_height = 2131166927;

        public static final int tab_image_size = 2131166928;

        public static final int tab_indicator_height = 2131166929;

        public static final int tab_notification_circle_height = 2131166930;

        public static final int tab_notification_circle_width = 2131166931;

        public static final int tab_snippet_type_3_height = 2131166932;

        public static final int tab_text_size = 2131166934;

        public static final int tag_ripple_dot = 2131166936;

        public static final int tag_ripple_size = 2131166937;

        /**
         * textView_rating_big (2131166941) and its two neighbours use a capital V and are distinct
         * identifiers from the lowercase textview_ family. Java is case-sensitive, so
         * textView_rating_big and a textview_ spelling refer to unrelated resources.
         */
        public static final int textView_rating_big = 2131166941;

        public static final int textView_rating_string_mini = 2131166942;

        public static final int textView_rating_string_normal = 2131166943;

        /**
         * text_size_4 (2131166946), text_size_5 and text_size_75 follow the capital-V trio because
         * the underscore after text sorts after V but before the v of textview.
         */
        public static final int text_size_4 = 2131166946;

        public static final int text_size_5 = 2131166947;

        public static final int text_size_75 = 2131166948;

        /**
         * The textview_ fields are 60 consecutive numbers from 2131166950 to 2131167009. Variants
         * such as textview_buttontext_kern follow their base name directly, so a _kern entry is
         * always one above the field it extends.
         */
        public static final int textview_action_highlighter_tiny = 2131166950;

        public static final int textview_action_subtitle = 2131166951;

        public static final int textview_action_title = 2131166952;

        public static final int textview_basebody = 2131166953;

        public static final int textview_basebody_para = 2131166954;

        public static final int textview_basebodybold = 2131166955;

        public static final int textview_bigtext = 2131166956;

        public static final int textview_bodylinks = 2131166957;

        public static final int textview_bodysubtext = 2131166958;

        public static final int textview_bodytext = 2131166959;

        public static final int textview_buttonfont = 2131166960;

        public static final int textview_buttontext = 2131166961;

        public static final int textview_buttontext_kern = 2131166962;

        public static final int textview_caption = 2131166963;

        public static final int textview_caption_kern = 2131166964;

        public static final int textview_count = 2131166965;

        public static final int textview_descriptors = 2131166966;

        public static final int textview_entitytext = 2131166967;

        public static final int textview_foodie_level_tag = 2131166968;

        public static final int textview_herotext = 2131166969;

        public static final int textview_highlighter_big = 2131166970;

        public static final int textview_highlighter_small = 2131166971;

        public static final int textview_microtext = 2131166972;

        public static final int textview_navigationlinkstates = 2131166973;

        public static final int textview_overlaytext = 2131166974;

        public static final int textview_pageheading = 2131166975;

        public static final int textview_pagesubheading = 2131166976;

        public static final int textview_primarytext = 2131166977;

        public static final int textview_primarytext_rating = 2131166978;

        public static final int textview_rating_micro_mini = 2131166979;

        public static final int textview_rating_normal = 2131166980;

        public static final int textview_rating_tiny = 2131166981;

        public static final int textview_regular_twenty = 2131166982;

        public static final int textview_res_heading = 2131166983;

        public static final int textview_scratch_card = 2131166984;

        public static final int textview_sectionheader = 2131166985;

        public static final int textview_sectionheader_kern = 2131166986;

        public static final int textview_sectionheading = 2131166987;

        public static final int textview_sectionsubtext = 2131166988;

        public static final int textview_small_action_title = 2131166989;

        public static final int textview_smallactionbarbutton = 2131166990;

        public static final int textview_smalltextbutton = 2131166991;

        public static final int textview_subtext = 2131166992;

        public static final int textview_subtext_kern = 2131166993;

        public static final int textview_tabfontselectedbutton = 2131166994;

        public static final int textview_tabfontunselectedbutton = 2131166995;

        public static final int textview_tag = 2131166996;

        public static final int textview_tag_baby = 2131166997;

        public static final int textview_tag_big = 2131166998;

        public static final int textview_tinytext = 2131166999;

        public static final int textview_title = 2131167000;

        public static final int textview_title_heading = 2131167001;

        public static final int textview_title_kern = 2131167002;

        public static final int textview_title_subheading = 2131167003;

        public static final int textview_titletext = 2131167004;

        public static final int textview_underline = 2131167005;

        public static final int textview_week_badge_corner_radius = 2131167006;

        public static final int textview_week_badge_micro_mini = 2131167007;

        public static final int textview_weekbadge = 2131167008;

        public static final int textview_weekbadge_small = 2131167009;

        /**
         * three_half_dp is 2131167011, skipping 2131167010 after textview_weekbadge_small.
         */
        public static final int three_half_dp = 2131167011;

        public static final int time_picker_width = 2131167012;

        /**
         * tip_toggle_height is 2131167015, so 2131167013 and 2131167014 after time_picker_width
         * have no field in this class.
         */
        public static final int tip_toggle_height = 2131167015;

        public static final int tip_toggle_width = 2131167016;

        public static final int title_dessert_snippet_text_size = 2131167017;

        public static final int title_font_size = 2131167018;

        public static final int toggle_text_size = 2131167020;

        public static final int toolbar_back_icon_size = 2131167023;

        public static final int toolbar_height_restaurant = 2131167026;

        public static final int toolbar_icon_dropdown_arrow_size = 2131167027;

        public static final int toolbar_margin_side = 2131167028;

        public static final int toolbar_padding_side = 2131167029;

        public static final int toolbar_title_left_margin = 2131167031;

        /**
         * The tooltip_ fields run from 2131167032 to 2131167039 and are separate from the
         * NitroTooltip_ fields at the very start, so resizing one tooltip family through its
         * resources leaves the other unchanged.
         */
        public static final int tooltip_corner_radius = 2131167032;

        public static final int tooltip_horizontal_padding = 2131167033;

        public static final int tooltip_margin = 2131167034;

        public static final int tooltip_precise_anchor_extra_offset = 2131167035;

        public static final int tooltip_precise_anchor_threshold = 2131167036;

        public static final int tooltip_vertical_padding = 2131167037;

        public static final int tooltip_y_offset_non_touch = 2131167038;

        public static final int tooltip_y_offset_touch = 2131167039;

        /**
         * tour_circle_radius is 2131167041, skipping 2131167040. The tour_ fields then run
         * unbroken to tour_title_subtitle_margin at 2131167053.
         */
        public static final int tour_circle_radius = 2131167041;

        public static final int tour_intro_image_view_padding = 2131167042;

        public static final int tour_intro_next_button_margin = 2131167043;

        public static final int tour_intro_next_button_padding = 2131167044;

        public static final int tour_line_stroke = 2131167045;

        public static final int tour_next_button_margin = 2131167046;

        public static final int tour_next_button_padding = 2131167047;

        public static final int tour_next_button_size = 2131167048;

        public static final int tour_skip_button_margin = 2131167049;

        public static final int tour_skip_button_padding = 2131167050;

        public static final int tour_subtitle_size = 2131167051;

        public static final int tour_title_size = 2131167052;

        public static final int tour_title_subtitle_margin = 2131167053;

        public static final int trailing_block_min_height = 2131167054;

        public static final int trailing_block_min_width = 2131167055;

        /**
         * translation_100 is 2131167056 and translation_50 is 2131167057, the larger number in the
         * name getting the lower identifier because 1 sorts before 5.
         */
        public static final int translation_100 = 2131167056;

        public static final int translation_50 = 2131167057;

        /**
         * ttlm_default_corner_radius is 2131167063, so 2131167058 to 2131167062 belong to no field
         * here. The four ttlm_default_ values then follow consecutively.
         */
        public static final int ttlm_default_corner_radius = 2131167063;

        public static final int ttlm_default_elevation = 2131167064;

        public static final int ttlm_default_padding = 2131167065;

        public static final int ttlm_default_stroke_weight = 2131167066;

        public static final int twodp = 2131167067;

        public static final int txt_size_inapp_button = 2131167068;

        public static final int txt_size_inapp_half_button = 2131167069;

        public static final int txt_size_inapp_half_message = 2131167070;

        public static final int txt_size_inapp_half_title = 2131167071;

        public static final int txt_size_inapp_message = 2131167072;

        public static final int txt_size_inapp_title = 2131167073;

        public static final int type_11_dash_length = 2131167075;

        public static final int type_11_dash_width = 2131167076;

        public static final int type_11_image_height = 2131167077;

        public static final int type_11_view_height = 2131167078;

        /**
         * type_24_image_height (2131167079) comes after the type_11_ fields because 1 sorts before
         * 2 at the first digit; ui_sushi_spacing_10 follows at 2131167080 and is not part of the
         * sushi_ run above.
         */
        public static final int type_24_image_height = 2131167079;

        public static final int ui_sushi_spacing_10 = 2131167080;

        public static final int user_action_icon_size = 2131167081;

        /**
         * user_snippet_minimum_height is 2131167083, skipping 2131167082 after
         * user_action_icon_size.
         */
        public static final int user_snippet_minimum_height = 2131167083;

        public static final int user_snippet_profile_icon_size = 2131167084;

        /**
         * v15_corner_radius (2131167087) comes before v1_type10_corner_radius (2131167088) because
         * the digit 5 sorts before the underscore. The v1_type entries that follow sort their type
         * numbers as text, so type10 and type13 precede type1.
         */
        public static final int v15_corner_radius = 2131167087;

        public static final int v1_type10_corner_radius = 2131167088;

        public static final int v1_type13_corner_radius = 2131167089;

        public static final int v1_type1_corner_radius = 2131167090;

        public static final int v1_type2_corner_radius = 2131167091;

        public static final int v2_image_container_size = 2131167092;

        public static final int v2_res_card3_left_image_height = 2131167094;

        public static final int v2_res_card_left_image_height = 2131167095;

        public static final int v2_snippet_type_2_image_height = 2131167096;

        public static final int v2_snippet_type_2_image_width = 2131167097;

        public static final int v2_snippet_type_3_image_height = 2131167098;

        public static final int v2_snippet_type_3_image_width = 2131167099;

        /**
         * The v2_stepper_ fields (2131167100 to 2131167105) are separate from the stepper_ fields
         * around 2131166827, so a view reading one family does not pick up changes made to the
         * other.
         */
        public static final int v2_stepper_height_large = 2131167100;

        public static final int v2_stepper_height_medium = 2131167101;

        public static final int v2_stepper_height_small = 2131167102;

        public static final int v2_stepper_width_large = 2131167103;

        public static final int v2_stepper_width_medium = 2131167104;

        public static final int v2_stepper_width_small = 2131167105;

        public static final int v2_type1_corner_radius = 2131167106;

        /**
         * veg_non_veg_icon_dimen is 2131167107 and verified_icon_width is 2131167109, so
         * 2131167108 belongs to no field in this class.
         */
        public static final int veg_non_veg_icon_dimen = 2131167107;

        public static final int verified_icon_width = 2131167109;

        public static final int verified_iconfont_radius = 2131167110;

        public static final int verified_iconfont_size = 2131167111;

        public static final int vertical_dotted_separator_width = 2131167112;

        public static final int video_large_action_button_height = 2131167113;

        public static final int video_large_action_button_width = 2131167114;

        public static final int video_medium_action_button_height = 2131167115;

        public static final int video_medium_action_button_width = 2131167116;

        public static final int video_play_button_start_padding = 2131167117;

        public static final int video_showcase_left_image_height = 2131167118;

        public static final int video_small_action_button_height = 2131167119;

        public static final int video_small_action_button_width = 2131167120;

        /**
         * vsearch_bar_height is 2131167126, six above video_small_action_button_width at
         * 2131167120, so 2131167121 to 2131167125 have no field here.
         */
        public static final int vsearch_bar_height = 2131167126;

        /**
         * The z_ fields start at 2131167132, leaving 2131167127 to 2131167131 unused. Their names
         * resemble earlier ones, such as z_pink_separator_height beside pink_separator_height at
         * 2131166304, but every one is a separate identifier.
         */
        public static final int z_image_grid_view_hsv_size_mini = 2131167132;

        public static final int z_image_grid_view_hsv_size_normal = 2131167133;

        public static final int z_image_grid_view_spacing = 2131167134;

        public static final int z_pink_separator_height = 2131167135;

        public static final int z_pink_separator_width = 2131167136;

        public static final int z_progressview_horizontal_height_default = 2131167137;

        public static final int z_progressview_horizontal_height_mini = 2131167138;

        public static final int z_progressview_size_default = 2131167139;

        public static final int z_progressview_size_mini = 2131167140;

        public static final int z_separator_height = 2131167141;

        public static final int z_spacing_10 = 2131167142;

        public static final int z_straight_separator_height = 2131167143;

        public static final int z_switcher_tab_corner_radius = 2131167144;

        public static final int z_triangle_half_width = 2131167145;

        public static final int z_triangle_height = 2131167146;

        public static final int z_vertical_dotted_separator_width = 2131167147;

        /**
         * The zbutton_ fields run from 2131167148 to 2131167168, including the zbuttonicon_
         * entries at the end, because the underscore after zbutton sorts before the letter i.
         */
        public static final int zbutton_corner_radius = 2131167148;

        public static final int zbutton_corner_radius_small = 2131167149;

        public static final int zbutton_height_default = 2131167150;

        public static final int zbutton_height_large = 2131167151;

        public static final int zbutton_height_largest = 2131167152;

        public static final int zbutton_height_medium = 2131167153;

        public static final int zbutton_height_mini = 2131167154;

        public static final int zbutton_minimum_height_mini = 2131167155;

        public static final int zbutton_minimum_width_large = 2131167156;

        public static final int zbutton_minimum_width_mini = 2131167157;

        public static final int zbutton_padding_left_default = 2131167158;

        public static final int zbutton_text_large = 2131167159;

        public static final int zbutton_text_large_caps = 2131167160;

        public static final int zbutton_text_largest = 2131167161;

        public static final int zbutton_text_mini = 2131167162;

        public static final int zbutton_text_mini_caps = 2131167163;

        public static final int zbutton_tips_height = 2131167164;

        public static final int zbutton_tips_width = 2131167165;

        public static final int zbuttonicon_radius = 2131167166;

        public static final int zbuttonicon_stroke_thickness = 2131167167;

        public static final int zbuttonicon_text = 2131167168;

        public static final int zchecklabel_top_margin = 2131167169;

        public static final int zcustom_label_min_height_default = 2131167170;

        public static final int zcustom_label_min_height_default_without_padding = 2131167171;

        public static final int zcustom_label_min_height_mini = 2131167172;

        public static final int zcustom_label_min_height_tiny = 2131167173;

        public static final int zedittext_standard_size = 2131167174;

        /**
         * zerodp holds 2131167175. The name speaks of zero but the identifier is an ordinary
         * nonzero int; a zero-sized result can only come from the resource it names.
         */
        public static final int zerodp = 2131167175;

        public static final int zexoseekbar_height = 2131167176;

        public static final int zexoseekbar_scrubber_big_size = 2131167177;

        public static final int zexoseekbar_scrubber_small_size = 2131167178;

        public static final int zfloating_bar_text_size_small = 2131167179;

        public static final int zfloating_bar_text_size_tiny = 2131167180;

        public static final int zgrid_view_min_padding = 2131167181;

        /**
         * ziamgeview_user_circular_big_height and _width (2131167182 and 2131167183) are spelled
         * with iamge and must be referenced exactly that way; being spelled differently from the
         * zimageview_ fields that follow, they sort just before them.
         */
        public static final int ziamgeview_user_circular_big_height = 2131167182;

        public static final int ziamgeview_user_circular_big_width = 2131167183;

        public static final int zimageview_drawer_user_image = 2131167184;

        public static final int zimageview_restaurant_big_corner_radius = 2131167185;

        public static final int zimageview_restaurant_big_height = 2131167186;

        public static final int zimageview_restaurant_big_width = 2131167187;

        public static final int zimageview_restaurant_normal_corner_radius = 2131167188;

        public static final int zimageview_restaurant_normal_height = 2131167189;

        public static final int zimageview_restaurant_normal_width = 2131167190;

        public static final int zimageview_restaurant_small_height = 2131167191;

        public static final int zimageview_restaurant_small_width = 2131167192;

        public static final int zimageview_thumbnail_corner_radius = 2131167193;

        public static final int zimageview_thumbnail_image_height = 2131167194;

        public static final int zimageview_thumbnail_image_width = 2131167195;

        /**
         * zimageview_user_height (2131167196) comes before zimageview_user_small_height, and
         * zimageview_user_width sits last at 2131167201, because width sorts after small and tiny.
         */
        public static final int zimageview_user_height = 2131167196;

        public static final int zimageview_user_small_height = 2131167197;

        public static final int zimageview_user_small_width = 2131167198;

        public static final int zimageview_user_tiny_height = 2131167199;

        public static final int zimageview_user_tiny_width = 2131167200;

        public static final int zimageview_user_width = 2131167201;

        public static final int zmenu_rating_width = 2131167202;

        public static final int zmenu_rating_width_total = 2131167203;

        /**
         * zomato_exclusive_width is 2131167204 and zoverflow_grid_view_min_padding is 2131167205.
         * The latter is separate from zgrid_view_min_padding at 2131167181.
         */
        public static final int zomato_exclusive_width = 2131167204;

        public static final int zoverflow_grid_view_min_padding = 2131167205;

        public static final int zoverflowcount_size = 2131167206;

        /**
         * zswitch_corner_radius is 2131167212, so 2131167207 to 2131167211 after
         * zoverflowcount_size have no field in this class.
         */
        public static final int zswitch_corner_radius = 2131167212;

        public static final int ztext_view_week_badge_min_width = 2131167213;

        public static final int zuk_button_half_height = 2131167214;

        public static final int zuk_button_side = 2131167215;

        /**
         * zwsitch_bg_stroke, 2131167217, is the highest value in the class, and 2131167216 just
         * below it has no field. Every identifier here lies between 2131165184 and this value,
         * well inside the positive int range, so none of them overflows or turns negative.
         */
        public static final int zwsitch_bg_stroke = 2131167217;
}

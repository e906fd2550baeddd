/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no behavior beyond the class initializer. Of the 410 fields, 405 take their value from a
 * literal in the declaration. That makes them compile-time constants that javac copies into any
 * class reading them. The other five are blank finals that get their values only when the static
 * block at the end runs during class initialization. The 405 literal values rise in declaration
 * order, the five late values fill gaps in that sequence, and no value appears twice, so each int
 * maps back to exactly one name.
 */
package com.zomato.android.book;

/**
 * Referencing one of the literal-initialized fields from another class does not initialize this
 * class, because the value is already copied into the caller. Reading any of the five blank finals
 * does initialize it, which runs the static block once before the read completes. Changing a
 * literal here does not reach classes compiled earlier against the old value; they keep the copied
 * number until they are recompiled.
 */
public final class R$drawable {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;
    public static final int abc_action_bar_item_background_material = 2131230775;
    public static final int abc_btn_borderless_material = 2131230776;
    public static final int abc_btn_check_material = 2131230777;
    public static final int abc_btn_check_material_anim = 2131230778;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_colored_material = 2131230781;
    public static final int abc_btn_default_mtrl_shape = 2131230782;
    public static final int abc_btn_radio_material = 2131230783;
    public static final int abc_btn_radio_material_anim = 2131230784;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;
    public static final int abc_cab_background_internal_bg = 2131230789;
    public static final int abc_cab_background_top_material = 2131230790;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230791;
    public static final int abc_control_background_material = 2131230792;
    public static final int abc_dialog_material_background = 2131230793;
    public static final int abc_edit_text_material = 2131230794;
    public static final int abc_ic_ab_back_material = 2131230795;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;
    public static final int abc_ic_clear_material = 2131230797;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230798;
    public static final int abc_ic_go_search_api_material = 2131230799;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_overflow_material = 2131230802;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230803;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230804;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230805;
    public static final int abc_ic_search_api_material = 2131230806;
    public static final int abc_ic_voice_search_api_material = 2131230807;
    public static final int abc_item_background_holo_dark = 2131230808;
    public static final int abc_item_background_holo_light = 2131230809;
    public static final int abc_list_divider_material = 2131230810;
    public static final int abc_list_divider_mtrl_alpha = 2131230811;
    public static final int abc_list_focused_holo = 2131230812;
    public static final int abc_list_longpressed_holo = 2131230813;
    public static final int abc_list_pressed_holo_dark = 2131230814;
    public static final int abc_list_pressed_holo_light = 2131230815;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230816;
    public static final int abc_list_selector_background_transition_holo_light = 2131230817;
    public static final int abc_list_selector_disabled_holo_dark = 2131230818;
    public static final int abc_list_selector_disabled_holo_light = 2131230819;
    public static final int abc_list_selector_holo_dark = 2131230820;
    public static final int abc_list_selector_holo_light = 2131230821;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230822;
    public static final int abc_popup_background_mtrl_mult = 2131230823;
    public static final int abc_ratingbar_indicator_material = 2131230824;
    public static final int abc_ratingbar_material = 2131230825;
    public static final int abc_ratingbar_small_material = 2131230826;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230828;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230829;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230830;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230831;
    public static final int abc_seekbar_thumb_material = 2131230832;
    public static final int abc_seekbar_tick_mark_material = 2131230833;
    public static final int abc_seekbar_track_material = 2131230834;
    public static final int abc_spinner_mtrl_am_alpha = 2131230835;
    public static final int abc_spinner_textfield_background_material = 2131230836;
    public static final int abc_star_black_48dp = 2131230837;
    public static final int abc_star_half_black_48dp = 2131230838;
    public static final int abc_switch_thumb_material = 2131230839;
    public static final int abc_switch_track_mtrl_alpha = 2131230840;
    public static final int abc_tab_indicator_material = 2131230841;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230842;
    public static final int abc_text_cursor_material = 2131230843;
    public static final int abc_text_select_handle_left_mtrl = 2131230844;
    public static final int abc_text_select_handle_middle_mtrl = 2131230845;
    public static final int abc_text_select_handle_right_mtrl = 2131230846;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230850;
    public static final int abc_textfield_search_material = 2131230851;
    public static final int abc_vector_test = 2131230852;
    /**
     * The first gaps appear here: 2131230853 and 2131230855 belong to no field in this class. From
     * this point a field's value cannot be derived from its position in the list.
     */
    public static final int ad_tag_background = 2131230854;
    public static final int add_promo_notif = 2131230856;
    /**
     * A blank final, given 2131231172 by the static block. It is out of place in the ordering: it
     * sits between 2131230856 and 2131230859 here, but its number falls between ic_v_search_icon
     * (2131231171) and image_placeholder (2131231176). Because it is not a constant variable, it
     * cannot serve as a switch case label or annotation value, and every read loads it at run
     * time.
     */
    public static final int icon_ads_place_holder;
    /**
     * Despite its name, 2131230859 keeps the rising order between add_promo_notif (2131230856) and
     * attribute_tag_background (2131230868).
     */
    public static final int zalvorix_drafts = 2131230859;
    /**
     * The jump from 2131230859 to 2131230868 leaves eight numbers unused.
     */
    public static final int attribute_tag_background = 2131230868;
    public static final int avd_hide_password = 2131230873;
    public static final int avd_show_password = 2131230874;
    public static final int background_round_white = 2131230876;
    public static final int background_white_rounded_corners = 2131230877;
    public static final int bg_absolute_shadow_downward = 2131230878;
    public static final int bg_black_circular = 2131230879;
    public static final int bg_bottom_separator = 2131230880;
    public static final int bg_image_red_tag_triangle = 2131230883;
    public static final int bg_image_tag = 2131230884;
    public static final int bg_image_tag_bottom_pointer = 2131230885;
    public static final int bg_image_tag_triangle = 2131230886;
    public static final int bg_progress_bar_rounded = 2131230890;
    public static final int bg_res_map_image = 2131230891;
    public static final int bg_rounded_rect = 2131230892;
    public static final int bg_shadow = 2131230894;
    public static final int bg_shadow_downward = 2131230895;
    public static final int bg_shadow_downward_alpha_17 = 2131230896;
    public static final int bg_video_control_button = 2131230899;
    public static final int bg_video_control_button_white = 2131230900;
    public static final int blue_bottom_large_rounding = 2131230901;
    public static final int blue_bottom_rounded = 2131230902;
    public static final int blue_left_rounded = 2131230903;
    public static final int bottom_dark_gradient = 2131230904;
    public static final int bottom_right_diagonal_gradient = 2131230906;
    public static final int btn_checkbox_checked_mtrl = 2131230907;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230908;
    public static final int btn_checkbox_unchecked_mtrl = 2131230909;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230910;
    public static final int btn_radio_off_mtrl = 2131230911;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230912;
    public static final int btn_radio_on_mtrl = 2131230913;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230914;
    public static final int btn_ripple_background = 2131230915;
    public static final int celebrity_border = 2131230923;
    public static final int circle_grey_stroke = 2131230929;
    public static final int circle_zdhl4_drawable = 2131230931;
    public static final int circular_frame = 2131230932;
    public static final int circular_progress_bar = 2131230933;
    public static final int circular_shape = 2131230934;
    public static final int circular_user_bg = 2131230936;
    public static final int circular_white_bg = 2131230937;
    public static final int circular_yellow_bg = 2131230938;
    public static final int color_background_with_border = 2131230940;
    /**
     * This is a 20-number jump, from 2131230940 on the line above to 2131230961.
     */
    public static final int comment_rounded_border_background = 2131230961;
    public static final int common_full_open_on_phone = 2131230962;
    /**
     * The common_google_signin_btn_ group is dense. Eighteen fields run from 2131230963 to
     * 2131230980 with no gaps, following common_full_open_on_phone at 2131230962.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230963;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230964;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230965;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;
    public static final int common_google_signin_btn_icon_disabled = 2131230967;
    public static final int common_google_signin_btn_icon_light = 2131230968;
    public static final int common_google_signin_btn_icon_light_focused = 2131230969;
    public static final int common_google_signin_btn_icon_light_normal = 2131230970;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;
    public static final int common_google_signin_btn_text_dark = 2131230972;
    public static final int common_google_signin_btn_text_dark_focused = 2131230973;
    public static final int common_google_signin_btn_text_dark_normal = 2131230974;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;
    public static final int common_google_signin_btn_text_disabled = 2131230976;
    public static final int common_google_signin_btn_text_light = 2131230977;
    public static final int common_google_signin_btn_text_light_focused = 2131230978;
    public static final int common_google_signin_btn_text_light_normal = 2131230979;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230980;
    public static final int crystal_progress_drawable = 2131230982;
    public static final int ct_audio = 2131230983;
    public static final int ct_close = 2131230984;
    public static final int ct_ic_arrow_back_white_24dp = 2131230985;
    public static final int ct_ic_fullscreen_expand = 2131230986;
    public static final int ct_image = 2131230987;
    public static final int ct_read_circle = 2131230988;
    public static final int ct_selected_dot = 2131230989;
    public static final int ct_unselected_dot = 2131230990;
    public static final int ct_video_1 = 2131230991;
    public static final int ct_volume_off = 2131230992;
    public static final int ct_volume_on = 2131230993;
    public static final int custom_statelist = 2131230994;
    public static final int customlabel_zcustomlabel_background_dark = 2131230995;
    public static final int customlabel_zcustomlabel_background_light = 2131230996;
    public static final int dashed_line = 2131230997;
    public static final int dashed_line_grey = 2131230998;
    public static final int dashed_line_light_grey = 2131230999;
    /**
     * A gap opens after dashed_line_light_grey (2131230999): 2131231000 through 2131231002 are
     * unused before 2131231003.
     */
    public static final int delivery_status_circle = 2131231003;
    public static final int design_bottom_navigation_item_background = 2131231004;
    public static final int design_fab_background = 2131231005;
    public static final int design_ic_visibility = 2131231006;
    public static final int design_ic_visibility_off = 2131231007;
    public static final int design_password_eye = 2131231008;
    public static final int design_snackbar_background = 2131231009;
    public static final int dialog_background = 2131231010;
    public static final int disabled_star = 2131231013;
    public static final int discount_tag_background = 2131231014;
    public static final int discount_tag_large_background = 2131231015;
    public static final int dish_search_gradient_bottom_rounded = 2131231016;
    public static final int dotted_border = 2131231017;
    /**
     * The jump from 2131231017 to 2131231027 skips nine numbers.
     */
    public static final int email_login_image = 2131231027;
    public static final int empty_cart_vector = 2131231029;
    public static final int exclusive_tag = 2131231034;
    public static final int exo_controls_fastforward = 2131231035;
    public static final int exo_controls_fullscreen_enter = 2131231036;
    public static final int exo_controls_fullscreen_exit = 2131231037;
    public static final int exo_controls_next = 2131231038;
    public static final int exo_controls_pause = 2131231039;
    public static final int exo_controls_play = 2131231040;
    public static final int exo_controls_previous = 2131231041;
    public static final int exo_controls_repeat_all = 2131231042;
    public static final int exo_controls_repeat_off = 2131231043;
    public static final int exo_controls_repeat_one = 2131231044;
    public static final int exo_controls_rewind = 2131231045;
    public static final int exo_controls_shuffle = 2131231046;
    public static final int exo_edit_mode_logo = 2131231047;
    public static final int exo_icon_fastforward = 2131231048;
    public static final int exo_icon_next = 2131231049;
    public static final int exo_icon_pause = 2131231050;
    public static final int exo_icon_play = 2131231051;
    public static final int exo_icon_previous = 2131231052;
    public static final int exo_icon_rewind = 2131231053;
    public static final int exo_icon_stop = 2131231054;
    public static final int exo_notification_fastforward = 2131231055;
    public static final int exo_notification_next = 2131231056;
    public static final int exo_notification_pause = 2131231057;
    public static final int exo_notification_play = 2131231058;
    public static final int exo_notification_previous = 2131231059;
    public static final int exo_notification_rewind = 2131231060;
    public static final int exo_notification_small_icon = 2131231061;
    public static final int exo_notification_stop = 2131231062;
    public static final int extra_rounded_grey_stroked_white_rect = 2131231065;
    public static final int fb_login_image = 2131231067;
    public static final int feedback_blue = 2131231068;
    public static final int feedback_ripple = 2131231069;
    public static final int feedback_ripple_white_overlay = 2131231070;
    public static final int feedback_rounded_grey_drawable = 2131231071;
    public static final int feedback_zcustomdialog = 2131231072;
    public static final int feedback_zcustomimagedialog = 2131231073;
    public static final int gold_progressive_view_progress_bar_bg = 2131231078;
    public static final int gold_ratingbar_empty = 2131231079;
    public static final int gold_ratingbar_filled = 2131231080;
    public static final int gold_star_empty = 2131231081;
    public static final int gold_star_filled = 2131231082;
    public static final int gold_tag_separator = 2131231083;
    public static final int goldbar_rating = 2131231086;
    public static final int google_icon = 2131231087;
    public static final int googleg_disabled_color_18 = 2131231090;
    public static final int googleg_standard_color_18 = 2131231091;
    public static final int gradient = 2131231092;
    public static final int gradient_black_to_transparent = 2131231093;
    public static final int gradient_black_top_transparent = 2131231094;
    public static final int gradient_bot = 2131231096;
    public static final int gradient_bottom = 2131231097;
    public static final int gradient_bottom_75 = 2131231098;
    public static final int gradient_bottom_dark = 2131231099;
    public static final int gradient_bottom_inv = 2131231101;
    public static final int gradient_bottom_long = 2131231102;
    public static final int gradient_bottom_right_drawable = 2131231103;
    public static final int gradient_bottom_rounded = 2131231104;
    /**
     * The gradient run skips 2131231105 through 2131231107 here.
     */
    public static final int gradient_left_drawable = 2131231108;
    public static final int gradient_top = 2131231110;
    public static final int green_left_rounded = 2131231114;
    public static final int grey_rounded_corner = 2131231117;
    public static final int half_star = 2131231119;
    public static final int horiz_dashed_line = 2131231123;
    public static final int horizontal_dashed_line_grey = 2131231124;
    public static final int horizontal_rounded_progress = 2131231125;
    public static final int ic_bg = 2131231128;
    public static final int ic_bg_grey = 2131231129;
    public static final int ic_bg_white = 2131231130;
    public static final int ic_fake_rating = 2131231135;
    public static final int ic_image_stack_top = 2131231141;
    public static final int ic_image_stack_top_dark = 2131231142;
    public static final int ic_mtrl_chip_checked_black = 2131231149;
    public static final int ic_mtrl_chip_checked_circle = 2131231150;
    public static final int ic_mtrl_chip_close_circle = 2131231151;
    public static final int ic_new = 2131231152;
    public static final int ic_ribbon_bg = 2131231158;
    public static final int ic_ribbon_blue = 2131231159;
    public static final int ic_shape = 2131231163;
    public static final int ic_swipe_right_arrow = 2131231168;
    /**
     * 2131231171 is followed in this list by 2131231176. Of the numbers between them, only
     * 2131231172 is used, by icon_ads_place_holder through the static block. The numbers
     * 2131231173 to 2131231175 belong to no field.
     */
    public static final int ic_v_search_icon = 2131231171;
    public static final int image_placeholder = 2131231176;
    public static final int images_background = 2131231177;
    public static final int infinity_small = 2131231181;
    public static final int large_rounded_grey_stroked_white_rect = 2131231183;
    public static final int location_icon = 2131231186;
    public static final int menu_fab_list_corner = 2131231194;
    public static final int menu_scrollbar_thumb = 2131231197;
    public static final int mtrl_snackbar_background = 2131231198;
    public static final int mtrl_tabs_default_indicator = 2131231199;
    public static final int navigation_empty_icon = 2131231201;
    /**
     * The ncv_ group holds twelve consecutive values, 2131231202 through 2131231213.
     */
    public static final int ncv_no_activity = 2131231202;
    public static final int ncv_no_added_places = 2131231203;
    public static final int ncv_no_booking = 2131231204;
    public static final int ncv_no_bookmark = 2131231205;
    public static final int ncv_no_follower_following = 2131231206;
    public static final int ncv_no_menu = 2131231207;
    public static final int ncv_no_more_restaurant_add_place = 2131231208;
    public static final int ncv_no_notification = 2131231209;
    public static final int ncv_no_order_history = 2131231210;
    public static final int ncv_no_photo = 2131231211;
    public static final int ncv_no_review = 2131231212;
    public static final int ncv_something_went_wrong = 2131231213;
    public static final int nitro_round_button = 2131231215;
    public static final int nitro_round_button_z_pink_separator = 2131231216;
    public static final int nitro_toolbar_feedback = 2131231217;
    public static final int no_favorite_order = 2131231220;
    public static final int no_internet = 2131231221;
    public static final int no_internet_error_state = 2131231222;
    public static final int no_location = 2131231223;
    public static final int no_menu_uploaded = 2131231225;
    public static final int no_reviews_yet = 2131231228;
    /**
     * Thirteen notification-related fields run consecutively from 2131231230 to 2131231242.
     */
    public static final int notification_action_background = 2131231230;
    public static final int notification_bg = 2131231231;
    public static final int notification_bg_low = 2131231232;
    public static final int notification_bg_low_normal = 2131231233;
    public static final int notification_bg_low_pressed = 2131231234;
    public static final int notification_bg_normal = 2131231235;
    public static final int notification_bg_normal_pressed = 2131231236;
    public static final int notification_icon = 2131231237;
    public static final int notification_icon_background = 2131231238;
    public static final int notification_template_icon_bg = 2131231239;
    public static final int notification_template_icon_low_bg = 2131231240;
    public static final int notification_tile_bg = 2131231241;
    public static final int notify_panel_notification_icon_bg = 2131231242;
    public static final int obp_gradient = 2131231244;
    public static final int order_home_tile_image_bg = 2131231246;
    /**
     * After 2131231246 on the line above, five numbers are skipped before 2131231252.
     */
    public static final int ordersdk_empty_rounded_border = 2131231252;
    /**
     * A blank final, given 2131231255 by the static block. That fits between 2131231252 above and
     * 2131231256 below, so declaration order still matches value order here. The numbers
     * 2131231253 and 2131231254 stay unused.
     */
    public static final int ordersdk_rounded_background_solid_grey;
    public static final int ordersdk_rounded_right_corner_white = 2131231256;
    public static final int ordersdk_rounded_zhldark_button = 2131231257;
    public static final int oval_button_empty_type = 2131231258;
    public static final int oval_button_filled_type = 2131231259;
    /**
     * This is a twelve-number jump, from 2131231259 to 2131231272.
     */
    public static final int photo_album_top = 2131231272;
    public static final int photo_feedback_circle = 2131231273;
    public static final int photo_feedback_rounded = 2131231274;
    /**
     * The pt_ group is twelve consecutive values, 2131231289 through 2131231300, reached after
     * fourteen unused numbers following 2131231274.
     */
    public static final int pt_arrow_back = 2131231289;
    public static final int pt_arrow_forward = 2131231290;
    public static final int pt_close = 2131231291;
    public static final int pt_dot_sep = 2131231292;
    public static final int pt_image = 2131231293;
    public static final int pt_open_app = 2131231294;
    public static final int pt_rounded_button = 2131231295;
    public static final int pt_star_filled = 2131231296;
    public static final int pt_star_outline = 2131231297;
    public static final int pt_video_close = 2131231298;
    public static final int pt_video_fullscreen_close = 2131231299;
    public static final int pt_video_fullscreen_open = 2131231300;
    public static final int rating_button_all_left_rounded = 2131231302;
    public static final int rating_button_border_regular = 2131231303;
    public static final int rating_button_border_small = 2131231304;
    public static final int rating_button_one_side_rounded_border = 2131231305;
    public static final int rating_button_two_side_rounded_border = 2131231306;
    public static final int rating_button_two_side_rounded_border_top_left_bottom_right = 2131231307;
    public static final int red_dashed_line = 2131231310;
    public static final int red_radius = 2131231311;
    /**
     * This is the widest gap in the table: 44 numbers, 2131231312 through 2131231355, lie between
     * red_radius and res_image.
     */
    public static final int res_image = 2131231356;
    public static final int restaurant_tag_zomato_exclusive = 2131231358;
    public static final int review_highlights_progress_flat_drawable = 2131231359;
    public static final int review_highlights_progress_left_rounded_drawable = 2131231360;
    public static final int review_highlights_progress_right_rounded_drawable = 2131231361;
    public static final int right_arrow = 2131231363;
    public static final int ripple_circuler_shape = 2131231364;
    public static final int round_grey_stroke = 2131231366;
    public static final int rounded_blue_black = 2131231368;
    public static final int rounded_bottom_sheet_fragment = 2131231370;
    public static final int rounded_corner_grey_stroke_rect = 2131231373;
    public static final int rounded_dark_grey_stroke_rect = 2131231375;
    public static final int rounded_feedback_ripple_white_overlay = 2131231376;
    public static final int rounded_feedback_ripple_white_overlay_for_login_button = 2131231377;
    public static final int rounded_gold_stroke_rect = 2131231379;
    public static final int rounded_grey = 2131231380;
    public static final int rounded_grey_drawable = 2131231381;
    public static final int rounded_grey_stroke_4dp = 2131231382;
    /**
     * A blank final, given 2131231383 by the static block. It sits exactly between its neighbors
     * 2131231382 and 2131231384, so it is the only number that keeps that run gapless.
     */
    public static final int rounded_grey_stroke_rect;
    public static final int rounded_grey_stroke_rect_infinity = 2131231384;
    public static final int rounded_grey_stroke_rect_rad_4 = 2131231385;
    public static final int rounded_red_dashed_rect = 2131231389;
    public static final int rounded_shape = 2131231390;
    public static final int rounded_square = 2131231391;
    public static final int rounded_white_top_shadow = 2131231392;
    public static final int rounded_yellow_white_bg_rect = 2131231393;
    public static final int scrim = 2131231394;
    /**
     * A blank final, given 2131231397 by the static block. It falls between scrim (2131231394) and
     * selected_small_follow_background (2131231398), which leaves 2131231395 and 2131231396
     * unused.
     */
    public static final int selected_deal_bg;
    public static final int selected_small_follow_background = 2131231398;
    public static final int showcase_background = 2131231399;
    public static final int splash_logo = 2131231402;
    public static final int square_background = 2131231403;
    public static final int square_background_base = 2131231404;
    public static final int star_active = 2131231405;
    public static final int starr = 2131231406;
    /**
     * The jump from 2131231406 to 2131231418 skips eleven numbers.
     */
    public static final int strike_thru_bold = 2131231418;
    public static final int sushi_rounded_icon_bg = 2131231419;
    public static final int sushi_text_cursor = 2131231420;
    /**
     * The five textview_section_header_border_background fields are consecutive, 2131231422 to
     * 2131231426.
     */
    public static final int textview_section_header_border_background = 2131231422;
    public static final int textview_section_header_border_background_bottom = 2131231423;
    public static final int textview_section_header_border_background_default = 2131231424;
    public static final int textview_section_header_border_background_none = 2131231425;
    public static final int textview_section_header_border_background_top = 2131231426;
    public static final int timeline_line_dashed = 2131231428;
    public static final int tooltip_frame_dark = 2131231429;
    public static final int tooltip_frame_light = 2131231430;
    public static final int top_dark_gradient = 2131231431;
    public static final int top_dark_gradient_obp = 2131231432;
    public static final int top_gradient_edit_profle = 2131231434;
    public static final int tour_button_background = 2131231436;
    public static final int trans_black_with_bot_rounded_corners = 2131231437;
    public static final int transparent_circle_grey_stroke = 2131231438;
    public static final int uikit_zalvorix_action_bg = 2131231439;
    public static final int universal_foreground_ripple = 2131231440;
    public static final int universal_ripple_effect = 2131231441;
    /**
     * A blank final, given 2131231442 by the static block. It sits between universal_ripple_effect
     * (2131231441) and the field below (2131231443). Like the other four blank finals, it is read
     * at run time rather than copied into callers.
     */
    public static final int unselected_bg;
    public static final int unselected_bg_without_left_top_white = 2131231443;
    public static final int unselected_bg_without_left_top_white_feedback = 2131231444;
    public static final int user_circle = 2131231446;
    public static final int user_img_bg_grey = 2131231447;
    /**
     * After 2131231447 the list jumps to 2131231453, skipping five numbers.
     */
    public static final int verified_border = 2131231453;
    public static final int vertical_dashed_line = 2131231454;
    public static final int white_background_with_dark_stroke = 2131231459;
    public static final int white_circle_grey_stroke = 2131231461;
    public static final int white_radius = 2131231462;
    public static final int z_divider = 2131231468;
    public static final int z_switcher_tab_indicator = 2131231471;
    public static final int zavatar = 2131231474;
    public static final int zbutton_background = 2131231475;
    public static final int zbutton_background_base = 2131231476;
    public static final int zbutton_background_rounded_base = 2131231477;
    public static final int zomato_card_default = 2131231480;
    public static final int zomato_footer_logo = 2131231481;
    public static final int ztextview_week_badge = 2131231487;

    static {
        // The static block runs once, during class initialization. Java's definite-assignment
        // rules require each of the five blank finals to be assigned exactly once here: deleting
        // one of these lines or adding a second assignment to the same field is a compile error.
        // The order of the five lines does not matter, because no assignment reads another field.
        icon_ads_place_holder = 2131231172;
        ordersdk_rounded_background_solid_grey = 2131231255;
        rounded_grey_stroke_rect = 2131231383;
        selected_deal_bg = 2131231397;
        // This is the last assignment. Until it runs, no code outside the initializer can observe
        // any of the five fields, because the first read from elsewhere triggers initialization
        // and waits for this block to finish.
        unselected_bg = 2131231442;
    }
}

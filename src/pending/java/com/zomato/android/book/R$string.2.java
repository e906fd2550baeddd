/*
 * Maps string entry names of com.zomato.android.book to int resource IDs through 402 public static
 * final int fields, with no methods. The first 335 fields carry int literals, so they are
 * compile-time constants that javac copies into every class that reads them. The last 67 are blank
 * finals, and the static block gives each one a value when the class initializes. No field reads
 * another, so the only ordering rule is Java's own: each blank final must be assigned exactly once
 * in that block.
 */
package com.zomato.android.book;

/*
 * String resource ID constants of the com.zomato.android.book package.
 * The IDs without an initializer are assigned in the static block below.
 */
public final class R$string {

    /**
     * From here down to zpayments_two_payment_wallets, each field is a constant variable. Reading
     * one never triggers initialization of R$string, and it can be used as a switch case label.
     * Because javac inlines the value, changing a number here reaches only classes that are
     * recompiled. Within this block the values rise strictly line by line, as in 2131823960,
     * 2131823962, 2131823963, so no two fields here share a value.
     */
    public static final int tap_to_complete_payment = 2131823960;
    /**
     * The sequence skips numbers. No field in this class holds 2131823961. The nearest lower value
     * is tap_to_call = 2131823959, which the static block assigns, just below this block's first
     * value of 2131823960.
     */
    public static final int tap_to_copy_code = 2131823962;
    public static final int tap_to_make_payment = 2131823963;
    public static final int tap_to_place_order = 2131823964;
    public static final int terms_and_conditions = 2131823966;
    public static final int test_build = 2131823967;
    public static final int test_cuisine_string = 2131823968;
    public static final int text_menu = 2131823970;
    public static final int text_with_number = 2131823971;
    public static final int thank_you = 2131823973;
    public static final int thank_you_for_feedback = 2131823974;
    public static final int thank_you_request_noted_text = 2131823975;
    public static final int thanks_for_confirming = 2131823976;
    public static final int thanksfor_signing_up = 2131823977;
    public static final int the_app_is_not_working_properly = 2131823978;
    /**
     * These two names differ only by the _en suffix and hold adjacent but different IDs,
     * 2131823978 and 2131823979. Each is a separate entry, and either one compiles wherever the
     * other is expected, so a slip in the suffix silently selects the other resource.
     */
    public static final int the_app_is_not_working_properly_en = 2131823979;
    public static final int third_item_message = 2131823980;
    public static final int this_restaurant_does_not_deliver_here = 2131823981;
    public static final int thumb_up_empty = 2131823982;
    public static final int thumb_up_filled = 2131823983;
    public static final int thursday = 2131823984;
    public static final int time_0000 = 2131823985;
    public static final int time_not_selected = 2131823986;
    public static final int timings = 2131823989;
    public static final int timings_info = 2131823990;
    public static final int title = 2131823991;
    public static final int title_activity_booking_history = 2131823992;
    /**
     * The values skipped on either side of this line belong to blank finals. 2131823993 is
     * title_activity_booking_summary, just below this 2131823994, and 2131823995 is
     * title_activity_make_booking, just below title_activity_reviews at 2131823996. The two blocks
     * therefore interleave in value rather than forming two separate ranges.
     */
    public static final int title_activity_booking_verification_summary = 2131823994;
    public static final int title_activity_reviews = 2131823996;
    public static final int title_activity_sample = 2131823997;
    public static final int title_activity_show_foodies = 2131823998;
    public static final int title_add_instructions = 2131823999;
    public static final int to_change_email_get_in_touch_at = 2131824010;
    public static final int to_see_more_results = 2131824011;
    public static final int toast_copy_promocode = 2131824012;
    public static final int toast_share_longpress = 2131824013;
    public static final int todays_offer = 2131824014;
    public static final int toggle_healhty = 2131824015;
    public static final int toggle_text_follow_selected = 2131824016;
    public static final int toggle_text_follow_unselected = 2131824017;
    public static final int too_far_out_map_subtitle = 2131824019;
    public static final int too_far_out_map_title = 2131824020;
    public static final int too_many_communications_from_us = 2131824021;
    public static final int top_dishes_people_order = 2131824023;
    public static final int total = 2131824024;
    public static final int total_label = 2131824025;
    public static final int total_price = 2131824026;
    public static final int total_string = 2131824027;
    public static final int tour_message_switch_order = 2131824028;
    public static final int tour_never_badmeal_text = 2131824029;
    public static final int tr_subtext = 2131824030;
    public static final int track = 2131824031;
    public static final int treats_complete_purchase = 2131824032;
    public static final int triple_dotted = 2131824033;
    public static final int truncated_text_tail_placeholder = 2131824034;
    public static final int trustworthy_reviews = 2131824035;
    public static final int try_again_text = 2131824036;
    public static final int try_again_with_few_filters = 2131824037;
    public static final int tuesday = 2131824038;
    public static final int twitter = 2131824039;
    public static final int type_delivery_area = 2131824040;
    public static final int typecuisine = 2131824041;
    public static final int typelocation = 2131824042;
    /**
     * This name has a double underscore and the value 2131824043. ui_kit_retry_in further down,
     * with a single underscore, holds 2131824066. Both are valid identifiers, so a one-character
     * slip compiles and picks the other entry.
     */
    public static final int ui_kit__retry_in = 2131824043;
    public static final int ui_kit_ad_text = 2131824044;
    public static final int ui_kit_call_in = 2131824045;
    public static final int ui_kit_call_me = 2131824046;
    public static final int ui_kit_change = 2131824047;
    public static final int ui_kit_checkout = 2131824048;
    public static final int ui_kit_continue = 2131824049;
    public static final int ui_kit_edit_phone_number = 2131824050;
    public static final int ui_kit_feedback_email = 2131824051;
    public static final int ui_kit_feedback_header_title = 2131824052;
    public static final int ui_kit_gold = 2131824053;
    public static final int ui_kit_incorrect_verification_code = 2131824054;
    public static final int ui_kit_mobile_hint = 2131824055;
    public static final int ui_kit_name = 2131824056;
    public static final int ui_kit_no = 2131824057;
    public static final int ui_kit_no_email_clients = 2131824058;
    public static final int ui_kit_order_chat_support_title = 2131824059;
    public static final int ui_kit_personal_details_name_error = 2131824060;
    public static final int ui_kit_posting_rating = 2131824061;
    public static final int ui_kit_pro = 2131824062;
    public static final int ui_kit_rating_failure = 2131824063;
    public static final int ui_kit_rating_success = 2131824064;
    public static final int ui_kit_resend_code = 2131824065;
    /**
     * This is the single-underscore counterpart of ui_kit__retry_in above. Its value is 23 higher,
     * and it is not interchangeable with that field.
     */
    public static final int ui_kit_retry_in = 2131824066;
    public static final int ui_kit_send_mail = 2131824067;
    public static final int ui_kit_start_typing_your_feedback = 2131824068;
    public static final int ui_kit_submit = 2131824069;
    public static final int ui_kit_tr_chat_support = 2131824070;
    public static final int ui_kit_verification_code_message = 2131824071;
    public static final int ui_kit_verification_prompt = 2131824072;
    public static final int ui_kit_write_review_optional = 2131824073;
    public static final int ui_kit_yes = 2131824074;
    public static final int ui_select_city_hint = 2131824075;
    /**
     * The uikit_ prefix is separate from the ui_kit_ fields above. Only the four uikit_ names
     * listed here exist, so a name such as uikit_submit does not resolve and fails to compile.
     */
    public static final int uikit_apply = 2131824076;
    public static final int uikit_location_primary_search_subtext = 2131824077;
    public static final int uikit_remove = 2131824078;
    public static final int uikit_use_current_location = 2131824079;
    public static final int unable_to_cancel_order = 2131824080;
    public static final int unable_to_open = 2131824081;
    public static final int unfollow = 2131824082;
    public static final int unfollow_caps = 2131824083;
    public static final int unlock_dineline = 2131824084;
    public static final int unlock_now_to_start_sharing = 2131824085;
    public static final int unsaved_changes_message = 2131824086;
    public static final int unsaved_changes_title = 2131824087;
    public static final int unsaved_photo_message = 2131824088;
    public static final int unsaved_photo_title = 2131824089;
    public static final int unsaved_photos_message = 2131824090;
    public static final int unsaved_photos_title = 2131824091;
    /**
     * Between unsaved_photos_title at 2131824091 and this 2131824093, the value 2131824092 is held
     * by upcoming_booking_small. That field is a blank final assigned in the static block, not a
     * constant here.
     */
    public static final int upcoming_experiences = 2131824093;
    public static final int update = 2131824094;
    public static final int update_google_play_services = 2131824095;
    public static final int upload = 2131824096;
    public static final int upload_photo = 2131824097;
    public static final int upload_photos = 2131824098;
    public static final int uploaded_successfully = 2131824099;
    public static final int uploading = 2131824100;
    public static final int uploading_multiple_photos = 2131824101;
    public static final int uploading_photo = 2131824102;
    public static final int uploading_photo_for = 2131824103;
    public static final int uploading_photos_for = 2131824104;
    public static final int uploading_review = 2131824105;
    public static final int uploading_review_for = 2131824106;
    public static final int uppercase_top_reviewers = 2131824107;
    public static final int use_camera = 2131824108;
    public static final int use_code_tasty = 2131824109;
    public static final int user_comment_header_text = 2131824111;
    public static final int user_comment_header_text_single = 2131824112;
    public static final int user_follow = 2131824113;
    public static final int user_id = 2131824114;
    public static final int user_info = 2131824115;
    public static final int user_self_been_none = 2131824116;
    public static final int user_snippet_follow = 2131824117;
    public static final int user_stats_points_to_level_up_xml = 2131824118;
    public static final int user_stats_total_points_title_xml = 2131824119;
    public static final int valet_is_busy = 2131824120;
    public static final int valid_email = 2131824121;
    public static final int veg = 2131824122;
    public static final int veg_only = 2131824123;
    /**
     * The identifier must be written exactly as declared in any referencing code. A differently
     * spelled name fails to compile rather than falling back to another entry.
     */
    public static final int verfication = 2131824124;
    public static final int verification_code_message = 2131824125;
    public static final int verification_failed = 2131824126;
    public static final int verify = 2131824127;
    public static final int verify_email = 2131824128;
    public static final int verify_phone_number_string = 2131824130;
    public static final int verify_phone_sms = 2131824131;
    public static final int verify_your_email = 2131824132;
    public static final int verify_your_email_caps = 2131824133;
    public static final int verifying_code = 2131824134;
    public static final int verifying_creds = 2131824135;
    public static final int verifying_otp = 2131824136;
    public static final int verifying_your_identity = 2131824137;
    public static final int verifying_your_photo = 2131824138;
    public static final int version_name = 2131824139;
    public static final int very_good = 2131824140;
    public static final int view_all_outlets = 2131824141;
    public static final int view_cart = 2131824142;
    public static final int view_cart_on_next_step = 2131824143;
    public static final int view_details = 2131824144;
    public static final int view_details_promo = 2131824145;
    public static final int view_gallery = 2131824146;
    public static final int view_more_comments = 2131824147;
    public static final int view_order_details = 2131824148;
    public static final int view_page_on_zomato = 2131824149;
    public static final int view_restaurants_delivering = 2131824150;
    public static final int view_website = 2131824151;
    public static final int view_your_fav_orders = 2131824152;
    public static final int visit_our_sponsors = 2131824153;
    /**
     * The skipped 2131824154, between visit_our_sponsors and this field, is visit_the_restaurant,
     * assigned in the static block.
     */
    public static final int voice_call = 2131824155;
    public static final int vpa_footer_message = 2131824156;
    public static final int vpa_link_message = 2131824157;
    public static final int vpa_text_field_hint = 2131824158;
    public static final int vpa_verification_footer_message = 2131824159;
    public static final int vpa_verification_message = 2131824160;
    public static final int vpa_verification_timer_message = 2131824161;
    public static final int waiting_for_rest_to_accept_order = 2131824162;
    public static final int we_would_love_to_hear_more = 2131824163;
    public static final int website_text = 2131824164;
    public static final int wednesday = 2131824165;
    public static final int welcome_to_zomato = 2131824167;
    public static final int why_would_you_like_to_delete_your_account = 2131824169;
    /**
     * with_user_1, _2, _3 and _n take consecutive values 2131824173 to 2131824176, and the
     * edit-text variants below repeat the pattern at 2131824177 to 2131824180. This class contains
     * no logic that chooses among them, so picking the variant for a given count is left to
     * whoever reads these fields.
     */
    public static final int with_user_1 = 2131824173;
    public static final int with_user_2 = 2131824174;
    public static final int with_user_3 = 2131824175;
    public static final int with_user_n = 2131824176;
    public static final int with_user_tag_edit_text_string_1 = 2131824177;
    public static final int with_user_tag_edit_text_string_2 = 2131824178;
    public static final int with_user_tag_edit_text_string_3 = 2131824179;
    public static final int with_user_tag_edit_text_string_n = 2131824180;
    public static final int woot_woot = 2131824181;
    public static final int would_you_rather_delete_your_account = 2131824182;
    public static final int write_a_caption_all_small = 2131824183;
    public static final int write_detailed_review_here = 2131824184;
    public static final int write_review = 2131824185;
    /**
     * The x_ fields are numbered in name order, not by time span. x_days 2131824186, x_hours
     * 2131824187, x_items_selected 2131824188 and x_minutes 2131824189 follow the letters, so
     * comparing these IDs says nothing about which unit is larger.
     */
    public static final int x_days = 2131824186;
    public static final int x_hours = 2131824187;
    public static final int x_items_selected = 2131824188;
    public static final int x_minutes = 2131824189;
    public static final int x_months = 2131824190;
    public static final int x_seconds = 2131824191;
    public static final int x_weeks = 2131824192;
    public static final int x_years = 2131824193;
    /**
     * The skipped 2131824194, between x_years and this field, is yes, a blank final assigned in
     * the static block.
     */
    public static final int yes_button_text = 2131824195;
    public static final int yes_continue = 2131824196;
    public static final int yes_manager_text = 2131824197;
    public static final int you_are_about_to_delete_your_account = 2131824198;
    public static final int you_are_saving_add_more = 2131824199;
    public static final int you_are_sending_me_too_many_email_notifications = 2131824200;
    public static final int you_are_sending_me_too_many_email_notifications_en = 2131824201;
    public static final int you_have_been_here = 2131824202;
    public static final int you_haven_t_bookmarked_any_restaurants_at_this_location = 2131824203;
    public static final int you_need_to_self_pickup_from = 2131824204;
    public static final int you_rated = 2131824205;
    public static final int your_cart = 2131824206;
    public static final int your_delivery_location = 2131824207;
    public static final int your_details = 2131824208;
    public static final int your_feedback_matters = 2131824210;
    public static final int your_food_will_be_delivered_here = 2131824211;
    public static final int your_location = 2131824212;
    public static final int your_order_will_be_cancelled = 2131824213;
    public static final int your_orders = 2131824214;
    public static final int your_payment_is_successful = 2131824215;
    public static final int your_photo_has_been_posted = 2131824216;
    public static final int your_photos_have_been_posted = 2131824217;
    public static final int your_rating = 2131824218;
    public static final int your_review_has_been_posted = 2131824219;
    public static final int your_total_is = 2131824221;
    public static final int zbutton_order_online = 2131824223;
    public static final int zbutton_submit = 2131824224;
    public static final int zevent_title = 2131824225;
    /**
     * Although named as icons, the zicon_ fields sit in this string class with the same plain int
     * type. Nothing in the type stops one from being passed where an ID of another resource kind
     * is expected.
     */
    public static final int zicon_address_location = 2131824226;
    public static final int zicon_android_back_icon = 2131824227;
    public static final int zicon_bio = 2131824228;
    public static final int zicon_booking = 2131824229;
    public static final int zicon_call = 2131824230;
    public static final int zicon_cart = 2131824231;
    public static final int zicon_chat = 2131824232;
    public static final int zicon_chat_line_icon = 2131824233;
    public static final int zicon_coin_stack = 2131824234;
    public static final int zicon_connected = 2131824235;
    public static final int zicon_cross_fill = 2131824236;
    public static final int zicon_delivery = 2131824237;
    public static final int zicon_down_arrow = 2131824238;
    public static final int zicon_draw_circle = 2131824239;
    public static final int zicon_earth = 2131824240;
    public static final int zicon_empty_blocker = 2131824241;
    public static final int zicon_enjoy_your_meal = 2131824242;
    public static final int zicon_expertise = 2131824243;
    public static final int zicon_facebook = 2131824244;
    public static final int zicon_filter = 2131824245;
    public static final int zicon_filter_applied = 2131824246;
    public static final int zicon_find_friends = 2131824247;
    public static final int zicon_find_friends_line_icon = 2131824248;
    public static final int zicon_finger_draw = 2131824249;
    public static final int zicon_link = 2131824250;
    public static final int zicon_list = 2131824251;
    public static final int zicon_location_arrow = 2131824252;
    /**
     * Values follow character order of the names, so zicon_loyalty_10 (2131824255) falls between
     * _1 (2131824254) and _2 (2131824256). Adding n to zicon_loyalty_0 (2131824253) is therefore
     * wrong for numbering. For n = 2 it gives 2131824255, which is _10, and _9 lies 10 above _0,
     * not 9.
     */
    public static final int zicon_loyalty_0 = 2131824253;
    public static final int zicon_loyalty_1 = 2131824254;
    public static final int zicon_loyalty_10 = 2131824255;
    public static final int zicon_loyalty_2 = 2131824256;
    public static final int zicon_loyalty_3 = 2131824257;
    public static final int zicon_loyalty_4 = 2131824258;
    public static final int zicon_loyalty_5 = 2131824259;
    public static final int zicon_loyalty_6 = 2131824260;
    public static final int zicon_loyalty_7 = 2131824261;
    public static final int zicon_loyalty_8 = 2131824262;
    public static final int zicon_loyalty_9 = 2131824263;
    /**
     * zicon_loyalty_empty and _filled follow directly after zicon_loyalty_9 at 2131824263, at
     * 2131824264 and 2131824265.
     */
    public static final int zicon_loyalty_empty = 2131824264;
    public static final int zicon_loyalty_filled = 2131824265;
    public static final int zicon_map_view = 2131824266;
    public static final int zicon_min_order = 2131824267;
    public static final int zicon_new_cart = 2131824268;
    public static final int zicon_no_order = 2131824269;
    public static final int zicon_no_results = 2131824270;
    public static final int zicon_open_now = 2131824271;
    public static final int zicon_open_orders = 2131824272;
    public static final int zicon_paperplane = 2131824273;
    public static final int zicon_pickup = 2131824274;
    public static final int zicon_rating_primary = 2131824275;
    public static final int zicon_rating_secondary = 2131824276;
    public static final int zicon_recently_viewed_line = 2131824277;
    public static final int zicon_referral_icon = 2131824278;
    public static final int zicon_rotate = 2131824279;
    public static final int zicon_save_offers = 2131824280;
    public static final int zicon_selected_radio_button = 2131824281;
    public static final int zicon_settings = 2131824282;
    public static final int zicon_suggest_restaurant = 2131824283;
    public static final int zicon_thin_location_line = 2131824284;
    public static final int zicon_top_bloggers = 2131824285;
    public static final int zicon_top_foodies = 2131824286;
    public static final int zicon_tr_support = 2131824287;
    public static final int zicon_unselected_radio_button = 2131824288;
    public static final int zicon_verified_fill = 2131824289;
    public static final int zicon_waiter = 2131824290;
    public static final int zicon_wallet = 2131824291;
    public static final int zicon_zomato_credits_new = 2131824292;
    /**
     * Values keep rising across the change of prefix, from zicon_zomato_credits_new at 2131824292
     * to 2131824293 here. In this block, line order and value order agree even where the leading
     * letters do not.
     */
    public static final int galvotro = 2131824293;
    public static final int galvotro_cart_heading = 2131824294;
    public static final int galvotro_choose_payment_method = 2131824295;
    public static final int galvotro_dont_miss_out = 2131824296;
    public static final int galvotro_download = 2131824297;
    public static final int galvotro_explore = 2131824298;
    public static final int galvotro_fetching_data = 2131824299;
    public static final int galvotro_get_directions = 2131824300;
    public static final int galvotro_home_page_title = 2131824301;
    public static final int galvotro_purchase_details = 2131824302;
    public static final int galvotro_select_tickets = 2131824303;
    public static final int galvotro_signup_subheading = 2131824304;
    public static final int galvotro_support = 2131824305;
    public static final int galvotro_tap_to_see_qr_code = 2131824306;
    public static final int galvotro_thank_you = 2131824307;
    public static final int galvotro_ticket_desc = 2131824308;
    public static final int galvotro_ticket_number = 2131824309;
    public static final int galvotro_total_cost = 2131824310;
    public static final int galvotro_view_tickets = 2131824311;
    public static final int galvotro_x_person = 2131824312;
    public static final int galvotro_your_tickets = 2131824313;
    /**
     * The next field, zomato_live_support, is 2131824316. No field in this class holds 2131824315.
     */
    public static final int zomato = 2131824314;
    public static final int zomato_live_support = 2131824316;
    public static final int zomato_pay_cant_use_dialog_message = 2131824317;
    public static final int zomato_pay_make_order_cancel_dialog_text = 2131824318;
    public static final int zomato_pay_payment_failure = 2131824319;
    public static final int zomato_pay_price_footer = 2131824320;
    public static final int zomato_pay_purchase_text = 2131824321;
    public static final int zomato_pay_success_page_title = 2131824322;
    public static final int zomato_specials = 2131824323;
    public static final int zomato_treats = 2131824324;
    public static final int zpayments_close = 2131824325;
    public static final int zpayments_more_than_three_payment_wallets = 2131824326;
    public static final int zpayments_three_payment_wallets = 2131824327;
    /**
     * At 2131824328 this is the largest value among all 402 fields. The highest blank final, yes,
     * is only 2131824194.
     */
    public static final int zpayments_two_payment_wallets = 2131824328;
    /**
     * From here to visit_the_restaurant, all 67 fields are blank finals with no initializer, so
     * they are not constant expressions. Code that reads them gets the value at run time, the
     * first such read triggers initialization of R$string, and none can be a switch case label. A
     * changed value in the static block reaches callers without recompiling them. The compiler
     * rejects any blank final left unassigned there or assigned twice.
     */
    public static final int anniversary;
    public static final int birthday;
    public static final int book_add_personal_details;
    public static final int book_chat_support;
    public static final int book_edit_booking;
    public static final int book_next;
    public static final int book_personal_details;
    public static final int book_phone_verified;
    public static final int book_rate_your_experience;
    public static final int book_read_more;
    public static final int book_res_details;
    public static final int book_save_changes;
    public static final int book_selected_date_and_time;
    public static final int book_sending_your_booking;
    public static final int book_slot_not_available;
    public static final int book_step_1_2__select_date_time;
    public static final int book_table_bookings;
    public static final int book_view_booking_details;
    public static final int book_wait_while_booking_confirmed;
    /**
     * The values here do not continue the upper block's range. cancel is 2131820967, almost three
     * thousand below the upper block's lowest value, 2131823960, while others such as yes
     * (2131824194) fall inside that range.
     */
    public static final int cancel;
    public static final int cancel_booking;
    public static final int collapsing_toolbar_more_info;
    public static final int confirm_booking;
    public static final int copied_to_clipboard;
    public static final int country_code;
    public static final int crystal_no_internet;
    public static final int date_today;
    public static final int date_tomorrow;
    public static final int deal_not_applicable;
    public static final int dialog_call;
    public static final int dialog_try_again_later;
    public static final int empty_slots;
    public static final int emptycases_no_internet;
    public static final int error_try_again;
    public static final int first_visit;
    public static final int guest;
    public static final int guests;
    public static final int no;
    public static final int no_bookings_yet;
    public static final int no_slots;
    public static final int no_upcoming_bookings;
    /**
     * ok and ok_caps are separate entries with adjacent values, 2131822761 and 2131822762. One
     * cannot be derived from the other.
     */
    public static final int ok;
    public static final int ok_caps;
    public static final int previous_booking_small;
    public static final int reserve;
    public static final int reserve_large_party;
    public static final int review_enter_details;
    public static final int select_country_code;
    public static final int tap_to_call;
    public static final int upcoming_booking_small;
    public static final int yes;
    /**
     * Declaration order from here is no longer alphabetical. That has no effect on values, because
     * each field receives its number by name in the static block rather than by position.
     */
    public static final int book_kit_date;
    public static final int book_kit_guests;
    public static final int book_kit_name;
    public static final int book_kit_seating_preferences;
    public static final int book_kit_time_at;
    public static final int book_kit_time_slot_unavailable;
    public static final int book_kit_time_slot_unavailable_desc;
    public static final int iconfont_calendar_new;
    public static final int iconfont_cross;
    public static final int invalid_email;
    public static final int mandatory_field_message;
    public static final int modify_booking;
    public static final int modify_confirmation;
    public static final int title_activity_booking_summary;
    public static final int title_activity_make_booking;
    public static final int visit_the_restaurant;
    static {
        // The block runs once, during class initialization, before any read of these fields sees a
        // value. Every statement assigns a literal and reads no other field, so the statements
        // cannot fail, and reordering them changes nothing.
        anniversary = 2131820744;
        birthday = 2131820858;
        book_add_personal_details = 2131820876;
        book_chat_support = 2131820878;
        book_edit_booking = 2131820882;
        book_next = 2131820900;
        book_personal_details = 2131820902;
        book_phone_verified = 2131820903;
        book_rate_your_experience = 2131820904;
        book_read_more = 2131820905;
        book_res_details = 2131820906;
        book_save_changes = 2131820907;
        book_selected_date_and_time = 2131820908;
        book_sending_your_booking = 2131820910;
        book_slot_not_available = 2131820912;
        book_step_1_2__select_date_time = 2131820913;
        book_table_bookings = 2131820915;
        book_view_booking_details = 2131820918;
        book_wait_while_booking_confirmed = 2131820919;
        cancel = 2131820967;
        cancel_booking = 2131820968;
        collapsing_toolbar_more_info = 2131821065;
        confirm_booking = 2131821119;
        copied_to_clipboard = 2131821144;
        country_code = 2131821156;
        crystal_no_internet = 2131821169;
        date_today = 2131821187;
        date_tomorrow = 2131821188;
        deal_not_applicable = 2131821193;
        dialog_call = 2131821254;
        dialog_try_again_later = 2131821257;
        empty_slots = 2131821324;
        emptycases_no_internet = 2131821326;
        error_try_again = 2131821371;
        first_visit = 2131821470;
        guest = 2131821535;
        guests = 2131821537;
        no = 2131822670;
        no_bookings_yet = 2131822673;
        no_slots = 2131822704;
        no_upcoming_bookings = 2131822709;
        ok = 2131822761;
        ok_caps = 2131822762;
        previous_booking_small = 2131823419;
        reserve = 2131823670;
        reserve_large_party = 2131823672;
        review_enter_details = 2131823700;
        select_country_code = 2131823794;
        tap_to_call = 2131823959;
        upcoming_booking_small = 2131824092;
        yes = 2131824194;
        // From this line the assignments no longer follow declaration order.
        // title_activity_booking_summary, declared near the end, is set here, and
        // book_kit_seating_preferences is set last. To add an entry, declare a blank final above
        // and put exactly one assignment in this block; the position within the block does not
        // matter.
        title_activity_booking_summary = 2131823993;
        invalid_email = 2131822408;
        // book_kit_time_slot_unavailable (2131820896) and book_kit_time_slot_unavailable_desc
        // (2131820897) are adjacent in value but assigned several lines apart. Their values, not
        // their placement here, tie them together.
        book_kit_time_slot_unavailable = 2131820896;
        book_kit_guests = 2131820890;
        book_kit_name = 2131820891;
        title_activity_make_booking = 2131823995;
        modify_confirmation = 2131822590;
        iconfont_cross = 2131822098;
        // book_kit_time_at (2131820895) is one below book_kit_time_slot_unavailable (2131820896),
        // so the book_kit_ values cluster between 2131820889 and 2131820897 despite the scattered
        // assignments.
        book_kit_time_at = 2131820895;
        mandatory_field_message = 2131822526;
        book_kit_time_slot_unavailable_desc = 2131820897;
        iconfont_calendar_new = 2131822076;
        book_kit_date = 2131820889;
        // visit_the_restaurant takes 2131824154, which lies inside the upper block's range between
        // visit_our_sponsors and voice_call. It is one of six blank finals whose values fall in
        // gaps of that range.
        visit_the_restaurant = 2131824154;
        modify_booking = 2131822589;
        // After this last statement all 67 blank finals hold values. Across both blocks no two of
        // the 402 fields share a number, so each name resolves to its own ID.
        book_kit_seating_preferences = 2131820894;
    }
}

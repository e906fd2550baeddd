/*
 * Declares integer identifiers for string entries of this library package as public static final
 * int fields that other code reads by name. The class stores no string text. The first twenty-one
 * fields are blank finals, and they get their values only when the static initializer at the
 * bottom runs. Every later field has a literal initializer, so under Java rules it is a
 * compile-time constant. Reading a blank final forces the class to initialize, while a literal
 * constant is copied into the reading class when that class is compiled.
 */
package com.library.zomato.zcardkit;

// String resource ID constants.
public final class R$string {
    /**
     * Blank final: Java rejects the class unless the static block assigns this field exactly once.
     * Any read from outside the class first triggers initialization of R$string, so the reader
     * sees 2131820967 rather than the default zero.
     */
    public static final int cancel;
    /**
     * These twenty-one blank finals are declared in alphabetical order, but the static block
     * assigns them in a different order. That is harmless because no assignment there reads
     * another field. Reordering either list changes nothing as long as each name keeps its own
     * number.
     */
    public static final int card_name_empty_error;
    public static final int err_occurred;
    public static final int error_message;
    public static final int error_try_again;
    /**
     * Similar names do not share values: no is 2131822670, while ui_kit_no further down is
     * 2131824057. Swapping one name for the other selects a different entry.
     */
    public static final int no;
    public static final int ok;
    /**
     * The payment_enter_cvv family gets 2131823127, 2131823129 and 2131823130 in the static block,
     * so 2131823128 is not used by any field of this class.
     */
    public static final int payment_enter_cvv;
    public static final int payment_enter_cvv_of_card;
    public static final int payment_enter_cvv_to_proceed;
    public static final int payment_proceed;
    public static final int payments_add_a_card;
    public static final int payments_card_not_supported;
    public static final int payments_edit_card;
    public static final int payments_invalid_card_number;
    public static final int payments_invalid_cvv;
    public static final int payments_invalid_expiry_date;
    public static final int payments_nickname_business;
    public static final int payments_nickname_other;
    public static final int payments_nickname_personal;
    /**
     * Last blank final. Its value, 2131823891, is exactly one below sorry, the smallest literal
     * constant, so the blank-final group and the literal group never overlap.
     */
    public static final int something_went_wrong_generic;
    /**
     * From here to the end, each field has a literal initializer and is a compile-time constant.
     * javac copies the number into every class that references it, and such a read does not
     * initialize R$string. A changed value here reaches other classes only once they are
     * recompiled.
     */
    public static final int sorry = 2131823892;
    /**
     * Literal values rise strictly in declaration order but are not contiguous. sort_by_text is
     * 2131823893, one above sorry. special_occasion_text then jumps from 2131823897 to 2131823899,
     * skipping one number.
     */
    public static final int sort_by_text = 2131823893;
    public static final int speaker = 2131823894;
    public static final int special_cooking_instructions = 2131823895;
    public static final int special_instructions_hint_text = 2131823896;
    public static final int special_instructions_message = 2131823897;
    public static final int special_occasion_text = 2131823899;
    public static final int sponsored = 2131823901;
    public static final int srp_daily_menu_label = 2131823902;
    public static final int staging_server = 2131823904;
    public static final int startDate = 2131823905;
    public static final int start_date_to_end_date = 2131823906;
    public static final int start_following_friends = 2131823907;
    public static final int start_the_quick_tour = 2131823908;
    public static final int start_typing = 2131823909;
    public static final int start_typing_name = 2131823910;
    public static final int start_typing_your_feedback = 2131823911;
    public static final int start_writing = 2131823912;
    public static final int start_writing_your_review = 2131823913;
    /**
     * Another gap: start_writing_your_review is 2131823913 and statistics is 2131823920, so the
     * six numbers 2131823914 to 2131823919 are not held by any field here.
     */
    public static final int statistics = 2131823920;
    public static final int status = 2131823921;
    public static final int status_bar_notification_info_overflow = 2131823922;
    public static final int stepper_add = 2131823923;
    public static final int stepper_add_sign = 2131823924;
    public static final int stepper_added = 2131823925;
    public static final int stepper_remove_sign = 2131823926;
    public static final int still_prefer_tap_to_call = 2131823927;
    public static final int story_no_data_available = 2131823928;
    public static final int string_view_restaurant = 2131823929;
    public static final int submit = 2131823930;
    public static final int submit_feedback = 2131823931;
    public static final int submit_review = 2131823932;
    public static final int subscriptions = 2131823933;
    public static final int subtitle = 2131823934;
    public static final int subtotal = 2131823935;
    public static final int suggested_foodies = 2131823936;
    public static final int suggested_foodies_to_follow_small = 2131823937;
    public static final int sunday = 2131823939;
    public static final int sunday_brunch = 2131823940;
    public static final int super_you_are_saving = 2131823941;
    public static final int sushi = 2131823942;
    public static final int switch_order_subtitle = 2131823943;
    public static final int tabbed_order_search_hint = 2131823944;
    public static final int tabbed_restaurant_search_hint = 2131823945;
    public static final int table_booking_support = 2131823946;
    public static final int table_bookings = 2131823947;
    public static final int tag_ad = 2131823949;
    public static final int tag_and_caption = 2131823950;
    public static final int tag_dish = 2131823951;
    public static final int tag_restaurant = 2131823952;
    public static final int tag_users = 2131823953;
    public static final int tag_your_friends = 2131823954;
    public static final int tags = 2131823955;
    public static final int tags_hint = 2131823956;
    public static final int tap_and_hold_to_record = 2131823957;
    public static final int tap_the = 2131823958;
    public static final int tap_to_call = 2131823959;
    public static final int tap_to_complete_payment = 2131823960;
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
     * A name that differs only by an _en suffix still gets its own number: 2131823979 here against
     * 2131823978 for the field above. Each name must be used exactly as written.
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
    /**
     * The seven title_activity fields take consecutive numbers from 2131823992 to 2131823998, and
     * title_add_instructions follows at 2131823999.
     */
    public static final int title_activity_booking_history = 2131823992;
    public static final int title_activity_booking_summary = 2131823993;
    public static final int title_activity_booking_verification_summary = 2131823994;
    public static final int title_activity_make_booking = 2131823995;
    public static final int title_activity_reviews = 2131823996;
    public static final int title_activity_sample = 2131823997;
    public static final int title_activity_show_foodies = 2131823998;
    public static final int title_add_instructions = 2131823999;
    /**
     * After title_add_instructions at 2131823999, this field jumps to 2131824010, leaving ten
     * numbers unused in this class.
     */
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
     * This double-underscore field is separate from ui_kit_retry_in further down. They hold
     * 2131824043 and 2131824066, so a one-character slip in the name resolves to a different
     * entry.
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
    /**
     * ui_kit_no (2131824057) and ui_kit_yes (2131824074) are distinct from the plain no and yes
     * fields, which hold 2131822670 and 2131824194.
     */
    public static final int ui_kit_no = 2131824057;
    public static final int ui_kit_no_email_clients = 2131824058;
    public static final int ui_kit_order_chat_support_title = 2131824059;
    public static final int ui_kit_personal_details_name_error = 2131824060;
    public static final int ui_kit_posting_rating = 2131824061;
    public static final int ui_kit_pro = 2131824062;
    public static final int ui_kit_rating_failure = 2131824063;
    public static final int ui_kit_rating_success = 2131824064;
    public static final int ui_kit_resend_code = 2131824065;
    public static final int ui_kit_retry_in = 2131824066;
    public static final int ui_kit_send_mail = 2131824067;
    public static final int ui_kit_start_typing_your_feedback = 2131824068;
    /**
     * submit, ui_kit_submit and zbutton_submit are three independent constants: 2131823930,
     * 2131824069 and 2131824224.
     */
    public static final int ui_kit_submit = 2131824069;
    public static final int ui_kit_tr_chat_support = 2131824070;
    public static final int ui_kit_verification_code_message = 2131824071;
    public static final int ui_kit_verification_prompt = 2131824072;
    public static final int ui_kit_write_review_optional = 2131824073;
    public static final int ui_kit_yes = 2131824074;
    public static final int ui_select_city_hint = 2131824075;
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
    public static final int upcoming_booking_small = 2131824092;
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
    public static final int visit_the_restaurant = 2131824154;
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
     * The four with_user fields take consecutive numbers from 2131824173 to 2131824176. The four
     * with_user_tag_edit_text_string fields that follow continue the run from 2131824177 to
     * 2131824180.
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
     * The x_ fields run consecutively from 2131824186 to 2131824193 in alphabetical order.
     * x_items_selected sits among them at 2131824188.
     */
    public static final int x_days = 2131824186;
    public static final int x_hours = 2131824187;
    public static final int x_items_selected = 2131824188;
    public static final int x_minutes = 2131824189;
    public static final int x_months = 2131824190;
    public static final int x_seconds = 2131824191;
    public static final int x_weeks = 2131824192;
    public static final int x_years = 2131824193;
    public static final int yes = 2131824194;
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
     * Numeric suffixes do not follow value order. zicon_loyalty_1 is 2131824254, zicon_loyalty_10
     * is 2131824255 and zicon_loyalty_2 is 2131824256, because declaration and numbering follow
     * the text sort of the names.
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
     * The galvotro fields break alphabetical order, coming after zicon and before zomato. Yet
     * their values continue the ascent from 2131824292 to 2131824293, so declaration order here
     * tracks the numbers, not the names.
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
     * zomato at 2131824314 is followed by zomato_live_support at 2131824316, another spot where a
     * number is skipped.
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
     * Highest value in the class, 2131824328. Every value here is positive and below
     * Integer.MAX_VALUE, 2147483647, so int holds them without overflow.
     */
    public static final int zpayments_two_payment_wallets = 2131824328;

    static {
        // Runs once, when the JVM first initializes R$string, and is the only place the blank
        // finals receive values. Before it completes, a read made from within that initialization
        // would see zero.
        ok = 2131822761;
        no = 2131822670;
        payment_enter_cvv = 2131823127;
        payments_card_not_supported = 2131823240;
        payments_edit_card = 2131823254;
        payment_enter_cvv_of_card = 2131823129;
        // Smallest value in the class, 2131820967. Assignment order in this block follows neither
        // name nor value: ok comes first, then no, then payment_enter_cvv, and cancel only
        // seventh.
        cancel = 2131820967;
        err_occurred = 2131821351;
        payment_proceed = 2131823164;
        card_name_empty_error = 2131820975;
        payment_enter_cvv_to_proceed = 2131823130;
        payments_add_a_card = 2131823228;
        error_message = 2131821362;
        error_try_again = 2131821371;
        payments_nickname_other = 2131823297;
        payments_nickname_business = 2131823294;
        payments_nickname_personal = 2131823298;
        // Largest value assigned in this block, 2131823891. Every number here falls below
        // 2131823892, the lowest literal constant, so no value appears twice in the class.
        something_went_wrong_generic = 2131823891;
        // The three invalid-input fields get consecutive numbers 2131823286, 2131823287 and
        // 2131823288, assigned in the same order they are declared above.
        payments_invalid_card_number = 2131823286;
        payments_invalid_cvv = 2131823287;
        // Each blank final must be assigned exactly once in this block. Omitting one, or assigning
        // one twice, is a compile error under Java's definite-assignment rules. Adding a blank
        // final above therefore requires a matching line here.
        payments_invalid_expiry_date = 2131823288;
    }
}

/*
 * Defines a flat table of 430 public static final int constants, one per named string key, whose
 * values climb by exactly one from 0x7f1101a8 at cancel_booking to 0x7f110355 at
 * exo_controls_rewind_description. The class has no methods, instance fields or mutable state, so
 * nothing has to be called or initialised in any particular order; other code only reads a field
 * by name. Because every initialiser is a constant expression, each field is a compile-time
 * constant that Java copies into the classes that refer to it when those classes are compiled,
 * instead of loading it from here at run time.
 */
package com.application.zomato;

/**
 * Being final prevents subclassing. No constructor is declared, so Java supplies a default one,
 * but every member is static and nothing here needs an instance. A value can be worked out from a
 * field's position: the field n places after cancel_booking holds 0x7f1101a8 + n, so
 * cancel_tickets, two places on, holds 0x7f1101aa, and exo_controls_rewind_description, 429 places
 * on, holds 0x1a8 + 429 = 0x355 in the low digits.
 */
public final class R$string {
    /**
     * Lowest value in the table. Every value lies between 0x7f1101a8 and 0x7f110355, well below
     * 0x80000000, so each hex literal fits a signed int and is read as a positive number; none
     * needs a cast or a long suffix.
     */
    public static final int cancel_booking = 0x7f1101a8;
    public static final int cancel_membership_page_title = 0x7f1101a9;
    public static final int cancel_tickets = 0x7f1101aa;
    public static final int cancellation_charges = 0x7f1101ab;
    public static final int cannot_load_image = 0x7f1101ac;
    public static final int card = 0x7f1101ad;
    public static final int card_error_not_found = 0x7f1101ae;
    public static final int card_name_empty_error = 0x7f1101af;
    public static final int card_offers = 0x7f1101b0;
    /**
     * Names are ordered character by character: at the fourth letter 'd' comes before 't', so card
     * and all three card_ keys come before cart, and cart gets the next value after card_offers,
     * 0x7f1101b1 after 0x7f1101b0.
     */
    public static final int cart = 0x7f1101b1;
    public static final int cart_loading_state_error = 0x7f1101b2;
    public static final int cart_meal = 0x7f1101b3;
    /**
     * The 28 catalyst_ keys form one unbroken run from 0x7f1101b4 to 0x7f1101cf: 0x1cf minus 0x1b4
     * is 27, and adding one for the first field gives 28, matching the number of catalyst_ fields
     * in the listing.
     */
    public static final int catalyst_change_bundle_location = 0x7f1101b4;
    public static final int catalyst_copy_button = 0x7f1101b5;
    public static final int catalyst_debug = 0x7f1101b6;
    public static final int catalyst_debug_chrome = 0x7f1101b7;
    public static final int catalyst_debug_chrome_stop = 0x7f1101b8;
    public static final int catalyst_debug_connecting = 0x7f1101b9;
    public static final int catalyst_debug_error = 0x7f1101ba;
    public static final int catalyst_debug_nuclide = 0x7f1101bb;
    public static final int catalyst_debug_nuclide_error = 0x7f1101bc;
    public static final int catalyst_debug_stop = 0x7f1101bd;
    public static final int catalyst_dismiss_button = 0x7f1101be;
    public static final int catalyst_heap_capture = 0x7f1101bf;
    public static final int catalyst_hot_reloading = 0x7f1101c0;
    public static final int catalyst_hot_reloading_auto_disable = 0x7f1101c1;
    public static final int catalyst_hot_reloading_auto_enable = 0x7f1101c2;
    public static final int catalyst_hot_reloading_stop = 0x7f1101c3;
    public static final int catalyst_inspector = 0x7f1101c4;
    public static final int catalyst_loading_from_url = 0x7f1101c5;
    public static final int catalyst_perf_monitor = 0x7f1101c6;
    public static final int catalyst_perf_monitor_stop = 0x7f1101c7;
    public static final int catalyst_reload = 0x7f1101c8;
    public static final int catalyst_reload_button = 0x7f1101c9;
    public static final int catalyst_reload_error = 0x7f1101ca;
    public static final int catalyst_report_button = 0x7f1101cb;
    public static final int catalyst_sample_profiler_disable = 0x7f1101cc;
    public static final int catalyst_sample_profiler_enable = 0x7f1101cd;
    public static final int catalyst_settings = 0x7f1101ce;
    public static final int catalyst_settings_title = 0x7f1101cf;
    /**
     * A name that is a prefix of another comes first, so change, at 0x7f1101d0, sits just ahead of
     * change_caps at 0x7f1101d1. The same rule places clear before clear_all and delivery before
     * delivery_address further down.
     */
    public static final int change = 0x7f1101d0;
    public static final int change_caps = 0x7f1101d1;
    public static final int change_delivery_address_to_proceed = 0x7f1101d2;
    public static final int change_email = 0x7f1101d3;
    public static final int change_email_subject = 0x7f1101d4;
    public static final int change_location = 0x7f1101d5;
    public static final int change_password = 0x7f1101d6;
    public static final int change_payment_method = 0x7f1101d7;
    public static final int change_photo = 0x7f1101d8;
    /**
     * character_counter_content_description comes before characters_left because, at the tenth
     * character, the underscore (code 0x5F) is lower than 's' (code 0x73). The same comparison
     * puts chars_left after both, since "chara" is lower than "chars".
     */
    public static final int character_counter_content_description = 0x7f1101d9;
    public static final int character_counter_pattern = 0x7f1101da;
    public static final int characters_left = 0x7f1101db;
    public static final int chars_left = 0x7f1101dc;
    public static final int chars_left_singular = 0x7f1101dd;
    public static final int chat_support_crystal = 0x7f1101de;
    /**
     * Uppercase letters have lower character codes than lowercase ones, so the capitalised name
     * here comes before chat_with_us and takes the smaller value, 0x7f1101df against 0x7f1101e0.
     */
    public static final int chat_with_Zomato = 0x7f1101df;
    public static final int chat_with_us = 0x7f1101e0;
    /**
     * chatsdk_ keys follow chat_with_us because, at the fifth character, 's' (0x73) is higher than
     * the underscore (0x5F); they take 0x7f1101e1 and 0x7f1101e2.
     */
    public static final int chatsdk_chat_support = 0x7f1101e1;
    public static final int chatsdk_something_went_wrong_generic = 0x7f1101e2;
    public static final int check_email = 0x7f1101e3;
    public static final int check_inbox = 0x7f1101e4;
    public static final int check_spam_folder = 0x7f1101e5;
    public static final int checkin_nearby_restaurants = 0x7f1101e6;
    public static final int checkout = 0x7f1101e7;
    public static final int chef_details = 0x7f1101e8;
    public static final int choose_category = 0x7f1101e9;
    public static final int choose_delivery_mode = 0x7f1101ea;
    public static final int choose_establishments = 0x7f1101eb;
    public static final int choose_payment_mode = 0x7f1101ec;
    public static final int choose_restaurant_suggestions = 0x7f1101ed;
    public static final int choose_your_id_proof = 0x7f1101ee;
    public static final int chose_location = 0x7f1101ef;
    public static final int city = 0x7f1101f0;
    public static final int city_changed_to = 0x7f1101f1;
    /**
     * clear and the nine clear_ keys after it fill 0x7f1101f2 to 0x7f1101fb, ten consecutive
     * values, one for each of the ten fields in the run.
     */
    public static final int clear = 0x7f1101f2;
    public static final int clear_all = 0x7f1101f3;
    public static final int clear_all_items_cart = 0x7f1101f4;
    public static final int clear_all_items_cart_res_name = 0x7f1101f5;
    public static final int clear_cart = 0x7f1101f6;
    public static final int clear_cart_for_delivery = 0x7f1101f7;
    public static final int clear_cart_for_takeaway = 0x7f1101f8;
    public static final int clear_filters = 0x7f1101f9;
    public static final int clear_new = 0x7f1101fa;
    public static final int clear_your_cart = 0x7f1101fb;
    public static final int click_to_get_map_view_in_caps = 0x7f1101fc;
    public static final int click_to_retry = 0x7f1101fd;
    public static final int client_base_url = 0x7f1101fe;
    public static final int client_forceserver_eg_aa109 = 0x7f1101ff;
    /**
     * client_password holds 0x7f110200 because adding one to 0x7f1101ff, the value of the field
     * before it, carries into the next hex digit. The sequence stays contiguous across the carry;
     * no value is skipped.
     */
    public static final int client_password = 0x7f110200;
    public static final int client_username = 0x7f110201;
    public static final int close = 0x7f110202;
    public static final int close_to_expert_in = 0x7f110203;
    public static final int closed_for_delivery = 0x7f110204;
    public static final int closed_for_online_bookings = 0x7f110205;
    public static final int closed_for_online_orders = 0x7f110206;
    public static final int closed_for_ordering = 0x7f110207;
    public static final int closed_now = 0x7f110208;
    public static final int collapsing_toolbar_more_info = 0x7f110209;
    public static final int collection_many_restaurant = 0x7f11020a;
    public static final int collection_one_restaurant = 0x7f11020b;
    public static final int com_crashlytics_android_build_id = 0x7f11020c;
    /**
     * The 23 com_facebook_ keys share a prefix, so they sit side by side from 0x7f11020d to
     * 0x7f110223: 0x223 minus 0x20d is 22, and adding one gives 23.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f11020d;
    public static final int com_facebook_image_download_unknown_error = 0x7f11020e;
    public static final int com_facebook_internet_permission_error_message = 0x7f11020f;
    public static final int com_facebook_internet_permission_error_title = 0x7f110210;
    public static final int com_facebook_like_button_liked = 0x7f110211;
    public static final int com_facebook_like_button_not_liked = 0x7f110212;
    public static final int com_facebook_loading = 0x7f110213;
    public static final int com_facebook_loginview_cancel_action = 0x7f110214;
    public static final int com_facebook_loginview_log_in_button = 0x7f110215;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f110216;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f110217;
    public static final int com_facebook_loginview_log_out_action = 0x7f110218;
    public static final int com_facebook_loginview_log_out_button = 0x7f110219;
    public static final int com_facebook_loginview_logged_in_as = 0x7f11021a;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f11021b;
    public static final int com_facebook_send_button_text = 0x7f11021c;
    public static final int com_facebook_share_button_text = 0x7f11021d;
    public static final int com_facebook_smart_device_instructions = 0x7f11021e;
    public static final int com_facebook_smart_device_instructions_or = 0x7f11021f;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110220;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110221;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f110222;
    public static final int com_facebook_tooltip_default = 0x7f110223;
    public static final int combobox_description = 0x7f110224;
    public static final int comma = 0x7f110225;
    public static final int comment_delete_ask = 0x7f110226;
    /**
     * The 15 common_google_play_services_ keys run from 0x7f110227 to 0x7f110235, because 0x235
     * minus 0x227 is 14, plus one for the first field. The two common_signin_ keys and
     * common_open_on_phone follow them directly.
     */
    public static final int common_google_play_services_enable_button = 0x7f110227;
    public static final int common_google_play_services_enable_text = 0x7f110228;
    public static final int common_google_play_services_enable_title = 0x7f110229;
    public static final int common_google_play_services_install_button = 0x7f11022a;
    public static final int common_google_play_services_install_text = 0x7f11022b;
    public static final int common_google_play_services_install_title = 0x7f11022c;
    public static final int common_google_play_services_notification_channel_name = 0x7f11022d;
    public static final int common_google_play_services_notification_ticker = 0x7f11022e;
    public static final int common_google_play_services_unknown_issue = 0x7f11022f;
    public static final int common_google_play_services_unsupported_text = 0x7f110230;
    public static final int common_google_play_services_update_button = 0x7f110231;
    public static final int common_google_play_services_update_text = 0x7f110232;
    public static final int common_google_play_services_update_title = 0x7f110233;
    public static final int common_google_play_services_updating_text = 0x7f110234;
    public static final int common_google_play_services_wear_update_text = 0x7f110235;
    public static final int common_open_on_phone = 0x7f110236;
    public static final int common_signin_button_text = 0x7f110237;
    public static final int common_signin_button_text_long = 0x7f110238;
    public static final int complete_address = 0x7f110239;
    public static final int complete_address_mandatory = 0x7f11023a;
    public static final int complete_address_optional = 0x7f11023b;
    public static final int complete_payment = 0x7f11023c;
    public static final int completing_payment = 0x7f11023d;
    /**
     * Because these are constant variables, they can be used as case labels in a switch. Two
     * labels with equal values in one switch are a compile error, so each field must keep a value
     * that no other field here uses. The unbroken one-step sequence guarantees that.
     */
    public static final int confirm = 0x7f11023e;
    public static final int confirm_booking = 0x7f11023f;
    public static final int confirm_location_proceed = 0x7f110240;
    public static final int confirm_new_password_error = 0x7f110241;
    public static final int congratulations = 0x7f110242;
    public static final int connected_accounts_subtitle = 0x7f110243;
    public static final int connected_accounts_subtitle_only_facebook = 0x7f110244;
    public static final int connected_accounts_title = 0x7f110245;
    public static final int connecting = 0x7f110246;
    public static final int contact = 0x7f110247;
    public static final int contact_zomato = 0x7f110248;
    public static final int contact_zomato_support = 0x7f110249;
    public static final int contactless_no_dining_order = 0x7f11024a;
    public static final int contains_egg = 0x7f11024b;
    public static final int content_policies = 0x7f11024c;
    public static final int content_removed = 0x7f11024d;
    public static final int continue_giving_feedback = 0x7f11024e;
    public static final int continue_with_deletion = 0x7f11024f;
    public static final int continue_with_delivery = 0x7f110250;
    public static final int continue_with_email = 0x7f110251;
    public static final int continue_with_facebook = 0x7f110252;
    public static final int continue_with_google = 0x7f110253;
    public static final int continue_with_takeaway = 0x7f110254;
    public static final int continue_without_email = 0x7f110255;
    public static final int continue_without_email_desc = 0x7f110256;
    /**
     * contrast comes after continue_without_email_desc because the fifth letters differ, 'i'
     * before 'r'. A name's place in the order depends only on its characters, not on any grouping.
     */
    public static final int contrast = 0x7f110257;
    public static final int copied_to_clipboard = 0x7f110258;
    public static final int copy_location = 0x7f110259;
    public static final int cost_per_person_text = 0x7f11025a;
    public static final int could_not_clear_rating = 0x7f11025b;
    public static final int could_not_connect = 0x7f11025c;
    public static final int could_not_connect_please_try_regular_call = 0x7f11025d;
    public static final int could_not_detect_location = 0x7f11025e;
    public static final int could_not_find_a_solution = 0x7f11025f;
    public static final int could_not_logout = 0x7f110260;
    public static final int could_not_photo_upload = 0x7f110261;
    public static final int could_not_upload_review = 0x7f110262;
    public static final int couldnt_fetch_suggestions = 0x7f110263;
    public static final int country_code = 0x7f110264;
    public static final int cover_picture = 0x7f110265;
    public static final int crashlytics = 0x7f110266;
    public static final int create_new_account = 0x7f110267;
    public static final int create_new_account_desc = 0x7f110268;
    public static final int credits_disabled_subtitles = 0x7f110269;
    public static final int credits_disabled_title = 0x7f11026a;
    public static final int crop_picture_lowercase = 0x7f11026b;
    /**
     * The seven crystal_ keys hold 0x7f11026c to 0x7f110272. 0x272 minus 0x26c is 6, plus one
     * gives the seven fields listed.
     */
    public static final int crystal_day = 0x7f11026c;
    public static final int crystal_days = 0x7f11026d;
    public static final int crystal_hours = 0x7f11026e;
    public static final int crystal_minute = 0x7f11026f;
    public static final int crystal_minutes = 0x7f110270;
    public static final int crystal_no_internet = 0x7f110271;
    public static final int crystal_place_order_again = 0x7f110272;
    public static final int cuisines = 0x7f110273;
    public static final int cuisines_all_caps = 0x7f110274;
    public static final int curated_for_you_text = 0x7f110275;
    public static final int current_password = 0x7f110276;
    public static final int current_password_error = 0x7f110277;
    public static final int currently_not_accepting_orders_online = 0x7f110278;
    public static final int customer_service = 0x7f110279;
    public static final int customisations_for_item = 0x7f11027a;
    public static final int customizations_available = 0x7f11027b;
    public static final int daily_menu = 0x7f11027c;
    public static final int data_fetch_failed = 0x7f11027d;
    public static final int data_kit_emptycases_no_internet = 0x7f11027e;
    public static final int data_kit_error_try_again = 0x7f11027f;
    public static final int data_kit_try_again = 0x7f110280;
    /**
     * Referring classes carry a copy of each literal value, so editing a number here without
     * recompiling those classes leaves them with the old value. This class and every class that
     * reads it must be rebuilt together.
     */
    public static final int date = 0x7f110281;
    public static final int date_not_selected = 0x7f110282;
    public static final int date_today = 0x7f110283;
    public static final int date_tomorrow = 0x7f110284;
    /**
     * deal and its ten deal_ keys fill 0x7f110285 to 0x7f11028f, eleven consecutive values.
     */
    public static final int deal = 0x7f110285;
    public static final int deal_cancellation_failed_message = 0x7f110286;
    public static final int deal_invoice_request_fail_message = 0x7f110287;
    public static final int deal_invoice_sent_message = 0x7f110288;
    public static final int deal_not_applicable = 0x7f110289;
    public static final int deal_page_no_deals_found = 0x7f11028a;
    public static final int deal_page_no_deals_found_small = 0x7f11028b;
    public static final int deal_unlock_fail_message = 0x7f11028c;
    public static final int deal_unlocking_dialog_message = 0x7f11028d;
    public static final int deal_verify_phone_number = 0x7f11028e;
    public static final int deal_zero_booking_message = 0x7f11028f;
    public static final int decryption_error = 0x7f110290;
    public static final int default_delivery_time = 0x7f110291;
    public static final int default_fire_safety_description = 0x7f110292;
    public static final int default_pickup_time = 0x7f110293;
    public static final int default_promo_message = 0x7f110294;
    public static final int default_web_client_id = 0x7f110295;
    public static final int delete_account = 0x7f110296;
    public static final int delete_collection_title = 0x7f110297;
    public static final int delete_comment = 0x7f110298;
    public static final int delete_contact_warn = 0x7f110299;
    public static final int delete_my_account_now = 0x7f11029a;
    public static final int delete_photo = 0x7f11029b;
    public static final int delete_photo_message = 0x7f11029c;
    public static final int delete_photo_title = 0x7f11029d;
    public static final int delete_review = 0x7f11029e;
    public static final int delete_review_dialog_message = 0x7f11029f;
    public static final int delete_text = 0x7f1102a0;
    public static final int deliver_here = 0x7f1102a1;
    public static final int deliver_to = 0x7f1102a2;
    public static final int delivered = 0x7f1102a3;
    public static final int delivering_to = 0x7f1102a4;
    public static final int delivers_to = 0x7f1102a5;
    public static final int delivery = 0x7f1102a6;
    public static final int delivery_address = 0x7f1102a7;
    public static final int delivery_at = 0x7f1102a8;
    public static final int delivery_boy_on_his_way = 0x7f1102a9;
    public static final int delivery_boy_soon_string = 0x7f1102aa;
    public static final int delivery_closed_message = 0x7f1102ab;
    public static final int delivery_closed_message_bake = 0x7f1102ac;
    public static final int delivery_details = 0x7f1102ad;
    public static final int delivery_in_35_45_minutes = 0x7f1102ae;
    public static final int delivery_instructions = 0x7f1102af;
    public static final int delivery_only_restaurant = 0x7f1102b0;
    public static final int delivery_partner = 0x7f1102b1;
    public static final int delivery_support = 0x7f1102b2;
    /**
     * delivery_time and delivery_time_ on the next line differ only by a trailing underscore. They
     * are separate fields with separate values, 0x7f1102b3 and 0x7f1102b4, and both are plain
     * ints, so using one in place of the other still compiles without any warning.
     */
    public static final int delivery_time = 0x7f1102b3;
    public static final int delivery_time_ = 0x7f1102b4;
    public static final int description = 0x7f1102b5;
    public static final int description_hint = 0x7f1102b6;
    public static final int details = 0x7f1102b7;
    public static final int details_saved_successfully = 0x7f1102b8;
    public static final int detect_my_location = 0x7f1102b9;
    public static final int detecting_location = 0x7f1102ba;
    public static final int determine_location_wait = 0x7f1102bb;
    /**
     * dev and its six dev_ keys run from 0x7f1102bc to 0x7f1102c2. dev_ops_submit_desc comes
     * before dev_options because 's' is lower than 't' at the seventh character.
     */
    public static final int dev = 0x7f1102bc;
    public static final int dev_ops_submit_desc = 0x7f1102bd;
    public static final int dev_options = 0x7f1102be;
    public static final int dev_options_leak_canary = 0x7f1102bf;
    public static final int dev_options_leak_canary_config = 0x7f1102c0;
    public static final int dev_options_payment_header = 0x7f1102c1;
    public static final int dev_options_payments_switch_text = 0x7f1102c2;
    public static final int dialing = 0x7f1102c3;
    public static final int dialog_button_cancel = 0x7f1102c4;
    public static final int dialog_button_discard = 0x7f1102c5;
    public static final int dialog_call = 0x7f1102c6;
    public static final int dialog_location_error = 0x7f1102c7;
    public static final int dialog_location_error_title = 0x7f1102c8;
    public static final int dialog_try_again_later = 0x7f1102c9;
    public static final int dialog_unfollow = 0x7f1102ca;
    public static final int didnt_receive_the_code = 0x7f1102cb;
    public static final int dining_out_benefits = 0x7f1102cc;
    public static final int directions_normal = 0x7f1102cd;
    public static final int discard = 0x7f1102ce;
    public static final int discard_saved_cart_confirm_message = 0x7f1102cf;
    public static final int disconnect_fb = 0x7f1102d0;
    public static final int disconnect_ig = 0x7f1102d1;
    public static final int disconnect_message = 0x7f1102d2;
    public static final int disconnect_tw = 0x7f1102d3;
    public static final int discount = 0x7f1102d4;
    public static final int discount_auto_applied_on_checkout = 0x7f1102d5;
    public static final int discount_tag_string = 0x7f1102d6;
    public static final int dishes = 0x7f1102d7;
    public static final int dismiss = 0x7f1102d8;
    public static final int do_you_want_to_clear_unavailable_items_in_your_cart = 0x7f1102d9;
    /**
     * does_not_deliver_to is a prefix of the two names after it, so it takes the lowest of the
     * three values, 0x7f1102da. The _address and _locality variants follow because 'a' is lower
     * than 'l'.
     */
    public static final int does_not_deliver_to = 0x7f1102da;
    public static final int does_not_deliver_to_address = 0x7f1102db;
    public static final int does_not_deliver_to_locality = 0x7f1102dc;
    /**
     * done, done_lowercase and done_string are three distinct fields with values 0x7f1102dd,
     * 0x7f1102de and 0x7f1102df. They are not interchangeable, even though the names are close.
     */
    public static final int done = 0x7f1102dd;
    public static final int done_lowercase = 0x7f1102de;
    public static final int done_string = 0x7f1102df;
    public static final int dont_want_to_use_zomato_anymore = 0x7f1102e0;
    public static final int dont_want_to_use_zomato_anymore_en = 0x7f1102e1;
    public static final int dot = 0x7f1102e2;
    public static final int download_manager_disabled_title = 0x7f1102e3;
    public static final int draft_save_confirmation_msg = 0x7f1102e4;
    public static final int draft_text = 0x7f1102e5;
    public static final int drafts_small = 0x7f1102e6;
    public static final int draw_circle = 0x7f1102e7;
    public static final int drawer_close = 0x7f1102e8;
    public static final int drawer_home_string = 0x7f1102e9;
    public static final int dropdown_follow = 0x7f1102ea;
    /**
     * e_g_john_doe comes after dropdown_follow and before edit_address because, at the second
     * character, the underscore (0x5F) is lower than 'd' (0x64).
     */
    public static final int e_g_john_doe = 0x7f1102eb;
    public static final int edit_address = 0x7f1102ec;
    public static final int edit_collection = 0x7f1102ed;
    public static final int edit_comment = 0x7f1102ee;
    public static final int edit_details = 0x7f1102ef;
    public static final int edit_name_hint = 0x7f1102f0;
    public static final int edit_notification_settings = 0x7f1102f1;
    public static final int edit_number = 0x7f1102f2;
    public static final int edit_order = 0x7f1102f3;
    public static final int edit_photo = 0x7f1102f4;
    public static final int edit_photo_caption = 0x7f1102f5;
    public static final int edit_privacy_settings = 0x7f1102f6;
    public static final int edit_profile = 0x7f1102f7;
    public static final int edit_profile_label = 0x7f1102f8;
    public static final int edit_profile_subtitle = 0x7f1102f9;
    public static final int edit_profile_title = 0x7f1102fa;
    public static final int edit_review = 0x7f1102fb;
    public static final int edit_review_header = 0x7f1102fc;
    public static final int edit_text = 0x7f1102fd;
    public static final int edit_this_review = 0x7f1102fe;
    /**
     * edv_cart_discard_msg holds 0x7f1102ff, and the next field carries over to 0x7f110300. This
     * is the second carry in the table, and again no value is skipped.
     */
    public static final int edv_cart_discard_msg = 0x7f1102ff;
    public static final int edv_cart_discard_title = 0x7f110300;
    public static final int email = 0x7f110301;
    public static final int email_address = 0x7f110302;
    public static final int email_blank_error = 0x7f110303;
    public static final int email_chooser_text = 0x7f110304;
    public static final int email_id = 0x7f110305;
    public static final int email_notif_update = 0x7f110306;
    public static final int email_or_username = 0x7f110307;
    public static final int email_signup = 0x7f110308;
    public static final int empty_dates = 0x7f110309;
    public static final int empty_dineline_text = 0x7f11030a;
    public static final int empty_order_history = 0x7f11030b;
    public static final int empty_slots = 0x7f11030c;
    public static final int emptycases_no_content = 0x7f11030d;
    public static final int emptycases_no_internet = 0x7f11030e;
    public static final int emptycases_no_photos = 0x7f11030f;
    public static final int emptycases_no_saved_offers = 0x7f110310;
    public static final int enable_all = 0x7f110311;
    public static final int enable_food_at_work = 0x7f110312;
    public static final int enable_location_service = 0x7f110313;
    public static final int encryption_error = 0x7f110314;
    /**
     * The camel-case name endDate stays in character-code order: capital 'D' (0x44) is lower than
     * 'p', so it comes after encryption_error and before endpoint.
     */
    public static final int endDate = 0x7f110315;
    public static final int endpoint = 0x7f110316;
    public static final int enroute = 0x7f110317;
    public static final int enter_address_details = 0x7f110318;
    public static final int enter_code_again = 0x7f110319;
    public static final int enter_cvv_next = 0x7f11031a;
    public static final int enter_email_address = 0x7f11031b;
    public static final int enter_nb_details_next_step = 0x7f11031c;
    public static final int enter_order_id = 0x7f11031d;
    public static final int enter_otp_4_digit = 0x7f11031e;
    public static final int enter_phone_number_at_next_step = 0x7f11031f;
    public static final int enter_pin = 0x7f110320;
    public static final int enter_promo = 0x7f110321;
    public static final int enter_verification_code = 0x7f110322;
    public static final int enter_your_current_password = 0x7f110323;
    public static final int enter_your_name_at_next_step = 0x7f110324;
    public static final int enter_your_password = 0x7f110325;
    /**
     * er is a prefix of err_occurred, so it comes before it. It comes after the enter_ keys
     * because 'r' is higher than 'n' at the second character.
     */
    public static final int er = 0x7f110326;
    public static final int err_occurred = 0x7f110327;
    /**
     * The 24 error_ keys hold 0x7f110328 to 0x7f11033f: 0x33f minus 0x328 is 23, plus one gives
     * 24.
     */
    public static final int error_connecting_server = 0x7f110328;
    public static final int error_directions = 0x7f110329;
    public static final int error_drm_not_supported = 0x7f11032a;
    public static final int error_drm_unknown = 0x7f11032b;
    public static final int error_drm_unsupported_scheme = 0x7f11032c;
    public static final int error_fetching_tags = 0x7f11032d;
    public static final int error_generic = 0x7f11032e;
    public static final int error_in_search_tag = 0x7f11032f;
    public static final int error_info_no_cafeteria_available = 0x7f110330;
    public static final int error_instantiating_decoder = 0x7f110331;
    public static final int error_message = 0x7f110332;
    public static final int error_msg_faw_unable_link_account = 0x7f110333;
    public static final int error_msg_no_email_app_found = 0x7f110334;
    public static final int error_no_decoder = 0x7f110335;
    public static final int error_no_secure_decoder = 0x7f110336;
    public static final int error_not_generated_otp = 0x7f110337;
    public static final int error_querying_decoders = 0x7f110338;
    public static final int error_removing_rating = 0x7f110339;
    public static final int error_retrieving_review = 0x7f11033a;
    public static final int error_try_again = 0x7f11033b;
    public static final int error_unable_to_verify_otp = 0x7f11033c;
    public static final int error_unsupported_audio = 0x7f11033d;
    public static final int error_unsupported_video = 0x7f11033e;
    public static final int error_uploading_rating = 0x7f11033f;
    public static final int est_type_in_caps = 0x7f110340;
    public static final int estimated_delivery_time_text = 0x7f110341;
    public static final int estimated_time_composite = 0x7f110342;
    public static final int estimated_time_hour = 0x7f110343;
    public static final int estimated_time_min = 0x7f110344;
    /**
     * eta comes after the estimated_ keys because 't' is higher than 's' at the second character,
     * so it takes 0x7f110345, right after estimated_time_min at 0x7f110344.
     */
    public static final int eta = 0x7f110345;
    public static final int event = 0x7f110346;
    public static final int event_subtext = 0x7f110347;
    public static final int events = 0x7f110348;
    public static final int everyone_reviews_tab = 0x7f110349;
    public static final int everything_about_this_place = 0x7f11034a;
    public static final int exclusively_on_zomato = 0x7f11034b;
    /**
     * The final ten keys share the exo_controls_ prefix and run from 0x7f11034c to 0x7f110355.
     * Within the group, names are ordered by the word after the prefix, from fastforward through
     * rewind.
     */
    public static final int exo_controls_fastforward_description = 0x7f11034c;
    public static final int exo_controls_fullscreen_description = 0x7f11034d;
    public static final int exo_controls_next_description = 0x7f11034e;
    public static final int exo_controls_pause_description = 0x7f11034f;
    public static final int exo_controls_play_description = 0x7f110350;
    public static final int exo_controls_previous_description = 0x7f110351;
    public static final int exo_controls_repeat_all_description = 0x7f110352;
    public static final int exo_controls_repeat_off_description = 0x7f110353;
    public static final int exo_controls_repeat_one_description = 0x7f110354;
    /**
     * Highest value, 0x7f110355. With cancel_booking at 0x7f1101a8, the span is 0x355 minus 0x1a8
     * plus one, which is 430. That matches the field count, so no value in the range is skipped or
     * repeated.
     */
    public static final int exo_controls_rewind_description = 0x7f110355;
}

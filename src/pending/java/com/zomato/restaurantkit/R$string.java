/*
 * Declares a flat table of named int constants: each public static final field binds one
 * identifier to a fixed hexadecimal value, and nothing else lives in the class. There are no
 * methods, no instance fields and no initialization order to respect, so readers simply reference
 * a field by name. Values rise strictly as the declarations go down, and the names run in sorted
 * order alongside them. The values are not contiguous, though, so a caller must use each constant
 * by its own name and never compute one from another by offset or range.
 */
package com.zomato.restaurantkit;

/**
 * The class is final, so it cannot be subclassed. With no constructor written, Java supplies a
 * default one, but no instance is needed because every member is static. The dollar sign is a
 * legal identifier character, and R$string is also the binary name the compiler gives a member
 * class string nested in a class R of this package, so the two cannot be compiled into the same
 * output without a class-file clash.
 */
public final class R$string {
	/**
	 * A static final int with a constant initializer is a compile-time constant, so javac copies
	 * the literal value into each class that reads it. Changing a value here has no effect on
	 * callers that were already compiled until they are rebuilt. Because these are constants, they
	 * can also serve as case labels in a switch.
	 */
	public static final int cart_loading_state_error=0x7f1101b2;
	public static final int cart_meal=0x7f1101b3;
	/**
	 * The value jumps from 0x7f1101b3 to 0x7f1101d0, which leaves 29 values, 0x7f1101b4 through
	 * 0x7f1101cf, with no constant here. Adding one to cart_meal therefore does not give change,
	 * nor any other named value.
	 */
	public static final int change=0x7f1101d0;
	public static final int change_caps=0x7f1101d1;
	public static final int change_delivery_address_to_proceed=0x7f1101d2;
	public static final int change_email=0x7f1101d3;
	public static final int change_email_subject=0x7f1101d4;
	public static final int change_password=0x7f1101d6;
	public static final int change_payment_method=0x7f1101d7;
	public static final int change_photo=0x7f1101d8;
	public static final int character_counter_content_description=0x7f1101d9;
	public static final int character_counter_pattern=0x7f1101da;
	public static final int characters_left=0x7f1101db;
	public static final int chars_left=0x7f1101dc;
	public static final int chars_left_singular=0x7f1101dd;
	public static final int chat_support_crystal=0x7f1101de;
	public static final int chat_with_Zomato=0x7f1101df;
	public static final int chat_with_us=0x7f1101e0;
	public static final int chatsdk_chat_support=0x7f1101e1;
	public static final int chatsdk_something_went_wrong_generic=0x7f1101e2;
	public static final int check_email=0x7f1101e3;
	public static final int check_inbox=0x7f1101e4;
	public static final int check_spam_folder=0x7f1101e5;
	public static final int checkin_nearby_restaurants=0x7f1101e6;
	public static final int checkout=0x7f1101e7;
	public static final int chef_details=0x7f1101e8;
	public static final int choose_category=0x7f1101e9;
	public static final int choose_delivery_mode=0x7f1101ea;
	public static final int choose_establishments=0x7f1101eb;
	/**
	 * 0x7f1101ec is skipped between choose_establishments and this entry, so even names that sit
	 * next to each other need not have adjacent values.
	 */
	public static final int choose_restaurant_suggestions=0x7f1101ed;
	public static final int choose_your_id_proof=0x7f1101ee;
	public static final int chose_location=0x7f1101ef;
	public static final int city=0x7f1101f0;
	public static final int city_changed_to=0x7f1101f1;
	public static final int clear=0x7f1101f2;
	public static final int clear_all=0x7f1101f3;
	public static final int clear_all_items_cart=0x7f1101f4;
	public static final int clear_all_items_cart_res_name=0x7f1101f5;
	public static final int clear_cart=0x7f1101f6;
	public static final int clear_cart_for_delivery=0x7f1101f7;
	public static final int clear_cart_for_takeaway=0x7f1101f8;
	public static final int clear_filters=0x7f1101f9;
	public static final int clear_new=0x7f1101fa;
	public static final int clear_your_cart=0x7f1101fb;
	public static final int click_to_get_map_view_in_caps=0x7f1101fc;
	public static final int click_to_retry=0x7f1101fd;
	/**
	 * Four values, 0x7f1101fe through 0x7f110201, fall between click_to_retry and close with no
	 * constant, so stepping by one from click_to_retry reaches numbers this class does not name.
	 */
	public static final int close=0x7f110202;
	public static final int close_to_expert_in=0x7f110203;
	public static final int closed_for_delivery=0x7f110204;
	public static final int closed_for_online_bookings=0x7f110205;
	public static final int closed_for_online_orders=0x7f110206;
	public static final int closed_for_ordering=0x7f110207;
	public static final int closed_now=0x7f110208;
	public static final int collapsing_toolbar_more_info=0x7f110209;
	public static final int collection_many_restaurant=0x7f11020a;
	public static final int collection_one_restaurant=0x7f11020b;
	/**
	 * After collection_one_restaurant at 0x7f11020b, the next named value is 0x7f110225, a gap of
	 * 25 (0x19). A range test such as value >= close && value <= comma would therefore accept 25
	 * numbers that are not declared here.
	 */
	public static final int comma=0x7f110225;
	/**
	 * From comma at 0x7f110225 through complete_payment at 0x7f11023c, the values are consecutive:
	 * 24 constants with no gap. That holds for this run only and is not kept across the class.
	 */
	public static final int comment_delete_ask=0x7f110226;
	public static final int common_google_play_services_enable_button=0x7f110227;
	public static final int common_google_play_services_enable_text=0x7f110228;
	public static final int common_google_play_services_enable_title=0x7f110229;
	public static final int common_google_play_services_install_button=0x7f11022a;
	public static final int common_google_play_services_install_text=0x7f11022b;
	public static final int common_google_play_services_install_title=0x7f11022c;
	public static final int common_google_play_services_notification_channel_name=0x7f11022d;
	public static final int common_google_play_services_notification_ticker=0x7f11022e;
	public static final int common_google_play_services_unknown_issue=0x7f11022f;
	public static final int common_google_play_services_unsupported_text=0x7f110230;
	public static final int common_google_play_services_update_button=0x7f110231;
	public static final int common_google_play_services_update_text=0x7f110232;
	public static final int common_google_play_services_update_title=0x7f110233;
	public static final int common_google_play_services_updating_text=0x7f110234;
	public static final int common_google_play_services_wear_update_text=0x7f110235;
	public static final int common_open_on_phone=0x7f110236;
	public static final int common_signin_button_text=0x7f110237;
	public static final int common_signin_button_text_long=0x7f110238;
	public static final int complete_address=0x7f110239;
	public static final int complete_address_mandatory=0x7f11023a;
	public static final int complete_address_optional=0x7f11023b;
	public static final int complete_payment=0x7f11023c;
	/**
	 * 0x7f11023d is skipped before confirm, which ends the consecutive run that began at comma.
	 */
	public static final int confirm=0x7f11023e;
	public static final int confirm_booking=0x7f11023f;
	public static final int confirm_location_proceed=0x7f110240;
	public static final int confirm_new_password_error=0x7f110241;
	public static final int congratulations=0x7f110242;
	public static final int connected_accounts_subtitle=0x7f110243;
	public static final int connected_accounts_subtitle_only_facebook=0x7f110244;
	public static final int connected_accounts_title=0x7f110245;
	public static final int connecting=0x7f110246;
	public static final int contact=0x7f110247;
	public static final int contact_zomato=0x7f110248;
	public static final int contact_zomato_support=0x7f110249;
	public static final int contactless_no_dining_order=0x7f11024a;
	public static final int contains_egg=0x7f11024b;
	public static final int content_policies=0x7f11024c;
	public static final int content_removed=0x7f11024d;
	public static final int continue_giving_feedback=0x7f11024e;
	public static final int continue_with_deletion=0x7f11024f;
	public static final int continue_with_delivery=0x7f110250;
	public static final int continue_with_email=0x7f110251;
	public static final int continue_with_facebook=0x7f110252;
	public static final int continue_with_google=0x7f110253;
	public static final int continue_with_takeaway=0x7f110254;
	public static final int continue_without_email=0x7f110255;
	public static final int continue_without_email_desc=0x7f110256;
	public static final int contrast=0x7f110257;
	public static final int copied_to_clipboard=0x7f110258;
	public static final int copy_location=0x7f110259;
	public static final int cost_per_person_text=0x7f11025a;
	public static final int could_not_clear_rating=0x7f11025b;
	public static final int could_not_connect=0x7f11025c;
	public static final int could_not_connect_please_try_regular_call=0x7f11025d;
	public static final int could_not_detect_location=0x7f11025e;
	/**
	 * 0x7f11025f has no constant, so could_not_detect_location and could_not_logout are two apart
	 * rather than one.
	 */
	public static final int could_not_logout=0x7f110260;
	public static final int could_not_photo_upload=0x7f110261;
	public static final int could_not_upload_review=0x7f110262;
	public static final int couldnt_fetch_suggestions=0x7f110263;
	public static final int country_code=0x7f110264;
	public static final int cover_picture=0x7f110265;
	public static final int crashlytics=0x7f110266;
	public static final int create_new_account=0x7f110267;
	public static final int create_new_account_desc=0x7f110268;
	public static final int credits_disabled_subtitles=0x7f110269;
	public static final int credits_disabled_title=0x7f11026a;
	public static final int crop_picture_lowercase=0x7f11026b;
	/**
	 * crystal_day and crystal_days, like crystal_minute and crystal_minutes below, are separate
	 * constants with distinct values (0x7f11026c and 0x7f11026d here). Referencing one never
	 * yields the other.
	 */
	public static final int crystal_day=0x7f11026c;
	public static final int crystal_days=0x7f11026d;
	public static final int crystal_hours=0x7f11026e;
	public static final int crystal_minute=0x7f11026f;
	public static final int crystal_minutes=0x7f110270;
	public static final int crystal_no_internet=0x7f110271;
	public static final int crystal_place_order_again=0x7f110272;
	public static final int cuisines=0x7f110273;
	public static final int cuisines_all_caps=0x7f110274;
	public static final int curated_for_you_text=0x7f110275;
	public static final int current_password=0x7f110276;
	public static final int current_password_error=0x7f110277;
	public static final int currently_not_accepting_orders_online=0x7f110278;
	public static final int customer_service=0x7f110279;
	public static final int customisations_for_item=0x7f11027a;
	public static final int customizations_available=0x7f11027b;
	public static final int daily_menu=0x7f11027c;
	/**
	 * 0x7f11027d is unnamed between daily_menu and this entry.
	 */
	public static final int data_kit_emptycases_no_internet=0x7f11027e;
	public static final int data_kit_error_try_again=0x7f11027f;
	public static final int data_kit_try_again=0x7f110280;
	public static final int date=0x7f110281;
	public static final int date_not_selected=0x7f110282;
	public static final int date_today=0x7f110283;
	public static final int date_tomorrow=0x7f110284;
	public static final int deal=0x7f110285;
	public static final int deal_cancellation_failed_message=0x7f110286;
	public static final int deal_invoice_request_fail_message=0x7f110287;
	public static final int deal_invoice_sent_message=0x7f110288;
	public static final int deal_not_applicable=0x7f110289;
	public static final int deal_page_no_deals_found=0x7f11028a;
	public static final int deal_page_no_deals_found_small=0x7f11028b;
	public static final int deal_unlock_fail_message=0x7f11028c;
	public static final int deal_unlocking_dialog_message=0x7f11028d;
	public static final int deal_verify_phone_number=0x7f11028e;
	public static final int deal_zero_booking_message=0x7f11028f;
	/**
	 * 0x7f110290 is skipped before default_delivery_time, and 0x7f110295 is skipped a few entries
	 * later before delete_account.
	 */
	public static final int default_delivery_time=0x7f110291;
	public static final int default_fire_safety_description=0x7f110292;
	public static final int default_pickup_time=0x7f110293;
	public static final int default_promo_message=0x7f110294;
	public static final int delete_account=0x7f110296;
	public static final int delete_collection_title=0x7f110297;
	public static final int delete_comment=0x7f110298;
	public static final int delete_contact_warn=0x7f110299;
	public static final int delete_my_account_now=0x7f11029a;
	public static final int delete_photo=0x7f11029b;
	public static final int delete_photo_message=0x7f11029c;
	public static final int delete_photo_title=0x7f11029d;
	public static final int delete_review=0x7f11029e;
	public static final int delete_review_dialog_message=0x7f11029f;
	public static final int delete_text=0x7f1102a0;
	public static final int deliver_here=0x7f1102a1;
	public static final int deliver_to=0x7f1102a2;
	public static final int delivered=0x7f1102a3;
	public static final int delivering_to=0x7f1102a4;
	public static final int delivers_to=0x7f1102a5;
	public static final int delivery=0x7f1102a6;
	public static final int delivery_address=0x7f1102a7;
	public static final int delivery_at=0x7f1102a8;
	public static final int delivery_boy_on_his_way=0x7f1102a9;
	public static final int delivery_boy_soon_string=0x7f1102aa;
	public static final int delivery_closed_message=0x7f1102ab;
	public static final int delivery_closed_message_bake=0x7f1102ac;
	public static final int delivery_details=0x7f1102ad;
	public static final int delivery_in_35_45_minutes=0x7f1102ae;
	public static final int delivery_instructions=0x7f1102af;
	public static final int delivery_only_restaurant=0x7f1102b0;
	public static final int delivery_partner=0x7f1102b1;
	public static final int delivery_support=0x7f1102b2;
	public static final int delivery_time=0x7f1102b3;
	/**
	 * delivery_time_ differs from delivery_time only by its trailing underscore, yet the two are
	 * separate constants, 0x7f1102b4 versus 0x7f1102b3. Because both are plain ints, picking the
	 * wrong one compiles without any warning.
	 */
	public static final int delivery_time_=0x7f1102b4;
	public static final int description=0x7f1102b5;
	public static final int description_hint=0x7f1102b6;
	public static final int details=0x7f1102b7;
	/**
	 * 0x7f1102b8 is skipped before detect_my_location, and 0x7f1102bc is skipped two entries
	 * further on before dev_ops_submit_desc.
	 */
	public static final int detect_my_location=0x7f1102b9;
	public static final int detecting_location=0x7f1102ba;
	public static final int determine_location_wait=0x7f1102bb;
	public static final int dev_ops_submit_desc=0x7f1102bd;
	public static final int dev_options=0x7f1102be;
	/**
	 * Four values, 0x7f1102bf through 0x7f1102c2, lie between dev_options and dialing with no
	 * constant declared.
	 */
	public static final int dialing=0x7f1102c3;
	public static final int dialog_button_cancel=0x7f1102c4;
	public static final int dialog_button_discard=0x7f1102c5;
	public static final int dialog_call=0x7f1102c6;
	public static final int dialog_location_error=0x7f1102c7;
	public static final int dialog_location_error_title=0x7f1102c8;
	public static final int dialog_try_again_later=0x7f1102c9;
	public static final int dialog_unfollow=0x7f1102ca;
	/**
	 * 0x7f1102cb is unnamed between dialog_unfollow and dining_out_benefits.
	 */
	public static final int dining_out_benefits=0x7f1102cc;
	public static final int directions_normal=0x7f1102cd;
	public static final int discard=0x7f1102ce;
	public static final int discard_saved_cart_confirm_message=0x7f1102cf;
	public static final int disconnect_fb=0x7f1102d0;
	public static final int disconnect_ig=0x7f1102d1;
	public static final int disconnect_message=0x7f1102d2;
	public static final int disconnect_tw=0x7f1102d3;
	public static final int discount=0x7f1102d4;
	public static final int discount_auto_applied_on_checkout=0x7f1102d5;
	public static final int discount_tag_string=0x7f1102d6;
	public static final int dishes=0x7f1102d7;
	public static final int dismiss=0x7f1102d8;
	public static final int do_you_want_to_clear_unavailable_items_in_your_cart=0x7f1102d9;
	public static final int does_not_deliver_to=0x7f1102da;
	public static final int does_not_deliver_to_address=0x7f1102db;
	public static final int does_not_deliver_to_locality=0x7f1102dc;
	public static final int done=0x7f1102dd;
	/**
	 * done, done_lowercase and done_string hold three distinct consecutive values, 0x7f1102dd
	 * through 0x7f1102df. Code comparing an int against one of them does not match the others.
	 */
	public static final int done_lowercase=0x7f1102de;
	public static final int done_string=0x7f1102df;
	public static final int dont_want_to_use_zomato_anymore=0x7f1102e0;
	/**
	 * The _en variant is its own constant, one above dont_want_to_use_zomato_anymore, not an alias
	 * of it.
	 */
	public static final int dont_want_to_use_zomato_anymore_en=0x7f1102e1;
	public static final int dot=0x7f1102e2;
	public static final int download_manager_disabled_title=0x7f1102e3;
	public static final int draft_save_confirmation_msg=0x7f1102e4;
	public static final int draft_text=0x7f1102e5;
	public static final int drafts_small=0x7f1102e6;
	public static final int draw_circle=0x7f1102e7;
	public static final int drawer_close=0x7f1102e8;
	public static final int drawer_home_string=0x7f1102e9;
	public static final int dropdown_follow=0x7f1102ea;
	public static final int e_g_john_doe=0x7f1102eb;
	public static final int edit_address=0x7f1102ec;
	public static final int edit_collection=0x7f1102ed;
	public static final int edit_comment=0x7f1102ee;
	public static final int edit_details=0x7f1102ef;
	public static final int edit_name_hint=0x7f1102f0;
	public static final int edit_notification_settings=0x7f1102f1;
	public static final int edit_number=0x7f1102f2;
	public static final int edit_order=0x7f1102f3;
	public static final int edit_photo=0x7f1102f4;
	public static final int edit_photo_caption=0x7f1102f5;
	public static final int edit_privacy_settings=0x7f1102f6;
	public static final int edit_profile=0x7f1102f7;
	public static final int edit_profile_label=0x7f1102f8;
	public static final int edit_profile_subtitle=0x7f1102f9;
	public static final int edit_profile_title=0x7f1102fa;
	public static final int edit_review=0x7f1102fb;
	public static final int edit_review_header=0x7f1102fc;
	public static final int edit_text;
	public static final int edit_this_review=0x7f1102fe;
	public static final int edv_cart_discard_msg=0x7f1102ff;
	public static final int edv_cart_discard_title=0x7f110300;
	public static final int email=0x7f110301;
	public static final int email_address=0x7f110302;
	public static final int email_blank_error=0x7f110303;
	public static final int email_chooser_text=0x7f110304;
	public static final int email_id=0x7f110305;
	public static final int email_notif_update=0x7f110306;
	public static final int email_or_username=0x7f110307;
	public static final int email_signup=0x7f110308;
	public static final int empty_dates=0x7f110309;
	public static final int empty_dineline_text=0x7f11030a;
	public static final int empty_order_history=0x7f11030b;
	public static final int empty_slots=0x7f11030c;
	public static final int emptycases_no_content=0x7f11030d;
	public static final int emptycases_no_internet=0x7f11030e;
	public static final int emptycases_no_photos=0x7f11030f;
	public static final int emptycases_no_saved_offers=0x7f110310;
	public static final int enable_all=0x7f110311;
	/**
	 * 0x7f110312 is skipped before enable_location_service, and 0x7f110314 is skipped right after
	 * it before endDate.
	 */
	public static final int enable_location_service=0x7f110313;
	/**
	 * Java identifiers are case-sensitive, so endDate must be written exactly as declared; it does
	 * not follow the underscore style of its neighbours.
	 */
	public static final int endDate=0x7f110315;
	public static final int endpoint=0x7f110316;
	public static final int enroute=0x7f110317;
	public static final int enter_address_details=0x7f110318;
	public static final int enter_code_again=0x7f110319;
	public static final int enter_cvv_next=0x7f11031a;
	public static final int enter_email_address=0x7f11031b;
	public static final int enter_nb_details_next_step=0x7f11031c;
	/**
	 * 0x7f11031d is unnamed before enter_otp_4_digit, and 0x7f110320 is unnamed two entries later
	 * before enter_promo.
	 */
	public static final int enter_otp_4_digit=0x7f11031e;
	public static final int enter_phone_number_at_next_step=0x7f11031f;
	public static final int enter_promo=0x7f110321;
	public static final int enter_verification_code=0x7f110322;
	public static final int enter_your_current_password=0x7f110323;
	public static final int enter_your_name_at_next_step=0x7f110324;
	public static final int enter_your_password=0x7f110325;
	public static final int er=0x7f110326;
	public static final int err_occurred=0x7f110327;
	public static final int error_connecting_server=0x7f110328;
	public static final int error_directions=0x7f110329;
	public static final int error_drm_not_supported=0x7f11032a;
	public static final int error_drm_unknown=0x7f11032b;
	public static final int error_drm_unsupported_scheme=0x7f11032c;
	public static final int error_fetching_tags=0x7f11032d;
	public static final int error_generic=0x7f11032e;
	public static final int error_in_search_tag=0x7f11032f;
	/**
	 * 0x7f110330 has no constant between error_in_search_tag and error_instantiating_decoder.
	 */
	public static final int error_instantiating_decoder=0x7f110331;
	public static final int error_message=0x7f110332;
	/**
	 * Two values, 0x7f110333 and 0x7f110334, fall between error_message and error_no_decoder with
	 * no name here. 0x7f110337 is skipped next, before error_querying_decoders.
	 */
	public static final int error_no_decoder=0x7f110335;
	public static final int error_no_secure_decoder=0x7f110336;
	public static final int error_querying_decoders=0x7f110338;
	public static final int error_removing_rating=0x7f110339;
	public static final int error_retrieving_review=0x7f11033a;
	public static final int error_try_again=0x7f11033b;
	/**
	 * 0x7f11033c is skipped before this entry. From here through facebook at 0x7f110375, the
	 * values run without a gap: 57 constants in a row.
	 */
	public static final int error_unsupported_audio=0x7f11033d;
	public static final int error_unsupported_video=0x7f11033e;
	public static final int error_uploading_rating=0x7f11033f;
	public static final int est_type_in_caps=0x7f110340;
	public static final int estimated_delivery_time_text=0x7f110341;
	public static final int estimated_time_composite=0x7f110342;
	public static final int estimated_time_hour=0x7f110343;
	public static final int estimated_time_min=0x7f110344;
	public static final int eta=0x7f110345;
	public static final int event=0x7f110346;
	public static final int event_subtext=0x7f110347;
	public static final int events=0x7f110348;
	public static final int everyone_reviews_tab=0x7f110349;
	public static final int everything_about_this_place=0x7f11034a;
	public static final int exclusively_on_zomato=0x7f11034b;
	/**
	 * The exo_ constants sit inside that unbroken run, from 0x7f11034c to 0x7f11036b, which is 32
	 * consecutive values. Their order still matches the sorted names rather than any grouping by
	 * purpose.
	 */
	public static final int exo_controls_fastforward_description=0x7f11034c;
	public static final int exo_controls_fullscreen_description=0x7f11034d;
	public static final int exo_controls_next_description=0x7f11034e;
	public static final int exo_controls_pause_description=0x7f11034f;
	public static final int exo_controls_play_description=0x7f110350;
	public static final int exo_controls_previous_description=0x7f110351;
	public static final int exo_controls_repeat_all_description=0x7f110352;
	public static final int exo_controls_repeat_off_description=0x7f110353;
	public static final int exo_controls_repeat_one_description=0x7f110354;
	public static final int exo_controls_rewind_description=0x7f110355;
	public static final int exo_controls_shuffle_description=0x7f110356;
	public static final int exo_controls_stop_description=0x7f110357;
	public static final int exo_download_completed=0x7f110358;
	public static final int exo_download_description=0x7f110359;
	public static final int exo_download_downloading=0x7f11035a;
	public static final int exo_download_failed=0x7f11035b;
	public static final int exo_download_notification_channel_name=0x7f11035c;
	public static final int exo_download_removing=0x7f11035d;
	public static final int exo_item_list=0x7f11035e;
	public static final int exo_track_bitrate=0x7f11035f;
	public static final int exo_track_mono=0x7f110360;
	public static final int exo_track_resolution=0x7f110361;
	public static final int exo_track_selection_auto=0x7f110362;
	public static final int exo_track_selection_none=0x7f110363;
	public static final int exo_track_selection_title_audio=0x7f110364;
	public static final int exo_track_selection_title_text=0x7f110365;
	public static final int exo_track_selection_title_video=0x7f110366;
	public static final int exo_track_stereo=0x7f110367;
	public static final int exo_track_surround=0x7f110368;
	public static final int exo_track_surround_5_point_1=0x7f110369;
	public static final int exo_track_surround_7_point_1=0x7f11036a;
	public static final int exo_track_unknown=0x7f11036b;
	public static final int expand_search_area=0x7f11036c;
	public static final int expandable_tail_text=0x7f11036d;
	public static final int expandable_text_delimiter=0x7f11036e;
	public static final int expert=0x7f11036f;
	public static final int expert_congo=0x7f110370;
	public static final int expert_share=0x7f110371;
	public static final int expertise=0x7f110372;
	public static final int fab_transformation_scrim_behavior=0x7f110373;
	public static final int fab_transformation_sheet_behavior=0x7f110374;
	public static final int facebook=0x7f110375;
	/**
	 * 0x7f110376 is skipped between facebook and facilities, which ends the 57-value run.
	 */
	public static final int facilities=0x7f110377;
	public static final int facing_issues_with_the_app=0x7f110378;
	public static final int failed=0x7f110379;
	public static final int failed_to_upload_photos=0x7f11037a;
	public static final int faq=0x7f11037b;
	public static final int faq_short=0x7f11037c;
	public static final int favorite_orders=0x7f11037d;
	/**
	 * Five values, 0x7f11037e through 0x7f110382, sit between favorite_orders and
	 * fb_email_permission_denied with no constant. 0x7f110385 is skipped just after, before
	 * fcm_fallback_notification_channel_label.
	 */
	public static final int fb_email_permission_denied=0x7f110383;
	public static final int fb_friends_permission_denied=0x7f110384;
	public static final int fcm_fallback_notification_channel_label=0x7f110386;
	public static final int featured=0x7f110387;
	public static final int feedback=0x7f110388;
	public static final int feedback_email=0x7f110389;
	public static final int feedback_email_pro=0x7f11038a;
	public static final int feedback_email_subject=0x7f11038b;
	/**
	 * 0x7f11038c is unnamed before feedback_header_title, and 0x7f110390 is unnamed before
	 * filter_cft_subtitle.
	 */
	public static final int feedback_header_title=0x7f11038d;
	public static final int fetching_order_status=0x7f11038e;
	public static final int fetching_tags=0x7f11038f;
	public static final int filter_cft_subtitle=0x7f110391;
	public static final int filter_discount_subtitle=0x7f110392;
	public static final int filter_discount_subtitle_none=0x7f110393;
	public static final int filter_no_result=0x7f110394;
	public static final int filters=0x7f110395;
	public static final int find_foodies=0x7f110396;
	public static final int find_foodies_to_follow=0x7f110397;
	public static final int finish=0x7f110398;
	/**
	 * 0x7f110399 is skipped between finish and first_bogo_item_added_toast.
	 */
	public static final int first_bogo_item_added_toast=0x7f11039a;
	public static final int first_item_message=0x7f11039b;
	public static final int first_name=0x7f11039c;
	public static final int first_time=0x7f11039d;
	public static final int first_visit=0x7f11039e;
	public static final int flag_content_sucess_text=0x7f11039f;
	public static final int flatrate_snackbar_msg=0x7f1103a0;
	public static final int follow_back=0x7f1103a1;
	public static final int followed_by_text=0x7f1103a2;
	public static final int followed_label=0x7f1103a3;
	public static final int followed_text=0x7f1103a4;
	public static final int follower_reviews=0x7f1103a5;
	public static final int followers=0x7f1103a6;
	public static final int followers_camelcase=0x7f1103a7;
	public static final int following_camelcase=0x7f1103a8;
	public static final int follows_you=0x7f1103a9;
	public static final int food=0x7f1103aa;
	public static final int food_delivery=0x7f1103ab;
	public static final int food_journey=0x7f1103ac;
	public static final int food_orders=0x7f1103ad;
	public static final int foodies_to_follow=0x7f1103ae;
	public static final int for_two=0x7f1103af;
	public static final int forgot_password_header=0x7f1103b0;
	/**
	 * Seven values, 0x7f1103b1 through 0x7f1103b7, are unnamed between forgot_password_header and
	 * fourth_item_message. Only the gaps of 29 and 25 near the top of the class are wider.
	 */
	public static final int fourth_item_message=0x7f1103b8;
	public static final int free=0x7f1103b9;
	public static final int free_internet_call=0x7f1103ba;
	/**
	 * The four free_item entries are distinct constants, 0x7f1103bb through 0x7f1103be. Singular
	 * and plural forms are separate values, and nothing in this class links them.
	 */
	public static final int free_item_available_singular=0x7f1103bb;
	public static final int free_item_now_paid_plural=0x7f1103bc;
	public static final int free_item_now_paid_singular=0x7f1103bd;
	public static final int free_items_available_plural=0x7f1103be;
	public static final int friday=0x7f1103bf;
	public static final int fulfilled_by_zomato=0x7f1103c0;
	public static final int full=0x7f1103c1;
	public static final int full_name=0x7f1103c2;
	/**
	 * Five values, 0x7f1103c3 through 0x7f1103c7, are skipped before gallery.
	 */
	public static final int gallery=0x7f1103c8;
	public static final int gallery_caption_at=0x7f1103c9;
	public static final int gallery_caption_with_at=0x7f1103ca;
	/**
	 * 0x7f1103cb is unnamed before get_free_meal, and 0x7f1103cf is unnamed before
	 * go_current_location_text.
	 */
	public static final int get_free_meal=0x7f1103cc;
	public static final int get_instant_help=0x7f1103cd;
	public static final int get_on_top=0x7f1103ce;
	public static final int go_current_location_text=0x7f1103d0;
	public static final int go_to_order=0x7f1103d1;
	public static final int google=0x7f1103d2;
	/**
	 * Six values, 0x7f1103d3 through 0x7f1103d8, have no constant between google and
	 * goout_tour_subtitle.
	 */
	public static final int goout_tour_subtitle=0x7f1103d9;
	public static final int goout_tour_title=0x7f1103da;
	public static final int grant_location=0x7f1103db;
	/**
	 * grant_permission, at 0x7f1103dc, is the highest value declared here. Because these are plain
	 * ints rather than an enum, the compiler accepts any int wherever one of them is expected, so
	 * only the field name keeps the right value in use.
	 */
	public static final int grant_permission=0x7f1103dc;
}

/*
 * Maps names to Android string resource IDs, given as integers of the kind passed to
 * Resources.getString or Context.getString to fetch localized text. There are no methods and no
 * mutable state: every member is a public static final int. A field that has an initializer is a
 * compile-time constant, so javac copies its value into each class that reads it. Among those
 * initialized fields, values rise strictly in declaration order, from 0x7f110bdf at the top to
 * 0x7f110daa at the end. The sequence skips some numbers along the way.
 */
package com.library.tonguestun.faworderingsdk;

/**
 * Declared final, so it cannot be subclassed. Every field is static, so callers read constants
 * straight off the class and never need an instance; the compiler-supplied default constructor
 * exists but nothing here depends on it.
 */
public final class R$string {

    /**
     * The initializer is a constant expression, so 0x7f110bdf is inlined into every class that
     * reads this field. If the number here changes, classes compiled against the old value keep
     * using it until they are rebuilt as well.
     */
    public final static int renamedpayment_transaction_cancelled = 0x7f110bdf;

    /**
     * In this run each ID is one above the previous: 0x7f110bdf, 0x7f110be0, 0x7f110be1 and so on.
     * That step holds only where the listing shows it, so callers should always name the field
     * rather than add an offset to a neighbour.
     */
    public final static int renamedpayment_verification_code_wallet = 0x7f110be0;

    public final static int renamedpayment_wallet = 0x7f110be1;

    public final static int renamedpayment_wallet_continue = 0x7f110be2;

    public final static int renamedpayment_wallet_email_hint = 0x7f110be3;

    public final static int renamedpayment_wallet_mobile_number_hint = 0x7f110be4;

    public final static int renamedpayment_wallet_payment = 0x7f110be5;

    public final static int renamedpayment_wallet_recharge = 0x7f110be6;

    public final static int renamedpayment_want_more_credits = 0x7f110be7;

    public final static int renamedpayment_we_accept_cards = 0x7f110be8;

    public final static int renamedpayment_zomato_credits = 0x7f110be9;

    public final static int renamedpayment_zomato_credits_only = 0x7f110bea;

    /**
     * The numbering continues without a break where the prefix changes from renamedpayment_ to
     * renamedpayments_. The field just above is 0x7f110bea and this one is 0x7f110beb, so both
     * prefixes share one sequence.
     */
    public final static int renamedpayments_account_header_title = 0x7f110beb;

    public final static int renamedpayments_account_name = 0x7f110bec;

    public final static int renamedpayments_account_number = 0x7f110bed;

    public final static int renamedpayments_add_a_card = 0x7f110bee;

    public final static int renamedpayments_add_card = 0x7f110bef;

    public final static int renamedpayments_add_card_security = 0x7f110bf0;

    public final static int renamedpayments_bank_transfer_instruction = 0x7f110bf1;

    public final static int renamedpayments_card_name = 0x7f110bf2;

    public final static int renamedpayments_card_not_supported = 0x7f110bf3;

    public final static int renamedpayments_card_number = 0x7f110bf4;

    public final static int renamedpayments_copied_account_number = 0x7f110bf5;

    public final static int renamedpayments_credit_balance = 0x7f110bf6;

    public final static int renamedpayments_earn_credits_by_referring = 0x7f110bf7;

    public final static int renamedpayments_edit_card = 0x7f110bf8;

    public final static int renamedpayments_expiry_date = 0x7f110bf9;

    /**
     * The three validation-message fields take 0x7f110bfa, 0x7f110bfb and 0x7f110bfc. Each names
     * its own resource, so choosing a different message means passing a different constant, never
     * doing arithmetic on the int.
     */
    public final static int renamedpayments_invalid_card_number = 0x7f110bfa;

    public final static int renamedpayments_invalid_cvv = 0x7f110bfb;

    public final static int renamedpayments_invalid_expiry_date = 0x7f110bfc;

    public final static int renamedpayments_link_account_header_subtitle = 0x7f110bfd;

    public final static int renamedpayments_link_wallet_email_error = 0x7f110bfe;

    public final static int renamedpayments_link_wallet_header_subtitle = 0x7f110bff;

    /**
     * The increment is plain integer addition across the whole value, not per hex digit. The field
     * above is 0x7f110bff, and one more gives 0x7f110c00 here.
     */
    public final static int renamedpayments_name_on_card = 0x7f110c00;

    public final static int renamedpayments_nickname_business = 0x7f110c01;

    public final static int renamedpayments_nickname_for_card = 0x7f110c02;

    public final static int renamedpayments_nickname_hint_text = 0x7f110c03;

    public final static int renamedpayments_nickname_other = 0x7f110c04;

    public final static int renamedpayments_nickname_personal = 0x7f110c05;

    public final static int renamedpayments_save_card_details_securely = 0x7f110c06;

    public final static int renamedpayments_transfer = 0x7f110c07;

    public final static int renamedpayments_verification_prompt = 0x7f110c08;

    public final static int renamedpayments_wallet_header_title = 0x7f110c09;

    public final static int renamedpayments_zomato_credits_as_cash = 0x7f110c0a;

    public final static int renamedrecharge_wallet = 0x7f110c0b;

    public final static int renamedremove_bank = 0x7f110c0c;

    public final static int renamedremove_wallet = 0x7f110c0d;

    /**
     * Fields that differ only by the renamed prefix are separate constants with their own values.
     * Code has to reference the exact name it means, because a similar-looking field resolves to a
     * different resource.
     */
    public final static int renamedsomething_went_wrong_generic = 0x7f110c0e;

    public final static int renamedsubmit = 0x7f110c0f;

    /**
     * Compare thumb_up_empty further down, which holds 0x7f110d6e while this field holds
     * 0x7f110c10. Swapping one for the other compiles without error but loads a different string.
     */
    public final static int renamedthumb_up_empty = 0x7f110c10;

    public final static int renamedthumb_up_filled = 0x7f110c11;

    public final static int renamedvpa_footer_message = 0x7f110c12;

    public final static int renamedvpa_link_message = 0x7f110c13;

    public final static int renamedvpa_text_field_hint = 0x7f110c14;

    public final static int renamedvpa_verification_footer_message = 0x7f110c15;

    public final static int renamedvpa_verification_message = 0x7f110c16;

    public final static int renamedvpa_verification_timer_message = 0x7f110c17;

    public final static int renamedyes = 0x7f110c18;

    /**
     * The renamedzicon_ group is five consecutive fields from 0x7f110c19 through 0x7f110c1d. Like
     * every member of this class, each is an int ID of the string resource type held here,
     * whatever its name suggests.
     */
    public final static int renamedzicon_android_back_icon = 0x7f110c19;

    public final static int renamedzicon_cross_fill = 0x7f110c1a;

    public final static int renamedzicon_down_arrow = 0x7f110c1b;

    public final static int renamedzicon_selected_radio_button = 0x7f110c1c;

    public final static int renamedzicon_unselected_radio_button = 0x7f110c1d;

    /**
     * This is the first field without the renamed prefix, yet its value 0x7f110c1e directly
     * follows 0x7f110c1d above. Prefixed and unprefixed names therefore belong to one numbering.
     */
    public final static int reorder_icon = 0x7f110c1e;

    public final static int repeat_last = 0x7f110c1f;

    public final static int repeat_last_item = 0x7f110c20;

    public final static int repeat_new_password = 0x7f110c21;

    public final static int repeat_order = 0x7f110c22;

    public final static int repeat_your_new_password = 0x7f110c23;

    public final static int replace_meal = 0x7f110c24;

    public final static int replace_meal_desc = 0x7f110c25;

    public final static int replace_meals = 0x7f110c26;

    public final static int replace_meals_desc = 0x7f110c27;

    public final static int reply_to_x_reviews = 0x7f110c28;

    public final static int replying_to_management = 0x7f110c29;

    public final static int report_an_error = 0x7f110c2a;

    public final static int report_error_text = 0x7f110c2b;

    public final static int report_inappropriate = 0x7f110c2c;

    public final static int required_field = 0x7f110c2d;

    public final static int resend_code = 0x7f110c2e;

    public final static int resend_email = 0x7f110c2f;

    public final static int resend_link = 0x7f110c30;

    public final static int resend_now = 0x7f110c31;

    public final static int resend_verification_email = 0x7f110c32;

    public final static int resend_verification_email_cdown = 0x7f110c33;

    public final static int resending_otp_string = 0x7f110c34;

    public final static int reservation_history = 0x7f110c35;

    public final static int reserve = 0x7f110c36;

    public final static int reserve_instant = 0x7f110c37;

    public final static int reserve_large_party = 0x7f110c38;

    /**
     * The value is a constant expression, so reset can serve as a case label in a switch over
     * resource IDs. Duplicate labels would not compile, and no two initialized fields here share a
     * value, because their values strictly increase.
     */
    public final static int reset = 0x7f110c39;

    public final static int reset_result = 0x7f110c3a;

    public final static int rest_additional_options_dialog_report = 0x7f110c3b;

    public final static int restaurant_delivery_areas = 0x7f110c3c;

    public final static int restaurant_delivery_location = 0x7f110c3d;

    public final static int restaurant_details = 0x7f110c3e;

    public final static int restaurant_non_delivery_areas = 0x7f110c3f;

    public final static int restaurant_non_delivery_areas_substring = 0x7f110c40;

    public final static int restaurant_non_delivery_location = 0x7f110c41;

    public final static int restaurant_price_range = 0x7f110c42;

    public final static int restaurant_quick_actions_tour_subtitle = 0x7f110c43;

    public final static int restaurant_quick_actions_tour_title = 0x7f110c44;

    public final static int restaurant_review_score_tooltip_string = 0x7f110c45;

    public final static int restaurant_review_tour_subtitle = 0x7f110c46;

    public final static int restaurant_review_tour_title = 0x7f110c47;

    public final static int rupee_placeholder;

    public final static int restaurant_tabs_tour_subtitle = 0x7f110c48;

    public final static int restaurant_tabs_tour_title = 0x7f110c49;

    public final static int restaurants = 0x7f110c4a;

    public final static int restaurants_delivering_to = 0x7f110c4b;

    public final static int retry = 0x7f110c4c;

    public final static int retry_generic = 0x7f110c4d;

    public final static int retry_in = 0x7f110c4e;

    public final static int review = 0x7f110c4f;

    public final static int review_count_text = 0x7f110c50;

    public final static int review_delete_ask = 0x7f110c51;

    public final static int review_detail_empty_state_text = 0x7f110c52;

    public final static int review_disclaimer = 0x7f110c53;

    public final static int review_enter_details = 0x7f110c54;

    public final static int review_highlights_fsa_title = 0x7f110c55;

    public final static int review_highlights_tags_title = 0x7f110c56;

    public final static int review_not_long_enough = 0x7f110c57;

    public final static int review_order = 0x7f110c58;

    public final static int review_provide_rating = 0x7f110c59;

    public final static int review_small = 0x7f110c5a;

    public final static int review_upload_failed = 0x7f110c5b;

    public final static int review_write_hint = 0x7f110c5c;

    public final static int review_your_order = 0x7f110c5d;

    public final static int reviews = 0x7f110c5e;

    /**
     * These two fields are adjacent, 0x7f110c5f and 0x7f110c60, but they are still distinct
     * resources. Code choosing between them must test the count itself and pass the matching
     * constant.
     */
    public final static int reviews_count_many = 0x7f110c5f;

    public final static int reviews_count_one = 0x7f110c60;

    public final static int reviews_followers_string = 0x7f110c61;

    public final static int reviews_in_order = 0x7f110c62;

    public final static int reviews_search_hint = 0x7f110c63;

    /**
     * The value jumps from 0x7f110c63 on the field above to 0x7f110c65 here, and no field in this
     * class holds 0x7f110c64. If a computed ID has no entry in the runtime resource table,
     * Resources.getString throws Resources.NotFoundException.
     */
    public final static int runnr_only = 0x7f110c65;

    /**
     * These seven fields take the consecutive values 0x7f110c67 through 0x7f110c6d, after a
     * one-step skip over 0x7f110c66. Reference each one by its own name.
     */
    public final static int s1 = 0x7f110c67;

    public final static int s2 = 0x7f110c68;

    public final static int s3 = 0x7f110c69;

    public final static int s4 = 0x7f110c6a;

    public final static int s5 = 0x7f110c6b;

    public final static int s6 = 0x7f110c6c;

    public final static int s7 = 0x7f110c6d;

    public final static int sample_listing_body = 0x7f110c6e;

    public final static int sample_listing_headline = 0x7f110c6f;

    public final static int saturation = 0x7f110c70;

    /**
     * The weekday fields are spread through the class and ordered by name, not by calendar:
     * saturday 0x7f110c71, sunday 0x7f110d43, thursday 0x7f110d70, tuesday 0x7f110da6. Sorting by
     * ID value therefore does not give weekday order.
     */
    public final static int saturday = 0x7f110c71;

    public final static int save = 0x7f110c72;

    public final static int save_and_close = 0x7f110c73;

    public final static int save_draft = 0x7f110c74;

    public final static int save_to_drafts = 0x7f110c75;

    public final static int saved_addresses = 0x7f110c76;

    public final static int saved_addresses_for_vendor = 0x7f110c77;

    public final static int saved_cart_header;

    public final static int saved_locations_header = 0x7f110c79;

    public final static int saved_payment_methods = 0x7f110c7a;

    public final static int scan_qr = 0x7f110c7b;

    public final static int scan_qr_code = 0x7f110c7c;

    public final static int scan_your_company_qr_code_nto_unlock_the_app = 0x7f110c7d;

    public final static int schedule_string = 0x7f110c7e;

    public final static int scores_based_on_reviews = 0x7f110c7f;

    /**
     * Two values are skipped between scores_based_on_reviews at 0x7f110c7f and search at
     * 0x7f110c82. Neighbouring names carry no promise of neighbouring numbers.
     */
    public final static int search = 0x7f110c82;

    public final static int search_all = 0x7f110c83;

    public final static int search_by_country_name = 0x7f110c85;

    public final static int search_by_restaurant = 0x7f110c86;

    public final static int search_by_restaurant_name = 0x7f110c87;

    public final static int search_by_user_name = 0x7f110c88;

    public final static int search_dishes = 0x7f110c8a;

    public final static int search_for_a_restaurant = 0x7f110c8b;

    public final static int search_for_a_restaurant_or_dish = 0x7f110c8c;

    public final static int search_for_restaurants = 0x7f110c8d;

    public final static int search_header = 0x7f110c8e;

    public final static int search_menu_title = 0x7f110c8f;

    public final static int search_no_content = 0x7f110c90;

    public final static int search_on_zomato = 0x7f110c91;

    public final static int search_on_zomato_subtitle = 0x7f110c92;

    public final static int search_restuarant_hint = 0x7f110c93;

    public final static int search_reviews_hint = 0x7f110c94;

    public final static int search_tag = 0x7f110c95;

    public final static int search_this_area = 0x7f110c96;

    public final static int second_item_message = 0x7f110c97;

    public final static int secret_pin_start_with_0_validation;

    public final static int see_all = 0x7f110c99;

    public final static int see_all_albums = 0x7f110c9a;

    public final static int see_all_buffet = 0x7f110c9b;

    public final static int see_all_daily_menus = 0x7f110c9c;

    public final static int see_all_menus_with_type = 0x7f110c9d;

    public final static int see_all_n = 0x7f110c9e;

    public final static int see_all_n_events = 0x7f110c9f;

    public final static int see_all_n_post = 0x7f110ca0;

    public final static int see_all_recently_viewed_res_footer = 0x7f110ca1;

    public final static int see_all_reviews = 0x7f110ca2;

    public final static int see_all_reviews_without_count = 0x7f110ca3;

    public final static int see_all_without_arrow = 0x7f110ca4;

    public final static int see_brunch_details = 0x7f110ca5;

    public final static int see_experiences = 0x7f110ca6;

    public final static int see_full_address = 0x7f110ca7;

    public final static int see_full_text_menu = 0x7f110ca8;

    public final static int see_less = 0x7f110ca9;

    public final static int see_more = 0x7f110caa;

    public final static int see_original = 0x7f110cab;

    public final static int see_other_restaurants = 0x7f110cac;

    public final static int see_translation = 0x7f110cad;

    public final static int select_a_time_slot = 0x7f110cae;

    public final static int select_address = 0x7f110caf;

    public final static int select_address_at_next_step = 0x7f110cb0;

    public final static int select_city_small = 0x7f110cb1;

    public final static int select_country_code = 0x7f110cb2;

    public final static int select_cuisine = 0x7f110cb3;

    public final static int select_cuisines = 0x7f110cb4;

    public final static int select_delivery_area = 0x7f110cb5;

    public final static int select_delivery_loc_in_caps = 0x7f110cb6;

    public final static int select_delivery_location = 0x7f110cb7;

    public final static int select_location_manually = 0x7f110cb8;

    public final static int select_neighborhood = 0x7f110cb9;

    public final static int select_restaurant = 0x7f110cba;

    public final static int select_time_slot = 0x7f110cbb;

    public final static int select_your_cafeteria;

    public final static int select_your_country = 0x7f110cbd;

    public final static int select_your_location;

    public final static int selected_location = 0x7f110cbf;

    public final static int selected_media_preview = 0x7f110cc0;

    /**
     * The four selected_media_preview_subtitle variants take 0x7f110cc1 to 0x7f110cc4 in
     * declaration order. Code that picks between plural and singular, or between posting and
     * uploading, must branch and then name the exact field.
     */
    public final static int selected_media_preview_subtitle_posting_plural = 0x7f110cc1;

    public final static int selected_media_preview_subtitle_posting_singular = 0x7f110cc2;

    public final static int selected_media_preview_subtitle_uploading_plural = 0x7f110cc3;

    public final static int selected_media_preview_subtitle_uploading_singular = 0x7f110cc4;

    public final static int send_mail = 0x7f110cc5;

    public final static int send_otp = 0x7f110cc6;

    public final static int sending_email = 0x7f110cc7;

    public final static int sending_email_for_verification = 0x7f110cc8;

    public final static int sending_otp = 0x7f110cc9;

    public final static int sending_your_order = 0x7f110cca;

    public final static int sent = 0x7f110ccb;

    /**
     * The value steps by three from sent at 0x7f110ccb to 0x7f110cce here, and the next field,
     * server_error, is 0x7f110cd1. Gaps like these are common throughout the class.
     */
    public final static int sent_verification_code = 0x7f110cce;

    public final static int server_error = 0x7f110cd1;

    public final static int server_name = 0x7f110cd2;

    public final static int server_notified = 0x7f110cd3;

    public final static int serves = 0x7f110cd4;

    public final static int service = 0x7f110cd5;

    public final static int session = 0x7f110cd6;

    public final static int set_brightness = 0x7f110cd7;

    public final static int set_contrast = 0x7f110cd8;

    public final static int set_location_manually = 0x7f110cd9;

    public final static int set_password = 0x7f110cda;

    public final static int set_pin = 0x7f110cdb;

    public final static int set_saturation = 0x7f110cdc;

    public final static int set_your_secret_pin;

    public final static int set_your_secret_pin_subtitle = 0x7f110cde;

    public final static int settings_invite_friends = 0x7f110cdf;

    public final static int settings_left_recent = 0x7f110ce0;

    public final static int settings_title = 0x7f110ce1;

    public final static int sha_key = 0x7f110ce2;

    public final static int share_collections = 0x7f110ce3;

    public final static int share_event = 0x7f110ce4;

    public final static int share_expert_story = 0x7f110ce5;

    public final static int share_other_photo = 0x7f110ce6;

    public final static int share_other_photo_restaurant = 0x7f110ce7;

    public final static int share_photos_social_media = 0x7f110ce8;

    public final static int share_promo = 0x7f110ce9;

    public final static int share_restaurant = 0x7f110cea;

    public final static int share_restaurant_menu = 0x7f110ceb;

    public final static int share_review = 0x7f110cec;

    public final static int share_review_social_media = 0x7f110ced;

    public final static int share_special_menu = 0x7f110cee;

    public final static int share_user_others = 0x7f110cef;

    public final static int share_user_self = 0x7f110cf0;

    public final static int share_via = 0x7f110cf1;

    public final static int share_zomato_app = 0x7f110cf2;

    /**
     * The id and label fields are separate constants, and the distance between a matching pair is
     * not fixed. For bookmark it is 0x7f110cf3 to 0x7f110cf7, a step of four; for order it is
     * 0x7f110cf5 to 0x7f110cfb, a step of six. Pair them by name, not by offset.
     */
    public final static int shortcut_id_bookmark = 0x7f110cf3;

    public final static int shortcut_id_nearby = 0x7f110cf4;

    public final static int shortcut_id_order = 0x7f110cf5;

    public final static int shortcut_id_share = 0x7f110cf6;

    public final static int shortcut_label_bookmark = 0x7f110cf7;

    public final static int shortcut_label_delivery = 0x7f110cf8;

    public final static int shortcut_label_go_out_nearby = 0x7f110cf9;

    public final static int shortcut_label_nearby = 0x7f110cfa;

    public final static int shortcut_label_order = 0x7f110cfb;

    public final static int shortcut_label_share = 0x7f110cfc;

    public final static int sign_in = 0x7f110cfd;

    public final static int sign_in_zomato = 0x7f110cfe;

    /**
     * The value goes from 0x7f110cfe on the field above to 0x7f110d00 here, skipping 0x7f110cff.
     */
    public final static int signing_in = 0x7f110d00;

    public final static int signup_terms = 0x7f110d01;

    public final static int signup_terms_order = 0x7f110d02;

    public final static int signup_using_email = 0x7f110d03;

    public final static int single_album = 0x7f110d04;

    public final static int single_mandatory_choice = 0x7f110d05;

    public final static int single_photo_all_caps = 0x7f110d06;

    public final static int skip = 0x7f110d07;

    public final static int skip_login = 0x7f110d08;

    public final static int slot_not_selected = 0x7f110d09;

    public final static int small_delete = 0x7f110d0a;

    public final static int small_ok = 0x7f110d0b;

    public final static int small_read_more = 0x7f110d0c;

    public final static int social_snippet_comment = 0x7f110d0d;

    public final static int social_snippet_comments = 0x7f110d0e;

    public final static int social_snippet_like = 0x7f110d0f;

    public final static int social_snippet_liked = 0x7f110d10;

    public final static int social_snippet_share = 0x7f110d11;

    public final static int sold_out = 0x7f110d12;

    public final static int something_went_wrong_generic;

    public final static int sorry = 0x7f110d14;

    public final static int sort_by_text = 0x7f110d15;

    public final static int speaker = 0x7f110d16;

    public final static int special_cooking_instructions;

    public final static int special_instructions_hint_text = 0x7f110d18;

    public final static int special_instructions_message = 0x7f110d19;

    public final static int special_instructions_subtext;

    public final static int special_occasion_text = 0x7f110d1b;

    public final static int sponsored = 0x7f110d1d;

    public final static int srp_daily_menu_label = 0x7f110d1e;

    public final static int staging_server = 0x7f110d20;

    public final static int startDate = 0x7f110d21;

    public final static int start_date_to_end_date = 0x7f110d22;

    public final static int start_following_friends = 0x7f110d23;

    public final static int start_the_quick_tour = 0x7f110d24;

    public final static int start_typing;

    public final static int start_typing_name = 0x7f110d26;

    public final static int start_typing_your_feedback = 0x7f110d27;

    public final static int start_writing = 0x7f110d28;

    public final static int start_writing_your_review = 0x7f110d29;

    /**
     * The largest skip in this stretch: the value rises from 0x7f110d29 on
     * start_writing_your_review to 0x7f110d30 here, leaving six values unused by any field of this
     * class.
     */
    public final static int statistics = 0x7f110d30;

    public final static int status = 0x7f110d31;

    public final static int status_bar_notification_info_overflow = 0x7f110d32;

    public final static int stepper_add = 0x7f110d33;

    public final static int stepper_add_sign = 0x7f110d34;

    public final static int stepper_added = 0x7f110d35;

    public final static int stepper_remove_sign = 0x7f110d36;

    public final static int still_prefer_tap_to_call = 0x7f110d37;

    public final static int story_no_data_available = 0x7f110d38;

    public final static int string_view_restaurant = 0x7f110d39;

    public final static int submit;

    public final static int submit_feedback = 0x7f110d3b;

    public final static int submit_review = 0x7f110d3c;

    public final static int subscriptions = 0x7f110d3d;

    public final static int subtitle = 0x7f110d3e;

    public final static int subtotal = 0x7f110d3f;

    public final static int suggested_foodies = 0x7f110d40;

    public final static int suggested_foodies_to_follow_small = 0x7f110d41;

    /**
     * Two values after suggested_foodies_to_follow_small at 0x7f110d41, skipping 0x7f110d42.
     * Together with the other weekday fields, this shows that IDs say nothing about calendar
     * order.
     */
    public final static int sunday = 0x7f110d43;

    public final static int sunday_brunch = 0x7f110d44;

    public final static int super_you_are_saving = 0x7f110d45;

    public final static int sushi = 0x7f110d46;

    public final static int switch_order_subtitle = 0x7f110d47;

    public final static int tabbed_order_search_hint = 0x7f110d48;

    public final static int tabbed_restaurant_search_hint = 0x7f110d49;

    public final static int table_booking_support = 0x7f110d4a;

    public final static int table_bookings = 0x7f110d4b;

    /**
     * The value skips from 0x7f110d4b on table_bookings to 0x7f110d4d here. The tag_ fields that
     * follow then run consecutively up to tags_hint at 0x7f110d54.
     */
    public final static int tag_ad = 0x7f110d4d;

    public final static int tag_and_caption = 0x7f110d4e;

    public final static int tag_dish = 0x7f110d4f;

    public final static int tag_restaurant = 0x7f110d50;

    public final static int tag_users = 0x7f110d51;

    public final static int tag_your_friends = 0x7f110d52;

    public final static int tags = 0x7f110d53;

    public final static int tags_hint = 0x7f110d54;

    public final static int tap_and_hold_to_record = 0x7f110d55;

    public final static int tap_the = 0x7f110d56;

    public final static int tap_to_call = 0x7f110d57;

    public final static int tap_to_complete_payment = 0x7f110d58;

    public final static int tap_to_copy;

    public final static int tap_to_copy_code = 0x7f110d5a;

    public final static int tap_to_make_payment = 0x7f110d5b;

    public final static int tap_to_place_order = 0x7f110d5c;

    public final static int taxes = 0x7f110d5d;

    public final static int terms_and_conditions = 0x7f110d5e;

    public final static int test_build = 0x7f110d5f;

    public final static int test_cuisine_string = 0x7f110d60;

    public final static int text_cafe_name = 0x7f110d61;

    public final static int text_menu = 0x7f110d62;

    public final static int text_with_number = 0x7f110d63;

    public final static int text_your_cafe;

    public final static int thank_you = 0x7f110d65;

    public final static int thank_you_for_feedback = 0x7f110d66;

    public final static int thank_you_request_noted_text = 0x7f110d67;

    public final static int thanks_for_confirming = 0x7f110d68;

    public final static int thanksfor_signing_up = 0x7f110d69;

    public final static int the_app_is_not_working_properly = 0x7f110d6a;

    /**
     * This field holds 0x7f110d6b, one above the unsuffixed field before it at 0x7f110d6a. Each
     * resolves to its own resource, and reading one never falls back to the other.
     */
    public final static int the_app_is_not_working_properly_en = 0x7f110d6b;

    public final static int third_item_message = 0x7f110d6c;

    public final static int this_restaurant_does_not_deliver_here = 0x7f110d6d;

    /**
     * This field is separate from renamedthumb_up_empty, which holds 0x7f110c10. Code that reads
     * thumb_up_empty gets 0x7f110d6e and therefore a different resource.
     */
    public final static int thumb_up_empty = 0x7f110d6e;

    public final static int thumb_up_filled = 0x7f110d6f;

    public final static int thursday = 0x7f110d70;

    public final static int time_0000 = 0x7f110d71;

    public final static int time_not_selected = 0x7f110d72;

    /**
     * The value jumps from 0x7f110d72 on time_not_selected to 0x7f110d75 here, skipping two values
     * before timings_info takes 0x7f110d76.
     */
    public final static int timings = 0x7f110d75;

    public final static int timings_info = 0x7f110d76;

    public final static int title = 0x7f110d77;

    public final static int title_activity_booking_history = 0x7f110d78;

    public final static int title_activity_booking_summary = 0x7f110d79;

    public final static int title_activity_booking_verification_summary = 0x7f110d7a;

    public final static int title_activity_make_booking = 0x7f110d7b;

    public final static int title_activity_reviews = 0x7f110d7c;

    public final static int title_activity_sample = 0x7f110d7d;

    public final static int title_activity_show_foodies = 0x7f110d7e;

    public final static int title_add_instructions = 0x7f110d7f;

    public final static int title_enter_details;

    public final static int title_fill_personal_info;

    public final static int title_food_at_work_profile;

    public final static int title_order_history;

    public final static int title_otp_verification;

    public final static int title_promo_codes;

    public final static int title_quick_order;

    public final static int title_refer_comapny;

    public final static int title_scan_company_qr;

    public final static int title_update_email;

    public final static int to_change_email_get_in_touch_at = 0x7f110d8a;

    public final static int to_see_more_results = 0x7f110d8b;

    public final static int toast_copy_promocode = 0x7f110d8c;

    public final static int toast_share_longpress;

    public final static int todays_offer = 0x7f110d8e;

    public final static int toggle_healhty = 0x7f110d8f;

    public final static int toggle_text_follow_selected = 0x7f110d90;

    public final static int toggle_text_follow_unselected = 0x7f110d91;

    public final static int token = 0x7f110d92;

    public final static int too_far_out_map_subtitle = 0x7f110d93;

    public final static int too_far_out_map_title = 0x7f110d94;

    public final static int too_many_communications_from_us = 0x7f110d95;

    public final static int top_dishes_people_order = 0x7f110d97;

    /**
     * The fields total, total_label and total_price hold the consecutive values 0x7f110d98,
     * 0x7f110d99 and 0x7f110d9a. Because of inlining, callers bind to these exact numbers at
     * compile time.
     */
    public final static int total = 0x7f110d98;

    public final static int total_label = 0x7f110d99;

    public final static int total_price = 0x7f110d9a;

    public final static int total_string;

    public final static int tour_message_switch_order = 0x7f110d9c;

    public final static int tour_never_badmeal_text = 0x7f110d9d;

    public final static int tr_subtext = 0x7f110d9e;

    public final static int track = 0x7f110d9f;

    public final static int treats_complete_purchase = 0x7f110da0;

    public final static int triple_dotted = 0x7f110da1;

    public final static int truncated_text_tail_placeholder = 0x7f110da2;

    public final static int trustworthy_reviews = 0x7f110da3;

    public final static int try_again_text = 0x7f110da4;

    public final static int try_again_with_few_filters = 0x7f110da5;

    public final static int tuesday = 0x7f110da6;

    public final static int twitter = 0x7f110da7;

    public final static int type_delivery_area = 0x7f110da8;

    public final static int typecuisine = 0x7f110da9;

    /**
     * This is the highest value in the class, 0x7f110daa. Every initialized field above it holds a
     * smaller number, so the largest ID is this last field.
     */
    public final static int typelocation = 0x7f110daa;

}

/*
 * Declares int constants that name string resources by number; the class has no methods, no state
 * that changes and no order of use, so callers only read a field and hand the number to whatever
 * resource lookup they use. Fields with an initializer are compile-time constants, which javac
 * copies into every class that reads them, so a changed number reaches a caller only once that
 * caller is recompiled. Assigned numbers are all distinct and mostly rise with declaration order,
 * with some numbers skipped and one field declared away from its numeric place.
 */
package com.zomato.library.payments;

// String resource identifiers, mostly for order, ordersdk, payment and permission text.
public final class R$string {
    public static final int order_remove_account;

    /**
     * As a constant expression, order_food_bottom_tab_title is written into any class that reads
     * it as the literal 2131822845, so editing the number here leaves callers already compiled
     * still holding the old one until they are rebuilt.
     */
    public static final int order_food_bottom_tab_title = 2131822845;
    /**
     * The numbers jump from 2131822845 to 2131822847; no initializer in this class uses
     * 2131822846, so no field here maps to that number.
     */
    public static final int order_give_location = 2131822847;
    public static final int order_gold_saved = 2131822848;
    public static final int order_grand_total = 2131822849;
    public static final int order_history = 2131822850;
    public static final int order_in = 2131822851;
    /**
     * From order_gold_saved through order_management_comment each number is one more than the line
     * above it, so a value can be checked by counting lines: order_item_quantity_multiplier at
     * 2131822852, plus six lines, gives order_management_comment at 2131822858.
     */
    public static final int order_item_quantity_multiplier = 2131822852;
    public static final int order_joker_valid_for = 2131822853;
    public static final int order_last_built_order = 2131822854;
    public static final int order_location_disclaimer = 2131822855;
    public static final int order_location_greeting = 2131822856;
    public static final int order_location_primary_search_hint = 2131822857;
    public static final int order_management_comment = 2131822858;

    /**
     * The run of numbers carries on across the blank line: order_many_restaurant is 2131822859,
     * one past order_management_comment, so blank lines in the source group names for the reader
     * and have no effect on the values.
     */
    public static final int order_many_restaurant = 2131822859;
    public static final int order_mark_your_address = 2131822860;
    public static final int order_membership = 2131822861;

    public static final int order_membership_id = 2131822862;
    public static final int order_menu = 2131822863;
    public static final int order_menu_and_more = 2131822864;
    public static final int order_menu_button_item_selected = 2131822865;
    public static final int order_menu_empty_state_message = 2131822866;
    public static final int order_menu_search_bar_hint = 2131822867;
    public static final int order_menu_search_hint = 2131822868;
    public static final int order_minimum_order_for_discount = 2131822869;
    public static final int order_multiple_photo = 2131822870;
    public static final int order_my_reviews = 2131822871;
    /**
     * order_negative_button at 2131822872 and order_positive_button at 2131822915 are far apart,
     * so neither can be reached from the other by adding a small offset; code needing both must
     * name both fields.
     */
    public static final int order_negative_button = 2131822872;
    public static final int order_next = 2131822873;
    public static final int order_no_delivery = 2131822874;
    public static final int order_no_matching_results = 2131822875;
    public static final int order_no_notifications_yet = 2131822876;
    public static final int order_no_saved_payment_methods = 2131822877;
    public static final int order_not_accepting_orders = 2131822878;
    public static final int order_not_on_pro = 2131822879;
    public static final int order_now = 2131822880;
    public static final int order_now_value = 2131822881;
    public static final int order_number = 2131822882;
    public static final int order_number_copied = 2131822883;
    public static final int order_offer_details = 2131822884;
    /**
     * The order_one_* fields and the order_x_* fields further down are separate ids, not offsets
     * of one another: order_one_day is 2131822885 while order_x_days is 2131822976, so choosing
     * between the one and the x wording means naming a different field.
     */
    public static final int order_one_day = 2131822885;
    public static final int order_one_hour = 2131822886;
    public static final int order_one_minute = 2131822887;
    public static final int order_one_month = 2131822888;
    /**
     * order_one_restaurant at 2131822889 and order_many_restaurant at 2131822859 are unrelated
     * numbers 30 apart, so the two wordings cannot be derived from one another.
     */
    public static final int order_one_restaurant = 2131822889;
    public static final int order_one_week = 2131822890;
    public static final int order_one_year = 2131822891;
    public static final int order_online = 2131822892;
    public static final int order_outlet_search_hint = 2131822893;
    public static final int order_payment_failed = 2131822894;
    public static final int order_personal_details = 2131822895;
    public static final int order_personal_details_header = 2131822896;
    public static final int order_personal_details_no_separator = 2131822897;
    public static final int order_personal_details_step_header = 2131822898;
    public static final int order_personal_details_step_subtitle = 2131822899;
    /**
     * The numbered header fields hold 2131822900, 2131822901 and 2131822902, so header_0 plus an
     * index of 0 to 2 gives the matching field; an index of 3 would give 2131822903, which is
     * order_photo_details_by_user and not a header.
     */
    public static final int order_photo_categories_header_0 = 2131822900;
    public static final int order_photo_categories_header_1 = 2131822901;
    public static final int order_photo_categories_header_2 = 2131822902;
    public static final int order_photo_details_by_user = 2131822903;
    public static final int order_photo_details_by_zomato_for_small = 2131822904;
    public static final int order_photo_details_caption_at = 2131822905;
    public static final int order_photo_details_caption_with_at = 2131822906;
    public static final int order_photo_details_location_time_only = 2131822907;
    public static final int order_pin_map_map_desc = 2131822908;
    public static final int order_pin_map_page_desc = 2131822909;
    public static final int order_place_error_msg = 2131822910;
    public static final int order_place_failed = 2131822911;
    public static final int order_please_review_the_food = 2131822912;
    public static final int order_plus_taxes = 2131822913;
    public static final int order_policy_mobile_url = 2131822914;
    public static final int order_positive_button = 2131822915;
    public static final int order_post_rating_failed = 2131822916;
    /**
     * order_pure_veg and ordersdk_pure_veg share a suffix but hold 2131822917 and 2131823036, two
     * distinct resources, so swapping one field for the other changes which string is fetched.
     */
    public static final int order_pure_veg = 2131822917;
    public static final int order_rating = 2131822918;
    public static final int order_rating_has_been_posted = 2131822919;
    public static final int order_received_my_order = 2131822920;
    public static final int order_referral_description = 2131822921;
    public static final int order_tap_to_copy;
    public static final int order_remove_upi_option = 2131822923;
    public static final int order_remove_upi_vpa = 2131822924;
    public static final int order_rename_payment_method = 2131822925;
    public static final int order_restaurant_should_have_delivered = 2131822926;
    public static final int order_restaurant_total_title = 2131822927;
    public static final int order_retry_different_payment_method = 2131822928;
    public static final int order_retry_with_card = 2131822929;
    public static final int order_review_posted_success = 2131822930;
    public static final int order_review_will_be_posted_on_the_restaurant_page = 2131822931;
    /**
     * order_save 2131822932, order_save_address 2131822933 and order_save_amount 2131822934 are
     * consecutive and distinct from ordersdk_save_as at 2131823041, so the order_ and ordersdk_
     * save names are not interchangeable.
     */
    public static final int order_save = 2131822932;
    public static final int order_save_address = 2131822933;
    public static final int order_save_amount = 2131822934;
    public static final int order_say_something_good_or_bad_optional = 2131822935;
    public static final int order_sdk_pay_via = 2131822936;
    public static final int order_search_no_results_found = 2131822937;
    public static final int order_select_cuisine = 2131822938;
    public static final int order_select_location_manually = 2131822939;
    public static final int order_select_tip_amount = 2131822940;
    public static final int order_set_location = 2131822941;
    public static final int order_settings = 2131822942;
    public static final int order_share_your_promo_code_lower_case = 2131822943;
    public static final int order_showing_places = 2131822944;
    public static final int order_singular_photo = 2131822945;
    public static final int order_skip_for_now = 2131822946;
    public static final int order_sponsored = 2131822947;
    /**
     * The 2 is part of the name order_status_2 and does not index a series in this class; the
     * field is just 2131822948, one past order_sponsored.
     */
    public static final int order_status_2 = 2131822948;
    public static final int order_subtext = 2131822949;
    public static final int order_summary = 2131822950;
    public static final int order_summary_title = 2131822951;
    /**
     * order_tax_and_charges at 2131822953 follows order_summary_title at 2131822951, skipping
     * 2131822952, and order_taxes_and_charges at 2131822954 is a separate id, so the two nearly
     * identical names point at two different resources.
     */
    public static final int order_tax_and_charges = 2131822953;
    public static final int order_taxes_and_charges = 2131822954;
    /**
     * Here the run breaks again: 2131822955 and 2131822956 are skipped before order_to_delivery at
     * 2131822957, and 2131822958 before order_track_order at 2131822959.
     */
    public static final int order_to_delivery = 2131822957;
    public static final int order_track_order = 2131822959;
    public static final int order_treats_renewal_payment_supported = 2131822960;
    public static final int order_treats_renewal_payment_unsupported = 2131822961;
    public static final int order_validity = 2131822962;
    public static final int order_veg = 2131822963;
    public static final int order_vendor_locality_error = 2131822964;
    public static final int order_view_all_restaurants = 2131822965;
    public static final int order_view_more_comments = 2131822966;
    public static final int order_view_more_replies = 2131822967;
    public static final int order_view_one_comment = 2131822968;
    public static final int order_view_one_reply = 2131822969;
    public static final int order_view_order_history = 2131822970;
    public static final int order_view_order_summary = 2131822971;
    public static final int order_view_x_more = 2131822972;
    public static final int order_was_order_delivered_on_time = 2131822973;
    public static final int order_we_calling_res_manager = 2131822974;
    public static final int order_write_a_review_optional = 2131822975;
    /**
     * The order_x_* numbers run days 2131822976, hours 2131822977, items in cart 2131822978,
     * minutes 2131822979, then months, seconds, weeks and years up to 2131822983; they follow the
     * alphabetical order of the names, not the size of the unit, so adding one does not step from
     * one time unit to the next.
     */
    public static final int order_x_days = 2131822976;
    public static final int order_x_hours = 2131822977;
    public static final int order_x_items_in_cart = 2131822978;
    public static final int order_x_minutes = 2131822979;
    public static final int order_x_months = 2131822980;
    public static final int order_x_seconds = 2131822981;
    public static final int order_x_weeks = 2131822982;
    public static final int order_x_years = 2131822983;
    public static final int order_your_delivery_today_was_powered = 2131822984;
    public static final int order_your_order = 2131822985;
    public static final int order_your_order_will_be_delievered_by = 2131822986;
    public static final int order_your_total_saving = 2131822987;
    public static final int order_zomato_credits = 2131822988;
    /**
     * ordered_on at 2131822989 and ordering_for at 2131822990 sit between the last order_ field at
     * 2131822988 and the first ordersdk_ field at 2131822991, so their place follows plain
     * alphabetical order, not a prefix block of their own.
     */
    public static final int ordered_on = 2131822989;
    public static final int ordering_for = 2131822990;

    public static final int ordersdk_add_other_items = 2131822991;
    public static final int ordersdk_added = 2131822992;
    public static final int ordersdk_address_not_saved_subtitle = 2131822993;
    public static final int ordersdk_address_not_saved_title = 2131822994;
    public static final int ordersdk_and_rated = 2131822995;
    public static final int ordersdk_call_the_restaurant = 2131822996;
    public static final int ordersdk_cart_recommendation_title = 2131822997;
    public static final int ordersdk_chat_with_us = 2131822998;
    public static final int ordersdk_close = 2131822999;
    public static final int ordersdk_confirm_location = 2131823000;
    public static final int ordersdk_connecting_to = 2131823001;
    public static final int ordersdk_connecting_to_payment_gateway = 2131823002;
    public static final int ordersdk_continue_to_place_order = 2131823003;
    public static final int ordersdk_credits_user_education = 2131823004;
    public static final int ordersdk_delivers_to_none_of_saved_addresses = 2131823005;
    public static final int ordersdk_do_it_later = 2131823006;
    public static final int ordersdk_doesnt_deliver_to = 2131823007;
    public static final int ordersdk_edit_location = 2131823008;
    /**
     * The ordersdk_feedback_* fields hold 2131823009 through 2131823014 with no gap, so they form
     * one range; ordersdk_feedback_other sits inside it at 2131823013, not at its end, so code
     * treating the last number as the catch-all would get person_rude instead.
     */
    public static final int ordersdk_feedback_delivered_late = 2131823009;
    public static final int ordersdk_feedback_food_not_delivered = 2131823010;
    public static final int ordersdk_feedback_item_food_quality_not_good = 2131823011;
    public static final int ordersdk_feedback_item_not_delivered = 2131823012;
    public static final int ordersdk_feedback_other = 2131823013;
    public static final int ordersdk_feedback_person_rude = 2131823014;
    /**
     * ordersdk_remove is declared here but holds 2131823040, the number between
     * ordersdk_rejected_message_consolation at 2131823039 and ordersdk_save_as at 2131823041;
     * declaration order has no effect on values, so moving this line changes nothing, while giving
     * it 2131823015 would collide with ordersdk_how_it_works_2.
     */
    public static final int ordersdk_remove = 2131823040;
    /**
     * ordersdk_how_it_works_2 at 2131823015 is unrelated to payment_how_it_works at 2131823143;
     * the 2 is part of the name and no offset links the two.
     */
    public static final int ordersdk_how_it_works_2 = 2131823015;
    public static final int ordersdk_how_order_works_message = 2131823016;
    public static final int ordersdk_include_egg = 2131823017;
    public static final int ordersdk_instant_transfer_to_zomato_credits = 2131823018;
    public static final int ordersdk_item_added = 2131823019;
    public static final int ordersdk_keep = 2131823020;
    public static final int ordersdk_loading = 2131823021;
    public static final int ordersdk_location_accuracy_settings_no_results_text = 2131823022;
    public static final int ordersdk_location_accuracy_settings_text = 2131823023;
    public static final int ordersdk_location_not_found = 2131823024;
    public static final int ordersdk_location_not_found_message = 2131823025;
    public static final int ordersdk_location_save_text = 2131823026;
    public static final int ordersdk_menu_out_of_stock = 2131823027;
    public static final int ordersdk_no_address_added = 2131823028;
    public static final int ordersdk_order_declined_by_restaurant = 2131823029;
    public static final int ordersdk_order_from_another_place = 2131823030;
    public static final int ordersdk_out_of_stock = 2131823031;
    public static final int ordersdk_outlet_doesnt_deliver_to = 2131823032;
    public static final int ordersdk_placing_your_order = 2131823033;
    public static final int ordersdk_please_rate_overall_experience = 2131823034;
    public static final int ordersdk_preorders_heading_in_caps = 2131823035;
    public static final int ordersdk_pure_veg = 2131823036;
    public static final int ordersdk_refund_status_label = 2131823037;
    public static final int ordersdk_refund_status_label_normal = 2131823038;
    public static final int ordersdk_rejected_message_consolation = 2131823039;
    public static final int ordersdk_save_as = 2131823041;
    public static final int ordersdk_save_location = 2131823042;
    public static final int ordersdk_save_tag_for_later = 2131823043;
    public static final int ordersdk_save_tag_for_later_fixed = 2131823044;
    public static final int ordersdk_search_location = 2131823045;
    public static final int ordersdk_select_a_city = 2131823046;
    public static final int ordersdk_select_locality_sublocality = 2131823047;
    public static final int ordersdk_select_location = 2131823048;
    public static final int ordersdk_sending_order = 2131823049;
    public static final int ordersdk_sending_order_to_restaurant = 2131823050;
    public static final int ordersdk_start_inviting = 2131823051;
    public static final int ordersdk_subtotal_must_be_greater_than = 2131823052;
    public static final int ordersdk_the_restaurant = 2131823053;
    public static final int ordersdk_treats_membership_requires_online_payment = 2131823054;
    public static final int ordersdk_use_code = 2131823055;
    public static final int ordersdk_veg_only = 2131823056;
    /**
     * ordersdk_vendor_can_use_promocode at 2131823057 and ordersdk_vendor_can_use_promocodes at
     * 2131823058 are separate ids one apart, so the singular and plural wordings are two resources
     * and the caller must name the one it means.
     */
    public static final int ordersdk_vendor_can_use_promocode = 2131823057;
    public static final int ordersdk_vendor_can_use_promocodes = 2131823058;
    public static final int ordersdk_view_order_summary = 2131823059;
    public static final int ordersdk_wait_for_response = 2131823060;
    public static final int ordersdk_what_went_wrong = 2131823061;
    public static final int ordersdk_will_help_other_foodies_message = 2131823062;
    public static final int ordersdk_zicon_filter = 2131823063;
    public static final int ordersdk_zicon_filter_applied = 2131823064;
    public static final int ordersdk_zicon_veg_non_veg = 2131823065;
    public static final int ordersdk_zomato = 2131823066;

    /**
     * other at 2131823067 and other_en at 2131823068 are separate ids; code wanting the _en text
     * must name other_en, since nothing in this class derives one number from the other.
     */
    public static final int other = 2131823067;
    public static final int other_en = 2131823068;
    public static final int other_wallets;

    /**
     * The otof_ fields take 2131823070 to 2131823074 in a row, then otp_sent_toast skips to
     * 2131823077 and outlet_closed to 2131823079, so neighbouring names outside a block are not
     * always one apart.
     */
    public static final int otof_call_acceptance_button = 2131823070;
    public static final int otof_call_dialog_title = 2131823071;
    public static final int otof_no_network_dialog_title = 2131823072;
    public static final int otof_tour_subtitle = 2131823073;
    public static final int otof_tour_title = 2131823074;

    public static final int otp_sent_toast = 2131823077;
    public static final int outlet_closed = 2131823079;

    public static final int parking = 2131823081;
    public static final int password = 2131823082;
    public static final int password_toggle_content_description = 2131823083;
    public static final int passwords_dont_match = 2131823084;
    public static final int paste = 2131823085;

    /**
     * The four path_password_* fields hold 2131823088 to 2131823091 back to back, so each is its
     * own id even though their names share the eye and strike_through parts.
     */
    public static final int path_password_eye = 2131823088;
    public static final int path_password_eye_mask_strike_through = 2131823089;
    public static final int path_password_eye_mask_visible = 2131823090;
    public static final int path_password_strike_through = 2131823091;
    public static final int pay_later_header_text = 2131823092;
    /**
     * pay_on_delivery at 2131823093, payment_pay_on_delivery at 2131823161 and
     * payment_cash_on_delivery at 2131823114 are three distinct ids for similar wording; changing
     * which field a caller reads changes the resource it gets.
     */
    public static final int pay_on_delivery = 2131823093;
    public static final int pay_online = 2131823094;
    public static final int pay_using = 2131823095;
    /**
     * The name is spelled payemnt_use_zomato_credits_amount and must be referenced with that exact
     * spelling; that spelling is also why it sorts at 2131823096, between pay_using at 2131823095
     * and payment at 2131823097.
     */
    public static final int payemnt_use_zomato_credits_amount = 2131823096;
    public static final int payment = 2131823097;
    /**
     * payment_add_card 2131823098, payment_add_cards 2131823100, payments_add_a_card 2131823228
     * and payments_add_card 2131823231 are four distinct numbers behind four similar names, so a
     * one-letter slip in a reference still compiles but picks another resource.
     */
    public static final int payment_add_card = 2131823098;
    public static final int payment_add_card_warning = 2131823099;
    public static final int payment_add_cards = 2131823100;
    public static final int payment_add_money = 2131823101;
    public static final int payment_add_money_next_step = 2131823102;
    public static final int payment_add_payment = 2131823103;
    public static final int payment_add_promo = 2131823104;
    public static final int payment_all_banks;
    public static final int payment_apply_promo = 2131823106;
    public static final int payment_bank_not_active;
    public static final int payment_bill_summary = 2131823108;
    public static final int payment_bogo_your_total_savings = 2131823109;
    public static final int payment_cancel_transaction;
    public static final int payment_card = 2131823111;
    public static final int payment_card_name_error_msg = 2131823112;
    public static final int payment_card_verification;
    public static final int payment_cash_on_delivery = 2131823114;
    public static final int payment_cashless_card_name_hint = 2131823115;
    public static final int payment_cashless_card_phone_hint = 2131823116;
    public static final int payment_change = 2131823117;
    public static final int payment_coming_soon_camelcase = 2131823118;
    public static final int payment_credits_applicable = 2131823119;
    public static final int payment_credits_disabled = 2131823120;
    public static final int payment_credits_history;
    public static final int payment_credits_used = 2131823122;
    public static final int payment_current_balance = 2131823123;
    public static final int payment_delete_card = 2131823124;
    public static final int payment_delete_card_ask = 2131823125;
    public static final int payment_edit_card = 2131823126;
    /**
     * The four payment_enter_cvv* fields take 2131823127 to 2131823130 in a row, so
     * payment_enter_cvv plus 3 lands on payment_enter_cvv_to_proceed.
     */
    public static final int payment_enter_cvv = 2131823127;
    public static final int payment_enter_cvv_next = 2131823128;
    public static final int payment_enter_cvv_of_card = 2131823129;
    public static final int payment_enter_cvv_to_proceed = 2131823130;
    public static final int payment_enter_nb_details_next_step = 2131823131;
    public static final int payment_enter_otp_to_proceed;
    public static final int payment_enter_promo_code = 2131823133;
    public static final int payment_enter_promo_text = 2131823134;
    /**
     * payment_error_invalid_card_no at 2131823135 and payments_invalid_card_number at 2131823286
     * are separate resources, so the payment_ and payments_ prefixes mark different fields, not
     * aliases.
     */
    public static final int payment_error_invalid_card_no = 2131823135;
    public static final int payment_error_unable_to_add_card = 2131823136;
    public static final int payment_first_name = 2131823137;
    /**
     * The gateway failure hint, message and title hold 2131823138, 2131823139 and 2131823140;
     * their numbers follow alphabetical order, so title is the last of the three, not the first.
     */
    public static final int payment_gateway_failure_hint = 2131823138;
    public static final int payment_gateway_failure_message = 2131823139;
    public static final int payment_gateway_failure_title = 2131823140;
    public static final int payment_get_free_meal = 2131823141;
    public static final int payment_hold_to_edit_card = 2131823142;
    public static final int payment_how_it_works = 2131823143;
    public static final int payment_incl_taxes = 2131823144;
    public static final int payment_insufficient_balance = 2131823145;
    public static final int payment_invalid_cards = 2131823146;
    public static final int payment_last_name = 2131823147;
    public static final int payment_link_wallet = 2131823148;
    public static final int payment_link_wallet_next_step = 2131823149;
    public static final int payment_linked_wallets = 2131823150;
    public static final int payment_login_to_apply_promo_text = 2131823151;
    public static final int payment_max_recharge_amount;
    public static final int payment_min_recharge_amount;
    public static final int payment_mode = 2131823154;
    public static final int payment_name_error_msg = 2131823155;
    public static final int payment_netbanking = 2131823156;
    public static final int payment_no_transaction_history = 2131823157;
    public static final int payment_not_available = 2131823158;
    public static final int payment_options = 2131823159;
    public static final int payment_options_in_caps = 2131823160;
    public static final int payment_pay_on_delivery = 2131823161;
    public static final int payment_plus_taxes = 2131823162;
    public static final int payment_popular_banks;
    public static final int payment_proceed;
    public static final int payment_proceed_to_add_money = 2131823165;
    /**
     * payment_proceed_to_pay at 2131823166 and payment_proceed_to_pay_wallet at 2131823167 are
     * adjacent but separate; dropping the _wallet suffix from a reference switches resources
     * without any compile error.
     */
    public static final int payment_proceed_to_pay = 2131823166;
    public static final int payment_proceed_to_pay_wallet = 2131823167;
    public static final int payment_promo_code_not_enabled = 2131823168;
    public static final int payment_recharge_100;
    public static final int payment_recharge_1000;
    public static final int payment_recharge_2000;
    public static final int payment_recharge_500;
    public static final int payment_refer_friends_to_earn = 2131823173;
    public static final int payment_referral_custom_dialog_dismiss = 2131823174;
    public static final int payment_remove_promo_code = 2131823175;
    public static final int payment_remove_wallet_message = 2131823176;
    public static final int payment_rename_card = 2131823177;
    public static final int payment_resend_code;
    public static final int payment_restaurant_online_payment_not_allowed = 2131823179;
    public static final int payment_retry_in;
    public static final int payment_save_card = 2131823181;
    public static final int payment_saved;
    public static final int payment_select_bank;
    public static final int payment_select_bank_next_step = 2131823184;
    public static final int payment_select_card = 2131823185;
    public static final int payment_select_wallet = 2131823186;
    public static final int payment_set_as_default = 2131823187;
    public static final int payment_share_promo_code = 2131823188;
    public static final int payment_share_your_promo_code = 2131823189;
    public static final int payment_subtotal = 2131823190;
    public static final int payment_tap_to_complete_payment = 2131823191;
    public static final int payment_toast_copy_promocode = 2131823192;
    public static final int payment_today;
    public static final int payment_total = 2131823194;
    public static final int payment_transaction_cancelled;
    public static final int payment_unlink = 2131823196;
    public static final int payment_unlinked_wallets = 2131823197;
    public static final int payment_upi_app_not_available_message = 2131823198;
    public static final int payment_upi_complete_payment = 2131823199;
    public static final int payment_use_wallet = 2131823200;
    public static final int payment_use_zomato_credits = 2131823201;
    public static final int payment_valid_cards = 2131823202;
    public static final int payment_verification_code_wallet;
    public static final int payment_wallet = 2131823204;
    public static final int payment_wallet_continue = 2131823205;
    public static final int payment_wallet_email_hint;
    public static final int payment_wallet_mobile_number_hint = 2131823207;
    public static final int payment_wallet_otp = 2131823208;
    public static final int payment_wallet_payment;
    public static final int payment_wallet_recharge;
    public static final int payment_wallets = 2131823211;
    public static final int payment_want_more_credits;
    public static final int payment_we_accept_cards = 2131823213;
    public static final int payment_your_cards = 2131823214;
    public static final int payment_your_credit_balance = 2131823215;
    public static final int payment_zomato_credits = 2131823216;
    public static final int payment_zomato_credits_only;
    /**
     * payment_zwallet_default_balance at 2131823218 and payments at 2131823219 are consecutive,
     * but the next number given here, payments_add_a_card at 2131823228, is nine higher, so
     * counting lines across this point gives wrong values.
     */
    public static final int payment_zwallet_default_balance = 2131823218;
    public static final int payments = 2131823219;
    public static final int payments_account_header_title;
    public static final int payments_account_name;
    public static final int payments_account_number;
    public static final int payments_add_a_card = 2131823228;
    public static final int payments_add_bank;
    public static final int payments_add_bank_desc;
    public static final int payments_add_card = 2131823231;
    public static final int payments_add_card_security = 2131823232;
    public static final int payments_add_method = 2131823233;
    public static final int payments_bank_transfer_instruction;
    public static final int payments_card_name = 2131823239;
    public static final int payments_card_not_supported = 2131823240;
    public static final int payments_card_number = 2131823241;
    public static final int payments_choose_bank;
    public static final int payments_copied_account_number;
    public static final int payments_credit_balance;
    public static final int payments_cvv = 2131823250;
    public static final int payments_earn_credits_by_referring;
    public static final int payments_edit_card;
    /**
     * payments_expiry_date at 2131823259 is followed by payments_invalid_card_number at
     * 2131823286, a jump of 27, after which the three invalid_* fields run 2131823286 to
     * 2131823288.
     */
    public static final int payments_expiry_date = 2131823259;
    public static final int payments_invalid_card_number = 2131823286;
    public static final int payments_invalid_cvv = 2131823287;
    public static final int payments_invalid_expiry_date = 2131823288;
    public static final int payments_link_account_header_subtitle;
    public static final int payments_link_wallet_email_error;
    public static final int payments_link_wallet_header_subtitle;
    public static final int payments_name_on_card = 2131823293;
    /**
     * The payments_nickname_* fields hold 2131823294 to 2131823298 in alphabetical order of their
     * suffixes, so business, other and personal are not grouped together: for_card and hint_text
     * sit between business and other.
     */
    public static final int payments_nickname_business = 2131823294;
    public static final int payments_nickname_for_card = 2131823295;
    public static final int payments_nickname_hint_text = 2131823296;
    public static final int payments_nickname_other = 2131823297;
    public static final int payments_nickname_personal = 2131823298;
    /**
     * payments_payment_methods at 2131823304 and payments_save_card_details_securely at 2131823308
     * are not adjacent; the numbers in between are not assigned to any initialized field here.
     */
    public static final int payments_payment_methods = 2131823304;
    public static final int payments_save_card_details_securely = 2131823308;
    public static final int payments_saved_payment_methods;
    public static final int payments_transfer;
    public static final int payments_verification_prompt;
    public static final int payments_wallet_header_title;
    public static final int payments_zomato_credits_as_cash;

    /**
     * people_been_here at 2131823323 and people_liked at 2131823324 directly precede the
     * permission fields, which start at 2131823325.
     */
    public static final int people_been_here = 2131823323;
    public static final int people_liked = 2131823324;
    /**
     * The camera, contacts, location and microphone permission kinds each have message, rationale
     * and title on three consecutive numbers in that order, for example camera 2131823325 to
     * 2131823327, so message plus 2 gives the title of the same kind.
     */
    public static final int permission_camera_message = 2131823325;
    public static final int permission_camera_rationale = 2131823326;
    public static final int permission_camera_title = 2131823327;
    public static final int permission_contacts_message = 2131823328;
    public static final int permission_contacts_rationale = 2131823329;
    public static final int permission_contacts_title = 2131823330;
    /**
     * The permission_dialog_* fields sit at 2131823331 to 2131823334 between contacts and
     * location, so contacts_message at 2131823328 plus 3 is permission_dialog_gotosettings, not
     * location_message, which is at 2131823335.
     */
    public static final int permission_dialog_gotosettings = 2131823331;
    public static final int permission_dialog_negative = 2131823332;
    public static final int permission_dialog_neveragain_message = 2131823333;
    /**
     * permission_dialog_negative at 2131823332 and permission_dialog_positive at 2131823334 are
     * not adjacent; permission_dialog_neveragain_message lies between them, so the pair cannot be
     * reached as a base and base plus one.
     */
    public static final int permission_dialog_positive = 2131823334;
    public static final int permission_location_message = 2131823335;
    public static final int permission_location_rationale = 2131823336;
    public static final int permission_location_title = 2131823337;
    /**
     * The microphone fields at 2131823338 to 2131823340 hold the highest numbers in this class, so
     * any added field that takes the next number must be checked against ids assigned elsewhere
     * before reuse.
     */
    public static final int permission_microphone_message = 2131823338;
    public static final int permission_microphone_rationale = 2131823339;
    public static final int permission_microphone_title = 2131823340;
}

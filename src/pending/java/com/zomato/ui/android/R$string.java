/*
 * Gives named integer identifiers for string resources, so code can refer to a string by a
 * constant instead of by its text. The class is final and holds only public static final int
 * fields. Each field written with a constant initializer is a compile-time constant, so Java
 * copies its value into any class that reads it, and that class keeps the old number until it is
 * recompiled. The values shown all begin with 0x7f11 and rise as the names go in character-code
 * order, where the underscore sorts before lowercase letters. The sequence has gaps, so refer to
 * each identifier by its field name.
 */
package com.zomato.ui.android;

/**
 * Generated string resource identifiers.
 */
public final class R$string {
        /**
         * Lowest value in this listing, 0x7f110950. The next name, order_retry_with_card, gets
         * 0x7f110951, one higher, and this step of one holds until the skips further down.
         */
        public static final int order_retry_different_payment_method=0x7f110950;
        public static final int order_retry_with_card=0x7f110951;
        public static final int order_review_posted_success=0x7f110952;
        public static final int order_review_will_be_posted_on_the_restaurant_page=0x7f110953;
        /**
         * order_save comes before order_save_address and order_save_amount because a name that is
         * a prefix of another sorts first, giving 0x954, 0x955 and 0x956 in turn.
         */
        public static final int order_save=0x7f110954;
        public static final int order_save_address=0x7f110955;
        public static final int order_save_amount=0x7f110956;
        public static final int order_say_something_good_or_bad_optional=0x7f110957;
        /**
         * The underscore between order and sdk places this name among the order_ names at 0x958,
         * far from the ordersdk_ entries that start at 0x98f.
         */
        public static final int order_sdk_pay_via=0x7f110958;
        public static final int order_search_no_results_found=0x7f110959;
        public static final int order_select_cuisine=0x7f11095a;
        public static final int order_select_location_manually=0x7f11095b;
        public static final int order_select_tip_amount=0x7f11095c;
        public static final int order_set_location=0x7f11095d;
        public static final int order_settings=0x7f11095e;
        /**
         * This id, 0x7f11095f, is separate from payment_share_your_promo_code at 0x7f110a55 even
         * though the two names end alike, so swapping one constant for the other loads a different
         * resource.
         */
        public static final int order_share_your_promo_code_lower_case=0x7f11095f;
        public static final int order_showing_places=0x7f110960;
        public static final int order_singular_photo=0x7f110961;
        public static final int order_skip_for_now=0x7f110962;
        public static final int order_sponsored=0x7f110963;
        public static final int order_status_2=0x7f110964;
        public static final int order_subtext=0x7f110965;
        public static final int order_summary=0x7f110966;
        public static final int order_summary_title=0x7f110967;
        public static final int order_tap_to_copy=0x7f110968;
        /**
         * order_tax_and_charges (0x969) precedes order_taxes_and_charges (0x96a) because after
         * "order_tax" the underscore sorts before "e". They are two distinct entries, so pick the
         * one whose name matches the intended resource.
         */
        public static final int order_tax_and_charges=0x7f110969;
        public static final int order_taxes_and_charges=0x7f11096a;
        /**
         * The value jumps from 0x7f11096a on the line above to 0x7f11096d here, so 0x96b and 0x96c
         * belong to no field in this listing.
         */
        public static final int order_to_delivery=0x7f11096d;
        /**
         * Another skip, from 0x96d to 0x96f, so 0x7f11096e is not used by any field shown.
         */
        public static final int order_track_order=0x7f11096f;
        public static final int order_treats_renewal_payment_supported=0x7f110970;
        public static final int order_treats_renewal_payment_unsupported=0x7f110971;
        public static final int order_validity=0x7f110972;
        public static final int order_veg=0x7f110973;
        public static final int order_vendor_locality_error=0x7f110974;
        public static final int order_view_all_restaurants=0x7f110975;
        public static final int order_view_more_comments=0x7f110976;
        public static final int order_view_more_replies=0x7f110977;
        public static final int order_view_one_comment=0x7f110978;
        public static final int order_view_one_reply=0x7f110979;
        /**
         * order_view_order_summary (0x97b) and ordersdk_view_order_summary (0x9d3) are separate
         * entries with separate ids despite the shared ending.
         */
        public static final int order_view_order_history=0x7f11097a;
        public static final int order_view_order_summary=0x7f11097b;
        public static final int order_view_x_more=0x7f11097c;
        public static final int order_was_order_delivered_on_time=0x7f11097d;
        public static final int order_we_calling_res_manager=0x7f11097e;
        public static final int order_write_a_review_optional=0x7f11097f;
        /**
         * The constants for units of time run from 0x980 here to 0x987 for order_x_years. Name
         * order puts order_x_items_in_cart at 0x982, between hours and minutes, so the ids do not
         * grow with unit size and cannot be computed from a unit index.
         */
        public static final int order_x_days=0x7f110980;
        public static final int order_x_hours=0x7f110981;
        public static final int order_x_items_in_cart=0x7f110982;
        public static final int order_x_minutes=0x7f110983;
        public static final int order_x_months=0x7f110984;
        public static final int order_x_seconds=0x7f110985;
        public static final int order_x_weeks=0x7f110986;
        public static final int order_x_years=0x7f110987;
        public static final int order_your_delivery_today_was_powered=0x7f110988;
        public static final int order_your_order=0x7f110989;
        public static final int order_your_order_will_be_delievered_by=0x7f11098a;
        public static final int order_your_total_saving=0x7f11098b;
        public static final int order_zomato_credits=0x7f11098c;
        /**
         * ordered_on (0x98d) and ordering_for (0x98e) follow every order_ name because "_" sorts
         * before "e". The ordersdk_ names come next because "e" and "i" sort before "s".
         */
        public static final int ordered_on=0x7f11098d;
        public static final int ordering_for=0x7f11098e;
        public static final int ordersdk_add_other_items=0x7f11098f;
        public static final int ordersdk_added=0x7f110990;
        public static final int ordersdk_address_not_saved_subtitle=0x7f110991;
        public static final int ordersdk_address_not_saved_title=0x7f110992;
        public static final int ordersdk_and_rated=0x7f110993;
        public static final int ordersdk_call_the_restaurant=0x7f110994;
        public static final int ordersdk_cart_recommendation_title=0x7f110995;
        public static final int ordersdk_chat_with_us=0x7f110996;
        public static final int ordersdk_close=0x7f110997;
        public static final int ordersdk_confirm_location=0x7f110998;
        public static final int ordersdk_connecting_to=0x7f110999;
        public static final int ordersdk_connecting_to_payment_gateway=0x7f11099a;
        public static final int ordersdk_continue_to_place_order=0x7f11099b;
        public static final int ordersdk_credits_user_education=0x7f11099c;
        public static final int ordersdk_delivers_to_none_of_saved_addresses=0x7f11099d;
        public static final int ordersdk_do_it_later=0x7f11099e;
        public static final int ordersdk_doesnt_deliver_to=0x7f11099f;
        public static final int ordersdk_edit_location=0x7f1109a0;
        public static final int ordersdk_feedback_delivered_late=0x7f1109a1;
        public static final int ordersdk_feedback_food_not_delivered=0x7f1109a2;
        public static final int ordersdk_feedback_item_food_quality_not_good=0x7f1109a3;
        public static final int ordersdk_feedback_item_not_delivered=0x7f1109a4;
        public static final int ordersdk_feedback_other=0x7f1109a5;
        public static final int ordersdk_feedback_person_rude=0x7f1109a6;
        public static final int ordersdk_how_it_works_2=0x7f1109a7;
        public static final int ordersdk_how_order_works_message=0x7f1109a8;
        public static final int ordersdk_include_egg=0x7f1109a9;
        public static final int ordersdk_instant_transfer_to_zomato_credits=0x7f1109aa;
        public static final int ordersdk_item_added=0x7f1109ab;
        public static final int ordersdk_keep=0x7f1109ac;
        public static final int ordersdk_loading=0x7f1109ad;
        public static final int ordersdk_location_accuracy_settings_no_results_text=0x7f1109ae;
        public static final int ordersdk_location_accuracy_settings_text=0x7f1109af;
        public static final int ordersdk_location_not_found=0x7f1109b0;
        public static final int ordersdk_location_not_found_message=0x7f1109b1;
        public static final int ordersdk_location_save_text=0x7f1109b2;
        public static final int ordersdk_menu_out_of_stock=0x7f1109b3;
        public static final int ordersdk_no_address_added=0x7f1109b4;
        public static final int ordersdk_order_declined_by_restaurant=0x7f1109b5;
        public static final int ordersdk_order_from_another_place=0x7f1109b6;
        public static final int ordersdk_out_of_stock=0x7f1109b7;
        public static final int ordersdk_outlet_doesnt_deliver_to=0x7f1109b8;
        public static final int ordersdk_placing_your_order=0x7f1109b9;
        public static final int ordersdk_please_rate_overall_experience=0x7f1109ba;
        public static final int ordersdk_preorders_heading_in_caps=0x7f1109bb;
        public static final int ordersdk_pure_veg=0x7f1109bc;
        public static final int ordersdk_refund_status_label=0x7f1109bd;
        public static final int ordersdk_refund_status_label_normal=0x7f1109be;
        public static final int ordersdk_rejected_message_consolation=0x7f1109bf;
        public static final int ordersdk_remove=0x7f1109c0;
        public static final int ordersdk_save_as=0x7f1109c1;
        public static final int ordersdk_save_location=0x7f1109c2;
        /**
         * ordersdk_save_tag_for_later (0x9c3) and its _fixed variant (0x9c4) are separate entries.
         * The longer name sorts right after its prefix.
         */
        public static final int ordersdk_save_tag_for_later=0x7f1109c3;
        public static final int ordersdk_save_tag_for_later_fixed=0x7f1109c4;
        public static final int ordersdk_search_location=0x7f1109c5;
        public static final int ordersdk_select_a_city=0x7f1109c6;
        public static final int ordersdk_select_locality_sublocality=0x7f1109c7;
        public static final int ordersdk_select_location=0x7f1109c8;
        public static final int ordersdk_sending_order=0x7f1109c9;
        public static final int ordersdk_sending_order_to_restaurant=0x7f1109ca;
        public static final int ordersdk_start_inviting=0x7f1109cb;
        public static final int ordersdk_subtotal_must_be_greater_than=0x7f1109cc;
        public static final int ordersdk_the_restaurant=0x7f1109cd;
        public static final int ordersdk_treats_membership_requires_online_payment=0x7f1109ce;
        public static final int ordersdk_use_code=0x7f1109cf;
        public static final int ordersdk_veg_only=0x7f1109d0;
        /**
         * The singular and plural names hold 0x9d1 and 0x9d2. They are not interchangeable,
         * because each maps to its own resource.
         */
        public static final int ordersdk_vendor_can_use_promocode=0x7f1109d1;
        public static final int ordersdk_vendor_can_use_promocodes=0x7f1109d2;
        public static final int ordersdk_view_order_summary=0x7f1109d3;
        public static final int ordersdk_wait_for_response=0x7f1109d4;
        public static final int ordersdk_what_went_wrong=0x7f1109d5;
        public static final int ordersdk_will_help_other_foodies_message=0x7f1109d6;
        public static final int ordersdk_zicon_filter=0x7f1109d7;
        public static final int ordersdk_zicon_filter_applied=0x7f1109d8;
        public static final int ordersdk_zicon_veg_non_veg=0x7f1109d9;
        public static final int ordersdk_zomato=0x7f1109da;
        /**
         * other starts a new run at 0x9db right after ordersdk_zomato at 0x9da, because "ot" sorts
         * after "or".
         */
        public static final int other=0x7f1109db;
        public static final int other_en=0x7f1109dc;
        public static final int other_wallets=0x7f1109dd;
        public static final int otof_call_acceptance_button=0x7f1109de;
        public static final int otof_call_dialog_title=0x7f1109df;
        public static final int otof_no_network_dialog_title=0x7f1109e0;
        public static final int otof_tour_subtitle=0x7f1109e1;
        public static final int otof_tour_title=0x7f1109e2;
        /**
         * otp_sent_toast holds 0x9e5, three above otof_tour_title's 0x9e2, so 0x9e3 and 0x9e4 are
         * unused in this listing. outlet_closed at 0x9e7 and parking at 0x9e9 each skip one more
         * value.
         */
        public static final int otp_sent_toast=0x7f1109e5;
        public static final int outlet_closed=0x7f1109e7;
        public static final int parking=0x7f1109e9;
        public static final int password=0x7f1109ea;
        public static final int password_toggle_content_description=0x7f1109eb;
        public static final int passwords_dont_match=0x7f1109ec;
        public static final int paste=0x7f1109ed;
        /**
         * The value jumps from paste's 0x9ed to 0x9f0 here, a skip of two. The four path_password_
         * names then take 0x9f0 to 0x9f3 consecutively.
         */
        public static final int path_password_eye=0x7f1109f0;
        public static final int path_password_eye_mask_strike_through=0x7f1109f1;
        public static final int path_password_eye_mask_visible=0x7f1109f2;
        public static final int path_password_strike_through=0x7f1109f3;
        public static final int pay_later_header_text=0x7f1109f4;
        /**
         * pay_on_delivery (0x9f5), payment_cash_on_delivery (0xa0a) and payment_pay_on_delivery
         * (0xa39) are three separate ids, so replacing one with another changes which string is
         * loaded.
         */
        public static final int pay_on_delivery=0x7f1109f5;
        public static final int pay_online=0x7f1109f6;
        public static final int pay_using=0x7f1109f7;
        /**
         * The name is used exactly as spelled. Because "paye" sorts before "paym", it takes 0x9f8,
         * one below payment at 0x9f9.
         */
        public static final int payemnt_use_zomato_credits_amount=0x7f1109f8;
        /**
         * payment sits at 0x9f9, while payments comes at 0xa73 after every payment_ name, because
         * "_" sorts before "s".
         */
        public static final int payment=0x7f1109f9;
        /**
         * payment_add_card (0x9fa), payment_add_cards (0x9fc), payments_add_a_card (0xa7c) and
         * payments_add_card (0xa7f) are four distinct entries despite their similar names.
         */
        public static final int payment_add_card=0x7f1109fa;
        public static final int payment_add_card_warning=0x7f1109fb;
        public static final int payment_add_cards=0x7f1109fc;
        public static final int payment_add_money=0x7f1109fd;
        public static final int payment_add_money_next_step=0x7f1109fe;
        public static final int payment_add_payment=0x7f1109ff;
        /**
         * In hex, 0x7f1109ff plus one is 0x7f110a00, so the step from payment_add_payment to this
         * name is still one, even though the last three digits roll from 9ff to a00.
         */
        public static final int payment_add_promo=0x7f110a00;
        public static final int payment_all_banks=0x7f110a01;
        public static final int payment_apply_promo=0x7f110a02;
        public static final int payment_bank_not_active=0x7f110a03;
        public static final int payment_bill_summary=0x7f110a04;
        public static final int payment_bogo_your_total_savings=0x7f110a05;
        public static final int payment_cancel_transaction=0x7f110a06;
        public static final int payment_card=0x7f110a07;
        public static final int payment_card_name_error_msg=0x7f110a08;
        public static final int payment_card_verification=0x7f110a09;
        public static final int payment_cash_on_delivery=0x7f110a0a;
        public static final int payment_cashless_card_name_hint=0x7f110a0b;
        public static final int payment_cashless_card_phone_hint=0x7f110a0c;
        public static final int payment_change=0x7f110a0d;
        public static final int payment_coming_soon_camelcase=0x7f110a0e;
        public static final int payment_credits_applicable=0x7f110a0f;
        public static final int payment_credits_disabled=0x7f110a10;
        public static final int payment_credits_history=0x7f110a11;
        public static final int payment_credits_used=0x7f110a12;
        public static final int payment_current_balance=0x7f110a13;
        public static final int payment_delete_card=0x7f110a14;
        public static final int payment_delete_card_ask=0x7f110a15;
        public static final int payment_edit_card=0x7f110a16;
        public static final int payment_enter_cvv=0x7f110a17;
        public static final int payment_enter_cvv_next=0x7f110a18;
        public static final int payment_enter_cvv_of_card=0x7f110a19;
        public static final int payment_enter_cvv_to_proceed=0x7f110a1a;
        public static final int payment_enter_nb_details_next_step=0x7f110a1b;
        public static final int payment_enter_otp_to_proceed=0x7f110a1c;
        public static final int payment_enter_promo_code=0x7f110a1d;
        public static final int payment_enter_promo_text=0x7f110a1e;
        public static final int payment_error_invalid_card_no=0x7f110a1f;
        public static final int payment_error_unable_to_add_card=0x7f110a20;
        public static final int payment_first_name=0x7f110a21;
        public static final int payment_gateway_failure_hint=0x7f110a22;
        public static final int payment_gateway_failure_message=0x7f110a23;
        public static final int payment_gateway_failure_title=0x7f110a24;
        public static final int payment_get_free_meal=0x7f110a25;
        public static final int payment_hold_to_edit_card=0x7f110a26;
        public static final int payment_how_it_works=0x7f110a27;
        public static final int payment_incl_taxes=0x7f110a28;
        public static final int payment_insufficient_balance=0x7f110a29;
        public static final int payment_invalid_cards=0x7f110a2a;
        public static final int payment_last_name=0x7f110a2b;
        public static final int payment_link_wallet=0x7f110a2c;
        public static final int payment_link_wallet_next_step=0x7f110a2d;
        public static final int payment_linked_wallets=0x7f110a2e;
        public static final int payment_login_to_apply_promo_text=0x7f110a2f;
        public static final int payment_max_recharge_amount=0x7f110a30;
        public static final int payment_min_recharge_amount=0x7f110a31;
        public static final int payment_mode=0x7f110a32;
        public static final int payment_name_error_msg=0x7f110a33;
        public static final int payment_netbanking=0x7f110a34;
        public static final int payment_no_transaction_history=0x7f110a35;
        public static final int payment_not_available=0x7f110a36;
        public static final int payment_options=0x7f110a37;
        public static final int payment_options_in_caps=0x7f110a38;
        public static final int payment_pay_on_delivery=0x7f110a39;
        public static final int payment_plus_taxes=0x7f110a3a;
        public static final int payment_popular_banks=0x7f110a3b;
        public static final int payment_proceed=0x7f110a3c;
        public static final int payment_proceed_to_add_money=0x7f110a3d;
        /**
         * payment_proceed_to_pay (0xa3e) is a different entry from proceed_to_pay at 0xb45 near
         * the end of the listing. The payment_ prefix places them far apart.
         */
        public static final int payment_proceed_to_pay=0x7f110a3e;
        public static final int payment_proceed_to_pay_wallet=0x7f110a3f;
        public static final int payment_promo_code_not_enabled=0x7f110a40;
        /**
         * The four recharge names sort as text, not as numbers: 100 (0xa41), 1000 (0xa42), 2000
         * (0xa43), then 500 (0xa44). The numeral in a name therefore sets neither its position nor
         * its value.
         */
        public static final int payment_recharge_100=0x7f110a41;
        public static final int payment_recharge_1000=0x7f110a42;
        public static final int payment_recharge_2000=0x7f110a43;
        public static final int payment_recharge_500=0x7f110a44;
        public static final int payment_refer_friends_to_earn=0x7f110a45;
        public static final int payment_referral_custom_dialog_dismiss=0x7f110a46;
        public static final int payment_remove_promo_code=0x7f110a47;
        public static final int payment_remove_wallet_message=0x7f110a48;
        public static final int payment_rename_card=0x7f110a49;
        public static final int payment_resend_code=0x7f110a4a;
        public static final int payment_restaurant_online_payment_not_allowed=0x7f110a4b;
        public static final int payment_retry_in=0x7f110a4c;
        public static final int payment_save_card=0x7f110a4d;
        public static final int payment_saved=0x7f110a4e;
        public static final int payment_select_bank=0x7f110a4f;
        public static final int payment_select_bank_next_step=0x7f110a50;
        public static final int payment_select_card=0x7f110a51;
        public static final int payment_select_wallet=0x7f110a52;
        public static final int payment_set_as_default=0x7f110a53;
        public static final int payment_share_promo_code=0x7f110a54;
        public static final int payment_share_your_promo_code=0x7f110a55;
        public static final int payment_subtotal=0x7f110a56;
        public static final int payment_tap_to_complete_payment=0x7f110a57;
        public static final int payment_toast_copy_promocode=0x7f110a58;
        public static final int payment_today=0x7f110a59;
        public static final int payment_total=0x7f110a5a;
        public static final int payment_transaction_cancelled=0x7f110a5b;
        public static final int payment_unlink=0x7f110a5c;
        public static final int payment_unlinked_wallets=0x7f110a5d;
        public static final int payment_upi_app_not_available_message=0x7f110a5e;
        public static final int payment_upi_complete_payment=0x7f110a5f;
        public static final int payment_use_wallet=0x7f110a60;
        public static final int payment_use_zomato_credits=0x7f110a61;
        public static final int payment_valid_cards=0x7f110a62;
        public static final int payment_verification_code_wallet=0x7f110a63;
        public static final int payment_wallet=0x7f110a64;
        public static final int payment_wallet_continue=0x7f110a65;
        public static final int payment_wallet_email_hint=0x7f110a66;
        public static final int payment_wallet_mobile_number_hint=0x7f110a67;
        public static final int payment_wallet_otp=0x7f110a68;
        public static final int payment_wallet_payment=0x7f110a69;
        public static final int payment_wallet_recharge=0x7f110a6a;
        public static final int payment_wallets=0x7f110a6b;
        public static final int payment_want_more_credits=0x7f110a6c;
        public static final int payment_we_accept_cards=0x7f110a6d;
        public static final int payment_your_cards=0x7f110a6e;
        public static final int payment_your_credit_balance=0x7f110a6f;
        public static final int payment_zomato_credits=0x7f110a70;
        public static final int payment_zomato_credits_only=0x7f110a71;
        public static final int payment_zwallet_default_balance=0x7f110a72;
        public static final int payments=0x7f110a73;
        /**
         * The value jumps from payments at 0xa73 to 0xa79 here, leaving five values in between
         * unused by any field shown.
         */
        public static final int payments_account_header_title=0x7f110a79;
        public static final int payments_account_name=0x7f110a7a;
        public static final int payments_account_number=0x7f110a7b;
        public static final int payments_add_a_card=0x7f110a7c;
        public static final int payments_add_bank=0x7f110a7d;
        public static final int payments_add_bank_desc=0x7f110a7e;
        public static final int payments_add_card=0x7f110a7f;
        public static final int payments_add_card_security=0x7f110a80;
        public static final int payments_add_method=0x7f110a81;
        /**
         * The value skips from payments_add_method at 0xa81 to 0xa85, leaving three values unused.
         */
        public static final int payments_bank_transfer_instruction=0x7f110a85;
        public static final int payments_card_name=0x7f110a87;
        public static final int payments_card_not_supported=0x7f110a88;
        public static final int payments_card_number=0x7f110a89;
        public static final int payments_choose_bank=0x7f110a8c;
        public static final int payments_copied_account_number=0x7f110a8d;
        public static final int payments_credit_balance=0x7f110a8f;
        public static final int payments_cvv=0x7f110a92;
        public static final int payments_earn_credits_by_referring=0x7f110a95;
        public static final int payments_edit_card=0x7f110a96;
        public static final int payments_expiry_date=0x7f110a9b;
        /**
         * From payments_expiry_date at 0xa9b the value jumps to 0xab6, a difference of 27, so 26
         * ids in between belong to no field in this listing.
         */
        public static final int payments_invalid_card_number=0x7f110ab6;
        public static final int payments_invalid_cvv=0x7f110ab7;
        public static final int payments_invalid_expiry_date=0x7f110ab8;
        public static final int payments_link_account_header_subtitle=0x7f110ab9;
        public static final int payments_link_wallet_email_error=0x7f110aba;
        public static final int payments_link_wallet_header_subtitle=0x7f110abb;
        public static final int payments_name_on_card=0x7f110abd;
        public static final int payments_nickname_business=0x7f110abe;
        public static final int payments_nickname_for_card=0x7f110abf;
        public static final int payments_nickname_hint_text=0x7f110ac0;
        public static final int payments_nickname_other=0x7f110ac1;
        public static final int payments_nickname_personal=0x7f110ac2;
        /**
         * The value skips from 0xac2 to 0xac8, leaving five values unused.
         */
        public static final int payments_payment_methods=0x7f110ac8;
        public static final int payments_save_card_details_securely=0x7f110acc;
        public static final int payments_saved_payment_methods=0x7f110acd;
        public static final int payments_transfer=0x7f110ad2;
        public static final int payments_verification_prompt=0x7f110ad6;
        public static final int payments_wallet_header_title=0x7f110ad7;
        public static final int payments_zomato_credits_as_cash=0x7f110ad9;
        /**
         * people_been_here (0xadb) and person_been_here (0xafc) are distinct entries. The
         * permission_ names sort between them because "peo" comes before "per" and "perm" before
         * "pers".
         */
        public static final int people_been_here=0x7f110adb;
        public static final int people_liked=0x7f110adc;
        /**
         * Each permission group here, such as camera, has message, rationale and title entries
         * that take consecutive ids in that order: 0xadd, 0xade and 0xadf.
         */
        public static final int permission_camera_message=0x7f110add;
        public static final int permission_camera_rationale=0x7f110ade;
        public static final int permission_camera_title=0x7f110adf;
        public static final int permission_contacts_message=0x7f110ae0;
        public static final int permission_contacts_rationale=0x7f110ae1;
        public static final int permission_contacts_title=0x7f110ae2;
        public static final int permission_dialog_gotosettings;
        public static final int permission_dialog_negative;
        public static final int permission_dialog_neveragain_message;
        public static final int permission_dialog_positive;
        public static final int permission_location_message=0x7f110ae7;
        public static final int permission_location_rationale=0x7f110ae8;
        public static final int permission_location_title=0x7f110ae9;
        public static final int permission_microphone_message=0x7f110aea;
        public static final int permission_microphone_rationale=0x7f110aeb;
        public static final int permission_microphone_title=0x7f110aec;
        public static final int permission_page_location_message=0x7f110aed;
        public static final int permission_phone_message=0x7f110aee;
        public static final int permission_phone_rationale=0x7f110aef;
        public static final int permission_phone_title=0x7f110af0;
        public static final int permission_read_contacts_message=0x7f110af1;
        public static final int permission_read_contacts_rationale=0x7f110af2;
        public static final int permission_read_contacts_title=0x7f110af3;
        public static final int permission_sms_message=0x7f110af4;
        public static final int permission_sms_rationale=0x7f110af5;
        public static final int permission_sms_title=0x7f110af6;
        /**
         * The storage group adds two variants, making five ids in a row: message 0xaf7,
         * message_download 0xaf8, rationale 0xaf9, rationale_generic 0xafa and title 0xafb.
         */
        public static final int permission_storage_message=0x7f110af7;
        public static final int permission_storage_message_download=0x7f110af8;
        public static final int permission_storage_rationale=0x7f110af9;
        public static final int permission_storage_rationale_generic=0x7f110afa;
        public static final int permission_storage_title=0x7f110afb;
        public static final int person_been_here=0x7f110afc;
        public static final int personal_details=0x7f110afd;
        public static final int personal_details_secondary_title=0x7f110afe;
        public static final int personal_preferences=0x7f110aff;
        public static final int phone_number=0x7f110b00;
        /**
         * The value skips from phone_number at 0xb00 to 0xb03, leaving two values unused.
         */
        public static final int phone_verification_intro_msg_2=0x7f110b03;
        public static final int phone_verified=0x7f110b04;
        public static final int photo_albums_all_caps=0x7f110b05;
        public static final int photo_all_caps;
        public static final int photo_already_exists=0x7f110b07;
        public static final int photo_delete_ask=0x7f110b08;
        public static final int photo_upload_failed=0x7f110b09;
        public static final int photos=0x7f110b0a;
        public static final int photos_all_caps;
        public static final int photos_by_users=0x7f110b0c;
        public static final int photos_count=0x7f110b0d;
        public static final int photos_in_order=0x7f110b0e;
        public static final int pick_valid_contact=0x7f110b0f;
        public static final int pick_your_preference=0x7f110b10;
        /**
         * pickedup (0xb11) precedes pickup (0xb12) because "e" sorts before "u". The pick_ names
         * come earlier still because "_" sorts before "e".
         */
        public static final int pickedup=0x7f110b11;
        public static final int pickup=0x7f110b12;
        public static final int pickup_details=0x7f110b13;
        public static final int pickup_time_icon=0x7f110b14;
        public static final int place_order=0x7f110b15;
        public static final int please_add_instructions_first=0x7f110b16;
        public static final int please_add_your_delivery_address_to_proceed=0x7f110b17;
        public static final int please_change_your_delivery_address_to_proceed=0x7f110b18;
        public static final int please_enter_phone=0x7f110b19;
        public static final int please_login_to_continue=0x7f110b1c;
        public static final int please_place_it_accurately_on_the_map=0x7f110b1d;
        public static final int please_select=0x7f110b1e;
        public static final int please_tip=0x7f110b1f;
        public static final int please_verify_phone=0x7f110b20;
        public static final int please_wait_generic=0x7f110b21;
        public static final int plus_n_more_items=0x7f110b22;
        public static final int plus_tax=0x7f110b23;
        public static final int points_distribution_text=0x7f110b24;
        public static final int popular=0x7f110b25;
        public static final int popular_locations_header=0x7f110b26;
        public static final int popular_sub_zones_header=0x7f110b27;
        public static final int positive;
        public static final int positive_small=0x7f110b29;
        public static final int post=0x7f110b2a;
        public static final int post_activity=0x7f110b2b;
        public static final int post_activity_twitter=0x7f110b2c;
        /**
         * post_comment, post_comment_hint and post_comment_review take 0xb2d, 0xb2e and 0xb2f, the
         * shortest name first, because a prefix sorts before its extensions.
         */
        public static final int post_comment=0x7f110b2d;
        public static final int post_comment_hint=0x7f110b2e;
        public static final int post_comment_review=0x7f110b2f;
        public static final int post_the_progress=0x7f110b30;
        public static final int posting_text=0x7f110b31;
        public static final int posting_your_photo=0x7f110b32;
        public static final int posting_your_photos=0x7f110b33;
        public static final int posting_your_review=0x7f110b34;
        public static final int posts=0x7f110b35;
        public static final int posts_section_header=0x7f110b36;
        public static final int prepared=0x7f110b37;
        public static final int preview_review=0x7f110b38;
        public static final int preview_review_desc=0x7f110b39;
        public static final int preview_selected=0x7f110b3a;
        public static final int previous_booking_small=0x7f110b3b;
        public static final int priority_delivery_tour_subtitle=0x7f110b3c;
        public static final int priority_delivery_tour_title=0x7f110b3d;
        public static final int privacy_concern_email_subject=0x7f110b3e;
        public static final int privacy_concerns=0x7f110b3f;
        public static final int privacy_page_bottom_text=0x7f110b40;
        public static final int privacy_subtitle=0x7f110b41;
        public static final int privacy_title=0x7f110b42;
        /**
         * proceed (0xb43) comes first, then proceed_for_payment (0xb44), proceed_to_pay (0xb45)
         * and proceed_to_pay_with (0xb46), because a prefix sorts first and "f" sorts before "t".
         */
        public static final int proceed=0x7f110b43;
        public static final int proceed_for_payment=0x7f110b44;
        public static final int proceed_to_pay=0x7f110b45;
        /**
         * This is the highest value here, 0x7f110b46. The range from 0x7f110950 covers 503 ids,
         * more than the fields listed, because of the skips noted above.
         */
        public static final int proceed_to_pay_with=0x7f110b46;
}

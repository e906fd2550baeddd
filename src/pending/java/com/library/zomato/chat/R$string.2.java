/*
 * Holds int identifiers for string resources as public static final fields, for use as lookup keys
 * rather than as numbers to compute with. All fields except the first two are compile-time
 * constants. Their values rise in the order the fields are written, but they are not contiguous.
 * The two chatsdk fields are blank finals given values in the static initializer at the end. They
 * therefore become readable only once the class is initialized, and their values lie far below the
 * rest. There are no methods and no instance state, and every member is a read-only static int
 * that callers share.
 */
package com.library.zomato.chat;

/**
 * The class is final and holds only static fields, so there is nothing to construct or subclass.
 * Every caller reaches an ID through the class name. Because each field is final, no code can
 * rebind an ID at run time. Any change to a value here is a change to this file, not a runtime
 * assignment.
 */
public final class R$string {
    /**
     * This field has no initializer, so in Java it is not a constant variable. It cannot be used
     * as a case label in a switch, and other classes read it from this class at run time instead
     * of copying its value into their own compiled code. It is assigned in the static initializer
     * below. Java's class initialization rules make sure that any access from another class first
     * runs that block, so ordinary readers see the assigned value, not zero.
     */
    public static final int chatsdk_chat_support;
    /**
     * This is a separate entry from something_went_wrong_generic further down. Here it is
     * 0x7f1101e2 and there it is 0x7f110d13. Code that wants one of the two must name it exactly,
     * because the similar names do not share an ID.
     */
    public static final int chatsdk_something_went_wrong_generic;
    /**
     * This is the first field with an initializer, and it holds the lowest constant value,
     * 0x7f110cfc. Because it and the fields after it are compile-time constants, javac copies
     * their values into the classes that use them. If a value here changes, every class that reads
     * it must be recompiled, or it keeps the old number.
     */
    public static final int shortcut_label_share=0x7f110cfc;
    public static final int sign_in=0x7f110cfd;
    public static final int sign_in_zomato=0x7f110cfe;
    /**
     * The IDs are not contiguous. sign_in_zomato is 0x7f110cfe and signing_in is 0x7f110d00, so
     * 0x7f110cfe plus one gives 0x7f110cff, which belongs to no field in this class. Stepping from
     * one ID to the next by arithmetic can land on a value no name here holds.
     */
    public static final int signing_in=0x7f110d00;
    public static final int signup_terms=0x7f110d01;
    public static final int signup_terms_order=0x7f110d02;
    public static final int signup_using_email=0x7f110d03;
    public static final int single_album=0x7f110d04;
    public static final int single_mandatory_choice=0x7f110d05;
    public static final int single_photo_all_caps=0x7f110d06;
    public static final int skip=0x7f110d07;
    public static final int skip_login=0x7f110d08;
    public static final int slot_not_selected=0x7f110d09;
    public static final int small_delete=0x7f110d0a;
    public static final int small_ok=0x7f110d0b;
    public static final int small_read_more=0x7f110d0c;
    public static final int social_snippet_comment=0x7f110d0d;
    public static final int social_snippet_comments=0x7f110d0e;
    public static final int social_snippet_like=0x7f110d0f;
    public static final int social_snippet_liked=0x7f110d10;
    public static final int social_snippet_share=0x7f110d11;
    public static final int sold_out=0x7f110d12;
    /**
     * This value, 0x7f110d13, is a different ID from chatsdk_something_went_wrong_generic's
     * 0x7f1101e2. Swapping one name for the other changes which resource entry is looked up, even
     * though the names differ only by a prefix.
     */
    public static final int something_went_wrong_generic=0x7f110d13;
    public static final int sorry=0x7f110d14;
    public static final int sort_by_text=0x7f110d15;
    public static final int speaker=0x7f110d16;
    public static final int special_cooking_instructions=0x7f110d17;
    public static final int special_instructions_hint_text=0x7f110d18;
    public static final int special_instructions_message=0x7f110d19;
    /**
     * Another gap in the sequence: special_instructions_message is 0x7f110d19 and this field is
     * 0x7f110d1b. Any table built by assuming consecutive values from special_cooking_instructions
     * onward would be off by one from this point.
     */
    public static final int special_occasion_text=0x7f110d1b;
    public static final int spinbutton_description=0x7f110d1c;
    public static final int sponsored=0x7f110d1d;
    public static final int srp_daily_menu_label=0x7f110d1e;
    public static final int staging_server=0x7f110d20;
    public static final int startDate=0x7f110d21;
    public static final int start_date_to_end_date=0x7f110d22;
    public static final int start_following_friends=0x7f110d23;
    public static final int start_the_quick_tour=0x7f110d24;
    public static final int start_typing=0x7f110d25;
    public static final int start_typing_name=0x7f110d26;
    public static final int start_typing_your_feedback=0x7f110d27;
    public static final int start_writing=0x7f110d28;
    public static final int start_writing_your_review=0x7f110d29;
    public static final int state_busy_description=0x7f110d2a;
    public static final int state_collapsed_description=0x7f110d2b;
    public static final int state_expanded_description=0x7f110d2c;
    public static final int state_mixed_description=0x7f110d2d;
    public static final int state_off_description=0x7f110d2e;
    public static final int state_on_description=0x7f110d2f;
    public static final int statistics=0x7f110d30;
    public static final int status=0x7f110d31;
    public static final int status_bar_notification_info_overflow=0x7f110d32;
    public static final int stepper_add=0x7f110d33;
    public static final int stepper_add_sign=0x7f110d34;
    public static final int stepper_added=0x7f110d35;
    public static final int stepper_remove_sign=0x7f110d36;
    public static final int still_prefer_tap_to_call=0x7f110d37;
    public static final int story_no_data_available=0x7f110d38;
    public static final int string_view_restaurant=0x7f110d39;
    public static final int submit=0x7f110d3a;
    public static final int submit_feedback=0x7f110d3b;
    public static final int submit_review=0x7f110d3c;
    public static final int subscriptions=0x7f110d3d;
    public static final int subtitle=0x7f110d3e;
    public static final int subtotal=0x7f110d3f;
    public static final int suggested_foodies=0x7f110d40;
    public static final int suggested_foodies_to_follow_small=0x7f110d41;
    public static final int summary_description=0x7f110d42;
    public static final int sunday=0x7f110d43;
    public static final int sunday_brunch=0x7f110d44;
    public static final int super_you_are_saving=0x7f110d45;
    public static final int sushi=0x7f110d46;
    public static final int switch_order_subtitle=0x7f110d47;
    public static final int tabbed_order_search_hint=0x7f110d48;
    public static final int tabbed_restaurant_search_hint=0x7f110d49;
    public static final int table_booking_support=0x7f110d4a;
    public static final int table_bookings=0x7f110d4b;
    public static final int tablist_description=0x7f110d4c;
    public static final int tag_ad=0x7f110d4d;
    public static final int tag_and_caption=0x7f110d4e;
    public static final int tag_dish=0x7f110d4f;
    public static final int tag_restaurant=0x7f110d50;
    public static final int tag_users=0x7f110d51;
    public static final int tag_your_friends=0x7f110d52;
    public static final int tags=0x7f110d53;
    public static final int tags_hint=0x7f110d54;
    public static final int tap_and_hold_to_record=0x7f110d55;
    public static final int tap_the=0x7f110d56;
    public static final int tap_to_call=0x7f110d57;
    public static final int tap_to_complete_payment=0x7f110d58;
    public static final int tap_to_copy_code=0x7f110d5a;
    public static final int tap_to_make_payment=0x7f110d5b;
    public static final int tap_to_place_order=0x7f110d5c;
    /**
     * tap_to_place_order is 0x7f110d5c and this field is 0x7f110d5e, so 0x7f110d5d again matches
     * no field. The sorted order of values still holds across the gap.
     */
    public static final int terms_and_conditions=0x7f110d5e;
    public static final int test_build=0x7f110d5f;
    public static final int test_cuisine_string=0x7f110d60;
    public static final int text_menu=0x7f110d62;
    public static final int text_with_number=0x7f110d63;
    public static final int thank_you=0x7f110d65;
    public static final int thank_you_for_feedback=0x7f110d66;
    public static final int thank_you_request_noted_text=0x7f110d67;
    public static final int thanks_for_confirming=0x7f110d68;
    public static final int thanksfor_signing_up=0x7f110d69;
    public static final int the_app_is_not_working_properly=0x7f110d6a;
    /**
     * The plain and _en fields are two distinct adjacent IDs, 0x7f110d6a and 0x7f110d6b. Choosing
     * between them is up to the caller. Nothing in this class links the pair or falls back from
     * one to the other.
     */
    public static final int the_app_is_not_working_properly_en=0x7f110d6b;
    public static final int third_item_message=0x7f110d6c;
    public static final int this_restaurant_does_not_deliver_here=0x7f110d6d;
    public static final int thumb_up_empty=0x7f110d6e;
    public static final int thumb_up_filled=0x7f110d6f;
    public static final int thursday=0x7f110d70;
    public static final int time_0000=0x7f110d71;
    public static final int time_not_selected=0x7f110d72;
    public static final int timer_description=0x7f110d74;
    public static final int timings=0x7f110d75;
    public static final int timings_info=0x7f110d76;
    public static final int title=0x7f110d77;
    public static final int title_activity_booking_history=0x7f110d78;
    public static final int title_activity_booking_summary=0x7f110d79;
    public static final int title_activity_booking_verification_summary=0x7f110d7a;
    public static final int title_activity_make_booking=0x7f110d7b;
    public static final int title_activity_reviews=0x7f110d7c;
    public static final int title_activity_sample=0x7f110d7d;
    public static final int title_activity_show_foodies=0x7f110d7e;
    public static final int title_add_instructions=0x7f110d7f;
    /**
     * This is the widest gap among the nearby fields. title_add_instructions is 0x7f110d7f and
     * this field is 0x7f110d8a, a jump of 11. A range check such as "value between
     * title_activity_booking_history and to_change_email_get_in_touch_at" would also accept ten
     * values that no field here names.
     */
    public static final int to_change_email_get_in_touch_at=0x7f110d8a;
    public static final int to_see_more_results=0x7f110d8b;
    public static final int toast_copy_promocode=0x7f110d8c;
    public static final int toast_share_longpress=0x7f110d8d;
    public static final int todays_offer=0x7f110d8e;
    public static final int toggle_healhty=0x7f110d8f;
    public static final int toggle_text_follow_selected=0x7f110d90;
    public static final int toggle_text_follow_unselected=0x7f110d91;
    public static final int too_far_out_map_subtitle=0x7f110d93;
    public static final int too_far_out_map_title=0x7f110d94;
    public static final int too_many_communications_from_us=0x7f110d95;
    public static final int toolbar_description=0x7f110d96;
    public static final int top_dishes_people_order=0x7f110d97;
    public static final int total=0x7f110d98;
    public static final int total_label=0x7f110d99;
    public static final int total_price=0x7f110d9a;
    public static final int total_string=0x7f110d9b;
    public static final int tour_message_switch_order=0x7f110d9c;
    public static final int tour_never_badmeal_text=0x7f110d9d;
    public static final int tr_subtext=0x7f110d9e;
    public static final int track=0x7f110d9f;
    public static final int treats_complete_purchase=0x7f110da0;
    public static final int triple_dotted=0x7f110da1;
    public static final int truncated_text_tail_placeholder=0x7f110da2;
    public static final int trustworthy_reviews=0x7f110da3;
    public static final int try_again_text=0x7f110da4;
    public static final int try_again_with_few_filters=0x7f110da5;
    public static final int tuesday=0x7f110da6;
    public static final int twitter=0x7f110da7;
    public static final int type_delivery_area=0x7f110da8;
    public static final int typecuisine=0x7f110da9;
    public static final int typelocation=0x7f110daa;
    /**
     * This field, with a double underscore, and ui_kit_retry_in, with a single underscore, are
     * separate constants, 0x7f110dab and 0x7f110dc2. A reference must use the exact spelling. Java
     * resolves the name at compile time, so a misspelling fails the build instead of silently
     * picking the other one.
     */
    public static final int ui_kit__retry_in=0x7f110dab;
    public static final int ui_kit_ad_text=0x7f110dac;
    public static final int ui_kit_call_in=0x7f110dad;
    public static final int ui_kit_call_me=0x7f110dae;
    public static final int ui_kit_change=0x7f110daf;
    public static final int ui_kit_checkout=0x7f110db0;
    public static final int ui_kit_continue=0x7f110db1;
    public static final int ui_kit_edit_phone_number=0x7f110db2;
    public static final int ui_kit_feedback_email=0x7f110db3;
    public static final int ui_kit_feedback_header_title=0x7f110db4;
    public static final int ui_kit_gold=0x7f110db5;
    public static final int ui_kit_incorrect_verification_code=0x7f110db6;
    public static final int ui_kit_mobile_hint=0x7f110db7;
    public static final int ui_kit_name=0x7f110db8;
    public static final int ui_kit_no=0x7f110db9;
    public static final int ui_kit_no_email_clients=0x7f110dba;
    public static final int ui_kit_order_chat_support_title=0x7f110dbb;
    public static final int ui_kit_personal_details_name_error=0x7f110dbc;
    public static final int ui_kit_posting_rating=0x7f110dbd;
    public static final int ui_kit_pro=0x7f110dbe;
    public static final int ui_kit_rating_failure=0x7f110dbf;
    public static final int ui_kit_rating_success=0x7f110dc0;
    public static final int ui_kit_resend_code=0x7f110dc1;
    public static final int ui_kit_retry_in=0x7f110dc2;
    public static final int ui_kit_send_mail=0x7f110dc3;
    public static final int ui_kit_start_typing_your_feedback=0x7f110dc4;
    public static final int ui_kit_submit=0x7f110dc5;
    public static final int ui_kit_tr_chat_support=0x7f110dc6;
    public static final int ui_kit_verification_code_message=0x7f110dc7;
    public static final int ui_kit_verification_prompt=0x7f110dc8;
    public static final int ui_kit_write_review_optional=0x7f110dc9;
    /**
     * ui_kit_yes (0x7f110dca), yes (0x7f110e42) and yes_button_text (0x7f110e43) are three
     * independent IDs. Code that compares a stored ID against one of them will not match the
     * others.
     */
    public static final int ui_kit_yes=0x7f110dca;
    public static final int ui_select_city_hint=0x7f110dcb;
    public static final int uikit_apply=0x7f110dcc;
    public static final int uikit_location_primary_search_subtext=0x7f110dcd;
    public static final int uikit_remove=0x7f110dce;
    public static final int uikit_use_current_location=0x7f110dcf;
    public static final int unable_to_cancel_order=0x7f110dd0;
    public static final int unable_to_open=0x7f110dd1;
    public static final int unfollow=0x7f110dd2;
    public static final int unfollow_caps=0x7f110dd3;
    public static final int unlock_dineline=0x7f110dd4;
    public static final int unlock_now_to_start_sharing=0x7f110dd5;
    public static final int unsaved_changes_message=0x7f110dd6;
    public static final int unsaved_changes_title=0x7f110dd7;
    public static final int unsaved_photo_message=0x7f110dd8;
    public static final int unsaved_photo_title=0x7f110dd9;
    public static final int unsaved_photos_message=0x7f110dda;
    public static final int unsaved_photos_title=0x7f110ddb;
    public static final int upcoming_booking_small=0x7f110ddc;
    public static final int upcoming_experiences=0x7f110ddd;
    public static final int update=0x7f110dde;
    public static final int update_google_play_services=0x7f110ddf;
    public static final int upload=0x7f110de0;
    public static final int upload_photo=0x7f110de1;
    public static final int upload_photos=0x7f110de2;
    public static final int uploaded_successfully=0x7f110de3;
    public static final int uploading=0x7f110de4;
    public static final int uploading_multiple_photos=0x7f110de5;
    public static final int uploading_photo=0x7f110de6;
    public static final int uploading_photo_for=0x7f110de7;
    public static final int uploading_photos_for=0x7f110de8;
    public static final int uploading_review=0x7f110de9;
    public static final int uploading_review_for=0x7f110dea;
    public static final int uppercase_top_reviewers=0x7f110deb;
    public static final int use_camera=0x7f110dec;
    public static final int use_code_tasty=0x7f110ded;
    public static final int user_comment_header_text=0x7f110def;
    public static final int user_comment_header_text_single=0x7f110df0;
    public static final int user_follow=0x7f110df1;
    public static final int user_id=0x7f110df2;
    public static final int user_info=0x7f110df3;
    public static final int user_self_been_none=0x7f110df4;
    public static final int user_snippet_follow=0x7f110df5;
    public static final int user_stats_points_to_level_up_xml=0x7f110df6;
    public static final int user_stats_total_points_title_xml=0x7f110df7;
    public static final int valet_is_busy=0x7f110df8;
    public static final int valid_email=0x7f110df9;
    public static final int veg=0x7f110dfa;
    public static final int veg_only=0x7f110dfb;
    public static final int verfication=0x7f110dfc;
    public static final int verification_code_message=0x7f110dfd;
    public static final int verification_failed=0x7f110dfe;
    public static final int verify=0x7f110dff;
    public static final int verify_email=0x7f110e00;
    public static final int verify_phone_number_string=0x7f110e02;
    public static final int verify_phone_sms=0x7f110e03;
    public static final int verify_your_email=0x7f110e04;
    public static final int verify_your_email_caps=0x7f110e05;
    public static final int verifying_code=0x7f110e06;
    public static final int verifying_creds=0x7f110e07;
    public static final int verifying_otp=0x7f110e08;
    public static final int verifying_your_identity=0x7f110e09;
    public static final int verifying_your_photo=0x7f110e0a;
    public static final int version_name=0x7f110e0b;
    public static final int very_good=0x7f110e0c;
    public static final int view_all_outlets=0x7f110e0d;
    public static final int view_cart=0x7f110e0e;
    public static final int view_cart_on_next_step=0x7f110e0f;
    public static final int view_details=0x7f110e10;
    public static final int view_details_promo=0x7f110e11;
    public static final int view_gallery=0x7f110e12;
    public static final int view_more_comments=0x7f110e13;
    public static final int view_order_details=0x7f110e14;
    public static final int view_page_on_zomato=0x7f110e15;
    public static final int view_restaurants_delivering=0x7f110e16;
    public static final int view_website=0x7f110e17;
    public static final int view_your_fav_orders=0x7f110e18;
    public static final int visit_our_sponsors=0x7f110e19;
    public static final int visit_the_restaurant=0x7f110e1a;
    public static final int voice_call=0x7f110e1b;
    public static final int vpa_footer_message=0x7f110e1c;
    public static final int vpa_link_message=0x7f110e1d;
    public static final int vpa_text_field_hint=0x7f110e1e;
    public static final int vpa_verification_footer_message=0x7f110e1f;
    public static final int vpa_verification_message=0x7f110e20;
    public static final int vpa_verification_timer_message=0x7f110e21;
    public static final int waiting_for_rest_to_accept_order=0x7f110e22;
    public static final int we_would_love_to_hear_more=0x7f110e23;
    public static final int website_text=0x7f110e24;
    public static final int wednesday=0x7f110e25;
    public static final int welcome_to_zomato=0x7f110e27;
    public static final int why_would_you_like_to_delete_your_account=0x7f110e29;
    /**
     * The with_user group runs 1, 2, 3 and then n, with values 0x7f110e2d to 0x7f110e30. Here the
     * numeric suffixes happen to follow the value order, unlike the loyalty icons further down.
     * Code should still name each field and not add an offset to with_user_1.
     */
    public static final int with_user_1=0x7f110e2d;
    public static final int with_user_2=0x7f110e2e;
    public static final int with_user_3=0x7f110e2f;
    public static final int with_user_n=0x7f110e30;
    public static final int with_user_tag_edit_text_string_1=0x7f110e31;
    public static final int with_user_tag_edit_text_string_2=0x7f110e32;
    public static final int with_user_tag_edit_text_string_3=0x7f110e33;
    public static final int with_user_tag_edit_text_string_n=0x7f110e34;
    public static final int woot_woot=0x7f110e35;
    public static final int would_you_rather_delete_your_account=0x7f110e36;
    public static final int write_a_caption_all_small=0x7f110e37;
    public static final int write_detailed_review_here=0x7f110e38;
    public static final int write_review=0x7f110e39;
    /**
     * The x_ unit fields run from days to years at 0x7f110e3a to 0x7f110e41, with x_items_selected
     * between hours and minutes. The value order therefore follows the names as text, not the size
     * of the unit. Picking a unit by index from x_days would give x_items_selected for an index of
     * 2.
     */
    public static final int x_days=0x7f110e3a;
    public static final int x_hours=0x7f110e3b;
    public static final int x_items_selected=0x7f110e3c;
    public static final int x_minutes=0x7f110e3d;
    public static final int x_months=0x7f110e3e;
    public static final int x_seconds=0x7f110e3f;
    public static final int x_weeks=0x7f110e40;
    public static final int x_years=0x7f110e41;
    public static final int yes=0x7f110e42;
    public static final int yes_button_text=0x7f110e43;
    public static final int yes_continue=0x7f110e44;
    public static final int yes_manager_text=0x7f110e45;
    public static final int you_are_about_to_delete_your_account=0x7f110e46;
    public static final int you_are_saving_add_more=0x7f110e47;
    public static final int you_are_sending_me_too_many_email_notifications=0x7f110e48;
    public static final int you_are_sending_me_too_many_email_notifications_en=0x7f110e49;
    public static final int you_have_been_here=0x7f110e4a;
    public static final int you_haven_t_bookmarked_any_restaurants_at_this_location=0x7f110e4b;
    public static final int you_need_to_self_pickup_from=0x7f110e4c;
    public static final int you_rated=0x7f110e4d;
    public static final int your_cart=0x7f110e4e;
    public static final int your_delivery_location=0x7f110e4f;
    public static final int your_details=0x7f110e50;
    public static final int your_feedback_matters=0x7f110e52;
    public static final int your_food_will_be_delivered_here=0x7f110e53;
    public static final int your_location=0x7f110e54;
    public static final int your_order_will_be_cancelled=0x7f110e55;
    public static final int your_orders=0x7f110e56;
    public static final int your_payment_is_successful=0x7f110e57;
    public static final int your_photo_has_been_posted=0x7f110e58;
    public static final int your_photos_have_been_posted=0x7f110e59;
    public static final int your_rating=0x7f110e5a;
    public static final int your_review_has_been_posted=0x7f110e5b;
    public static final int your_total_is=0x7f110e5d;
    public static final int zbutton_order_online=0x7f110e5f;
    public static final int zbutton_submit=0x7f110e60;
    public static final int zevent_title=0x7f110e61;
    public static final int zicon_address_location=0x7f110e62;
    public static final int zicon_android_back_icon=0x7f110e63;
    public static final int zicon_bio=0x7f110e64;
    public static final int zicon_booking=0x7f110e65;
    public static final int zicon_call=0x7f110e66;
    public static final int zicon_cart=0x7f110e67;
    public static final int zicon_chat=0x7f110e68;
    public static final int zicon_chat_line_icon=0x7f110e69;
    public static final int zicon_coin_stack=0x7f110e6a;
    public static final int zicon_connected=0x7f110e6b;
    public static final int zicon_cross_fill=0x7f110e6c;
    public static final int zicon_delivery=0x7f110e6d;
    public static final int zicon_down_arrow=0x7f110e6e;
    public static final int zicon_draw_circle=0x7f110e6f;
    public static final int zicon_earth=0x7f110e70;
    public static final int zicon_empty_blocker=0x7f110e71;
    public static final int zicon_enjoy_your_meal=0x7f110e72;
    public static final int zicon_expertise=0x7f110e73;
    public static final int zicon_facebook=0x7f110e74;
    public static final int zicon_filter=0x7f110e75;
    public static final int zicon_filter_applied=0x7f110e76;
    public static final int zicon_find_friends=0x7f110e77;
    public static final int zicon_find_friends_line_icon=0x7f110e78;
    public static final int zicon_finger_draw=0x7f110e79;
    public static final int zicon_link=0x7f110e7a;
    public static final int zicon_list=0x7f110e7b;
    public static final int zicon_location_arrow=0x7f110e7c;
    /**
     * The numeric suffix does not match the position. zicon_loyalty_0 is 0x7f110e7d, 1 is
     * 0x7f110e7e, and 10 comes next at 0x7f110e7f, before 2 at 0x7f110e80. So zicon_loyalty_0 + 2
     * yields zicon_loyalty_10, not zicon_loyalty_2. A level-to-ID mapping must list the fields by
     * name.
     */
    public static final int zicon_loyalty_0=0x7f110e7d;
    public static final int zicon_loyalty_1=0x7f110e7e;
    /**
     * This field sits between zicon_loyalty_1 and zicon_loyalty_2 in both file position and value.
     * That matches text ordering, where "10" sorts before "2", so counting through this block
     * treats it as the third entry.
     */
    public static final int zicon_loyalty_10=0x7f110e7f;
    public static final int zicon_loyalty_2=0x7f110e80;
    public static final int zicon_loyalty_3=0x7f110e81;
    public static final int zicon_loyalty_4=0x7f110e82;
    public static final int zicon_loyalty_5=0x7f110e83;
    public static final int zicon_loyalty_6=0x7f110e84;
    public static final int zicon_loyalty_7=0x7f110e85;
    public static final int zicon_loyalty_8=0x7f110e86;
    public static final int zicon_loyalty_9=0x7f110e87;
    /**
     * The empty and filled entries follow zicon_loyalty_9 at 0x7f110e88 and 0x7f110e89. A loop
     * from zicon_loyalty_0 over eleven consecutive values ends at zicon_loyalty_9 and does not
     * reach these two.
     */
    public static final int zicon_loyalty_empty=0x7f110e88;
    public static final int zicon_loyalty_filled=0x7f110e89;
    public static final int zicon_map_view=0x7f110e8a;
    public static final int zicon_min_order=0x7f110e8b;
    public static final int zicon_new_cart=0x7f110e8c;
    public static final int zicon_no_order=0x7f110e8d;
    public static final int zicon_no_results=0x7f110e8e;
    public static final int zicon_open_now=0x7f110e8f;
    public static final int zicon_open_orders=0x7f110e90;
    public static final int zicon_paperplane=0x7f110e91;
    public static final int zicon_pickup=0x7f110e92;
    public static final int zicon_rating_primary=0x7f110e93;
    public static final int zicon_rating_secondary=0x7f110e94;
    public static final int zicon_recently_viewed_line=0x7f110e95;
    public static final int zicon_referral_icon=0x7f110e96;
    public static final int zicon_rotate=0x7f110e97;
    public static final int zicon_save_offers=0x7f110e98;
    public static final int zicon_selected_radio_button=0x7f110e99;
    public static final int zicon_settings=0x7f110e9a;
    public static final int zicon_suggest_restaurant=0x7f110e9b;
    public static final int zicon_thin_location_line=0x7f110e9c;
    public static final int zicon_top_bloggers=0x7f110e9d;
    public static final int zicon_top_foodies=0x7f110e9e;
    public static final int zicon_tr_support=0x7f110e9f;
    public static final int zicon_unselected_radio_button=0x7f110ea0;
    public static final int zicon_verified_fill=0x7f110ea1;
    public static final int zicon_waiter=0x7f110ea2;
    public static final int zicon_wallet=0x7f110ea3;
    public static final int zicon_zomato_credits_new=0x7f110ea4;
    /**
     * The galvotro block comes after the zicon entries, not where its name would fall
     * alphabetically. Its values still continue the run directly: zicon_zomato_credits_new is
     * 0x7f110ea4 and this field is 0x7f110ea5. The ascending order of values follows the order of
     * the fields in this file.
     */
    public static final int galvotro=0x7f110ea5;
    public static final int galvotro_cart_heading=0x7f110ea6;
    public static final int galvotro_choose_payment_method=0x7f110ea7;
    public static final int galvotro_dont_miss_out=0x7f110ea8;
    public static final int galvotro_download=0x7f110ea9;
    public static final int galvotro_explore=0x7f110eaa;
    public static final int galvotro_fetching_data=0x7f110eab;
    public static final int galvotro_get_directions=0x7f110eac;
    public static final int galvotro_home_page_title=0x7f110ead;
    public static final int galvotro_purchase_details=0x7f110eae;
    public static final int galvotro_select_tickets=0x7f110eaf;
    public static final int galvotro_signup_subheading=0x7f110eb0;
    public static final int galvotro_support=0x7f110eb1;
    public static final int galvotro_tap_to_see_qr_code=0x7f110eb2;
    public static final int galvotro_thank_you=0x7f110eb3;
    public static final int galvotro_ticket_desc=0x7f110eb4;
    public static final int galvotro_ticket_number=0x7f110eb5;
    public static final int galvotro_total_cost=0x7f110eb6;
    public static final int galvotro_view_tickets=0x7f110eb7;
    public static final int galvotro_x_person=0x7f110eb8;
    public static final int galvotro_your_tickets=0x7f110eb9;
    /**
     * zomato comes right after galvotro_your_tickets, moving from 0x7f110eb9 to 0x7f110eba. The
     * next field, zomato_live_support, is 0x7f110ebc, so one more gap falls at 0x7f110ebb.
     */
    public static final int zomato=0x7f110eba;
    public static final int zomato_live_support=0x7f110ebc;
    public static final int zomato_pay_cant_use_dialog_message=0x7f110ebd;
    public static final int zomato_pay_make_order_cancel_dialog_text=0x7f110ebe;
    public static final int zomato_pay_payment_failure=0x7f110ebf;
    public static final int zomato_pay_price_footer=0x7f110ec0;
    public static final int zomato_pay_purchase_text=0x7f110ec1;
    public static final int zomato_pay_success_page_title=0x7f110ec2;
    public static final int zomato_specials=0x7f110ec3;
    public static final int zomato_treats=0x7f110ec4;
    public static final int zpayments_close=0x7f110ec5;
    public static final int zpayments_more_than_three_payment_wallets=0x7f110ec6;
    public static final int zpayments_three_payment_wallets=0x7f110ec7;
    /**
     * This is the last and highest constant, 0x7f110ec8. All constant-initialized fields therefore
     * fall between 0x7f110cfc and 0x7f110ec8. The two chatsdk fields are the only ones outside
     * that range.
     */
    public static final int zpayments_two_payment_wallets=0x7f110ec8;

    static {
        // The JVM runs this block once, when the class is initialized. It is the only place the
        // two blank finals get values, and each must be assigned exactly once here, or the class
        // does not compile. Code running during initialization that reads these fields before this
        // block would see zero.
        chatsdk_chat_support=0x7f1101e1;
        // The assignments run in the order written, so chatsdk_chat_support is set first. These
        // two values, 0x7f1101e1 and 0x7f1101e2, are adjacent to each other but far below every
        // constant declared above.
        chatsdk_something_went_wrong_generic=0x7f1101e2;
    }
}

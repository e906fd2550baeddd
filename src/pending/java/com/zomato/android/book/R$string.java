/*
 * Holds named integer constants, one per string resource, in a final class that has no methods, no
 * mutable state and no required call order. Each field is a public static final int, so code
 * elsewhere reads it directly as a class constant without making an instance. The hexadecimal
 * values rise steadily down the listing, with some numbers in the sequence left out between
 * neighbouring entries. Most fields also carry a doc comment that repeats the field's own name.
 */
package com.zomato.android.book;

/**
 * This file is an excerpt of a larger generated resource class. It holds a run of
 * string resource identifiers, from the iconfont entries through the order entries.
 */
public final class R$string {
    /**
     * Each field below is a public static final int. Where it is set by a constant initializer, it
     * is a compile-time constant, so the Java compiler copies its value into any class that reads
     * it. Because of that, changing a value here without also recompiling those classes leaves
     * them holding the old number.
     */
    public static final int iconfont_trending_search=0x7f110719;

    /**
     * iconfont_two_filled_in_circle
     */
    public static final int iconfont_two_filled_in_circle=0x7f11071a;

    /**
     * iconfont_unselected_checkbox
     */
    public static final int iconfont_unselected_checkbox=0x7f11071b;

    /**
     * iconfont_up_arrow
     */
    public static final int iconfont_up_arrow=0x7f11071c;

    /**
     * iconfont_up_arrow_bg
     */
    public static final int iconfont_up_arrow_bg=0x7f11071d;

    /**
     * iconfont_vegan_icon
     */
    public static final int iconfont_vegan_icon=0x7f11071e;

    /**
     * iconfont_verified_star
     */
    public static final int iconfont_verified_star=0x7f11071f;

    /**
     * iconfont_verified_star_circle
     */
    public static final int iconfont_verified_star_circle=0x7f110720;

    /**
     * iconfont_video_maximize
     */
    public static final int iconfont_video_maximize=0x7f110721;

    /**
     * iconfont_video_minimize
     */
    public static final int iconfont_video_minimize=0x7f110722;

    /**
     * iconfont_video_sound_mute
     */
    public static final int iconfont_video_sound_mute=0x7f110723;

    /**
     * iconfont_video_sound_on
     */
    public static final int iconfont_video_sound_on=0x7f110724;

    /**
     * iconfont_visit_history
     */
    public static final int iconfont_visit_history=0x7f110725;

    /**
     * iconfont_wishlist
     */
    public static final int iconfont_wishlist=0x7f110726;

    /**
     * iconfont_wishlist_fill
     */
    public static final int iconfont_wishlist_fill=0x7f110727;

    /**
     * iconfont_wishlist_thin
     */
    public static final int iconfont_wishlist_thin=0x7f110728;

    /**
     * iconfont_write_review
     */
    public static final int iconfont_write_review=0x7f110729;

    /**
     * iconfont_your_membership
     */
    public static final int iconfont_your_membership=0x7f11072a;

    /**
     * iconfont_zcredits_filled
     */
    public static final int iconfont_zcredits_filled=0x7f11072b;

    /**
     * iconfont_galvotro_ticket
     */
    public static final int iconfont_galvotro_ticket=0x7f11072c;

    /**
     * iconfont_galvotro_v2
     */
    public static final int iconfont_galvotro_v2=0x7f11072d;

    /**
     * iconfont_zomatologo
     */
    public static final int iconfont_zomatologo=0x7f11072e;

    /**
     * id_proof
     */
    public static final int id_proof=0x7f11072f;

    /**
     * in_the_cart
     */
    public static final int in_the_cart=0x7f110732;

    /**
     * incoming_call
     */
    public static final int incoming_call=0x7f110733;

    /**
     * incorrect_verification_code
     */
    public static final int incorrect_verification_code=0x7f110734;

    /**
     * infinity_bookings
     */
    public static final int infinity_bookings=0x7f110735;

    /**
     * infinity_dinings
     */
    public static final int infinity_dinings=0x7f110736;

    /**
     * infinity_error_max_limit
     */
    public static final int infinity_error_max_limit=0x7f110737;

    /**
     * infinity_error_min_limit
     */
    public static final int infinity_error_min_limit=0x7f110738;

    /**
     * infinity_error_no_items
     */
    public static final int infinity_error_no_items=0x7f110739;

    /**
     * infinity_error_single_select
     */
    public static final int infinity_error_single_select=0x7f11073a;

    /**
     * infinity_error_sold_out
     */
    public static final int infinity_error_sold_out=0x7f11073b;

    /**
     * infinity_help
     */
    public static final int infinity_help=0x7f11073c;

    /**
     * infinity_history
     */
    public static final int infinity_history=0x7f11073d;

    /**
     * infinity_how
     */
    public static final int infinity_how=0x7f11073e;

    /**
     * infinity_rating
     */
    public static final int infinity_rating=0x7f11073f;

    /**
     * info_title_opening_hours
     */
    public static final int info_title_opening_hours=0x7f110740;

    /**
     * instagram
     */
    public static final int instagram=0x7f110742;

    /**
     * instagram_add_hashtag
     */
    public static final int instagram_add_hashtag=0x7f110743;

    /**
     * instagram_attach_to_reviews
     */
    public static final int instagram_attach_to_reviews=0x7f110744;

    /**
     * intent_chooser_heading
     */
    public static final int intent_chooser_heading=0x7f110745;

    /**
     * internal_code
     */
    public static final int internal_code=0x7f110746;

    /**
     * introducing
     */
    public static final int introducing=0x7f110747;

    /**
     * invalid_email
     */
    public static final int invalid_email;

    /**
     * invalid_link_clicked
     */
    public static final int invalid_link_clicked=0x7f110749;

    /**
     * invalid_number
     */
    public static final int invalid_number=0x7f11074a;

    /**
     * invalid_phone_number
     */
    public static final int invalid_phone_number=0x7f11074b;

    /**
     * invalid_selection_please_select_again
     */
    public static final int invalid_selection_please_select_again=0x7f11074c;

    /**
     * inviteAndEarn
     */
    public static final int inviteAndEarn=0x7f11074d;

    /**
     * invite_message
     */
    public static final int invite_message=0x7f11074e;

    /**
     * item
     */
    public static final int item=0x7f11074f;

    /**
     * item_free_in_cart_plural
     */
    public static final int item_free_in_cart_plural=0x7f110750;

    /**
     * item_free_in_cart_singular
     */
    public static final int item_free_in_cart_singular=0x7f110751;

    /**
     * item_free_now_plural
     */
    public static final int item_free_now_plural=0x7f110752;

    /**
     * item_free_now_singular
     */
    public static final int item_free_now_singular=0x7f110753;

    /**
     * item_in_cart
     */
    public static final int item_in_cart=0x7f110754;

    /**
     * item_in_cart_long
     */
    public static final int item_in_cart_long=0x7f110755;

    /**
     * item_total
     */
    public static final int item_total=0x7f110756;

    /**
     * items
     */
    public static final int items=0x7f110758;

    /**
     * items_in_cart
     */
    public static final int items_in_cart=0x7f110759;

    /**
     * items_in_cart_long
     */
    public static final int items_in_cart_long=0x7f11075a;

    /**
     * items_label
     */
    public static final int items_label=0x7f11075b;

    /**
     * items_unavailable_for_delivery
     */
    public static final int items_unavailable_for_delivery=0x7f11075c;

    /**
     * items_unavailable_for_takeaway
     */
    public static final int items_unavailable_for_takeaway=0x7f11075d;

    /**
     * joker_menu
     */
    public static final int joker_menu=0x7f11075e;

    /**
     * just_now_text
     */
    public static final int just_now_text=0x7f11075f;

    /**
     * km_away
     */
    public static final int km_away=0x7f110760;

    /**
     * kms_away
     */
    public static final int kms_away=0x7f110761;

    /**
     * know_more
     */
    public static final int know_more=0x7f110762;

    /**
     * known_for
     */
    public static final int known_for=0x7f110763;

    /**
     * label_for_you
     */
    public static final int label_for_you=0x7f110764;

    /**
     * label_hygiene_rating
     */
    public static final int label_hygiene_rating=0x7f110765;

    /**
     * label_hyperpure
     */
    public static final int label_hyperpure=0x7f110766;

    /**
     * label_ingredient_quality
     */
    public static final int label_ingredient_quality=0x7f110767;

    /**
     * label_location_small_case
     */
    public static final int label_location_small_case=0x7f110768;

    /**
     * label_more_info
     */
    public static final int label_more_info=0x7f110769;

    /**
     * label_packaging_quality
     */
    public static final int label_packaging_quality=0x7f11076a;

    /**
     * label_recommended_by
     */
    public static final int label_recommended_by=0x7f11076b;

    /**
     * label_see_more_outlet
     */
    public static final int label_see_more_outlet=0x7f11076c;

    /**
     * label_selected
     */
    public static final int label_selected=0x7f11076d;

    /**
     * label_transparency
     */
    public static final int label_transparency=0x7f11076e;

    /**
     * label_view_all
     */
    public static final int label_view_all=0x7f11076f;

    /**
     * label_view_menu
     */
    public static final int label_view_menu=0x7f110770;

    /**
     * last_name
     */
    public static final int last_name=0x7f110771;

    /**
     * last_six_months
     */
    public static final int last_six_months=0x7f110772;

    /**
     * latest_app_downloaded
     */
    public static final int latest_app_downloaded=0x7f110773;

    /**
     * leader_not_available
     */
    public static final int leader_not_available=0x7f110774;

    /**
     * leaderboard
     */
    public static final int leaderboard=0x7f110775;

    /**
     * leaderboard_blog_points
     */
    public static final int leaderboard_blog_points=0x7f110776;

    /**
     * leaderboard_photo_points
     */
    public static final int leaderboard_photo_points=0x7f110777;

    /**
     * leaderboard_review_points
     */
    public static final int leaderboard_review_points=0x7f110778;

    /**
     * learn_more
     */
    public static final int learn_more=0x7f110779;

    /**
     * let_us_know_your_experience
     */
    public static final int let_us_know_your_experience=0x7f11077b;

    /**
     * level_up_stats
     */
    public static final int level_up_stats=0x7f11077c;

    /**
     * like
     */
    public static final int like=0x7f11077d;

    /**
     * like_thumb_up
     */
    public static final int like_thumb_up=0x7f11077e;

    /**
     * liked
     */
    public static final int liked=0x7f11077f;

    /**
     * likes_text
     */
    public static final int likes_text=0x7f110780;

    /**
     * limit_exceeded
     */
    public static final int limit_exceeded=0x7f110781;

    /**
     * link
     */
    public static final int link=0x7f110782;

    /**
     * list
     */
    public static final int list=0x7f110784;

    /**
     * list_view
     */
    public static final int list_view=0x7f110785;

    /**
     * live_order_tracking
     */
    public static final int live_order_tracking=0x7f110786;

    /**
     * load_more_replies_management
     */
    public static final int load_more_replies_management=0x7f110787;

    /**
     * load_previous_comments
     */
    public static final int load_previous_comments=0x7f110788;

    /**
     * loading_comments
     */
    public static final int loading_comments=0x7f110789;

    /**
     * local_feed
     */
    public static final int local_feed=0x7f11078a;

    /**
     * locality
     */
    public static final int locality=0x7f11078b;

    /**
     * location
     */
    public static final int location=0x7f11078c;

    /**
     * location_changed_to
     */
    public static final int location_changed_to=0x7f11078d;

    /**
     * location_delete_ask
     */
    public static final int location_delete_ask=0x7f11078e;

    /**
     * location_disabled
     */
    public static final int location_disabled=0x7f11078f;

    /**
     * location_fail
     */
    public static final int location_fail=0x7f110790;

    /**
     * location_hint
     */
    public static final int location_hint=0x7f110791;

    /**
     * location_icon
     */
    public static final int location_icon=0x7f110792;

    /**
     * location_permission_prompt_primary_action
     */
    public static final int location_permission_prompt_primary_action=0x7f110793;

    /**
     * location_permission_prompt_secondary_action
     */
    public static final int location_permission_prompt_secondary_action=0x7f110794;

    /**
     * location_permission_prompt_subtitle
     */
    public static final int location_permission_prompt_subtitle=0x7f110795;

    /**
     * location_permission_prompt_title
     */
    public static final int location_permission_prompt_title=0x7f110796;

    /**
     * location_pin_message_subtitle
     */
    public static final int location_pin_message_subtitle=0x7f110797;

    /**
     * location_pin_message_title
     */
    public static final int location_pin_message_title=0x7f110798;

    /**
     * location_search_city_hint
     */
    public static final int location_search_city_hint=0x7f110799;

    /**
     * location_search_hint
     */
    public static final int location_search_hint=0x7f11079a;

    /**
     * log_in
     */
    public static final int log_in=0x7f11079b;

    /**
     * log_in_zomato
     */
    public static final int log_in_zomato=0x7f11079c;

    /**
     * log_out_label_zomato
     */
    public static final int log_out_label_zomato=0x7f11079d;

    /**
     * log_out_zomato
     */
    public static final int log_out_zomato=0x7f11079e;

    /**
     * logged_out_dineline_button
     */
    public static final int logged_out_dineline_button=0x7f11079f;

    /**
     * logged_out_dineline_title
     */
    public static final int logged_out_dineline_title=0x7f1107a0;

    /**
     * login
     */
    public static final int login=0x7f1107a1;

    /**
     * login_email_subtext
     */
    public static final int login_email_subtext=0x7f1107a2;

    /**
     * login_intro_message
     */
    public static final int login_intro_message=0x7f1107a5;

    /**
     * login_intro_title
     */
    public static final int login_intro_title=0x7f1107a6;

    /**
     * login_later
     */
    public static final int login_later=0x7f1107a7;

    /**
     * login_new_subtitle
     */
    public static final int login_new_subtitle=0x7f1107a8;

    /**
     * login_now
     */
    public static final int login_now=0x7f1107a9;

    /**
     * login_on_next_step
     */
    public static final int login_on_next_step=0x7f1107aa;

    /**
     * login_or_signup_to_get_started
     */
    public static final int login_or_signup_to_get_started=0x7f1107ab;

    /**
     * login_otp
     */
    public static final int login_otp=0x7f1107ad;

    /**
     * login_phone_number_hint
     */
    public static final int login_phone_number_hint=0x7f1107ae;

    /**
     * login_signup
     */
    public static final int login_signup=0x7f1107af;

    /**
     * login_signup_text
     */
    public static final int login_signup_text=0x7f1107b0;

    /**
     * login_terms
     */
    public static final int login_terms=0x7f1107b1;

    /**
     * login_using_email
     */
    public static final int login_using_email=0x7f1107b2;

    /**
     * logout
     */
    public static final int logout=0x7f1107b3;

    /**
     * logout_caps
     */
    public static final int logout_caps=0x7f1107b4;

    /**
     * logout_caps_consumer
     */
    public static final int logout_caps_consumer=0x7f1107b5;

    /**
     * logout_confirm
     */
    public static final int logout_confirm=0x7f1107b6;

    /**
     * logs
     */
    public static final int logs=0x7f1107b7;

    /**
     * make_payment
     */
    public static final int make_payment=0x7f1107b8;

    /**
     * manage_id_proof
     */
    public static final int manage_id_proof=0x7f1107b9;

    /**
     * manage_id_proof_subtitle
     */
    public static final int manage_id_proof_subtitle=0x7f1107ba;

    /**
     * management_caps
     */
    public static final int management_caps=0x7f1107bb;

    /**
     * management_reply
     */
    public static final int management_reply=0x7f1107bc;

    /**
     * mandatory
     */
    public static final int mandatory=0x7f1107bd;

    /**
     * mandatory_field_message
     */
    public static final int mandatory_field_message;

    /**
     * manual_enter_otp
     */
    public static final int manual_enter_otp=0x7f1107bf;

    /**
     * many_expertise
     */
    public static final int many_expertise=0x7f1107c0;

    /**
     * many_followers
     */
    public static final int many_followers=0x7f1107c1;

    /**
     * many_place
     */
    public static final int many_place=0x7f1107c2;

    /**
     * many_posts
     */
    public static final int many_posts=0x7f1107c3;

    /**
     * many_reviews
     */
    public static final int many_reviews=0x7f1107c4;

    /**
     * map
     */
    public static final int map=0x7f1107c5;

    /**
     * map_location
     */
    public static final int map_location=0x7f1107c6;

    /**
     * map_no_result_string
     */
    public static final int map_no_result_string=0x7f1107c7;

    /**
     * map_view
     */
    public static final int map_view=0x7f1107c8;

    /**
     * maps_dialog_settings
     */
    public static final int maps_dialog_settings=0x7f1107c9;

    /**
     * mark_as_favorite
     */
    public static final int mark_as_favorite=0x7f1107ca;

    /**
     * mark_as_read
     */
    public static final int mark_as_read=0x7f1107cb;

    /**
     * max_cart_limit
     */
    public static final int max_cart_limit=0x7f1107cc;

    /**
     * max_n_choices
     */
    public static final int max_n_choices=0x7f1107cd;

    /**
     * max_selection_error_quick_links
     */
    public static final int max_selection_error_quick_links=0x7f1107cf;

    /**
     * max_tags_selcted
     */
    public static final int max_tags_selcted=0x7f1107d0;

    /**
     * maximum_cart
     */
    public static final int maximum_cart=0x7f1107d1;

    /**
     * me_notifications
     */
    public static final int me_notifications=0x7f1107d2;

    /**
     * me_save_offer
     */
    public static final int me_save_offer=0x7f1107d3;

    /**
     * meal_in_cart
     */
    public static final int meal_in_cart=0x7f1107d4;

    /**
     * meals_in_cart
     */
    public static final int meals_in_cart=0x7f1107d5;

    /**
     * medio_confirmation_info
     */
    public static final int medio_confirmation_info=0x7f1107d6;

    /**
     * membership_details
     */
    public static final int membership_details=0x7f1107d7;

    /**
     * menu_cd_instruction_placeholder
     */
    public static final int menu_cd_instruction_placeholder=0x7f1107d8;

    /**
     * menu_cd_instruction_title
     */
    public static final int menu_cd_instruction_title=0x7f1107d9;

    /**
     * menu_disclaimer
     */
    public static final int menu_disclaimer=0x7f1107db;

    /**
     * menu_filter_no_results_found
     */
    public static final int menu_filter_no_results_found=0x7f1107dc;

    /**
     * menu_image_current_no
     */
    public static final int menu_image_current_no=0x7f1107dd;

    /**
     * menu_incorrect
     */
    public static final int menu_incorrect=0x7f1107de;

    /**
     * menu_item_customizable
     */
    public static final int menu_item_customizable=0x7f1107df;

    /**
     * menu_item_select
     */
    public static final int menu_item_select=0x7f1107e0;

    /**
     * menu_prices_change_notice
     */
    public static final int menu_prices_change_notice=0x7f1107e1;

    /**
     * menu_pure_veg_tag
     */
    public static final int menu_pure_veg_tag=0x7f1107e2;

    /**
     * menu_search_modify_filter
     */
    public static final int menu_search_modify_filter=0x7f1107e3;

    /**
     * menu_search_no_results_found
     */
    public static final int menu_search_no_results_found=0x7f1107e4;

    /**
     * menu_source
     */
    public static final int menu_source=0x7f1107e5;

    /**
     * menu_source_text
     */
    public static final int menu_source_text=0x7f1107e6;

    /**
     * merchant_post_bookmark_title
     */
    public static final int merchant_post_bookmark_title=0x7f1107e9;

    /**
     * merchant_post_bookmark_title_after_bookmark
     */
    public static final int merchant_post_bookmark_title_after_bookmark=0x7f1107ea;

    /**
     * merchant_pst_bookmark_subtitle
     */
    public static final int merchant_pst_bookmark_subtitle=0x7f1107eb;

    /**
     * merchant_pst_bookmark_subtitle_after_bookmark
     */
    public static final int merchant_pst_bookmark_subtitle_after_bookmark=0x7f1107ec;

    /**
     * mezzo_confirmation_info
     */
    public static final int mezzo_confirmation_info=0x7f1107ee;

    /**
     * middle_dot
     */
    public static final int middle_dot=0x7f1107ef;

    /**
     * mile_away
     */
    public static final int mile_away=0x7f1107f0;

    /**
     * miles_away
     */
    public static final int miles_away=0x7f1107f1;

    /**
     * min_max_custom
     */
    public static final int min_max_custom=0x7f1107f2;

    /**
     * min_n_choices
     */
    public static final int min_n_choices=0x7f1107f3;

    /**
     * min_n_max_n_choices
     */
    public static final int min_n_max_n_choices=0x7f1107f4;

    /**
     * min_order_in_caps
     */
    public static final int min_order_in_caps=0x7f1107f5;

    /**
     * min_order_message
     */
    public static final int min_order_message=0x7f1107f6;

    /**
     * min_order_string
     */
    public static final int min_order_string=0x7f1107f7;

    /**
     * min_selection_error_quick_links
     */
    public static final int min_selection_error_quick_links=0x7f1107f8;

    /**
     * minimun_order_value
     */
    public static final int minimun_order_value=0x7f1107f9;

    /**
     * mk_report
     */
    public static final int mk_report=0x7f1107fa;

    /**
     * mk_review_details
     */
    public static final int mk_review_details=0x7f1107fb;

    /**
     * mobile_no
     */
    public static final int mobile_no=0x7f1107fc;

    /**
     * modify_booking
     */
    public static final int modify_booking;

    /**
     * modify_confirmation
     */
    public static final int modify_confirmation;

    /**
     * monday
     */
    public static final int monday=0x7f1107ff;

    /**
     * more
     */
    public static final int more=0x7f110800;

    /**
     * more_count_tag_string
     */
    public static final int more_count_tag_string=0x7f110801;

    /**
     * more_details
     */
    public static final int more_details=0x7f110802;

    /**
     * more_info
     */
    public static final int more_info=0x7f110803;

    /**
     * more_info_collapsing_toolbar_text
     */
    public static final int more_info_collapsing_toolbar_text=0x7f110804;

    /**
     * more_instructions
     */
    public static final int more_instructions=0x7f110805;

    /**
     * more_menus
     */
    public static final int more_menus=0x7f110806;

    /**
     * more_settings
     */
    public static final int more_settings=0x7f110807;

    /**
     * more_support
     */
    public static final int more_support=0x7f110808;

    /**
     * most_recent
     */
    public static final int most_recent=0x7f110809;

    /**
     * mtrl_chip_close_icon_content_description
     */
    public static final int mtrl_chip_close_icon_content_description=0x7f110810;

    /**
     * multiple_account_desc
     */
    public static final int multiple_account_desc=0x7f110811;

    /**
     * multiple_outlets
     */
    public static final int multiple_outlets=0x7f110812;

    /**
     * multiple_photos_selected
     */
    public static final int multiple_photos_selected=0x7f110813;

    /**
     * mute
     */
    public static final int mute=0x7f110814;

    /**
     * mutual_camelcase
     */
    public static final int mutual_camelcase=0x7f110815;

    /**
     * mutual_followers
     */
    public static final int mutual_followers=0x7f110816;

    /**
     * my_addresses
     */
    public static final int my_addresses=0x7f110817;

    /**
     * my_addresses_label
     */
    public static final int my_addresses_label=0x7f110818;

    /**
     * my_feed
     */
    public static final int my_feed=0x7f110819;

    /**
     * n_comments
     */
    public static final int n_comments=0x7f11081a;

    /**
     * n_in_cart_placeholder
     */
    public static final int n_in_cart_placeholder=0x7f11081b;

    /**
     * n_likes_camel_case
     */
    public static final int n_likes_camel_case=0x7f11081c;

    /**
     * n_more
     */
    public static final int n_more=0x7f11081d;

    /**
     * n_others
     */
    public static final int n_others=0x7f11081e;

    /**
     * n_photos_already_exist
     */
    public static final int n_photos_already_exist=0x7f11081f;

    /**
     * n_restaurants
     */
    public static final int n_restaurants=0x7f110820;

    /**
     * name
     */
    public static final int name=0x7f110821;

    /**
     * name_address_separator
     */
    public static final int name_address_separator=0x7f110822;

    /**
     * name_cant_blank
     */
    public static final int name_cant_blank=0x7f110823;

    /**
     * name_error_msg
     */
    public static final int name_error_msg=0x7f110824;

    /**
     * name_hint
     */
    public static final int name_hint=0x7f110825;

    /**
     * name_min_length
     */
    public static final int name_min_length=0x7f110826;

    /**
     * native_otp_authenticate_payment
     */
    public static final int native_otp_authenticate_payment=0x7f110827;

    /**
     * native_otp_complete_bank_link
     */
    public static final int native_otp_complete_bank_link=0x7f110828;

    /**
     * native_otp_complete_bank_message
     */
    public static final int native_otp_complete_bank_message=0x7f110829;

    /**
     * native_otp_confirm
     */
    public static final int native_otp_confirm=0x7f11082a;

    /**
     * native_otp_page_title
     */
    public static final int native_otp_page_title=0x7f11082b;

    /**
     * native_otp_resend_sms
     */
    public static final int native_otp_resend_sms=0x7f11082c;

    /**
     * nav_header_desc
     */
    public static final int nav_header_desc=0x7f11082d;

    /**
     * nav_header_subtitle
     */
    public static final int nav_header_subtitle=0x7f11082e;

    /**
     * navigation_drawer_close
     */
    public static final int navigation_drawer_close=0x7f11082f;

    /**
     * navigation_drawer_open
     */
    public static final int navigation_drawer_open=0x7f110830;

    /**
     * ncv_add_review
     */
    public static final int ncv_add_review=0x7f110831;

    /**
     * ncv_empty_been_there
     */
    public static final int ncv_empty_been_there=0x7f110832;

    /**
     * ncv_empty_dineline
     */
    public static final int ncv_empty_dineline=0x7f110833;

    /**
     * ncv_no_added_places
     */
    public static final int ncv_no_added_places=0x7f110834;

    /**
     * ncv_no_current_user_photos
     */
    public static final int ncv_no_current_user_photos=0x7f110835;

    /**
     * ncv_no_current_user_reviews
     */
    public static final int ncv_no_current_user_reviews=0x7f110836;

    /**
     * ncv_no_favourite_order
     */
    public static final int ncv_no_favourite_order=0x7f110837;

    /**
     * ncv_no_user_photos
     */
    public static final int ncv_no_user_photos=0x7f110838;

    /**
     * ncv_no_user_reviews
     */
    public static final int ncv_no_user_reviews=0x7f110839;

    /**
     * nearby_locations
     */
    public static final int nearby_locations=0x7f11083a;

    /**
     * need_help_with_your_order
     */
    public static final int need_help_with_your_order=0x7f11083b;

    /**
     * negative
     */
    public static final int negative=0x7f11083c;

    /**
     * negative_small
     */
    public static final int negative_small=0x7f11083d;

    /**
     * netbanking
     */
    public static final int netbanking=0x7f11083e;

    /**
     * network
     */
    public static final int network=0x7f11083f;

    /**
     * network_logs
     */
    public static final int network_logs=0x7f110841;

    /**
     * neutrality_email
     */
    public static final int neutrality_email=0x7f110842;

    /**
     * new_caps
     */
    public static final int new_caps=0x7f110843;

    /**
     * new_collection
     */
    public static final int new_collection=0x7f110844;

    /**
     * new_expert_desc
     */
    public static final int new_expert_desc=0x7f110845;

    /**
     * new_leaderboard_blog_initiate
     */
    public static final int new_leaderboard_blog_initiate=0x7f110846;

    /**
     * new_leaderboard_photo_initiate
     */
    public static final int new_leaderboard_photo_initiate=0x7f110847;

    /**
     * new_leaderboard_review_initiate
     */
    public static final int new_leaderboard_review_initiate=0x7f110848;

    /**
     * new_password
     */
    public static final int new_password=0x7f110849;

    /**
     * new_password_error
     */
    public static final int new_password_error=0x7f11084a;

    /**
     * new_to_zomato
     */
    public static final int new_to_zomato=0x7f11084b;

    /**
     * next
     */
    public static final int next=0x7f11084c;

    /**
     * nickname_address
     */
    public static final int nickname_address=0x7f11084d;

    /**
     * no
     */
    public static final int no;

    /**
     * no_addresses_message
     */
    public static final int no_addresses_message=0x7f11084f;

    /**
     * no_addresses_saved
     */
    public static final int no_addresses_saved=0x7f110850;

    /**
     * no_bookings_yet
     */
    public static final int no_bookings_yet;

    /**
     * no_button_text
     */
    public static final int no_button_text=0x7f110852;

    /**
     * no_combo
     */
    public static final int no_combo=0x7f110853;

    /**
     * no_deals_available
     */
    public static final int no_deals_available=0x7f110854;

    /**
     * no_diff_in_review
     */
    public static final int no_diff_in_review=0x7f110855;

    /**
     * no_email_clients
     */
    public static final int no_email_clients=0x7f110856;

    /**
     * no_favorite_yet
     */
    public static final int no_favorite_yet=0x7f110857;

    /**
     * no_followers
     */
    public static final int no_followers=0x7f110858;

    /**
     * no_following
     */
    public static final int no_following=0x7f110859;

    /**
     * no_internet
     */
    public static final int no_internet=0x7f11085a;

    /**
     * no_internet_message
     */
    public static final int no_internet_message=0x7f11085b;

    /**
     * no_keep_cart
     */
    public static final int no_keep_cart=0x7f11085d;

    /**
     * no_like_for_this_post_yet
     */
    public static final int no_like_for_this_post_yet=0x7f11085e;

    /**
     * no_menu_uploaded
     */
    public static final int no_menu_uploaded=0x7f11085f;

    /**
     * no_network_retry_message
     */
    public static final int no_network_retry_message=0x7f110861;

    /**
     * no_online_ordering_restaurants
     */
    public static final int no_online_ordering_restaurants=0x7f110862;

    /**
     * no_order_history
     */
    public static final int no_order_history=0x7f110863;

    /**
     * no_os_slots_available
     */
    public static final int no_os_slots_available=0x7f110865;

    /**
     * no_promo_applied
     */
    public static final int no_promo_applied=0x7f110866;

    /**
     * no_promo_code_available
     */
    public static final int no_promo_code_available=0x7f110867;

    /**
     * no_restaurant_id_found
     */
    public static final int no_restaurant_id_found=0x7f110868;

    /**
     * no_restaurants_bookmarked
     */
    public static final int no_restaurants_bookmarked=0x7f110869;

    /**
     * no_results
     */
    public static final int no_results=0x7f11086a;

    /**
     * no_results_user
     */
    public static final int no_results_user=0x7f11086b;

    /**
     * no_reviews_found
     */
    public static final int no_reviews_found=0x7f11086c;

    /**
     * no_reviews_yet
     */
    public static final int no_reviews_yet=0x7f11086d;

    /**
     * no_reviews_yet_add_yours
     */
    public static final int no_reviews_yet_add_yours=0x7f11086e;

    /**
     * no_seats_available
     */
    public static final int no_seats_available=0x7f11086f;

    /**
     * no_slots
     */
    public static final int no_slots;

    /**
     * no_slots_available_for_date
     */
    public static final int no_slots_available_for_date=0x7f110871;

    /**
     * no_slots_available_tr
     */
    public static final int no_slots_available_tr=0x7f110872;

    /**
     * no_table_booking_message
     */
    public static final int no_table_booking_message=0x7f110873;

    /**
     * no_table_booking_title
     */
    public static final int no_table_booking_title=0x7f110874;

    /**
     * no_upcoming_bookings
     */
    public static final int no_upcoming_bookings;

    /**
     * no_user_found
     */
    public static final int no_user_found=0x7f110876;

    /**
     * no_user_reviews
     */
    public static final int no_user_reviews=0x7f110877;

    /**
     * no_users_found
     */
    public static final int no_users_found=0x7f110878;

    /**
     * non_veg
     */
    public static final int non_veg=0x7f11087a;

    /**
     * not_delivering_at
     */
    public static final int not_delivering_at=0x7f11087b;

    /**
     * not_manager_text
     */
    public static final int not_manager_text=0x7f11087c;

    /**
     * not_now
     */
    public static final int not_now=0x7f11087d;

    /**
     * nothing_here
     */
    public static final int nothing_here=0x7f11087e;

    /**
     * nothing_here_404
     */
    public static final int nothing_here_404=0x7f11087f;

    /**
     * nothing_here_yet
     */
    public static final int nothing_here_yet=0x7f110880;

    /**
     * notification_button
     */
    public static final int notification_button=0x7f110881;

    /**
     * notification_channel_alerts
     */
    public static final int notification_channel_alerts=0x7f110882;

    /**
     * notification_channel_alerts_extended
     */
    public static final int notification_channel_alerts_extended=0x7f110883;

    /**
     * notification_channel_chat
     */
    public static final int notification_channel_chat=0x7f110884;

    /**
     * notification_channel_media_uploads
     */
    public static final int notification_channel_media_uploads=0x7f110885;

    /**
     * notification_channel_offers
     */
    public static final int notification_channel_offers=0x7f110886;

    /**
     * notification_channel_others
     */
    public static final int notification_channel_others=0x7f110887;

    /**
     * notification_channel_social
     */
    public static final int notification_channel_social=0x7f110888;

    /**
     * notification_channel_voip_call
     */
    public static final int notification_channel_voip_call=0x7f110889;

    /**
     * notification_follow_me
     */
    public static final int notification_follow_me=0x7f11088a;

    /**
     * notification_join
     */
    public static final int notification_join=0x7f11088b;

    /**
     * notification_miscellaneous
     */
    public static final int notification_miscellaneous=0x7f11088c;

    /**
     * notification_n_count
     */
    public static final int notification_n_count=0x7f11088d;

    /**
     * notification_n_more
     */
    public static final int notification_n_more=0x7f11088e;

    /**
     * notification_one_more
     */
    public static final int notification_one_more=0x7f11088f;

    /**
     * notification_photo
     */
    public static final int notification_photo=0x7f110890;

    /**
     * notification_preferences
     */
    public static final int notification_preferences=0x7f110891;

    /**
     * notification_review
     */
    public static final int notification_review=0x7f110892;

    /**
     * notification_settings_subtitle
     */
    public static final int notification_settings_subtitle=0x7f110893;

    /**
     * notification_settings_title
     */
    public static final int notification_settings_title=0x7f110894;

    /**
     * notification_weekly_newsletter
     */
    public static final int notification_weekly_newsletter=0x7f110895;

    /**
     * notification_zomato
     */
    public static final int notification_zomato=0x7f110896;

    /**
     * notifications_header
     */
    public static final int notifications_header=0x7f110897;

    /**
     * now
     */
    public static final int now=0x7f110898;

    /**
     * now_you_can_save_offers
     */
    public static final int now_you_can_save_offers=0x7f110899;

    /**
     * nps_quit_alert_msg
     */
    public static final int nps_quit_alert_msg=0x7f11089a;

    /**
     * num_of_albums
     */
    public static final int num_of_albums=0x7f11089b;

    /**
     * num_of_photos_all_caps
     */
    public static final int num_of_photos_all_caps=0x7f11089c;

    /**
     * number_of_comment_1
     */
    public static final int number_of_comment_1=0x7f11089d;

    /**
     * number_of_comments_1
     */
    public static final int number_of_comments_1=0x7f11089e;

    /**
     * number_of_comments_2
     */
    public static final int number_of_comments_2=0x7f11089f;

    /**
     * number_of_like_photo_1
     */
    public static final int number_of_like_photo_1=0x7f1108a0;

    /**
     * number_of_likes_photo_1
     */
    public static final int number_of_likes_photo_1=0x7f1108a1;

    /**
     * number_of_likes_photo_2
     */
    public static final int number_of_likes_photo_2=0x7f1108a2;

    /**
     * off
     */
    public static final int off=0x7f1108a3;

    /**
     * offer_auto_applies_text
     */
    public static final int offer_auto_applies_text=0x7f1108a4;

    /**
     * offer_text
     */
    public static final int offer_text=0x7f1108a5;

    /**
     * offers_inside
     */
    public static final int offers_inside=0x7f1108a6;

    /**
     * ok
     */
    public static final int ok;

    /**
     * ok_caps
     */
    public static final int ok_caps;

    /**
     * one_comment
     */
    public static final int one_comment=0x7f1108ab;

    /**
     * one_day
     */
    public static final int one_day=0x7f1108ac;

    /**
     * one_expertise
     */
    public static final int one_expertise=0x7f1108ad;

    /**
     * one_follower
     */
    public static final int one_follower=0x7f1108ae;

    /**
     * one_hour
     */
    public static final int one_hour=0x7f1108af;

    /**
     * one_like_camel_case
     */
    public static final int one_like_camel_case=0x7f1108b0;

    /**
     * one_minute
     */
    public static final int one_minute=0x7f1108b1;

    /**
     * one_month
     */
    public static final int one_month=0x7f1108b2;

    /**
     * one_other
     */
    public static final int one_other=0x7f1108b3;

    /**
     * one_photo_selected
     */
    public static final int one_photo_selected=0x7f1108b4;

    /**
     * one_place
     */
    public static final int one_place=0x7f1108b5;

    /**
     * one_post
     */
    public static final int one_post=0x7f1108b6;

    /**
     * one_restaurant
     */
    public static final int one_restaurant=0x7f1108b7;

    /**
     * one_review
     */
    public static final int one_review=0x7f1108b8;

    /**
     * one_week
     */
    public static final int one_week=0x7f1108b9;

    /**
     * one_year
     */
    public static final int one_year=0x7f1108ba;

    /**
     * ongoing
     */
    public static final int ongoing=0x7f1108bb;

    /**
     * ongoing_call
     */
    public static final int ongoing_call=0x7f1108bc;

    /**
     * online_ordering
     */
    public static final int online_ordering=0x7f1108bd;

    /**
     * only_payment_message
     */
    public static final int only_payment_message=0x7f1108be;

    /**
     * oops
     */
    public static final int oops=0x7f1108bf;

    /**
     * open_email
     */
    public static final int open_email=0x7f1108c0;

    /**
     * open_order_at
     */
    public static final int open_order_at=0x7f1108c1;

    /**
     * open_orders_header
     */
    public static final int open_orders_header=0x7f1108c2;

    /**
     * open_source_libraries
     */
    public static final int open_source_libraries=0x7f1108c3;

    /**
     * opening_hours
     */
    public static final int opening_hours=0x7f1108c4;

    /**
     * opening_soon
     */
    public static final int opening_soon=0x7f1108c5;

    /**
     * opening_to_public
     */
    public static final int opening_to_public=0x7f1108c6;

    /**
     * optional_inside
     */
    public static final int optional_inside=0x7f1108c7;

    /**
     * or
     */
    public static final int or=0x7f1108c8;

    /**
     * order_1_item_in_cart
     */
    public static final int order_1_item_in_cart=0x7f1108c9;

    /**
     * order_about_description
     */
    public static final int order_about_description=0x7f1108ca;

    /**
     * order_about_open_source_url
     */
    public static final int order_about_open_source_url=0x7f1108cb;

    /**
     * order_about_privacy_policy_description
     */
    public static final int order_about_privacy_policy_description=0x7f1108cc;

    /**
     * order_about_privacy_policy_url
     */
    public static final int order_about_privacy_policy_url=0x7f1108cd;

    /**
     * order_about_terms_conditions_url
     */
    public static final int order_about_terms_conditions_url=0x7f1108ce;

    /**
     * order_account_bottom_tab_title
     */
    public static final int order_account_bottom_tab_title=0x7f1108cf;

    /**
     * order_active
     */
    public static final int order_active=0x7f1108d0;

    /**
     * order_active_order
     */
    public static final int order_active_order=0x7f1108d1;

    /**
     * order_active_text
     */
    public static final int order_active_text=0x7f1108d2;

    /**
     * order_add_address
     */
    public static final int order_add_address=0x7f1108d3;

    /**
     * order_add_address_2
     */
    public static final int order_add_address_2=0x7f1108d4;

    /**
     * order_add_menu_customization
     */
    public static final int order_add_menu_customization=0x7f1108d5;

    /**
     * order_add_new_customization
     */
    public static final int order_add_new_customization=0x7f1108d6;

    /**
     * order_add_payment_method
     */
    public static final int order_add_payment_method=0x7f1108d7;

    /**
     * order_add_personal_details
     */
    public static final int order_add_personal_details=0x7f1108d8;

    /**
     * order_add_pin
     */
    public static final int order_add_pin=0x7f1108d9;

    /**
     * order_add_your_review
     */
    public static final int order_add_your_review=0x7f1108da;

    /**
     * order_address_details_step_header
     */
    public static final int order_address_details_step_header=0x7f1108db;

    /**
     * order_address_details_step_subtitle
     */
    public static final int order_address_details_step_subtitle=0x7f1108dc;

    /**
     * order_back
     */
    public static final int order_back=0x7f1108dd;

    /**
     * order_bank_transfer_button_text
     */
    public static final int order_bank_transfer_button_text=0x7f1108de;

    /**
     * order_call_restaurant_on_number
     */
    public static final int order_call_restaurant_on_number=0x7f1108df;

    /**
     * order_chat_support_toolbar_text
     */
    public static final int order_chat_support_toolbar_text=0x7f1108e0;

    /**
     * order_closed_online
     */
    public static final int order_closed_online=0x7f1108e1;

    /**
     * order_copied
     */
    public static final int order_copied=0x7f1108e2;

    /**
     * order_crystal_done_review
     */
    public static final int order_crystal_done_review=0x7f1108e3;

    /**
     * order_crystal_post_review
     */
    public static final int order_crystal_post_review=0x7f1108e4;

    /**
     * order_crystal_you_are_here
     */
    public static final int order_crystal_you_are_here=0x7f1108e5;

    /**
     * order_delete_card
     */
    public static final int order_delete_card=0x7f1108e6;

    /**
     * order_delivering_food_to
     */
    public static final int order_delivering_food_to=0x7f1108e7;

    /**
     * order_delivers_to
     */
    public static final int order_delivers_to=0x7f1108e8;

    /**
     * order_delivery_address_title
     */
    public static final int order_delivery_address_title=0x7f1108e9;

    /**
     * order_delivery_at
     */
    public static final int order_delivery_at=0x7f1108ea;

    /**
     * order_delivery_rating_for_last_x_order
     */
    public static final int order_delivery_rating_for_last_x_order=0x7f1108eb;

    /**
     * order_delivery_rating_for_last_x_orders
     */
    public static final int order_delivery_rating_for_last_x_orders=0x7f1108ec;

    /**
     * order_delivery_service_feedback
     */
    public static final int order_delivery_service_feedback=0x7f1108ed;

    /**
     * order_delivery_time
     */
    public static final int order_delivery_time=0x7f1108ee;

    /**
     * order_delivery_time_browse_valid_places
     */
    public static final int order_delivery_time_browse_valid_places=0x7f1108ef;

    /**
     * order_delivery_time_prefix
     */
    public static final int order_delivery_time_prefix=0x7f1108f0;

    /**
     * order_delivery_time_suffix
     */
    public static final int order_delivery_time_suffix=0x7f1108f1;

    /**
     * order_deliverying_to
     */
    public static final int order_deliverying_to=0x7f1108f2;

    /**
     * order_details
     */
    public static final int order_details=0x7f1108f3;

    /**
     * order_edit_address
     */
    public static final int order_edit_address=0x7f1108f4;

    /**
     * order_egg
     */
    public static final int order_egg=0x7f1108f5;

    /**
     * order_empty_cart_message
     */
    public static final int order_empty_cart_message=0x7f1108f6;

    /**
     * order_empty_slots
     */
    public static final int order_empty_slots=0x7f1108f7;

    /**
     * order_enter_dish_name
     */
    public static final int order_enter_dish_name=0x7f1108f8;

    /**
     * order_enter_maximum_characters
     */
    public static final int order_enter_maximum_characters=0x7f1108f9;

    /**
     * order_enter_minimum_characters
     */
    public static final int order_enter_minimum_characters=0x7f1108fa;

    /**
     * order_enter_personal_details
     */
    public static final int order_enter_personal_details=0x7f1108fb;

    /**
     * order_extras
     */
    public static final int order_extras=0x7f1108fc;

}

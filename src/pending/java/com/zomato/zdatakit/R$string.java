/*
 * Maps names of string resources to the int ids the Android resource system uses to find their
 * text, with one public static final int per entry. The class has no logic and no state beyond
 * these constants. Code passes an id to a lookup such as Context.getString or
 * TextView.setText(int), and the platform returns the text for the current locale and
 * configuration. Each initialized field is a compile-time constant, so javac copies its value into
 * every class that reads it. A changed value therefore reaches callers only after they are
 * recompiled too.
 */
package com.zomato.zdatakit;

/**
 * Final, with only static members, so callers read fields straight off the class, for example
 * R$string.Login; the dollar sign is simply part of the identifier.
 */
public final class R$string {
    /**
     * Every value here begins with 0x7f11, which keeps it below Integer.MAX_VALUE (0x7fffffff) and
     * so positive; 0x7f110000 is 2131820544 in decimal. Values rise from one initialized field to
     * the next through the whole class.
     */
    public static final int ALL_CUISINES=0x7f110000;
    /**
     * Worked number: 0x7f110001 is 2131820544 plus 1, or 2131820545. A debugger or log prints that
     * decimal form, so converting it back to hex is how a number seen at runtime is traced to its
     * field.
     */
    public static final int Bookmarked=0x7f110001;
    public static final int Bookmarks=0x7f110002;
    /**
     * Field names are case-sensitive Java identifiers, so COD_only must be written exactly;
     * cod_only would not compile against this class.
     */
    public static final int COD_only=0x7f110003;
    public static final int Collections=0x7f110004;
    /**
     * Because these ids are compile-time constants, they can serve as case labels in a switch over
     * an int id, for example case R$string.Confirmed. The compiler rejects two labels with the
     * same value.
     */
    public static final int Confirmed=0x7f110005;
    public static final int Contact_Zomato=0x7f110006;
    public static final int Contact_us=0x7f110007;
    /**
     * ERROR (0x7f110008) and SUCCESS (0x7f11002a) are only resource ids. Comparing either to a
     * status code or a string compares against these large numbers, not against any text.
     */
    public static final int ERROR=0x7f110008;
    public static final int Enter_the_details=0x7f110009;
    public static final int Event=0x7f11000a;
    /**
     * The four FEED_TIME entries take consecutive values 0x7f11000b to 0x7f11000e. Still, name
     * each field rather than adding an offset to the first, because nothing in the class keeps the
     * run contiguous when entries change.
     */
    public static final int FEED_TIME_DAY=0x7f11000b;
    public static final int FEED_TIME_HOUR=0x7f11000c;
    public static final int FEED_TIME_MONTH=0x7f11000d;
    public static final int FEED_TIME_YEAR=0x7f11000e;
    /**
     * The FILTER_ entries run from 0x7f11000f to 0x7f110018. Each is an independent id, so a new
     * label needs its own field whose value matches a real resource, not a borrowed neighbouring
     * number.
     */
    public static final int FILTER_CATEGORY=0x7f11000f;
    public static final int FILTER_COST_S=0x7f110010;
    public static final int FILTER_DISTANCE_S=0x7f110011;
    public static final int FILTER_EXCLUDE_CHAIN=0x7f110012;
    public static final int FILTER_MORE=0x7f110013;
    public static final int FILTER_OPEN_AT=0x7f110014;
    public static final int FILTER_OPEN_NOW=0x7f110015;
    public static final int FILTER_POPULARITY_S=0x7f110016;
    public static final int FILTER_RATING_S=0x7f110017;
    public static final int FILTER_SORT_BY=0x7f110018;
    /**
     * Resources.getString with any of these ids returns the text for the current configuration. An
     * id with no matching entry in the resource table makes the platform throw
     * Resources.NotFoundException rather than return null.
     */
    public static final int Hide_subtext=0x7f110019;
    public static final int Login=0x7f11001a;
    public static final int Menu=0x7f11001b;
    public static final int NOW=0x7f11001c;
    public static final int Number_where_we_can_reach_you=0x7f11001d;
    public static final int Phone_number=0x7f11001e;
    /**
     * Photo and Photos (0x7f11001f and 0x7f110020) are separate ids, so a caller that shows a
     * count must choose between them itself. Quantity-based plural forms belong to a different
     * resource type and are not looked up through this class.
     */
    public static final int Photo=0x7f11001f;
    public static final int Photos=0x7f110020;
    /**
     * The _value suffix only marks a different id from the bare name. Photos_value is 0x7f110021,
     * one above Photos, and the two resolve independently.
     */
    public static final int Photos_value=0x7f110021;
    public static final int Please_share_your_concern=0x7f110022;
    public static final int Please_tell_us_more=0x7f110023;
    public static final int Quickies=0x7f110024;
    /**
     * Rated3_5 is an ordinary identifier whose digits and underscore mean nothing numeric to Java;
     * its id is 0x7f110025.
     */
    public static final int Rated3_5=0x7f110025;
    public static final int Restaurant_Offers=0x7f110026;
    public static final int Reviews=0x7f110027;
    public static final int Reviews_value=0x7f110028;
    /**
     * Capitalised and lowercase names share one class. Lookup ignores the name and uses only the
     * int value.
     */
    public static final int SPONSORED=0x7f110029;
    public static final int SUCCESS=0x7f11002a;
    /**
     * See_More, 0x7f11002b, is the last capitalised name. From the next field on, names start
     * lowercase and values keep rising.
     */
    public static final int See_More=0x7f11002b;
    /**
     * The abc_ entries fill 0x7f11002c through 0x7f110046, 27 ids in one unbroken run. Classes
     * compiled against them hold these numbers inline, so a renumbered field leaves older callers
     * with the old number until they are rebuilt.
     */
    public static final int abc_action_bar_home_description=0x7f11002c;
    public static final int abc_action_bar_up_description=0x7f11002d;
    public static final int abc_action_menu_overflow_description=0x7f11002e;
    public static final int abc_action_mode_done=0x7f11002f;
    public static final int abc_activity_chooser_view_see_all=0x7f110030;
    public static final int abc_activitychooserview_choose_application=0x7f110031;
    /**
     * abc_capital_off and abc_capital_on are adjacent (0x7f110032, 0x7f110033). To pick one by a
     * boolean, use the fields, as in flag ? abc_capital_on : abc_capital_off, not arithmetic on
     * either value.
     */
    public static final int abc_capital_off=0x7f110032;
    public static final int abc_capital_on=0x7f110033;
    /**
     * The nine abc_menu_*_shortcut_label ids span 0x7f110034 to 0x7f11003c; each resolves to its
     * own text and needs its own lookup.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f110034;
    public static final int abc_menu_ctrl_shortcut_label=0x7f110035;
    public static final int abc_menu_delete_shortcut_label=0x7f110036;
    public static final int abc_menu_enter_shortcut_label=0x7f110037;
    public static final int abc_menu_function_shortcut_label=0x7f110038;
    public static final int abc_menu_meta_shortcut_label=0x7f110039;
    public static final int abc_menu_shift_shortcut_label=0x7f11003a;
    public static final int abc_menu_space_shortcut_label=0x7f11003b;
    public static final int abc_menu_sym_shortcut_label=0x7f11003c;
    public static final int abc_prepend_shortcut_label=0x7f11003d;
    public static final int abc_search_hint=0x7f11003e;
    public static final int abc_searchview_description_clear=0x7f11003f;
    public static final int abc_searchview_description_query=0x7f110040;
    public static final int abc_searchview_description_search=0x7f110041;
    public static final int abc_searchview_description_submit=0x7f110042;
    public static final int abc_searchview_description_voice=0x7f110043;
    public static final int abc_shareactionprovider_share_with=0x7f110044;
    public static final int abc_shareactionprovider_share_with_application=0x7f110045;
    public static final int abc_toolbar_collapse_description=0x7f110046;
    /**
     * The about entries, 0x7f110047 to 0x7f11004b, continue directly after the abc_ run.
     */
    public static final int about=0x7f110047;
    public static final int about_text=0x7f110048;
    public static final int about_us=0x7f110049;
    public static final int about_us_privacypolicy=0x7f11004a;
    public static final int about_us_terms_of_use=0x7f11004b;
    /**
     * access_token and access_uuid hold resource ids, not a token or uuid. The int is only a
     * handle, and any text behind it must be fetched through a resource lookup.
     */
    public static final int access_token=0x7f11004d;
    public static final int access_uuid=0x7f11004e;
    /**
     * Names containing zalvorix are used as written; their ids follow the same rules as every
     * other field here.
     */
    public static final int accessibility_zalvorix_right_action=0x7f11004f;
    public static final int accessibility_cart_bill_item_action=0x7f110050;
    public static final int accessibility_cart_button_action=0x7f110051;
    public static final int accessibility_empty;
    /**
     * An accessibility_ id has to become text before it reaches a view, as in
     * view.setContentDescription(context.getString(R$string.accessibility_enter_cvv)). Passing the
     * int directly does not compile, because that method takes a CharSequence.
     */
    public static final int accessibility_enter_card_number=0x7f110053;
    public static final int accessibility_enter_cvv=0x7f110054;
    public static final int accessibility_enter_expiry_date=0x7f110055;
    public static final int accessibility_enter_name_on_card=0x7f110056;
    public static final int accessibility_enter_res_name=0x7f110057;
    public static final int accessibility_enter_res_phone=0x7f110058;
    public static final int accessibility_location_address_action=0x7f110059;
    public static final int accessibility_location_saved_action=0x7f11005a;
    public static final int accessibility_location_snippet=0x7f11005b;
    public static final int accessibility_menu_button_action=0x7f11005c;
    public static final int accessibility_menu_location_snippet=0x7f11005d;
    public static final int accessibility_res_rating=0x7f11005e;
    public static final int accessibility_search_in_menu=0x7f11005f;
    public static final int accessibility_select_nickname_for_card=0x7f110060;
    /**
     * The stepper negative and positive ids (0x7f110061, 0x7f110062) and the zero-quantity variant
     * (0x7f110063) are three separate ids. The caller decides which one applies; this class does
     * not.
     */
    public static final int accessibility_stepper_negative_action=0x7f110061;
    public static final int accessibility_stepper_positive_action=0x7f110062;
    public static final int accessibility_stepper_positive_action_zero_quantity=0x7f110063;
    public static final int accessibility_toolbar_back;
    /**
     * The account_ entries take 0x7f110065 to 0x7f110067, and the action_ run after them starts at
     * 0x7f110068.
     */
    public static final int account_settings_subtitle=0x7f110065;
    public static final int account_settings_title=0x7f110066;
    public static final int account_subtext=0x7f110067;
    public static final int action_add_photo=0x7f110068;
    public static final int action_add_review=0x7f110069;
    public static final int action_bar_nearby_heading=0x7f11006a;
    public static final int action_been_here=0x7f11006b;
    public static final int action_bookmark=0x7f11006c;
    public static final int action_call=0x7f11006d;
    public static final int action_edit_review=0x7f11006e;
    public static final int action_photo=0x7f11006f;
    public static final int action_send=0x7f110070;
    public static final int action_settings=0x7f110071;
    public static final int action_share=0x7f110072;
    public static final int activity=0x7f110074;
    public static final int ad=0x7f110075;
    public static final int ad_text_caps=0x7f110076;
    /**
     * TextView.setText(int) treats its argument as a resource id. Passing add (0x7f110077) shows
     * that resource's text, but passing a plain count such as 5 makes the platform search for
     * resource 5 and throw Resources.NotFoundException. Convert numbers with String.valueOf before
     * setting them.
     */
    public static final int add=0x7f110077;
    public static final int add_a_place=0x7f110078;
    public static final int add_a_place_subtitle=0x7f110079;
    public static final int add_address=0x7f11007a;
    public static final int add_address_at_next_step=0x7f11007b;
    public static final int add_address_to_start=0x7f11007c;
    public static final int add_audio_instruction=0x7f11007d;
    public static final int add_caption=0x7f11007e;
    public static final int add_comment=0x7f11007f;
    /**
     * Whether the text behind an id takes format arguments is set in the resource. getString(id,
     * args...) fills its specifiers, while the one-argument form returns the text with any
     * specifiers left in place.
     */
    public static final int add_cost_more_to_get_item_more=0x7f110080;
    public static final int add_email=0x7f110081;
    public static final int add_follower_now_link=0x7f110082;
    public static final int add_meal=0x7f110083;
    public static final int add_media=0x7f110084;
    public static final int add_min_items=0x7f110085;
    public static final int add_money_next_step=0x7f110086;
    public static final int add_more_items=0x7f110087;
    public static final int add_more_to_get_free_item=0x7f110088;
    public static final int add_more_to_get_this_offer=0x7f110089;
    public static final int add_new=0x7f11008a;
    public static final int add_new_address=0x7f11008b;
    public static final int add_photo=0x7f11008c;
    public static final int add_photo_label=0x7f11008d;
    public static final int add_photos=0x7f11008e;
    public static final int add_places=0x7f11008f;
    public static final int add_reply=0x7f110090;
    public static final int add_review=0x7f110091;
    public static final int add_review_label=0x7f110092;
    public static final int add_review_text=0x7f110093;
    public static final int add_special_cooking_instructions=0x7f110094;
    public static final int add_to_calender=0x7f110095;
    public static final int add_to_cart=0x7f110096;
    public static final int add_to_collection=0x7f110097;
    public static final int added_places_subtitle=0x7f110098;
    public static final int added_places_title=0x7f110099;
    public static final int additional_cost=0x7f11009a;
    /**
     * The address entries begin at 0x7f11009b. Each is used only through a lookup, never as data
     * about an address.
     */
    public static final int address=0x7f11009b;
    public static final int address_alias_hint_text=0x7f11009c;
    public static final int address_book=0x7f11009d;
    public static final int address_delete_ask=0x7f11009e;
    public static final int address_example=0x7f11009f;
    public static final int address_hint_delivery=0x7f1100a0;
    public static final int address_hint_text=0x7f1100a1;
    /**
     * The four address_nickname_ ids (home, hotel, other, work) sit at 0x7f1100a2 to 0x7f1100a5.
     * Map each nickname choice to its field explicitly rather than by position.
     */
    public static final int address_nickname_home=0x7f1100a2;
    public static final int address_nickname_hotel=0x7f1100a3;
    public static final int address_nickname_other=0x7f1100a4;
    public static final int address_nickname_work=0x7f1100a5;
    public static final int address_secondary_hint_text=0x7f1100a6;
    public static final int address_updation_failed=0x7f1100a7;
    public static final int address_updation_success=0x7f1100a8;
    /**
     * The zalvorix_ block covers 0x7f1100a9 to 0x7f1100b6, 14 ids. Sharing a prefix groups them by
     * name only; lookup does not depend on it.
     */
    public static final int zalvorix_action_text_view=0x7f1100a9;
    public static final int zalvorix_draft_saved_subtitle=0x7f1100aa;
    public static final int zalvorix_draft_saved_title=0x7f1100ab;
    public static final int zalvorix_photo_subtitle_multiple_failed=0x7f1100ac;
    /**
     * The singular and multiple variants are distinct ids (0x7f1100ad and 0x7f1100ac). The caller
     * picks between them from its own count.
     */
    public static final int zalvorix_photo_subtitle_singular_failed=0x7f1100ad;
    public static final int zalvorix_photo_subtitle_uploading=0x7f1100ae;
    public static final int zalvorix_photo_uploaded_multiple=0x7f1100af;
    public static final int zalvorix_photo_uploaded_singular=0x7f1100b0;
    public static final int zalvorix_retry=0x7f1100b1;
    public static final int zalvorix_review_subtext_failed=0x7f1100b2;
    public static final int zalvorix_review_subtext_uploaded=0x7f1100b3;
    public static final int zalvorix_review_subtext_uploading=0x7f1100b4;
    public static final int zalvorix_saved_cart_message=0x7f1100b5;
    public static final int zalvorix_saved_cart_subtitle=0x7f1100b6;
    /**
     * After the zalvorix_ block, values resume at 0x7f1100b7 with aggregate_views_title_text.
     */
    public static final int aggregate_views_title_text=0x7f1100b7;
    public static final int albums=0x7f1100b8;
    public static final int alert=0x7f1100b9;
    public static final int all_levels=0x7f1100bb;
    public static final int all_photos=0x7f1100bd;
    public static final int all_places_around=0x7f1100be;
    public static final int all_posts=0x7f1100bf;
    public static final int already_a_member=0x7f1100c0;
    public static final int already_expert_in=0x7f1100c1;
    public static final int already_have_account=0x7f1100c2;
    public static final int already_logged_in_toast=0x7f1100c3;
    /**
     * alternate_phone_dialog_no and _yes are both valid ints. Swapping them changes which text
     * appears where, with no error at compile time or run time.
     */
    public static final int alternate_phone_dialog_no=0x7f1100c4;
    public static final int alternate_phone_dialog_yes=0x7f1100c5;
    public static final int ambiance=0x7f1100c6;
    public static final int animation_drag=0x7f1100c7;
    public static final int anniversary=0x7f1100c8;
    public static final int answer=0x7f1100ca;
    public static final int anything_else_you_would_add=0x7f1100cb;
    public static final int anything_else_you_would_like_add=0x7f1100cc;
    /**
     * The app_ run begins at 0x7f1100cd. Like every id here, each needs a matching resource entry,
     * or lookup fails as described above.
     */
    public static final int app_add_a_place=0x7f1100cd;
    public static final int app_add_place_extra_info_hint=0x7f1100ce;
    public static final int app_add_your_review_description=0x7f1100cf;
    public static final int app_added_on=0x7f1100d0;
    public static final int app_additional_requests=0x7f1100d1;
    public static final int app_advertising_policy=0x7f1100d2;
    /**
     * app_am_time and app_pm_time (0x7f1100d3, 0x7f1100ff) are unrelated numbers despite the
     * paired names, so no offset leads from one to the other.
     */
    public static final int app_am_time=0x7f1100d3;
    public static final int app_are_you_owner=0x7f1100d4;
    public static final int app_at_restaurant=0x7f1100d5;
    public static final int app_bookmark_education_homepage=0x7f1100d6;
    public static final int app_chat_with_zomato_support=0x7f1100d7;
    public static final int app_connect_instagram_account=0x7f1100d8;
    public static final int app_connected_accounts=0x7f1100d9;
    public static final int app_cost_for_two_text=0x7f1100da;
    public static final int app_cuisines_camel_case=0x7f1100db;
    public static final int app_daily_menu_timings=0x7f1100dc;
    public static final int app_default_sort_text=0x7f1100dd;
    public static final int app_directions_google_maps=0x7f1100de;
    public static final int app_do_you_have_additional_comments=0x7f1100df;
    public static final int app_edit_connect_with_fb=0x7f1100e0;
    public static final int app_edit_connect_with_twitter=0x7f1100e1;
    public static final int app_edit_profile_description_hint=0x7f1100e2;
    public static final int app_enter_number_to_receive_callback=0x7f1100e3;
    public static final int app_enter_restaurant_details=0x7f1100e4;
    public static final int app_enter_your_number=0x7f1100e5;
    public static final int app_enter_your_reason_here=0x7f1100e6;
    public static final int app_facebook_non_caps=0x7f1100e7;
    public static final int app_featured_in_collection=0x7f1100e8;
    public static final int app_feedback_description=0x7f1100e9;
    public static final int app_fields_are_mandatory=0x7f1100ea;
    public static final int app_filter_cost_high_to_low=0x7f1100eb;
    public static final int app_filter_cost_low_to_high=0x7f1100ec;
    public static final int app_filter_distance_title=0x7f1100ed;
    public static final int app_filter_establishment_type_text=0x7f1100ee;
    public static final int app_filter_rating_title=0x7f1100ef;
    public static final int app_final_delete_page_subtext=0x7f1100f0;
    public static final int app_help=0x7f1100f1;
    public static final int app_home_disclaimer=0x7f1100f2;
    public static final int app_home_disclaimer_url=0x7f1100f3;
    public static final int app_issues_with_app_sub_text=0x7f1100f4;
    public static final int app_more_filters_text=0x7f1100f5;
    public static final int app_my_addresses=0x7f1100f6;
    /**
     * Worked number: app_name is 0x7f1100f7, which is 2131820544 plus 247, or 2131820791.
     */
    public static final int app_name=0x7f1100f7;
    public static final int app_nearby_locations=0x7f1100f8;
    public static final int app_no_internet_message=0x7f1100f9;
    public static final int app_no_notification=0x7f1100fa;
    public static final int app_notifications_sub_text=0x7f1100fb;
    /**
     * app_number_3_point_5 (0x7f1100fc) and Rated3_5 (0x7f110025) are distinct ids, so editing the
     * resource behind one leaves the other unchanged.
     */
    public static final int app_number_3_point_5=0x7f1100fc;
    public static final int app_owner_details=0x7f1100fd;
    public static final int app_plus=0x7f1100fe;
    public static final int app_pm_time=0x7f1100ff;
    public static final int app_popular_locations_in=0x7f110100;
    public static final int app_privacy_concern_subtext=0x7f110101;
    public static final int app_push_notifications=0x7f110102;
    public static final int app_quick_filters=0x7f110103;
    public static final int app_recency=0x7f110104;
    public static final int app_recent_locations=0x7f110105;
    public static final int app_recommendations_for_you=0x7f110106;
    public static final int app_report_issues=0x7f110107;
    public static final int app_request_a_callback=0x7f110108;
    public static final int app_restaurant_name_star=0x7f110109;
    public static final int app_restaurant_phone_number=0x7f11010a;
    public static final int app_search_for_a_location=0x7f11010b;
    public static final int app_search_here=0x7f11010c;
    public static final int app_search_within_your_bookmarks=0x7f11010d;
    public static final int app_select_establishment_type_text=0x7f11010e;
    public static final int app_select_location_star=0x7f11010f;
    public static final int app_select_this_location=0x7f110110;
    public static final int app_set_location=0x7f110111;
    public static final int app_set_location_map_desc=0x7f110112;
    public static final int app_sorry_no_search_results=0x7f110113;
    public static final int app_sort_filter_title=0x7f110114;
    public static final int app_sort_text=0x7f110115;
    public static final int app_thanks_for_feedback=0x7f110116;
    public static final int app_twitter_non_caps=0x7f110117;
    public static final int app_use_my_current_location=0x7f110118;
    /**
     * app_version is an id like the rest. Its text is whatever the resource holds, and nothing in
     * this class reads build or package information.
     */
    public static final int app_version=0x7f110119;
    public static final int appbar_scrolling_view_behavior=0x7f11011a;
    public static final int apply=0x7f11011b;
    public static final int are_we_missing=0x7f11011c;
    public static final int ask_delete_draft=0x7f11011d;
    public static final int audio_instruction_length_text=0x7f11011e;
    public static final int audio_instruction_text=0x7f11011f;
    public static final int audio_instructions=0x7f110120;
    public static final int audio_instructions_subtitle=0x7f110121;
    public static final int audio_instructions_title=0x7f110122;
    public static final int audio_saved=0x7f110123;
    public static final int available_booking_slots=0x7f110124;
    public static final int average_cost=0x7f110125;
    public static final int avg_time_to_deliver_in_caps=0x7f110126;
    public static final int b_bloggers=0x7f110127;
    public static final int back_to_Settings=0x7f110128;
    public static final int bank_offers=0x7f110129;
    /**
     * The base_app_rating_manager_ entries fill 0x7f11012a to 0x7f110131, eight ids in a row.
     */
    public static final int base_app_rating_manager_enjoying_zomato=0x7f11012a;
    public static final int base_app_rating_manager_enjoying_zomato_order=0x7f11012b;
    public static final int base_app_rating_manager_improve_us=0x7f11012c;
    public static final int base_app_rating_manager_not_now=0x7f11012d;
    public static final int base_app_rating_manager_not_really=0x7f11012e;
    public static final int base_app_rating_manager_ok_sure=0x7f11012f;
    public static final int base_app_rating_manager_rate_us=0x7f110130;
    public static final int base_app_rating_manager_yes_with_exclamation=0x7f110131;
    public static final int base_price=0x7f110132;
    public static final int be_first_one_been_here=0x7f110133;
    public static final int became_an_expert_feed=0x7f110134;
    public static final int became_an_expert_in=0x7f110135;
    public static final int been_here=0x7f110136;
    public static final int been_there_camelcase=0x7f110137;
    public static final int benefit_applied=0x7f110138;
    public static final int benefits_of_confirming=0x7f110139;
    public static final int birthday=0x7f11013a;
    public static final int blank_rating_prompt_text=0x7f11013b;
    public static final int blocker_email_subject=0x7f11013c;
    public static final int blocker_text=0x7f11013d;
    public static final int blog=0x7f11013e;
    public static final int blogs=0x7f11013f;
    public static final int blogs_followers_string=0x7f110140;
    /**
     * The bogo_ entries span 0x7f110141 to 0x7f11014a, ten ids. Any choice between them is made by
     * the code that looks them up.
     */
    public static final int bogo_awesome=0x7f110141;
    public static final int bogo_congrats=0x7f110142;
    public static final int bogo_education_text=0x7f110143;
    public static final int bogo_label=0x7f110144;
    public static final int bogo_offer_applied_text=0x7f110145;
    public static final int bogo_super=0x7f110146;
    public static final int bogo_sweet=0x7f110147;
    public static final int bogo_toast_on_bogo_completing_bogo_pair=0x7f110148;
    public static final int bogo_toast_on_bogo_completing_multiple_bogo_pairs=0x7f110149;
    public static final int bogo_woohoo=0x7f11014a;
    /**
     * The book_ run starts at 0x7f11014b, and the book_kit_ names inside it are ordinary fields in
     * the same numbering.
     */
    public static final int book_a_table=0x7f11014b;
    public static final int book_add_personal_details=0x7f11014c;
    public static final int book_additional_request_hint=0x7f11014d;
    public static final int book_chat_support=0x7f11014e;
    public static final int book_close=0x7f11014f;
    public static final int book_contact_zomato=0x7f110150;
    public static final int book_detailed_feedback=0x7f110151;
    public static final int book_edit_booking=0x7f110152;
    public static final int book_email_subject=0x7f110153;
    public static final int book_feedback_error=0x7f110154;
    public static final int book_feedback_hint=0x7f110155;
    public static final int book_feedback_response=0x7f110156;
    public static final int book_feedback_response_without_email=0x7f110157;
    public static final int book_how_many_people=0x7f110158;
    public static final int book_kit_date=0x7f110159;
    public static final int book_kit_guests=0x7f11015a;
    public static final int book_kit_name=0x7f11015b;
    public static final int book_kit_note_from_res=0x7f11015c;
    public static final int book_kit_save=0x7f11015d;
    public static final int book_kit_seating_preferences=0x7f11015e;
    public static final int book_kit_time_at=0x7f11015f;
    public static final int book_kit_time_slot_unavailable=0x7f110160;
    public static final int book_kit_time_slot_unavailable_desc=0x7f110161;
    public static final int book_message_from_the_restaurant=0x7f110162;
    public static final int book_mobile_number=0x7f110163;
    public static final int book_next=0x7f110164;
    public static final int book_no_internet_message=0x7f110165;
    public static final int book_personal_details=0x7f110166;
    public static final int book_phone_verified=0x7f110167;
    public static final int book_rate_your_experience=0x7f110168;
    public static final int book_read_more=0x7f110169;
    public static final int book_res_details=0x7f11016a;
    public static final int book_save_changes=0x7f11016b;
    public static final int book_selected_date_and_time=0x7f11016c;
    public static final int book_send_email=0x7f11016d;
    public static final int book_sending_your_booking=0x7f11016e;
    public static final int book_share_via=0x7f11016f;
    public static final int book_slot_not_available=0x7f110170;
    public static final int book_step_1_2__select_date_time=0x7f110171;
    public static final int book_table=0x7f110172;
    public static final int book_table_bookings=0x7f110173;
    public static final int book_table_for=0x7f110174;
    public static final int book_this_booking_was_powered_by=0x7f110175;
    public static final int book_view_booking_details=0x7f110176;
    public static final int book_wait_while_booking_confirmed=0x7f110177;
    public static final int book_what_day=0x7f110178;
    public static final int book_what_time=0x7f110179;
    /**
     * The booking_ entries run from 0x7f11017a to 0x7f110184.
     */
    public static final int booking_by=0x7f11017a;
    public static final int booking_details=0x7f11017b;
    public static final int booking_experience=0x7f11017c;
    public static final int booking_for=0x7f11017d;
    public static final int booking_history_date_time=0x7f11017e;
    public static final int booking_request_sent=0x7f11017f;
    public static final int booking_status=0x7f110180;
    public static final int booking_success_infinity_text=0x7f110181;
    public static final int booking_time=0x7f110182;
    public static final int booking_unavailable=0x7f110183;
    public static final int booking_unavailable_dialog_substring=0x7f110184;
    public static final int bookmark_restaurant_page=0x7f110185;
    public static final int bookmarked_restaurant_page=0x7f110186;
    /**
     * bookmarks_many (0x7f110187) and bookmarks_one (0x7f110188) are separate ids. Choosing
     * between them is the caller's job.
     */
    public static final int bookmarks_many=0x7f110187;
    public static final int bookmarks_one=0x7f110188;
    public static final int bookmarks_search_hint=0x7f110189;
    public static final int bottom_sheet_behavior=0x7f11018a;
    public static final int brightness=0x7f11018b;
    public static final int browse_places=0x7f11018c;
    public static final int brunch=0x7f11018d;
    public static final int brunch_price=0x7f11018e;
    public static final int brunch_timings=0x7f11018f;
    public static final int buffet=0x7f110190;
    /**
     * build_info and build_time are resource ids. They hold no build data themselves.
     */
    public static final int build_info=0x7f110191;
    public static final int build_new_order=0x7f110192;
    public static final int build_time=0x7f110193;
    public static final int buy_tickets=0x7f110194;
    /**
     * The three bxgy_msg_ ids (0x7f110195 to 0x7f110197) are independent. The conditions their
     * names suggest are not checked here; callers pick one.
     */
    public static final int bxgy_msg_n_equal_x_plus_y=0x7f110195;
    public static final int bxgy_msg_n_greater_x_less_y=0x7f110196;
    public static final int bxgy_msg_n_less_equal_x=0x7f110197;
    public static final int bxgy_one_item_free=0x7f110198;
    public static final int bxgy_x_items_free=0x7f110199;
    public static final int by_user=0x7f11019a;
    public static final int by_zomato_for_small=0x7f11019b;
    /**
     * The call_ entries run from 0x7f11019e to 0x7f1101a3.
     */
    public static final int call_already_in_progress=0x7f11019e;
    public static final int call_caps=0x7f11019f;
    public static final int call_ended=0x7f1101a0;
    public static final int call_missed=0x7f1101a1;
    public static final int call_small=0x7f1101a2;
    public static final int call_via_phone=0x7f1101a3;
    public static final int calling=0x7f1101a6;
    /**
     * cancel, 0x7f1101a7, is an id and not an action; showing it as a label still needs a lookup.
     */
    public static final int cancel=0x7f1101a7;
    public static final int cancel_booking=0x7f1101a8;
    public static final int cancel_membership_page_title=0x7f1101a9;
    public static final int cancel_tickets=0x7f1101aa;
    /**
     * cancellation_charges, 0x7f1101ab, is the highest value here: 2131820544 plus 427, or
     * 2131820971. A new field needs a value not already used, or two names would resolve to the
     * same text.
     */
    public static final int cancellation_charges=0x7f1101ab;
}

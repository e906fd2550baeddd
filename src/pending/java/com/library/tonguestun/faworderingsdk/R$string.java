/*
 * Maps string resource names to fixed int identifiers, so other code can pick a piece of text by a
 * named constant rather than by a raw number. Every member is a public static int constant and the
 * class declares no methods, so there is no shared mutable state and no order of calls to respect.
 * A field with a constant initializer is a compile-time constant, which Java copies into each
 * class that reads it; a changed number only reaches those readers after they are recompiled. The
 * assigned values rise from one line to the next without ever repeating, but some integers between
 * neighbours are held by no field shown here.
 */
package com.library.tonguestun.faworderingsdk;

/**
 * Because the class is final, no subclass can add or shadow entries. Readers reach each ID through
 * the static field by name, for example R$string.ALL_CUISINES, and need no instance to do so.
 */
public final class R$string {
	/**
	 * This is the lowest value in the class, 2131820544. The next entry, Bookmarked, is
	 * 2131820545, so within an unbroken run each ID is the one above plus one. Callers should
	 * still name the field they want, because the run breaks in several places further down.
	 */
	public static final int ALL_CUISINES = 2131820544;
	public static final int Bookmarked = 2131820545;
	public static final int Bookmarks = 2131820546;
	public static final int COD_only = 2131820547;
	public static final int Collections = 2131820548;
	public static final int Confirmed = 2131820549;
	public static final int Contact_us;
	/**
	 * Contact_Zomato, at 2131820550, and book_contact_zomato further down, at 2131820880, are
	 * separate entries. Names that look alike never share a value here, and field names are case
	 * sensitive, so the exact spelling decides which ID a caller gets.
	 */
	public static final int Contact_Zomato = 2131820550;
	public static final int ERROR = 2131820552;
	public static final int Enter_the_details = 2131820553;
	public static final int Event = 2131820554;
	/**
	 * The four FEED_TIME entries hold the consecutive IDs 2131820555 to 2131820558, one for each
	 * unit. Code that derives HOUR by adding one to DAY is correct only while this numbering stays
	 * exactly as written, so choosing the field by name is what keeps such code correct if the
	 * values ever change.
	 */
	public static final int FEED_TIME_DAY = 2131820555;
	public static final int FEED_TIME_HOUR = 2131820556;
	public static final int FEED_TIME_MONTH = 2131820557;
	public static final int FEED_TIME_YEAR = 2131820558;
	/**
	 * The ten FILTER entries run from 2131820559 to 2131820568 with no gap. Because they are
	 * compile-time constants they can be case labels in a switch over a resource ID. The compiler
	 * rejects duplicate case labels, so such a switch would fail to build if two of these fields
	 * ever shared a value.
	 */
	public static final int FILTER_CATEGORY = 2131820559;
	public static final int FILTER_COST_S = 2131820560;
	public static final int FILTER_DISTANCE_S = 2131820561;
	public static final int FILTER_EXCLUDE_CHAIN = 2131820562;
	public static final int FILTER_MORE = 2131820563;
	public static final int FILTER_OPEN_AT = 2131820564;
	public static final int FILTER_OPEN_NOW = 2131820565;
	public static final int FILTER_POPULARITY_S = 2131820566;
	public static final int FILTER_RATING_S = 2131820567;
	public static final int FILTER_SORT_BY = 2131820568;
	public static final int Hide_subtext = 2131820569; 
	public static final int Login = 2131820570;
	public static final int Menu = 2131820571;
	public static final int NOW = 2131820572;
	public static final int Number_where_we_can_reach_you = 2131820573;
	public static final int Phone_number = 2131820574;
	public static final int Photo = 2131820575;
	/**
	 * Photos and Photos_value are distinct entries, 2131820576 and 2131820577, and Reviews and
	 * Reviews_value below are likewise 2131820583 and 2131820584. Picking the suffixed name
	 * selects a different resource altogether, not a variant of the same one.
	 */
	public static final int Photos = 2131820576;
	public static final int Photos_value = 2131820577;
	public static final int Please_share_your_concern = 2131820578;
	public static final int Please_tell_us_more = 2131820579;
	public static final int Quickies = 2131820580;
	public static final int Rated3_5 = 2131820581;
	public static final int Restaurant_Offers = 2131820582;
	public static final int Reviews = 2131820583;
	public static final int Reviews_value = 2131820584;
	public static final int SPONSORED = 2131820585;
	public static final int SUCCESS = 2131820586;
	public static final int See_More = 2131820587;
	/**
	 * The abc_ block covers twenty-seven lines and twenty-seven consecutive values, 2131820588 to
	 * 2131820614. Every integer inside that range belongs to exactly one of these fields.
	 */
	public static final int abc_action_bar_home_description = 2131820588;
	public static final int abc_action_bar_up_description = 2131820589;
	public static final int abc_action_menu_overflow_description = 2131820590;
	public static final int abc_action_mode_done = 2131820591;
	public static final int abc_activity_chooser_view_see_all = 2131820592;
	public static final int abc_activitychooserview_choose_application = 2131820593;
	public static final int abc_capital_off = 2131820594;
	public static final int abc_capital_on = 2131820595;
	public static final int abc_menu_alt_shortcut_label = 2131820596;
	public static final int abc_menu_ctrl_shortcut_label = 2131820597;
	public static final int abc_menu_delete_shortcut_label = 2131820598;
	public static final int abc_menu_enter_shortcut_label = 2131820599;
	public static final int abc_menu_function_shortcut_label = 2131820600;
	public static final int abc_menu_meta_shortcut_label = 2131820601;
	public static final int abc_menu_shift_shortcut_label = 2131820602;
	public static final int abc_menu_space_shortcut_label = 2131820603;
	public static final int abc_menu_sym_shortcut_label = 2131820604;
	public static final int abc_prepend_shortcut_label = 2131820605;
	public static final int abc_search_hint = 2131820606;
	public static final int abc_searchview_description_clear = 2131820607;
	public static final int abc_searchview_description_query = 2131820608;
	public static final int abc_searchview_description_search = 2131820609;
	public static final int abc_searchview_description_submit = 2131820610;
	public static final int abc_searchview_description_voice = 2131820611;
	public static final int abc_shareactionprovider_share_with = 2131820612;
	public static final int abc_shareactionprovider_share_with_application = 2131820613;
	public static final int abc_toolbar_collapse_description = 2131820614;
	public static final int about = 2131820615;
	public static final int about_text = 2131820616;
	public static final int about_us = 2131820617;
	public static final int about_us_privacypolicy = 2131820618;
	public static final int about_us_terms_of_use = 2131820619;
	/**
	 * access_token is 2131820621, while the entry just above, about_us_terms_of_use, is
	 * 2131820619. No field here holds 2131820620, which shows that the step between neighbours
	 * cannot be assumed to be one.
	 */
	public static final int access_token = 2131820621;
	public static final int access_uuid = 2131820622;
	public static final int accessibility_zalvorix_right_action = 2131820623;
	public static final int accessibility_cart_bill_item_action = 2131820624;
	public static final int accessibility_cart_button_action = 2131820625;
	public static final int accessibility_empty = 2131820626;
	public static final int accessibility_enter_card_number = 2131820627;
	public static final int accessibility_enter_cvv = 2131820628;
	public static final int accessibility_enter_expiry_date = 2131820629;
	public static final int accessibility_enter_name_on_card = 2131820630;
	public static final int accessibility_enter_res_name = 2131820631;
	public static final int accessibility_enter_res_phone = 2131820632;
	public static final int accessibility_location_address_action = 2131820633;
	public static final int accessibility_location_saved_action = 2131820634;
	public static final int accessibility_location_snippet = 2131820635;
	public static final int accessibility_menu_button_action = 2131820636;
	public static final int accessibility_menu_location_snippet = 2131820637;
	public static final int accessibility_res_rating = 2131820638;
	public static final int accessibility_search_in_menu = 2131820639;
	public static final int accessibility_select_nickname_for_card = 2131820640;
	/**
	 * The stepper entries use three separate IDs, 2131820641 to 2131820643. A caller that wants
	 * the zero-quantity wording must choose accessibility_stepper_positive_action_zero_quantity
	 * itself; the constant carries no quantity of its own.
	 */
	public static final int accessibility_stepper_negative_action = 2131820641;
	public static final int accessibility_stepper_positive_action = 2131820642;
	public static final int accessibility_stepper_positive_action_zero_quantity = 2131820643;
	public static final int accessibility_toolbar_back = 2131820644;
	public static final int account_settings_subtitle = 2131820645;
	public static final int account_settings_title = 2131820646;    
	public static final int account_subtext = 2131820647;
	public static final int action_add_photo = 2131820648;
	public static final int action_add_review = 2131820649;
	public static final int action_bar_nearby_heading = 2131820650;
	public static final int action_been_here = 2131820651;
	public static final int action_bookmark = 2131820652;
	public static final int action_call = 2131820653;
	public static final int action_edit_review = 2131820654;
	public static final int action_photo = 2131820655;
	public static final int action_send = 2131820656;
	public static final int action_settings = 2131820657;
	public static final int action_share = 2131820658;
	public static final int active_orders;
	public static final int activity = 2131820660;
	public static final int ad = 2131820661;
	public static final int ad_text_caps = 2131820662;
	public static final int add = 2131820663;
	public static final int add_a_place = 2131820664;
	public static final int add_a_place_subtitle = 2131820665;
	public static final int add_address = 2131820666;
	public static final int add_address_at_next_step = 2131820667;
	public static final int add_address_to_start = 2131820668;
	public static final int add_audio_instruction = 2131820669;

	public static final int add_caption = 2131820670;
	public static final int add_comment = 2131820671;
	public static final int add_cost_more_to_get_item_more = 2131820672;
	public static final int add_email = 2131820673;
	public static final int add_follower_now_link = 2131820674;
	public static final int add_meal = 2131820675;
	public static final int add_media = 2131820676;
	/**
	 * add_min_items, add_more_items and the add_more_to_get entries are independent IDs,
	 * 2131820677 to 2131820681. Code that switches wording by cart state has to map each state to
	 * one of these fields explicitly.
	 */
	public static final int add_min_items = 2131820677;
	public static final int add_money_next_step = 2131820678;
	public static final int add_more_items = 2131820679;
	public static final int add_more_to_get_free_item = 2131820680;
	public static final int add_more_to_get_this_offer = 2131820681;
	public static final int add_new = 2131820682;
	public static final int add_new_address = 2131820683;
	public static final int add_photo = 2131820684;
	public static final int add_photo_label = 2131820685;
	public static final int add_photos = 2131820686;
	public static final int add_places = 2131820687;
	public static final int add_reply = 2131820688;
	public static final int add_review = 2131820689;
	public static final int add_review_label = 2131820690;
	public static final int add_review_text = 2131820691;
	public static final int add_special_cooking_instructions = 2131820692;
	public static final int add_to_calender = 2131820693;
	public static final int add_to_cart = 2131820694;
	public static final int add_to_collection = 2131820695;
	public static final int added_places_subtitle = 2131820696;
	public static final int added_places_title = 2131820697;
	public static final int additional_cost = 2131820698;
	public static final int address = 2131820699;
	public static final int address_alias_hint_text = 2131820700;
	public static final int address_book = 2131820701;
	public static final int address_delete_ask = 2131820702;
	public static final int address_example = 2131820703;
	public static final int address_hint_delivery = 2131820704;
	public static final int address_hint_text = 2131820705;
	/**
	 * The four address nickname labels take the consecutive values 2131820706 to 2131820709. A
	 * picker offering home, hotel, other and work therefore needs four separate constants, and
	 * adding a fifth choice means adding a fifth field.
	 */
	public static final int address_nickname_home = 2131820706;
	public static final int address_nickname_hotel = 2131820707;
	public static final int address_nickname_other = 2131820708;
	public static final int address_nickname_work = 2131820709;
	public static final int address_secondary_hint_text = 2131820710;
	public static final int address_updation_failed = 2131820711;
	public static final int address_updation_success = 2131820712;
	/**
	 * The zalvorix block spans fourteen lines and the fourteen values 2131820713 to 2131820726. It
	 * continues straight on from address_updation_success at 2131820712, so where an entry sits in
	 * the numbering follows its place in this list, not its name.
	 */
	public static final int zalvorix_action_text_view = 2131820713;
	public static final int zalvorix_draft_saved_subtitle = 2131820714;
	public static final int zalvorix_draft_saved_title = 2131820715;
	public static final int zalvorix_photo_subtitle_multiple_failed = 2131820716;
	public static final int zalvorix_photo_subtitle_singular_failed = 2131820717;
	public static final int zalvorix_photo_subtitle_uploading = 2131820718;
	/**
	 * The singular and multiple variants are separate IDs, 2131820719 and 2131820720. The caller
	 * must check the photo count and pick one, because nothing here selects a form from a number.
	 */
	public static final int zalvorix_photo_uploaded_multiple = 2131820719;
	public static final int zalvorix_photo_uploaded_singular = 2131820720;
	public static final int zalvorix_retry = 2131820721;
	public static final int zalvorix_review_subtext_failed = 2131820722;
	public static final int zalvorix_review_subtext_uploaded = 2131820723;
	public static final int zalvorix_review_subtext_uploading = 2131820724;
	public static final int zalvorix_saved_cart_message = 2131820725;
	public static final int zalvorix_saved_cart_subtitle = 2131820726;
	/**
	 * aggregate_views_title_text, at 2131820727, picks up right after zalvorix_saved_cart_subtitle
	 * at 2131820726, so the numbering has no break across the end of that block.
	 */
	public static final int aggregate_views_title_text = 2131820727;
	public static final int albums = 2131820728;
	public static final int alert = 2131820729;
	/**
	 * all_levels is 2131820731 and alert above it is 2131820729. No field here takes 2131820730,
	 * another case where subtracting neighbouring IDs gives two rather than one.
	 */
	public static final int all_levels = 2131820731;
	public static final int all_orders;
	public static final int all_photos = 2131820733;
	public static final int all_places_around = 2131820734;
	public static final int all_posts = 2131820735;
	public static final int already_a_member = 2131820736;
	public static final int already_expert_in = 2131820737;
	public static final int already_have_account = 2131820738;
	public static final int already_logged_in_toast = 2131820739;
	public static final int alternate_phone_dialog_no = 2131820740;
	public static final int alternate_phone_dialog_yes = 2131820741;
	public static final int ambiance = 2131820742;
	public static final int animation_drag = 2131820743;
	public static final int anniversary = 2131820744;
	/**
	 * answer is 2131820746 and anniversary is 2131820744, so 2131820745 is held by no field shown.
	 * Any table keyed by offset from a base ID would hit an empty slot at this point.
	 */
	public static final int answer = 2131820746;
	public static final int anything_else_you_would_add = 2131820747;
	public static final int anything_else_you_would_like_add = 2131820748;
	public static final int app_add_a_place = 2131820749;
	public static final int app_add_place_extra_info_hint = 2131820750;
	public static final int app_add_your_review_description = 2131820751;
	public static final int app_added_on = 2131820752;
	public static final int app_additional_requests = 2131820753;
	public static final int app_advertising_policy = 2131820754;
	/**
	 * app_am_time, at 2131820755, and app_pm_time, at 2131820799, lie forty-four apart. Code
	 * formatting a time must pick the suffix field by name, since no arithmetic links the two.
	 */
	public static final int app_am_time = 2131820755;
	public static final int app_are_you_owner = 2131820756;
	public static final int app_at_restaurant = 2131820757;
	public static final int app_bookmark_education_homepage = 2131820758;
	public static final int app_chat_with_zomato_support = 2131820759;
	public static final int app_connect_instagram_account = 2131820760;
	public static final int app_connected_accounts = 2131820761;
	public static final int app_cost_for_two_text = 2131820762;
	public static final int app_cuisines_camel_case = 2131820763;
	public static final int app_daily_menu_timings = 2131820764;
	public static final int app_default_sort_text = 2131820765;
	public static final int app_directions_google_maps = 2131820766;
	public static final int app_do_you_have_additional_comments = 2131820767;
	public static final int app_edit_connect_with_fb = 2131820768;
	public static final int app_edit_connect_with_twitter = 2131820769;
	public static final int app_edit_profile_description_hint = 2131820770;
	public static final int app_enter_number_to_receive_callback = 2131820771;
	public static final int app_enter_restaurant_details = 2131820772;
	public static final int app_enter_your_number = 2131820773;
	public static final int app_enter_your_reason_here = 2131820774;
	public static final int app_facebook_non_caps = 2131820775;
	public static final int app_featured_in_collection = 2131820776;
	public static final int app_feedback_description = 2131820777;
	public static final int app_fields_are_mandatory = 2131820778;
	public static final int app_filter_cost_high_to_low = 2131820779;
	public static final int app_filter_cost_low_to_high = 2131820780;
	public static final int app_filter_distance_title = 2131820781;
	public static final int app_filter_establishment_type_text = 2131820782;
	public static final int app_filter_rating_title = 2131820783;
	public static final int app_final_delete_page_subtext = 2131820784;
	public static final int app_help = 2131820785;
	public static final int app_home_disclaimer = 2131820786;
	/**
	 * The disclaimer text and its URL are separate entries, 2131820786 and 2131820787. Changing
	 * one value leaves the other untouched, so the two must be kept in step wherever they are
	 * shown together.
	 */
	public static final int app_home_disclaimer_url = 2131820787;
	public static final int app_issues_with_app_sub_text = 2131820788;
	public static final int app_more_filters_text = 2131820789;
	public static final int app_my_addresses = 2131820790;
	public static final int app_name = 2131820791;
	public static final int app_nearby_locations = 2131820792;
	public static final int app_no_internet_message;
	public static final int app_no_notification = 2131820794;
	public static final int app_notifications_sub_text = 2131820795;
	public static final int app_number_3_point_5 = 2131820796;
	public static final int app_owner_details = 2131820797;
	public static final int app_plus = 2131820798;
	public static final int app_pm_time = 2131820799;
	public static final int app_popular_locations_in = 2131820800;
	public static final int app_privacy_concern_subtext = 2131820801;
	public static final int app_push_notifications = 2131820802;
	/**
	 * Writing the modifiers as final static declares exactly what static final does, so this
	 * field, like back_to_Settings and the base_app_rating_manager entries below, is still a
	 * compile-time constant and is still inlined into its readers.
	 */
	public final static int app_quick_filters = 2131820803;
	public static final int app_recency = 2131820804;
	public static final int app_recent_locations = 2131820805;
	public static final int app_recommendations_for_you = 2131820806;
	public static final int app_report_issues = 2131820807;
	public static final int app_request_a_callback = 2131820808;
	public static final int app_restaurant_name_star = 2131820809;
	public static final int app_restaurant_phone_number = 2131820810;
	public static final int app_search_for_a_location = 2131820811;
	public static final int app_search_here = 2131820812;
	public static final int app_search_within_your_bookmarks = 2131820813;
	public static final int app_select_establishment_type_text = 2131820814;
	public static final int app_select_location_star = 2131820815;
	public static final int app_select_this_location = 2131820816;
	public static final int app_set_location = 2131820817;
	public static final int app_set_location_map_desc = 2131820818;
	public static final int app_sorry_no_search_results = 2131820819;
	public static final int app_sort_filter_title = 2131820820;
	public static final int app_sort_text = 2131820821;
	public static final int app_thanks_for_feedback;

	public static final int app_twitter_non_caps = 2131820823;
	public static final int app_use_my_current_location = 2131820824;
	public static final int app_version = 2131820825;

	public static final int appbar_scrolling_view_behavior = 2131820826;
	public final static int apply;
	public static final int are_we_missing = 2131820828;

	public static final int ask_delete_draft = 2131820829;

	public static final int audio_instruction_length_text = 2131820830;
	public static final int audio_instruction_text = 2131820831;
	public static final int audio_instructions = 2131820832;
	public static final int audio_instructions_subtitle = 2131820833;
	public static final int audio_instructions_title = 2131820834;
	public static final int audio_saved = 2131820835;
	public static final int available_booking_slots = 2131820836;
	public static final int average_cost = 2131820837;
	public static final int avg_time_to_deliver_in_caps = 2131820838;
	public static final int b_bloggers = 2131820839;
	/**
	 * back_to_Settings has a capital S in the middle. Java field names are case sensitive, so a
	 * reference spelled back_to_settings would not compile.
	 */
	public final static int back_to_Settings = 2131820840;
	public static final int bank_offers = 2131820841;
	/**
	 * Eight rating prompt entries take the consecutive values 2131820842 to 2131820849. Each
	 * button or line of that prompt maps to one fixed ID, which means adding a new choice needs a
	 * new field rather than a reused one.
	 */
	public final static int base_app_rating_manager_enjoying_zomato = 2131820842;
	public final static int base_app_rating_manager_enjoying_zomato_order = 2131820843;
	public final static int base_app_rating_manager_improve_us = 2131820844;
	public final static int base_app_rating_manager_not_now = 2131820845;
	public final static int base_app_rating_manager_not_really = 2131820846;
	public final static int base_app_rating_manager_ok_sure = 2131820847;
	public final static int base_app_rating_manager_rate_us = 2131820848;
	public final static int base_app_rating_manager_yes_with_exclamation = 2131820849;
	public static final int base_price = 2131820850;
	public final static int be_first_one_been_here = 2131820851;
	public final static int became_an_expert_feed = 2131820852;
	public final static int became_an_expert_in = 2131820853;
	public final static int been_here = 2131820854;

	public final static int been_there_camelcase = 2131820855;
	public final static int benefit_applied = 2131820856;

	public final static int benefits_of_confirming = 2131820857;
	public final static int birthday = 2131820858;
	public static final int blank_rating_prompt_text = 2131820859;
	public static final int blocker_email_subject = 2131820860;
	public static final int blocker_text = 2131820861;
	public static final int blog = 2131820862;
	public final static int blogs = 2131820863;
	public final static int blogs_followers_string = 2131820864;
	public static final int bogo_awesome = 2131820865;
	public static final int bogo_congrats = 2131820866;
	public static final int bogo_education_text = 2131820867;

	public static final int bogo_label = 2131820868;
	public static final int bogo_offer_applied_text = 2131820869;
	public static final int bogo_super = 2131820870;
	public static final int bogo_sweet = 2131820871;

	/**
	 * The single-pair and multiple-pair toasts are 2131820872 and 2131820873. Code reporting
	 * completed pairs has to count them and choose between these two constants itself.
	 */
	public static final int bogo_toast_on_bogo_completing_bogo_pair = 2131820872;
	public static final int bogo_toast_on_bogo_completing_multiple_bogo_pairs = 2131820873;
	public static final int bogo_woohoo = 2131820874;
	public static final int book_a_table = 2131820875;
	public static final int book_add_personal_details = 2131820876;
	public static final int book_additional_request_hint = 2131820877;
	public static final int book_chat_support = 2131820878;
	public static final int book_close = 2131820879;
	public static final int book_contact_zomato = 2131820880;
	public static final int book_detailed_feedback = 2131820881;
	public static final int book_edit_booking = 2131820882;
	public static final int book_email_subject = 2131820883;
	public static final int book_feedback_error = 2131820884;
	public static final int book_feedback_hint = 2131820885;
	public static final int book_feedback_response = 2131820886;
	public static final int book_feedback_response_without_email = 2131820887;
	public static final int book_how_many_people = 2131820888;
	public static final int book_kit_date = 2131820889;
	public static final int book_kit_guests = 2131820890;
	public static final int book_kit_name = 2131820891;
	public static final int book_kit_note_from_res = 2131820892;
	public static final int book_kit_save = 2131820893;
	public static final int book_kit_seating_preferences = 2131820894;
	public static final int book_kit_time_at = 2131820895;
	public static final int book_kit_time_slot_unavailable = 2131820896;
	public static final int book_kit_time_slot_unavailable_desc = 2131820897;
	public static final int book_message_from_the_restaurant = 2131820898;
	public static final int book_mobile_number = 2131820899;
	public static final int book_next = 2131820900;
	public static final int book_no_internet_message = 2131820901;
	public static final int book_personal_details = 2131820902;
	public static final int book_phone_verified = 2131820903;
	public static final int book_rate_your_experience = 2131820904;
	public static final int book_read_more = 2131820905;
	public static final int book_res_details = 2131820906;
	public static final int book_save_changes = 2131820907;
	public static final int book_selected_date_and_time = 2131820908;
	public static final int book_send_email = 2131820909;
	public static final int book_sending_your_booking = 2131820910;
	public static final int book_share_via = 2131820911;
	public static final int book_slot_not_available = 2131820912;
	/**
	 * The name contains a double underscore between 1_2 and select, and a reference must match
	 * that spelling exactly.
	 */
	public static final int book_step_1_2__select_date_time = 2131820913;
	public static final int book_table = 2131820914;
	public static final int book_table_bookings = 2131820915;
	public static final int book_table_for = 2131820916;
	public static final int book_this_booking_was_powered_by = 2131820917;
	public static final int book_view_booking_details = 2131820918;
	public static final int book_wait_while_booking_confirmed = 2131820919;
	public static final int book_what_day = 2131820920;
	public static final int book_what_time = 2131820921;
	public static final int booking_by = 2131820922;
	public static final int booking_details = 2131820923;
	public static final int booking_experience = 2131820924;
	public static final int booking_for = 2131820925;
	public static final int booking_history_date_time = 2131820926;
	public static final int booking_request_sent = 2131820927;
	public static final int booking_status = 2131820928;
	public static final int booking_success_infinity_text = 2131820929;
	public static final int booking_time = 2131820930;
	public static final int booking_unavailable = 2131820931;
	public static final int booking_unavailable_dialog_substring = 2131820932;
	public static final int bookmark_restaurant_page = 2131820933;
	public static final int bookmarked_restaurant_page = 2131820934;
	/**
	 * bookmarks_many is 2131820935 and bookmarks_one is 2131820936. The many form sits first in
	 * value even though a count of one is the smaller case, which confirms that order in this list
	 * says nothing about meaning.
	 */
	public static final int bookmarks_many = 2131820935;
	public static final int bookmarks_one = 2131820936;
	public static final int bookmarks_search_hint = 2131820937;
	public static final int bottom_sheet_behavior = 2131820938;
	public static final int brightness = 2131820939;
	public static final int browse_places = 2131820940;
	public static final int brunch = 2131820941;
	public static final int brunch_price = 2131820942;
	public static final int brunch_timings = 2131820943;
	public static final int buffet = 2131820944;
	public static final int build_info = 2131820945;
	public static final int build_new_order = 2131820946;
	public static final int build_time = 2131820947;
	public static final int buy_tickets = 2131820948;
	/**
	 * The three bxgy_msg entries, 2131820949 to 2131820951, are chosen by how their names compare
	 * n with x and y. The comparison itself happens in calling code; these fields only supply one
	 * ID per outcome.
	 */
	public static final int bxgy_msg_n_equal_x_plus_y = 2131820949;
	public static final int bxgy_msg_n_greater_x_less_y = 2131820950;
	public static final int bxgy_msg_n_less_equal_x = 2131820951;
	/**
	 * bxgy_one_item_free, at 2131820952, and bxgy_x_items_free, at 2131820953, separate the case
	 * of one free item from many, so the caller decides which applies.
	 */
	public static final int bxgy_one_item_free = 2131820952;
	public static final int bxgy_x_items_free = 2131820953;
	public static final int by_user = 2131820954;
	public static final int by_zomato_for_small = 2131820955;
	public static final int cafes_in_company_plural;
	public static final int cafes_in_company_singluar;
	public static final int call_already_in_progress = 2131820958;
	public static final int call_caps = 2131820959;
	public static final int call_ended = 2131820960;
	public static final int call_missed = 2131820961;
	public static final int call_small = 2131820962;
	public static final int call_via_phone = 2131820963;
	
	/**
	 * calling is 2131820966, while call_via_phone above is 2131820963. The two values in between,
	 * 2131820964 and 2131820965, belong to no field shown here.
	 */
	public static final int calling = 2131820966;
	public static final int cancel = 2131820967;
	public static final int cancel_booking = 2131820968;
	/**
	 * This is the highest value in the class, 2131820969. With the lowest at 2131820544, every
	 * assigned ID lies within a span of 426 integers, some of which are never used.
	 */
	public static final int cancel_membership_page_title = 2131820969;
}

/*
 * Gives each of 433 names a fixed int value as a public static final compile-time constant, with
 * no methods and no mutable state. Sorted by name in character-code order, the values strictly
 * increase, from 2131821932 to 2131822738, but the step between neighbours is often larger than
 * one. Code must therefore look a value up by its name and never work it out from a neighbour.
 * javac copies each of these values into every class that reads it, so a changed number reaches
 * those classes only when they are recompiled.
 */
package com.zomato.zdatakit;

/**
 * The dollar sign is an ordinary identifier character in Java, so this top-level class is written
 * R$string in source. The class declares no constructor, so the compiler adds a public no-argument
 * one. Every member is a constant, so no instance is needed to read any of them.
 */
public final class R$string {
  /**
   * The first two declarations are in a different order from their values:
   * icon_font_search_circle, declared second, holds 2131821932, one below this constant's
   * 2131821933. Declaration order has no effect on the values, so the two can be swapped freely.
   * The values still follow name order, because "ci" sorts before "cr".
   */
  public static final int icon_font_search_cross = 2131821933;

  /**
   * This is the lowest value in the class. Every other constant is greater than 2131821932.
   */
  public static final int icon_font_search_circle = 2131821932;

  /**
   * From here to icon_font_zomato_runnr_fill, each icon_font_ constant is exactly one above the
   * one before it. Counted: 92 names take the 92 consecutive values 2131821932 through 2131822023.
   */
  public static final int icon_font_search_thick = 2131821934;

  public static final int icon_font_seat = 2131821935;

  /**
   * The ordering compares names character by character. icon_font_seat (2131821935) comes after
   * icon_font_search_thick (2131821934) because at the fourth letter of the last part 'r' sorts
   * before 't'.
   */
  public static final int icon_font_seat_fill = 2131821936;

  public static final int icon_font_secure = 2131821937;

  public static final int icon_font_send = 2131821938;

  public static final int icon_font_share = 2131821939;

  /**
   * A name that is a prefix of another sorts first. Traced: share is 2131821939, share_box
   * 2131821940 and share_fill 2131821941, each one higher.
   */
  public static final int icon_font_share_box = 2131821940;

  public static final int icon_font_share_fill = 2131821941;

  public static final int icon_font_share_thick = 2131821942;

  public static final int icon_font_show_card = 2131821943;

  /**
   * single_tick follows show_card (2131821943) as 2131821944 because "si" sorts after "sh".
   * Comparing names this way gives the same order as comparing the values.
   */
  public static final int icon_font_single_tick = 2131821944;

  public static final int icon_font_smiley_enjoy = 2131821945;

  public static final int icon_font_smiley_enjoy_fill = 2131821946;

  public static final int icon_font_smiley_happy = 2131821947;

  public static final int icon_font_smiley_happy_fill = 2131821948;

  public static final int icon_font_smiley_happy_normal = 2131821949;

  public static final int icon_font_smiley_happy_normal_fill = 2131821950;

  public static final int icon_font_smiley_normal = 2131821951;

  public static final int icon_font_smiley_normal_fill = 2131821952;

  public static final int icon_font_smiley_sad = 2131821953;

  public static final int icon_font_smiley_sad_fill = 2131821954;

  public static final int icon_font_smiley_sad_normal = 2131821955;

  public static final int icon_font_smiley_sad_normal_fill = 2131821956;

  public static final int icon_font_smiley_very_happy = 2131821957;

  public static final int icon_font_smiley_very_happy_fill = 2131821958;

  public static final int icon_font_sound_no = 2131821959;

  public static final int icon_font_sound_on = 2131821960;

  public static final int icon_font_speaker_on_fill = 2131821961;

  public static final int icon_font_spoon_fork_fill = 2131821962;

  public static final int icon_font_spoon_fork_line = 2131821963;

  public static final int icon_font_square = 2131821964;

  public static final int icon_font_square_check = 2131821965;

  public static final int icon_font_star_add = 2131821966;

  public static final int icon_font_star_box = 2131821967;

  public static final int icon_font_star_box_line = 2131821968;

  public static final int icon_font_star_empty = 2131821969;

  public static final int icon_font_star_fill = 2131821970;

  public static final int icon_font_star_half = 2131821971;

  public static final int icon_font_store = 2131821972;

  public static final int icon_font_stream_z = 2131821973;

  public static final int icon_font_tab_menu_line = 2131821974;

  public static final int icon_font_table_booking = 2131821975;

  public static final int icon_font_thumb_down = 2131821976;

  public static final int icon_font_thumb_down_fill = 2131821977;

  public static final int icon_font_thumb_up_1 = 2131821978;

  public static final int icon_font_thumb_up_fill = 2131821979;

  /**
   * Underscore (code 95) sorts before every lowercase letter. So icon_font_tick_large is
   * 2131821980 and icon_font_ticket, whose next character is 'e' (101), is 2131821981.
   */
  public static final int icon_font_tick_large = 2131821980;

  public static final int icon_font_ticket = 2131821981;

  public static final int icon_font_tickets = 2131821982;

  public static final int icon_font_time = 2131821983;

  public static final int icon_font_time_fill = 2131821984;

  public static final int icon_font_time_thick = 2131821985;

  public static final int icon_font_trash = 2131821986;

  public static final int icon_font_trending_circle_fill = 2131821987;

  public static final int icon_font_trending_circle_line = 2131821988;

  public static final int icon_font_trending_line = 2131821989;

  public static final int icon_font_trophy = 2131821990;

  public static final int icon_font_twitter_circle = 2131821991;

  public static final int icon_font_twitter_fill = 2131821992;

  public static final int icon_font_unlock = 2131821993;

  public static final int icon_font_unlock_history = 2131821994;

  public static final int icon_font_up = 2131821995;

  public static final int icon_font_up_arrow_circle = 2131821996;

  public static final int icon_font_up_arrow_circle_fill = 2131821997;

  public static final int icon_font_up_triangle = 2131821998;

  public static final int icon_font_up_triangle_small = 2131821999;

  /**
   * icon_font_upload is 2131822000, after icon_font_up_triangle_small at 2131821999, because '_'
   * sorts before 'l'. This is also where the last four digits move from 1999 to 2000.
   */
  public static final int icon_font_upload = 2131822000;

  public static final int icon_font_user_fill = 2131822001;

  public static final int icon_font_users = 2131822002;

  public static final int icon_font_verify_check = 2131822003;

  public static final int icon_font_verify_star = 2131822004;

  public static final int icon_font_video_line = 2131822005;

  public static final int icon_font_video_tv = 2131822006;

  public static final int icon_font_videos_fill = 2131822007;

  public static final int icon_font_wallet = 2131822008;

  public static final int icon_font_whatsapp = 2131822009;

  public static final int icon_font_whatsapp_fill = 2131822010;

  public static final int icon_font_wifi = 2131822011;

  public static final int icon_font_wifi_router = 2131822012;

  public static final int icon_font_windows_circle = 2131822013;

  public static final int icon_font_windows_fill = 2131822014;

  public static final int icon_font_write = 2131822015;

  public static final int icon_font_youtube_circle = 2131822016;

  public static final int icon_font_youtube_fill = 2131822017;

  /**
   * The same underscore rule applies near the end of the block: icon_font_z_pay (2131822018) comes
   * before icon_font_zomato_currency (2131822020), because '_' sorts before 'o'.
   */
  public static final int icon_font_z_pay = 2131822018;

  public static final int icon_font_z_pay_2 = 2131822019;

  public static final int icon_font_zomato_currency = 2131822020;

  public static final int icon_font_zomato_currency_fill = 2131822021;

  public static final int icon_font_zomato_runnr = 2131822022;

  /**
   * This is the last member of the contiguous icon_font_ run, at 2131822023. The next name,
   * icon_gold, continues one higher at 2131822024.
   */
  public static final int icon_font_zomato_runnr_fill = 2131822023;

  public static final int icon_gold = 2131822024;

  public static final int icon_left_triangle = 2131822025;

  public static final int icon_moon = 2131822026;

  public static final int icon_moon_empty = 2131822027;

  /**
   * From here on the step is not always one: icon_order is 2131822029, two above icon_moon_empty's
   * 2131822027. No constant here holds the value in between, so adding one to a value does not
   * reliably give the next name.
   */
  public static final int icon_order = 2131822029;

  /**
   * icon_right_triangle is 2131822035, six above icon_order's 2131822029.
   */
  public static final int icon_right_triangle = 2131822035;

  public static final int icon_star = 2131822036;

  public static final int icon_star_empty = 2131822037;

  public static final int icon_stream_z = 2131822038;

  /**
   * icon_unfilled_star is 2131822052, fourteen above icon_stream_z's 2131822038. A range check
   * such as "between icon_star and icon_video_tv" therefore covers values that no name here uses.
   */
  public static final int icon_unfilled_star = 2131822052;

  public static final int icon_up_triangle = 2131822053;

  public static final int icon_video_tv = 2131822054;

  /**
   * This is the largest step in the class: id_proof is 2131822383, which is 329 above
   * icon_video_tv's 2131822054. "ic" still sorts before "id", so name order and value order still
   * agree.
   */
  public static final int id_proof = 2131822383;

  /**
   * in_the_cart (2131822386) sorts before incoming_call (2131822387) because '_' sorts before 'c'.
   * The step from id_proof here is three.
   */
  public static final int in_the_cart = 2131822386;

  public static final int incoming_call = 2131822387;

  public static final int incorrect_verification_code = 2131822388;

  public static final int infinity_bookings = 2131822389;

  public static final int infinity_dinings = 2131822390;

  public static final int infinity_error_max_limit = 2131822391;

  public static final int infinity_error_min_limit = 2131822392;

  public static final int infinity_error_no_items = 2131822393;

  public static final int infinity_error_single_select = 2131822394;

  public static final int infinity_error_sold_out = 2131822395;

  public static final int infinity_help = 2131822396;

  public static final int infinity_history = 2131822397;

  public static final int infinity_how = 2131822398;

  public static final int infinity_rating = 2131822399;

  /**
   * info_title_opening_hours (2131822400) follows the infinity_ group, which ends at 2131822399,
   * because "infi" sorts before "info".
   */
  public static final int info_title_opening_hours = 2131822400;

  public static final int instagram = 2131822402;

  public static final int instagram_add_hashtag = 2131822403;

  public static final int instagram_attach_to_reviews = 2131822404;

  public static final int intent_chooser_heading = 2131822405;

  public static final int internal_code = 2131822406;

  public static final int introducing = 2131822407;

  public static final int invalid_email = 2131822408;

  public static final int invalid_link_clicked = 2131822409;

  public static final int invalid_number = 2131822410;

  public static final int invalid_phone_number = 2131822411;

  public static final int invalid_selection_please_select_again = 2131822412;

  /**
   * Uppercase letters have lower codes than '_' ('A' is 65, '_' is 95). That is why inviteAndEarn
   * (2131822413) comes just before invite_message (2131822414). Ordering that ignored case or used
   * the locale's rules would put these two the other way round.
   */
  public static final int inviteAndEarn = 2131822413;

  public static final int invite_message = 2131822414;

  public static final int item = 2131822415;

  /**
   * The plural and singular variants sit on adjacent values, 2131822416 and 2131822417. Each is
   * still a separate constant, so neither can be derived from the other by adding one.
   */
  public static final int item_free_in_cart_plural = 2131822416;

  public static final int item_free_in_cart_singular = 2131822417;

  public static final int item_free_now_plural = 2131822418;

  public static final int item_free_now_singular = 2131822419;

  public static final int item_in_cart = 2131822420;

  public static final int item_in_cart_long = 2131822421;

  public static final int item_total = 2131822422;

  /**
   * items is 2131822424, two above item_total's 2131822422. "item_" sorts before "items" because
   * '_' comes before 's'.
   */
  public static final int items = 2131822424;

  public static final int items_in_cart = 2131822425;

  public static final int items_in_cart_long = 2131822426;

  public static final int items_label = 2131822427;

  public static final int items_unavailable_for_delivery = 2131822428;

  public static final int items_unavailable_for_takeaway = 2131822429;

  public static final int joker_menu = 2131822430;

  public static final int just_now_text = 2131822431;

  public static final int km_away = 2131822432;

  /**
   * kms_away is 2131822433, one above km_away, because "km_" sorts before "kms".
   */
  public static final int kms_away = 2131822433;

  public static final int know_more = 2131822434;

  /**
   * known_for (2131822435) follows know_more (2131822434) because "know_" sorts before "known".
   */
  public static final int known_for = 2131822435;

  public static final int label_for_you = 2131822436;

  public static final int label_hygiene_rating = 2131822437;

  public static final int label_hyperpure = 2131822438;

  public static final int label_ingredient_quality = 2131822439;

  public static final int label_location_small_case = 2131822440;

  public static final int label_more_info = 2131822441;

  public static final int label_packaging_quality = 2131822442;

  public static final int label_recommended_by = 2131822443;

  public static final int label_see_more_outlet = 2131822444;

  public static final int label_selected = 2131822445;

  public static final int label_transparency = 2131822446;

  public static final int label_view_all = 2131822447;

  public static final int label_view_menu = 2131822448;

  public static final int last_name = 2131822449;

  public static final int last_six_months = 2131822450;

  public static final int latest_app_downloaded = 2131822451;

  public static final int leader_not_available = 2131822452;

  /**
   * leaderboard (2131822453) follows leader_not_available (2131822452), because '_' (95) sorts
   * before 'b' (98).
   */
  public static final int leaderboard = 2131822453;

  public static final int leaderboard_blog_points = 2131822454;

  public static final int leaderboard_photo_points = 2131822455;

  public static final int leaderboard_review_points = 2131822456;

  public static final int learn_more = 2131822457;

  /**
   * let_us_know_your_experience is 2131822459, two above learn_more's 2131822457.
   */
  public static final int let_us_know_your_experience = 2131822459;

  public static final int level_up_stats = 2131822460;

  public static final int like = 2131822461;

  /**
   * liked is 2131822463, two above like.
   */
  public static final int liked = 2131822463;

  public static final int likes_text = 2131822464;

  public static final int limit_exceeded = 2131822465;

  public static final int link = 2131822466;

  public static final int list = 2131822468;

  public static final int list_view = 2131822469;

  public static final int live_order_tracking = 2131822470;

  public static final int load_more_replies_management = 2131822471;

  public static final int load_previous_comments = 2131822472;

  public static final int loading_comments = 2131822473;

  public static final int local_feed = 2131822474;

  public static final int locality = 2131822475;

  public static final int location = 2131822476;

  public static final int location_changed_to = 2131822477;

  public static final int location_delete_ask = 2131822478;

  public static final int location_disabled = 2131822479;

  public static final int location_fail = 2131822480;

  public static final int location_hint = 2131822481;

  /**
   * location_permission_prompt_primary_action is 2131822483, two above location_hint's 2131822481.
   * The four prompt constants then run consecutively up to 2131822486.
   */
  public static final int location_permission_prompt_primary_action = 2131822483;

  public static final int location_permission_prompt_secondary_action = 2131822484;

  public static final int location_permission_prompt_subtitle = 2131822485;

  public static final int location_permission_prompt_title = 2131822486;

  public static final int location_pin_message_subtitle = 2131822487;

  public static final int location_pin_message_title = 2131822488;

  public static final int location_search_city_hint = 2131822489;

  public static final int location_search_hint = 2131822490;

  public static final int log_in = 2131822491;

  public static final int log_in_zomato = 2131822492;

  public static final int log_out_label_zomato = 2131822493;

  public static final int log_out_zomato = 2131822494;

  /**
   * logged_out_dineline_button (2131822495) comes after log_out_zomato (2131822494) because "log_"
   * sorts before "logg".
   */
  public static final int logged_out_dineline_button = 2131822495;

  public static final int logged_out_dineline_title = 2131822496;

  public static final int login = 2131822497;

  public static final int login_email_subtext = 2131822498;

  /**
   * login_intro_message is 2131822501, three above login_email_subtext's 2131822498.
   */
  public static final int login_intro_message = 2131822501;

  public static final int login_intro_title = 2131822502;

  public static final int login_later = 2131822503;

  public static final int login_new_subtitle = 2131822504;

  public static final int login_now = 2131822505;

  public static final int login_on_next_step = 2131822506;

  public static final int login_or_signup_to_get_started = 2131822507;

  /**
   * login_otp is 2131822509, two above login_or_signup_to_get_started's 2131822507, because "or"
   * sorts before "ot".
   */
  public static final int login_otp = 2131822509;

  public static final int login_phone_number_hint = 2131822510;

  public static final int login_signup = 2131822511;

  public static final int login_signup_text = 2131822512;

  public static final int login_terms = 2131822513;

  public static final int login_using_email = 2131822514;

  public static final int logout = 2131822515;

  public static final int logout_caps = 2131822516;

  public static final int logout_caps_consumer = 2131822517;

  public static final int logout_confirm = 2131822518;

  public static final int logs = 2131822519;

  public static final int make_payment = 2131822520;

  public static final int manage_id_proof = 2131822521;

  public static final int manage_id_proof_subtitle = 2131822522;

  public static final int management_caps = 2131822523;

  public static final int management_reply = 2131822524;

  public static final int mandatory = 2131822525;

  public static final int mandatory_field_message = 2131822526;

  public static final int manual_enter_otp = 2131822527;

  public static final int many_expertise = 2131822528;

  public static final int many_followers = 2131822529;

  public static final int many_place = 2131822530;

  public static final int many_posts = 2131822531;

  public static final int many_reviews = 2131822532;

  public static final int map = 2131822533;

  public static final int map_location = 2131822534;

  public static final int map_no_result_string = 2131822535;

  public static final int map_view = 2131822536;

  public static final int maps_dialog_settings = 2131822537;

  public static final int mark_as_favorite = 2131822538;

  public static final int mark_as_read = 2131822539;

  public static final int max_cart_limit = 2131822540;

  public static final int max_n_choices = 2131822541;

  /**
   * max_selection_error_quick_links is 2131822543, two above max_n_choices.
   */
  public static final int max_selection_error_quick_links = 2131822543;

  public static final int max_tags_selcted = 2131822544;

  public static final int maximum_cart = 2131822545;

  public static final int me_notifications = 2131822546;

  public static final int me_save_offer = 2131822547;

  /**
   * meals_in_cart (2131822549) is one above meal_in_cart (2131822548), because '_' sorts before
   * 's'.
   */
  public static final int meal_in_cart = 2131822548;

  public static final int meals_in_cart = 2131822549;

  public static final int medio_confirmation_info = 2131822550;

  public static final int membership_details = 2131822551;

  public static final int menu_cd_instruction_placeholder = 2131822552;

  public static final int menu_cd_instruction_title = 2131822553;

  /**
   * menu_disclaimer is 2131822555, two above menu_cd_instruction_title's 2131822553.
   */
  public static final int menu_disclaimer = 2131822555;

  public static final int menu_filter_no_results_found = 2131822556;

  public static final int menu_image_current_no = 2131822557;

  public static final int menu_incorrect = 2131822558;

  public static final int menu_item_customizable = 2131822559;

  public static final int menu_item_select = 2131822560;

  public static final int menu_prices_change_notice = 2131822561;

  public static final int menu_pure_veg_tag = 2131822562;

  public static final int menu_search_modify_filter = 2131822563;

  public static final int menu_search_no_results_found = 2131822564;

  public static final int menu_source = 2131822565;

  public static final int menu_source_text = 2131822566;

  /**
   * merchant_post_bookmark_title is 2131822569, three above menu_source_text's 2131822566.
   */
  public static final int merchant_post_bookmark_title = 2131822569;

  public static final int merchant_post_bookmark_title_after_bookmark = 2131822570;

  public static final int merchant_pst_bookmark_subtitle = 2131822571;

  public static final int merchant_pst_bookmark_subtitle_after_bookmark = 2131822572;

  /**
   * mezzo_confirmation_info is 2131822574, two above the last merchant_ constant's 2131822572.
   */
  public static final int mezzo_confirmation_info = 2131822574;

  public static final int middle_dot = 2131822575;

  public static final int mile_away = 2131822576;

  public static final int miles_away = 2131822577;

  public static final int min_max_custom = 2131822578;

  public static final int min_n_choices = 2131822579;

  public static final int min_n_max_n_choices = 2131822580;

  public static final int min_order_in_caps = 2131822581;

  public static final int min_order_message = 2131822582;

  public static final int min_order_string = 2131822583;

  public static final int min_selection_error_quick_links = 2131822584;

  public static final int minimun_order_value = 2131822585;

  public static final int mk_report = 2131822586;

  public static final int mk_review_details = 2131822587;

  public static final int mobile_no = 2131822588;

  public static final int modify_booking = 2131822589;

  public static final int modify_confirmation = 2131822590;

  public static final int monday = 2131822591;

  public static final int more = 2131822592;

  public static final int more_count_tag_string = 2131822593;

  public static final int more_details = 2131822594;

  public static final int more_info = 2131822595;

  public static final int more_info_collapsing_toolbar_text = 2131822596;

  public static final int more_instructions = 2131822597;

  public static final int more_menus = 2131822598;

  public static final int more_settings = 2131822599;

  public static final int more_support = 2131822600;

  public static final int most_recent = 2131822601;

  /**
   * mtrl_chip_close_icon_content_description is 2131822608, seven above most_recent's 2131822601.
   */
  public static final int mtrl_chip_close_icon_content_description = 2131822608;

  public static final int multiple_account_desc = 2131822609;

  public static final int multiple_outlets = 2131822610;

  public static final int multiple_photos_selected = 2131822611;

  public static final int mute = 2131822612;

  public static final int mutual_camelcase = 2131822613;

  public static final int mutual_followers = 2131822614;

  public static final int my_addresses = 2131822615;

  public static final int my_addresses_label = 2131822616;

  public static final int my_feed = 2131822617;

  public static final int n_comments = 2131822618;

  public static final int n_in_cart_placeholder = 2131822619;

  public static final int n_likes_camel_case = 2131822620;

  public static final int n_more = 2131822621;

  public static final int n_others = 2131822622;

  public static final int n_photos_already_exist = 2131822623;

  public static final int n_restaurants = 2131822624;

  /**
   * name (2131822625) follows n_restaurants (2131822624), because '_' (95) sorts before 'a' (97).
   */
  public static final int name = 2131822625;

  public static final int name_address_separator = 2131822626;

  public static final int name_cant_blank = 2131822627;

  public static final int name_error_msg = 2131822628;

  public static final int name_hint = 2131822629;

  public static final int name_min_length = 2131822630;

  public static final int native_otp_authenticate_payment = 2131822631;

  public static final int native_otp_complete_bank_link = 2131822632;

  public static final int native_otp_complete_bank_message = 2131822633;

  public static final int native_otp_confirm = 2131822634;

  public static final int native_otp_page_title = 2131822635;

  public static final int native_otp_resend_sms = 2131822636;

  public static final int nav_header_desc = 2131822637;

  public static final int nav_header_subtitle = 2131822638;

  public static final int navigation_drawer_close = 2131822639;

  public static final int navigation_drawer_open = 2131822640;

  public static final int ncv_add_review = 2131822641;

  public static final int ncv_empty_been_there = 2131822642;

  public static final int ncv_empty_dineline = 2131822643;

  public static final int ncv_no_added_places = 2131822644;

  public static final int ncv_no_current_user_photos = 2131822645;

  public static final int ncv_no_current_user_reviews = 2131822646;

  public static final int ncv_no_favourite_order = 2131822647;

  public static final int ncv_no_user_photos = 2131822648;

  public static final int ncv_no_user_reviews = 2131822649;

  public static final int nearby_locations = 2131822650;

  public static final int need_help_with_your_order = 2131822651;

  public static final int negative = 2131822652;

  public static final int negative_small = 2131822653;

  public static final int netbanking = 2131822654;

  public static final int network = 2131822655;

  /**
   * network_logs is 2131822657, two above network's 2131822655.
   */
  public static final int network_logs = 2131822657;

  public static final int neutrality_email = 2131822658;

  public static final int new_caps = 2131822659;

  public static final int new_collection = 2131822660;

  public static final int new_expert_desc = 2131822661;

  public static final int new_leaderboard_blog_initiate = 2131822662;

  public static final int new_leaderboard_photo_initiate = 2131822663;

  public static final int new_leaderboard_review_initiate = 2131822664;

  public static final int new_password = 2131822665;

  public static final int new_password_error = 2131822666;

  public static final int new_to_zomato = 2131822667;

  public static final int next = 2131822668;

  public static final int nickname_address = 2131822669;

  public static final int no = 2131822670;

  public static final int no_addresses_message = 2131822671;

  public static final int no_addresses_saved = 2131822672;

  public static final int no_bookings_yet = 2131822673;

  public static final int no_button_text = 2131822674;

  public static final int no_combo = 2131822675;

  public static final int no_deals_available = 2131822676;

  public static final int no_diff_in_review = 2131822677;

  public static final int no_email_clients = 2131822678;

  public static final int no_favorite_yet = 2131822679;

  public static final int no_followers = 2131822680;

  public static final int no_following = 2131822681;

  public static final int no_internet = 2131822682;

  public static final int no_internet_message = 2131822683;

  /**
   * no_keep_cart is 2131822685, two above no_internet_message's 2131822683.
   */
  public static final int no_keep_cart = 2131822685;

  public static final int no_like_for_this_post_yet = 2131822686;

  public static final int no_menu_uploaded = 2131822687;

  /**
   * no_network_retry_message is 2131822689, two above no_menu_uploaded's 2131822687.
   */
  public static final int no_network_retry_message = 2131822689;

  public static final int no_online_ordering_restaurants = 2131822690;

  public static final int no_order_history = 2131822691;

  /**
   * no_os_slots_available is 2131822693, two above no_order_history's 2131822691, because "or"
   * sorts before "os".
   */
  public static final int no_os_slots_available = 2131822693;

  public static final int no_promo_applied = 2131822694;

  public static final int no_promo_code_available = 2131822695;

  public static final int no_restaurant_id_found = 2131822696;

  /**
   * no_restaurants_bookmarked (2131822697) follows no_restaurant_id_found (2131822696), because
   * '_' sorts before 's'.
   */
  public static final int no_restaurants_bookmarked = 2131822697;

  public static final int no_results = 2131822698;

  public static final int no_results_user = 2131822699;

  public static final int no_reviews_found = 2131822700;

  public static final int no_reviews_yet = 2131822701;

  public static final int no_reviews_yet_add_yours = 2131822702;

  public static final int no_seats_available = 2131822703;

  public static final int no_slots = 2131822704;

  public static final int no_slots_available_for_date = 2131822705;

  public static final int no_slots_available_tr = 2131822706;

  public static final int no_table_booking_message = 2131822707;

  public static final int no_table_booking_title = 2131822708;

  public static final int no_upcoming_bookings = 2131822709;

  public static final int no_user_found = 2131822710;

  public static final int no_user_reviews = 2131822711;

  public static final int no_users_found = 2131822712;

  /**
   * non_veg is 2131822714, two above no_users_found's 2131822712. It follows every no_ name
   * because '_' sorts before 'n'.
   */
  public static final int non_veg = 2131822714;

  public static final int not_delivering_at = 2131822715;

  public static final int not_manager_text = 2131822716;

  public static final int not_now = 2131822717;

  public static final int nothing_here = 2131822718;

  /**
   * '4' (52) sorts before 'y' (121), so nothing_here_404 (2131822719) comes before
   * nothing_here_yet (2131822720).
   */
  public static final int nothing_here_404 = 2131822719;

  public static final int nothing_here_yet = 2131822720;

  public static final int notification_button = 2131822721;

  public static final int notification_channel_alerts = 2131822722;

  public static final int notification_channel_alerts_extended = 2131822723;

  public static final int notification_channel_chat = 2131822724;

  public static final int notification_channel_media_uploads = 2131822725;

  public static final int notification_channel_offers = 2131822726;

  public static final int notification_channel_others = 2131822727;

  public static final int notification_channel_social = 2131822728;

  public static final int notification_channel_voip_call = 2131822729;

  public static final int notification_follow_me = 2131822730;

  public static final int notification_join = 2131822731;

  public static final int notification_miscellaneous = 2131822732;

  public static final int notification_n_count = 2131822733;

  public static final int notification_n_more = 2131822734;

  /**
   * notification_one_more (2131822735) comes after notification_n_more (2131822734) because '_'
   * sorts before 'e' at the second character after "notification_".
   */
  public static final int notification_one_more = 2131822735;

  public static final int notification_photo = 2131822736;

  public static final int notification_preferences = 2131822737;

  /**
   * This is the highest value in the class, 2131822738. It is 806 above the lowest (2131821932),
   * so 807 values span the range, of which these 433 constants use 433. All are compile-time
   * constants, so each can serve as a case label in a switch statement.
   */
  public static final int notification_review = 2131822738;
}

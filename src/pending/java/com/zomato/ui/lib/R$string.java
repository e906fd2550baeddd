/*
 * Maps 558 names to fixed int values, one public static final field per name, with no methods and
 * no state that changes at run time. The fields are declared in name order, and their values rise
 * strictly with that order, so no two names share a value. Because each field is a constant
 * variable under the Java language rules, every class that reads one gets the number copied into
 * its own compiled code. Changing or removing a value here therefore reaches callers only after
 * they are recompiled. The values are not one apart everywhere, so none can safely be derived from
 * another by adding an offset.
 */
package com.zomato.ui.lib;

/**
 * Holds only static constants, so nothing here needs an instance, and there is no initialisation
 * order to respect. Every field is initialised with a literal, so each one can appear wherever
 * Java demands a constant expression, such as a switch case label or an annotation argument.
 * Adding a field with a value already used here would break the rule that each value is unique.
 * Case labels that read two such fields would then stop compiling as duplicates.
 */
public final class R$string {
    /**
     * The first run of 27 names is packed with no gaps. It starts at 2131820588 and ends at
     * 2131820614 on the toolbar collapse entry: 2131820614 − 2131820588 + 1 = 27, one value per
     * declared line. Within this run a value minus 2131820588 gives the field's place in the run.
     * That holds only while no name is inserted, so code should always read the field and never
     * rebuild the number.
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
    /**
     * The value jumps from 2131820614 to 2131820641 here, a gap of 27 values with no field
     * declared between them. Any loop or range check that walks from one shown constant to the
     * next by adding 1 would hit numbers that match no name here. The three stepper accessibility
     * names that follow are consecutive again, running from 2131820641 to 2131820643.
     */
    public static final int accessibility_stepper_negative_action = 2131820641;
    public static final int accessibility_stepper_positive_action = 2131820642;
    public static final int accessibility_stepper_positive_action_zero_quantity = 2131820643;
    /**
     * These three single names sit far apart: 2131820661, 2131820791 and 2131820826. The steps are
     * 130 and then 35. Code must look each one up by name, because neither its neighbours nor any
     * fixed stride can predict it.
     */
    public static final int ad = 2131820661;
    public static final int app_name = 2131820791;
    public static final int appbar_scrolling_view_behavior = 2131820826;
    /**
     * The bottom sheet entry stands alone at 2131820938. The next value, 2131821017, starts a new
     * packed run of three character counter names, from 2131821017 to 2131821019, one apart. They
     * are only one apart because no other name falls between them in name order.
     */
    public static final int bottom_sheet_behavior = 2131820938;
    public static final int character_counter_content_description = 2131821017;
    public static final int character_counter_pattern = 2131821018;
    public static final int characters_left = 2131821019;
    public static final int common_google_play_services_unknown_issue = 2131821103;
    /**
     * The error names look like one family, yet their values are not consecutive. The first three
     * are one apart, from 2131821354 to 2131821356. The rest are 2131821361, 2131821365,
     * 2131821366, 2131821368, 2131821373 and 2131821374. A check such as value >=
     * error_drm_not_supported && value <= error_unsupported_video would also accept the numbers in
     * the gaps, which match no field here. Matching against the named fields one by one avoids
     * that.
     */
    public static final int error_drm_not_supported = 2131821354;
    public static final int error_drm_unknown = 2131821355;
    public static final int error_drm_unsupported_scheme = 2131821356;
    public static final int error_instantiating_decoder = 2131821361;
    public static final int error_no_decoder = 2131821365;
    public static final int error_no_secure_decoder = 2131821366;
    public static final int error_querying_decoders = 2131821368;
    public static final int error_unsupported_audio = 2131821373;
    public static final int error_unsupported_video = 2131821374;
    /**
     * This run of 32 names is packed with no gaps. It goes from 2131821388 to 2131821419, since
     * 2131821419 − 2131821388 + 1 = 32, one value per line down to the track unknown entry. The
     * expandable text names that follow resume at 2131821421, skipping one value, so the run does
     * not continue past 2131821419.
     */
    public static final int exo_controls_fastforward_description = 2131821388;
    public static final int exo_controls_fullscreen_description = 2131821389;
    public static final int exo_controls_next_description = 2131821390;
    public static final int exo_controls_pause_description = 2131821391;
    public static final int exo_controls_play_description = 2131821392;
    public static final int exo_controls_previous_description = 2131821393;
    public static final int exo_controls_repeat_all_description = 2131821394;
    public static final int exo_controls_repeat_off_description = 2131821395;
    public static final int exo_controls_repeat_one_description = 2131821396;
    public static final int exo_controls_rewind_description = 2131821397;
    public static final int exo_controls_shuffle_description = 2131821398;
    public static final int exo_controls_stop_description = 2131821399;
    public static final int exo_download_completed = 2131821400;
    public static final int exo_download_description = 2131821401;
    public static final int exo_download_downloading = 2131821402;
    public static final int exo_download_failed = 2131821403;
    public static final int exo_download_notification_channel_name = 2131821404;
    public static final int exo_download_removing = 2131821405;
    public static final int exo_item_list = 2131821406;
    public static final int exo_track_bitrate = 2131821407;
    public static final int exo_track_mono = 2131821408;
    public static final int exo_track_resolution = 2131821409;
    public static final int exo_track_selection_auto = 2131821410;
    public static final int exo_track_selection_none = 2131821411;
    public static final int exo_track_selection_title_audio = 2131821412;
    public static final int exo_track_selection_title_text = 2131821413;
    public static final int exo_track_selection_title_video = 2131821414;
    public static final int exo_track_stereo = 2131821415;
    public static final int exo_track_surround = 2131821416;
    public static final int exo_track_surround_5_point_1 = 2131821417;
    public static final int exo_track_surround_7_point_1 = 2131821418;
    public static final int exo_track_unknown = 2131821419;
    public static final int expandable_tail_text = 2131821421;
    public static final int expandable_text_delimiter = 2131821422;
    /**
     * The two transformation behaviour names are one apart, at 2131821427 and 2131821428. The
     * hide-on-scroll behaviour name comes 130 values later at 2131821558, even though all three
     * end in the same word. Sharing a suffix implies nothing about nearness of value. Only the
     * alphabetical position of the full name sets where a value falls.
     */
    public static final int fab_transformation_scrim_behavior = 2131821427;
    public static final int fab_transformation_sheet_behavior = 2131821428;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821558;
    /**
     * Short icon names without the font part are kept apart from the icon_font names and never
     * share a value with them. For example, icon_back is 2131821579 while icon_font_back is
     * 2131821616. Swapping one name for its look-alike compiles without error but yields a
     * different number. Any code keyed on one of them will not match the other.
     */
    public static final int icon_back = 2131821579;
    public static final int icon_check = 2131821583;
    public static final int icon_communities_2_face = 2131821585;
    public static final int icon_communities_3_face = 2131821586;
    public static final int icon_communities_circles = 2131821587;
    public static final int icon_cross = 2131821588;
    public static final int icon_cross_filled = 2131821589;
    public static final int icon_dinning = 2131821590;
    public static final int icon_down_triangle = 2131821591;
    public static final int icon_explore = 2131821592;
    public static final int icon_feed = 2131821593;
    public static final int icon_filled_star = 2131821594;
    /**
     * The icon_font names form the largest packed run, 427 fields from 2131821597 to 2131822023
     * with no gaps: 2131822023 − 2131821597 + 1 = 427. A single new icon_font name inserted in
     * name order would shift the value of every later name in the run by one. Callers compiled
     * against the old numbers would then point at the wrong entries until they are recompiled.
     */
    public static final int icon_font_3_dot_horizontal = 2131821597;
    public static final int icon_font_3_dot_vertical = 2131821598;
    public static final int icon_font_add_edit = 2131821599;
    public static final int icon_font_address = 2131821600;
    public static final int icon_font_alcohol_line = 2131821601;
    public static final int icon_font_android_circle = 2131821602;
    public static final int icon_font_android_fill = 2131821603;
    public static final int icon_font_apple_circle = 2131821604;
    public static final int icon_font_apple_fill = 2131821605;
    public static final int icon_font_appstore_circle = 2131821606;
    public static final int icon_font_appstore_fill = 2131821607;
    public static final int icon_font_arrow_back_circle = 2131821608;
    public static final int icon_font_arrow_down_circle = 2131821609;
    public static final int icon_font_arrow_next_circle = 2131821610;
    public static final int icon_font_arrow_up_circle = 2131821611;
    public static final int icon_font_arrow_up_down = 2131821612;
    public static final int icon_font_at_the_rate = 2131821613;
    public static final int icon_font_atm = 2131821614;
    public static final int icon_font_attachment = 2131821615;
    public static final int icon_font_back = 2131821616;
    public static final int icon_font_back_arrow_circle = 2131821617;
    public static final int icon_font_back_arrow_circle_fill = 2131821618;
    public static final int icon_font_back_thick = 2131821619;
    public static final int icon_font_bag_tshirt = 2131821620;
    public static final int icon_font_bell = 2131821621;
    public static final int icon_font_bell_fill = 2131821622;
    public static final int icon_font_bell_fill_rang = 2131821623;
    public static final int icon_font_black_dot = 2131821624;
    public static final int icon_font_block = 2131821625;
    public static final int icon_font_book_table = 2131821626;
    public static final int icon_font_bookmark_add = 2131821627;
    public static final int icon_font_bookmark_add_fill = 2131821628;
    public static final int icon_font_bookmark_add_stack_thick = 2131821629;
    public static final int icon_font_bookmark_add_thick = 2131821630;
    public static final int icon_font_bookmark_fill = 2131821631;
    public static final int icon_font_bookmark_line = 2131821632;
    public static final int icon_font_bookmark_line_new = 2131821633;
    public static final int icon_font_bookmark_new_fill = 2131821634;
    public static final int icon_font_bookmark_stack = 2131821635;
    public static final int icon_font_bookmarks_fill = 2131821636;
    public static final int icon_font_brightness = 2131821637;
    public static final int icon_font_building = 2131821638;
    public static final int icon_font_burger = 2131821639;
    public static final int icon_font_business_graph_line = 2131821640;
    public static final int icon_font_calender = 2131821641;
    public static final int icon_font_call = 2131821642;
    public static final int icon_font_call_end = 2131821643;
    public static final int icon_font_call_fill = 2131821644;
    public static final int icon_font_call_line = 2131821645;
    public static final int icon_font_call_time = 2131821646;
    public static final int icon_font_camera_add = 2131821647;
    public static final int icon_font_camera_fill = 2131821648;
    public static final int icon_font_camera_line = 2131821649;
    public static final int icon_font_camera_rotate = 2131821650;
    public static final int icon_font_car = 2131821651;
    public static final int icon_font_car_outline = 2131821652;
    public static final int icon_font_cash = 2131821653;
    public static final int icon_font_chat = 2131821654;
    public static final int icon_font_check = 2131821655;
    public static final int icon_font_check_circle = 2131821656;
    public static final int icon_font_check_circle_fill = 2131821657;
    public static final int icon_font_check_line_thin = 2131821658;
    public static final int icon_font_chevron_back_circle = 2131821659;
    public static final int icon_font_chevron_down = 2131821660;
    public static final int icon_font_chevron_down_circle = 2131821661;
    public static final int icon_font_chevron_down_large = 2131821662;
    public static final int icon_font_chevron_left = 2131821663;
    public static final int icon_font_chevron_left_large = 2131821664;
    public static final int icon_font_chevron_next_circle = 2131821665;
    public static final int icon_font_chevron_right = 2131821666;
    public static final int icon_font_chevron_right_large = 2131821667;
    public static final int icon_font_chevron_up = 2131821668;
    public static final int icon_font_chevron_up_circle = 2131821669;
    public static final int icon_font_chevron_up_large = 2131821670;
    public static final int icon_font_circle_minus = 2131821671;
    public static final int icon_font_clock = 2131821672;
    public static final int icon_font_cloud_offline = 2131821673;
    public static final int icon_font_cloud_online = 2131821674;
    public static final int icon_font_cloud_rain = 2131821675;
    public static final int icon_font_collection_card = 2131821676;
    /**
     * Two similar names hold different numbers and must not be treated as interchangeable. This
     * name, spelled as it stands, is 2131821677, while icon_communities_3_face above is
     * 2131821586. Likewise icon_font_communities_circles is 2131821678, while
     * icon_communities_circles is 2131821587.
     */
    public static final int icon_font_commuities_3_face = 2131821677;
    public static final int icon_font_communities_circles = 2131821678;
    public static final int icon_font_contactless_dining = 2131821679;
    public static final int icon_font_contrast = 2131821680;
    public static final int icon_font_coomments = 2131821681;
    public static final int icon_font_copy = 2131821682;
    public static final int icon_font_crop = 2131821683;
    public static final int icon_font_crop_rotate = 2131821684;
    public static final int icon_font_cross = 2131821685;
    public static final int icon_font_cross_circle = 2131821686;
    public static final int icon_font_cross_circle_fill = 2131821687;
    public static final int icon_font_cross_large = 2131821688;
    public static final int icon_font_cross_line_thin = 2131821689;
    public static final int icon_font_crown = 2131821690;
    public static final int icon_font_current_location = 2131821691;
    public static final int icon_font_current_location_arrow = 2131821692;
    public static final int icon_font_delivery = 2131821693;
    public static final int icon_font_delivery_line = 2131821694;
    public static final int icon_font_delivery_thick_line = 2131821695;
    public static final int icon_font_diamond_gourmet = 2131821696;
    public static final int icon_font_dine_hand = 2131821697;
    public static final int icon_font_dining_table = 2131821698;
    public static final int icon_font_dinner_login = 2131821699;
    /**
     * This name is 2131821700 and icon_dinning is 2131821590, a difference of 110, so the two are
     * separate entries despite sharing a suffix. The same holds for icon_font_dining_table at
     * 2131821698, which sorts two places earlier because "dini" comes before "dinn".
     */
    public static final int icon_font_dinning = 2131821700;
    public static final int icon_font_direction = 2131821701;
    public static final int icon_font_direction_line = 2131821702;
    public static final int icon_font_divide = 2131821703;
    public static final int icon_font_division = 2131821704;
    public static final int icon_font_dollar_fill = 2131821705;
    public static final int icon_font_dollar_line = 2131821706;
    public static final int icon_font_double_quote_down = 2131821707;
    public static final int icon_font_double_quote_up = 2131821708;
    public static final int icon_font_double_tick = 2131821709;
    public static final int icon_font_down = 2131821710;
    public static final int icon_font_down_arrow_circle = 2131821711;
    public static final int icon_font_down_arrow_circle_fill = 2131821712;
    /**
     * The triangle names come in several spellings, each with its own value.
     * icon_font_down_triangle is 2131821713, icon_font_down_triangle_small is 2131821714, and the
     * short icon_down_triangle is 2131821591. The left, right and up triangles follow the same
     * pattern with the short forms near the end: icon_left_triangle is 2131822025 and
     * icon_right_triangle is 2131822035.
     */
    public static final int icon_font_down_triangle = 2131821713;
    public static final int icon_font_down_triangle_small = 2131821714;
    public static final int icon_font_download = 2131821715;
    public static final int icon_font_drag_line = 2131821716;
    public static final int icon_font_emergency = 2131821717;
    public static final int icon_font_emo_cry = 2131821718;
    public static final int icon_font_emo_grin = 2131821719;
    public static final int icon_font_emo_happy = 2131821720;
    public static final int icon_font_emo_laugh = 2131821721;
    public static final int icon_font_emo_sleep = 2131821722;
    public static final int icon_font_emo_wink = 2131821723;
    public static final int icon_font_emo_wink2 = 2131821724;
    public static final int icon_font_enable = 2131821725;
    public static final int icon_font_envelope = 2131821726;
    public static final int icon_font_equal = 2131821727;
    public static final int icon_font_euro_fill = 2131821728;
    public static final int icon_font_euro_line = 2131821729;
    public static final int icon_font_exclamation = 2131821730;
    public static final int icon_font_exclamation_circle = 2131821731;
    public static final int icon_font_exclamation_line = 2131821732;
    public static final int icon_font_exclamation_only = 2131821733;
    public static final int icon_font_exclamation_triangle = 2131821734;
    public static final int icon_font_exclamation_triangle_line = 2131821735;
    public static final int icon_font_expand = 2131821736;
    public static final int icon_font_explore = 2131821737;
    public static final int icon_font_explore_fill = 2131821738;
    public static final int icon_font_eye_close = 2131821739;
    public static final int icon_font_eye_open = 2131821740;
    public static final int icon_font_facebook_circle = 2131821741;
    public static final int icon_font_facebook_fill = 2131821742;
    public static final int icon_font_facebook_square = 2131821743;
    public static final int icon_font_fast_delivery = 2131821744;
    public static final int icon_font_fav_heart = 2131821745;
    public static final int icon_font_feed = 2131821746;
    public static final int icon_font_filter = 2131821747;
    public static final int icon_font_filter_line = 2131821748;
    public static final int icon_font_filter_thick = 2131821749;
    public static final int icon_font_finger_drag = 2131821750;
    public static final int icon_font_flash_auto = 2131821751;
    public static final int icon_font_flash_no = 2131821752;
    public static final int icon_font_flash_off = 2131821753;
    public static final int icon_font_flash_on = 2131821754;
    public static final int icon_font_flash_only = 2131821755;
    public static final int icon_font_follow = 2131821756;
    public static final int icon_font_followed = 2131821757;
    public static final int icon_font_followed_fill = 2131821758;
    public static final int icon_font_food_bag = 2131821759;
    public static final int icon_font_food_bowl = 2131821760;
    public static final int icon_font_food_icon = 2131821761;
    public static final int icon_font_food_menu_line = 2131821762;
    public static final int icon_font_food_platter = 2131821763;
    public static final int icon_font_food_platter_fill = 2131821764;
    public static final int icon_font_fork_spoon = 2131821765;
    public static final int icon_font_forward = 2131821766;
    public static final int icon_font_four_square = 2131821767;
    public static final int icon_font_gear = 2131821768;
    public static final int icon_font_gear_thick = 2131821769;
    public static final int icon_font_gift = 2131821770;
    public static final int icon_font_gold = 2131821771;
    /**
     * A numeric suffix makes a separate entry, not an alias. icon_font_gold is 2131821771 and
     * icon_font_gold_1 is 2131821772, while the short icon_gold lies well apart at 2131822024. The
     * same goes for icon_font_order_history and icon_font_order_history_1, and for icon_font_plus
     * and icon_font_plus_1.
     */
    public static final int icon_font_gold_1 = 2131821772;
    public static final int icon_font_gold_tag = 2131821773;
    public static final int icon_font_google_circle = 2131821774;
    public static final int icon_font_google_fill = 2131821775;
    public static final int icon_font_grocery_line = 2131821776;
    public static final int icon_font_growth_graph = 2131821777;
    public static final int icon_font_headphone = 2131821778;
    public static final int icon_font_health = 2131821779;
    public static final int icon_font_healthy_heart = 2131821780;
    public static final int icon_font_heart = 2131821781;
    public static final int icon_font_heart_empty = 2131821782;
    public static final int icon_font_heart_hand = 2131821783;
    public static final int icon_font_help_square = 2131821784;
    public static final int icon_font_home_line = 2131821785;
    public static final int icon_font_hotel_bed = 2131821786;
    public static final int icon_font_hourglass_error = 2131821787;
    public static final int icon_font_hp_fill = 2131821788;
    public static final int icon_font_hp_line = 2131821789;
    public static final int icon_font_hygiene_shield = 2131821790;
    public static final int icon_font_hyperpure = 2131821791;
    public static final int icon_font_id_infinity = 2131821792;
    public static final int icon_font_id_menu = 2131821793;
    public static final int icon_font_id_rupee = 2131821794;
    public static final int icon_font_id_unlimited = 2131821795;
    public static final int icon_font_idea_bulb = 2131821796;
    public static final int icon_font_image_box = 2131821797;
    public static final int icon_font_image_fill = 2131821798;
    public static final int icon_font_index_finger = 2131821799;
    public static final int icon_font_infinity_circle = 2131821800;
    public static final int icon_font_info = 2131821801;
    public static final int icon_font_info_flag = 2131821802;
    public static final int icon_font_info_line = 2131821803;
    public static final int icon_font_instagram_circle = 2131821804;
    public static final int icon_font_instagram_fill = 2131821805;
    public static final int icon_font_instruction = 2131821806;
    public static final int icon_font_insurance = 2131821807;
    public static final int icon_font_invite_people = 2131821808;
    public static final int icon_font_language = 2131821809;
    public static final int icon_font_language_globe = 2131821810;
    public static final int icon_font_left_triangle = 2131821811;
    public static final int icon_font_left_triangle_small = 2131821812;
    public static final int icon_font_level = 2131821813;
    public static final int icon_font_lightning_fill = 2131821814;
    public static final int icon_font_lightning_line = 2131821815;
    public static final int icon_font_link = 2131821816;
    public static final int icon_font_linkedin_circle = 2131821817;
    public static final int icon_font_linkedin_fill = 2131821818;
    public static final int icon_font_lira_fill = 2131821819;
    public static final int icon_font_lira_line = 2131821820;
    public static final int icon_font_location = 2131821821;
    public static final int icon_font_location_fill = 2131821822;
    public static final int icon_font_location_pin = 2131821823;
    public static final int icon_font_lock = 2131821824;
    public static final int icon_font_lock_line = 2131821825;
    public static final int icon_font_logout = 2131821826;
    public static final int icon_font_magic_wand = 2131821827;
    public static final int icon_font_mail_circle = 2131821828;
    public static final int icon_font_mail_fill = 2131821829;
    public static final int icon_font_mask = 2131821830;
    public static final int icon_font_max_arrow = 2131821831;
    public static final int icon_font_max_frame = 2131821832;
    public static final int icon_font_menu_line = 2131821833;
    public static final int icon_font_menu_rupee = 2131821834;
    public static final int icon_font_menu_thick = 2131821835;
    public static final int icon_font_mer_cancel = 2131821836;
    public static final int icon_font_mer_pause = 2131821837;
    public static final int icon_font_mer_reset = 2131821838;
    public static final int icon_font_merchant_shop = 2131821839;
    public static final int icon_font_mic_announce_line = 2131821840;
    public static final int icon_font_microphone = 2131821841;
    public static final int icon_font_microphone_fill = 2131821842;
    public static final int icon_font_min_arrow = 2131821843;
    public static final int icon_font_min_frame = 2131821844;
    public static final int icon_font_minus = 2131821845;
    /**
     * The moon names show the font/short split again. icon_font_moon is 2131821846 and
     * icon_font_moon_empty is 2131821847. The short icon_moon and icon_moon_empty are 2131822026
     * and 2131822027, exactly 180 apart from the font forms. That equal spacing comes only from
     * the sort order and would shift if a name were added between them.
     */
    public static final int icon_font_moon = 2131821846;
    public static final int icon_font_moon_empty = 2131821847;
    public static final int icon_font_multiply = 2131821848;
    public static final int icon_font_nearby = 2131821849;
    public static final int icon_font_next_arrow_circle = 2131821850;
    public static final int icon_font_next_arrow_circle_fill = 2131821851;
    public static final int icon_font_non_veg_triangle = 2131821852;
    public static final int icon_font_notification_line = 2131821853;
    public static final int icon_font_nutrition = 2131821854;
    public static final int icon_font_offer_discount = 2131821855;
    public static final int icon_font_offer_fill = 2131821856;
    public static final int icon_font_offer_line = 2131821857;
    public static final int icon_font_office_bag = 2131821858;
    public static final int icon_font_office_bag_thin = 2131821859;
    public static final int icon_font_office_building = 2131821860;
    public static final int icon_font_ok = 2131821861;
    public static final int icon_font_on_time_order = 2131821862;
    public static final int icon_font_order = 2131821863;
    public static final int icon_font_order_bag = 2131821864;
    public static final int icon_font_order_bag_fill = 2131821865;
    public static final int icon_font_order_dining_line = 2131821866;
    public static final int icon_font_order_history = 2131821867;
    public static final int icon_font_order_history_1 = 2131821868;
    public static final int icon_font_pause_circle = 2131821869;
    public static final int icon_font_pay = 2131821870;
    public static final int icon_font_pay_dollar = 2131821871;
    public static final int icon_font_pay_dollar_2 = 2131821872;
    public static final int icon_font_pay_rupee = 2131821873;
    public static final int icon_font_pay_rupee_2 = 2131821874;
    public static final int icon_font_payment_card = 2131821875;
    public static final int icon_font_pen_leaf = 2131821876;
    public static final int icon_font_pencil_edit = 2131821877;
    public static final int icon_font_pending = 2131821878;
    public static final int icon_font_percent = 2131821879;
    public static final int icon_font_phone_line = 2131821880;
    public static final int icon_font_pickup = 2131821881;
    public static final int icon_font_pinterest_circle = 2131821882;
    public static final int icon_font_pinterest_fill = 2131821883;
    public static final int icon_font_play = 2131821884;
    public static final int icon_font_play_outline = 2131821885;
    public static final int icon_font_playstore_circle = 2131821886;
    public static final int icon_font_playstore_fill = 2131821887;
    public static final int icon_font_plug_in_line = 2131821888;
    public static final int icon_font_plug_in_line_2 = 2131821889;
    /**
     * The suffix "_1" sorts before "_circle" because the digit comes before any lowercase letter
     * in character order. That places icon_font_plus at 2131821890, icon_font_plus_1 at 2131821891
     * and icon_font_plus_circle at 2131821892. Renaming any of these can move it past a neighbour
     * and change its value.
     */
    public static final int icon_font_plus = 2131821890;
    public static final int icon_font_plus_1 = 2131821891;
    public static final int icon_font_plus_circle = 2131821892;
    public static final int icon_font_plus_circle_fill = 2131821893;
    public static final int icon_font_police = 2131821894;
    public static final int icon_font_pound_fill = 2131821895;
    public static final int icon_font_pound_line = 2131821896;
    public static final int icon_font_power_button = 2131821897;
    public static final int icon_font_precise_location = 2131821898;
    public static final int icon_font_price_tag = 2131821899;
    public static final int icon_font_pro = 2131821900;
    public static final int icon_font_pro_2_0 = 2131821901;
    public static final int icon_font_pro_icon_fill = 2131821902;
    public static final int icon_font_pro_icon_line = 2131821903;
    public static final int icon_font_pro_icon_thick = 2131821904;
    public static final int icon_font_profile_user = 2131821905;
    public static final int icon_font_pull_down_thick = 2131821906;
    public static final int icon_font_qr_code = 2131821907;
    public static final int icon_font_qr_code_2 = 2131821908;
    public static final int icon_font_radio_active = 2131821909;
    public static final int icon_font_radio_circle = 2131821910;
    public static final int icon_font_rankings = 2131821911;
    public static final int icon_font_refresh = 2131821912;
    public static final int icon_font_refresh_thick = 2131821913;
    public static final int icon_font_remove = 2131821914;
    public static final int icon_font_repeat = 2131821915;
    public static final int icon_font_reply = 2131821916;
    public static final int icon_font_reply_fill = 2131821917;
    public static final int icon_font_report_flag = 2131821918;
    public static final int icon_font_return = 2131821919;
    public static final int icon_font_rewind = 2131821920;
    public static final int icon_font_right_arrow = 2131821921;
    public static final int icon_font_right_triangle = 2131821922;
    public static final int icon_font_right_triangle_small = 2131821923;
    public static final int icon_font_rocket_fill = 2131821924;
    public static final int icon_font_rotate = 2131821925;
    public static final int icon_font_rupee = 2131821926;
    public static final int icon_font_rupee_line = 2131821927;
    public static final int icon_font_saftey_sheild = 2131821928;
    public static final int icon_font_saturation = 2131821929;
    public static final int icon_font_scan = 2131821930;
    public static final int icon_font_search = 2131821931;
    public static final int icon_font_search_circle = 2131821932;
    public static final int icon_font_search_cross = 2131821933;
    public static final int icon_font_search_thick = 2131821934;
    public static final int icon_font_seat = 2131821935;
    public static final int icon_font_seat_fill = 2131821936;
    public static final int icon_font_secure = 2131821937;
    public static final int icon_font_send = 2131821938;
    public static final int icon_font_share = 2131821939;
    public static final int icon_font_share_box = 2131821940;
    public static final int icon_font_share_fill = 2131821941;
    public static final int icon_font_share_thick = 2131821942;
    public static final int icon_font_show_card = 2131821943;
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
    /**
     * The "_z" suffix is part of the name and is used as it stands. This field is 2131821973,
     * while the short icon_stream_z further down is 2131822038. Code comparing icon identifiers
     * must use the exact field, since the two values differ by 65.
     */
    public static final int icon_font_stream_z = 2131821973;
    public static final int icon_font_tab_menu_line = 2131821974;
    public static final int icon_font_table_booking = 2131821975;
    public static final int icon_font_thumb_down = 2131821976;
    public static final int icon_font_thumb_down_fill = 2131821977;
    public static final int icon_font_thumb_up_1 = 2131821978;
    public static final int icon_font_thumb_up_fill = 2131821979;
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
    public static final int icon_font_z_pay = 2131822018;
    public static final int icon_font_z_pay_2 = 2131822019;
    public static final int icon_font_zomato_currency = 2131822020;
    public static final int icon_font_zomato_currency_fill = 2131822021;
    public static final int icon_font_zomato_runnr = 2131822022;
    public static final int icon_font_zomato_runnr_fill = 2131822023;
    /**
     * After the icon_font run closes at 2131822023, the short icon names resume at 2131822024.
     * They are not packed: 2131822024 to 2131822027 are consecutive, then 2131822029 skips one
     * value, 2131822035 to 2131822038 are consecutive, and 2131822052 to 2131822054 close the
     * group. Iterating over this stretch by stepping 1 would produce seven numbers with no
     * matching field here.
     */
    public static final int icon_gold = 2131822024;
    public static final int icon_left_triangle = 2131822025;
    public static final int icon_moon = 2131822026;
    public static final int icon_moon_empty = 2131822027;
    public static final int icon_order = 2131822029;
    public static final int icon_right_triangle = 2131822035;
    public static final int icon_star = 2131822036;
    public static final int icon_star_empty = 2131822037;
    public static final int icon_stream_z = 2131822038;
    /**
     * The star names have look-alike pairs with different values. The short icon_unfilled_star is
     * 2131822052 and icon_filled_star is 2131821594, while the font forms icon_font_star_empty and
     * icon_font_star_fill are 2131821969 and 2131821970. Four distinct numbers stand behind what
     * read as two states.
     */
    public static final int icon_unfilled_star = 2131822052;
    public static final int icon_up_triangle = 2131822053;
    public static final int icon_video_tv = 2131822054;
    /**
     * The gap before this name is the widest in the table: 2131822559 − 2131822054 = 505 values
     * with no field declared. From here to the end every name stands apart or in a short run.
     * Lookups must go through the named fields rather than through any guessed numbering.
     */
    public static final int menu_item_customizable = 2131822559;
    public static final int middle_dot = 2131822575;
    public static final int mtrl_chip_close_icon_content_description = 2131822608;
    public static final int ordersdk_menu_out_of_stock = 2131823027;
    /**
     * The password names split into two runs. The content description sits alone at 2131823083.
     * The four path names are packed from 2131823088 to 2131823091, since 2131823091 − 2131823088
     * + 1 = 4. A check that treats the whole password group as one range would wrongly also accept
     * the four unused values from 2131823084 to 2131823087.
     */
    public static final int password_toggle_content_description = 2131823083;
    public static final int path_password_eye = 2131823088;
    public static final int path_password_eye_mask_strike_through = 2131823089;
    public static final int path_password_eye_mask_visible = 2131823090;
    public static final int path_password_strike_through = 2131823091;
    public static final int read_more_all_small = 2131823474;
    public static final int s1 = 2131823719;
    public static final int s2 = 2131823720;
    public static final int s3 = 2131823721;
    public static final int s4 = 2131823722;
    public static final int s5 = 2131823723;
    public static final int s6 = 2131823724;
    public static final int s7 = 2131823725;
    /**
     * These three names sit at 2131823759, 2131823785 and 2131823786. Only see_less and see_more
     * are one apart, because nothing sorts between "see_l" and "see_m". A change to either name
     * could separate them, so no code should pair them by adding 1.
     */
    public static final int search_menu_title = 2131823759;
    public static final int see_less = 2131823785;
    public static final int see_more = 2131823786;
    /**
     * The last three values are 2131823922, 2131823923 and 2131823925, with 2131823924 skipped
     * between stepper_add and stepper_added. So stepper_added is not stepper_add + 1 and must be
     * read by name. The largest value, 2131823925, is still below Integer.MAX_VALUE of 2147483647
     * by 15659722, so every value fits a signed int and is positive.
     */
    public static final int status_bar_notification_info_overflow = 2131823922;
    public static final int stepper_add = 2131823923;
    public static final int stepper_added = 2131823925;
}

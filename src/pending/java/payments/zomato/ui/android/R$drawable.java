/*
 * Maps drawable names to the integer IDs that Android resource calls such as Resources.getDrawable
 * or View.setBackgroundResource take. Every member is a public static final int with a constant
 * initializer, so javac copies each value into any class that reads it when that class is
 * compiled. Editing a number here therefore changes only code compiled afterwards, and the number
 * must still match the entry for that name in the packaged resource table. No field depends on
 * another, the class holds no state beyond these constants, and no call order applies.
 */
package payments.zomato.ui.android;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed; Java still supplies a
 * public no-argument constructor, but every member is static and an instance would hold nothing.
 */
public final class R$drawable {
    /**
     * Each value follows the Android resource ID layout. For example, 2131230774 is 0x7F080036:
     * 0x7F is the application package byte, 0x08 is the type byte, and 0x0036 (54) is the entry
     * index. Every value in this class lies between 0x7F080036 and 0x7F0802C6, so the type byte is
     * 0x08 for all of them.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;
    public static final int abc_action_bar_item_background_material = 2131230775;
    public static final int abc_btn_borderless_material = 2131230776;
    public static final int abc_btn_check_material = 2131230777;
    public static final int abc_btn_check_material_anim = 2131230778;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_colored_material = 2131230781;
    public static final int abc_btn_default_mtrl_shape = 2131230782;
    public static final int abc_btn_radio_material = 2131230783;
    public static final int abc_btn_radio_material_anim = 2131230784;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;
    public static final int abc_cab_background_internal_bg = 2131230789;
    public static final int abc_cab_background_top_material = 2131230790;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230791;
    public static final int abc_control_background_material = 2131230792;
    public static final int abc_dialog_material_background = 2131230793;
    public static final int abc_edit_text_material = 2131230794;
    public static final int abc_ic_ab_back_material = 2131230795;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;
    public static final int abc_ic_clear_material = 2131230797;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230798;
    public static final int abc_ic_go_search_api_material = 2131230799;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_overflow_material = 2131230802;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230803;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230804;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230805;
    public static final int abc_ic_search_api_material = 2131230806;
    public static final int abc_ic_voice_search_api_material = 2131230807;
    public static final int abc_item_background_holo_dark = 2131230808;
    public static final int abc_item_background_holo_light = 2131230809;
    public static final int abc_list_divider_material = 2131230810;
    public static final int abc_list_divider_mtrl_alpha = 2131230811;
    public static final int abc_list_focused_holo = 2131230812;
    public static final int abc_list_longpressed_holo = 2131230813;
    public static final int abc_list_pressed_holo_dark = 2131230814;
    public static final int abc_list_pressed_holo_light = 2131230815;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230816;
    public static final int abc_list_selector_background_transition_holo_light = 2131230817;
    public static final int abc_list_selector_disabled_holo_dark = 2131230818;
    public static final int abc_list_selector_disabled_holo_light = 2131230819;
    public static final int abc_list_selector_holo_dark = 2131230820;
    public static final int abc_list_selector_holo_light = 2131230821;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230822;
    public static final int abc_popup_background_mtrl_mult = 2131230823;
    public static final int abc_ratingbar_indicator_material = 2131230824;
    public static final int abc_ratingbar_material = 2131230825;
    public static final int abc_ratingbar_small_material = 2131230826;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230828;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230829;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230830;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230831;
    public static final int abc_seekbar_thumb_material = 2131230832;
    public static final int abc_seekbar_tick_mark_material = 2131230833;
    public static final int abc_seekbar_track_material = 2131230834;
    public static final int abc_spinner_mtrl_am_alpha = 2131230835;
    public static final int abc_spinner_textfield_background_material = 2131230836;
    /**
     * The value jumps from 2131230836 to 2131230839, so entries 0x0075 and 0x0076 have no field
     * here. Lookups go by exact value, so nothing depends on the IDs being consecutive.
     */
    public static final int abc_switch_thumb_material = 2131230839;
    public static final int abc_switch_track_mtrl_alpha = 2131230840;
    public static final int abc_tab_indicator_material = 2131230841;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230842;
    public static final int abc_text_cursor_material = 2131230843;
    /**
     * Skips three values after 2131230843. A name is tied only to its own number, so renaming or
     * reordering these declarations has no effect at runtime, while changing a number does.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230850;
    public static final int abc_textfield_search_material = 2131230851;
    public static final int abc_vector_test = 2131230852;
    /**
     * 2131230873 − 2131230720 gives entry 153 (0x0099), and avd_show_password on the next line
     * takes 154.
     */
    public static final int avd_hide_password = 2131230873;
    public static final int avd_show_password = 2131230874;
    public static final int btn_checkbox_checked_mtrl = 2131230907;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230908;
    public static final int btn_checkbox_unchecked_mtrl = 2131230909;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230910;
    public static final int btn_radio_off_mtrl = 2131230911;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230912;
    public static final int btn_radio_on_mtrl = 2131230913;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230914;
    /**
     * From here through common_google_signin_btn_text_light_normal_background the values run
     * without a break, 2131230962 to 2131230980: nineteen fields for nineteen consecutive IDs.
     */
    public static final int common_full_open_on_phone = 2131230962;
    public static final int common_google_signin_btn_icon_dark = 2131230963;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230964;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230965;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230966;
    public static final int common_google_signin_btn_icon_disabled = 2131230967;
    public static final int common_google_signin_btn_icon_light = 2131230968;
    public static final int common_google_signin_btn_icon_light_focused = 2131230969;
    public static final int common_google_signin_btn_icon_light_normal = 2131230970;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230971;
    public static final int common_google_signin_btn_text_dark = 2131230972;
    public static final int common_google_signin_btn_text_dark_focused = 2131230973;
    public static final int common_google_signin_btn_text_dark_normal = 2131230974;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230975;
    public static final int common_google_signin_btn_text_disabled = 2131230976;
    public static final int common_google_signin_btn_text_light = 2131230977;
    public static final int common_google_signin_btn_text_light_focused = 2131230978;
    public static final int common_google_signin_btn_text_light_normal = 2131230979;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230980;
    /**
     * Declaration order does not follow numeric order. This field holds 2131231313 (entry 0x0251),
     * which is larger than the design_ fields that follow it; those restart at 2131231004. Each
     * constant is used by its value alone, so where a field sits in the class does not matter.
     */
    public static final int renamedcustom_statelist = 2131231313;
    public static final int design_bottom_navigation_item_background = 2131231004;
    public static final int design_fab_background = 2131231005;
    public static final int design_ic_visibility = 2131231006;
    public static final int design_ic_visibility_off = 2131231007;
    public static final int design_password_eye = 2131231008;
    public static final int design_snackbar_background = 2131231009;
    /**
     * The renamed-prefixed fields form their own ascending series from 2131231313, interleaved
     * with the other fields. For example, this one is exactly one above renamedcustom_statelist.
     */
    public static final int renamedempty_cart_vector = 2131231314;
    public static final int renamedfeedback_ripple = 2131231315;
    public static final int renamedfeedback_ripple_white_overlay = 2131231316;
    public static final int renamedfeedback_zcustomdialog = 2131231317;
    public static final int googleg_disabled_color_18 = 2131231090;
    public static final int googleg_standard_color_18 = 2131231091;
    public static final int renamedic_bg = 2131231318;
    public static final int renamedic_bg_white = 2131231319;
    public static final int ic_mtrl_chip_checked_black = 2131231149;
    public static final int ic_mtrl_chip_checked_circle = 2131231150;
    public static final int ic_mtrl_chip_close_circle = 2131231151;
    public static final int renamedicon_ads_place_holder = 2131231320;
    public static final int renamedimages_background = 2131231321;
    public static final int mtrl_snackbar_background = 2131231198;
    public static final int mtrl_tabs_default_indicator = 2131231199;
    public static final int navigation_empty_icon = 2131231201;
    public static final int renamedncv_no_activity = 2131231322;
    public static final int renamedncv_no_added_places = 2131231323;
    public static final int renamedncv_no_booking = 2131231324;
    public static final int renamedncv_no_follower_following = 2131231325;
    public static final int renamedncv_no_menu = 2131231326;
    public static final int renamedncv_no_more_restaurant_add_place = 2131231327;
    public static final int renamedncv_no_notification = 2131231328;
    public static final int renamedncv_no_order_history = 2131231329;
    public static final int renamedncv_no_photo = 2131231330;
    public static final int renamedncv_no_review = 2131231331;
    public static final int renamedncv_something_went_wrong = 2131231332;
    public static final int renamednitro_toolbar_feedback = 2131231333;
    public static final int renamedno_favorite_order = 2131231334;
    public static final int renamedno_internet_error_state = 2131231335;
    public static final int renamedno_location = 2131231336;
    /**
     * The notification_ values rise by one from 2131231230, except that the run steps from
     * 2131231236 to 2131231238 with no field holding 2131231237.
     */
    public static final int notification_action_background = 2131231230;
    public static final int notification_bg = 2131231231;
    public static final int notification_bg_low = 2131231232;
    public static final int notification_bg_low_normal = 2131231233;
    public static final int notification_bg_low_pressed = 2131231234;
    public static final int notification_bg_normal = 2131231235;
    public static final int notification_bg_normal_pressed = 2131231236;
    public static final int notification_icon_background = 2131231238;
    public static final int notification_template_icon_bg = 2131231239;
    public static final int notification_template_icon_low_bg = 2131231240;
    public static final int notification_tile_bg = 2131231241;
    public static final int notify_panel_notification_icon_bg = 2131231242;
    public static final int payments_something_went_wrong_symbol = 2131231269;
    public static final int payments_text_cursor = 2131231270;
    public static final int renamedrounded_feedback_ripple_white_overlay = 2131231337;
    public static final int renamedrounded_feedback_ripple_white_overlay_for_login_button = 2131231338;
    /**
     * 2131231340 follows 2131231338 on the line above, so 2131231339 is not held by any field in
     * this class.
     */
    public static final int renamedsquare_background = 2131231340;
    public static final int renamedsquare_background_base = 2131231341;
    public static final int renamedtextview_section_header_border_background = 2131231342;
    public static final int renamedtextview_section_header_border_background_bottom = 2131231343;
    public static final int renamedtextview_section_header_border_background_default = 2131231344;
    public static final int renamedtextview_section_header_border_background_none = 2131231345;
    public static final int renamedtextview_section_header_border_background_top = 2131231346;
    /**
     * tooltip_frame_dark and tooltip_frame_light hold the two largest values in the class,
     * 2131231429 and 2131231430 (entries 0x02C5 and 0x02C6), although the renamed-prefixed fields
     * after them are smaller.
     */
    public static final int tooltip_frame_dark = 2131231429;
    public static final int tooltip_frame_light = 2131231430;
    public static final int renameduniversal_ripple_effect = 2131231347;
    public static final int renamedwhite_background_with_dark_stroke = 2131231348;
    /**
     * The series jumps from 2131231348 to 2131231352 here, then continues one by one to the last
     * field.
     */
    public static final int renamedzbutton_background = 2131231352;
    public static final int renamedzbutton_background_base = 2131231353;
    public static final int renamedzbutton_background_rounded_base = 2131231354;
    /**
     * A drawable is reached only through its constant value. If a number here stops matching the
     * packaged table, a lookup with it either returns a different drawable or, when no entry has
     * that value, throws Resources.NotFoundException at runtime rather than failing at compile
     * time.
     */
    public static final int renamedztextview_week_badge = 2131231355;
}

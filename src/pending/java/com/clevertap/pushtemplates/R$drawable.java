/*
 * Declares another fixed table of named int constants with no methods or mutable state, read by
 * callers through the field names. The values rise strictly in declaration order, with gaps, from
 * 2131230774 to 2131231430. That whole range lies above the largest dimen value, 2131167039, so no
 * value here equals any value in R$dimen.
 */
package com.clevertap.pushtemplates;

/**
 * As with R$dimen, the '$' makes this a top-level class whose binary name matches that of a member
 * class drawable nested in a class R of this package. It is final, with only the implicit default
 * constructor, and carries no instance state.
 */
public final class R$drawable {
    /**
     * These are compile-time constants, so their numbers are inlined at each use site. A changed
     * value only reaches callers that are recompiled, and the fields may be used directly as case
     * labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;
    public static final int abc_action_bar_item_background_material = 2131230775;
    public static final int abc_btn_borderless_material = 2131230776;
    public static final int abc_btn_check_material = 2131230777;
    public static final int abc_btn_check_material_anim = 2131230778;
    /**
     * The trailing digits are part of the identifier, not a number. Leading zeros carry no octal
     * meaning, and _000 and _015 are simply distinct names, holding 2131230779 and 2131230780 in
     * turn.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
    public static final int abc_btn_colored_material = 2131230781;
    public static final int abc_btn_default_mtrl_shape = 2131230782;
    public static final int abc_btn_radio_material = 2131230783;
    public static final int abc_btn_radio_material_anim = 2131230784;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
    /**
     * The names must be written with every zero shown. abc_btn_switch_to_on_mtrl_1 would not
     * resolve to the field ending _00001, whose value is 2131230787.
     */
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
     * This is a gap in the sequence: the previous field holds 2131230836 and this one 2131230839,
     * so 2131230837 and 2131230838 belong to no field here.
     */
    public static final int abc_switch_thumb_material = 2131230839;
    public static final int abc_switch_track_mtrl_alpha = 2131230840;
    public static final int abc_tab_indicator_material = 2131230841;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230842;
    public static final int abc_text_cursor_material = 2131230843;
    /**
     * Another gap: abc_text_cursor_material ends at 2131230843 and this field starts at
     * 2131230847, leaving 2131230844 through 2131230846 unused in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230849;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230850;
    public static final int abc_textfield_search_material = 2131230851;
    public static final int abc_vector_test = 2131230852;
    public static final int btn_checkbox_checked_mtrl = 2131230907;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230908;
    public static final int btn_checkbox_unchecked_mtrl = 2131230909;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230910;
    public static final int btn_radio_off_mtrl = 2131230911;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230912;
    public static final int btn_radio_on_mtrl = 2131230913;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230914;
    public static final int btn_ripple_background = 2131230915;
    public static final int exo_controls_fastforward = 2131231035;
    public static final int exo_controls_fullscreen_enter = 2131231036;
    public static final int exo_controls_fullscreen_exit = 2131231037;
    public static final int exo_controls_next = 2131231038;
    public static final int exo_controls_pause = 2131231039;
    public static final int exo_controls_play = 2131231040;
    public static final int exo_controls_previous = 2131231041;
    public static final int exo_controls_repeat_all = 2131231042;
    public static final int exo_controls_repeat_off = 2131231043;
    public static final int exo_controls_repeat_one = 2131231044;
    public static final int exo_controls_rewind = 2131231045;
    /**
     * The exo_controls_ fields occupy 2131231035 through 2131231045. 2131231046 is skipped before
     * this field at 2131231047, after which the exo_icon_ and exo_notification_ fields continue
     * without a gap to 2131231062.
     */
    public static final int exo_edit_mode_logo = 2131231047;
    public static final int exo_icon_fastforward = 2131231048;
    public static final int exo_icon_next = 2131231049;
    public static final int exo_icon_pause = 2131231050;
    public static final int exo_icon_play = 2131231051;
    public static final int exo_icon_previous = 2131231052;
    public static final int exo_icon_rewind = 2131231053;
    public static final int exo_icon_stop = 2131231054;
    public static final int exo_notification_fastforward = 2131231055;
    public static final int exo_notification_next = 2131231056;
    public static final int exo_notification_pause = 2131231057;
    public static final int exo_notification_play = 2131231058;
    public static final int exo_notification_previous = 2131231059;
    public static final int exo_notification_rewind = 2131231060;
    public static final int exo_notification_small_icon = 2131231061;
    public static final int exo_notification_stop = 2131231062;
    public static final int notification_action_background = 2131231230;
    public static final int notification_bg = 2131231231;
    public static final int notification_bg_low = 2131231232;
    public static final int notification_bg_low_normal = 2131231233;
    public static final int notification_bg_low_pressed = 2131231234;
    public static final int notification_bg_normal = 2131231235;
    public static final int notification_bg_normal_pressed = 2131231236;
    /**
     * The notification_ block starts at 2131231230. It skips 2131231237 between
     * notification_bg_normal_pressed (2131231236) and this field (2131231238).
     */
    public static final int notification_icon_background = 2131231238;
    public static final int notification_template_icon_bg = 2131231239;
    public static final int notification_template_icon_low_bg = 2131231240;
    public static final int notification_tile_bg = 2131231241;
    public static final int notify_panel_notification_icon_bg = 2131231242;
    /**
     * The twelve pt_ fields take the twelve consecutive values 2131231289 through 2131231300. A
     * field added among them needs a value no other field here uses.
     */
    public static final int pt_arrow_back = 2131231289;
    public static final int pt_arrow_forward = 2131231290;
    public static final int pt_close = 2131231291;
    public static final int pt_dot_sep = 2131231292;
    public static final int pt_image = 2131231293;
    public static final int pt_open_app = 2131231294;
    public static final int pt_rounded_button = 2131231295;
    public static final int pt_star_filled = 2131231296;
    public static final int pt_star_outline = 2131231297;
    public static final int pt_video_close = 2131231298;
    public static final int pt_video_fullscreen_close = 2131231299;
    public static final int pt_video_fullscreen_open = 2131231300;
    public static final int ripple_circuler_shape = 2131231364;
    public static final int rounded_shape = 2131231390;
    public static final int scrim = 2131231394;
    public static final int tooltip_frame_dark = 2131231429;
    /**
     * The last and largest value, 2131231430, stays below Integer.MAX_VALUE (2147483647). Every
     * field in this class is therefore a positive int, and none collides with another, since the
     * values rise strictly from first to last.
     */
    public static final int tooltip_frame_light = 2131231430;
}

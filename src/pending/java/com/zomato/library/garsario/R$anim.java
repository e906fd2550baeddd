/*
 * Maps each animation resource name to an int identifier that Android resource lookups accept, so
 * code can refer to these animations by constant rather than by number. The class has only public
 * static final int fields, with no methods or state. Each value is a compile-time constant that
 * javac copies into any class reading it, so a changed value here reaches only code compiled again
 * against this class.
 */
package com.zomato.library.garsario;

/**
 * Final and made only of static fields, so it serves as a namespace of constants and never needs
 * an instance.
 */
public final class R$anim {
    /**
     * Values rise with the alphabetical order of the names, starting at 2130771968.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The sequence skips from 2130771979 to 2130771982 here, so neighbouring names do not always
     * hold neighbouring values.
     */
    public static final int anim_high_raise = 2130771982;
    /**
     * The twelve btn_ constants fill the unbroken block 2130771983 through 2130771994.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
    public static final int design_bottom_sheet_slide_in = 2130772002;
    public static final int design_bottom_sheet_slide_out = 2130772003;
    public static final int design_snackbar_in = 2130772004;
    public static final int design_snackbar_out = 2130772005;
    public static final int fade_in = 2130772006;
    public static final int fade_in_fast = 2130772007;
    public static final int fade_in_slow = 2130772008;
    public static final int fade_out = 2130772009;
    public static final int fade_out_fast = 2130772010;
    public static final int fade_out_slow = 2130772011;
    public static final int fragment_fast_out_extra_slow_in = 2130772012;
    /**
     * Another gap: fragment_fast_out_extra_slow_in is 2130772012 and no_anim is 2130772028, so one
     * constant cannot be reached by adding an offset to another.
     */
    public static final int no_anim = 2130772028;
    public static final int overshoot_interpolator_with_custom_tension = 2130772029;
    /**
     * After overshoot_interpolator_with_custom_tension at 2130772029, values resume at 2130772038,
     * and the slide_ entries then run without gaps up to 2130772059.
     */
    public static final int slide_in_bottom = 2130772038;
    public static final int slide_in_bottom_fade_in = 2130772039;
    public static final int slide_in_bottom_fast = 2130772040;
    public static final int slide_in_left = 2130772041;
    public static final int slide_in_right = 2130772042;
    public static final int slide_in_right_act_anim = 2130772043;
    public static final int slide_in_top = 2130772044;
    public static final int slide_in_top_and_fade_in = 2130772045;
    public static final int slide_in_up = 2130772046;
    public static final int slide_out_bottom = 2130772047;
    public static final int slide_out_bottom_fade_out = 2130772048;
    public static final int slide_out_bottom_fast = 2130772049;
    public static final int slide_out_dialog = 2130772050;
    public static final int slide_out_down = 2130772051;
    public static final int slide_out_left = 2130772052;
    public static final int slide_out_right = 2130772053;
    public static final int slide_out_right_act_anim = 2130772054;
    public static final int slide_out_top = 2130772055;
    public static final int slide_out_top_and_fade_out = 2130772056;
    public static final int slide_up_dialog = 2130772057;
    public static final int slide_up_dialog_overshoot = 2130772058;
    public static final int slide_up_dialog_with_overshoot = 2130772059;
}

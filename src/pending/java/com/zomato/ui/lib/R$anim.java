/*
 * Maps animation resource names to the int ids that Android's resource system resolves, so calling
 * code can pass a field such as slide_in_left to an animation-loading API instead of a raw number.
 * Most fields are constant variables with the id written on the declaration. slide_in_bottom,
 * slide_in_top, slide_out_bottom and slide_out_top are blank finals assigned in the static
 * initializer. Callers read both kinds the same way, but javac copies only the constants into the
 * calling class.
 */
package com.zomato.ui.lib;

/**
 * Every id here shares the high 16 bits 0x7f01, which hold the package and type bytes in Android's
 * packed id layout, so only the low 16 bits tell entries apart.
 */
public final class R$anim {

    /**
     * Reading this blank final triggers initialization of R$anim and returns the value stored by
     * the static block. A literal such as slide_in_left's 0x7f010049 is instead copied straight
     * into the caller.
     */
    public static final int slide_in_bottom;
    public static final int slide_in_left = 0x7f010049;
    public static final int slide_in_right = 0x7f01004a;
    public static final int slide_in_right_act_anim = 0x7f01004b;
    public static final int slide_in_top;
    public static final int slide_in_top_and_fade_in = 0x7f01004d;
    public static final int slide_in_up = 0x7f01004e;
    public static final int slide_out_bottom;
    public static final int slide_out_dialog = 0x7f010052;
    public static final int slide_out_down = 0x7f010053;
    public static final int slide_out_left = 0x7f010054;
    public static final int slide_out_right = 0x7f010055;
    public static final int slide_out_right_act_anim = 0x7f010056;
    public static final int slide_out_top;
    public static final int slide_out_top_and_fade_out = 0x7f010058;
    public static final int slide_up_dialog = 0x7f010059;
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static final int design_bottom_sheet_slide_in = 0x7f010022;
    public static final int design_bottom_sheet_slide_out = 0x7f010023;
    public static final int design_snackbar_in = 0x7f010024;
    public static final int design_snackbar_out = 0x7f010025;
    public static final int overshoot_interpolator_with_custom_tension = 0x7f01003d;

    // Assigned here so these ids are not compile-time constants
    static {
        // Each of the four blank finals must be assigned here exactly once, or the class will not
        // compile. Their ids share the literals' numbering: slide_in_top's 0x7f01004c falls
        // between slide_in_right_act_anim 0x7f01004b and slide_in_top_and_fade_in 0x7f01004d.
        slide_in_bottom = 0x7f010046;
        slide_in_top = 0x7f01004c;
        slide_out_bottom = 0x7f01004f;
        slide_out_top = 0x7f010057;
    }
}

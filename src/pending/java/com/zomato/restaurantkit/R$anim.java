/*
 * Holds int resource identifiers for animation resources, one public static final constant per
 * resource, so code can refer to an animation by name instead of a raw number. Every value follows
 * the Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x01 for this group, and a 16-bit
 * entry index. The class has no methods or state. A constant is handed to a platform call that
 * loads the resource, and the number alone carries no animation data.
 */
package com.zomato.restaurantkit;

/**
 * Final, with only static fields, so it serves purely as a namespace and holds no instance state.
 */
public final class R$anim {
    /**
     * Each field is a constant variable, so javac copies its value into every class that reads it.
     * Changing a number here has no effect on already-compiled callers until they are rebuilt.
     */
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
    /**
     * Entry indexes rise in the same order as the names sort alphabetically, but they are not
     * contiguous. No code should compute one ID from another by adding an offset.
     */
    public static final int anim_high_raise = 0x7f01000e;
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
    /**
     * Worked example: 0x7f010026 splits into package 0x7f, type 0x01 and entry 0x0026, which is
     * index 38 in the animation table.
     */
    public static final int fade_in = 0x7f010026;
    public static final int fade_in_fast = 0x7f010027;
    public static final int fade_in_slow = 0x7f010028;
    public static final int fade_out = 0x7f010029;
    public static final int fade_out_fast = 0x7f01002a;
    public static final int fade_out_slow = 0x7f01002b;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;
    public static final int no_anim = 0x7f01003c;
    public static final int overshoot_interpolator_with_custom_tension = 0x7f01003d;
    public static final int slide_in_bottom = 0x7f010046;
    public static final int slide_in_bottom_fade_in = 0x7f010047;
    public static final int slide_in_bottom_fast = 0x7f010048;
    public static final int slide_in_left = 0x7f010049;
    public static final int slide_in_right = 0x7f01004a;
    public static final int slide_in_right_act_anim = 0x7f01004b;
    public static final int slide_in_top = 0x7f01004c;
    public static final int slide_in_top_and_fade_in = 0x7f01004d;
    public static final int slide_in_up = 0x7f01004e;
    public static final int slide_out_bottom = 0x7f01004f;
    public static final int slide_out_bottom_fade_out = 0x7f010050;
    public static final int slide_out_bottom_fast = 0x7f010051;
    public static final int slide_out_dialog = 0x7f010052;
    public static final int slide_out_down = 0x7f010053;
    public static final int slide_out_left = 0x7f010054;
    public static final int slide_out_right = 0x7f010055;
    public static final int slide_out_right_act_anim = 0x7f010056;
    public static final int slide_out_top = 0x7f010057;
    public static final int slide_out_top_and_fade_out = 0x7f010058;
    public static final int slide_up_dialog = 0x7f010059;
    public static final int slide_up_dialog_overshoot = 0x7f01005a;
    public static final int slide_up_dialog_with_overshoot = 0x7f01005b;
}

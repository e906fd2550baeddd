/*
 * Maps animator resource names to int identifiers in the same 0xPPTTEEEE form as the animation
 * constants, but with type byte 0x02. An animator ID and an anim ID therefore never share a value,
 * even at the same entry index.
 */
package com.zomato.restaurantkit;

public final class R$animator {
    /**
     * Entry index 0 under type 0x02 gives 0x7f020000.
     */
    public static final int anim_elevation = 0x7f020000;
    public static final int anim_elevation_scale = 0x7f020001;
    public static final int anim_elevation_scale_v2 = 0x7f020002;
    public static final int design_appbar_state_list_animator = 0x7f020003;
    public static final int design_fab_hide_motion_spec = 0x7f020004;
    public static final int design_fab_show_motion_spec = 0x7f020005;
    public static final int elevate_selection = 0x7f020006;
    public static final int fragment_close_enter = 0x7f020007;
    public static final int fragment_close_exit = 0x7f020008;
    public static final int fragment_fade_enter = 0x7f020009;
    public static final int fragment_fade_exit = 0x7f02000a;
    public static final int fragment_open_enter = 0x7f02000b;
    public static final int fragment_open_exit = 0x7f02000c;
    public static final int mtrl_btn_state_list_anim = 0x7f02000d;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;
    public static final int mtrl_chip_state_list_anim = 0x7f02000f;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020010;
    public static final int mtrl_fab_show_motion_spec = 0x7f020011;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020012;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020013;
    /**
     * 0x7f020015 is entry 21. Like every constant here, it is inlined into callers at compile
     * time, so renumbering needs a full rebuild.
     */
    public static final int scale_animator = 0x7f020015;
    public static final int scale_with_alpha = 0x7f020016;
    public static final int sushi_click_depress_animator = 0x7f020017;
    public static final int sushi_text_button_click_animator = 0x7f020018;
}

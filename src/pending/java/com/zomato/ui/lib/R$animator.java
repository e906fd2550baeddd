/*
 * Holds the int ids of animator resources, which calling code hands to Android's animator-loading
 * APIs. Fourteen fields are compile-time constants. elevate_selection, scale_animator and
 * anim_elevation_scale are blank finals set in the static initializer, so callers fetch their
 * values from this class at runtime instead of holding a copy.
 */
package com.zomato.ui.lib;

public final class R$animator {

    public static final int elevate_selection;
    public static final int scale_animator;
    public static final int anim_elevation_scale;
    public static final int anim_elevation = 0x7f020000;
    public static final int anim_elevation_scale_v2 = 0x7f020002;
    public static final int design_appbar_state_list_animator = 0x7f020003;
    public static final int design_fab_hide_motion_spec = 0x7f020004;
    public static final int design_fab_show_motion_spec = 0x7f020005;
    public static final int mtrl_btn_state_list_anim = 0x7f02000d;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;
    public static final int mtrl_chip_state_list_anim = 0x7f02000f;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020010;
    public static final int mtrl_fab_show_motion_spec = 0x7f020011;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020012;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020013;
    public static final int sushi_click_depress_animator = 0x7f020017;
    public static final int sushi_text_button_click_animator = 0x7f020018;

    // Assigned here so these ids are not compile-time constants
    static {
        // anim_elevation_scale's 0x7f020001 sits between anim_elevation and
        // anim_elevation_scale_v2, so ids do not follow declaration order.
        anim_elevation_scale = 0x7f020001;
        elevate_selection = 0x7f020006;
        scale_animator = 0x7f020015;
    }
}

/*
 * Gives animator resources int identifiers for Android resource lookups, as static final constants
 * that callers compiled against this class inline.
 */
package com.zomato.library.garsario;

public final class R$animator {
    /**
     * Values ascend with the names' alphabetical order, starting at 2130837504.
     */
    public static final int anim_elevation = 2130837504;
    public static final int anim_elevation_scale = 2130837505;
    public static final int anim_elevation_scale_v2 = 2130837506;
    public static final int design_appbar_state_list_animator = 2130837507;
    public static final int design_fab_hide_motion_spec = 2130837508;
    public static final int design_fab_show_motion_spec = 2130837509;
    public static final int elevate_selection = 2130837510;
    public static final int fragment_close_enter = 2130837511;
    public static final int fragment_close_exit = 2130837512;
    public static final int fragment_fade_enter = 2130837513;
    public static final int fragment_fade_exit = 2130837514;
    public static final int fragment_open_enter = 2130837515;
    public static final int fragment_open_exit = 2130837516;
    public static final int mtrl_btn_state_list_anim = 2130837517;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
    public static final int mtrl_chip_state_list_anim = 2130837519;
    public static final int mtrl_fab_hide_motion_spec = 2130837520;
    public static final int mtrl_fab_show_motion_spec = 2130837521;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837523;
    /**
     * scale_animator is 2130837525, one past the 2130837524 that would follow the previous entry,
     * so the values are not a gap-free sequence.
     */
    public static final int scale_animator = 2130837525;
    public static final int scale_with_alpha = 2130837526;
    public static final int sushi_click_depress_animator = 2130837527;
    public static final int sushi_text_button_click_animator = 2130837528;
}

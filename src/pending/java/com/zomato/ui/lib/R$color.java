/*
 * Maps color resource names to the int ids Android uses to resolve them, so views and drawing code
 * can pass a named field to a color lookup instead of a raw number. The fields come in two kinds
 * that callers read the same way: constant variables with their id on the declaration, and 58
 * blank finals whose ids are assigned in the static initializer at the end. Declaration order
 * follows neither kind nor id, so finding a field's value means checking both its declaration and
 * the static block.
 */
package com.zomato.ui.lib;

/**
 * Every id in this class has the same high 16 bits, 0x7f06, which in Android's packed id layout
 * hold the package and resource type bytes; only the low 16 bits tell entries apart.
 */
public final class R$color {

    /**
     * Although declared apart from the rest, its id 0x7f060106 sits directly before
     * exo_error_message_background_color at 0x7f060107 further down, so position in this file says
     * nothing about the value.
     */
    public static final int exo_edit_mode_background_color = 0x7f060106;

    /**
     * These literal ids are constant expressions, so javac copies each number into every class
     * that reads it. Editing one here changes nothing for already compiled callers until they are
     * rebuilt.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int androidx_core_ripple_material_light = 0x7f06001f;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
    public static final int background_floating_material_dark = 0x7f060023;
    public static final int background_floating_material_light = 0x7f060024;
    public static final int background_material_dark = 0x7f060025;
    public static final int background_material_light = 0x7f060026;
    public static final int bright_foreground_disabled_material_dark = 0x7f060033;
    public static final int bright_foreground_disabled_material_light = 0x7f060034;
    public static final int bright_foreground_inverse_material_dark = 0x7f060035;
    public static final int bright_foreground_inverse_material_light = 0x7f060036;
    public static final int bright_foreground_material_dark = 0x7f060037;
    public static final int bright_foreground_material_light = 0x7f060038;
    public static final int browser_actions_bg_grey = 0x7f060039;
    public static final int browser_actions_divider_color = 0x7f06003a;
    public static final int browser_actions_text_color = 0x7f06003b;
    public static final int browser_actions_title_color = 0x7f06003c;
    public static final int button_material_dark = 0x7f06003d;
    public static final int button_material_light = 0x7f06003e;
    public static final int cardview_dark_background = 0x7f06003f;
    public static final int cardview_light_background = 0x7f060040;
    public static final int cardview_shadow_end_color = 0x7f060041;
    public static final int cardview_shadow_start_color = 0x7f060042;
    /**
     * The shimmer ids mix both kinds in one run: this one at 0x7f0600eb, then 0x7f0600ec and
     * 0x7f0600ed from the static block, the force_dark child entry at 0x7f0600ee,
     * default_shimmer_color at 0x7f0600ef from the static block, and
     * default_shimmer_color_force_dark at 0x7f0600f0.
     */
    public static final int default_placeholder_color = 0x7f0600eb;
    public static final int default_shimmer_child_view_color_force_dark = 0x7f0600ee;
    public static final int default_shimmer_color_force_dark = 0x7f0600f0;
    public static final int design_bottom_navigation_shadow_color = 0x7f0600f2;
    public static final int design_default_color_primary = 0x7f0600f3;
    public static final int design_default_color_primary_dark = 0x7f0600f4;
    public static final int design_error = 0x7f0600f5;
    public static final int design_fab_shadow_end_color = 0x7f0600f6;
    public static final int design_fab_shadow_mid_color = 0x7f0600f7;
    public static final int design_fab_shadow_start_color = 0x7f0600f8;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600f9;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600fa;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600fb;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600fc;
    public static final int design_snackbar_background_color = 0x7f0600fd;
    public static final int design_tint_password_toggle = 0x7f0600fe;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600ff;
    public static final int dim_foreground_disabled_material_light = 0x7f060100;
    public static final int dim_foreground_material_dark = 0x7f060101;
    public static final int dim_foreground_material_light = 0x7f060102;
    public static final int error_color_material_dark = 0x7f060104;
    public static final int error_color_material_light = 0x7f060105;
    public static final int exo_error_message_background_color = 0x7f060107;
    public static final int foreground_material_dark = 0x7f06010d;
    public static final int foreground_material_light = 0x7f06010e;
    /**
     * gold_dark 0x7f06010f, gold_light 0x7f060111 and gold_medium 0x7f060113 leave 0x7f060110 and
     * 0x7f060112 unnamed here, so no field of this class reaches a color with either id.
     */
    public static final int gold_dark = 0x7f06010f;
    public static final int gold_light = 0x7f060111;
    public static final int gold_medium = 0x7f060113;
    public static final int highlighted_text_material_dark = 0x7f06011d;
    public static final int highlighted_text_material_light = 0x7f06011e;
    public static final int material_blue_grey_800 = 0x7f06012e;
    public static final int material_blue_grey_900 = 0x7f06012f;
    public static final int material_blue_grey_950 = 0x7f060130;
    public static final int material_deep_teal_200 = 0x7f060131;
    public static final int material_deep_teal_500 = 0x7f060132;
    /**
     * Ids in this run rise with the suffix read as text, not as a number: material_grey_300 is
     * 0x7f060134 and material_grey_50 is 0x7f060135, so a smaller shade number does not mean a
     * smaller id.
     */
    public static final int material_grey_100 = 0x7f060133;
    public static final int material_grey_300 = 0x7f060134;
    public static final int material_grey_50 = 0x7f060135;
    public static final int material_grey_600 = 0x7f060136;
    public static final int material_grey_800 = 0x7f060137;
    public static final int material_grey_850 = 0x7f060138;
    public static final int material_grey_900 = 0x7f060139;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060141;
    public static final int mtrl_bottom_nav_item_tint = 0x7f060142;
    public static final int mtrl_btn_bg_color_disabled = 0x7f060143;
    public static final int mtrl_btn_bg_color_selector = 0x7f060144;
    public static final int mtrl_btn_ripple_color = 0x7f060145;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060146;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060147;
    public static final int mtrl_btn_text_color_disabled = 0x7f060148;
    public static final int mtrl_btn_text_color_selector = 0x7f060149;
    public static final int mtrl_btn_transparent_bg_color = 0x7f06014a;
    public static final int mtrl_chip_background_color = 0x7f06014b;
    public static final int mtrl_chip_close_icon_tint = 0x7f06014c;
    public static final int mtrl_chip_ripple_color = 0x7f06014d;
    public static final int mtrl_chip_text_color = 0x7f06014e;
    public static final int mtrl_fab_ripple_color = 0x7f06014f;
    public static final int mtrl_scrim_color = 0x7f060150;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060151;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060152;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060153;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060154;
    public static final int mtrl_tabs_ripple_color = 0x7f060155;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060156;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060157;
    public static final int mtrl_textinput_disabled_color = 0x7f060158;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060159;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06015a;
    public static final int notification_action_color_filter = 0x7f06015e;
    public static final int notification_icon_bg_color = 0x7f06015f;
    public static final int notification_material_background_media_default_color = 0x7f060160;
    public static final int primary_dark_material_dark = 0x7f0601ff;
    public static final int primary_dark_material_light = 0x7f060200;
    public static final int primary_material_dark = 0x7f060201;
    public static final int primary_material_light = 0x7f060202;
    public static final int primary_text_default_material_dark = 0x7f060203;
    public static final int primary_text_default_material_light = 0x7f060204;
    public static final int primary_text_disabled_material_dark = 0x7f060205;
    public static final int primary_text_disabled_material_light = 0x7f060206;
    /**
     * ribbon_layout_background's 0x7f060290 jumps far past primary_text_disabled_material_light at
     * 0x7f060206, and no field here names the ids in between.
     */
    public static final int ribbon_layout_background = 0x7f060290;
    public static final int ripple_material_dark = 0x7f060292;
    public static final int ripple_material_light = 0x7f060293;
    public static final int secondary_text_default_material_dark = 0x7f060299;
    public static final int secondary_text_default_material_light = 0x7f06029a;
    public static final int secondary_text_disabled_material_dark = 0x7f06029b;
    public static final int secondary_text_disabled_material_light = 0x7f06029c;
    /**
     * The blue scale is split across both kinds. sushi_blue_050 is 0x7f0602a8, and 400, 500 and
     * 600 are 0x7f0602ac, 0x7f0602ad and 0x7f0602b0, all set in the static block. Shades 100 to
     * 300 and 700 to 900 are literals, and ids 0x7f0602ae and 0x7f0602af have no field.
     */
    public static final int sushi_blue_100 = 0x7f0602a9;
    public static final int sushi_blue_200 = 0x7f0602aa;
    public static final int sushi_blue_300 = 0x7f0602ab;
    public static final int sushi_blue_700 = 0x7f0602b1;
    public static final int sushi_blue_800 = 0x7f0602b2;
    public static final int sushi_blue_900 = 0x7f0602b3;
    public static final int sushi_bottom_nav_text_color_selector = 0x7f0602b4;
    public static final int sushi_brown_050 = 0x7f0602b5;
    public static final int sushi_brown_100 = 0x7f0602b6;
    public static final int sushi_brown_200 = 0x7f0602b7;
    public static final int sushi_brown_300 = 0x7f0602b8;
    public static final int sushi_brown_400 = 0x7f0602b9;
    public static final int sushi_brown_500 = 0x7f0602ba;
    public static final int sushi_brown_600 = 0x7f0602bb;
    public static final int sushi_brown_700 = 0x7f0602bc;
    public static final int sushi_brown_800 = 0x7f0602bd;
    public static final int sushi_brown_900 = 0x7f0602be;
    public static final int sushi_button_bg_color_disabled = 0x7f0602bf;
    public static final int sushi_button_text_color_disabled = 0x7f0602c0;
    /**
     * sushi_cider_100 (0x7f0602c2) is the only cider shade assigned in the static block; it fills
     * the gap between 050 at 0x7f0602c1 and 200 at 0x7f0602c3.
     */
    public static final int sushi_cider_050 = 0x7f0602c1;
    public static final int sushi_cider_200 = 0x7f0602c3;
    public static final int sushi_cider_300 = 0x7f0602c4;
    public static final int sushi_cider_400 = 0x7f0602c5;
    public static final int sushi_cider_500 = 0x7f0602c6;
    public static final int sushi_cider_600 = 0x7f0602c7;
    public static final int sushi_cider_700 = 0x7f0602c8;
    public static final int sushi_cider_800 = 0x7f0602c9;
    public static final int sushi_cider_900 = 0x7f0602ca;
    /**
     * Green 500, 600 and 800 come from the static block as 0x7f0602f3, 0x7f0602f4 and 0x7f0602f6.
     * A switch over green ids can therefore use 400 or 700 as case labels but not 500, since case
     * labels must be constant expressions.
     */
    public static final int sushi_green_050 = 0x7f0602ee;
    public static final int sushi_green_100 = 0x7f0602ef;
    public static final int sushi_green_200 = 0x7f0602f0;
    public static final int sushi_green_300 = 0x7f0602f1;
    public static final int sushi_green_400 = 0x7f0602f2;
    public static final int sushi_green_700 = 0x7f0602f5;
    public static final int sushi_green_900 = 0x7f0602f7;
    /**
     * All ten indigo shades are literals with consecutive ids from 0x7f060303 to 0x7f06030c,
     * starting right after sushi_home_seperator_color at 0x7f060302.
     */
    public static final int sushi_indigo_050 = 0x7f060303;
    public static final int sushi_indigo_100 = 0x7f060304;
    public static final int sushi_indigo_200 = 0x7f060305;
    public static final int sushi_indigo_300 = 0x7f060306;
    public static final int sushi_indigo_400 = 0x7f060307;
    public static final int sushi_indigo_500 = 0x7f060308;
    public static final int sushi_indigo_600 = 0x7f060309;
    public static final int sushi_indigo_700 = 0x7f06030a;
    public static final int sushi_indigo_800 = 0x7f06030b;
    public static final int sushi_indigo_900 = 0x7f06030c;
    public static final int sushi_lime_050 = 0x7f06030d;
    public static final int sushi_lime_100 = 0x7f06030e;
    public static final int sushi_lime_200 = 0x7f06030f;
    public static final int sushi_lime_300 = 0x7f060310;
    public static final int sushi_lime_400 = 0x7f060311;
    public static final int sushi_lime_500 = 0x7f060312;
    public static final int sushi_lime_600 = 0x7f060313;
    public static final int sushi_lime_700 = 0x7f060314;
    public static final int sushi_lime_800 = 0x7f060315;
    public static final int sushi_lime_900 = 0x7f060316;
    /**
     * Orange 300, 400 and 500 (0x7f06031a to 0x7f06031c) are set in the static block. Reading
     * sushi_orange_300 therefore triggers initialization of R$color, while reading
     * sushi_orange_200 does not.
     */
    public static final int sushi_orange_050 = 0x7f060317;
    public static final int sushi_orange_100 = 0x7f060318;
    public static final int sushi_orange_200 = 0x7f060319;
    public static final int sushi_orange_600 = 0x7f06031d;
    public static final int sushi_orange_700 = 0x7f06031e;
    public static final int sushi_orange_800 = 0x7f06031f;
    public static final int sushi_orange_900 = 0x7f060320;
    /**
     * Pink 100 and 400 and purple 500 and 900 are the static-block entries in these two runs. The
     * rest, such as sushi_pink_050 at 0x7f060321, are inlined at each use.
     */
    public static final int sushi_pink_050 = 0x7f060321;
    public static final int sushi_pink_200 = 0x7f060323;
    public static final int sushi_pink_300 = 0x7f060324;
    public static final int sushi_pink_500 = 0x7f060326;
    public static final int sushi_pink_600 = 0x7f060327;
    public static final int sushi_pink_700 = 0x7f060328;
    public static final int sushi_pink_800 = 0x7f060329;
    public static final int sushi_pink_900 = 0x7f06032a;
    public static final int sushi_purple_050 = 0x7f06032b;
    public static final int sushi_purple_100 = 0x7f06032c;
    public static final int sushi_purple_200 = 0x7f06032d;
    public static final int sushi_purple_300 = 0x7f06032e;
    public static final int sushi_purple_400 = 0x7f06032f;
    public static final int sushi_purple_600 = 0x7f060331;
    public static final int sushi_purple_700 = 0x7f060332;
    public static final int sushi_purple_800 = 0x7f060333;
    /**
     * The five rating ids are consecutive, 0x7f060335 to 0x7f060339, with
     * sushi_rating_color_selector and sushi_rating_unchecked right after at 0x7f06033a and
     * 0x7f06033b.
     */
    public static final int sushi_rating_1 = 0x7f060335;
    public static final int sushi_rating_2 = 0x7f060336;
    public static final int sushi_rating_3 = 0x7f060337;
    public static final int sushi_rating_4 = 0x7f060338;
    public static final int sushi_rating_5 = 0x7f060339;
    public static final int sushi_rating_color_selector = 0x7f06033a;
    public static final int sushi_rating_unchecked = 0x7f06033b;
    /**
     * Most red shades (050, 100 and 300 through 700, at 0x7f06033c, 0x7f06033d and 0x7f06033f to
     * 0x7f060343) are blank finals. Only 200, 800 and 900 are literal, which is why just those
     * three appear here.
     */
    public static final int sushi_red_200 = 0x7f06033e;
    public static final int sushi_red_800 = 0x7f060344;
    public static final int sushi_red_900 = 0x7f060345;
    public static final int sushi_teal_200 = 0x7f060348;
    public static final int sushi_teal_300 = 0x7f060349;
    public static final int sushi_teal_500 = 0x7f06034b;
    public static final int sushi_teal_600 = 0x7f06034c;
    public static final int sushi_teal_700 = 0x7f06034d;
    public static final int sushi_teal_800 = 0x7f06034e;
    public static final int sushi_teal_900 = 0x7f06034f;
    /**
     * Yellow alternates between kinds: 050, 200, 400, 700, 800 and 900 are literal here, while
     * 100, 300, 500 and 600 (0x7f060352, 0x7f060354, 0x7f060356, 0x7f060357) come from the static
     * block.
     */
    public static final int sushi_yellow_050 = 0x7f060351;
    public static final int sushi_yellow_200 = 0x7f060353;
    public static final int sushi_yellow_400 = 0x7f060355;
    public static final int sushi_yellow_700 = 0x7f060358;
    public static final int sushi_yellow_800 = 0x7f060359;
    public static final int sushi_yellow_900 = 0x7f06035a;
    /**
     * sushi_zred at 0x7f06035b follows sushi_yellow_900 at 0x7f06035a. No field names 0x7f06035c,
     * and the switch_thumb ids resume at 0x7f06035d.
     */
    public static final int sushi_zred = 0x7f06035b;
    public static final int switch_thumb_disabled_material_dark = 0x7f06035d;
    public static final int switch_thumb_disabled_material_light = 0x7f06035e;
    public static final int switch_thumb_material_dark = 0x7f06035f;
    public static final int switch_thumb_material_light = 0x7f060360;
    public static final int switch_thumb_normal_material_dark = 0x7f060361;
    public static final int switch_thumb_normal_material_light = 0x7f060362;
    public static final int tooltip_background_dark = 0x7f060366;
    public static final int tooltip_background_light = 0x7f060367;
    /**
     * From here the fields have no initializer. Each is a blank final that the static block must
     * assign exactly once, so removing a declaration without its assignment, or the reverse, stops
     * the class compiling.
     */
    public static final int blur_view_background;
    public static final int default_shimmer_child_textview_color;
    public static final int menu_button_message_bg;
    public static final int stepper_feedback;
    public static final int sushi_black;
    public static final int sushi_blue_050;
    public static final int sushi_blue_400;
    public static final int sushi_blue_500;
    public static final int sushi_blue_600;
    public static final int sushi_cider_100;
    public static final int sushi_green_500;
    public static final int sushi_green_600;
    public static final int sushi_green_800;
    /**
     * The whole grey scale is assigned in the static block, as ten consecutive ids from 0x7f0602f8
     * for 050 to 0x7f060301 for 900, so none of them can serve as a case label or an annotation
     * value.
     */
    public static final int sushi_grey_050;
    public static final int sushi_grey_100;
    public static final int sushi_grey_200;
    public static final int sushi_grey_300;
    public static final int sushi_grey_400;
    public static final int sushi_grey_500;
    public static final int sushi_grey_600;
    public static final int sushi_grey_700;
    public static final int sushi_grey_800;
    public static final int sushi_grey_900;
    public static final int sushi_home_seperator_color;
    public static final int sushi_orange_300;
    public static final int sushi_orange_400;
    public static final int sushi_orange_500;
    public static final int sushi_pink_100;
    public static final int sushi_pink_400;
    public static final int sushi_purple_500;
    public static final int sushi_purple_900;
    public static final int sushi_red_050;
    public static final int sushi_red_100;
    public static final int sushi_red_300;
    public static final int sushi_red_400;
    public static final int sushi_red_500;
    public static final int sushi_red_600;
    public static final int sushi_red_700;
    public static final int sushi_teal_050;
    public static final int sushi_teal_100;
    public static final int sushi_teal_400;
    public static final int sushi_white;
    public static final int sushi_yellow_100;
    public static final int sushi_yellow_300;
    public static final int sushi_yellow_500;
    public static final int sushi_yellow_600;
    public static final int tag_background_transparency;
    public static final int text_shadow;
    /**
     * The z_ ids are the largest in the class, from z_color_background at 0x7f06037c to z_red at
     * 0x7f0603a5, with wide gaps between them that no field here covers.
     */
    public static final int z_color_background;
    public static final int z_color_grey;
    public static final int z_gold_text_color;
    public static final int z_red;
    /**
     * color_bottom_scrim is a literal inlined as 0x7f060061 even though its neighbours are blank
     * finals, so only the initializer, not the surrounding block, shows which kind a field is.
     */
    public static final int color_bottom_scrim = 0x7f060061;

    /**
     * The color_black_alpha ids run from 0x7f060053 to 0x7f060057 in the textual order of their
     * names (eighty, fifty, forty_four, sixty, twenty_five), not in the order of the numbers those
     * words name. eighty and twenty_five are literals; the middle three are blank finals.
     */
    public static final int color_black_alpha_forty_four;
    public static final int color_black_alpha_twenty_five = 0x7f060057;
    public static final int color_black_alpha_fifty;
    public static final int color_black_alpha_sixty;
    public static final int color_grey_hundred_trans_nighty_eight = 0x7f060076;

    public static final int color_treats_text = 0x7f0600b0;

    /**
     * color_transparent gets 0x7f0600ad from the static block, a few entries below
     * color_treats_text at 0x7f0600b0.
     */
    public static final int color_transparent;
    public static final int default_shimmer_color;
    public static final int color_black_alpha_eighty = 0x7f060053;
    public static final int default_shimmer_child_view_color;

    // Assigned here so these ids are not compile-time constants
    static {
        // The order of statements in this block does not matter, since each only stores a fixed
        // int. The block runs once, when R$color is first initialized, so code reading one of
        // these fields sees the value set here, not a copy held in its own class file.
        blur_view_background = 0x7f06002f;
        color_black_alpha_fifty = 0x7f060054;
        color_black_alpha_forty_four = 0x7f060055;
        color_black_alpha_sixty = 0x7f060056;
        color_transparent = 0x7f0600ad;
        default_shimmer_child_textview_color = 0x7f0600ec;
        default_shimmer_child_view_color = 0x7f0600ed;
        default_shimmer_color = 0x7f0600ef;
        menu_button_message_bg = 0x7f06013b;
        stepper_feedback = 0x7f0602a4;
        // sushi_black 0x7f0602a7 and sushi_blue_050 0x7f0602a8 sit just before the literal
        // sushi_blue_100 at 0x7f0602a9.
        sushi_black = 0x7f0602a7;
        sushi_blue_050 = 0x7f0602a8;
        sushi_blue_400 = 0x7f0602ac;
        sushi_blue_500 = 0x7f0602ad;
        sushi_blue_600 = 0x7f0602b0;
        sushi_cider_100 = 0x7f0602c2;
        sushi_green_500 = 0x7f0602f3;
        sushi_green_600 = 0x7f0602f4;
        sushi_green_800 = 0x7f0602f6;
        sushi_grey_050 = 0x7f0602f8;
        sushi_grey_100 = 0x7f0602f9;
        sushi_grey_200 = 0x7f0602fa;
        sushi_grey_300 = 0x7f0602fb;
        sushi_grey_400 = 0x7f0602fc;
        sushi_grey_500 = 0x7f0602fd;
        sushi_grey_600 = 0x7f0602fe;
        sushi_grey_700 = 0x7f0602ff;
        sushi_grey_800 = 0x7f060300;
        sushi_grey_900 = 0x7f060301;
        sushi_home_seperator_color = 0x7f060302;
        sushi_orange_300 = 0x7f06031a;
        sushi_orange_400 = 0x7f06031b;
        sushi_orange_500 = 0x7f06031c;
        sushi_pink_100 = 0x7f060322;
        sushi_pink_400 = 0x7f060325;
        sushi_purple_500 = 0x7f060330;
        sushi_purple_900 = 0x7f060334;
        sushi_red_050 = 0x7f06033c;
        sushi_red_100 = 0x7f06033d;
        sushi_red_300 = 0x7f06033f;
        sushi_red_400 = 0x7f060340;
        sushi_red_500 = 0x7f060341;
        sushi_red_600 = 0x7f060342;
        sushi_red_700 = 0x7f060343;
        sushi_teal_050 = 0x7f060346;
        sushi_teal_100 = 0x7f060347;
        sushi_teal_400 = 0x7f06034a;
        sushi_white = 0x7f060350;
        sushi_yellow_100 = 0x7f060352;
        sushi_yellow_300 = 0x7f060354;
        sushi_yellow_500 = 0x7f060356;
        sushi_yellow_600 = 0x7f060357;
        // tag_background_transparency 0x7f060363 and text_shadow 0x7f060364 sit between
        // switch_thumb_normal_material_light 0x7f060362 and tooltip_background_dark 0x7f060366.
        tag_background_transparency = 0x7f060363;
        text_shadow = 0x7f060364;
        z_color_background = 0x7f06037c;
        z_color_grey = 0x7f060386;
        z_gold_text_color = 0x7f06039d;
        // z_red, at 0x7f0603a5, is the highest id in R$color. With this last of the 58
        // assignments, every blank final declared above holds its id.
        z_red = 0x7f0603a5;
    }
}

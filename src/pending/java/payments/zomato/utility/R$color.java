/*
 * Declares constant ids for colour resources, one per name, with no behaviour; callers hand an id
 * to the resource system to get the colour it names, so none of these numbers is itself a colour
 * value.
 */
package payments.zomato.utility;

/**
 * The dollar sign is a legal identifier character, so this is an ordinary top-level class and Java
 * source must name it R$color, not R.color.
 */
public final class R$color {
    /**
     * Each field is static final with a literal, so the compiler copies the number into every
     * class that reads it and allows it as a switch case label; a changed value reaches callers
     * only once they are recompiled.
     */
    public static final int blue = 2131099692;
    /**
     * The common_ entries take one consecutive block, 2131099858 up to 2131099868, in name order,
     * so _dark sorts before _dark_default and _light before _light_default.
     */
    public static final int common_google_signin_btn_text_dark = 2131099858;
    public static final int common_google_signin_btn_text_dark_default = 2131099859;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099860;
    public static final int common_google_signin_btn_text_dark_focused = 2131099861;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099862;
    public static final int common_google_signin_btn_text_light = 2131099863;
    public static final int common_google_signin_btn_text_light_default = 2131099864;
    public static final int common_google_signin_btn_text_light_disabled = 2131099865;
    public static final int common_google_signin_btn_text_light_focused = 2131099866;
    public static final int common_google_signin_btn_text_light_pressed = 2131099867;
    public static final int common_google_signin_btn_tint = 2131099868;
    /**
     * The three notification_ colours are consecutive, 2131099998 through 2131100000, following
     * the name order notification_action, notification_icon, notification_material.
     */
    public static final int notification_action_color_filter = 2131099998;
    public static final int notification_icon_bg_color = 2131099999;
    public static final int notification_material_background_media_default_color = 2131100000;
    /**
     * primary_text_default_material_dark and the two secondary_text_default_material_ entries are
     * far apart in value, 2131100163 against 2131100313 and 2131100314, because other names sort
     * between them.
     */
    public static final int primary_text_default_material_dark = 2131100163;
    /**
     * The reanamed spelling is part of the field name as it stands; it sorts before every renamed
     * name because a comes before n, which is why its value, 2131100177, is lower than
     * renamedblack_dark_gradient's 2131100185.
     */
    public static final int reanamedcolor_separator_background_grey = 2131100177;
    /**
     * From here to renamedz_text_color each value is exactly one more than the one before,
     * 2131100185 through 2131100298, so this run holds 114 names in 114 consecutive numbers.
     */
    public static final int renamedblack_dark_gradient = 2131100185;
    public static final int renamedblack_light_gradient = 2131100186;
    public static final int renamedblue_dark_gradient = 2131100187;
    public static final int renamedblue_light_gradient = 2131100188;
    /**
     * The renamedcolor_ names sit between renamedblue_light_gradient and
     * renameddateRangePickerSelectedDayBg because c sorts after b and before d;
     * renamedcolor_absolute_black is 2131100189, one past renamedblue_light_gradient's 2131100188.
     */
    public static final int renamedcolor_absolute_black = 2131100189;
    public static final int renamedcolor_background = 2131100190;
    public static final int renamedcolor_black = 2131100191;
    public static final int renamedcolor_darkest_grey = 2131100192;
    public static final int renamedcolor_disabled_grey = 2131100193;
    public static final int renamedcolor_edittext_hint = 2131100194;
    public static final int renamedcolor_edittext_text = 2131100195;
    public static final int renamedcolor_facebook = 2131100196;
    public static final int renamedcolor_facebook_dark = 2131100197;
    public static final int renamedcolor_google = 2131100198;
    public static final int renamedcolor_google_dark = 2131100199;
    public static final int renamedcolor_green = 2131100200;
    public static final int renamedcolor_green_dull = 2131100201;
    public static final int renamedcolor_green_feedback = 2131100202;
    public static final int renamedcolor_iconfont_red = 2131100203;
    public static final int renamedcolor_iconfont_unset = 2131100204;
    public static final int renamedcolor_light_grey = 2131100205;
    public static final int renamedcolor_light_grey_for_tabs = 2131100206;
    public static final int renamedcolor_light_grey_with_alpha = 2131100207;
    public static final int renamedcolor_light_orange = 2131100208;
    public static final int renamedcolor_light_red = 2131100209;
    public static final int renamedcolor_material_green = 2131100210;
    public static final int renamedcolor_new_gold = 2131100211;
    public static final int renamedcolor_pink_separator = 2131100212;
    public static final int renamedcolor_primary = 2131100213;
    public static final int renamedcolor_primary_trans = 2131100214;
    public static final int renamedcolor_red = 2131100215;
    public static final int renamedcolor_red_dark = 2131100216;
    public static final int renamedcolor_section_header_divider = 2131100217;
    public static final int renamedcolor_separator_background_black = 2131100218;
    public static final int renamedcolor_separator_background_dark = 2131100219;
    public static final int renamedcolor_separator_background_light = 2131100220;
    public static final int renamedcolor_separator_background_light_grey = 2131100221;
    public static final int renamedcolor_sign_up = 2131100222;
    public static final int renamedcolor_sign_up_dark = 2131100223;
    public static final int renamedcolor_tab_background = 2131100224;
    public static final int renamedcolor_text_grey = 2131100225;
    public static final int renamedcolor_text_view_green = 2131100226;
    public static final int renamedcolor_text_view_grey = 2131100227;
    public static final int renamedcolor_textview_bodytext = 2131100228;
    public static final int renamedcolor_textview_titletext = 2131100229;
    public static final int renamedcolor_textview_underline = 2131100230;
    public static final int renamedcolor_transparent = 2131100231;
    /**
     * renamedcolor_white is 2131100232 and renamedcolor_white_shade_2 is 2131100233: a name that
     * extends another sorts straight after it, and here the suffixed white variants follow
     * directly up to 2131100236.
     */
    public static final int renamedcolor_white = 2131100232;
    public static final int renamedcolor_white_shade_2 = 2131100233;
    public static final int renamedcolor_white_trans_ninety = 2131100234;
    public static final int renamedcolor_white_trans_ten = 2131100235;
    public static final int renamedcolor_white_with_alpha = 2131100236;
    public static final int renamedcolor_yellow = 2131100237;
    public static final int renamedcolor_yellow_dark = 2131100238;
    public static final int renamedcolor_yellow_dull = 2131100239;
    public static final int renamedcolor_zbutton_order = 2131100240;
    public static final int renamedcolor_zbutton_order_disabled = 2131100241;
    public static final int renamedcolor_zbutton_submit = 2131100242;
    public static final int renamedcolor_zbutton_submit_disabled = 2131100243;
    public static final int renamedcolor_zbutton_text = 2131100244;
    public static final int renamedcolor_zomato_verified_blue = 2131100245;
    /**
     * renameddateRangePickerSelectedDayBg mixes upper-case letters, but its position is decided by
     * its ninth character, a against the e of renameddelivery_close, so it gets 2131100246, just
     * below that name's 2131100247.
     */
    public static final int renameddateRangePickerSelectedDayBg = 2131100246;
    public static final int renameddelivery_close = 2131100247;
    public static final int renamedgold_dark_gradient = 2131100248;
    public static final int renamedgold_light_gradient = 2131100249;
    public static final int renamedgreen_dark_gradient = 2131100250;
    public static final int renamedgreen_light_gradient = 2131100251;
    public static final int renamedgrey_nitro_feedback = 2131100252;
    public static final int renamedphoto_feedback_ripple = 2131100253;
    public static final int renamedpurple_dark_gradient = 2131100254;
    public static final int renamedred_dark_gradient = 2131100255;
    public static final int renamedred_light_gradient = 2131100256;
    public static final int renamedrunnr_orange = 2131100257;
    public static final int renamedstatus_bar_color = 2131100258;
    /**
     * The renamedsushi_color_ names run without a gap from renamedsushi_color_bg_grey_2 at
     * 2131100259 to renamedsushi_color_yellow at 2131100280, 22 values for 22 names.
     */
    public static final int renamedsushi_color_bg_grey_2 = 2131100259;
    public static final int renamedsushi_color_black = 2131100260;
    public static final int renamedsushi_color_blue = 2131100261;
    public static final int renamedsushi_color_dark_grey = 2131100262;
    public static final int renamedsushi_color_dark_red = 2131100263;
    public static final int renamedsushi_color_disabled2 = 2131100264;
    public static final int renamedsushi_color_dodgy_grey = 2131100265;
    public static final int renamedsushi_color_dusty_grey = 2131100266;
    public static final int renamedsushi_color_exclusive_yellow = 2131100267;
    public static final int renamedsushi_color_gold = 2131100268;
    public static final int renamedsushi_color_green = 2131100269;
    public static final int renamedsushi_color_green_trans_15 = 2131100270;
    public static final int renamedsushi_color_grey = 2131100271;
    public static final int renamedsushi_color_home_grid = 2131100272;
    public static final int renamedsushi_color_light_violet = 2131100273;
    public static final int renamedsushi_color_pink = 2131100274;
    public static final int renamedsushi_color_red = 2131100275;
    public static final int renamedsushi_color_shade_grey = 2131100276;
    public static final int renamedsushi_color_teal_green = 2131100277;
    public static final int renamedsushi_color_temp_grey = 2131100278;
    public static final int renamedsushi_color_white = 2131100279;
    public static final int renamedsushi_color_yellow = 2131100280;
    public static final int renamedtext_shadow = 2131100281;
    public static final int renamedtoolbar_feedback = 2131100282;
    public static final int renamedtreats_text = 2131100283;
    public static final int renamedwhite_feedback_color = 2131100284;
    /**
     * renamedz_color_ names come before renamedz_gold_color and the rest because c sorts before g,
     * p and t, giving 2131100285 to 2131100294, then 2131100295 to 2131100298.
     */
    public static final int renamedz_color_blue = 2131100285;
    public static final int renamedz_color_button_grey = 2131100286;
    public static final int renamedz_color_divider = 2131100287;
    public static final int renamedz_color_error_red = 2131100288;
    public static final int renamedz_color_gold_type = 2131100289;
    public static final int renamedz_color_green = 2131100290;
    public static final int renamedz_color_grey = 2131100291;
    public static final int renamedz_color_primary_red = 2131100292;
    public static final int renamedz_color_purple_light = 2131100293;
    public static final int renamedz_color_separator = 2131100294;
    public static final int renamedz_gold_color = 2131100295;
    public static final int renamedz_gold_text_color = 2131100296;
    public static final int renamedz_pastel_green = 2131100297;
    public static final int renamedz_text_color = 2131100298;
    /**
     * After renamedz_text_color at 2131100298 the next value is 2131100307, a jump of nine, so
     * values here are ordered but not dense and no id may be computed by adding to another.
     */
    public static final int ripple_material_light = 2131100307;
    public static final int secondary_text_default_material_dark = 2131100313;
    public static final int secondary_text_default_material_light = 2131100314;
}

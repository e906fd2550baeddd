/*
 * Maps drawable names to the integer ids that Android drawable calls take, one public static final
 * int per name. The class has no methods and no mutable state, so there is no call order to
 * respect and nothing is shared beyond the constants. Every value has the high half 0x7f08, so
 * each entry sits in one resource package and one resource type, and only the low 16 bits differ
 * between fields. Values grow from the top of the list to the bottom, but not by a fixed step, so
 * callers must name the field rather than compute an id.
 */
package com.library.zomato.ordering;

/**
 * Turns off every compiler warning category for the whole class. It has no effect at run time, so
 * the ids behave the same with or without it.
 */
@SuppressWarnings("all")
public  final class R$drawable {
  /**
   * 0x7f080036 splits into package byte 0x7f, type byte 0x08 and entry index 0x0036, which is 54.
   * In decimal it is 2130706432 plus 524288 plus 54, which is 2131230774, the form it takes when
   * printed as an int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080036;

  /**
   * Exactly one above the previous id, at entry 55. Neighbours often differ by one, but the class
   * does not keep that step, so an id must never be derived by adding to another constant.
   */
  public static final int abc_action_bar_item_background_material=0x7f080037;

  /**
   * Because each field is a static final int set from a literal, it can serve as a case label in a
   * switch over a drawable id, which a non-constant field could not.
   */
  public static final int abc_btn_borderless_material=0x7f080038;

  public static final int abc_btn_check_material=0x7f080039;

  /**
   * The _anim field has its own id, 0x7f08003a, one above abc_btn_check_material. The two are
   * separate entries, so passing one where the other is expected loads a different drawable and
   * raises no error.
   */
  public static final int abc_btn_check_material_anim=0x7f08003a;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08003b;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08003c;

  /**
   * Entry 0x003d is 61, that is 3 times 16 plus 13.
   */
  public static final int abc_btn_colored_material=0x7f08003d;

  public static final int abc_btn_default_mtrl_shape=0x7f08003e;

  public static final int abc_btn_radio_material=0x7f08003f;

  public static final int abc_btn_radio_material_anim=0x7f080040;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080041;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080042;

  /**
   * Entry 0x0043 is 67. The full value 0x7f080043 stays below 0x80000000, so, like every id here,
   * it is a positive int and keeps its value in signed comparisons and signed storage.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080043;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080044;

  /**
   * Entry 0x0045 is 69, so the decimal value is 2131230720 plus 69, which is 2131230789.
   */
  public static final int abc_cab_background_internal_bg=0x7f080045;

  public static final int abc_cab_background_top_material=0x7f080046;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080047;

  public static final int abc_control_background_material=0x7f080048;

  public static final int abc_dialog_material_background=0x7f080049;

  public static final int abc_edit_text_material=0x7f08004a;

  /**
   * Entry 0x004b is 75, that is 4 times 16 plus 11.
   */
  public static final int abc_ic_ab_back_material=0x7f08004b;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08004c;

  public static final int abc_ic_clear_material=0x7f08004d;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08004e;

  public static final int abc_ic_go_search_api_material=0x7f08004f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080050;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080051;

  public static final int abc_ic_menu_overflow_material=0x7f080052;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080053;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080054;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080055;

  public static final int abc_ic_search_api_material=0x7f080056;

  public static final int abc_ic_voice_search_api_material=0x7f080057;

  /**
   * The holo_dark and holo_light names here come as adjacent pairs, 0x58 and 0x59, with dark
   * first. They are still two separate ids and must not be swapped for each other.
   */
  public static final int abc_item_background_holo_dark=0x7f080058;

  public static final int abc_item_background_holo_light=0x7f080059;

  public static final int abc_list_divider_material=0x7f08005a;

  public static final int abc_list_divider_mtrl_alpha=0x7f08005b;

  public static final int abc_list_focused_holo=0x7f08005c;

  public static final int abc_list_longpressed_holo=0x7f08005d;

  public static final int abc_list_pressed_holo_dark=0x7f08005e;

  public static final int abc_list_pressed_holo_light=0x7f08005f;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080060;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080061;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080062;

  public static final int abc_list_selector_disabled_holo_light=0x7f080063;

  public static final int abc_list_selector_holo_dark=0x7f080064;

  public static final int abc_list_selector_holo_light=0x7f080065;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080066;

  public static final int abc_popup_background_mtrl_mult=0x7f080067;

  /**
   * The three ratingbar ids run 0x68, 0x69 and 0x6a without a break, but each field is its own
   * entry.
   */
  public static final int abc_ratingbar_indicator_material=0x7f080068;

  public static final int abc_ratingbar_material=0x7f080069;

  public static final int abc_ratingbar_small_material=0x7f08006a;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08006b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08006c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08006d;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08006e;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f08006f;

  public static final int abc_seekbar_thumb_material=0x7f080070;

  public static final int abc_seekbar_tick_mark_material=0x7f080071;

  public static final int abc_seekbar_track_material=0x7f080072;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080073;

  public static final int abc_spinner_textfield_background_material=0x7f080074;

  /**
   * Entry 0x0075 is 117. The half-star name on the next field is the next id, 0x76.
   */
  public static final int abc_star_black_48dp=0x7f080075;

  public static final int abc_star_half_black_48dp=0x7f080076;

  public static final int abc_switch_thumb_material=0x7f080077;

  public static final int abc_switch_track_mtrl_alpha=0x7f080078;

  public static final int abc_tab_indicator_material=0x7f080079;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08007a;

  public static final int abc_text_cursor_material=0x7f08007b;

  public static final int abc_text_select_handle_left_mtrl=0x7f08007c;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08007d;

  public static final int abc_text_select_handle_right_mtrl=0x7f08007e;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f08007f;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080080;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080081;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080082;

  public static final int abc_textfield_search_material=0x7f080083;

  /**
   * Closes the abc_ run at entry 0x0084, which is 132. The next field continues at 0x0085.
   */
  public static final int abc_vector_test=0x7f080084;

  public static final int ad_background=0x7f080085;

  public static final int ad_tag_background=0x7f080086;

  public static final int add_address_marker=0x7f080087;

  public static final int add_promo_notif=0x7f080088;

  /**
   * The value steps from 0x7f080088 to 0x7f08008a, a step of two, so add_promo_notif plus one is
   * not this field's id.
   */
  public static final int aerial_rider=0x7f08008a;

  /**
   * Used as named. It takes 0x7f08008b, one above aerial_rider, even though its name does not sort
   * beside it, because fields here are ordered by id value and not by name.
   */
  public static final int zalvorix_drafts=0x7f08008b;

  /**
   * A step of three, from 0x8b to 0x8e.
   */
  public static final int amu_bubble_mask=0x7f08008e;

  public static final int amu_bubble_shadow=0x7f08008f;

  /**
   * 0x7f080090 is not the id of check_mark_dark_blue, which is 0x7f0800cc further down. The
   * animated and plain names are separate entries.
   */
  public static final int animated_check_mark_dark_blue=0x7f080090;

  public static final int animated_check_mark_white=0x7f080091;

  public static final int asl_expandcollapse=0x7f080092;

  public static final int asl_expandcollapse_2=0x7f080093;

  public static final int attribute_tag_background=0x7f080094;

  /**
   * These four avd_ ids run 0x95 to 0x98 without a break, each a separate entry.
   */
  public static final int avd_expandcollapse_collapse_to_expand=0x7f080095;

  public static final int avd_expandcollapse_collapse_to_expand_2=0x7f080096;

  public static final int avd_expandcollapse_expand_to_collapse=0x7f080097;

  public static final int avd_expandcollapse_expand_to_collapse_2=0x7f080098;

  public static final int avd_hide_password=0x7f080099;

  public static final int avd_show_password=0x7f08009a;

  /**
   * A step of two, from 0x9a to 0x9c.
   */
  public static final int background_round_white=0x7f08009c;

  public static final int background_white_rounded_corners=0x7f08009d;

  public static final int bg_absolute_shadow_downward=0x7f08009e;

  public static final int bg_black_circular=0x7f08009f;

  public static final int bg_bottom_separator=0x7f0800a0;

  public static final int bg_bottom_sheet_rounded=0x7f0800a1;

  /**
   * A step of two, from 0xa1 to 0xa3.
   */
  public static final int bg_image_red_tag_triangle=0x7f0800a3;

  public static final int bg_image_tag=0x7f0800a4;

  public static final int bg_image_tag_bottom_pointer=0x7f0800a5;

  public static final int bg_image_tag_triangle=0x7f0800a6;

  /**
   * A step of four, from 0xa6 to 0xaa.
   */
  public static final int bg_progress_bar_rounded=0x7f0800aa;

  public static final int bg_res_map_image=0x7f0800ab;

  public static final int bg_rounded_rect=0x7f0800ac;

  public static final int bg_search_tag_shimmer=0x7f0800ad;

  public static final int bg_shadow=0x7f0800ae;

  public static final int bg_shadow_downward=0x7f0800af;

  public static final int bg_shadow_downward_alpha_17=0x7f0800b0;

  public static final int bg_shadow_up=0x7f0800b1;

  public static final int bg_video_control_button=0x7f0800b3;

  public static final int bg_video_control_button_white=0x7f0800b4;

  public static final int blue_bottom_large_rounding=0x7f0800b5;

  public static final int blue_bottom_rounded=0x7f0800b6;

  public static final int blue_left_rounded=0x7f0800b7;

  public static final int bottom_dark_gradient=0x7f0800b8;

  public static final int bottom_right_diagonal_gradient=0x7f0800ba;

  /**
   * The btn_checkbox and btn_radio fields take eight ids in a row, 0xbb through 0xc2.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f0800bb;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800bc;

  public static final int btn_checkbox_unchecked_mtrl=0x7f0800bd;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800be;

  public static final int btn_radio_off_mtrl=0x7f0800bf;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f0800c0;

  public static final int btn_radio_on_mtrl=0x7f0800c1;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0800c2;

  public static final int btn_ripple_background=0x7f0800c3;

  /**
   * The plain name button has its own entry, 0x7f0800c4, which is entry 196 (12 times 16 plus 4).
   */
  public static final int button=0x7f0800c4;

  public static final int button_camera=0x7f0800c5;

  public static final int button_normal=0x7f0800c6;

  public static final int camera_crop=0x7f0800c7;

  public static final int camera_overlay=0x7f0800c8;

  public static final int camera_overlay_green=0x7f0800c9;

  public static final int camera_overlay_red=0x7f0800ca;

  public static final int celebrity_border=0x7f0800cb;

  public static final int check_mark_dark_blue=0x7f0800cc;

  public static final int check_mark_white=0x7f0800cd;

  public static final int circle_call_icons_disabled=0x7f0800cf;

  public static final int circle_call_icons_enabled=0x7f0800d0;

  public static final int circle_grey_stroke=0x7f0800d1;

  /**
   * Used as named. It takes 0xd3, a step of two from 0xd1.
   */
  public static final int circle_zdhl4_drawable=0x7f0800d3;

  public static final int circular_frame=0x7f0800d4;

  public static final int circular_progress_bar=0x7f0800d5;

  public static final int circular_shape=0x7f0800d6;

  public static final int circular_textview_bg=0x7f0800d7;

  public static final int circular_user_bg=0x7f0800d8;

  public static final int circular_white_bg=0x7f0800d9;

  public static final int circular_yellow_bg=0x7f0800da;

  public static final int color_background_with_border=0x7f0800dc;

  /**
   * The entry jumps from 0xdc to 0xf1, a step of 0x15, or 21, the widest in the class so far.
   */
  public static final int comment_rounded_border_background=0x7f0800f1;

  public static final int common_full_open_on_phone=0x7f0800f2;

  /**
   * This field and the seventeen after it take eighteen ids in a row, 0xf3 through 0x104.
   */
  public static final int common_google_signin_btn_icon_dark=0x7f0800f3;

  public static final int common_google_signin_btn_icon_dark_focused=0x7f0800f4;

  public static final int common_google_signin_btn_icon_dark_normal=0x7f0800f5;

  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0800f6;

  public static final int common_google_signin_btn_icon_disabled=0x7f0800f7;

  public static final int common_google_signin_btn_icon_light=0x7f0800f8;

  public static final int common_google_signin_btn_icon_light_focused=0x7f0800f9;

  public static final int common_google_signin_btn_icon_light_normal=0x7f0800fa;

  public static final int common_google_signin_btn_icon_light_normal_background=0x7f0800fb;

  public static final int common_google_signin_btn_text_dark=0x7f0800fc;

  public static final int common_google_signin_btn_text_dark_focused=0x7f0800fd;

  public static final int common_google_signin_btn_text_dark_normal=0x7f0800fe;

  public static final int common_google_signin_btn_text_dark_normal_background=0x7f0800ff;

  /**
   * Entry 0x0100 is 256, the first index that needs a third hex digit. The entry field holds 16
   * bits, so indices up to 0xffff, or 65535, fit without touching the type byte 0x08.
   */
  public static final int common_google_signin_btn_text_disabled=0x7f080100;

  public static final int common_google_signin_btn_text_light=0x7f080101;

  public static final int common_google_signin_btn_text_light_focused=0x7f080102;

  public static final int common_google_signin_btn_text_light_normal=0x7f080103;

  public static final int common_google_signin_btn_text_light_normal_background=0x7f080104;

  public static final int cross_red_outline=0x7f080105;

  public static final int crystal_progress_drawable=0x7f080106;

  /**
   * The ct_ fields take eleven ids in a row, 0x107 through 0x111.
   */
  public static final int ct_audio=0x7f080107;

  public static final int ct_close=0x7f080108;

  public static final int ct_ic_arrow_back_white_24dp=0x7f080109;

  public static final int ct_ic_fullscreen_expand=0x7f08010a;

  public static final int ct_image=0x7f08010b;

  public static final int ct_read_circle=0x7f08010c;

  public static final int ct_selected_dot=0x7f08010d;

  public static final int ct_unselected_dot=0x7f08010e;

  public static final int ct_video_1=0x7f08010f;

  public static final int ct_volume_off=0x7f080110;

  public static final int ct_volume_on=0x7f080111;

  public static final int custom_statelist=0x7f080112;

  public static final int customlabel_zcustomlabel_background_dark=0x7f080113;

  public static final int customlabel_zcustomlabel_background_light=0x7f080114;

  public static final int dashed_line=0x7f080115;

  public static final int dashed_line_grey=0x7f080116;

  public static final int dashed_line_light_grey=0x7f080117;

  /**
   * A step of three, from 0x117 to 0x11a.
   */
  public static final int del_boy=0x7f08011a;

  public static final int delivery_status_circle=0x7f08011b;

  public static final int design_bottom_navigation_item_background=0x7f08011c;

  public static final int design_fab_background=0x7f08011d;

  public static final int design_ic_visibility=0x7f08011e;

  public static final int design_ic_visibility_off=0x7f08011f;

  public static final int design_password_eye=0x7f080120;

  public static final int design_snackbar_background=0x7f080121;

  public static final int dialog_background=0x7f080122;

  public static final int dine_progress_drawable=0x7f080123;

  /**
   * A step of two, from 0x123 to 0x125.
   */
  public static final int disabled_star=0x7f080125;

  public static final int discount_tag_background=0x7f080126;

  public static final int discount_tag_large_background=0x7f080127;

  public static final int dish_search_gradient_bottom_rounded=0x7f080128;

  public static final int dotted_border=0x7f080129;

  public static final int downward_shadow_gradient=0x7f08012a;

  public static final int draft_plate=0x7f08012b;

  /**
   * A step of eight, from 0x12b to 0x133.
   */
  public static final int email_login_image=0x7f080133;

  public static final int empty_cart_vector=0x7f080135;

  public static final int empty_review_state=0x7f080137;

  public static final int exclusive_tag=0x7f08013a;

  /**
   * The exo_ fields take 28 ids in a row, 0x7f08013b through 0x7f080156. That is 0x1b, or 27, plus
   * one.
   */
  public static final int exo_controls_fastforward=0x7f08013b;

  public static final int exo_controls_fullscreen_enter=0x7f08013c;

  public static final int exo_controls_fullscreen_exit=0x7f08013d;

  public static final int exo_controls_next=0x7f08013e;

  public static final int exo_controls_pause=0x7f08013f;

  public static final int exo_controls_play=0x7f080140;

  public static final int exo_controls_previous=0x7f080141;

  public static final int exo_controls_repeat_all=0x7f080142;

  public static final int exo_controls_repeat_off=0x7f080143;

  public static final int exo_controls_repeat_one=0x7f080144;

  public static final int exo_controls_rewind=0x7f080145;

  public static final int exo_controls_shuffle=0x7f080146;

  public static final int exo_edit_mode_logo=0x7f080147;

  public static final int exo_icon_fastforward=0x7f080148;

  public static final int exo_icon_next=0x7f080149;

  public static final int exo_icon_pause=0x7f08014a;

  public static final int exo_icon_play=0x7f08014b;

  public static final int exo_icon_previous=0x7f08014c;

  public static final int exo_icon_rewind=0x7f08014d;

  public static final int exo_icon_stop=0x7f08014e;

  public static final int exo_notification_fastforward=0x7f08014f;

  public static final int exo_notification_next=0x7f080150;

  public static final int exo_notification_pause=0x7f080151;

  public static final int exo_notification_play=0x7f080152;

  public static final int exo_notification_previous=0x7f080153;

  public static final int exo_notification_rewind=0x7f080154;

  public static final int exo_notification_small_icon=0x7f080155;

  public static final int exo_notification_stop=0x7f080156;

  /**
   * A step of three, from 0x156 to 0x159.
   */
  public static final int extra_rounded_grey_stroked_white_rect=0x7f080159;

  public static final int fb_login_image=0x7f08015b;

  public static final int feedback_blue=0x7f08015c;

  public static final int feedback_ripple=0x7f08015d;

  public static final int feedback_ripple_white_overlay=0x7f08015e;

  public static final int feedback_rounded_grey_drawable=0x7f08015f;

  public static final int feedback_zcustomdialog=0x7f080160;

  public static final int feedback_zcustomimagedialog=0x7f080161;

  public static final int fpa_gradient=0x7f080163;

  /**
   * Entry 0x0164 is 356. The next field skips to 0x166.
   */
  public static final int geometry_shadow=0x7f080164;

  public static final int gold_progressive_view_progress_bar_bg=0x7f080166;

  public static final int gold_ratingbar_empty=0x7f080167;

  public static final int gold_ratingbar_filled=0x7f080168;

  public static final int gold_star_empty=0x7f080169;

  public static final int gold_star_filled=0x7f08016a;

  public static final int gold_tag_separator=0x7f08016b;

  public static final int gold_unlock_progress_background=0x7f08016c;

  public static final int gold_unlock_progress_foreground=0x7f08016d;

  public static final int goldbar_rating=0x7f08016e;

  public static final int google_icon=0x7f08016f;

  public static final int google_map_pin=0x7f080171;

  public static final int googleg_disabled_color_18=0x7f080172;

  public static final int googleg_standard_color_18=0x7f080173;

  /**
   * A step of two, from 0x173 to 0x175.
   */
  public static final int gradient_black_to_transparent=0x7f080175;

  public static final int gradient_black_top_transparent=0x7f080176;

  public static final int gradient_blue=0x7f080177;

  public static final int gradient_bot=0x7f080178;

  public static final int gradient_bottom=0x7f080179;

  public static final int gradient_bottom_75=0x7f08017a;

  public static final int gradient_bottom_dark=0x7f08017b;

  public static final int gradient_bottom_dark_small=0x7f08017c;

  public static final int gradient_bottom_inv=0x7f08017d;

  public static final int gradient_bottom_long=0x7f08017e;

  public static final int gradient_bottom_right_drawable=0x7f08017f;

  public static final int gradient_bottom_rounded=0x7f080180;

  /**
   * A step of four, from 0x180 to 0x184.
   */
  public static final int gradient_left_drawable=0x7f080184;

  public static final int gradient_orange=0x7f080185;

  public static final int gradient_top=0x7f080186;

  public static final int gradient_top_bottom=0x7f080187;

  public static final int green_left_rounded=0x7f08018a;

  public static final int green_stroke_green_filled_rounded=0x7f08018b;

  public static final int grey_circle=0x7f08018c;

  public static final int grey_rounded_corner=0x7f08018d;

  public static final int grey_stroke_white_bg_rect_top_corner=0x7f08018e;

  public static final int half_star=0x7f08018f;

  public static final int header_add=0x7f080190;

  public static final int healthy_tour_intro=0x7f080191;

  public static final int horiz_dashed_line=0x7f080193;

  public static final int horizontal_dashed_line_grey=0x7f080194;

  public static final int horizontal_rounded_progress=0x7f080195;

  /**
   * ic_bg is 0x7f080198, while renamedic_bg further down is 0x7f080256. They are separate ids, and
   * a change to one field leaves the other as it is.
   */
  public static final int ic_bg=0x7f080198;

  public static final int ic_bg_grey=0x7f080199;

  public static final int ic_bg_white=0x7f08019a;

  public static final int ic_call=0x7f08019c;

  public static final int ic_call_end=0x7f08019d;

  public static final int ic_fake_rating=0x7f08019f;

  public static final int ic_feed_rating_baloon_svg=0x7f0801a0;

  public static final int ic_gallery=0x7f0801a1;

  public static final int ic_happy_emoticon=0x7f0801a2;

  public static final int ic_happy_emoticon_disabled=0x7f0801a3;

  public static final int ic_image_stack_top=0x7f0801a5;

  public static final int ic_image_stack_top_dark=0x7f0801a6;

  public static final int ic_love_emoticon=0x7f0801aa;

  public static final int ic_love_emoticon_disabled=0x7f0801ab;

  /**
   * The three ic_mtrl_chip ids run 0x1ad through 0x1af.
   */
  public static final int ic_mtrl_chip_checked_black=0x7f0801ad;

  public static final int ic_mtrl_chip_checked_circle=0x7f0801ae;

  public static final int ic_mtrl_chip_close_circle=0x7f0801af;

  public static final int ic_new=0x7f0801b0;

  public static final int ic_ribbon_bg=0x7f0801b6;

  public static final int ic_ribbon_blue=0x7f0801b7;

  public static final int ic_sad_emoticon=0x7f0801b8;

  public static final int ic_sad_emoticon_disabled=0x7f0801b9;

  public static final int ic_shape=0x7f0801bb;

  public static final int ic_shimer_map=0x7f0801bc;

  public static final int ic_swipe_right_arrow=0x7f0801c0;

  public static final int ic_thumb_nps=0x7f0801c1;

  public static final int ic_thumb_up_green=0x7f0801c2;

  public static final int ic_v_search_icon=0x7f0801c3;

  public static final int icon_ads_place_holder=0x7f0801c4;

  public static final int image_blank_rating_prompt=0x7f0801c7;

  public static final int image_placeholder=0x7f0801c8;

  public static final int images_background=0x7f0801c9;

  /**
   * A step of four, from 0x1c9 to 0x1cd.
   */
  public static final int infinity_small=0x7f0801cd;

  public static final int insta=0x7f0801ce;

  public static final int large_rounded_grey_stroked_white_rect=0x7f0801cf;

  public static final int light_grey_circle=0x7f0801d0;

  public static final int location_correction_poi_marker=0x7f0801d1;

  public static final int location_icon=0x7f0801d2;

  public static final int location_unknown=0x7f0801d4;

  public static final int menu_empty_state=0x7f0801d9;

  public static final int menu_fab_list_corner=0x7f0801da;

  public static final int menu_filter_switch_thumb=0x7f0801db;

  public static final int menu_scrollbar_thumb=0x7f0801dd;

  public static final int mtrl_snackbar_background=0x7f0801de;

  public static final int mtrl_tabs_default_indicator=0x7f0801df;

  public static final int mute=0x7f0801e0;

  public static final int navigation_empty_icon=0x7f0801e1;

  /**
   * The ncv_ fields take twelve ids in a row, 0x1e2 through 0x1ed.
   */
  public static final int ncv_no_activity=0x7f0801e2;

  public static final int ncv_no_added_places=0x7f0801e3;

  public static final int ncv_no_booking=0x7f0801e4;

  public static final int ncv_no_bookmark=0x7f0801e5;

  public static final int ncv_no_follower_following=0x7f0801e6;

  public static final int ncv_no_menu=0x7f0801e7;

  public static final int ncv_no_more_restaurant_add_place=0x7f0801e8;

  public static final int ncv_no_notification=0x7f0801e9;

  public static final int ncv_no_order_history=0x7f0801ea;

  public static final int ncv_no_photo=0x7f0801eb;

  public static final int ncv_no_review=0x7f0801ec;

  public static final int ncv_something_went_wrong=0x7f0801ed;

  public static final int netbanking=0x7f0801ee;

  public static final int nitro_round_button=0x7f0801ef;

  public static final int nitro_round_button_z_pink_separator=0x7f0801f0;

  public static final int nitro_toolbar_feedback=0x7f0801f1;

  public static final int no_favorite_order=0x7f0801f4;

  public static final int no_internet=0x7f0801f5;

  public static final int no_internet_error_state=0x7f0801f6;

  public static final int no_location=0x7f0801f7;

  public static final int no_location_found=0x7f0801f8;

  public static final int no_menu_uploaded=0x7f0801f9;

  public static final int no_reviews_yet=0x7f0801fc;

  /**
   * The id steps by two from 0x1fc. From here the notification_ fields take twelve ids in a row,
   * through 0x209.
   */
  public static final int notification_action_background=0x7f0801fe;

  public static final int notification_bg=0x7f0801ff;

  public static final int notification_bg_low=0x7f080200;

  public static final int notification_bg_low_normal=0x7f080201;

  public static final int notification_bg_low_pressed=0x7f080202;

  public static final int notification_bg_normal=0x7f080203;

  public static final int notification_bg_normal_pressed=0x7f080204;

  public static final int notification_icon=0x7f080205;

  public static final int notification_icon_background=0x7f080206;

  public static final int notification_template_icon_bg=0x7f080207;

  public static final int notification_template_icon_low_bg=0x7f080208;

  public static final int notification_tile_bg=0x7f080209;

  public static final int notify_panel_notification_icon_bg=0x7f08020a;

  /**
   * A step of two, from 0x20a to 0x20c.
   */
  public static final int obp_gradient=0x7f08020c;

  public static final int obp_image=0x7f08020d;

  public static final int order_home_tile_image_bg=0x7f08020e;

  public static final int order_location=0x7f08020f;

  public static final int order_scheduling_tab_indicator=0x7f080210;

  public static final int ordering_photo_feedback=0x7f080211;

  public static final int ordering_white_circle_background=0x7f080212;

  /**
   * The ordersdk_ fields take seven ids in a row, 0x213 through 0x219.
   */
  public static final int ordersdk_circle_drawable=0x7f080213;

  public static final int ordersdk_empty_rounded_border=0x7f080214;

  public static final int ordersdk_greenbuttonfeedback=0x7f080215;

  public static final int ordersdk_round_corner_borders_white=0x7f080216;

  public static final int ordersdk_rounded_background_solid_grey=0x7f080217;

  public static final int ordersdk_rounded_right_corner_white=0x7f080218;

  public static final int ordersdk_rounded_zhldark_button=0x7f080219;

  public static final int oval_button_empty_type=0x7f08021a;

  public static final int oval_button_filled_type=0x7f08021b;

  /**
   * The payments_ fields take twelve ids in a row, 0x21c through 0x227.
   */
  public static final int payments_black_top_rounded=0x7f08021c;

  public static final int payments_circle_background=0x7f08021d;

  public static final int payments_dashed_line=0x7f08021e;

  public static final int payments_ic_shimmer_map=0x7f08021f;

  public static final int payments_red_050_rounded=0x7f080220;

  public static final int payments_red_highlight_border=0x7f080221;

  public static final int payments_rounded_background=0x7f080222;

  public static final int payments_rounded_background_dark=0x7f080223;

  public static final int payments_search_background=0x7f080224;

  public static final int payments_something_went_wrong_symbol=0x7f080225;

  public static final int payments_text_cursor=0x7f080226;

  public static final int payments_transparent_top_rounded=0x7f080227;

  public static final int photo_album_top=0x7f080228;

  public static final int photo_feedback_circle=0x7f080229;

  public static final int photo_feedback_rounded=0x7f08022a;

  /**
   * A step of two, from 0x22a to 0x22c.
   */
  public static final int pickup=0x7f08022c;

  public static final int pin=0x7f08022d;

  public static final int pin_map_search=0x7f08022e;

  public static final int pin_map_search_head=0x7f08022f;

  public static final int pin_rest=0x7f080230;

  public static final int pin_store=0x7f080231;

  public static final int poi_marker=0x7f080232;

  public static final int poi_triangle=0x7f080233;

  public static final int poi_triangle_white_black=0x7f080234;

  public static final int pointer=0x7f080235;

  /**
   * A step of four from pointer's 0x235. The pt_ fields then take twelve ids in a row, through
   * 0x244.
   */
  public static final int pt_arrow_back=0x7f080239;

  public static final int pt_arrow_forward=0x7f08023a;

  public static final int pt_close=0x7f08023b;

  public static final int pt_dot_sep=0x7f08023c;

  public static final int pt_image=0x7f08023d;

  public static final int pt_open_app=0x7f08023e;

  public static final int pt_rounded_button=0x7f08023f;

  public static final int pt_star_filled=0x7f080240;

  public static final int pt_star_outline=0x7f080241;

  public static final int pt_video_close=0x7f080242;

  public static final int pt_video_fullscreen_close=0x7f080243;

  public static final int pt_video_fullscreen_open=0x7f080244;

  /**
   * A step of two, from 0x244 to 0x246.
   */
  public static final int rating_button_all_left_rounded=0x7f080246;

  public static final int rating_button_border_regular=0x7f080247;

  public static final int rating_button_border_small=0x7f080248;

  public static final int rating_button_one_side_rounded_border=0x7f080249;

  public static final int rating_button_two_side_rounded_border=0x7f08024a;

  public static final int rating_button_two_side_rounded_border_top_left_bottom_right=0x7f08024b;

  public static final int red_bg_top_bottom_right_radius=0x7f08024d;

  public static final int red_dashed_line=0x7f08024e;

  public static final int red_radius=0x7f08024f;

  public static final int redbox_top_border_background=0x7f080250;

  /**
   * The renamed-prefixed fields run from 0x7f080251 to 0x7f08027b as one unbroken run of 43 ids.
   * Each has an unprefixed namesake with a different value: renamedcustom_statelist is 0x7f080251,
   * while custom_statelist is 0x7f080112. The two names are therefore not interchangeable.
   */
  public static final int renamedcustom_statelist=0x7f080251;

  public static final int renamedempty_cart_vector=0x7f080252;

  public static final int renamedfeedback_ripple=0x7f080253;

  public static final int renamedfeedback_ripple_white_overlay=0x7f080254;

  public static final int renamedfeedback_zcustomdialog=0x7f080255;

  public static final int renamedic_bg=0x7f080256;

  public static final int renamedic_bg_white=0x7f080257;

  public static final int renamedicon_ads_place_holder=0x7f080258;

  public static final int renamedimages_background=0x7f080259;

  /**
   * renamedncv_no_activity is 0x25a, while ncv_no_activity is 0x1e2, a difference of 0x78, or 120.
   */
  public static final int renamedncv_no_activity=0x7f08025a;

  public static final int renamedncv_no_added_places=0x7f08025b;

  public static final int renamedncv_no_booking=0x7f08025c;

  public static final int renamedncv_no_follower_following=0x7f08025d;

  public static final int renamedncv_no_menu=0x7f08025e;

  public static final int renamedncv_no_more_restaurant_add_place=0x7f08025f;

  public static final int renamedncv_no_notification=0x7f080260;

  public static final int renamedncv_no_order_history=0x7f080261;

  public static final int renamedncv_no_photo=0x7f080262;

  public static final int renamedncv_no_review=0x7f080263;

  public static final int renamedncv_something_went_wrong=0x7f080264;

  public static final int renamednitro_toolbar_feedback=0x7f080265;

  public static final int renamedno_favorite_order=0x7f080266;

  public static final int renamedno_internet_error_state=0x7f080267;

  public static final int renamedno_location=0x7f080268;

  public static final int renamedrounded_feedback_ripple_white_overlay=0x7f080269;

  public static final int renamedrounded_feedback_ripple_white_overlay_for_login_button=0x7f08026a;

  public static final int renamedrounded_horizontal_progress_bar=0x7f08026b;

  /**
   * renamedsquare_background, 0x26c, sits below square_background, 0x2ab, so the prefixed form is
   * not always the larger id.
   */
  public static final int renamedsquare_background=0x7f08026c;

  public static final int renamedsquare_background_base=0x7f08026d;

  public static final int renamedtextview_section_header_border_background=0x7f08026e;

  public static final int renamedtextview_section_header_border_background_bottom=0x7f08026f;

  public static final int renamedtextview_section_header_border_background_default=0x7f080270;

  public static final int renamedtextview_section_header_border_background_none=0x7f080271;

  public static final int renamedtextview_section_header_border_background_top=0x7f080272;

  public static final int renameduniversal_ripple_effect=0x7f080273;

  public static final int renamedwhite_background_with_dark_stroke=0x7f080274;

  /**
   * 0x275 here, against 0x2ed for the unprefixed z_mastercard_securecode near the end of the
   * class.
   */
  public static final int renamedz_mastercard_securecode=0x7f080275;

  public static final int renamedz_pci_dss=0x7f080276;

  public static final int renamedz_verified_by_visa=0x7f080277;

  public static final int renamedzbutton_background=0x7f080278;

  public static final int renamedzbutton_background_base=0x7f080279;

  public static final int renamedzbutton_background_rounded_base=0x7f08027a;

  public static final int renamedztextview_week_badge=0x7f08027b;

  /**
   * The unprefixed names resume at 0x27c, one above the last renamed id.
   */
  public static final int res_image=0x7f08027c;

  public static final int restaurant_tag_zomato_exclusive=0x7f08027e;

  public static final int review_highlights_progress_flat_drawable=0x7f08027f;

  public static final int review_highlights_progress_left_rounded_drawable=0x7f080280;

  public static final int review_highlights_progress_right_rounded_drawable=0x7f080281;

  public static final int right_arrow=0x7f080283;

  public static final int ripple_circuler_shape=0x7f080284;

  public static final int round_grey_stroke=0x7f080286;

  public static final int rounded_blue_black=0x7f080288;

  public static final int rounded_border_without_stroke=0x7f080289;

  public static final int rounded_bottom_sheet_fragment=0x7f08028a;

  public static final int rounded_dark_grey_stroke_rect=0x7f08028f;

  public static final int rounded_feedback_ripple_white_overlay=0x7f080290;

  public static final int rounded_feedback_ripple_white_overlay_for_login_button=0x7f080291;

  public static final int rounded_gold_stroke_rect=0x7f080293;

  public static final int rounded_grey=0x7f080294;

  public static final int rounded_grey_drawable=0x7f080295;

  public static final int rounded_grey_stroke_4dp=0x7f080296;

  public static final int rounded_grey_stroke_rect=0x7f080297;

  public static final int rounded_grey_stroke_rect_rad_4=0x7f080299;

  public static final int rounded_horizontal_progress_bar=0x7f08029a;

  /**
   * A step of three, from 0x29a to 0x29d.
   */
  public static final int rounded_red_dashed_rect=0x7f08029d;

  public static final int rounded_shape=0x7f08029e;

  public static final int rounded_square=0x7f08029f;

  public static final int rounded_white_top_shadow=0x7f0802a0;

  public static final int rounded_yellow_white_bg_rect=0x7f0802a1;

  public static final int scrim=0x7f0802a2;

  public static final int selected_small_follow_background=0x7f0802a6;

  public static final int showcase_background=0x7f0802a7;

  public static final int speaker=0x7f0802a8;

  public static final int splash_logo=0x7f0802aa;

  public static final int square_background=0x7f0802ab;

  public static final int square_background_base=0x7f0802ac;

  public static final int star_active=0x7f0802ad;

  public static final int starr=0x7f0802ae;

  /**
   * A step of eleven, from 0x2ae to 0x2b9.
   */
  public static final int strike_red=0x7f0802b9;

  public static final int strike_thru_bold=0x7f0802ba;

  public static final int sushi_rounded_icon_bg=0x7f0802bb;

  public static final int sushi_text_cursor=0x7f0802bc;

  /**
   * These five textview_section_header ids, 0x2be through 0x2c2, each sit exactly 0x50, or 80,
   * above their renamed namesakes at 0x26e through 0x272, in the same name order.
   */
  public static final int textview_section_header_border_background=0x7f0802be;

  public static final int textview_section_header_border_background_bottom=0x7f0802bf;

  public static final int textview_section_header_border_background_default=0x7f0802c0;

  public static final int textview_section_header_border_background_none=0x7f0802c1;

  public static final int textview_section_header_border_background_top=0x7f0802c2;

  public static final int timeline_line_dashed=0x7f0802c4;

  /**
   * The dark and light tooltip frames are adjacent ids, 0x2c5 and 0x2c6.
   */
  public static final int tooltip_frame_dark=0x7f0802c5;

  public static final int tooltip_frame_light=0x7f0802c6;

  public static final int top_dark_gradient=0x7f0802c7;

  public static final int top_dark_gradient_obp=0x7f0802c8;

  public static final int top_gradient_edit_profle=0x7f0802ca;

  public static final int top_left_right_rounded_corners_bg=0x7f0802cb;

  public static final int tour_button_background=0x7f0802cc;

  public static final int trans_black_with_bot_rounded_corners=0x7f0802cd;

  public static final int transparent_circle_grey_stroke=0x7f0802ce;

  /**
   * Used as named. It takes 0x2cf, one above the previous field.
   */
  public static final int uikit_zalvorix_action_bg=0x7f0802cf;

  public static final int universal_foreground_ripple=0x7f0802d0;

  public static final int universal_ripple_effect=0x7f0802d1;

  /**
   * A step of four, from 0x2d1 to 0x2d5.
   */
  public static final int upward_shadow_gradient=0x7f0802d5;

  public static final int user_circle=0x7f0802d6;

  public static final int user_img_bg_grey=0x7f0802d7;

  /**
   * The four vd_ ids run 0x2d8 through 0x2db, each a separate entry.
   */
  public static final int vd_expandcollapse_collapsed=0x7f0802d8;

  public static final int vd_expandcollapse_collapsed_2=0x7f0802d9;

  public static final int vd_expandcollapse_expanded=0x7f0802da;

  public static final int vd_expandcollapse_expanded_2=0x7f0802db;

  public static final int veg_image=0x7f0802dc;

  public static final int verified_border=0x7f0802dd;

  public static final int vertical_dashed_line=0x7f0802de;

  public static final int vignette=0x7f0802e0;

  public static final int visa_logo_dark_blue=0x7f0802e1;

  public static final int visa_logo_white=0x7f0802e2;

  public static final int white_background_with_dark_stroke=0x7f0802e3;

  public static final int white_circle=0x7f0802e4;

  public static final int white_circle_grey_stroke=0x7f0802e5;

  public static final int white_radius=0x7f0802e6;

  /**
   * A step of four, from 0x2e6 to 0x2ea.
   */
  public static final int white_rounded_corners=0x7f0802ea;

  public static final int white_shimmer=0x7f0802eb;

  public static final int z_divider=0x7f0802ec;

  public static final int z_mastercard_securecode=0x7f0802ed;

  public static final int z_pci_dss=0x7f0802ee;

  public static final int z_switcher_tab_indicator=0x7f0802ef;

  public static final int z_verified_by_visa=0x7f0802f0;

  public static final int zavatar=0x7f0802f2;

  /**
   * zbutton_background is 0x2f3, while renamedzbutton_background is 0x278, so the two load
   * different entries.
   */
  public static final int zbutton_background=0x7f0802f3;

  public static final int zbutton_background_base=0x7f0802f4;

  public static final int zbutton_background_rounded_base=0x7f0802f5;

  public static final int zcoin=0x7f0802f6;

  /**
   * A step of two, from 0x2f6 to 0x2f8.
   */
  public static final int zomato_card_default=0x7f0802f8;

  public static final int zomato_footer_logo=0x7f0802f9;

  public static final int zomato_no_address=0x7f0802fc;

  public static final int zomato_not_here_yet=0x7f0802fd;

  public static final int zstory_progress_bar=0x7f0802fe;

  /**
   * The last and largest id, 0x7f0802ff, is entry 767, or 2131231487 in decimal. Every value in
   * the class lies between 0x7f080036 and this one, and none is 0, the value Android resource
   * calls use to mean no resource.
   */
  public static final int ztextview_week_badge=0x7f0802ff;

  /**
   * All ids are static, so an instance holds no state of its own and offers nothing that the class
   * name does not already reach.
   */
  public R$drawable() {}

}

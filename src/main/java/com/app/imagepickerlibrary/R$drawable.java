/*
 * Holds integer identifiers for drawable resources as public constants, one field per name. There
 * are no methods, no instance fields and no mutable state. Reading a field is the only thing the
 * class offers. Each value is a compile-time constant, so a class that reads one gets the number
 * copied in when it is compiled. Values rise strictly in declaration order, which keeps them
 * unique, but the sequence skips ranges, so no entry can be derived from a neighbour by adding an
 * offset.
 */
package com.app.imagepickerlibrary;

/**
 * The class is final and declares no constructor, so it still gets the default public one. An
 * instance would carry nothing, because every member is static.
 */
public final class R$drawable {
  /**
   * This field is static, final and set from a literal, which makes it a constant variable. The
   * compiler therefore inlines 2131230772 into each referencing class, and the value can serve as
   * a switch case label. If this number is edited, any class compiled against the old one keeps
   * the old value until it is recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230772;
  
  public static final int abc_action_bar_item_background_material = 2131230773;
  
  public static final int abc_btn_borderless_material = 2131230774;
  
  public static final int abc_btn_check_material = 2131230775;
  
  public static final int abc_btn_check_material_anim = 2131230776;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230777;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230778;
  
  public static final int abc_btn_colored_material = 2131230779;
  
  public static final int abc_btn_default_mtrl_shape = 2131230780;
  
  public static final int abc_btn_radio_material = 2131230781;
  
  public static final int abc_btn_radio_material_anim = 2131230782;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230783;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230784;
  
  /**
   * The numeric suffixes in these two names bear no relation to their values. 00001 maps to
   * 2131230785 and 00012 to 2131230786, which are simply adjacent IDs.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230785;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230786;
  
  public static final int abc_cab_background_internal_bg = 2131230787;
  
  public static final int abc_cab_background_top_material = 2131230788;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230789;
  
  public static final int abc_control_background_material = 2131230790;
  
  public static final int abc_dialog_material_background = 2131230791;
  
  public static final int abc_edit_text_material = 2131230792;
  
  public static final int abc_ic_ab_back_material = 2131230793;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230794;
  
  public static final int abc_ic_clear_material = 2131230795;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230796;
  
  public static final int abc_ic_go_search_api_material = 2131230797;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230798;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230799;
  
  public static final int abc_ic_menu_overflow_material = 2131230800;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230801;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230802;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230803;
  
  public static final int abc_ic_search_api_material = 2131230804;
  
  public static final int abc_ic_voice_search_api_material = 2131230805;
  
  public static final int abc_item_background_holo_dark = 2131230806;
  
  public static final int abc_item_background_holo_light = 2131230807;
  
  public static final int abc_list_divider_material = 2131230808;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230809;
  
  public static final int abc_list_focused_holo = 2131230810;
  
  public static final int abc_list_longpressed_holo = 2131230811;
  
  public static final int abc_list_pressed_holo_dark = 2131230812;
  
  public static final int abc_list_pressed_holo_light = 2131230813;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230814;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230815;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230816;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230817;
  
  public static final int abc_list_selector_holo_dark = 2131230818;
  
  public static final int abc_list_selector_holo_light = 2131230819;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230820;
  
  public static final int abc_popup_background_mtrl_mult = 2131230821;
  
  public static final int abc_ratingbar_indicator_material = 2131230822;
  
  public static final int abc_ratingbar_material = 2131230823;
  
  public static final int abc_ratingbar_small_material = 2131230824;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230825;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230826;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230827;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230828;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230829;
  
  public static final int abc_seekbar_thumb_material = 2131230830;
  
  public static final int abc_seekbar_tick_mark_material = 2131230831;
  
  public static final int abc_seekbar_track_material = 2131230832;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230833;
  
  public static final int abc_spinner_textfield_background_material = 2131230834;
  
  public static final int abc_star_black_48dp = 2131230835;
  
  public static final int abc_star_half_black_48dp = 2131230836;
  
  public static final int abc_switch_thumb_material = 2131230837;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230838;
  
  public static final int abc_tab_indicator_material = 2131230839;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230840;
  
  public static final int abc_text_cursor_material = 2131230841;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230842;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230843;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230844;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230845;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230846;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230847;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230848;
  
  public static final int abc_textfield_search_material = 2131230849;
  
  /**
   * This closes an unbroken run of 79 abc_ entries, from 2131230772 to 2131230850, each one
   * greater than the last. Inside that run an ID can be counted by position, but only there.
   */
  public static final int abc_vector_test = 2131230850;
  
  /**
   * The numbering jumps here. 2131230850 + 1 is 2131230851, yet this entry is 2131230911, so
   * offset arithmetic across this boundary points at no field in the class.
   */
  public static final int avd_hide_password = 2131230911;
  
  public static final int avd_show_password = 2131230912;
  
  /**
   * These four bg_ss_ entries are consecutive, running from 2131230929 to 2131230932, after a gap
   * from 2131230912.
   */
  public static final int bg_ss_drawable_shadow = 2131230929;
  
  public static final int bg_ss_picker_option = 2131230930;
  
  public static final int bg_ss_picker_option_button = 2131230931;
  
  public static final int bg_ss_picker_option_button_cancel = 2131230932;
  
  public static final int btn_checkbox_checked_mtrl = 2131230965;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230966;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230967;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230968;
  
  public static final int btn_radio_off_mtrl = 2131230969;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230970;
  
  public static final int btn_radio_on_mtrl = 2131230971;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230972;
  
  /**
   * This is another jump, from 2131230972 to 2131231167, a difference of 195. The design_ entries
   * that follow run consecutively to 2131231171.
   */
  public static final int design_fab_background = 2131231167;
  
  public static final int design_ic_visibility = 2131231168;
  
  public static final int design_ic_visibility_off = 2131231169;
  
  public static final int design_password_eye = 2131231170;
  
  public static final int design_snackbar_background = 2131231171;
  
  /**
   * The gap before this entry is 2131231413 − 2131231171 = 242. Later ic_ entries are spread out
   * (1498, 1577, 1609), so this group has no fixed spacing.
   */
  public static final int ic_100tb = 2131231413;
  
  public static final int ic_clock_black_24dp = 2131231498;
  
  public static final int ic_keyboard_black_24dp = 2131231577;
  
  /**
   * These four ic_mtrl_ entries are consecutive, from 2131231609 to 2131231612.
   */
  public static final int ic_mtrl_checked_circle = 2131231609;
  
  public static final int ic_mtrl_chip_checked_black = 2131231610;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231611;
  
  public static final int ic_mtrl_chip_close_circle = 2131231612;
  
  public static final int ic_ss_arrow_back = 2131231713;
  
  public static final int ic_ss_camera = 2131231714;
  
  public static final int ic_ss_check_circle = 2131231715;
  
  public static final int ic_ss_done = 2131231716;
  
  public static final int ic_ss_zoom_eye = 2131231717;
  
  public static final int material_cursor_drawable = 2131231858;
  
  public static final int material_ic_calendar_black_24dp = 2131231859;
  
  public static final int material_ic_clear_black_24dp = 2131231860;
  
  public static final int material_ic_edit_black_24dp = 2131231861;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231862;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231863;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231864;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231865;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231866;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231867;
  
  /**
   * The mtrl_ values run 2131231900 to 2131231904 without breaks and then skip.
   */
  public static final int mtrl_dialog_background = 2131231900;
  
  public static final int mtrl_dropdown_arrow = 2131231901;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231902;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231903;
  
  public static final int mtrl_ic_cancel = 2131231904;
  
  /**
   * The step here is 4, from 2131231904 to 2131231908, so a value one above mtrl_ic_cancel names
   * nothing in this class.
   */
  public static final int mtrl_ic_error = 2131231908;
  
  public static final int mtrl_navigation_bar_item_background = 2131231910;
  
  public static final int mtrl_popupmenu_background = 2131231911;
  
  /**
   * The ordering still holds past the gaps. 2131231911 is followed by 2131231925 and then
   * 2131231938 on the next entry.
   */
  public static final int mtrl_tabs_default_indicator = 2131231925;
  
  public static final int navigation_empty_icon = 2131231938;
  
  /**
   * The notification_ values climb by one from 2131231994 to 2131232000 and then skip 2131232001.
   */
  public static final int notification_action_background = 2131231994;
  
  public static final int notification_bg = 2131231995;
  
  public static final int notification_bg_low = 2131231996;
  
  public static final int notification_bg_low_normal = 2131231997;
  
  public static final int notification_bg_low_pressed = 2131231998;
  
  public static final int notification_bg_normal = 2131231999;
  
  public static final int notification_bg_normal_pressed = 2131232000;
  
  /**
   * This is 2131232002, two above the previous entry, and the next entry skips again to
   * 2131232004. Any loop that walks IDs by +1 across this block would hit numbers with no field
   * here.
   */
  public static final int notification_icon_background = 2131232002;
  
  public static final int notification_template_icon_bg = 2131232004;
  
  public static final int notification_template_icon_low_bg = 2131232005;
  
  public static final int notification_tile_bg = 2131232006;
  
  public static final int notify_panel_notification_icon_bg = 2131232007;
  
  /**
   * The jump from 2131232007 to 2131232420 is 413, the largest gap in the class.
   */
  public static final int test_level_drawable = 2131232420;
  
  /**
   * These two tooltip_ entries are adjacent, at 2131232431 and 2131232432.
   */
  public static final int tooltip_frame_dark = 2131232431;
  
  public static final int tooltip_frame_light = 2131232432;
  
  /**
   * This begins an unbroken run of 19 ucrop_ entries, from 2131232463 through 2131232481. The run
   * starts 31 above tooltip_frame_light.
   */
  public static final int ucrop_crop = 2131232463;
  
  public static final int ucrop_ic_angle = 2131232464;
  
  public static final int ucrop_ic_crop = 2131232465;
  
  public static final int ucrop_ic_crop_unselected = 2131232466;
  
  public static final int ucrop_ic_cross = 2131232467;
  
  public static final int ucrop_ic_done = 2131232468;
  
  public static final int ucrop_ic_next = 2131232469;
  
  public static final int ucrop_ic_reset = 2131232470;
  
  /**
   * Within the ucrop_ run, position still gives the value. This entry is the ninth, so it equals
   * 2131232463 + 8 = 2131232471.
   */
  public static final int ucrop_ic_rotate = 2131232471;
  
  public static final int ucrop_ic_rotate_unselected = 2131232472;
  
  public static final int ucrop_ic_scale = 2131232473;
  
  public static final int ucrop_ic_scale_unselected = 2131232474;
  
  public static final int ucrop_rotate = 2131232475;
  
  public static final int ucrop_scale = 2131232476;
  
  public static final int ucrop_shadow_upside = 2131232477;
  
  public static final int ucrop_vector_ic_crop = 2131232478;
  
  public static final int ucrop_vector_loader = 2131232479;
  
  public static final int ucrop_vector_loader_animated = 2131232480;
  
  /**
   * This is the last and highest identifier in the class, 2131232481. A range check over these
   * fields would span 2131230772 to 2131232481 inclusive, but many values in between have no
   * field.
   */
  public static final int ucrop_wrapper_controls_shape = 2131232481;
}

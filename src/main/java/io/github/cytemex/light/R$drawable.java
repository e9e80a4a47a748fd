/*
 * Holds integer IDs for drawable resources as public static final int constants, with no methods
 * or state; a drawable is obtained by passing an ID to a lookup such as ContextCompat.getDrawable.
 * As compile-time constants the values are inlined by javac into every class that reads them, so
 * changing one here needs those readers recompiled too. Names rise in string order and values rise
 * with them, so each value is distinct.
 */
package io.github.cytemex.light;

public final class R$drawable {
    /**
     * Values start at 2131230772 and skip some numbers, e.g. abc_btn_check_material is 2131230775
     * but abc_btn_check_to_on_mtrl_000 is 2131230777, so an ID cannot be derived from a neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230772;
    public static final int abc_action_bar_item_background_material = 2131230773;
    public static final int abc_btn_borderless_material = 2131230774;
    public static final int abc_btn_check_material = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230777;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230778;
    public static final int abc_btn_colored_material = 2131230779;
    public static final int abc_btn_default_mtrl_shape = 2131230780;
    public static final int abc_btn_radio_material = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230783;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230784;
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
    /**
     * abc_item_background_holo_light 2131230807 and abc_list_divider_mtrl_alpha 2131230809 leave
     * 2131230808 unused between them.
     */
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
    public static final int abc_switch_thumb_material = 2131230837;
    public static final int abc_switch_track_mtrl_alpha = 2131230838;
    public static final int abc_tab_indicator_material = 2131230839;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230840;
    public static final int abc_text_cursor_material = 2131230841;
    /**
     * abc_text_cursor_material 2131230841 and abc_textfield_activated_mtrl_alpha 2131230845 leave
     * three values unused between them.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230848;
    public static final int abc_textfield_search_material = 2131230849;
    public static final int abc_vector_test = 2131230850;
    /**
     * avd_hide_password at 2131230911 follows abc_vector_test at 2131230850, a jump of 61.
     */
    public static final int avd_hide_password = 2131230911;
    public static final int avd_show_password = 2131230912;
    public static final int borderless_button = 2131230949;
    public static final int design_fab_background = 2131231167;
    public static final int design_ic_visibility = 2131231168;
    public static final int design_ic_visibility_off = 2131231169;
    public static final int design_password_eye = 2131231170;
    public static final int design_snackbar_background = 2131231171;
    /**
     * These four carry the names Light passes to ContextCompat.getDrawable for its error, info,
     * success and warning icons; their values lie far apart, 2131231527 to 2131231753, so they
     * cannot be walked as one numeric block.
     */
    public static final int ic_error_24dp = 2131231527;
    public static final int ic_info_outline_white_24dp = 2131231571;
    public static final int ic_success_white_24dp = 2131231721;
    public static final int ic_warning_outline_white_24dp = 2131231753;
    public static final int navigation_empty_icon = 2131231938;
    /**
     * The notification_ entries run one apart from 2131231994 through 2131232000, then skip
     * 2131232001 before notification_icon_background and 2131232003 before
     * notification_template_icon_bg.
     */
    public static final int notification_action_background = 2131231994;
    public static final int notification_bg = 2131231995;
    public static final int notification_bg_low = 2131231996;
    public static final int notification_bg_low_normal = 2131231997;
    public static final int notification_bg_low_pressed = 2131231998;
    public static final int notification_bg_normal = 2131231999;
    public static final int notification_bg_normal_pressed = 2131232000;
    public static final int notification_icon_background = 2131232002;
    public static final int notification_template_icon_bg = 2131232004;
    public static final int notification_template_icon_low_bg = 2131232005;
    public static final int notification_tile_bg = 2131232006;
    /**
     * This is the highest ID here, 2131232007, and it sorts after every notification_ name because
     * at the sixth letter 'y' in notify comes after 'i' in notification.
     */
    public static final int notify_panel_notification_icon_bg = 2131232007;
}

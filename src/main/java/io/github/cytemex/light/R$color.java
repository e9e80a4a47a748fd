/*
 * Holds integer IDs for color resources as public static final int constants, with no methods or
 * state. To get a color, code passes one of these IDs to a lookup such as ContextCompat.getColor,
 * which returns the ARGB value; the ID itself is not a color. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value only
 * reaches those classes once they are recompiled. Names rise in string order and the values rise
 * with them, so no two fields share a value.
 */
package io.github.cytemex.light;

public final class R$color {
    /**
     * The values are not contiguous: abc_color_highlight_material is 2131099652 but the next
     * field, abc_hint_foreground_material_dark, is 2131099655, so an ID cannot be computed from a
     * field's position or its neighbour.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * The accent_color_ entries are IDs separate from the color_ entries further down, e.g.
     * accent_color_error 2131099674 against color_error 2131099802, so swapping one name for the
     * other looks up a different resource.
     */
    public static final int accent_color_error = 2131099674;
    public static final int accent_color_info = 2131099675;
    public static final int accent_color_success = 2131099676;
    public static final int accent_color_warning = 2131099677;
    public static final int accent_material_dark = 2131099678;
    public static final int accent_material_light = 2131099679;
    public static final int background_floating_material_dark = 2131099685;
    public static final int background_floating_material_light = 2131099686;
    public static final int background_material_dark = 2131099687;
    public static final int background_material_light = 2131099688;
    public static final int bright_foreground_disabled_material_dark = 2131099719;
    public static final int bright_foreground_disabled_material_light = 2131099720;
    public static final int bright_foreground_inverse_material_dark = 2131099721;
    public static final int bright_foreground_inverse_material_light = 2131099722;
    public static final int bright_foreground_material_dark = 2131099723;
    public static final int bright_foreground_material_light = 2131099724;
    public static final int button_material_dark = 2131099731;
    public static final int button_material_light = 2131099732;
    /**
     * These four carry the names Light resolves for its Snackbar backgrounds; color_info
     * 2131099803 and color_success 2131099805 skip 2131099804, so adjacent names need not have
     * adjacent values.
     */
    public static final int color_error = 2131099802;
    public static final int color_info = 2131099803;
    public static final int color_success = 2131099805;
    public static final int color_warning = 2131099806;
    public static final int design_bottom_navigation_shadow_color = 2131099843;
    /**
     * design_error, 2131099871, is a third ID distinct from both color_error and
     * accent_color_error despite the similar name.
     */
    public static final int design_error = 2131099871;
    public static final int design_fab_shadow_end_color = 2131099872;
    public static final int design_fab_shadow_mid_color = 2131099873;
    public static final int design_fab_shadow_start_color = 2131099874;
    public static final int design_fab_stroke_end_inner_color = 2131099875;
    public static final int design_fab_stroke_end_outer_color = 2131099876;
    public static final int design_fab_stroke_top_inner_color = 2131099877;
    public static final int design_fab_stroke_top_outer_color = 2131099878;
    public static final int design_snackbar_background_color = 2131099880;
    public static final int dim_foreground_disabled_material_dark = 2131099882;
    public static final int dim_foreground_disabled_material_light = 2131099883;
    public static final int dim_foreground_material_dark = 2131099884;
    public static final int dim_foreground_material_light = 2131099885;
    public static final int foreground_material_dark = 2131099912;
    public static final int foreground_material_light = 2131099913;
    public static final int highlighted_text_material_dark = 2131099952;
    public static final int highlighted_text_material_light = 2131099953;
    /**
     * Values jump here from highlighted_text_material_light 2131099953 to 2131100410. Ordering
     * inside names is by string, not number: material_grey_50 (2131100484) follows
     * material_grey_300 (2131100483) because '5' sorts after '3'.
     */
    public static final int material_blue_grey_800 = 2131100410;
    public static final int material_blue_grey_900 = 2131100411;
    public static final int material_blue_grey_950 = 2131100412;
    public static final int material_deep_teal_200 = 2131100414;
    public static final int material_deep_teal_500 = 2131100415;
    public static final int material_grey_100 = 2131100482;
    public static final int material_grey_300 = 2131100483;
    public static final int material_grey_50 = 2131100484;
    public static final int material_grey_600 = 2131100485;
    public static final int material_grey_800 = 2131100486;
    public static final int material_grey_850 = 2131100487;
    public static final int material_grey_900 = 2131100488;
    /**
     * The three notification_ entries run 2131100651 to 2131100653 with no gaps.
     */
    public static final int notification_action_color_filter = 2131100651;
    public static final int notification_icon_bg_color = 2131100652;
    public static final int notification_material_background_media_default_color = 2131100653;
    public static final int primary_dark_material_dark = 2131100690;
    public static final int primary_dark_material_light = 2131100691;
    public static final int primary_material_dark = 2131100692;
    public static final int primary_material_light = 2131100693;
    public static final int primary_text_default_material_dark = 2131100694;
    public static final int primary_text_default_material_light = 2131100695;
    public static final int primary_text_disabled_material_dark = 2131100696;
    public static final int primary_text_disabled_material_light = 2131100697;
    /**
     * ripple_material_dark at 2131101055 follows primary_text_disabled_material_light at
     * 2131100697, a jump of 358, so the gaps between groups can be large.
     */
    public static final int ripple_material_dark = 2131101055;
    public static final int ripple_material_light = 2131101056;
    public static final int secondary_text_default_material_dark = 2131101059;
    public static final int secondary_text_default_material_light = 2131101060;
    public static final int secondary_text_disabled_material_dark = 2131101061;
    public static final int secondary_text_disabled_material_light = 2131101062;
    /**
     * The six switch_thumb_ entries run 2131101075 through 2131101080 with no gaps, and 2131101080
     * is the largest ID in the class.
     */
    public static final int switch_thumb_disabled_material_dark = 2131101075;
    public static final int switch_thumb_disabled_material_light = 2131101076;
    public static final int switch_thumb_material_dark = 2131101077;
    public static final int switch_thumb_material_light = 2131101078;
    public static final int switch_thumb_normal_material_dark = 2131101079;
    public static final int switch_thumb_normal_material_light = 2131101080;
}

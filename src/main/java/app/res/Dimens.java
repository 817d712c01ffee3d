/*
 * Holds named int identifiers for dimension entries in a final class with no methods, so callers
 * only read its static fields. Most fields get their value in the declaration, which makes them
 * constant variables that Java copies into every class that reads them. The rest are blank finals
 * filled by the static block at the end, so reads of those fields go through the class at run time
 * and first trigger its initialization. In declaration order the values mostly climb by one, and
 * the runtime-assigned values sit in the steps between the constants.
 */
package app.res;

public final class Dimens {
    /**
     * This field holds 2131100308 and the next eight constants hold 2131100309 through 2131100316.
     * Because it is a constant variable, a changed value reaches reading classes only when they
     * are recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131100308;

    public static final int abc_action_bar_content_inset_with_nav = 2131100309;

    public static final int abc_action_bar_default_height_material = 2131100310;

    public static final int abc_action_bar_default_padding_end_material = 2131100311;

    public static final int abc_action_bar_default_padding_start_material = 2131100312;

    public static final int abc_action_bar_elevation_material = 2131100313;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;

    public static final int abc_action_bar_overflow_padding_end_material = 2131100315;

    public static final int abc_action_bar_overflow_padding_start_material = 2131100316;

    /**
     * Blank final set to 2131100317 in the static block, and the next field gets 2131100318,
     * filling the step between 2131100316 above and 2131100319 below. It is not a constant
     * expression, so it cannot be a switch case label or an annotation element value.
     */
    public static final int abc_action_bar_stacked_max_height;

    public static final int abc_action_bar_stacked_tab_max_width;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;

    public static final int abc_action_button_min_height_material = 2131100321;

    public static final int abc_action_button_min_width_material = 2131100322;

    public static final int abc_action_button_min_width_overflow_material = 2131100323;

    public static final int abc_alert_dialog_button_bar_height = 2131100324;

    public static final int abc_alert_dialog_button_dimen = 2131100325;

    public static final int abc_button_inset_horizontal_material = 2131100326;

    public static final int abc_button_inset_vertical_material = 2131100327;

    public static final int abc_button_padding_horizontal_material = 2131100328;

    public static final int abc_button_padding_vertical_material = 2131100329;

    /**
     * Blank final set to 2131100330, and the next field to 2131100331, so numbering runs without a
     * break from 2131100329 above to 2131100332 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;

    public static final int abc_config_prefDialogWidth;

    public static final int abc_control_corner_material = 2131100332;

    public static final int abc_control_inset_material = 2131100333;

    public static final int abc_control_padding_material = 2131100334;

    public static final int abc_dialog_corner_radius_material = 2131100335;

    public static final int abc_dialog_fixed_height_major = 2131100336;

    public static final int abc_dialog_fixed_height_minor = 2131100337;

    public static final int abc_dialog_fixed_width_major = 2131100338;

    public static final int abc_dialog_fixed_width_minor = 2131100339;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;

    public static final int abc_dialog_list_padding_top_no_title = 2131100341;

    public static final int abc_dialog_min_width_major = 2131100342;

    public static final int abc_dialog_min_width_minor = 2131100343;

    public static final int abc_dialog_padding_material = 2131100344;

    public static final int abc_dialog_padding_top_material = 2131100345;

    public static final int abc_dialog_title_divider_material = 2131100346;

    public static final int abc_disabled_alpha_material_dark = 2131100347;

    public static final int abc_disabled_alpha_material_light = 2131100348;

    /**
     * The next two fields are blank finals holding 2131100349 and 2131100350.
     * abc_dropdownitem_text_padding_right stays a constant at 2131100351, so these three related
     * fields differ in how readers obtain them.
     */
    public static final int abc_dropdownitem_icon_width;

    public static final int abc_dropdownitem_text_padding_left;

    public static final int abc_dropdownitem_text_padding_right = 2131100351;

    public static final int abc_edit_text_inset_bottom_material = 2131100352;

    public static final int abc_edit_text_inset_horizontal_material = 2131100353;

    public static final int abc_edit_text_inset_top_material = 2131100354;

    public static final int abc_floating_window_z = 2131100355;

    public static final int abc_list_item_height_large_material = 2131100356;

    public static final int abc_list_item_height_material = 2131100357;

    public static final int abc_list_item_height_small_material = 2131100358;

    public static final int abc_list_item_padding_horizontal_material = 2131100359;

    public static final int abc_panel_menu_list_width = 2131100360;

    public static final int abc_progress_bar_height_material = 2131100361;

    /**
     * Blank finals holding 2131100362 and 2131100363. Unlike the constants around them, a change
     * to these two values takes effect in other classes without recompiling those classes.
     */
    public static final int abc_search_view_preferred_height;

    public static final int abc_search_view_preferred_width;

    public static final int abc_seekbar_track_background_height_material = 2131100364;

    public static final int abc_seekbar_track_progress_height_material = 2131100365;

    public static final int abc_select_dialog_padding_start_material = 2131100366;

    public static final int abc_switch_padding = 2131100367;

    /**
     * The eighteen text-size fields run from 2131100368 to 2131100385, one step per field in
     * declaration order.
     */
    public static final int abc_text_size_body_1_material = 2131100368;

    public static final int abc_text_size_body_2_material = 2131100369;

    public static final int abc_text_size_button_material = 2131100370;

    public static final int abc_text_size_caption_material = 2131100371;

    public static final int abc_text_size_display_1_material = 2131100372;

    public static final int abc_text_size_display_2_material = 2131100373;

    public static final int abc_text_size_display_3_material = 2131100374;

    public static final int abc_text_size_display_4_material = 2131100375;

    public static final int abc_text_size_headline_material = 2131100376;

    public static final int abc_text_size_large_material = 2131100377;

    public static final int abc_text_size_medium_material = 2131100378;

    public static final int abc_text_size_menu_header_material = 2131100379;

    public static final int abc_text_size_menu_material = 2131100380;

    public static final int abc_text_size_small_material = 2131100381;

    public static final int abc_text_size_subhead_material = 2131100382;

    public static final int abc_text_size_subtitle_material_toolbar = 2131100383;

    public static final int abc_text_size_title_material = 2131100384;

    public static final int abc_text_size_title_material_toolbar = 2131100385;

    /**
     * Numbering jumps from 2131100385 to 2131100404 here, and no field in this class holds
     * 2131100386 through 2131100403.
     */
    public static final int compat_button_inset_horizontal_material = 2131100404;

    public static final int compat_button_inset_vertical_material = 2131100405;

    public static final int compat_button_padding_horizontal_material = 2131100406;

    public static final int compat_button_padding_vertical_material = 2131100407;

    public static final int compat_control_corner_material = 2131100408;

    public static final int compat_notification_large_icon_max_height = 2131100409;

    public static final int compat_notification_large_icon_max_width = 2131100410;

    /**
     * Another jump, from 2131100410 above to 2131100458. The alpha fields that follow step by one
     * up to 2131100476, except for the jump from 2131100459 to 2131100470.
     */
    public static final int disabled_alpha_material_dark = 2131100458;

    public static final int disabled_alpha_material_light = 2131100459;

    public static final int highlight_alpha_material_colored = 2131100470;

    public static final int highlight_alpha_material_dark = 2131100471;

    public static final int highlight_alpha_material_light = 2131100472;

    public static final int hint_alpha_material_dark = 2131100473;

    public static final int hint_alpha_material_light = 2131100474;

    public static final int hint_pressed_alpha_material_dark = 2131100475;

    public static final int hint_pressed_alpha_material_light = 2131100476;

    /**
     * Fifteen notification fields run from 2131100651 to 2131100665 with no gaps.
     */
    public static final int notification_action_icon_size = 2131100651;

    public static final int notification_action_text_size = 2131100652;

    public static final int notification_big_circle_margin = 2131100653;

    public static final int notification_content_margin_start = 2131100654;

    public static final int notification_large_icon_height = 2131100655;

    public static final int notification_large_icon_width = 2131100656;

    public static final int notification_main_column_padding_top = 2131100657;

    public static final int notification_media_narrow_margin = 2131100658;

    public static final int notification_right_icon_size = 2131100659;

    public static final int notification_right_side_padding_top = 2131100660;

    public static final int notification_small_icon_background_padding = 2131100661;

    public static final int notification_small_icon_size_as_large = 2131100662;

    public static final int notification_subtext_size = 2131100663;

    public static final int notification_top_pad = 2131100664;

    public static final int notification_top_pad_large_text = 2131100665;

    /**
     * The eight tooltip fields span 2131100699 to 2131100706, and four of them are blank finals
     * filled by the static block. This run therefore mixes values copied into readers with values
     * read at run time.
     */
    public static final int tooltip_corner_radius = 2131100699;

    public static final int tooltip_horizontal_padding = 2131100700;

    public static final int tooltip_margin = 2131100701;

    /**
     * Blank finals with 2131100702 and 2131100703, between the constants tooltip_margin at
     * 2131100701 and tooltip_vertical_padding at 2131100704.
     */
    public static final int tooltip_precise_anchor_extra_offset;

    public static final int tooltip_precise_anchor_threshold;

    public static final int tooltip_vertical_padding = 2131100704;

    /**
     * The last two fields are blank finals, and their values 2131100705 and 2131100706 close the
     * tooltip run.
     */
    public static final int tooltip_y_offset_non_touch;

    public static final int tooltip_y_offset_touch;

    // Assigned at class initialization, not as compile-time constants.
    static {
        // Each of the twelve blank finals above must be definitely assigned exactly once here, or
        // the class does not compile. A field that already has an initializer cannot be assigned
        // here at all.
        abc_action_bar_stacked_max_height = 2131100317;
        abc_action_bar_stacked_tab_max_width = 2131100318;
        abc_cascading_menus_min_smallest_width = 2131100330;
        abc_config_prefDialogWidth = 2131100331;
        abc_dropdownitem_icon_width = 2131100349;
        abc_dropdownitem_text_padding_left = 2131100350;
        abc_search_view_preferred_height = 2131100362;
        abc_search_view_preferred_width = 2131100363;
        tooltip_precise_anchor_extra_offset = 2131100702;
        tooltip_precise_anchor_threshold = 2131100703;
        tooltip_y_offset_non_touch = 2131100705;
        // No statement reads another field, so the order of these assignments changes no value. It
        // does follow declaration order and value order.
        tooltip_y_offset_touch = 2131100706;
    }
}

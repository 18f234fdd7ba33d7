/*
 * Maps string names to int resource ids, one public static final int per string. Most fields have
 * constant initializers, and their values are copied into any class that reads them. Eighteen
 * fields are blank finals filled in by the static initializer at the end, so callers read them
 * from StringIds at run time after the class is initialized. Taken in name order, the values rise
 * from 2131886167 to 2131886877 and no two fields share one. This range lies above the plural id
 * 2131755008 and the layout ids, so none of these values appears in the other two classes.
 */
package app.resources.ids;

// String resource ids.
public final class StringIds {
  /**
   * This constant initializer lets 2131886167 be copied into readers and used as a case label.
   * Changing it means recompiling the classes that read it.
   */
  public static final int abc_action_bar_home_description=2131886167;

  public static final int abc_action_bar_up_description=2131886168;

  public static final int abc_action_menu_overflow_description=2131886169;

  public static final int abc_action_mode_done=2131886170;

  public static final int abc_activity_chooser_view_see_all=2131886171;

  public static final int abc_activitychooserview_choose_application=2131886172;

  public static final int abc_capital_off=2131886173;

  public static final int abc_capital_on=2131886174;

  public static final int abc_menu_alt_shortcut_label=2131886175;

  public static final int abc_menu_ctrl_shortcut_label=2131886176;

  public static final int abc_menu_delete_shortcut_label=2131886177;

  public static final int abc_menu_enter_shortcut_label=2131886178;

  public static final int abc_menu_function_shortcut_label=2131886179;

  public static final int abc_menu_meta_shortcut_label=2131886180;

  public static final int abc_menu_shift_shortcut_label=2131886181;

  public static final int abc_menu_space_shortcut_label=2131886182;

  public static final int abc_menu_sym_shortcut_label=2131886183;

  public static final int abc_prepend_shortcut_label=2131886184;

  public static final int abc_search_hint=2131886185;

  public static final int abc_searchview_description_clear=2131886186;

  public static final int abc_searchview_description_query=2131886187;

  public static final int abc_searchview_description_search=2131886188;

  public static final int abc_searchview_description_submit=2131886189;

  public static final int abc_searchview_description_voice=2131886190;

  public static final int abc_shareactionprovider_share_with=2131886191;

  public static final int abc_shareactionprovider_share_with_application=2131886192;

  public static final int abc_toolbar_collapse_description=2131886193;

  /**
   * The values jump from abc_toolbar_collapse_description's 2131886193 to 2131886282. Values in
   * between are not held by any field here.
   */
  public static final int appbar_scrolling_view_behavior=2131886282;

  public static final int bottom_sheet_behavior=2131886303;

  /**
   * This is a blank final, so it is neither a constant expression nor usable as a case label. The
   * static initializer sets it to 2131886315, and its neighbours get 2131886316 and 2131886317,
   * just below chip_text's constant 2131886319.
   */
  public static final int character_counter_content_description;

  public static final int character_counter_overflowed_content_description;

  public static final int character_counter_pattern;

  public static final int chip_text=2131886319;

  /**
   * This field gets 2131886321 at run time, which leaves 2131886320 between it and chip_text
   * unheld.
   */
  public static final int clear_text_end_icon_content_description;

  public static final int error_icon_content_description;

  public static final int exposed_dropdown_menu_content_description;

  public static final int fab_transformation_scrim_behavior=2131886492;

  public static final int fab_transformation_sheet_behavior=2131886493;

  public static final int hide_bottom_view_on_scroll_behavior=2131886532;

  public static final int icon_content_description=2131886597;

  public static final int item_view_role_description=2131886612;

  public static final int material_slider_range_end=2131886661;

  public static final int material_slider_range_start=2131886662;

  /**
   * The four fields starting here get 2131886679 through 2131886682 at run time. They lead up to
   * mtrl_picker_a11y_next_month's constant 2131886683.
   */
  public static final int mtrl_badge_numberless_content_description;

  public static final int mtrl_chip_close_icon_content_description;

  public static final int mtrl_exceed_max_badge_number_content_description;

  public static final int mtrl_exceed_max_badge_number_suffix;

  public static final int mtrl_picker_a11y_next_month=2131886683;

  public static final int mtrl_picker_a11y_prev_month=2131886684;

  /**
   * This field gets 2131886685 at run time, between the constants 2131886684 above it and
   * 2131886686 below it.
   */
  public static final int mtrl_picker_announce_current_selection;

  public static final int mtrl_picker_cancel=2131886686;

  public static final int mtrl_picker_confirm=2131886687;

  public static final int mtrl_picker_date_header_selected=2131886688;

  public static final int mtrl_picker_date_header_title=2131886689;

  public static final int mtrl_picker_date_header_unselected=2131886690;

  public static final int mtrl_picker_day_of_week_column_header;

  public static final int mtrl_picker_invalid_format=2131886692;

  public static final int mtrl_picker_invalid_format_example=2131886693;

  public static final int mtrl_picker_invalid_format_use=2131886694;

  public static final int mtrl_picker_invalid_range=2131886695;

  public static final int mtrl_picker_navigate_to_year_description;

  public static final int mtrl_picker_out_of_range=2131886697;

  public static final int mtrl_picker_range_header_only_end_selected=2131886698;

  public static final int mtrl_picker_range_header_only_start_selected=2131886699;

  public static final int mtrl_picker_range_header_selected=2131886700;

  public static final int mtrl_picker_range_header_title=2131886701;

  public static final int mtrl_picker_range_header_unselected=2131886702;

  public static final int mtrl_picker_save=2131886703;

  public static final int mtrl_picker_text_input_date_hint=2131886704;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131886705;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131886706;

  public static final int mtrl_picker_text_input_day_abbr=2131886707;

  public static final int mtrl_picker_text_input_month_abbr=2131886708;

  public static final int mtrl_picker_text_input_year_abbr=2131886709;

  public static final int mtrl_picker_toggle_to_calendar_input_mode;

  public static final int mtrl_picker_toggle_to_day_selection;

  public static final int mtrl_picker_toggle_to_text_input_mode;

  public static final int mtrl_picker_toggle_to_year_selection;

  /**
   * This field gets 2131886740 at run time, one below path_password_eye's constant 2131886741.
   */
  public static final int password_toggle_content_description;

  public static final int path_password_eye=2131886741;

  public static final int path_password_eye_mask_strike_through=2131886742;

  public static final int path_password_eye_mask_visible=2131886743;

  public static final int path_password_strike_through=2131886744;

  public static final int search_menu_title=2131886828;

  /**
   * At 2131886877, this is the highest value in the class.
   */
  public static final int status_bar_notification_info_overflow=2131886877;

  static {
    // Each blank final declared above must be assigned exactly once here, or the class does not
    // compile. This block runs at class initialization, before any of these fields can be read.
    character_counter_content_description=2131886315;
    character_counter_overflowed_content_description=2131886316;
    character_counter_pattern=2131886317;
    clear_text_end_icon_content_description=2131886321;
    error_icon_content_description=2131886486;
    exposed_dropdown_menu_content_description=2131886491;
    mtrl_badge_numberless_content_description=2131886679;
    mtrl_chip_close_icon_content_description=2131886680;
    mtrl_exceed_max_badge_number_content_description=2131886681;
    mtrl_exceed_max_badge_number_suffix=2131886682;
    mtrl_picker_announce_current_selection=2131886685;
    mtrl_picker_day_of_week_column_header=2131886691;
    mtrl_picker_navigate_to_year_description=2131886696;
    mtrl_picker_toggle_to_calendar_input_mode=2131886710;
    mtrl_picker_toggle_to_day_selection=2131886711;
    mtrl_picker_toggle_to_text_input_mode=2131886712;
    mtrl_picker_toggle_to_year_selection=2131886713;
    // This is the last of the 18 run-time assignments, and 2131886740 is the largest value among
    // them.
    password_toggle_content_description=2131886740;
  }
}

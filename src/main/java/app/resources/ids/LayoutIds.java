/*
 * Maps layout names to int resource ids, one public static final int per layout, which other code
 * reads as LayoutIds.name. Most fields get their value in the declaration, which makes them
 * compile-time constants. Eighteen fields are declared blank and get their values in the static
 * initializer at the end, which runs once when the class is first initialized. Taken in name
 * order, the values rise and no two fields share one. The sequence has gaps, and the blank fields
 * and the initialized fields share one numbering.
 */
package app.resources.ids;

// Layout resource ids.
public final class LayoutIds {
  /**
   * Because this declaration has a constant initializer, a class that reads
   * abc_action_bar_title_item gets 2131558400 copied into its own compiled code. The field can
   * also serve as a switch case label. If this value changes, every class that reads the field has
   * to be recompiled, or it keeps the old number.
   */
  public static final int abc_action_bar_title_item=2131558400;

  public static final int abc_action_bar_up_container=2131558401;

  public static final int abc_action_menu_item_layout=2131558402;

  public static final int abc_action_menu_layout=2131558403;

  public static final int abc_action_mode_bar=2131558404;

  public static final int abc_action_mode_close_item_material=2131558405;

  public static final int abc_activity_chooser_view=2131558406;

  public static final int abc_activity_chooser_view_list_item=2131558407;

  public static final int abc_alert_dialog_button_bar_material=2131558408;

  public static final int abc_alert_dialog_material=2131558409;

  public static final int abc_alert_dialog_title_material=2131558410;

  /**
   * The numbering skips here: no field in this class holds 2131558411, since the previous value is
   * 2131558410 and this one is 2131558412. The next field is 2131558414, so 2131558413 is not held
   * either.
   */
  public static final int abc_cascading_menu_item_layout=2131558412;

  public static final int abc_dialog_title_material=2131558414;

  public static final int abc_expanded_menu_layout=2131558415;

  public static final int abc_list_menu_item_checkbox=2131558416;

  public static final int abc_list_menu_item_icon=2131558417;

  public static final int abc_list_menu_item_layout=2131558418;

  public static final int abc_list_menu_item_radio=2131558419;

  public static final int abc_popup_menu_header_item_layout=2131558420;

  public static final int abc_popup_menu_item_layout=2131558421;

  public static final int abc_screen_content_include=2131558422;

  public static final int abc_screen_simple=2131558423;

  public static final int abc_screen_simple_overlay_action_mode=2131558424;

  public static final int abc_screen_toolbar=2131558425;

  public static final int abc_search_dropdown_item_icons_2line=2131558426;

  public static final int abc_search_view=2131558427;

  public static final int abc_select_dialog_material=2131558428;

  public static final int abc_tooltip=2131558429;

  /**
   * The values jump from abc_tooltip's 2131558429 to 2131558543, and the next value after that is
   * 2131558546.
   */
  public static final int custom_dialog=2131558543;

  public static final int design_bottom_navigation_item=2131558546;

  /**
   * This blank final is not a constant expression, so it cannot be a switch case label or an
   * annotation value. Any read goes through LayoutIds and first triggers its static initializer,
   * which sets the field to 2131558547.
   */
  public static final int design_bottom_sheet_dialog;

  public static final int design_layout_snackbar;

  public static final int design_layout_snackbar_include;

  public static final int design_layout_tab_icon;

  public static final int design_layout_tab_text;

  public static final int design_menu_item_action_area=2131558552;

  public static final int design_navigation_item=2131558553;

  public static final int design_navigation_item_header=2131558554;

  public static final int design_navigation_item_separator=2131558555;

  public static final int design_navigation_item_subheader=2131558556;

  public static final int design_navigation_menu=2131558557;

  /**
   * This field is set to 2131558558 at run time, one above design_navigation_menu's constant
   * 2131558557. The two kinds of field therefore sit side by side in the same sequence.
   */
  public static final int design_navigation_menu_item;

  public static final int design_text_input_end_icon;

  public static final int design_text_input_start_icon;

  public static final int mtrl_alert_dialog=2131558642;

  public static final int mtrl_alert_dialog_actions=2131558643;

  public static final int mtrl_alert_dialog_title=2131558644;

  public static final int mtrl_alert_select_dialog_item=2131558645;

  public static final int mtrl_alert_select_dialog_multichoice=2131558646;

  public static final int mtrl_alert_select_dialog_singlechoice=2131558647;

  /**
   * This field gets 2131558648 and mtrl_calendar_day_of_week gets 2131558649. Both values fall
   * between the constants 2131558647 and 2131558650 declared around them.
   */
  public static final int mtrl_calendar_day;

  public static final int mtrl_calendar_day_of_week;

  public static final int mtrl_calendar_days_of_week=2131558650;

  public static final int mtrl_calendar_horizontal;

  public static final int mtrl_calendar_month=2131558652;

  public static final int mtrl_calendar_month_labeled;

  public static final int mtrl_calendar_month_navigation=2131558654;

  public static final int mtrl_calendar_months=2131558655;

  public static final int mtrl_calendar_vertical;

  public static final int mtrl_calendar_year;

  public static final int mtrl_layout_snackbar;

  public static final int mtrl_layout_snackbar_include;

  public static final int mtrl_picker_actions=2131558660;

  public static final int mtrl_picker_dialog;

  public static final int mtrl_picker_fullscreen;

  public static final int mtrl_picker_header_dialog=2131558663;

  public static final int mtrl_picker_header_fullscreen=2131558664;

  public static final int mtrl_picker_header_selection_text=2131558665;

  public static final int mtrl_picker_header_title_text=2131558666;

  public static final int mtrl_picker_header_toggle=2131558667;

  public static final int mtrl_picker_text_input_date=2131558668;

  public static final int mtrl_picker_text_input_date_range=2131558669;

  public static final int notification_action=2131558671;

  public static final int notification_action_tombstone=2131558672;

  public static final int notification_template_custom_big=2131558680;

  public static final int notification_template_icon_group=2131558681;

  public static final int notification_template_part_chronometer=2131558685;

  public static final int notification_template_part_time=2131558686;

  public static final int select_dialog_item_material=2131558693;

  public static final int select_dialog_multichoice_material=2131558694;

  public static final int select_dialog_singlechoice_material=2131558695;

  public static final int support_simple_spinner_dropdown_item=2131558701;

  public static final int test_action_chip=2131558705;

  public static final int test_chip_zero_corner_radius=2131558706;

  public static final int test_design_checkbox=2131558707;

  public static final int test_design_radiobutton=2131558708;

  public static final int test_reflow_chipgroup=2131558709;

  public static final int test_toolbar=2131558710;

  public static final int test_toolbar_custom_background=2131558711;

  public static final int test_toolbar_elevation=2131558712;

  public static final int test_toolbar_surface=2131558713;

  public static final int text_view_with_line_height_from_appearance=2131558714;

  public static final int text_view_with_line_height_from_layout=2131558715;

  public static final int text_view_with_line_height_from_style=2131558716;

  public static final int text_view_with_theme_line_height=2131558717;

  public static final int text_view_without_line_height=2131558718;

  static {
    // Java requires each blank final above to be assigned exactly once in this block, or the class
    // does not compile. Because callers read these values at run time, a change here reaches them
    // without recompiling them.
    design_bottom_sheet_dialog=2131558547;
    design_layout_snackbar=2131558548;
    design_layout_snackbar_include=2131558549;
    design_layout_tab_icon=2131558550;
    design_layout_tab_text=2131558551;
    design_navigation_menu_item=2131558558;
    design_text_input_end_icon=2131558559;
    design_text_input_start_icon=2131558560;
    mtrl_calendar_day=2131558648;
    mtrl_calendar_day_of_week=2131558649;
    mtrl_calendar_horizontal=2131558651;
    mtrl_calendar_month_labeled=2131558653;
    mtrl_calendar_vertical=2131558656;
    mtrl_calendar_year=2131558657;
    mtrl_layout_snackbar=2131558658;
    mtrl_layout_snackbar_include=2131558659;
    mtrl_picker_dialog=2131558661;
    // This block assigns the 18 blank fields in the same rising order as their values, ending at
    // 2131558662.
    mtrl_picker_fullscreen=2131558662;
  }
}

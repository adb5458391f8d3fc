/*
 * Holds style and theme ids for calls such as Activity.setTheme and AlertDialog.Builder(context,
 * themeId). setTheme has to run before the activity inflates its views, since views read theme
 * attributes when they are created.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$style {
  private R$style() {}

  public static final int ActionBar = 2131951616;

  public static final int ActionBar_Title = 2131951617;

  public static final int AdsDialog = 2131951618;

  public static final int AlertDialogTheme = 2131951621;

  public static final int Alert_Button = 2131951622;

  public static final int AppTheme2 = 2131951665;

  public static final int AppThemeCrop = 2131951666;

  public static final int CustToggleTheme = 2131951931;

  public static final int CustomAlertDialog = 2131951932;

  public static final int Normal = 2131952014;

  public static final int ProgressBarThemeSplace = 2131952029;

  public static final int RatingBar = 2131952030;

  public static final int SelectableItemBackground = 2131952049;

  public static final int SelectableItemTheme = 2131952050;

  public static final int SplashTheme = 2131952103;

  /**
   * Dots in a style's XML name become underscores in its field name. This field therefore stands
   * for Theme.AppCompat.Dialog.Alert, just as ActionBar_Title stands for ActionBar.Title.
   */
  public static final int Theme_AppCompat_Dialog_Alert = 2131952251;

  public static final int Title = 2131952446;

  public static final int Widget_Button_Toggle = 2131952520;
}

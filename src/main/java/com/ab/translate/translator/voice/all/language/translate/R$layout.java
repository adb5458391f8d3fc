/*
 * Lists layout resource ids. An activity passes one to setContentView; other code inflates one
 * with LayoutInflater.inflate(id, parent, attachToRoot). When a layout is inflated for an adapter
 * item, the parent should be passed with attachToRoot false, so the layout's own parameters are
 * kept and the adapter can add the view itself. With true, the view is attached twice and an
 * exception is thrown.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$layout {
  private R$layout() {}

  public static final int activity_camera_permission = 2131558428;

  public static final int activity_chip = 2131558429;

  public static final int activity_history = 2131558430;

  public static final int activity_home_main = 2131558431;

  public static final int activity_lang_translate = 2131558432;

  public static final int activity_main = 2131558433;

  public static final int activity_microphone_permission = 2131558434;

  public static final int activity_permission = 2131558435;

  public static final int activity_premium = 2131558436;

  public static final int activity_splash = 2131558437;

  public static final int activity_start_privacy_policy = 2131558438;

  public static final int activity_storage_permission = 2131558439;

  public static final int activity_voice = 2131558440;

  public static final int activity_voice_translator = 2131558441;

  public static final int activity_vpn_privacy_policy = 2131558442;

  public static final int ad_unified = 2131558443;

  public static final int alert_dialog = 2131558444;

  public static final int alert_dialog_vpn = 2131558445;

  public static final int alert_rate_dialog = 2131558446;

  public static final int center_dialog = 2131558508;

  public static final int dialog_login = 2131558532;

  public static final int dialog_update = 2131558533;

  public static final int grid_item = 2131558545;

  public static final int history_list_translator = 2131558546;

  public static final int item_data = 2131558552;

  public static final int native_ad_item = 2131558626;

  public static final int page = 2131558643;

  public static final int result_list_item = 2131558644;

  public static final int select_page = 2131558648;

  public static final int slidingimages_layout = 2131558649;

  public static final int speackdilog = 2131558650;

  public static final int start_activity = 2131558651;

  public static final int text_layout = 2131558664;

  public static final int text_layout_out = 2131558665;

  public static final int translate_list_item_lang = 2131558671;

  public static final int translate_list_title = 2131558672;

  public static final int voice_row = 2131558759;

  public static final int voice_row_dropdown = 2131558760;

  public static final int voice_row_list_result = 2131558761;

  public static final int voice_speech_result_list = 2131558762;
}

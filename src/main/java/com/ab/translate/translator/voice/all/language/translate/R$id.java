/*
 * Gives the int ids of views and other items declared with an id in the app's resources. Code
 * passes them to findViewById, compares them with View.getId in click handlers, or hands them to
 * layout calls. findViewById searches only the hierarchy under the view or window it is called on
 * and returns null when the id is absent, so one id can appear in several layouts and each lookup
 * finds the copy in the current one. Because the fields are final constants, they can serve as
 * case labels in a switch over getId.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$id {
  private R$id() {}

  /**
   * Lookups with the ad_ ids, like any here, return null until a layout that declares them has
   * been inflated into the hierarchy being searched.
   */
  public static final int ad_advertiser = 2131361867;

  public static final int ad_app_icon = 2131361868;

  public static final int ad_body = 2131361869;

  public static final int ad_call_to_action = 2131361870;

  public static final int ad_headline = 2131361873;

  public static final int ad_media = 2131361874;

  public static final int ad_price = 2131361876;

  public static final int ad_stars = 2131361877;

  public static final int ad_store = 2131361878;

  public static final int animation_view = 2131361942;

  public static final int bac_lay = 2131362160;

  public static final int back = 2131362161;

  public static final int back_btn = 2131362162;

  public static final int bottom = 2131362180;

  public static final int bottom_area = 2131362181;

  /**
   * btnCopyTextofetv (2131362192) and btnCopytv (2131362193) are distinct values, so a handler
   * that compares getId against one never matches a click on the other.
   */
  public static final int btnCopyTextofetv = 2131362192;

  public static final int btnCopytv = 2131362193;

  public static final int btnNegative = 2131362194;

  public static final int btnPositive = 2131362195;

  public static final int btnSearch = 2131362196;

  public static final int btnSharetv = 2131362197;

  public static final int btnToSpeachofetv = 2131362198;

  public static final int btnToSpeachtv = 2131362199;

  public static final int btn_camera = 2131362200;

  public static final int btn_camera_startactivity = 2131362201;

  public static final int btn_category_next = 2131362202;

  public static final int btn_clean_edittext = 2131362203;

  public static final int btn_clean_textoftv = 2131362204;

  public static final int btn_close = 2131362205;

  public static final int btn_close_wrapper = 2131362206;

  public static final int btn_continue = 2131362207;

  public static final int btn_gallery_startactivity = 2131362208;

  public static final int btn_microphone = 2131362209;

  public static final int btn_monthly = 2131362210;

  public static final int btn_onetime = 2131362211;

  public static final int btn_privacy = 2131362212;

  public static final int btn_rate = 2131362213;

  public static final int btn_share = 2131362214;

  public static final int btn_start = 2131362215;

  public static final int btn_storage = 2131362216;

  public static final int btn_tranlang_sactivity = 2131362217;

  public static final int btn_voicetran_activity = 2131362218;

  public static final int btn_weekly = 2131362219;

  public static final int btn_yearly = 2131362220;

  public static final int btnhistory = 2131362221;

  public static final int btnwhatShare = 2131362222;

  public static final int buttonUpdate = 2131362225;

  public static final int carrier_id_ed = 2131362231;

  /**
   * The framework saves and restores the state of views that carry an id, keyed by that id. Two
   * views with the same id in one hierarchy, for example a container layout inflated twice,
   * therefore overwrite each other's saved state.
   */
  public static final int container = 2131362275;

  public static final int copy_option = 2131362282;

  public static final int count_wrapper = 2131362284;

  public static final int del_option = 2131362304;

  public static final int dialoglang = 2131362316;

  public static final int done_option = 2131362340;

  public static final int end_wrapper = 2131362364;

  public static final int etInput = 2131362367;

  public static final int fab = 2131362420;

  public static final int fab_icon = 2131362421;

  public static final int flag = 2131362438;

  public static final int flvoid = 2131362443;

  public static final int hidden = 2131362462;

  public static final int hint = 2131362464;

  public static final int hint_tv1 = 2131362465;

  public static final int hint_tv2 = 2131362466;

  public static final int hint_view = 2131362467;

  public static final int host_url_ed = 2131362472;

  /**
   * ic_history also names a drawable (2131231330). This value, 2131362493, identifies a view, and
   * mixing up the two classes gives a lookup that finds nothing or the wrong resource.
   */
  public static final int ic_history = 2131362493;

  public static final int imageView = 2131362504;

  public static final int img_deleteItem = 2131362507;

  public static final int img_deleteText = 2131362508;

  public static final int img_dialo_cancel = 2131362509;

  public static final int img_dialog_ok = 2131362510;

  public static final int img_listview_copy_in = 2131362511;

  public static final int img_listview_copy_out = 2131362512;

  public static final int img_listview_share_in = 2131362513;

  public static final int img_listview_share_out = 2131362514;

  public static final int img_listview_share_out_whatsapp = 2131362515;

  public static final int img_listview_speaker_in = 2131362516;

  public static final int img_listview_speaker_out = 2131362517;

  public static final int img_thumbnail = 2131362518;

  public static final int imgcopy = 2131362519;

  public static final int imgcopy1 = 2131362520;

  public static final int imgcopy2 = 2131362521;

  public static final int imghoandoi = 2131362522;

  public static final int imgspeak = 2131362523;

  public static final int imgvoid = 2131362524;

  public static final int information = 2131362528;

  public static final int input = 2131362540;

  public static final int input_count = 2131362541;

  public static final int keyboard = 2131362555;

  public static final int keyboard_view = 2131362556;

  public static final int keyboard_wrapper = 2131362557;

  public static final int lang = 2131362559;

  public static final int lang_keyboard = 2131362560;

  public static final int lang_name = 2131362561;

  public static final int lang_name_input = 2131362562;

  public static final int layout_item = 2131362565;

  public static final int left_panel = 2131362568;

  public static final int linearAdsNative = 2131362575;

  public static final int linearAdsNative_dialog = 2131362576;

  public static final int list = 2131362577;

  public static final int ll_edit_menu = 2131362581;

  public static final int ll_layout = 2131362582;

  public static final int ll_text_menu = 2131362583;

  public static final int login_btn = 2131362585;

  public static final int lv_result_speech = 2131362587;

  public static final int lv_translate = 2131362588;

  public static final int message = 2131362616;

  public static final int message2 = 2131362617;

  public static final int message_panel = 2131362618;

  public static final int mode = 2131362622;

  public static final int moreapp = 2131362629;

  public static final int namelanguage = 2131362659;

  public static final int native_ad_content_image_area = 2131362660;

  public static final int native_ad_desc = 2131362661;

  public static final int native_ad_from = 2131362662;

  public static final int native_ad_image = 2131362663;

  public static final int native_ad_install_btn = 2131362664;

  public static final int native_ad_logo = 2131362665;

  public static final int native_ad_title = 2131362666;

  public static final int native_self_adlogo = 2131362670;

  public static final int pager = 2131362727;

  public static final int pager_wrapper = 2131362728;

  public static final int panel = 2131362729;

  public static final int progress = 2131362745;

  public static final int progressBar1 = 2131362747;

  public static final int progress_hidden = 2131362750;

  public static final int promote_img = 2131362752;

  public static final int rateus = 2131362755;

  public static final int ratingBar = 2131362757;

  public static final int rel_1 = 2131362765;

  public static final int relativeAdsBanner = 2131362766;

  public static final int relbtn = 2131362767;

  public static final int result_area = 2131362769;

  public static final int rv_interest_multi = 2131362787;

  public static final int rv_interest_single = 2131362788;

  public static final int share_option = 2131362812;

  public static final int shareapp = 2131362813;

  /**
   * slow, speaker and text each exist in R$drawable as well, with different numbers: 2131362830
   * here against 2131231475 for the drawable slow.
   */
  public static final int slow = 2131362830;

  public static final int source = 2131362837;

  public static final int source2 = 2131362838;

  public static final int spIn = 2131362840;

  public static final int spOut = 2131362841;

  public static final int spacer = 2131362845;

  public static final int speaker = 2131362846;

  public static final int speech_panel = 2131362848;

  public static final int spinner = 2131362850;

  public static final int spinner1 = 2131362851;

  public static final int swap = 2131362878;

  public static final int switch1 = 2131362879;

  public static final int switch_lang_btn = 2131362880;

  public static final int target = 2131362898;

  public static final int target2 = 2131362899;

  public static final int text = 2131362904;

  public static final int textMessage = 2131362907;

  public static final int text_area = 2131362913;

  public static final int text_count = 2131362915;

  public static final int text_wrapper = 2131362919;

  public static final int title = 2131362930;

  public static final int top = 2131362934;

  public static final int top_area = 2131362937;

  public static final int top_go = 2131362938;

  public static final int translate_area = 2131362947;

  public static final int tvOutput = 2131363208;

  public static final int tv_list_result = 2131363209;

  public static final int tv_name = 2131363210;

  public static final int txtMessageDialog = 2131363211;

  public static final int txtTileDialog = 2131363212;

  public static final int txt_input = 2131363213;

  public static final int txt_list_lagin = 2131363214;

  public static final int txt_list_lagout = 2131363215;

  public static final int txt_list_textin = 2131363216;

  public static final int txt_list_textout = 2131363217;

  public static final int txt_monthly = 2131363218;

  public static final int txt_onetime = 2131363219;

  public static final int txt_out_result = 2131363220;

  public static final int txt_privacypolicy = 2131363221;

  public static final int txt_restore = 2131363222;

  public static final int txt_termofcondition = 2131363223;

  public static final int txt_weekly = 2131363224;

  public static final int txt_yearly = 2131363225;

  public static final int txtspeak = 2131363226;

  public static final int txtsuggestion = 2131363227;

  public static final int voice_indicator = 2131363251;

  public static final int voice_wrapper = 2131363252;

  public static final int webView = 2131363261;

  public static final int word = 2131363268;

  public static final int word_transit = 2131363269;

  /**
   * Ids made at runtime by View.generateViewId are documented not to collide with these, so views
   * created in code can share a hierarchy with inflated ones.
   */
  public static final int wrapper_content = 2131363274;
}

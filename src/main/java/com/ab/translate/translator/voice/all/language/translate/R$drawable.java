/*
 * Maps each drawable resource name to the int id that Android resource APIs accept, such as
 * ContextCompat.getDrawable, ImageView.setImageResource or View.setBackgroundResource. The class
 * holds only constants and cannot be instantiated. Code reads a field, passes the int to a
 * resource call, and the platform loads the image that best fits the device configuration.
 * Drawables loaded from the same id can share state, so code that tints or changes one should call
 * mutate on it first.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$drawable {
  private R$drawable() {}

  /**
   * Each field is a constant variable, so javac copies its value into every class that reads it.
   * If resources are regenerated with new numbers, callers compiled against the old numbers keep
   * the stale ids until they are rebuilt.
   */
  public static final int abc_ic_go = 2131230761;

  public static final int ad_logo = 2131230816;

  public static final int af = 2131230819;

  public static final int app_icon = 2131231001;

  public static final int ar = 2131231083;

  public static final int au = 2131231084;

  public static final int back_history = 2131231087;

  public static final int be = 2131231092;

  public static final int bg = 2131231093;

  public static final int bg_down_voice = 2131231095;

  public static final int bg_round = 2131231098;

  public static final int bg_row_pack = 2131231099;

  public static final int bn = 2131231101;

  public static final int br = 2131231102;

  public static final int bs = 2131231103;

  public static final int btn_speak = 2131231112;

  public static final int btn_translate = 2131231113;

  public static final int button = 2131231115;

  public static final int button_connected = 2131231117;

  public static final int button_connecting = 2131231118;

  public static final int ca = 2131231119;

  public static final int camera_permission_vector = 2131231120;

  public static final int camera_vector = 2131231121;

  /**
   * cancel is also a string name, with R$string.cancel equal to 2131886228. Passing that id to
   * getDrawable, or this one (2131231122) to getString, fails or loads the wrong resource, so the
   * class used must match the API called.
   */
  public static final int cancel = 2131231122;

  public static final int card_privacy = 2131231123;

  public static final int circle_bg = 2131231124;

  public static final int circle_bg2 = 2131231125;

  public static final int connect_btn = 2131231168;

  public static final int cs = 2131231172;

  public static final int cy = 2131231173;

  public static final int da = 2131231174;

  public static final int de = 2131231175;

  public static final int design_fab_background = 2131231176;

  public static final int divider_line = 2131231183;

  public static final int download_btn_bg = 2131231184;

  public static final int download_btn_normal = 2131231185;

  public static final int download_btn_pressed = 2131231186;

  public static final int eg = 2131231187;

  public static final int el = 2131231188;

  public static final int enca = 2131231189;

  public static final int engb = 2131231190;

  public static final int enin = 2131231191;

  public static final int enus = 2131231192;

  public static final int enza = 2131231193;

  public static final int eses = 2131231195;

  public static final int esmx = 2131231196;

  public static final int et = 2131231197;

  public static final int fa = 2131231277;

  public static final int fab_selector = 2131231278;

  public static final int female_press = 2131231279;

  public static final int female_unpress = 2131231280;

  public static final int fi = 2131231281;

  public static final int fj = 2131231282;

  public static final int fr = 2131231283;

  public static final int frca = 2131231284;

  public static final int from_text_box = 2131231285;

  public static final int gender_title = 2131231286;

  public static final int global = 2131231287;

  public static final int hi = 2131231290;

  public static final int horizontal_shadow = 2131231291;

  public static final int hr = 2131231292;

  public static final int ht = 2131231293;

  public static final int hu = 2131231294;

  public static final int ic_accept = 2131231313;

  public static final int ic_back = 2131231314;

  public static final int ic_baseline_close_24 = 2131231315;

  public static final int ic_baseline_done_24 = 2131231316;

  public static final int ic_camera = 2131231317;

  public static final int ic_camera_permission = 2131231318;

  public static final int ic_camera_translator = 2131231319;

  public static final int ic_clock_black_24dp = 2131231320;

  public static final int ic_close = 2131231321;

  public static final int ic_continue_unpress = 2131231322;

  public static final int ic_copy = 2131231323;

  public static final int ic_countinue = 2131231324;

  public static final int ic_done = 2131231325;

  public static final int ic_done_camera = 2131231326;

  public static final int ic_done_microphone = 2131231327;

  public static final int ic_done_storage = 2131231328;

  public static final int ic_earth = 2131231329;

  public static final int ic_history = 2131231330;

  public static final int ic_image_translator = 2131231331;

  public static final int ic_keyboard_black_24dp = 2131231332;

  public static final int ic_language_translator = 2131231333;

  public static final int ic_menu_speak = 2131231338;

  public static final int ic_microphone = 2131231339;

  public static final int ic_microphone_permission = 2131231340;

  public static final int ic_next = 2131231346;

  public static final int ic_no = 2131231347;

  public static final int ic_privacy = 2131231350;

  public static final int ic_rate = 2131231351;

  public static final int ic_rotate = 2131231352;

  public static final int ic_share = 2131231353;

  public static final int ic_slow_speed_press = 2131231354;

  public static final int ic_slow_speed_unpresss = 2131231355;

  public static final int ic_speak_press = 2131231356;

  public static final int ic_speak_unpress = 2131231357;

  public static final int ic_start = 2131231358;

  public static final int ic_storage = 2131231359;

  public static final int ic_storage_permission = 2131231360;

  public static final int ic_switch_lang = 2131231361;

  public static final int ic_unmute = 2131231362;

  public static final int ic_unmute_press = 2131231363;

  public static final int ic_voice_translator = 2131231364;

  public static final int ic_whats = 2131231366;

  public static final int ic_world = 2131231367;

  public static final int ic_yes = 2131231368;

  public static final int id = 2131231369;

  public static final int ie = 2131231370;

  public static final int img_camera_text = 2131231371;

  public static final int img_microphone_text = 2131231372;

  public static final int img_storage_text = 2131231373;

  public static final int ip_back = 2131231374;

  public static final int it = 2131231375;

  public static final int ja = 2131231376;

  /**
   * keyboard is also a view id, R$id.keyboard (2131362555). The same name in two types gives two
   * unrelated values, 2131231377 here.
   */
  public static final int keyboard = 2131231377;

  public static final int ko = 2131231378;

  public static final int lt = 2131231379;

  public static final int lv = 2131231380;

  public static final int main_bg = 2131231389;

  public static final int male_press = 2131231390;

  public static final int male_unpress = 2131231391;

  public static final int mg = 2131231411;

  public static final int microphone = 2131231412;

  public static final int microphone2 = 2131231413;

  public static final int microphone_press = 2131231414;

  public static final int microphone_pressed = 2131231415;

  public static final int microphone_selector = 2131231416;

  public static final int microphone_unpress = 2131231417;

  public static final int microphone_vector = 2131231418;

  public static final int modea = 2131231419;

  public static final int modeb = 2131231420;

  public static final int ms = 2131231421;

  public static final int mt = 2131231422;

  public static final int navigation_empty_icon = 2131231434;

  public static final int next_btn = 2131231435;

  public static final int nl = 2131231436;

  public static final int no = 2131231437;

  public static final int otq = 2131231450;

  public static final int permission_text = 2131231452;

  public static final int permission_vector = 2131231453;

  public static final int ph = 2131231454;

  public static final int pl = 2131231455;

  public static final int pt = 2131231456;

  public static final int rate_dailogbpx = 2131231457;

  public static final int rate_emoji = 2131231458;

  public static final int rate_now = 2131231459;

  public static final int rect_bg = 2131231460;

  public static final int rect_history_bg_in = 2131231461;

  public static final int rect_history_bg_out = 2131231462;

  public static final int ro = 2131231463;

  public static final int round_edge_btn = 2131231464;

  public static final int round_white_bg = 2131231465;

  public static final int rounded_corner_dialog_button = 2131231466;

  public static final int ru = 2131231467;

  public static final int seke = 2131231468;

  public static final int selection_vector = 2131231469;

  public static final int shadow_blue = 2131231470;

  public static final int shadow_purple = 2131231471;

  /**
   * share exists as a string too (2131886618), while this drawable is 2131231472. Only the
   * qualifying class tells the two apart.
   */
  public static final int share = 2131231472;

  public static final int sk = 2131231473;

  public static final int sl = 2131231474;

  /**
   * slow is also a view id (2131362830), so an ImageView found with R$id.slow takes its image from
   * this value, 2131231475, and not from the id used to find it.
   */
  public static final int slow = 2131231475;

  public static final int slow_selector = 2131231476;

  public static final int sm = 2131231477;

  public static final int speak_dialog_bg = 2131231478;

  public static final int speak_selector = 2131231479;

  /**
   * speaker likewise appears in R$id as 2131362846, which is distinct from this drawable value,
   * 2131231480.
   */
  public static final int speaker = 2131231480;

  public static final int spinner_bg = 2131231481;

  /**
   * Resources.getIdentifier("splash", "drawable", packageName) resolves at runtime to this same
   * value, 2131231482. A renamed resource makes such a lookup return 0 instead of failing at
   * compile time.
   */
  public static final int splash = 2131231482;

  public static final int sr = 2131231483;

  public static final int start_screen_vector = 2131231484;

  public static final int storage_vector = 2131231485;

  public static final int suggestion_box_bg = 2131231486;

  public static final int sv = 2131231487;

  public static final int test_custom_background = 2131231489;

  public static final int test_level_drawable = 2131231490;

  /**
   * text is a view id as well (2131362904). This drawable value, 2131231491, must not be passed to
   * findViewById.
   */
  public static final int text = 2131231491;

  public static final int text_translator = 2131231492;

  public static final int th = 2131231493;

  public static final int to = 2131231494;

  public static final int to_textbox = 2131231495;

  public static final int tooltip_frame_dark = 2131231496;

  public static final int tooltip_frame_light = 2131231497;

  public static final int tr = 2131231498;

  public static final int ty = 2131231645;

  public static final int ukua = 2131231646;

  public static final int update_btn = 2131231647;

  public static final int update_rac = 2131231648;

  public static final int ur = 2131231649;

  public static final int user_data_bg_selected = 2131231650;

  public static final int user_data_bg_unselected = 2131231651;

  public static final int vector_main = 2131231652;

  public static final int vi = 2131231653;

  public static final int voice_text = 2131231654;

  public static final int voicebar = 2131231655;

  public static final int voicebar2 = 2131231656;

  public static final int yua = 2131231731;

  public static final int zhcn = 2131231732;

  public static final int zhhk = 2131231733;

  /**
   * The values rise down the list, but they can change whenever resources are added or removed.
   * Code may compare or pass these ids within one run; storing the numbers in preferences or a
   * database makes them point at other resources after a rebuild.
   */
  public static final int zhtw = 2131231734;
}

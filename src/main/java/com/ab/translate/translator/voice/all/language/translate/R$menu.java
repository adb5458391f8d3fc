/*
 * Identifies three menu resources, which MenuInflater.inflate turns into items of an options menu
 * or popup menu.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$menu {
  private R$menu() {}

  public static final int lang_option = 2131623937;

  public static final int main_menu = 2131623938;

  public static final int word_popup = 2131623940;
}

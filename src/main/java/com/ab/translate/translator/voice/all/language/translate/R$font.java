/*
 * Identifies five font resources, each loadable as a Typeface through
 * ResourcesCompat.getFont(context, id) or usable from layouts.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$font {
  private R$font() {}

  public static final int publicsans_black = 2131296256;

  public static final int publicsans_bold = 2131296257;

  public static final int publicsans_medium = 2131296258;

  public static final int publicsans_regular = 2131296259;

  public static final int publicsans_semibold = 2131296260;
}

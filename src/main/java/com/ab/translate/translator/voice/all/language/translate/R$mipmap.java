/*
 * Gives the id of the ic_launcher mipmap image, which is kept at every screen density.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$mipmap {
  private R$mipmap() {}

  public static final int ic_launcher = 2131689472;
}

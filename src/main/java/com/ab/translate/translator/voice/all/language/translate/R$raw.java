/*
 * Identifies raw resources. Resources.openRawResource(id) returns an InputStream over the packaged
 * bytes unchanged, which the caller must close.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$raw {
  private R$raw() {}

  public static final int connecting = 2131820546;

  public static final int premium_gold = 2131820561;

  public static final int vpn_connecting = 2131820562;

  public static final int vpn_connecting_1 = 2131820563;

  public static final int vpn_connecting_2 = 2131820564;
}

/*
 * Identifies two XML resources. Resources.getXml(id) returns an XmlResourceParser over the
 * compiled file.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$xml {
  private R$xml() {}

  public static final int network_security_config = 2132082691;

  public static final int provider_paths = 2132082692;
}

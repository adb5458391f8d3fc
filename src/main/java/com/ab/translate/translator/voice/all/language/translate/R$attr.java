/*
 * Gives the id of the multiSelection attribute, which R$styleable.ChipRecyclerView lists at index
 * 0.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$attr {
  private R$attr() {}

  public static final int multiSelection = 2130969478;
}

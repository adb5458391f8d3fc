/*
 * Describes the ChipRecyclerView styleable, so a view can read its custom attributes with
 * obtainStyledAttributes.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$styleable {
  private R$styleable() {}

  /**
   * Position of multiSelection within ChipRecyclerView: after obtainStyledAttributes(attrs,
   * ChipRecyclerView), reading index 0 of the TypedArray gives that attribute's value.
   */
  public static final int ChipRecyclerView_multiSelection = 0;

  /**
   * Its single element equals R$attr.multiSelection (2130969478), and the element order fixes the
   * index constant above.
   */
  public static final int[] ChipRecyclerView = new int[] {
    2130969478
  };
}

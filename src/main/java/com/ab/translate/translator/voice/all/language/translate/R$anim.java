/*
 * Identifies three animation resources so code can load one by id, for example through
 * AnimationUtils.loadAnimation(context, id).
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$anim {
  private R$anim() {}

  public static final int anim_rotate = 2130771980;

  public static final int anim_scale = 2130771981;

  public static final int anim_translate = 2130771982;
}

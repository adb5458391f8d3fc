/*
 * Holds the ids of the app's array resources. Code passes one to a Resources call such as
 * getStringArray or getIntArray, chosen by how the array is declared, to read its items. The field
 * values are lookup keys, never the arrays themselves.
 */
package com.ab.translate.translator.voice.all.language.translate;

public final class R$array {
  private R$array() {}

  public static final int interestarray = 2130903043;

  public static final int noSpeakerLanguageList = 2130903044;

  public static final int noVoiceSpeech = 2130903045;

  public static final int right_lang_list = 2130903046;

  public static final int speech_support = 2130903047;

  public static final int string_language_in = 2130903048;

  public static final int string_language_out = 2130903049;

  public static final int translate_lang_list = 2130903050;

  public static final int translate_lang_list_nosund = 2130903051;
}

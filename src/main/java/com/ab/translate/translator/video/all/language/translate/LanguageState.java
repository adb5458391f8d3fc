/*
 * Process-wide static codes that stay null until set. The text translator and the tests write them
 * directly.
 */
package com.ab.translate.translator.video.all.language.translate;

/**
 * The text translator's app locale and its chosen source and target language codes.
 */
public class LanguageState {
    public static String localeCode;
    public static String sourceCode;
    public static String targetCode;
}

/*
 * Immutable value for one history row: the two texts, the two language codes and the save time in
 * epoch milliseconds. DbHelper.loadHistory builds it and HistoryAdapter shows its texts and codes.
 */
package historydb;

/**
 * One saved translation of the text translator.
 */
public class HistoryItem {
    public final String sourceText;
    public final String translation;
    public final String sourceLang;
    public final String targetLang;
    public final long time;

    public HistoryItem(String sourceText, String translation, String sourceLang, String targetLang, long time) {
        this.sourceText = sourceText;
        this.translation = translation;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.time = time;
    }
}

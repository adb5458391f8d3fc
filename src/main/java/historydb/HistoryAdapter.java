/*
 * Adapter over a list of HistoryItem. For each row it fills the four text views of
 * history_list_translator, reusing recycled views when the ListView offers them. release() empties
 * it for a destroyed screen.
 */
package historydb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.abstlabs.cameraphototranslator.R;

import java.util.ArrayList;

/**
 * Shows each saved translation: source text, translation and both language codes.
 */
public class HistoryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list, after release() or if one was passed in, counts as empty, so the ListView
        // draws nothing.
        return items == null ? 0 : items.size();
    }

    @Override
    public HistoryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with the parent but without attaching keeps the row's layout params without
        // adding the view twice.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.history_list_translator, parent, false);
        // After release() the count is 0, so the ListView does not ask for rows that would read
        // the null list.
        HistoryItem item = getItem(position);
        ((TextView) view.findViewById(R.id.txt_list_textin)).setText(item.sourceText);
        ((TextView) view.findViewById(R.id.txt_list_textout)).setText(item.translation);
        ((TextView) view.findViewById(R.id.txt_list_lagin)).setText(item.sourceLang);
        ((TextView) view.findViewById(R.id.txt_list_lagout)).setText(item.targetLang);
        return view;
    }

    /**
     * Drops the rows and the context so a finished screen holds on to neither.
     */
    public void release() {
        items = null;
        context = null;
        // Tells the ListView the count is now 0 so it drops its rows.
        notifyDataSetChanged();
    }
}

/*
 * Reads all saved translations once in onCreate and shows them in a ListView. Rows saved while
 * this screen is open do not appear until it is created again.
 */
package com.ab.translate.translator.video.all.language.translate.history;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.abstlabs.cameraphototranslator.R;

import historydb.DbHelper;
import historydb.HistoryAdapter;

/**
 * The text translator's saved translations, newest first.
 */
public class HistoryActivity extends AppCompatActivity {
    private DbHelper dbHelper;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        dbHelper = new DbHelper(this);
        // The rows are loaded synchronously on the main thread before the list is shown.
        historyAdapter = new HistoryAdapter(this, dbHelper.loadHistory());
        ((ListView) findViewById(R.id.list)).setAdapter(historyAdapter);
    }

    @Override
    protected void onDestroy() {
        // Closes the database and empties the adapter before super. The ListView then drops its
        // rows, and the finished activity keeps no data referenced.
        dbHelper.close();
        historyAdapter.release();
        super.onDestroy();
    }
}

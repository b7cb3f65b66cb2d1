/*
 * Shows the finished challenges stored in the HistoryDB Room table as a list, plus a text giving
 * the total days of use. onCreate loads every HistoryRecord on the main thread and copies its
 * begin, end, change and medal fields into a WeightRecord for CalorieAdapter. It then computes the
 * day total from the row count and the "DayTemp" preference. Any exception in that work shows a
 * toast instead of crashing the screen.
 */
package com.evneno.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.WeightRecord;

import app.support.HistoryRecord;

import androidx.room.Room;

import app.calorie.ui.CalorieAdapter;

public class HistoryActivity extends AppCompatActivity {
    //Preference
    public SharedPreferences prefs;
    //Variables
    public int dayCount;
    public TextView historyText;
    //LoadHistory
    public RecyclerView recyclerView;
    public ArrayList<WeightRecord> historyList;

    public HistoryRoomdb db;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        //DB Initialize
        db = Room.databaseBuilder(this, HistoryRoomdb.class, "HistoryDB").allowMainThreadQueries().build();

        //Restore prefs
        prefs = getSharedPreferences("info", Context.MODE_PRIVATE);


        Toolbar topToolbar = findViewById(R.id.toolbar_history_header);
        setSupportActionBar(topToolbar);
        // The navigation icon simply closes this screen.
        topToolbar.setNavigationOnClickListener(v -> finish());

        //loadHistory
        recyclerView = findViewById(R.id.recyclerview_history);
        historyText = findViewById(R.id.textview_history);

        try {
            historyList = new ArrayList<>();
            // This read runs on the UI thread, which the builder's allowMainThreadQueries permits.
            ArrayList<HistoryRecord> allData = db.historyDao().loadHistory();

            for (int i = 0; i < allData.size(); i++){
                String begin = allData.get(i).begin;
                String end = allData.get(i).end;
                String change = allData.get(i).change;
                boolean medal = allData.get(i).medal;
                WeightRecord weightRecord = new WeightRecord();
                weightRecord.begin = begin;
                weightRecord.end = end;
                weightRecord.medal = medal;
                weightRecord.change = change;
                historyList.add(weightRecord);
            }
            CalorieAdapter  recyclerAdapter = new CalorieAdapter(historyList);
            recyclerView.setAdapter(recyclerAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

            //Task each time when opening this activity
            //Messages
            int completedDays = (allData.size() * 40);
            // Each stored record counts as a completed 40-day challenge, plus DayTemp (default 1)
            // for the current one, so two records and DayTemp 7 give 87.
            dayCount = completedDays + prefs.getInt("DayTemp", 1);

            // With no records the text gets an extra second line.
            if (allData.isEmpty())
                historyText.setText("\u062a\u0627 \u0628\u0647 \u0627\u0645\u0631\u0648\u0632 " + dayCount + " \u0631\u0648\u0632 \u0628\u0627 \u06a9\u0644\u0645 \u067e\u06cc\u0686 \u0632\u0646\u062f\u06af\u06cc \u06a9\u0631\u062f\u06cc.\n" +
                        "\u0647\u0631 \u0686\u0627\u0644\u0634 \u0686\u0647\u0644 \u0631\u0648\u0632\u0647 \u0627\u06cc \u0631\u0648 \u06a9\u0647 \u062a\u0645\u0648\u0645 \u06a9\u0646\u06cc \u0627\u06cc\u0646\u062c\u0627 \u062b\u0628\u062a \u0645\u06cc\u0634\u0647 \u0647\u0646\u0648\u0632 \u0686\u0627\u0644\u0634 \u062a\u0645\u0648\u0645 \u0634\u062f\u0647 \u0627\u06cc \u0646\u062f\u0627\u0631\u06cc.");
            else
                historyText.setText("\u062a\u0627 \u0628\u0647 \u0627\u0645\u0631\u0648\u0632 " + dayCount + " \u0631\u0648\u0632 \u0628\u0627 \u06a9\u0644\u0645 \u067e\u06cc\u0686 \u0632\u0646\u062f\u06af\u06cc \u06a9\u0631\u062f\u06cc.");


        }catch (Exception e){
            // When the toast shows, the list may have no adapter and the day text may be unset.
            Toast.makeText(getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0644\u0637\u0641\u0627 \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0627\u0637\u0644\u0627\u0639 \u0628\u062f\u0647\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }
}

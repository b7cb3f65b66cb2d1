/*
 * Menu of eleven study topics. Each label's text is read from the Header column of the StudyTexts
 * table. Each button gets a StudyButtonListener that holds the activity, a shared Intent for
 * ReadingActivity, its label and a number. loadHeader runs one query per label, opening and
 * closing the database each time, and returns a fixed message when anything fails. The status-bar
 * colouring is wrapped in a try block so a failure there does not stop the screen from loading.
 */
package com.evneno.challenge;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.support.DbHelper;
import app.support.StudyButtonListener;

import androidx.appcompat.app.AppCompatActivity;

public class StudyActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;



    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        // Any exception while setting the window flags or the colour is ignored, and the bar keeps
        // its default look.
        try {
            final Window window = this.getWindow();
            //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        } catch (final Exception ignored) {

        }
        //Buttons
        final Button button1 = findViewById(R.id.button_study_field1);
        final Button button2 = findViewById(R.id.button_study_field2);
        final Button button3 = findViewById(R.id.button_study_field3);
        final Button button4 = findViewById(R.id.button_study_field4);
        final Button button5 = findViewById(R.id.button_study_field5);
        final Button button6 = findViewById(R.id.button_study_field6);
        final Button button7 = findViewById(R.id.button_study_field7);
        final Button button8 = findViewById(R.id.button_study_field8);
        final Button button9 = findViewById(R.id.button_study_field9);
        final Button button10 = findViewById(R.id.button_study_field10);
        final Button button11 = findViewById(R.id.button_study_field11);

        //TextViews
        final TextView text1 = findViewById(R.id.textview_study_field1);
        final TextView text2 = findViewById(R.id.textview_study_field2);
        final TextView text3 = findViewById(R.id.textview_study_field3);
        final TextView text4 = findViewById(R.id.textview_study_field4);
        final TextView text5 = findViewById(R.id.textview_study_field5);
        final TextView text6 = findViewById(R.id.textview_study_field6);
        final TextView text7 = findViewById(R.id.textview_study_field7);
        final TextView text8 = findViewById(R.id.textview_study_field8);
        final TextView text9 = findViewById(R.id.textview_study_field9);
        final TextView text10 = findViewById(R.id.textview_study_field10);
        final TextView text11 = findViewById(R.id.textview_study_field11);

        //change headers if needed

        text1.setText(loadHeader(1));
        // Labels are loaded with IDs 1 to 11 in order, and each call is a separate database query.
        text2.setText(loadHeader(2));
        text3.setText(loadHeader(3));
        text4.setText(loadHeader(4));
        text5.setText(loadHeader(5));
        text6.setText(loadHeader(6));
        text7.setText(loadHeader(7));
        text8.setText(loadHeader(8));
        text9.setText(loadHeader(9));
        text10.setText(loadHeader(10));
        text11.setText(loadHeader(11));

        // Every listener receives this same Intent object, not a copy of its own.
        final Intent intent = new Intent(getBaseContext(), ReadingActivity.class);
        // Buttons 2 to 10 pass their own number as the last argument. button1 passes 0 and
        // button11 passes 1.
        button1.setOnClickListener(new StudyButtonListener(this, intent, text1, 0));
        button2.setOnClickListener(new StudyButtonListener(this, intent, text2, 2));
        button3.setOnClickListener(new StudyButtonListener(this, intent, text3, 3));
        button4.setOnClickListener(new StudyButtonListener(this, intent, text4, 4));
        button5.setOnClickListener(new StudyButtonListener(this, intent, text5, 5));
        button6.setOnClickListener(new StudyButtonListener(this, intent, text6, 6));
        button7.setOnClickListener(new StudyButtonListener(this, intent, text7, 7));
        button8.setOnClickListener(new StudyButtonListener(this, intent, text8, 8));
        button9.setOnClickListener(new StudyButtonListener(this, intent, text9, 9));
        button10.setOnClickListener(new StudyButtonListener(this, intent, text10, 10));
        button11.setOnClickListener(new StudyButtonListener(this, intent, text11, 1));

    }

     /**
      * Returns the Header of the StudyTexts row whose ID equals buttonID. For example, 4 runs
      * SELECT Header FROM StudyTexts Where ID = 4. It returns a single space when no row matches,
      * the last row's value when several match, and a fixed message when opening or querying
      * throws.
      */
     public final String loadHeader (final int buttonID) {
        Cursor cursor;
        String queryText;
        try {
            String query;
            query = "SELECT Header FROM StudyTexts Where ID = " + buttonID;
            // Built with the same arguments as in ReadingActivity, so headers and bodies are read
            // from the same table.
            final SQLiteDatabase read = new DbHelper(StudyActivity.this, 0).getReadableDatabase();

            //query
            cursor = read.rawQuery(query, null);

            queryText = " ";

            while (cursor.moveToNext()) {
                queryText = cursor.getString(0);
            }

            cursor.close();
            // The database is closed after every header, so each of the eleven calls opens it
            // again.
            read.close();
        } catch (final Exception ignored) {
            // The label then shows this fixed message, and the remaining labels still load.
            queryText = "خطا در دیتابیس";
        }
        return queryText;
    }
}

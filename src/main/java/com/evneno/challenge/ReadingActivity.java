/*
 * Shows one study text. The header comes straight from the launching intent's "Header" extra. The
 * body is read from the StudyTexts table using the intent's "Button_ID" extra. The status-bar
 * colouring and the query each sit in their own try block, so a failure in either still leaves the
 * screen showing.
 */
package com.evneno.challenge;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.support.DbHelper;

import androidx.appcompat.app.AppCompatActivity;

public class ReadingActivity extends AppCompatActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);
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
        //widgets
        final TextView header = findViewById(R.id.textview_reading_header);
        final TextView text = findViewById(R.id.textview_reading_text);

        //get id info from intent(activity in)
        final Intent intent = getIntent();
        // Falls back to 0 when the intent has no "Button_ID" extra.
        final int ID = intent.getIntExtra("Button_ID", 0);

        //extract text for ID doing query on database
        header.setText(intent.getStringExtra("Header"));
        Cursor cursor;
        String queryText;
        try {
            String query;
            query = "SELECT Text FROM StudyTexts Where ID = " + ID;
            // Built with the same arguments that StudyActivity.loadHeader uses, so the headers and
            // bodies come from the same StudyTexts table.
            final SQLiteDatabase read = new DbHelper(ReadingActivity.this, 0).getReadableDatabase();

            //query
            cursor = read.rawQuery(query, null);

            // A single space is shown when no row has this ID.
            queryText = " ";

            // If several rows match, each one overwrites the last, so the final row's text is
            // shown.
            while (cursor.moveToNext()) {
                queryText = cursor.getString(0);
            }

            cursor.close();
            // Both are closed only on the normal path; the catch below just sets the text.
            read.close();

        } catch (final Exception ignored) {
            // Any exception while opening or querying, such as a missing table, replaces the body
            // with this fixed message.
            queryText = "خطا در دیتابیس";
        }

        text.setText(queryText);

    }
}

/*
 * Single-note screen. On start, the note's text is loaded from the "note" preferences file under
 * the key "note", or left empty if nothing is saved. A NoteTextWatcher built with this activity is
 * then attached to the edit field. The save button opens a dialog that either clears the field or
 * copies its current text to the clipboard. The toolbar's back arrow finishes the activity.
 */
package com.evneno.challenge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.support.NoteTextWatcher;

import androidx.appcompat.app.AppCompatActivity;

public class NoteActivity extends AppCompatActivity {
    public EditText noteText;
    public Button saveButton;
    public SharedPreferences preferences;
    /**
     * 0 has the same value as Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_MODE = 0;
    public SharedPreferences.Editor preferencesEditor;
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true makes the content lay out inside the system bars instead of behind them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);

        setContentView(R.layout.activity_note);

        final Toolbar toolbar = findViewById(R.id.toolbar_note);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // pref initialize
        preferences = getSharedPreferences("note", DEFAULT_MODE);
        // One editor is created here and kept for the activity's lifetime, instead of a new one
        // per save.
        preferencesEditor = preferences.edit();

        // widgets
        noteText = findViewById(R.id.editText_note);
        // The text is restored before the watcher is attached, so loading the saved note does not
        // pass through it.
        saveButton = findViewById(R.id.button_note_save);

        // pref matching with widgets
        noteText.setText(preferences.getString("note", ""));

        // when edittext changed automatically save text to memory
        noteText.addTextChangedListener(new NoteTextWatcher(this));

        // when save button clicked, offer to clear the note or copy it to the clipboard
        saveButton.setOnClickListener(v -> {
            final MaterialAlertDialogBuilder noteMore = new MaterialAlertDialogBuilder(NoteActivity.this);
            noteMore.setTitle(R.string.note_button2);
            noteMore.setMessage(R.string.note_more);
            noteMore.setPositiveButton(R.string.delete_note, (dialog, which) -> {
                // setText notifies text watchers too, so clearing goes through the same watcher as
                // typed edits.
                noteText.setText("");
                Toast.makeText(NoteActivity.this, R.string.note_deleted, Toast.LENGTH_SHORT).show();
            });
            noteMore.setNegativeButton(R.string.copyto_clipboard, (dialog, which) -> {
                final ClipboardManager clipboard = (ClipboardManager) NoteActivity.this.getSystemService(CLIPBOARD_SERVICE);
                // "note" is only the clip's label; the copied content is whatever the field holds
                // at the moment of the tap.
                final ClipData clip = ClipData.newPlainText("note", noteText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(NoteActivity.this, R.string.note_copied, Toast.LENGTH_SHORT).show();
            });

            // Tapping outside the dialog or pressing back closes it without clearing or copying.
            noteMore.setCancelable(true);
            noteMore.show();
        });

    }
}

/*
 * Saves the note to preferences whenever its text changes: afterTextChanged posts a task to
 * noteText that reads the text and applies it under "note". The other two callbacks do nothing.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.evneno.challenge.NoteActivity;

/** Posts a task to the note view after each text change. */
public final class NoteTextWatcher implements TextWatcher {
    public final NoteActivity activity;
    
    public NoteTextWatcher(final NoteActivity noteActivity) {
        activity = noteActivity;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        // Posting defers the read until the view's queue runs, so what gets saved is the text at
        // that moment, not the Editable handed to this callback.
        activity.noteText.post(() -> activity.preferencesEditor.putString("note", activity.noteText.getText().toString()).apply());
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
    
    }
    
    @Override
    public final void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
    
    }
}

/*
 * Carries out the finish screen's button actions, with kind choosing the action: 0 closes the
 * activity, 1 opens a reset dialog, and any other value runs the full reset. The dialog's done
 * button gets a kind-2 listener, so the reset runs only after that confirmation. The reset works
 * entirely through fields of the FinishActivity it holds: preference editors, the Room database
 * and progress values.
 */
package app.support;

import androidx.appcompat.app.AlertDialog;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evneno.challenge.FinishActivity;
import com.evneno.challenge.R;

/** Handles finish-screen button clicks by numeric listener kind. */
public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final FinishActivity finishActivity;

    public FinishClickListener(final FinishActivity target, final int listenerKind) {
        this.kind = listenerKind;
        finishActivity = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final FinishActivity activity = finishActivity;
                activity.finish();
                break;
            }
            case 1: {
                final FinishActivity activity = finishActivity;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_reset, null);
                final Button doneButton = (Button) dialogView.findViewById(R.id.button_reset_done);
                final Button backButton = (Button) dialogView.findViewById(R.id.button_reset_back);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // Reusing this class with kind 2 sends the confirmation into the default branch
                // below.
                doneButton.setOnClickListener(new FinishClickListener(activity, 2));
                // The back button gets a separate listener that holds this dialog; it is created
                // after the dialog so it has a dialog to hold.
                backButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.setCanceledOnTouchOutside(true);
                // The transparent window background lets the inflated layout's own shape show
                // without the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
            }
            default: {
                final FinishActivity activity = finishActivity;
                try {
                    activity.prefs.getString("name", "");
                    // Edits are only queued on the editor; apply at the end of the chain commits
                    // them all. Day is read before the increment, so a stored Day of 5 is written
                    // as 6.
                    activity.editor.putInt("DayTemp", 1);
                    activity.editor.putInt("Day", activity.prefs.getInt("Day", 0) + 1);
                    activity.editor.putBoolean("firstlaunch", true);
                    // age, weight and height are stored as the string "false", not as booleans.
                    activity.editor.putInt("dayIndex", 9).putString("age", "false").putString("weight", "false").putString("height", "false");
                    activity.editor.putBoolean("heart", false);
                    activity.editor.putBoolean("breastfeeding", false);
                    activity.editor.putBoolean("thyroidH", false);
                    activity.editor.putBoolean("thyroidL", false);
                    activity.editor.putInt("radiostate", 2).apply();
                    // The temporary preferences are wiped completely, unlike the main editor,
                    // which only overwrites chosen keys.
                    activity.tempEditor.clear();
                    activity.tempEditor.apply();
                    {
                        // Post-increment compares i before raising it, so the test runs for i from
                        // 0 to 39 while the body sees 1 to 40, deleting RoomDB1 to RoomDB40 and
                        // RoomDBSport1 to RoomDBSport40.
                        int i = 0;
                        while (i++ < 40) {
                            final Context activity2 = activity.activity;
                            activity2.deleteDatabase("RoomDB" + i);
                            final Context activity3 = activity.activity;
                            activity3.deleteDatabase("RoomDBSport" + i);
                        }
                    }
                    // finished is set only when overLimitDays is exactly 40; otherwise it keeps
                    // whatever value it held, and that value becomes the medal below.
                    if (activity.overLimitDays == 40) {
                        activity.finished = true;
                    }
                    // The new id is the current row count plus one, so with three history rows the
                    // record gets id 4.
                    final int nextId = activity.db.historyDao().loadHistory().size() + 1;
                    // Weights are stored as text through String.valueOf, matching the TEXT columns
                    // of Historytb.
                    final String begin = String.valueOf(activity.startWeight);
                    final String end = String.valueOf(activity.newWeight);
                    final String change = String.valueOf(activity.weightDiff);
                    final boolean medal = activity.finished;
                    final HistoryRecord history = new HistoryRecord();
                    history.begin = begin;
                    history.end = end;
                    history.change = change;
                    history.medal = medal;
                    history.historyId = nextId;
                    activity.db.historyDao().insert(history);
                    Toast.makeText(activity.getApplicationContext(), "لطفا برنامه را دوباره اجرا کنید", Toast.LENGTH_SHORT).show();
                    // finishAffinity closes this activity and the ones beneath it in the task.
                    activity.finishAffinity();
                } catch (final Exception exception) {
                    Toast.makeText(activity.getApplicationContext(), "لطفا برنامه را دوباره اجرا کنید", Toast.LENGTH_SHORT).show();
                    ((ActivityManager) activity.activity.getSystemService("activity")).clearApplicationUserData();
                }
                break;
            }
        }
    }

}

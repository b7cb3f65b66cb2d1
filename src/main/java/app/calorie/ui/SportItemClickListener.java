/*
 * Reacts to the edit and trash buttons of one sport row, with the row's position fixed at bind
 * time. The edit path loads the row's Room record and its rates from the sport table in the SQLite
 * helper database. It then builds the edit dialog, wires the step, text, intensity and save
 * listeners, and replays an intensity click so the dialog opens on the stored intensity. The
 * delete path removes the record, renumbers the records after it so ids stay equal to position
 * plus one, lowers the stored day totals and removes the row from the list. Both paths catch any
 * Exception and show a toast.
 */
package app.calorie.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evneno.challenge.MySportRoomdb;
import com.evneno.challenge.R;

import app.support.DbHelper;
import app.support.DialogDismissListener;
import app.support.SportRecord;
import app.support.WeightInputWatcher;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class SportItemClickListener implements View.OnClickListener {
    /**
     * 0 opens the edit dialog; any other value deletes.
     */
    public final int mode;
    public final SportAdapter adapter;
    public final int position;

    public SportItemClickListener(SportAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    MySportRoomdb myDb = adapter.database;
                    int day = adapter.day;
                    SharedPreferences prefs = adapter.prefs;
                    // Records are looked up by position + 1, which relies on ids running 1, 2, 3
                    // in list order; the delete branch renumbers to keep that true.
                    SportRecord sportItem = myDb.sportDao().findById(position + 1);
                    String name = "";
                    int[] nameAndIntensity = new int[4];
                    // Totals are reread from preferences on every open, so a dialog closed without
                    // saving does not leave the earlier subtraction in place.
                    adapter.dailyCalorie = prefs.getInt("dailySportCalorie" + day, 0);
                    adapter.dailyProtein = prefs.getInt("dailySportProtein" + day, 0);
                    adapter.dataLoaded = true;
                    // The table name cannot be bound, the sport name is passed as an argument
                    String query = "SELECT * FROM " + sportItem.parentName + " Where Name = ?";
                    DbHelper helper = new DbHelper(adapter.context, 1);
                    SQLiteDatabase sqlDb = helper.getReadableDatabase();
                    Cursor cursor = sqlDb.rawQuery(query, new String[]{String.valueOf(sportItem.food)});
                    // If several rows match, the last one wins; if none match, name stays empty
                    // and all rates stay 0.
                    while (cursor.moveToNext()) {
                        name = cursor.getString(0);
                        // Columns 1 to 3 are the calorie rates for low, medium and high intensity,
                        // and column 4 is the protein base that the intensity listeners scale.
                        nameAndIntensity[0] = cursor.getInt(1);
                        nameAndIntensity[1] = cursor.getInt(2);
                        nameAndIntensity[2] = cursor.getInt(3);
                        nameAndIntensity[3] = cursor.getInt(4);
                    }
                    cursor.close();
                    sqlDb.close();
                    LayoutInflater factory = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    Context ctx = view.getRootView().getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                    View dialogView = factory.inflate(R.layout.dialog_sport, null);
                    TextView sportNameText = (TextView) dialogView.findViewById(R.id.textview_dialogsport_sportname);
                    EditText minuteEdit = (EditText) dialogView.findViewById(R.id.edittext_dialogsport_minute);
                    Button upBtn = (Button) dialogView.findViewById(R.id.button_dialogsport_minuteincrease);
                    Button downBtn = (Button) dialogView.findViewById(R.id.button_dialogsport_minutedecrease);
                    Button applyBtn = (Button) dialogView.findViewById(R.id.button_dialogsport_done);
                    Button closeBtn = (Button) dialogView.findViewById(R.id.button_dialogsport_close);
                    TextView minuteDisplay = (TextView) dialogView.findViewById(R.id.textview_dialogsport_calorie);
                    TextView daily1Display = (TextView) dialogView.findViewById(R.id.textview_dialogsport_totalcalorie);
                    TextView minuteTextDisplay = (TextView) dialogView.findViewById(R.id.textview_dialogsport_minute);
                    TextView proteinDisplay = (TextView) dialogView.findViewById(R.id.textview_dialogsport_protein);
                    TextView daily2Display = (TextView) dialogView.findViewById(R.id.textview_dialogsport_totalprotein);
                    ImageButton lowBtn = (ImageButton) dialogView.findViewById(R.id.imagebutton_dialogsport_choose1);
                    ImageButton medBtn = (ImageButton) dialogView.findViewById(R.id.imagebutton_dialogsport_choose2);
                    ImageButton highBtn = (ImageButton) dialogView.findViewById(R.id.imagebutton_dialogsport_choose3);
                    TextView lowText = (TextView) dialogView.findViewById(R.id.textview_dialogsport_choose1);
                    TextView medText = (TextView) dialogView.findViewById(R.id.textview_dialogsport_choose2);
                    TextView highText = (TextView) dialogView.findViewById(R.id.textview_dialogsport_choose3);
                    RelativeLayout premiumLayout = (RelativeLayout) dialogView.findViewById(R.id.layout_dialogsport_premium);
                    RelativeLayout offerLayout = (RelativeLayout) dialogView.findViewById(R.id.layout_dialogsport_offer);
                    // The offer panel is hidden on every open, and the premium panel is made
                    // visible only when showPremium is set.
                    offerLayout.setVisibility(View.GONE);
                    if (adapter.showPremium) {
                        premiumLayout.setVisibility(View.VISIBLE);
                    }
                    sportNameText.setText(name);
                    // Set before the intensity clicks below, which parse this text and divide it
                    // to fill the minute field.
                    minuteDisplay.setText(String.valueOf(sportItem.calorie));
                    // The record's own share is taken out of the totals now, so SportEditListener
                    // can add the new values back without counting the old ones twice.
                    adapter.dailyCalorie = adapter.dailyCalorie - sportItem.calorie;
                    adapter.dailyProtein = adapter.dailyProtein - sportItem.protein;
                    // A new handler and pair of step tasks replace the adapter's previous ones on
                    // each open. Task mode 0 and touch mode 0 belong to the up button, and mode 1
                    // to the down button.
                    adapter.handler = new Handler();
                    adapter.incrementTask = new GramStepRunnable(this, minuteEdit, 0);
                    adapter.decrementTask = new GramStepRunnable(this, minuteEdit, 1);
                    upBtn.setOnTouchListener(new GramRepeatTouchListener(this, upBtn, 0));
                    downBtn.setOnTouchListener(new GramRepeatTouchListener(this, downBtn, 1));
                    // Attached before the intensity clicks, so the text they write into minuteEdit
                    // already passes through this watcher.
                    minuteEdit.addTextChangedListener(new WeightInputWatcher(this, minuteEdit, minuteDisplay, proteinDisplay, daily1Display, daily2Display, 1));
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    // A transparent window background leaves only the inflated layout visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    lowBtn.setOnClickListener(new SportIntensityListener(this, lowBtn, medBtn, highBtn, lowText, medText, highText, nameAndIntensity, minuteEdit, minuteDisplay, 0));
                    medBtn.setOnClickListener(new SportIntensityListener(this, lowBtn, medBtn, highBtn, lowText, medText, highText, nameAndIntensity, minuteEdit, minuteDisplay, 1));
                    highBtn.setOnClickListener(new SportIntensityListener(this, lowBtn, medBtn, highBtn, lowText, medText, highText, nameAndIntensity, minuteEdit, minuteDisplay, 2));
                    // Medium is clicked first so the dialog has a selection even when model is
                    // outside 1 to 3; a model of 1, 2 or 3 then overrides it.
                    medBtn.performClick();
                    switch (sportItem.model) {
                        case 1:
                            lowBtn.performClick();
                            break;
                        case 2:
                            medBtn.performClick();
                            break;
                        case 3:
                            highBtn.performClick();
                            break;
                    }
                    applyBtn.setOnClickListener(new SportEditListener(this, minuteDisplay, proteinDisplay, sportItem, position, dialog));
                    closeBtn.setOnClickListener(new DialogDismissListener(dialog, 18));
                    dialog.show();
                } catch (Exception ex) {
                    // Any failure while reading or building, such as the record's table missing
                    // from the helper database, shows this long toast, and no dialog opens.
                    Toast.makeText(adapter.context, "\u062e\u0648\u0631\u0627\u06a9\u06cc \u0647\u0627\u06cc \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f\u0647 \u0628\u0627 \u0646\u0633\u062e\u0647 \u0642\u0628\u0644 \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f.\u062d\u0630\u0641 \u0648 \u0645\u062c\u062f\u062f\u0627 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                try {
                    SharedPreferences prefs = adapter.prefs;
                    int day = adapter.day;
                    // The record's calorie and protein are read before it is deleted, since they
                    // are subtracted from the day totals afterwards.
                    SportRecord record = adapter.database.sportDao().findById(position + 1);
                    int minuteCalorie = record.calorie;
                    int minuteProtein = record.protein;
                    adapter.database.sportDao().delete(record);
                    ArrayList sports = adapter.database.sportDao().findAll();
                    // Shift the following records down by one id
                    for (int index = position; index < sports.size(); index += 1) {
                        int id = ((SportRecord) sports.get(index)).id - 1;
                        String name = ((SportRecord) sports.get(index)).food;
                        String tableName = ((SportRecord) sports.get(index)).parentName;
                        int calorie = ((SportRecord) sports.get(index)).calorie;
                        int intensity = ((SportRecord) sports.get(index)).model;
                        int protein = ((SportRecord) sports.get(index)).protein;
                        SportRecord moved = new SportRecord(id, name, tableName, calorie, intensity, protein);
                        adapter.database.sportDao().insert(moved);
                        // The placeholder carries only id index + 2, the id the copy just moved
                        // away from.
                        SportRecord placeholder = new SportRecord();
                        placeholder.id = index + 2;
                        adapter.database.sportDao().delete(placeholder);
                    }
                    adapter.editor = prefs.edit();
                    // Totals come fresh from preferences here, not from the adapter fields, which
                    // an opened edit dialog may have lowered.
                    adapter.dailyCalorie = prefs.getInt("dailySportCalorie" + day, 0);
                    adapter.dailyProtein = prefs.getInt("dailySportProtein" + day, 0);
                    adapter.editor.putInt("dailySportCalorie" + day, adapter.dailyCalorie - minuteCalorie);
                    adapter.editor.putInt("dailySportProtein" + day, adapter.dailyProtein - minuteProtein);
                    adapter.editor.apply();
                    // The full refresh rebinds every row, so each listener gets its new position
                    // after the shift.
                    adapter.sports.remove(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Toast.makeText(adapter.context, "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}

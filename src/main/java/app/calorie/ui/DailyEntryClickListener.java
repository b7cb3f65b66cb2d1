/*
 * Opens the edit dialog for a row of the day's food list or deletes that row, depending on the
 * mode chosen when the adapter binds the row. Rows are found in the Room table by id position + 1,
 * so ids must run 1..n in list order; deletion renumbers the later rows to keep that true. Both
 * actions read and write state shared through the owning DailyFoodAdapter: its database,
 * preferences, working totals for the day, handler and step tasks. Deletion subtracts the entry's
 * nutrients from the stored day totals. Editing loads the food's unit data from a table in another
 * database and wires the dialog's listeners to this listener.
 */
package app.calorie.ui;

import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;

import com.evneno.challenge.R;

import app.support.DailyFoodEntry;
import app.support.DbHelper;
import app.support.DialogDismissListener;
import app.support.NutritionTextWatcher;

import java.util.ArrayList;

/**
 * One instance is made per bound row and button, so position is the adapter position at bind time.
 */
public final class DailyEntryClickListener implements View.OnClickListener {
    public final int position;
    public final DailyFoodAdapter adapter;
    public final int mode;//0:edit
                        //1:trash
    public DailyEntryClickListener(DailyFoodAdapter owner,int position ,int mode){
            // Only 0 selects editing; every other value is handled as a delete by onClick.
            this.mode = mode;
        this.adapter = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 opens the edit dialog; any other mode deletes the row.
        switch (mode){
            case 0: showEditDialog(v);
                break;
            default: removeItem();
                break;
        }

    }

    private void removeItem(){
        DailyFoodAdapter owner = this.adapter;
        try {
            // A list position p is stored under id p + 1, so position 0 is row id 1.
            DailyFoodEntry deletedItem =owner. database.getFoodDao().findById(position + 1);
            // Room's delete matches rows by primary key, so the id is set to the one just looked
            // up.
            deletedItem.id=position+1;
            // The nutrient values are copied out before the row is deleted so they can be taken
            // off the day totals below.
            int calorie = deletedItem.calorie;
            int sugar = deletedItem.sugar;
            int protein = deletedItem.protein;
            int carbohydrates = deletedItem.carbohydrates;
            int fiber = deletedItem.fiber;
            int fat = deletedItem.fat;
            owner.database.getFoodDao().delete(deletedItem);
            ArrayList<DailyFoodEntry> allEntryList = (ArrayList<DailyFoodEntry>) owner.database.getFoodDao().getAll();
            // shift the following entries down by one id
            for(int n=position;n<allEntryList.size();n++){
                DailyFoodEntry shiftedEntry=new DailyFoodEntry( allEntryList.get(n).id-1,
                        allEntryList.get(n).name,allEntryList.get(n).tableName,allEntryList.get(n).calorie,
                        allEntryList.get(n).unit,allEntryList.get(n).sugar,allEntryList.get(n).protein,
                        allEntryList.get(n).carbohydrates,allEntryList.get(n).fiber,allEntryList.get(n).fat);
                // The copy takes the id that has just been freed, one below its old id, before the
                // old row is removed.
                owner.database.getFoodDao().insert(shiftedEntry);
                DailyFoodEntry oldEntry=new DailyFoodEntry();
                // After the deletion, list index n holds the row with id n + 2. Example: rows 1,
                // 2, 3 and position 0; after deleting id 1, n = 0 writes id 2 as id 1 and deletes
                // id 2, then n = 1 writes id 3 as id 2 and deletes id 3, leaving ids 1 and 2.
                oldEntry.id=n+2;
                owner.database.getFoodDao().delete(oldEntry);
            }
            owner.prefsEditor=owner.prefs.edit();

            // Totals are re-read from preferences rather than taken from the fields. A missing key
            // reads as 0, so deleting a 200 calorie entry then stores -200.
            owner.calorieTotal=owner.prefs.getInt("dailyCalorie"+owner.day,0);
            owner.sugarTotal=owner.prefs.getInt("dailySugar"+owner.day,0);
            owner.proteinTotal=owner.prefs.getInt("dailyProtein"+owner.day,0);
            owner.carbsTotal=owner.prefs.getInt("dailyCarbohydrates"+owner.day,0);
            owner.fiberTotal=owner.prefs.getInt("dailyFiber"+owner.day,0);
            owner.fatTotal=owner.prefs.getInt("dailyFat"+owner.day,0);

            owner.prefsEditor.putInt("dailyCalorie"+owner.day,owner.calorieTotal-calorie);
            owner.prefsEditor.putInt("dailySugar"+owner.day,owner.sugarTotal-sugar);
            owner.prefsEditor.putInt("dailyProtein"+owner.day,owner.proteinTotal-protein);
            owner.prefsEditor.putInt("dailyCarbohydrates"+owner.day,owner.carbsTotal-carbohydrates);
            owner.prefsEditor.putInt("dailyFiber"+owner.day,owner.fiberTotal-fiber);
            owner.prefsEditor.putInt("dailyFat"+owner.day,owner.fatTotal-fat);

            // apply writes the preferences asynchronously; the in-memory values are visible to
            // later reads at once.
            owner.prefsEditor.apply();
            // notifyDataSetChanged rebinds every row, so each row's listeners are rebuilt with its
            // new, shifted position.
            owner.items.remove(position);
            owner.notifyDataSetChanged();

        }catch (Exception e){
            // Any exception from the lookup, the renumbering or the preference update ends here
            // with a long toast; steps already done are not undone.
            Toast.makeText(owner.context,"خطایی رخ داده است برنامه را دوباره اجرا کنید",Toast.LENGTH_LONG).show();
        }
    }

    private void showEditDialog(View v){
        DailyFoodAdapter owner = this.adapter;
        try {
            // The food's stored entry supplies its table name, food name, chosen unit and current
            // nutrient values.
            DailyFoodEntry food=owner.database.getFoodDao().findById(position+1);
            String foodName = "";
            // Holds columns 1 to 16 of the matching food row: info[0] is used for calorieFactor,
            // and the even indices 2 to 10 hold the unit codes for the choice buttons.
            int[] info = new int[16];
            // Loads the stored day totals into the adapter's working fields; dataLoaded marks that
            // this has happened.
            owner.calorieTotal = owner.prefs.getInt("dailyCalorie" + owner.day, 0);
            owner.sugarTotal = owner.prefs.getInt("dailySugar" + owner.day, 0);
            owner.proteinTotal = owner.prefs.getInt("dailyProtein" + owner.day, 0);
            owner.carbsTotal = owner.prefs.getInt("dailyCarbohydrates" + owner.day, 0);
            owner.fiberTotal = owner.prefs.getInt("dailyFiber" + owner.day, 0);
            owner.fatTotal = owner.prefs.getInt("dailyFat" + owner.day, 0);
            owner.dataLoaded = true;
            String selectQuery = "SELECT * FROM " + food.tableName + " Where Name =?";
            SQLiteDatabase db =
                    new DbHelper(owner.context, 0).getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(food.name)});

            // If several rows share the name, the values of the last one are kept; if none match,
            // foodName stays empty and info stays all zeros.
            while (cursor.moveToNext()) {
                foodName = cursor.getString(0);
                info[0] = cursor.getInt(1);
                info[1] = cursor.getInt(2);
                info[2] = cursor.getInt(3);
                info[3] = cursor.getInt(4);
                info[4] = cursor.getInt(5);
                info[5] = cursor.getInt(6);
                info[6] = cursor.getInt(7);
                info[7] = cursor.getInt(8);
                info[8] = cursor.getInt(9);
                info[9] = cursor.getInt(10);
                info[10] = cursor.getInt(11);
                info[11] = cursor.getInt(12);
                info[12] = cursor.getInt(13);
                info[13] = cursor.getInt(14);
                info[14] = cursor.getInt(15);
                info[15] = cursor.getInt(16);
            }
            cursor.close();
            db.close();
            // Example: info[0] = 250 gives calorieFactor = 2.5.
            owner.calorieFactor = info[0] / 100f;


            LayoutInflater inflater = (LayoutInflater) v.getRootView().getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is built on the root view's context rather than the adapter's stored
            // context.
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());

            View view = inflater.inflate(R.layout.dialog_increase, null);
            TextView foodNameText = (TextView) view.findViewById(R.id.textview_dialogincrease_foodname);
            EditText amountInput = (EditText) view.findViewById(R.id.edittext_dialogincrease_gram);
            Button buttonGramIncrease = (Button) view.findViewById(R.id.button_dialogincrease_gramincrease);
            Button buttonGramDecrease = (Button) view.findViewById(R.id.button_dialogincrease_gramdecrease);
            Button buttonDialogIncreaseDone = (Button) view.findViewById(R.id.button_dialogincrease_done);
            Button buttonDialogIncreaseClose = (Button) view.findViewById(R.id.button_dialogincrease_close);
            TextView calorieText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalgram);
            TextView totalCalorieText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalcalorie);
            TextView unitLabel = (TextView) view.findViewById(R.id.textview_dialogincrease_gram);
            TextView sugarText = (TextView) view.findViewById(R.id.textview_dialogincrease_sugar);
            TextView totalSugarText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalSugar);
            TextView fiberText = (TextView) view.findViewById(R.id.textview_dialogincrease_fiber);
            TextView totalFiberText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalFiber);
            TextView fatText = (TextView) view.findViewById(R.id.textview_dialogincrease_fat);
            TextView totalFatText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalFat);
            TextView proteinText = (TextView) view.findViewById(R.id.textview_dialogincrease_protein);
            TextView totalProteinText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalProtein);
            TextView carbohydratesText = (TextView) view.findViewById(R.id.textview_dialogincrease_carbohydrates);
            TextView totalCarbohydratesText = (TextView) view.findViewById(R.id.textview_dialogincrease_totalCarbohydrates);
            ImageButton buttonCustom = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose1);
            ImageButton buttonMug = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose2);
            ImageButton buttonSpoon = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose3);
            ImageButton buttonSlice = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose4);
            ImageButton buttonSkew = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose5);
            ImageButton buttonPiece = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_choose6);
            ImageButton buttonFavorite = (ImageButton) view.findViewById(R.id.imagebutton_dialogincrease_favorite);
            // The favourite button and the offer layout are hidden when editing; the premium
            // layout is shown only for premium users.
            buttonFavorite.setVisibility(View.GONE);
            TextView customText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose1);
            TextView mugText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose2);
            TextView spoonText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose3);
            TextView sliceText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose4);
            TextView skewText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose5);
            TextView pieceText = (TextView) view.findViewById(R.id.textview_dialogincrease_choose6);
            RelativeLayout layoutPremium = (RelativeLayout) view.findViewById(R.id.layout_dialogincrease_premium);
            RelativeLayout layoutOffer = (RelativeLayout) view.findViewById(R.id.layout_dialogincrease_offer);
            layoutOffer.setVisibility(View.GONE);

            if (owner.premium) {
                layoutPremium.setVisibility(View.VISIBLE);
            }
            // The working totals now hold the day's values without this entry, so the dialog
            // starts from the totals as they would be without it.
            owner.calorieTotal-=food.calorie;
            owner.sugarTotal-=food.sugar;
            owner.proteinTotal-=food.protein;
            owner.carbsTotal-=food.carbohydrates;
            owner.fiberTotal-=food.fiber;
            owner.fatTotal-=food.fat;
            foodNameText.setText(foodName);
            calorieText.setText(String.valueOf(food.calorie));

            // The handler and both step tasks are stored on the adapter, where StepTouchListener
            // finds them when a step button is pressed or released.
            owner.handler = new Handler();

            owner.incrementTask = new StepRunnable(this,amountInput,0);
            owner.decrementTask = new StepRunnable(this,amountInput,1);

            // Mode 0 drives the increase task and mode 1 the decrease task.
            buttonGramIncrease.setOnTouchListener(new StepTouchListener(this,buttonGramIncrease,0));
            buttonGramDecrease.setOnTouchListener(new StepTouchListener(this,buttonGramDecrease,1));


            amountInput.addTextChangedListener(new NutritionTextWatcher(this,amountInput,calorieText,sugarText
                    ,fiberText,fatText,proteinText,carbohydratesText,totalCalorieText,totalSugarText,totalProteinText,totalCarbohydratesText
                    ,totalFiberText,totalFatText,1));

            // The custom button is not bound here, so it always stays visible. A code of 0 hides
            // that unit's button and label.
            DailyFoodAdapter.bindChoiceButton(owner, buttonMug, mugText, info[2]);
            DailyFoodAdapter.bindChoiceButton(owner, buttonSpoon, spoonText, info[4]);
            DailyFoodAdapter.bindChoiceButton(owner, buttonSlice, sliceText, info[6]);
            DailyFoodAdapter.bindChoiceButton(owner, buttonSkew, skewText, info[8]);
            DailyFoodAdapter.bindChoiceButton(owner, buttonPiece, pieceText, info[10]);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets only the inflated layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Each UnitSelectListener gets every button, label and the info array, plus the index
            // 0 to 5 of its own button.
            buttonCustom.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,0));
            buttonMug.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,1));
            buttonSpoon.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,2));
            buttonSlice.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,3));
            buttonSkew.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,4));
            buttonPiece.setOnClickListener(new UnitSelectListener(this,buttonCustom, buttonMug, buttonSpoon, buttonSlice
                    , buttonSkew, buttonPiece,customText,mugText,spoonText,sliceText,skewText,pieceText
                    ,unitLabel,info,amountInput,calorieText,5));

            // Stored units 1 to 6 map to the six buttons in order. The listeners must already be
            // attached, since performClick only runs an attached listener. Any other unit selects
            // no button.
            switch (food.unit){
                case 1: buttonCustom.performClick();
                    break;
                case 2: buttonMug.performClick();
                    break;
                case 3: buttonSpoon.performClick();
                    break;
                case 4: buttonSlice.performClick();
                    break;
                case 5: buttonSkew.performClick();
                    break;
                case 6: buttonPiece.performClick();
                    break;
            }

            // The save listener gets the entry and its position so that it can update this row.
            buttonDialogIncreaseDone.setOnClickListener(new SaveClickListener(this,calorieText,sugarText,proteinText,carbohydratesText,fiberText,fatText,food,position,dialog));
            buttonDialogIncreaseClose.setOnClickListener(new DialogDismissListener(dialog,17));
            dialog.show();
        }catch (Exception e){
            // Any failure while loading or building the dialog, for example no stored entry for
            // this position, shows a long toast instead of the dialog.
            Toast.makeText(owner.context,"خوراکی های افزوده شده با نسخه قبل قابل ویرایش نمیباشد.حذف و مجددا ثبت نمایید",Toast.LENGTH_LONG).show();
        }
    }
}

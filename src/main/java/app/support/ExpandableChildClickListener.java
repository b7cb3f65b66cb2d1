/*
 * Handles a tap on a child row of an expandable list by opening a detail dialog for that item.
 * Kind 0 treats the target as an IncreaseActivity and builds the food dialog; any other kind
 * treats it as a SportActivity and builds the sport dialog. Both paths disable the list briefly,
 * reload the day's running totals from preferences, map the group name to a table through the
 * Tables table and read the item's row. They then inflate the dialog, wire its buttons, text
 * watcher and hold-to-repeat runnables through fields on the activity, preselect an option and
 * show it. The Done listeners later update those same activity totals.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.calorie.ui.SportIntensityListener;
import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.R;
import com.evneno.challenge.SportActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class ExpandableChildClickListener implements ExpandableListView.OnChildClickListener {
	/**
	 * Chooses both the branch and the cast of target. Kind 0 with a target that is not an
	 * IncreaseActivity, or any other kind with a target that is not a SportActivity, throws
	 * ClassCastException.
	 */
	public final int kind;
	public final AppCompatActivity target;

	public ExpandableChildClickListener(AppCompatActivity target, int kind){
		this.kind=kind;
		this.target=target;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long l) {
		switch(kind){
		case 0:
			IncreaseActivity increaseActivity=(IncreaseActivity)target;
			String item = "";
			// The list stays disabled until EnableButtonRunnable index 1 enables foodListView
			// again 350 ms later.
			increaseActivity.foodListView.setEnabled(false);
			new Handler().postDelayed(new EnableButtonRunnable(increaseActivity, 1), 350);
			String childName= ((TextHolder)increaseActivity.foodAdapter.getChild(groupPosition, childPosition)).text ;
			// Holds columns 1 to 16 of the matched row. Entries 2, 4, 6, 8 and 10 label option
			// buttons 2 to 6, and the whole array goes to every option listener.
			int[] nutrition=new int[16];
			// The group position is resolved against the adapter's filteredGroups, so it refers to
			// the filtered list rather than the full one.
			String group=((FoodGroup)increaseActivity.foodAdapter.filteredGroups.get(groupPosition)).name ;
			String cGroup="";
			// Each total is read under its name plus the day, so day 3 reads "dailyCalorie3". A
			// missing key gives 0.
			increaseActivity.dailyCalorie=increaseActivity.preferences.getInt("dailyCalorie"+increaseActivity.day,0);
			increaseActivity.dailySugar=increaseActivity.preferences.getInt("dailySugar"+increaseActivity.day,0);
			increaseActivity.dailyProtein=increaseActivity.preferences.getInt("dailyProtein"+increaseActivity.day,0);
			increaseActivity.dailyCarbohydrates=increaseActivity.preferences.getInt("dailyCarbohydrates"+increaseActivity.day,0);
			increaseActivity.dailyFiber=increaseActivity.preferences.getInt("dailyFiber"+increaseActivity.day,0);
			increaseActivity.dailyFat=increaseActivity.preferences.getInt("dailyFat"+increaseActivity.day,0);
			increaseActivity.dataLoaded=true;
			// resolve the table that holds this group's items
			Cursor cursor=increaseActivity.queryDatabase("SELECT * FROM Tables");
		// Scans Tables for the first row whose column 0 equals the group name and takes column 1
		// as the table. If no row matches, the group name itself is used: group "Fruits" with no
		// row queries table "Fruits".
		while(true){
				if(cursor.moveToNext()){ 
					if(group.equals(cursor.getString(0))){
					cGroup=cursor.getString(1);
					break;
					}	}
					else{
					cGroup=group;
					break;
					}
				}
				// Each lookup closes both the cursor and its database, and the next query goes
				// through queryDatabase again.
				cursor.close();
				((SQLiteCursor) cursor).getDatabase().close();
				// Single quotes in the name are doubled for the SQL string literal, so Baker's
				// becomes 'Baker''s'.
				Cursor foodCursor=increaseActivity.queryDatabase("SELECT * FROM "+cGroup+" Where Name ='"+childName.replace("'", "''")+"'");
				// If several rows match, the last row's values remain. If none matches, item stays
				// empty and nutrition stays all zero.
				while(foodCursor.moveToNext()){
				item = foodCursor.getString(0) ;
				nutrition[0]=foodCursor.getInt(1);
				nutrition[1]=foodCursor.getInt(2);
				nutrition[2]=foodCursor.getInt(3);
				nutrition[3]=foodCursor.getInt(4);
				nutrition[4]=foodCursor.getInt(5);
				nutrition[5]=foodCursor.getInt(6);
				nutrition[6]=foodCursor.getInt(7);
				nutrition[7]=foodCursor.getInt(8);
				nutrition[8]=foodCursor.getInt(9);
				nutrition[9]=foodCursor.getInt(10);
				nutrition[10]=foodCursor.getInt(11);
				nutrition[11]=foodCursor.getInt(12);
				nutrition[12]=foodCursor.getInt(13);
				nutrition[13]=foodCursor.getInt(14);
				nutrition[14]=foodCursor.getInt(15);
				nutrition[15]=foodCursor.getInt(16);
						}
				foodCursor.close();
				((SQLiteCursor) foodCursor).getDatabase().close();
				
				// Each tap inflates a fresh dialog_increase view, so the views looked up below
				// belong only to this dialog.
				final AlertDialog.Builder builder = new AlertDialog.Builder(increaseActivity);
				final View dialogView = increaseActivity.getLayoutInflater().inflate(R.layout.dialog_increase, null);
				final TextView textview_foodname = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_foodname);
				final EditText edittext_gram = (EditText) dialogView
						.findViewById(R.id.edittext_dialogincrease_gram);
				final Button button_gramincrease = (Button) dialogView
						.findViewById(R.id.button_dialogincrease_gramincrease);
				final Button button_gramdecrease = (Button) dialogView
						.findViewById(R.id.button_dialogincrease_gramdecrease);
				final Button button_done = (Button) dialogView
						.findViewById(R.id.button_dialogincrease_done);
				final Button button_offer = (Button) dialogView
						.findViewById(R.id.button_dialogincrease_offer);
				final ImageButton imagebutton_favorite = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_favorite);
				final Button button_close = (Button) dialogView
						.findViewById(R.id.button_dialogincrease_close);
				final TextView textview_totalgram = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalgram);
				final TextView totalCalorie = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalcalorie);
				final TextView textview_gram = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_gram);
				final TextView sugartextview = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_sugar);
				final TextView totalSugerTextView = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalSugar);
				final TextView fibertextview = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_fiber);
				final TextView totalFiberTextView = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalFiber);
				final TextView fattextview = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_fat);
				final TextView totalFatTextView = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalFat);
				final TextView proteintextview = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_protein);
				final TextView totalProteinTextView = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_totalProtein);
				final TextView carbohydrateTextView = (TextView) dialogView
				.findViewById(R.id.textview_dialogincrease_carbohydrates);
		final TextView totalcarbohydrateTextView = (TextView) dialogView
				.findViewById(R.id.textview_dialogincrease_totalCarbohydrates);
				final ImageButton imagebutton_choose1 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose1);
				final ImageButton imagebutton_choose2 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose2);
				final ImageButton imagebutton_choose3 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose3);
				final ImageButton imagebutton_choose4 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose4);
				final ImageButton imagebutton_choose5 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose5);
				final ImageButton imagebutton_choose6 = (ImageButton) dialogView
						.findViewById(R.id.imagebutton_dialogincrease_choose6);
				final TextView textview_choose1 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose1);
				final TextView textview_choose2 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose2);
				final TextView textview_choose3 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose3);
				final TextView textview_choose4 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose4);
				final TextView textview_choose5 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose5);
				final TextView textview_choose6 = (TextView) dialogView
						.findViewById(R.id.textview_dialogincrease_choose6);
				final RelativeLayout layout_premium = (RelativeLayout) dialogView
						.findViewById(R.id.layout_dialogincrease_premium);
				final RelativeLayout layout_offer = (RelativeLayout) dialogView
						.findViewById(R.id.layout_dialogincrease_offer);
				// Premium users get the premium layout and the favorite star, with the offer
				// layout hidden. Otherwise visibility is left as the layout defines it.
				if(increaseActivity.isPremium){
					layout_premium.setVisibility(View.VISIBLE);
					layout_offer.setVisibility(View.GONE);
					imagebutton_favorite.setVisibility(View.VISIBLE);
				}
				// The title and the favorite lookup use column 0 of the row, which stays empty
				// when no row matched.
				textview_foodname.setText(item);

				// Reset before the lookup so a previous dialog's flag does not carry over. If the
				// DAO throws, a toast is shown and the flag stays false.
				increaseActivity.isFavorite = false;
				try {
					if (!increaseActivity.favoriteDatabase.favoriteDao().getFavoritesByName(item)
							.isEmpty()) {
						increaseActivity.isFavorite = true;

					}

				} catch (Exception e) {
					Toast.makeText(increaseActivity.host,
							"\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647", Toast.LENGTH_SHORT)
							.show();
				}
				// The filled star is set only for favorites; otherwise the background from the
				// layout stays.
				if (increaseActivity.isFavorite)
					imagebutton_favorite
							.setBackgroundResource(R.drawable.ic_star_filled);
				// The food branch passes mode 1 and the sport branch passes 2, each with the row's
				// item name and the list's group name.
				imagebutton_favorite
						.setOnClickListener(new FavoriteClickListener(increaseActivity,
								imagebutton_favorite, item, group, 1));

				
				// A new handler and two repeaters are stored on the activity each time a dialog
				// opens, bound to this dialog's gram field. They are set before the hold listeners
				// are attached.
				increaseActivity.handler = new Handler();
				increaseActivity.increaseRepeater = new IncreaseRepeatRunnable(increaseActivity, edittext_gram, 0);
				increaseActivity.decreaseRepeater = new IncreaseRepeatRunnable(increaseActivity, edittext_gram, 1);
				button_gramincrease
						.setOnTouchListener(new IncreaseHoldTouchListener(increaseActivity, button_gramincrease, 0));
				button_gramdecrease.setOnTouchListener(new IncreaseHoldTouchListener(
						increaseActivity, button_gramdecrease, 1));
				// Attached before any option is clicked, so any text change made during the
				// preselection below also reaches this watcher.
				edittext_gram.addTextChangedListener(new NutritionTextWatcher( increaseActivity,
						edittext_gram, textview_totalgram, sugartextview,
						fibertextview, fattextview, proteintextview,
						carbohydrateTextView, totalCalorie,
						totalSugerTextView, totalProteinTextView,
						totalcarbohydrateTextView, totalFiberTextView,
						totalFatTextView,0));
				
				
				// Option buttons 2 to 6 are labelled from nutrition entries 2, 4, 6, 8 and 10;
				// option 1 gets no such call here.
				IncreaseActivity.setFoodTypeView( imagebutton_choose2, textview_choose2, nutrition[2]);
				IncreaseActivity.setFoodTypeView(imagebutton_choose3, textview_choose3, nutrition[4]);
				IncreaseActivity.setFoodTypeView(imagebutton_choose4, textview_choose4, nutrition[6]);
				IncreaseActivity.setFoodTypeView(imagebutton_choose5, textview_choose5, nutrition[8]);
				IncreaseActivity.setFoodTypeView(imagebutton_choose6, textview_choose6, nutrition[10]);
				// The dialog is created before the Done and close listeners that receive it are
				// attached.
				final AlertDialog dialog;
				builder.setView(dialogView);
				dialog = builder.create();
				// Tapping outside cancels the dialog, and the transparent window background leaves
				// only the inflated layout's own background visible.
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				
				button_offer.setOnClickListener(new IncreaseClickListener(
						 increaseActivity, 3));
				// All six option listeners share the same views, nutrition array and gram field
				// and differ only in the last argument. That argument runs 3, 4, 5 for options 1
				// to 3 and 0, 1, 2 for options 4 to 6.
				imagebutton_choose1
						.setOnClickListener(new IncreaseOptionClickListener( increaseActivity, imagebutton_choose1,
								imagebutton_choose2, imagebutton_choose3,
								imagebutton_choose4, imagebutton_choose5,
								imagebutton_choose6, textview_choose1,
								textview_choose2, textview_choose3,
								textview_choose4, textview_choose5,
								textview_choose6, textview_gram, nutrition,
								edittext_gram, textview_totalgram, 3));
				imagebutton_choose2
						.setOnClickListener(new IncreaseOptionClickListener( increaseActivity, imagebutton_choose1,
								imagebutton_choose2, imagebutton_choose3,
								imagebutton_choose4, imagebutton_choose5,
								imagebutton_choose6, textview_choose1,
								textview_choose2, textview_choose3,
								textview_choose4, textview_choose5,
								textview_choose6, textview_gram, nutrition,
								edittext_gram, textview_totalgram,4));
				imagebutton_choose3
						.setOnClickListener(new IncreaseOptionClickListener( increaseActivity, imagebutton_choose1,
								imagebutton_choose2, imagebutton_choose3,
								imagebutton_choose4, imagebutton_choose5,
								imagebutton_choose6, textview_choose1,
								textview_choose2, textview_choose3,
								textview_choose4, textview_choose5,
								textview_choose6, textview_gram, nutrition,
								edittext_gram, textview_totalgram,5));
				imagebutton_choose4
				.setOnClickListener(new IncreaseOptionClickListener(increaseActivity, imagebutton_choose1,
						imagebutton_choose2, imagebutton_choose3,
						imagebutton_choose4, imagebutton_choose5,
						imagebutton_choose6, textview_choose1,
						textview_choose2, textview_choose3,
						textview_choose4, textview_choose5,
						textview_choose6, textview_gram, nutrition,
						edittext_gram, textview_totalgram,0));
				imagebutton_choose5
				.setOnClickListener(new IncreaseOptionClickListener(increaseActivity, imagebutton_choose1,
						imagebutton_choose2, imagebutton_choose3,
						imagebutton_choose4, imagebutton_choose5,
						imagebutton_choose6, textview_choose1,
						textview_choose2, textview_choose3,
						textview_choose4, textview_choose5,
						textview_choose6, textview_gram, nutrition,
						edittext_gram, textview_totalgram,1));
				imagebutton_choose6
				.setOnClickListener(new IncreaseOptionClickListener(increaseActivity, imagebutton_choose1,
						imagebutton_choose2, imagebutton_choose3,
						imagebutton_choose4, imagebutton_choose5,
						imagebutton_choose6, textview_choose1,
						textview_choose2, textview_choose3,
						textview_choose4, textview_choose5,
						textview_choose6, textview_gram, nutrition,
						edittext_gram, textview_totalgram,2));
				// Clicks option 1 once after every listener above is attached, so the dialog opens
				// with that option's listener already applied.
				imagebutton_choose1.performClick();
				// Done gets the resolved table name cGroup rather than the group name, plus the
				// dialog itself.
				button_done.setOnClickListener(new SportIntensityListener(increaseActivity,
						textview_totalgram, sugartextview, proteintextview, carbohydrateTextView, fibertextview, fattextview,
						textview_foodname, cGroup, dialog));
				// Close uses DialogDismissListener id 4; the id does not change what it does.
				button_close.setOnClickListener(new DialogDismissListener(dialog, 4));

				dialog.show();
			break;
			// Sport path: the same steps as the food path, but with a SportActivity, four
			// nutrition columns and three options.
			default:
				SportActivity activity=(SportActivity)target;
				// Stays empty unless the row query below matches.
				String item2 = "";
				activity.expandableList.setEnabled(false);
				new Handler().postDelayed(new SportDelayedTask(activity, 1), 350);

				String childName2 =((TextHolder) activity.adapter.getChild(groupPosition, childPosition)).text;

				// Holds columns 1 to 4 of the matched row and is shared by all three option
				// listeners.
				int[] nutrition2 = new int[4];
				String group2 = ((FoodGroup) activity.adapter.filteredGroups
						.get(groupPosition)).name;
				String cGroup2 = "";
				// Sport totals come from infoPrefs under "dailySportCalorie" and
				// "dailySportProtein" plus the day. These are the same keys SportSaveClickListener
				// writes after a save; missing keys give 0.
				activity.dailyCalorie = activity.infoPrefs.getInt("dailySportCalorie"+ activity.day, 0);
				activity.dailyProtein = activity.infoPrefs.getInt("dailySportProtein"+ activity.day, 0);
				activity.dataLoaded = true;
				// resolve the table that holds this group's items
				Cursor cursor2=activity.queryDatabase("SELECT * FROM Tables");
				// Same Tables lookup as the food path: the first match on column 0 wins, otherwise
				// the group name is the table.
				while (true) {
					if (cursor2.moveToNext()) {
						if (group2.equals(cursor2.getString(0))) {
							cGroup2 = cursor2.getString(1);
							break;
						}
					} else {
						cGroup2 = group2;
						break;
					}
				}
				cursor2.close();
				((SQLiteCursor) cursor2).getDatabase().close();
				// Same doubling of single quotes. The last matching row wins, and no match leaves
				// item2 empty and nutrition2 all zero.
				Cursor foodCursor2 = activity.queryDatabase("SELECT * FROM "
						+ cGroup2 + " Where Name ='" + childName2.replace("'", "''") + "'");
				while (foodCursor2.moveToNext()) {
					item2 = foodCursor2.getString(0);
					nutrition2[0] = foodCursor2.getInt(1);
					nutrition2[1] = foodCursor2.getInt(2);
					nutrition2[2] = foodCursor2.getInt(3);
					nutrition2[3] = foodCursor2.getInt(4);
				}
				foodCursor2.close();
				((SQLiteCursor) foodCursor2).getDatabase().close();
				// A fresh dialog_sport view is inflated on every tap.
				final AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
				final View dialogView2 = activity.getLayoutInflater().inflate(
						R.layout.dialog_sport, null);

				final TextView textview_sportname = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_sportname);
				final EditText edittext_minute = (EditText) dialogView2
						.findViewById(R.id.edittext_dialogsport_minute);
				final Button button_minuteincrease = (Button) dialogView2
						.findViewById(R.id.button_dialogsport_minuteincrease);
				final Button button_minutedecrease = (Button) dialogView2
						.findViewById(R.id.button_dialogsport_minutedecrease);
				final Button button_done2 = (Button) dialogView2
						.findViewById(R.id.button_dialogsport_done);
				final Button button_offer2 = (Button) dialogView2
						.findViewById(R.id.button_dialogsport_offer);
				final ImageButton imagebutton_favorite2 = (ImageButton) dialogView2
						.findViewById(R.id.imagebutton_dialogsport_favorite);
				final Button button_close2 = (Button) dialogView2
						.findViewById(R.id.button_dialogsport_close);
				final TextView burntTextView = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_calorie);
				final TextView totalCalorieTextView = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_totalcalorie);
				final TextView textview_minute = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_minute);
				final TextView proteinTextView = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_protein);
				final TextView totalProteinTextView2 = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_totalprotein);
				final ImageButton imagebutton_choose12 = (ImageButton) dialogView2
						.findViewById(R.id.imagebutton_dialogsport_choose1);
				final ImageButton imagebutton_choose22 = (ImageButton) dialogView2
						.findViewById(R.id.imagebutton_dialogsport_choose2);
				final ImageButton imagebutton_choose32 = (ImageButton) dialogView2
						.findViewById(R.id.imagebutton_dialogsport_choose3);
				final TextView textview_choose12 = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_choose1);
				final TextView textview_choose22 = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_choose2);
				final TextView textview_choose32 = (TextView) dialogView2
						.findViewById(R.id.textview_dialogsport_choose3);
				final RelativeLayout layout_premium2 = (RelativeLayout) dialogView2
						.findViewById(R.id.layout_dialogsport_premium);
				final RelativeLayout layout_offer2 = (RelativeLayout) dialogView2
						.findViewById(R.id.layout_dialogsport_offer);
				// Same premium rule as the food dialog.
				if(activity.isPremium){
					layout_premium2.setVisibility(View.VISIBLE);
					layout_offer2.setVisibility(View.GONE);
					imagebutton_favorite2.setVisibility(View.VISIBLE);
				}
				textview_sportname.setText(item2);

				// Reset, then set from the favorites DAO by item2. A DAO exception shows a toast
				// and leaves the flag false.
				activity.isFavorite = false;
				try {
					if (!activity.favoriteDb.favoriteDao().getFavoritesByName(item2)
							.isEmpty()) {
						activity.isFavorite = true;
					}
				} catch (Exception e) {
					Toast.makeText(activity.self,
							"\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647", Toast.LENGTH_SHORT).show();

				}
				if (activity.isFavorite)
					imagebutton_favorite2
							.setBackgroundResource(R.drawable.ic_star_filled);
				// Mode 2 here versus mode 1 in the food dialog.
				imagebutton_favorite2
						.setOnClickListener(new FavoriteClickListener(activity,
								imagebutton_favorite2, item2, group2, 2));

				activity.handler = new Handler();
				// AmountAdjustRunnable reposts activity.increaseRepeater and activity.decreaseRepeater on
				// activity.handler. These fields must therefore hold the new instances before any
				// step runs.
				activity.increaseRepeater = new AmountAdjustRunnable( activity, edittext_minute, 0);
				activity.decreaseRepeater = new AmountAdjustRunnable( activity, edittext_minute, 1);
				button_minuteincrease
						.setOnTouchListener(new SportHoldRepeatTouchListener(activity, button_minuteincrease, 0));
				button_minutedecrease
						.setOnTouchListener(new SportHoldRepeatTouchListener(activity, button_minutedecrease,	1));

				// Attached before the preselection below, so any text change made during it
				// reaches this watcher.
				edittext_minute
						.addTextChangedListener(new WeightInputWatcher(activity,
								edittext_minute, burntTextView,
								proteinTextView, totalCalorieTextView,
								totalProteinTextView2,0));
				final AlertDialog dialog2;
				builder2.setView(dialogView2);
				dialog2 = builder2.create();
				dialog2.setCanceledOnTouchOutside(true);
				dialog2.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));

				button_offer2.setOnClickListener(new SportFavoriteClickListener(
						activity, 2));
				
				// Options 1 to 3 use modes 0, 1 and 2 in order and share the same views,
				// nutrition2 and minute field.
				imagebutton_choose12.setOnClickListener(new SportOptionClickListener(activity, imagebutton_choose12,
								imagebutton_choose22, imagebutton_choose32,
								textview_choose12, textview_choose22,
								textview_choose32, nutrition2, edittext_minute,0));
				imagebutton_choose22
						.setOnClickListener(new SportOptionClickListener(activity, imagebutton_choose12,
								imagebutton_choose22, imagebutton_choose32,
								textview_choose12, textview_choose22,
								textview_choose32, nutrition2, edittext_minute,1));
				imagebutton_choose32
						.setOnClickListener(new SportOptionClickListener(activity, imagebutton_choose12,
								imagebutton_choose22, imagebutton_choose32,
								textview_choose12, textview_choose22,
								textview_choose32, nutrition2, edittext_minute,2));

			
				// Preselects option 2, not option 1 as the food dialog does, after all three
				// listeners are attached.
				imagebutton_choose22.performClick();
				// Done reads the burnt and protein views and the shown name at click time, and
				// saves with cGroup2, the resolved table name.
				button_done2.setOnClickListener(new SportSaveClickListener( activity
						, burntTextView, proteinTextView,
						textview_sportname, cGroup2, dialog2));

				
				// Close uses id 14; any id dismisses.
				button_close2.setOnClickListener(new DialogDismissListener(dialog2, 14));

				dialog2.show();
				break;
			}
		return false;
	}

}

/*
 * Handles clicks on the main screen and on the dialogs it builds, with action choosing the
 * behaviour. The branches open links, start the sport, increase, water and chart screens, move the
 * day counter forward or back, and build the week, support and finish dialogs. It reads and writes
 * shared fields of MainActivity (day, dayTemp, dayIndex, newWeight and button references) and
 * saves day state through infoEditor before calling the activity's refresh methods. Buttons that
 * start a screen or dialog are disabled first and re-enabled by an EnableButtonTask posted 350 ms
 * later. Dialogs built here wire their buttons to this class, ActionClickListener or
 * DialogDismissListener, so one action can lead to another: for example, the finish dialog's done
 * button uses action 11.
 */
package app.support;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.evneno.challenge.ChartActivity;
import com.evneno.challenge.FinishActivity;
import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.MainActivity;
import com.evneno.challenge.R;
import com.evneno.challenge.SportActivity;
import com.evneno.challenge.WaterActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class MainClickListener
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Action 0 runs the link code after the switch, and any value
     * outside 0 to 11 takes the default branch, which acts like 11.
     */
    public final int action;
    /**
     * The activity whose fields and views every branch reads and changes. Apart from these two
     * fields the listener keeps no state of its own.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 has an empty case, so it leaves the switch and reaches the link-opening code at
        // the end. Every other case returns inside the switch.
        switch (action) {
            // The default branch and action 11 behave the same. FinishActivity opens only after
            // newWeight has moved off the "false" sentinel set by action 3.
            default: {
                // newWeight must be non-null here, since equals is called on it directly.
                if (activity.newWeight.equals("false")) {
                    Toast.makeText(activity.getApplicationContext(), "\u0648\u0632\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity.getApplicationContext(), FinishActivity.class);
                // The chosen weight goes to FinishActivity as a string extra named newWeight. It
                // holds the text of the spinner item picked in the action 3 dialog.
                intent.putExtra("newWeight", activity.newWeight);
                activity.startActivity(intent);
                return;
            }
            case 11: {
                if (activity.newWeight.equals("false")) {
                    Toast.makeText(activity.getApplicationContext(), "\u0648\u0632\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity.getApplicationContext(), FinishActivity.class);
                intent.putExtra("newWeight", activity.newWeight);
                activity.startActivity(intent);
                return;
            }
            // Only shows a long toast. The support dialog's premium button uses this action.
            case 10: {
                Toast.makeText(activity.getApplicationContext(), "\u062f\u0631 \u062d\u0627\u0644 \u0633\u0627\u062e\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u06cc\u06a9\u062a \u0647\u0633\u062a\u06cc\u0645", Toast.LENGTH_LONG).show();
                return;
            }
            // Disables supportButton, shows the support dialog and starts the top-users request.
            // The button comes back through EnableButtonTask action 1.
            case 9: {
                activity.supportButton.setEnabled(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_support, null);
                ConstraintLayout starButton = (ConstraintLayout) dialogView.findViewById(R.id.button_dialogsupport_star);
                ConstraintLayout moneyButton = (ConstraintLayout) dialogView.findViewById(R.id.button_dialogsupport_money);
                ConstraintLayout topButton = (ConstraintLayout) dialogView.findViewById(R.id.button_dialogsupport_top);
                ConstraintLayout premiumButton = (ConstraintLayout) dialogView.findViewById(R.id.button_dialogsupport_premium);
                Button closeButton = (Button) dialogView.findViewById(R.id.button_dialogsupport_close);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                // The money, star and top buttons each get an ActionClickListener holding this
                // dialog, with codes 1, 2 and 3. The premium button reuses this class with action
                // 10, and close uses DialogDismissListener code 11.
                moneyButton.setOnClickListener(new ActionClickListener(activity, dialog, 1));
                starButton.setOnClickListener(new ActionClickListener(activity, dialog, 2));
                topButton.setOnClickListener(new ActionClickListener(activity, dialog, 3));
                premiumButton.setOnClickListener(new MainClickListener(activity, 10));
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 11));
                // The 350 ms delay counts from this post, so supportButton is enabled again about
                // 350 ms after the click, whether or not the dialog is still open.
                new Handler().postDelayed(new EnableButtonTask(activity, 1), 350L);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                try {
                    // The request is enqueued, so it runs asynchronously and ResponseHandler code
                    // 2 receives its result. An exception while building the service or enqueueing
                    // is swallowed and the dialog stays shown.
                    activity.topUsersService = RetrofitClient.getRetrofit().create(TopUsersService.class);
                    activity.topUsersService.getData().enqueue(new ResponseHandler(activity, 2));
                    return;
                }
                catch (Exception exception) {
                    return;
                }
            }
            // Request codes used in this class are 1 for IncreaseActivity, 2 for SportActivity and
            // 3 for WaterActivity.
            case 8: {
                activity.sportButton.setEnabled(false);
                Intent intent = new Intent(activity.getApplicationContext(), SportActivity.class);
                activity.startActivityForResult(intent, 2);
                new Handler().postDelayed(new EnableButtonTask(activity, 2), 350L);
                return;
            }
            case 7: {
                activity.increaseButton.setEnabled(false);
                Intent intent = new Intent(activity.getApplicationContext(), IncreaseActivity.class);
                activity.startActivityForResult(intent, 1);
                // Task action 6 has no case of its own in EnableButtonTask. It falls to that
                // class's default, which re-enables increaseButton, the control disabled above.
                new Handler().postDelayed(new EnableButtonTask(activity, 6), 350L);
                return;
            }
            case 6: {
                activity.waterLayout.setEnabled(false);
                Intent intent = new Intent(activity.getApplicationContext(), WaterActivity.class);
                activity.startActivityForResult(intent, 3);
                // Task action 5 re-enables waterLayout, the control disabled at the top of this
                // branch.
                new Handler().postDelayed(new EnableButtonTask(activity, 5), 350L);
                return;
            }
            case 5: {
                activity.waterButton.setEnabled(false);
                // Premium state is read from the serverPrefs key premium, which defaults to false.
                // Premium users get ChartActivity, started without a result; everyone else gets
                // WaterActivity with request code 3.
                if (activity.serverPrefs.getBoolean("premium", false)) {
                    Intent intent = new Intent(activity.getApplicationContext(), ChartActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity.getApplicationContext(), WaterActivity.class);
                    activity.startActivityForResult(intent, 3);
                }
                new Handler().postDelayed(new EnableButtonTask(activity, 4), 350L);
                return;
            }
            case 4: {
                // At dayTemp 40 the increase button gets the right-arrow background and a new
                // label before the step back below.
                if (activity.dayTemp == 40) {
                    activity.dayIncreaseButton.setBackgroundResource(R.drawable.ic_arrow_right);
                    activity.dayPlusText.setText("\u0631\u0648\u0632 \u0628\u0639\u062f");
                }
                int dayTemp = activity.dayTemp;
                // dayTemp never drops below 1. At 1 the click stops here, after any button change
                // above.
                if (dayTemp <= 1) return;
                activity.day = activity.day - 1;
                activity.dayTemp = dayTemp - 1;
                // dayIndex wraps within 1 to 7: stepping back from 1 gives 0, which is reset to 7.
                int dayIndex = activity.dayIndex - 1;
                activity.dayIndex = dayIndex;
                if (dayIndex < 1) {
                    activity.dayIndex = 7;
                }
                // All three counters are saved with apply(), which writes asynchronously, and the
                // views are then refreshed from the activity fields.
                activity.infoEditor.putInt("Day", activity.day);
                activity.infoEditor.putInt("DayTemp", activity.dayTemp);
                activity.infoEditor.putInt("dayIndex", activity.dayIndex);
                activity.infoEditor.apply();
                activity.updateDayInfo();
                activity.updateCalorieViews();
                activity.updateWaterIcons();
                return;
            }
            case 3: {
                // At dayTemp 40 or more the day does not advance; the finish dialog asks for a
                // weight instead. Below 40 the counters move forward one step.
                if (activity.dayTemp >= 40) {
                    activity.dayIncreaseButton.setEnabled(false);
                    ArrayList<String> weights = new ArrayList<>();
                    weights.add(activity.getString(R.string.weight));
                    // Spinner items are a string resource followed by the weights 30 to 150, which
                    // makes 122 entries in all.
                    int weight = 30;
                    while (weight < 151) {
                        weights.add(Integer.toString(weight));
                        ++weight;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_finish, null);
                    MaterialSpinner weightSpinner = (MaterialSpinner) dialogView.findViewById(R.id.spinner_dialogfinish_weight);
                    Button closeButton = (Button) dialogView.findViewById(R.id.button_dialogfinish_close);
                    Button doneButton = (Button) dialogView.findViewById(R.id.button_dialogfinish_done);
                    weightSpinner.setItems(weights);
                    weights.remove(0);
                    // Setting newWeight to "false" makes action 11 show the toast and refuse to
                    // proceed until newWeight changes.
                    activity.newWeight = "false";
                    // Each selection stores the item's text in newWeight, replacing the sentinel,
                    // and action 11 then sends that text to FinishActivity.
                    weightSpinner.setOnItemSelectedListener((spinner, position, id, item) -> activity.newWeight = item.toString());
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // Unlike the week and support dialogs, touching outside does not close this
                    // one. The close button goes through DialogDismissListener code 12.
                    dialog.setCanceledOnTouchOutside(false);
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 12));
                    doneButton.setOnClickListener(new MainClickListener(activity, 11));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    // The increase button disabled above comes back after 350 ms through
                    // EnableButtonTask action 3.
                    new Handler().postDelayed(new EnableButtonTask(activity, 3), 350L);
                    return;
                }
                // Example: day 12, dayTemp 12 and dayIndex 7 become 13, 13 and 8, and dayIndex 8
                // then wraps to 1.
                activity.dayTemp = activity.dayTemp + 1;
                activity.day = activity.day + 1;
                int dayIndex = activity.dayIndex + 1;
                activity.dayIndex = dayIndex;
                if (dayIndex > 7) {
                    activity.dayIndex = 1;
                }
                activity.infoEditor.putInt("DayTemp", activity.dayTemp);
                activity.infoEditor.putInt("Day", activity.day);
                activity.infoEditor.putInt("dayIndex", activity.dayIndex);
                activity.infoEditor.apply();
                activity.updateDayInfo();
                activity.updateCalorieViews();
                activity.updateWaterIcons();
                return;
            }
            // Lets the user pick the weekday stored in dayIndex. Touching outside or the close
            // button (DialogDismissListener code 13) closes the dialog without a change.
            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_week, null);
                MaterialSpinner daySpinner = (MaterialSpinner) dialogView.findViewById(R.id.spinner_dialogWeek_day);
                Button closeButton = (Button) dialogView.findViewById(R.id.button_dialogWeekclose);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                String[] days = new String[]{"\u0631\u0648\u0632", "\u0634\u0646\u0628\u0647",
                        "\u06cc\u06a9\u0634\u0646\u0628\u0647", "\u062f\u0648\u0634\u0646\u0628\u0647",
                        "\u0633\u0647 \u200c\u0634\u0646\u0628\u0647",
                        "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647",
                        "\u067e\u0646\u062c \u200c\u0634\u0646\u0628\u0647", "\u062c\u0645\u0639\u0647"};
                daySpinner.setItems(days);
                daySpinner.setOnItemSelectedListener((spinner, position, id, item) -> {
                    // Saturday is position 1 and Friday 7; dayIndex counts like Calendar, Sunday 1 to Saturday 7
                    if (position > 0) {
                        // Example: position 1 gives 7, position 2 gives 1 and position 7 gives 6.
                        // Position 0 leaves dayIndex and the saved value untouched.
                        activity.dayIndex = position == 1 ? 7 : position - 1;
                        activity.infoEditor.putInt("dayIndex", activity.dayIndex).apply();
                        activity.updateDayInfo();
                    }
                    // The dialog closes on every selection, position 0 included.
                    dialog.dismiss();
                });
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 13));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            }
            // Opens activity.appUrl with ACTION_VIEW. Any exception, such as no app able to handle
            // the link, only shows a short toast.
            case 1: {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(activity.appUrl));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 0: 
        }
        // Reached only by action 0. Opens a fixed web link the same way as action 1, with its own
        // toast on failure.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.instagram.com/example_user"));
            activity.startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(activity.getApplicationContext(), "\u0628\u0631\u0646\u0627\u0645\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", Toast.LENGTH_SHORT).show();
        }
    }

}

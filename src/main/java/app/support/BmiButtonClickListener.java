/*
 * Handles the BMI screen's buttons, and mode chooses the action: 0 closes the screen, 1 shows a
 * dialog inflated from dialog_daietinfo, and any other value saves the chosen diet and opens
 * MainActivity. The listener keeps no state of its own. It reads dietSelected, dietType,
 * initialized and dailyCalories from the activity at click time, so those fields must be set
 * before the button is pressed.
 */
package app.support;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.MainActivity;
import com.evneno.challenge.R;

import androidx.appcompat.app.AlertDialog;

public final class BmiButtonClickListener implements View.OnClickListener {

    public final BmiActivity activity;

    /**
     * Picks the branch in onClick. Every value other than 0 and 1 takes the save path.
     */
    public final int mode;


    public BmiButtonClickListener(BmiActivity activity, int mode) {

        this.activity = activity;

        this.mode = mode;

    }


    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0: {

                activity.finish();

                break;

            }
            case 1: {

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_daietinfo, null);

                Button dialogButton_done = dialogView.findViewById(R.id.button_dialogdaiet_done);

                dialogBuilder.setView(dialogView);

                final AlertDialog dialog = dialogBuilder.create();


                // The dialog must be created before the done button's DialogDismissListener is
                // built, because the listener receives it.
                dialogButton_done.setOnClickListener(new DialogDismissListener(dialog, 2));


                dialog.setCanceledOnTouchOutside(true);

                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.show();

                break;

            }
            default: {

                // Nothing is saved until a diet is chosen. Until then the user stays on this
                // screen and only a long toast is shown.
                if (activity.dietSelected) {

                    //save fat type
                    activity.preferencesEditor.putInt("fat", activity.dietType);

                    //save target calorie
                    if (activity.dietType == 1) {

                        // For dietType 1, the target is dailyCalories minus 500 when initialized
                        // is true and minus 800 otherwise. For example, 2000 with initialized
                        // false stores 1200.
                        if (activity.initialized) {

                            activity.preferencesEditor.putInt("targetCalorie",

                                    (activity.dailyCalories - 500)

                            );

                        } else {

                            activity.preferencesEditor.putInt("targetCalorie",

                                    (activity.dailyCalories - 800)

                            );

                        }

                    } else if (activity.dietType == 2) {

                        activity.preferencesEditor.putInt("targetCalorie",

                                activity.dailyCalories

                        );

                    } else {

                        // Any dietType other than 1 or 2 lands here and adds 500 or 800 instead,
                        // so 2000 with initialized true stores 2500.
                        if (activity.initialized) {

                            activity.preferencesEditor.putInt("targetCalorie",

                                    (activity.dailyCalories + 500)

                            );

                        } else {

                            activity.preferencesEditor.putInt("targetCalorie",

                                    (activity.dailyCalories + 800)

                            );

                        }

                    }

                    //save diet state
                    activity.preferencesEditor.putBoolean("radioStateDiet", activity.initialized);

                    // apply comes after all three puts, so the fat type, the target and the diet
                    // state are included together.
                    activity.preferencesEditor.apply();


                    // Calling finish after startActivity closes this screen, so going back from
                    // MainActivity does not return to it.
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));

                    activity.finish();

                } else {

                    Toast.makeText(activity.getApplicationContext(), "نوع رژیم را انتخاب کنید", Toast.LENGTH_LONG).show();

                }

                break;

            }

        }

    }

}

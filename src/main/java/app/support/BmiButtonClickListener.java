package app.support;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.MainActivity;
import com.evneno.challenge.R;

import e.l_2;
import e.m_2;

/**
 * Button handler for BmiActivity. Mode 0 closes the screen, mode 1 opens the diet info dialog, and
 * any other mode saves the chosen diet.
 */
public final class BmiButtonClickListener implements View.OnClickListener {

    public final BmiActivity activity;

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

                l_2 dialogBuilder = new l_2(activity);

                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_daietinfo, null);

                Button dialogButton_done = dialogView.findViewById(R.id.button_dialogdaiet_done);

                dialogBuilder.f(dialogView);

                final m_2 dialog = dialogBuilder.c();


                dialogButton_done.setOnClickListener(new DialogDismissListener(dialog, 2));


                dialog.setCanceledOnTouchOutside(true);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.show();

                break;

            }
            default: {

                // Without a selected radio button nothing is saved, and the screen stays open with
                // a toast.
                if (activity.radioIsSelected) {

                    //save fat type
                    activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("fat", activity.diet);

                    //save target calorie
                    if (activity.diet == 1) {

                        if (activity.back2Main) {

                            activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("targetCalorie",

                                    (activity.dailyCalories - 500)

                            );

                        } else {

                            activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("targetCalorie",

                                    (activity.dailyCalories - 800)

                            );

                        }

                    } else if (activity.diet == 2) {

                        activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("targetCalorie",

                                activity.dailyCalories

                        );

                    } else {

                        if (activity.back2Main) {

                            activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("targetCalorie",

                                    (activity.dailyCalories + 500)

                            );

                        } else {

                            activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putInt("targetCalorie",

                                    (activity.dailyCalories + 800)

                            );

                        }

                    }

                    //save diet state
                    activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.putBoolean("radioStateDiet", activity.back2Main);

                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. MainActivity, started next, therefore reads the new values.
                    activity.RADIO_GROUP_USER_PREFERENCES_EDITOR.apply();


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

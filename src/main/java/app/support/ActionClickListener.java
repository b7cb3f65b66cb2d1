/*
 * Routes a click to one of several screen actions, chosen by an integer code fixed at
 * construction. Code 0 starts an eleven-step guided tour of the main screen, 1 opens a fixed web
 * page, 2 opens a rating link with a fallback, and 3 opens the top-users screen. Any other code
 * either validates and saves the profile form or shows a confirmation dialog. Host and extra are
 * cast inside each branch, so callers must pair the code with the matching types: MainActivity and
 * AlertDialog for 0 to 3, InformationActivity and EditText otherwise. A mismatch throws
 * ClassCastException only when the view is clicked.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.InformationActivity;
import com.evneno.challenge.MainActivity;
import com.evneno.challenge.R;
import com.evneno.challenge.TopUsersActivity;

import guidesequence.GuideSequence;
import guideview.GuideBuilder;
import guideview.GuidePosition;


import support.UserInfo;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 3 have their own cases, and every other value,
     * negative ones included, falls through to default.
     */
    public final int action;
    public final AppCompatActivity host;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it. That lets one field
     * hold the AlertDialog for codes 0 to 3 or the name EditText for the default branch.
     */
    public final KeyEvent.Callback extra;

    public ActionClickListener(AppCompatActivity host, KeyEvent.Callback extra, int action) {
        this.action = action;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Guided tour over the main screen, one step per highlighted view
                MainActivity activity = (MainActivity) this.host;
                AlertDialog dialog = (AlertDialog) this.extra;
                // The navigation drawer is closed and the launching dialog dismissed first, so
                // neither covers the views the tour is about to highlight.
                activity.drawerLayout.closeDrawers();
                dialog.dismiss();
                // Steps play in the order they are added. Each is configured field by field with
                // the same colors and text sizes, differing only in title, description, placement,
                // target and listener number.
                GuideSequence sequence = new GuideSequence();

                GuideBuilder targetBuilder = new GuideBuilder(activity);
                targetBuilder.title = "کالری هدف";
                targetBuilder.description = "مقدار کالری که امروز میتونی مصرف کنی.";
                // The positions list is cleared before adding, so TOP is the only placement left
                // for this step.
                targetBuilder.positions.clear();
                targetBuilder.positions.add(GuidePosition.TOP);
                targetBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                targetBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                targetBuilder.titleTextSize = 18;
                targetBuilder.descriptionTextSize = 15;
                targetBuilder.setTarget(activity.targetCalorieText);
                // Each step gets its own TutorialClickListener with a distinct number. The numbers
                // run 5 to 10 for the first six steps and then 0 to 4 for the last five, so they
                // do not follow the step order.
                targetBuilder.listener = new TutorialClickListener(activity, 5);
                sequence.items.add(targetBuilder);

                GuideBuilder dailyBuilder = new GuideBuilder(activity);
                dailyBuilder.title = "کالری خوراکی ها";
                dailyBuilder.description = "جمع کالری خوراکی هایی که امروز مصرف کردی.";
                dailyBuilder.positions.clear();
                dailyBuilder.positions.add(GuidePosition.TOP);
                dailyBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                dailyBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                dailyBuilder.titleTextSize = 18;
                dailyBuilder.descriptionTextSize = 15;
                dailyBuilder.setTarget(activity.dailyCalorieText);
                dailyBuilder.listener = new TutorialClickListener(activity, 6);
                sequence.items.add(dailyBuilder);

                GuideBuilder sportBuilder = new GuideBuilder(activity);
                sportBuilder.title = "کالری فعالیت ها";
                sportBuilder.description = "جمع کالری هایی که امروز با فعالیت سوزوندی رو نشون میده.";
                sportBuilder.positions.clear();
                sportBuilder.positions.add(GuidePosition.TOP);
                sportBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                sportBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                sportBuilder.titleTextSize = 18;
                sportBuilder.descriptionTextSize = 15;
                sportBuilder.setTarget(activity.sportCalorieText);
                sportBuilder.listener = new TutorialClickListener(activity, 7);
                sequence.items.add(sportBuilder);

                GuideBuilder allBuilder = new GuideBuilder(activity);
                allBuilder.title = "کالری امروز";
                allBuilder.description = " کالری فعالیت رو از کالری خوراکی ها کم کردیم و کالری امروزت بدست اومده.\nمراقب باش این مقدار از کالری هدفت بیشتر نشه.";
                allBuilder.positions.clear();
                allBuilder.positions.add(GuidePosition.TOP);
                allBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                allBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                allBuilder.titleTextSize = 18;
                allBuilder.descriptionTextSize = 15;
                allBuilder.setTarget(activity.allCalorieText);
                allBuilder.listener = new TutorialClickListener(activity, 8);
                sequence.items.add(allBuilder);

                GuideBuilder increaseBuilder = new GuideBuilder(activity);
                increaseBuilder.title = "افزودن کالری";
                increaseBuilder.description = "در این قسمت خوراکی هایی که مصرف میکنی رو ثبت کن.";
                increaseBuilder.positions.clear();
                // The increase, sport, water, support and progress steps place their text at
                // BOTTOM. The four calorie readouts, the days row and the theme button use TOP.
                increaseBuilder.positions.add(GuidePosition.BOTTOM);
                increaseBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                increaseBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                increaseBuilder.titleTextSize = 18;
                increaseBuilder.descriptionTextSize = 15;
                increaseBuilder.setTarget(activity.increaseButton);
                increaseBuilder.listener = new TutorialClickListener(activity, 9);
                sequence.items.add(increaseBuilder);

                GuideBuilder plusBuilder = new GuideBuilder(activity);
                plusBuilder.title = "افزودن فعالیت";
                plusBuilder.description = "در این قسمت فعالیتی که خارج از روتین روزانه انجام دادی رو ثبت کن.";
                plusBuilder.positions.clear();
                plusBuilder.positions.add(GuidePosition.BOTTOM);
                plusBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                plusBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                plusBuilder.titleTextSize = 18;
                plusBuilder.descriptionTextSize = 15;
                plusBuilder.setTarget(activity.sportButton);
                plusBuilder.listener = new TutorialClickListener(activity, 10);
                sequence.items.add(plusBuilder);

                GuideBuilder waterBuilder = new GuideBuilder(activity);
                waterBuilder.title = "افزودن آب";
                waterBuilder.description = "در این قسمت میتونی مقدار آب مصرفی هر روزت رو ثبت کنی.";
                waterBuilder.positions.clear();
                waterBuilder.positions.add(GuidePosition.BOTTOM);
                waterBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                waterBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                waterBuilder.titleTextSize = 18;
                waterBuilder.descriptionTextSize = 15;
                // The water step highlights the whole water layout rather than a single button.
                waterBuilder.setTarget(activity.waterLayout);
                waterBuilder.listener = new TutorialClickListener(activity, 0);
                sequence.items.add(waterBuilder);

                GuideBuilder supportBuilder = new GuideBuilder(activity);
                supportBuilder.title = "حمایت از ما";
                supportBuilder.description = "در این قسمت میتونی از تیم نمونه حمایت کنی.";
                supportBuilder.positions.clear();
                supportBuilder.positions.add(GuidePosition.BOTTOM);
                supportBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                supportBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                supportBuilder.titleTextSize = 18;
                supportBuilder.descriptionTextSize = 15;
                supportBuilder.setTarget(activity.supportButton);
                supportBuilder.listener = new TutorialClickListener(activity, 1);
                sequence.items.add(supportBuilder);

                GuideBuilder progressBuilder = new GuideBuilder(activity);
                progressBuilder.title = "نمودار پیشرفت";
                progressBuilder.description = "مقدار کالری امروزت به درصد رو نشون میده.";
                progressBuilder.positions.clear();
                progressBuilder.positions.add(GuidePosition.BOTTOM);
                progressBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                progressBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                progressBuilder.titleTextSize = 18;
                progressBuilder.descriptionTextSize = 15;
                // The progress step targets the entire pager, not one page inside it.
                progressBuilder.setTarget(activity.pager);
                progressBuilder.listener = new TutorialClickListener(activity, 2);
                sequence.items.add(progressBuilder);

                GuideBuilder daysBuilder = new GuideBuilder(activity);
                daysBuilder.title = "روز چالش";
                daysBuilder.description = "با رفتن به روز بعد مقدار کالری امروز صفر میشه.\nهر وقت خواستی میتونی به روز قبل برگردی و ویرایش انجام بدی.\nبعد از چهل روز گزینه اتمام چالش برای جمع بندی نهایی فعال میشه.";
                daysBuilder.positions.clear();
                daysBuilder.positions.add(GuidePosition.TOP);
                daysBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                daysBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                daysBuilder.titleTextSize = 18;
                daysBuilder.descriptionTextSize = 15;
                // This target and the theme button are looked up by id at click time rather than
                // read from a MainActivity field. If the id is not in the current view hierarchy,
                // findViewById returns null and the step has no view to point at.
                daysBuilder.setTarget(activity.findViewById(R.id.layout_main_days));
                daysBuilder.listener = new TutorialClickListener(activity, 3);
                sequence.items.add(daysBuilder);

                GuideBuilder themeBuilder = new GuideBuilder(activity);
                themeBuilder.title = "تغییر تم";
                themeBuilder.description = "تم روشن یا تیره رو میتونی انتخاب کنی.";
                themeBuilder.positions.clear();
                themeBuilder.positions.add(GuidePosition.TOP);
                themeBuilder.backgroundColor = activity.getResources().getColor(R.color.guideBg);
                themeBuilder.textColor = activity.getResources().getColor(R.color.guideText);
                themeBuilder.titleTextSize = 18;
                themeBuilder.descriptionTextSize = 15;
                themeBuilder.setTarget(activity.findViewById(R.id.button_drawermain_theme));
                themeBuilder.listener = new TutorialClickListener(activity, 4);
                sequence.items.add(themeBuilder);

                // Called only after all eleven steps are in the list.
                sequence.start(0);
                break;
            }
            case 1: {
                // The cast still requires a MainActivity host, even though only Context methods
                // are used afterwards.
                Context context = (MainActivity) this.host;
                AlertDialog dialog = (AlertDialog) this.extra;
                // The dialog is dismissed before the launch attempt. It therefore closes even when
                // no app can handle the link and the error toast appears instead.
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(("https://donate.example/team")));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.host;
                AlertDialog dialog = (AlertDialog) this.extra;
                dialog.dismiss();
                // Falls back to the second link when the first one cannot be opened
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // ratingUrl and appUrl are read from the activity when the click happens, not
                    // captured when the listener is built.
                    intent.setData(Uri.parse(activity.ratingUrl));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(activity.appUrl));
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                Context context = (MainActivity) this.host;
                AlertDialog dialog = (AlertDialog) this.extra;
                dialog.dismiss();
                try {
                    // The explicit intent for TopUsersActivity is built with the application
                    // context but started from the activity itself.
                    context.startActivity(new Intent(context.getApplicationContext(), TopUsersActivity.class));
                } catch (Exception e) {
                    Toast.makeText(context.getApplicationContext(), "خطا در برنامه", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                // Every action value other than 0 to 3 lands here. This branch needs an
                // InformationActivity host and an EditText extra.
                InformationActivity activity = (InformationActivity) this.host;
                EditText nameEditText = (EditText) this.extra;
                UserInfo info = activity.profile;
                // The "key" extra defaults to true when absent. Launching InformationActivity
                // without it therefore takes the validate-and-save path.
                boolean isEdit = activity.getIntent().getBooleanExtra("key", true);
                if (isEdit) {
                    try {
                        String name;
                        String message;
                        // Checks run in a fixed order and the first failure wins: empty name, long
                        // name, age, weight, height, then gender. Each failure shows one toast,
                        // and its break leaves the switch before anything is put into the editor.
                        if (nameEditText.getText().toString().trim().isEmpty()) {
                            message = " اسم خالی است";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        // The length limit is checked on the untrimmed text, so surrounding spaces
                        // count. For example, 24 letters plus two trailing spaces gives 26 and is
                        // rejected, while the value actually saved is the trimmed name.
                        if (nameEditText.getText().toString().length() > 25) {
                            message = "اسم طولانی است";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        // The string "false" marks an age, weight or height that has not been
                        // chosen. If one of these fields is null, equals throws here and the catch
                        // reports wrong input.
                        if (info.age.equals("false")) {
                            message = "سن \u200cرا انتخاب کنید";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        if (info.weight.equals("false")) {
                            message = "وزن را انتخاب کنید";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        if (info.height.equals("false")) {
                            message = "قد را انتخاب کنید";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        // A false genderSelected blocks saving with the gender prompt.
                        if (!activity.genderSelected) {
                            message = "جنسیت را انتخاب کنید";
                            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                            break;
                        }

                        name = nameEditText.getText().toString().trim();
                        // The puts start only after every check has passed. All values go into one
                        // editor batch, which apply() then writes asynchronously.
                        activity.preferencesEditor.putString("name", name);
                        activity.preferencesEditor.putString("age", info.age);
                        activity.preferencesEditor.putString("weight", info.weight);
                        activity.preferencesEditor.putString("height", info.height);
                        activity.preferencesEditor.putBoolean("heart", info.heart);
                        activity.preferencesEditor.putBoolean("breastfeeding", info.breastfeeding);
                        activity.preferencesEditor.putBoolean("thyroidH", info.thyroidHigh);
                        activity.preferencesEditor.putBoolean("thyroidL", info.thyroidLow);
                        activity.preferencesEditor.putBoolean("gender", info.gender);
                        // The activity level is stored as a float and the radio selection as an
                        // int, taken from activity fields rather than from the profile object.
                        activity.preferencesEditor.putFloat("active", activity.activityFactor);
                        activity.preferencesEditor.putInt("radiostate", activity.radioState);
                        activity.preferencesEditor.apply();
                        Toast.makeText(activity.getApplicationContext(), "ذخیره شد", Toast.LENGTH_SHORT).show();
                        // After saving, the BMI screen is started. The current activity is not
                        // finished here, so it stays on the back stack.
                        Intent intent = new Intent(activity.getApplicationContext(), BmiActivity.class);
                        activity.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), "ورودی اشتباه", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // When the "key" extra is false, no validation runs; a dialog inflated from
                    // dialog_userinfo is shown instead.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View view = activity.getLayoutInflater().inflate(R.layout.dialog_userinfo, null);
                    Button doneButton = view.findViewById(R.id.button_userinfo_done);
                    Button backButton = view.findViewById(R.id.button_userinfo_back);
                    builder.setView(view);
                    // The dialog must exist before the back button is wired, because
                    // DialogDismissListener receives the dialog itself. The done button instead
                    // gets an InformationClickListener with code 3.
                    AlertDialog dialog = builder.create();
                    doneButton.setOnClickListener(new InformationClickListener(activity, 3));
                    backButton.setOnClickListener(new DialogDismissListener(dialog, 7));
                    // Besides the back button, touching outside the dialog also closes it.
                    dialog.setCanceledOnTouchOutside(true);
                    // The window background is transparent, so only the inflated layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
                break;
            }
        }
    }
}

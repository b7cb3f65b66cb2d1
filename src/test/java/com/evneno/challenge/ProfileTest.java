/*
 * Tests the first-launch profile form, the BMI screen and editing the profile from the drawer. All
 * of them share one SharedPreferences file named "info", which the activities write and the test
 * both seeds and reads back. Each test seeds that file with whatever state it needs before
 * starting an activity. It then drives the views with clicks, spinner picks and dialog buttons,
 * and asserts on the stored values, on toasts and on the next started activity.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Same file and mode the activities use, so a value one side writes is visible to the other
     * without restarting anything.
     */
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);

    /**
     * setup() takes the activity through create, start and resume. The spinners are then chosen
     * through Pick, which taps the matching list entry the way a user would. Gender and the
     * thyroid boxes are left for each caller to set.
     */
    private InformationActivity fillForm(String name) {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_information_name)).setText(name);
        Pick.pick(activity.getWindow().getDecorView(), R.id.spinner_information_age, "30");
        Pick.pick(activity.getWindow().getDecorView(), R.id.spinner_information_weight, "70");
        Pick.pick(activity.getWindow().getDecorView(), R.id.spinner_information_height, "165");
        return activity;
    }

    @Test
    public void firstLaunchFormSavesTheProfileAndOpensBmi() {
        InformationActivity activity = fillForm("سارا");
        // Choosing the female square is what stores gender as false.
        activity.findViewById(R.id.imagebutton_information_female).performClick();
        ((CheckBox) activity.findViewById(R.id.checkbox_information_thyroidL)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkbox_information_thyroidH)).setChecked(true);
        // Nothing has been written to "info" before this click. The done button saves every field
        // at once and then starts the BMI screen.
        activity.findViewById(R.id.button_information_done).performClick();

        assertEquals("سارا", info.getString("name", null));
        assertEquals("30", info.getString("age", null));
        assertEquals("70", info.getString("weight", null));
        assertEquals("165", info.getString("height", null));
        assertFalse(info.getBoolean("gender", true));
        // high stays ticked and takes low's place
        assertTrue(info.getBoolean("thyroidH", false));
        assertFalse(info.getBoolean("thyroidL", true));
        // The test never picks an activity level, so 1.55 is the factor the form saves when no
        // level is chosen.
        assertEquals(1.55f, info.getFloat("active", 0), 0.001);
        assertEquals(BmiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingChoiceKeepsTheFormWithItsToast() {
        InformationActivity activity = fillForm("سارا");
        // The name is filled in but no gender is chosen, so the form refuses with the gender
        // toast.
        activity.findViewById(R.id.button_information_done).performClick();
        assertEquals("جنسیت را انتخاب کنید", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edittext_information_name)).setText("   ");
        activity.findViewById(R.id.button_information_done).performClick();
        // Gender is still unset here, yet the name toast is the one that appears, so the
        // blank-name check runs before the gender check. A name of only spaces counts as empty.
        assertEquals(" اسم خالی است", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused form writes nothing, so "name" is still absent.
        assertNull(info.getString("name", null));
    }

    @Test
    public void bmiWorksOutTheTargetFromTheProfileAndSavesTheDiet() {
        info.edit().putString("age", "30").putString("weight", "70").putString("height", "165")
                .putBoolean("gender", false).putFloat("active", 1.55f).putBoolean("thyroidL", true).apply();
        // setup() runs onCreate, which reads the seeded profile and works out dailyCalories before
        // the test looks at it.
        BmiActivity activity = Robolectric.buildActivity(BmiActivity.class).setup().get();
        // (10*70 + 6.25*165 - 5*30 - 161) * 1.55 - 300 for the low thyroid
        assertEquals(1901, activity.dailyCalories);
        // At 1.65 m the height squared is 2.7225. A BMI of 18.5 gives 50.37 kg and a BMI of 25
        // gives 68.06 kg, which round to the two bounds shown.
        assertTrue(((TextView) activity.findViewById(R.id.textview_bmi_description)).getText().toString().contains("50.4 و 68.1"));

        // Choosing the thin diet stores fat as 1 and takes 500 off the daily calories for the
        // target.
        activity.findViewById(R.id.button_bmi_thin).performClick();
        activity.findViewById(R.id.button_bmi_done).performClick();
        assertEquals(1, info.getInt("fat", 0));
        assertEquals(1901 - 500, info.getInt("targetCalorie", 0));
        assertTrue(info.getBoolean("radioStateDiet", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormsInfoDialogsOpen() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        activity.findViewById(R.id.button_information_actinginfo).performClick();
        // The first dialog is closed before the thyroid dialog opens, so getLatestDialog then
        // returns the thyroid one.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialogacting_done).performClick();
        activity.findViewById(R.id.button_information_tyroidinfo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // each gender square carries its word; the female one shows the breastfeeding box and the male one hides it
        for (int id : new int[]{R.id.imagebutton_information_male, R.id.imagebutton_information_female}) {
            android.view.View square = activity.findViewById(id);
            // Each square's parent holds the square's label as its second child. The label's text
            // must match the square's content description.
            assertEquals(square.getContentDescription(), ((TextView) ((android.view.ViewGroup) square.getParent()).getChildAt(1)).getText());
        }
        activity.findViewById(R.id.imagebutton_information_female).performClick();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.checkbox_information_Breastfeeding).getVisibility());
        activity.findViewById(R.id.imagebutton_information_male).performClick();
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.checkbox_information_Breastfeeding).getVisibility());
    }

    @Test
    public void theSpinnersReadOnWhiteInTheDarkTheme() {
        // Seeds a finished profile and a running challenge, so MainActivity can open and
        // InformationActivity with "key" false shows the saved values.
        info.edit().putBoolean("firstlaunch", false).putString("age", "30").putString("weight", "70").putString("height", "165")
                .putInt("targetCalorie", 2000).putInt("Day", 40).putInt("DayTemp", 40).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("key", false);
        // Every screen and dialog here is started through Dark.start.
        View profile = Dark.start(Robolectric.buildActivity(InformationActivity.class, intent)).getWindow().getDecorView();
        MainActivity main = Dark.start(Robolectric.buildActivity(MainActivity.class));
        main.findViewById(R.id.textview_main_week).performClick();
        // Each click opens a dialog. Its window is captured at once, before the next dialog
        // replaces it as the latest one.
        View week = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        main.findViewById(R.id.button_main_dayincrease).performClick();
        View finish = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // firstlaunch is switched back to true only after the other screens are built, so this
        // last form starts empty and shows its hints.
        info.edit().putBoolean("firstlaunch", true).apply();
        View form = Dark.start(Robolectric.buildActivity(InformationActivity.class)).getWindow().getDecorView();

        int[] ids = {R.id.spinner_information_age, R.id.spinner_information_weight, R.id.spinner_information_height};
        String[] saved = {"30", "70", "165"}, first = {"سن", "وزن", "قد"};
        for (int i = 0; i < 3; i++) {
            // The edit form shows the saved values in its spinners, while the first-launch form
            // shows its first entries. Both kinds of form, along with both dialogs, must have text
            // with a contrast of at least 4.5 against white.
            assertEquals(saved[i], ((TextView) profile.findViewById(ids[i])).getText().toString());
            Pick.readsOnWhite(profile, ids[i]);
            assertEquals(first[i], ((TextView) form.findViewById(ids[i])).getText().toString());
            Pick.readsOnWhite(form, ids[i]);
        }
        assertEquals("روز", ((TextView) week.findViewById(R.id.spinner_dialogWeek_day)).getText().toString());
        Pick.readsOnWhite(week, R.id.spinner_dialogWeek_day);
        assertEquals("وزن", ((TextView) finish.findViewById(R.id.spinner_dialogfinish_weight)).getText().toString());
        Pick.readsOnWhite(finish, R.id.spinner_dialogfinish_weight);
    }

    @Test
    public void bmiFromTheDrawerShowsTheSavedDietReadOnly() {
        // Opening with firstlaunch false is the path from the drawer. The saved fat value and diet
        // choice are shown but cannot be changed.
        info.edit().putBoolean("firstlaunch", false).putString("age", "30").putString("weight", "70")
                .putString("height", "165").putInt("fat", 3).putBoolean("radioStateDiet", false).apply();
        BmiActivity activity = Robolectric.buildActivity(BmiActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.button_bmi_fat).isEnabled());
        // fat 3 selects the fat button, and it keeps the enabled picture even though the button
        // itself is disabled.
        assertEquals(R.drawable.ic_fat_enable, shadowOf(activity.findViewById(R.id.button_bmi_fat).getBackground()).getCreatedFromResId());
        // no theme tint paints over the diet's picture
        assertNull(androidx.core.view.ViewCompat.getBackgroundTintList(activity.findViewById(R.id.button_bmi_fat)));
        // radioStateDiet false checks the second radio button.
        assertTrue(((android.widget.RadioButton) activity.dietGroup.getChildAt(1)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.button_bmi_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingFromTheDrawerResetsTheProfile() {
        info.edit().putBoolean("firstlaunch", false).putString("age", "30").putBoolean("thyroidH", true).apply();
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedTemp", Context.MODE_PRIVATE)
                .edit().putBoolean("oneTimeCalculate", true).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("key", false);
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox_information_thyroidH)).isChecked());

        activity.findViewById(R.id.button_information_done).performClick();
        // Confirming the dialog marks the app as first-launch again and overwrites age with the
        // string "false". It also clears thyroidH, drops the oneTimeCalculate flag from
        // "sharedTemp" and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_userinfo_done).performClick();

        assertTrue(info.getBoolean("firstlaunch", false));
        assertEquals("false", info.getString("age", null));
        assertFalse(info.getBoolean("thyroidH", true));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sharedTemp", Context.MODE_PRIVATE)
                .contains("oneTimeCalculate"));
        assertTrue(activity.isFinishing());
    }
}

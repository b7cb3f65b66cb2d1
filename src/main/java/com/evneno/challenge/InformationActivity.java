/*
 * Collects or shows the user's profile: on first launch the age, weight and height spinners offer
 * a placeholder followed by number ranges, and afterwards they show only the saved values, with
 * every input disabled. Saved values are read from the "info" preferences into a UserInfo object,
 * and from then on spinner, checkbox, radio and button listeners, each given this activity and an
 * integer code, take over. When the profile already exists and the intent does not set key to
 * false, the screen forwards to MainActivity and finishes, and onResume repeats the same check. A
 * second editor on the "sharedTemp" file is kept in tempEditor.
 */
package com.evneno.challenge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaredrummler.materialspinner.MaterialSpinner;

import app.support.ActionClickListener;
import app.support.ActivityLevelListener;
import app.support.GenderClickListener;
import app.support.InfoCheckListener;
import app.support.InfoValueListener;
import app.support.InformationCheckListener;
import app.support.InformationClickListener;
import support.UserInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class InformationActivity extends AppCompatActivity
{
    public SharedPreferences preferences; public SharedPreferences.Editor preferencesEditor; public SharedPreferences.Editor tempEditor;
    /**
     * Filled from preferences in onCreate before any listener is attached.
     */
    public final UserInfo profile = new UserInfo();
    /**
     * Index of the activity-level radio button to check; it defaults to 2, the third child.
     */
    public int   radioState    ;
    public boolean           genderSelected;
    /**
     * Set to 1.55 on every onCreate whatever radioState was saved.
     */
    public float             activityFactor     ;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        //temp editor
        tempEditor = getSharedPreferences("sharedTemp", MODE_PRIVATE).edit();

        // Defaults to true, so a fresh install always shows the form.
        boolean isFirstLaunch = preferences.getBoolean("firstlaunch", true);
        super.onCreate(savedInstanceState);
        // The screen is skipped only when setup is done and the key extra is missing or true; a
        // caller passing key=false gets the form shown read-only.
        if(!isFirstLaunch && getIntent().getBooleanExtra("key" , true))
        {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        else
        {
            setContentView(R.layout.activity_information);

            // Any exception from the window styling is swallowed so the form is still built.
            try
            {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } catch (Exception ignored) {
            }

            RadioGroup radioGroup = (RadioGroup)findViewById(R.id.radiogroup_information_acting);
            EditText name_EditText      = (EditText)findViewById(R.id.edittext_information_name);
            Button back_Button    = (Button) findViewById(R.id.button_information_back);
            MaterialSpinner person_age_Spinner   = (MaterialSpinner) findViewById(R.id.spinner_information_age);
            MaterialSpinner person_weight_Spinner    = (MaterialSpinner) findViewById(R.id.spinner_information_weight);
            MaterialSpinner person_height_Spinner    = (MaterialSpinner) findViewById(R.id.spinner_information_height);
            CheckBox heart_CheckBox         = (CheckBox)findViewById(R.id.checkbox_information_heart);
            CheckBox breastFeedingCheckBox    = (CheckBox)findViewById(R.id.checkbox_information_Breastfeeding);
            CheckBox thyroidHigh_CheckBox    = (CheckBox)findViewById(R.id.checkbox_information_thyroidH);
            CheckBox thyroidLow_CheckBox    = (CheckBox)findViewById(R.id.checkbox_information_thyroidL);
            ImageButton male_ImageButton    = (ImageButton)findViewById(R.id.imagebutton_information_male);
            ImageButton female_ImageButton  = (ImageButton)findViewById(R.id.imagebutton_information_female);
            Button done_Button    = (Button) findViewById(R.id.button_information_done);
            Button actingInfo_button    = (Button) findViewById(R.id.button_information_actinginfo);
            Button thyroidInfo_button    = (Button) findViewById(R.id.button_information_tyroidinfo);
            genderSelected = false;
            ArrayList<String> ageValuesList = new ArrayList<>();
            ArrayList<String> weightValuesList = new ArrayList<>();
            ArrayList<String> heightValuesList = new ArrayList<>();
            name_EditText.setText(preferences.getString("name", ""));
            // Age, weight and height fall back to the string "false" when nothing has been saved.
            profile.age = preferences.getString("age", "false");
            profile.weight = preferences.getString("weight", "false");
            profile.height = preferences.getString("height", "false");
            profile.heart = preferences.getBoolean("heart", false);
            profile.thyroidHigh = preferences.getBoolean("thyroidH", false);
            profile.thyroidLow = preferences.getBoolean("thyroidL", false);
            profile.breastfeeding = preferences.getBoolean("breastfeeding", false);
            profile.gender = preferences.getBoolean("gender", false);
            radioState = preferences.getInt("radiostate", 2);

            // The loops stop before their upper bound, so ages run 10 to 70, weights 30 to 150 and
            // heights 130 to 230; the age list thus holds the placeholder plus 61 values.
            if(isFirstLaunch)
            {
                back_Button.setVisibility(View.GONE);

                //builds array list for sending values to spinners
                int index;
                ageValuesList.add(getString(R.string.age));//write the first item of the spinner
                for (index = 10; index < 71; index++)//make items of age to the spinner
                {
                    ageValuesList.add(Integer.toString(index));
                }

                weightValuesList.add(getString(R.string.weight));//write the first item of the spinner
                for (index = 30; index < 151; index++)//make items of weight to the spinner
                {
                    weightValuesList.add(Integer.toString(index));
                }

                heightValuesList.add(getString(R.string.height));
                for (index = 130; index < 231; index++)//make items of height to the spinner
                {
                    heightValuesList.add(Integer.toString(index));
                }
            }
            else
            {
                // After the first launch each spinner holds one item, the saved value.
                ageValuesList.add(profile.age);
                weightValuesList.add(profile.weight);
                heightValuesList.add(profile.height);

                // A true gender shows the male button as selected and the female one as off.
                if(profile.gender)
                {
                    male_ImageButton.setBackgroundResource(R.drawable.male_button);
                    female_ImageButton.setBackgroundResource(R.drawable.femaleoff_button);
                }
                else
                {
                    male_ImageButton.setBackgroundResource(R.drawable.maleoff_button);
                    female_ImageButton.setBackgroundResource(R.drawable.female_button);
                }
                done_Button.setText("ویرایش اطلاعات");
                name_EditText.setEnabled(false);
                person_age_Spinner.setEnabled(false);
                person_height_Spinner.setEnabled(false);
                person_weight_Spinner.setEnabled(false);
                heart_CheckBox.setEnabled(false);
                breastFeedingCheckBox.setEnabled(false);
                thyroidHigh_CheckBox.setEnabled(false);
                thyroidLow_CheckBox.setEnabled(false);
                male_ImageButton.setEnabled(false);
                female_ImageButton.setEnabled(false);
                // Disables the first five children of the radio group, so the group must have at
                // least five.
                for(int index = 0 ; index<5 ; index++)
                {
                    radioGroup.getChildAt(index).setEnabled(false);
                }
            }
            //set items of spinners
            person_age_Spinner.setItems(ageValuesList);
            ageValuesList.remove(0);

            person_weight_Spinner.setItems(weightValuesList);
            weightValuesList.remove(0);

            person_height_Spinner.setItems(heightValuesList);
            heightValuesList.remove(0);

            // Starting value for the activity factor; 1.55 is used however radioState below was
            // saved.
            activityFactor = 1.55F;
            // set radio state
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioState);
            radioButton.setChecked(true);
            // set listener for spinners
            person_age_Spinner.setOnItemSelectedListener(new InfoValueListener(this, 0));
            person_weight_Spinner.setOnItemSelectedListener(new InfoValueListener(this, 1));
            person_height_Spinner.setOnItemSelectedListener(new InfoValueListener(this, 2));
            // set checkboxes
            if(profile.heart)
                heart_CheckBox.setChecked(true);

            if(profile.breastfeeding)
                breastFeedingCheckBox.setChecked(true);

            if(profile.thyroidHigh)
                thyroidHigh_CheckBox.setChecked(true);

            if(profile.thyroidLow)
                thyroidLow_CheckBox.setChecked(true);

            // set listener for checkboxes
            heart_CheckBox.setOnCheckedChangeListener(new InformationCheckListener(this, 0));
            breastFeedingCheckBox.setOnCheckedChangeListener(new InformationCheckListener(this, 1));
            // Each thyroid listener receives the opposite checkbox, with code 0 for high and 1 for
            // low.
            thyroidHigh_CheckBox.setOnCheckedChangeListener(new InfoCheckListener(this, thyroidLow_CheckBox, 0));
            thyroidLow_CheckBox.setOnCheckedChangeListener(new InfoCheckListener(this, thyroidHigh_CheckBox, 1));
            // set click listeners
            actingInfo_button.setOnClickListener(new InformationClickListener(this, 1));
            thyroidInfo_button.setOnClickListener(new InformationClickListener(this, 2));
            // Both gender listeners get both buttons and the breastfeeding checkbox; code 1 is the
            // male button and 0 the female one.
            male_ImageButton.setOnClickListener(new GenderClickListener(this, male_ImageButton, female_ImageButton, breastFeedingCheckBox, 1));
            female_ImageButton.setOnClickListener(new GenderClickListener(this, male_ImageButton, female_ImageButton, breastFeedingCheckBox, 0));
            // The done button's listener takes the name field and code 4.
            done_Button.setOnClickListener(new ActionClickListener(this, name_EditText, 4));
            radioGroup.setOnCheckedChangeListener(new ActivityLevelListener(this, 1));
            back_Button.setOnClickListener(new InformationClickListener(this, 0));
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Preferences are read again on each resume; once firstlaunch is false and key is missing
        // or true, the activity finishes as in onCreate.
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        boolean isFirstLaunch = preferences.getBoolean("firstlaunch", true);
        if(!isFirstLaunch && getIntent().getBooleanExtra("key", true))
            finish();
    }

}

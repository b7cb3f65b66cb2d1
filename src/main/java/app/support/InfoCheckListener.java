package app.support;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evneno.challenge.InformationActivity;

/** Unchecks the paired box and stores the new state in the profile flag selected by mode. */
public final class InfoCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final InformationActivity activity;
   public final CheckBox checkBox;

   public InfoCheckListener(InformationActivity activity, CheckBox checkBox, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.checkBox = checkBox;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // Checking clears the paired box, so high and low never stand together. Mode 0 writes
      // thyroidHigh and every other mode writes thyroidLow.
      switch(this.mode) {
         case 0:
            if (checked) this.checkBox.setChecked(false);
            this.activity.profile.thyroidHigh = checked;
            break;
         default:
            if (checked) this.checkBox.setChecked(false);
            this.activity.profile.thyroidLow = checked;
      }

   }
}

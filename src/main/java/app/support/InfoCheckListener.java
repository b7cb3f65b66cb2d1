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
      // Runs on both checking and unchecking, so the paired box is cleared either way. Mode 0
      // writes firstFlag and every other mode writes secondFlag.
      switch(this.mode) {
         case 0:
            this.checkBox.setChecked(false);
            this.activity.profile.firstFlag = checked;
            break;
         default:
            this.checkBox.setChecked(false);
            this.activity.profile.secondFlag = checked;
      }

   }
}

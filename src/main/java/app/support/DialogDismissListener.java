package app.support;

import android.view.View;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.FinishActivity;
import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.InformationActivity;
import com.evneno.challenge.MainActivity;
import com.evneno.challenge.SportActivity;

import androidx.appcompat.app.AlertDialog;

/**
 * Every branch, including default, ends by dismissing the dialog, so any id closes it, even one
 * not listed. Besides dismissing, a branch at most reads a constant into a local.
 */
public final class DialogDismissListener implements View.OnClickListener {
	public final int dialogId;
	public final AlertDialog dialog;
	public DialogDismissListener(AlertDialog dialog, int id){
		this.dialogId=id;
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View view) {
		switch(dialogId){
		case 0: dialog.dismiss();break;
		case 1:
			int BMI=BmiActivity.BMI_ZERO;
			dialog.dismiss();
			break;
		case 2:
			int BMI2=BmiActivity.BMI_ZERO;	
			dialog.dismiss();
			break;
		case 3:
			int defaultint=FinishActivity.DEFAULT_VALUE;
			dialog.dismiss();
			break;
		case 4:
			int defaultIntensity=IncreaseActivity.defaultIndex;
			dialog.dismiss();
			break;
		case 5:
			int defaulInintensity=IncreaseActivity.defaultIndex;
			dialog.dismiss();
			break;
		case 6:
			int defsize=InformationActivity.defaultValue;
			dialog.dismiss();
			break;
		case 7:
			int defsize2=InformationActivity.defaultValue;
			dialog.dismiss();
			break;
		case 8:
			int defsize4=InformationActivity.defaultValue;
			dialog.dismiss();
			break;
		case 9:
			int List9=MainActivity.ZERO;
			dialog.dismiss();
			break;
		case 10:
			int List10=MainActivity.ZERO;
			dialog.dismiss();
			break;
		case 11:
			int List11=MainActivity.ZERO;
			dialog.dismiss();
			break;
		case 12:
			int List13=MainActivity.ZERO;
			dialog.dismiss();
			break;
		case 13:
			int List14=MainActivity.ZERO;
			dialog.dismiss();
			break;
		case 14:
			int flag=SportActivity.NO_FLAG;
			dialog.dismiss();
			break;
		case 15:dialog.dismiss();break;
		case 16:dialog.dismiss();break;
		case 17:dialog.dismiss();break;
		default:dialog.dismiss();break;
		}
	}

}

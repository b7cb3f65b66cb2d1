/*
 * Closes the AlertDialog it was built with whenever the view it is set on is clicked. The food and
 * sport dialogs use it for their close buttons.
 */
package app.support;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Every branch, including default, ends by dismissing the dialog, so any id closes it, even one
 * not listed.
 */
public final class DialogDismissListener implements View.OnClickListener {
	/**
	 * Only selects a switch branch. ExpandableChildClickListener passes 4 for the food dialog and
	 * 14 for the sport dialog.
	 */
	public final int dialogId;
	public final AlertDialog dialog;
	/**
	 * The dialog reference is fixed at construction, so each instance closes exactly one dialog.
	 */
	public DialogDismissListener(AlertDialog dialog, int id){
		this.dialogId=id;
		this.dialog=dialog;
	}
	@Override
	public final void onClick(View view) {
		switch(dialogId){
		case 0: dialog.dismiss();break;
		case 1:
			dialog.dismiss();
			break;
		case 2:
			dialog.dismiss();
			break;
		case 3:
			dialog.dismiss();
			break;
		case 4:
			dialog.dismiss();
			break;
		case 5:
			dialog.dismiss();
			break;
		case 6:
			dialog.dismiss();
			break;
		case 7:
			dialog.dismiss();
			break;
		case 8:
			dialog.dismiss();
			break;
		case 9:
			dialog.dismiss();
			break;
		case 10:
			dialog.dismiss();
			break;
		case 11:
			dialog.dismiss();
			break;
		case 12:
			dialog.dismiss();
			break;
		case 13:
			dialog.dismiss();
			break;
		case 14:
			dialog.dismiss();
			break;
		case 15:dialog.dismiss();break;
		case 16:dialog.dismiss();break;
		case 17:dialog.dismiss();break;
		default:dialog.dismiss();break;
		}
	}

}

/*
 * Re-enables one IncreaseActivity control when run, after a delayed post: index 0 the favorite
 * button, 1 the food list, and any other value the missing-food button.
 */
package app.support;

import com.evneno.challenge.IncreaseActivity;

public final class EnableButtonRunnable implements Runnable {
	public final int index;
	public final IncreaseActivity  activity;
	public EnableButtonRunnable(IncreaseActivity activity, int index){
		this.index=index;
		this.activity=activity;
	}
	@Override
	public final void run() {
		switch(index){
		case 0:
			activity.favoriteButton.setEnabled(true);
			break;
		case 1: activity.foodListView.setEnabled(true);
		break;
		default:activity.missingFoodButton.setEnabled(true);
		}
	}

}

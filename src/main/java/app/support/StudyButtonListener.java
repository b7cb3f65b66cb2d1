package app.support;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

//--------------------------------------------------------------------------------
/**
 * Click listener for lesson buttons in {@link com.evneno.challenge.StudyActivity}.
 *
 * <p>
 * This listener assigns a lesson ID to the {@link android.content.Intent}
 * based on the clicked button and starts the activity of that intent.
 * </p>
 *
 * <p>
 * Each button in the study screen is associated with a lesson ID
 * and a header title passed along with the intent.
 * </p>
 *
 * @see com.evneno.challenge.StudyActivity
 */
public final class StudyButtonListener implements View.OnClickListener {
//--------------------------------------------------------------------------------
// Identifier used to distinguish different lesson buttons
//--------------------------------------------------------------------------------
public final int number;
//--------------------------------------------------------------------------------
// Parent activity reference
//--------------------------------------------------------------------------------
public final com.evneno.challenge.StudyActivity activity;
//--------------------------------------------------------------------------------
// Intent used for navigation to lesson activities
//--------------------------------------------------------------------------------
public final Intent intent;
//--------------------------------------------------------------------------------
// Reference to the header TextView that contains the lesson title
//--------------------------------------------------------------------------------
public final TextView text;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code StudyButtonListener} instance for a specific lesson button.
 *
 * @param activity reference to the {@link com.evneno.challenge.StudyActivity}
 * @param intent intent used to start the lesson activity
 * @param text header text view associated with the button
 * @param number identifier that determines which lesson button was clicked
 */
public StudyButtonListener(final com.evneno.challenge.StudyActivity activity, final Intent intent, final TextView text, final int number) {
    super();
    this.number = number;
    this.activity = activity;
    this.intent = intent;
    this.text = text;
}
//--------------------------------------------------------------------------------
/**
 * Handles click events for lesson buttons.
 *
 * <p>
 * When a button is clicked, this method assigns the corresponding lesson ID
 * to the intent, sets the lesson title as the header text, and starts
 * the activity of the intent.
 * </p>
 *
 * @param v the lesson button that was clicked
 */
@Override
public final void onClick(final View v) {
    // Button numbers map to lesson ids with one exception: 0 gives 1, 1 gives 11, 2 to 9 keep
    // their number, and any other value gives 10.
    switch (number) {

        case 0:
            // The same Intent is reused for every click. Both extras are overwritten each time, so
            // no earlier lesson's values remain.
            intent.putExtra("Button_ID", 1);
            // The header is read at click time, so later changes to the text view are picked up.
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 1:
            intent.putExtra("Button_ID", 11);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 2:
            intent.putExtra("Button_ID", 2);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 3:
            intent.putExtra("Button_ID", 3);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 4:
            intent.putExtra("Button_ID", 4);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 5:
            intent.putExtra("Button_ID", 5);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 6:
            intent.putExtra("Button_ID", 6);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 7:
            intent.putExtra("Button_ID", 7);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 8:
            intent.putExtra("Button_ID", 8);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        case 9:
            intent.putExtra("Button_ID", 9);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;


        default:
            intent.putExtra("Button_ID", 10);
            intent.putExtra("Header", text.getText());
            activity.startActivity(intent);
            break;

    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------

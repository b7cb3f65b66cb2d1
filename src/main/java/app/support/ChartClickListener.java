/*
 * Routes each click by the action code fixed at construction: 0 closes the chart screen, 1 builds
 * the chart and any other value shares it as an image. For action 1 it first writes the day range
 * into the activity's xOffset and counter fields. Each checked series is then read from
 * preferences over that range. The arrays and their layer ids go to buildChart as two lists in the
 * same order. The weight series comes from activity.entries, which ChartCheckedListener fills in
 * challenge mode with begin and end values plus the saved weight. Sharing writes the chart bitmap
 * to a PNG in the cache and sends it through a FileProvider URI.
 */
package app.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

//--------------------------------------------------------------------------------
/**
 * Click listener used inside {@link com.evneno.challenge.ChartActivity}
 * to handle interactions related to the chart screen.
 *
 * <p>
 * This class routes click events based on the {@code action} type and
 * performs the corresponding UI operations.
 * </p>
 *
 * <p>
 * Supported click actions:
 * </p>
 * <ul>
 *     <li>Close the chart screen and return to the previous screen.</li>
 *     <li>Collect the selected data series for the chosen range and build the chart.</li>
 *     <li>Export and share the displayed chart as an image.</li>
 * </ul>
 *
 */
public final class ChartClickListener implements View.OnClickListener {
//--------------------------------------------------------------------------------
// Click action type
//--------------------------------------------------------------------------------
public final int action;
//--------------------------------------------------------------------------------
// Event target (ChartActivity)
//--------------------------------------------------------------------------------
public final com.evneno.challenge.ChartActivity activity;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code ChartClickListener} instance.
 *
 * @param activity reference to the {@link com.evneno.challenge.ChartActivity}
 * @param action type of click action to be handled
 */
public ChartClickListener(final com.evneno.challenge.ChartActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
}
//--------------------------------------------------------------------------------
/**
 * Handles click events for different interactive elements
 * inside {@link com.evneno.challenge.ChartActivity}.
 *
 * <p>
 * Performs operations such as closing the activity,
 * generating the chart visualization, or exporting
 * the chart as a shareable image.
 * </p>
 *
 * @param v the view that was clicked
 */
@Override
public final void onClick(final View v) {
    // The branch depends only on the stored action, not on which view was clicked, so one instance
    // always performs the same task.
    switch (action) {

        case 0: // Close chart screen
            activity.finish();
            break;


        case 1: // Generate chart

            ArrayList<int[]> dataList = new ArrayList<>();
            ArrayList<Integer> layerList = new ArrayList<>();

            boolean check = activity.binding.allCheckBox.isChecked();

            // These defaults cover the whole recorded range, from day 1 to activity.day, and are
            // used as-is when the all box is checked.
            activity.xOffset = 1;
            activity.counter = activity.day;

            if (!check) {
                try {
                    activity.xOffset = Integer.parseInt(activity.binding.fromInput.getText().toString());
                    // If fromInput parses but toInput does not, xOffset keeps the newly parsed
                    // value while counter keeps activity.day.
                    activity.counter = Integer.parseInt(activity.binding.toInput.getText().toString());
                } catch (NumberFormatException ex) {
                    Toast.makeText(
                            activity.getApplicationContext(),
                            "لطفاً بازه روزها را به درستی وارد کنید!",
                            Toast.LENGTH_SHORT
                    ).show();
                    // This break leaves the switch, so after a bad range entry neither the chart
                    // build nor the share branch runs.
                    break;
                }
            }

            // The range is inclusive, so equal bounds are allowed and give a one-point series. For
            // example, from 3 to 5 yields three values, for days 3, 4 and 5.
            if (activity.xOffset > activity.counter) {
                Toast.makeText(
                        activity.getApplicationContext(),
                        "روز شروع نمیتواند از پایان بزرگ تر باشد!",
                        Toast.LENGTH_SHORT
                ).show();
            } else try {

                // Each checked box adds one array to dataList and its layer id (1 to 9) to
                // layerList at the same index, so the two lists stay aligned for buildChart.
                if (activity.binding.energyCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        // The key is the base name plus the day number, for example dailyCalorie4.
                        // A day with no saved value contributes 0, so every array has counter
                        // minus xOffset plus one entries.
                        arrayList.add(activity.preferences.getInt("dailyCalorie" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(1);
                }

                if (activity.binding.sportEnergyCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailySportCalorie" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(2);
                }

                if (activity.binding.sugarCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailySugar" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(3);
                }

                if (activity.binding.proteinCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailyProtein" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(4);
                }

                if (activity.binding.fatCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailyFat" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(5);
                }

                if (activity.binding.carbohydrateCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailyCarbohydrates" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(6);
                }

                if (activity.binding.fiberCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        arrayList.add(activity.preferences.getInt("dailyFiber" + w, 0));
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(7);
                }

                if (activity.binding.waterCheckBox.isChecked()) {

                    ArrayList<Integer> arrayList = new ArrayList<>();
                    for (int w = activity.xOffset; w <= activity.counter; w++) {
                        // Water is stored as a string. It is parsed as a float and cast to int,
                        // which truncates toward zero, so "2.7" becomes 2. A non-numeric string
                        // throws, and the catch below shows the error toast.
                        arrayList.add(
                                (int) Float.parseFloat(
                                        activity.preferences.getString("water" + w, "0")
                                )
                        );
                    }

                    dataList.add(arrayList.stream().mapToInt(i -> i).toArray());
                    layerList.add(8);
                }

                if (activity.binding.weightCheckBox.isChecked()) {

                    // Unlike the other series, this array ignores the chosen day range; its length
                    // is whatever entries holds.
                    dataList.add(activity.entries.stream().mapToInt(i -> i).toArray());
                    layerList.add(9);
                }


                // If no box is checked, both lists are passed empty.
                activity.buildChart(dataList, layerList);


            } catch (Exception e) {
                Toast.makeText(
                        activity.getApplicationContext(),
                        "خطایی رخ داده است!",
                        Toast.LENGTH_SHORT
                ).show();
            }

            break;


        default: // Share chart

            try {
                Bitmap chartBitmap = activity.binding.lineChart.getChartBitmap();

                //Make Directory
                File cDir = new File(activity.getCacheDir(), "images");
                if (!cDir.exists()) {
                    // If the directory cannot be created, the FileOutputStream constructor below
                    // throws and the catch shows the exception text.
                    cDir.mkdirs();
                }

                //Make File
                File cacheFile = new File(cDir, "chart" + ".png");
                // The file name is fixed, so each share overwrites the previous chart image.
                FileOutputStream cacheOs = new FileOutputStream(cacheFile);
                try {
                    chartBitmap.compress(Bitmap.CompressFormat.PNG, 100, cacheOs);
                } finally {
                    // Closing in finally releases the stream even when compress throws, before the
                    // exception reaches the outer catch.
                    cacheOs.close();
                }

                //Get Uri of File
                Uri cUri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".fileprovider",
                        cacheFile
                );

                //Create Share Intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, cUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "نمودار من");
                // The flag gives the chosen app temporary read access to the content URI. Building
                // that URI requires the packageName.fileprovider authority to match a provider
                // declared in the manifest whose paths cover the cache images folder.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activity.startActivity(
                        Intent.createChooser(
                                shareIntent,
                                "اشتراک \u200cگذاری نمودار"
                        )
                );

            } catch (Exception e) {
                // The toast shows the exception's own string form, followed by a space.
                Toast.makeText(
                        activity.getApplicationContext(),
                        e + " ",
                        Toast.LENGTH_SHORT
                ).show();
            }

            break;

    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------

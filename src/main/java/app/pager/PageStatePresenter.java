/*
 * Reacts to ViewPager2 page selection by rewriting the MainActivity summary views for the chosen
 * page. The constructor stores the activity as host and the page list as target. onPageSelected
 * reduces the position modulo the list size and picks one of six layouts. Page 0 fills the calorie
 * figures and shows the target card, and pages 1 to 5 each call MainActivity.resetCalorieCard and
 * then show a maximum, a suggested and a consumed value for one nutrient. Every branch writes the
 * same four label and text pairs, so the last selected page decides what they show.
 */
package app.pager;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evneno.challenge.MainActivity;

import java.util.List;

/**
 * Pager callback that holds the activity and page list and reacts to selection.
 */
public final class PageStatePresenter extends ViewPager2.OnPageChangeCallback {
    /**
     * Selects the branch in onPageSelected. The only constructor sets it to 1, so the default
     * branch runs and the empty case 0 is never reached through that constructor.
     */
    public final int mode;
    /**
     * The page list, read only for its size and cast to List<?> on each selection.
     */
    public final Object target;
    /**
     * The activity whose public views and values are written. Every use casts it to MainActivity,
     * so assigning an object of another type makes the next selection throw ClassCastException.
     */
    public Object host;

    /**
     * Both arguments are kept as references, so a later change in the list's size changes the
     * modulo used on the next selection.
     */
    public PageStatePresenter(MainActivity activity, List pages) {
        this.mode = 1;
        host = activity;
        target = pages;
    }

    /**
     * Scroll state changes need no view update, so this override does nothing.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {}

    /**
     * Views change only here, so the summary reflects a page only once that page has been
     * selected.
     */
    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0: break;
            default:
                // Wraps the position into the list range: position 7 with 6 pages gives 7 % 6 = 1
                // and takes case 1. An empty list makes the modulo divide by zero and throw
                // ArithmeticException.
                int page = position % ((List<?>) target).size();
                // Only results 0 to 5 have a branch. With more than six pages, any other result
                // leaves the views as the previous selection set them.
                switch (page) {
                    // Calorie page and the only branch that clears the label background with
                    // resource 0 and makes the target text and card visible. It then fills the
                    // four texts with targetCalorie, dailyCalorie, dailySportCalorie and
                    // remainingCalorie.
                    case 0:
                        ((MainActivity) host).targetCalorieLabel.setText("کالری هدف");
                        ((MainActivity) host).targetCalorieLabel
                                .setBackgroundResource(0);
                        ((MainActivity) host).targetCalorieText
                                .setVisibility(View.VISIBLE);
                        ((MainActivity) host).targetCalorieCard
                                .setVisibility(View.VISIBLE);
                        ((MainActivity) host).targetCalorieText
                                .setText(String.valueOf((((MainActivity) host).targetCalorie)));
                        ((MainActivity) host).dailyCalorieLabel.setText("خوراکی ها");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailyCalorie)));
                        ((MainActivity) host).sportCalorieLabel.setText("فعالیت ها");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailySportCalorie)));
                        ((MainActivity) host).allCalorieLabel.setText("کالری امروز");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).remainingCalorie)));
                        // Each break matters: without it the next case would overwrite the labels
                        // and values just set.
                        break;
                    // Nutrient pages 1 to 5 share one pattern: a nutrient label, then that
                    // nutrient's limit, normal and daily fields in the second, third and fourth
                    // rows.
                    case 3:
                        ((MainActivity) host).targetCalorieLabel.setText("چربی");
                        // Runs between the label update and the value updates, in the same order
                        // as in every nutrient branch.
                        MainActivity.resetCalorieCard((MainActivity) host);
                        ((MainActivity) host).dailyCalorieLabel.setText("حداکثر مجاز");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf((((MainActivity) host).limitFat)));
                        ((MainActivity) host).sportCalorieLabel.setText("مقدار پیشنهادی");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf((((MainActivity) host).normalFat)));
                        ((MainActivity) host).allCalorieLabel.setText("مقدار مصرفی");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailyFat)));
                        break;
                    // Fiber page, which uses fiberLimit for the maximum rather than a
                    // limit-prefixed name.
                    case 2:
                        ((MainActivity) host).targetCalorieLabel.setText("فیبر");
                        MainActivity.resetCalorieCard((MainActivity) host);
                        ((MainActivity) host).dailyCalorieLabel.setText("حداکثر مجاز");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf((((MainActivity) host).fiberLimit)));
                        ((MainActivity) host).sportCalorieLabel.setText("مقدار پیشنهادی");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf((((MainActivity) host).normalFiber)));
                        ((MainActivity) host).allCalorieLabel.setText("مقدار مصرفی");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailyFiber)));
                        break;
                    // Sugar page, reached for example by position 7 with six pages.
                    case 1:
                        ((MainActivity) host).targetCalorieLabel.setText("قند");
                        MainActivity.resetCalorieCard((MainActivity) host);
                        ((MainActivity) host).dailyCalorieLabel.setText("حداکثر مجاز");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf((((MainActivity) host).limitSugar)));
                        ((MainActivity) host).sportCalorieLabel.setText("مقدار پیشنهادی");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf((((MainActivity) host).normalSugar)));
                        ((MainActivity) host).allCalorieLabel.setText("مقدار مصرفی");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailySugar)));
                        break;
                    // Protein page, which differs from the other nutrients. Its maximum and
                    // suggested figures both combine dailySportProtein with limitProtein and
                    // normalProtein, while the consumed figure is dailyProtein alone.
                    case 4:
                        ((MainActivity) host).targetCalorieLabel.setText("پروتئین");
                        MainActivity.resetCalorieCard((MainActivity) host);
                        ((MainActivity) host).dailyCalorieLabel.setText("حداکثر مجاز");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf(((((MainActivity) host).limitProtein) +
                                        (((MainActivity) host).dailySportProtein))));
                        ((MainActivity) host).sportCalorieLabel.setText("مقدار پیشنهادی");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf(((((MainActivity) host).normalProtein) +
                                        (((MainActivity) host).dailySportProtein))));
                        ((MainActivity) host).allCalorieLabel.setText("مقدار مصرفی");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailyProtein)));
                        break;
                    // Carbohydrate page, the highest index that has a branch.
                    case 5:
                        ((MainActivity) host).targetCalorieLabel.setText("کربوهیدرات");
                        MainActivity.resetCalorieCard((MainActivity) host);
                        ((MainActivity) host).dailyCalorieLabel.setText("حداکثر مجاز");
                        ((MainActivity) host).dailyCalorieText
                                .setText(String.valueOf((((MainActivity) host).limitCarbohydrates)));
                        ((MainActivity) host).sportCalorieLabel.setText("مقدار پیشنهادی");
                        ((MainActivity) host).sportCalorieText
                                .setText(String.valueOf((((MainActivity) host).normalCarbohydrates)));
                        ((MainActivity) host).allCalorieLabel.setText("مقدار مصرفی");
                        ((MainActivity) host).allCalorieText
                                .setText(String.valueOf((((MainActivity) host).dailyCarbohydrates)));
                        break;
                }
                // Leaves the mode switch. Case 0 above does nothing, so a mode of 0 would change
                // no view.
                break;

        }
    }

}

// Stand-in for the guided-tour library's bubble listener (not served), under the second set of names
// the app uses: the steps are the taps on the target, the close mark and the dimmed background;
// onReset is a tap on the bubble itself.
package app.navigation;

public interface ResultCallback {
    void onStepOne(Navigator navigator);

    void onStepTwo(Navigator navigator);

    void onStepThree(Navigator navigator);

    void onReset();
}

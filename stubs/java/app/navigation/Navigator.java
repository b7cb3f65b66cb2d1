// Stand-in for the guided-tour library's shown bubble (not served), under the second set of names
// the app uses: advance() closes it and shows the next one, stop() ends the sequence.
package app.navigation;

public interface Navigator {
    void advance();

    void stop();
}

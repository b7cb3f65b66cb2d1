// Stand-in for the guided-tour library's sequence (not served), under the second name the app uses.
package tour;

import java.util.List;

public class GuideSequence extends guidesequence.GuideSequence {
    public final List builders = items;
}

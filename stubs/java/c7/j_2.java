// Stand-in for the guided-tour library's bubble listener (not served), under the name the app uses:
// the taps on a bubble's target, its close mark, the dimmed background and the bubble itself.
package c7;

public interface j_2 {
    void a(g_2 bubble);

    void b(g_2 bubble);

    void c(g_2 bubble);

    void d();
}

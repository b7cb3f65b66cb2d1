// Stand-in for the guided-tour library's shown bubble (not served), under the name the app uses:
// a() closes it and shows the next one of its sequence, b() ends the sequence.
package c7;

public interface g_2 {
    void a();

    void b();
}

package app.support;

/**
 * Passes the first two values up and keeps the third as limit.
 */
public final class BoundedRange extends p1.a_2 {
    public final int limit;

    public BoundedRange(int i, int i2, int i3) {
        super(i, i2);
        this.limit = i3;
    }
}

package app.support;

public final class Entry {
    public int amount;
    public String detail, label;

    public Entry(String label, int amount, String detail) {
        this.amount = amount;
        this.label = label;
        this.detail = detail;
    }

    /**
     * Leaves both strings null and amount zero.
     */
    public Entry() {
    }
}

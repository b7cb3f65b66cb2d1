package app.support;

public final class Entry {
    public int id;
    public String parent, name;

    public Entry(String name, int id, String parent) {
        this.id = id;
        this.name = name;
        this.parent = parent;
    }

    /**
     * Leaves both strings null and id zero.
     */
    public Entry() {
    }
}

package app.model;

/**
 * One row of the favourites dialog.
 */
public final class FavoriteItem {
    public final String name;

    public FavoriteItem(String name) {
        this.name = name;
    }
}

/*
 * Pairs a heading with its list of children, which FoodListAdapter reads as TextHolder items.
 */
package app.support;

import java.util.ArrayList;

public final class FoodGroup {
    public final String name;
    public final java.util.ArrayList children;

    public FoodGroup(String name, ArrayList children) {
        this.name = name;
        this.children = children;
    }
}

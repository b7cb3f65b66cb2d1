package app.model;

/**
 * One row of the day's food or sport list: the name and its calories as shown.
 */
public final class DailyFoodItem {
    public String name;
    public String calorie;

    public DailyFoodItem(String name, String calorie) {
        this.name = name;
        this.calorie = calorie;
    }
}

/*
 * Holds one Foodtb row as plain mutable fields, which DailyFoodDao fills column by column.
 */
package app.support;

/**
 * One Foodtb row: a food logged for the day with its table, calorie, unit and nutrients.
 */
public final class DailyFoodEntry {
    public int id;
    public String name;
    public String tableName;
    public int calorie;
    /**
     * Read from the Foodtb column Model; DailyEntryClickListener maps the values 1 to 6 to a unit
     * button.
     */
    public int unit;
    public int sugar;
    public int protein;
    public int carbohydrates;
    public int fiber;
    public int fat;

    public DailyFoodEntry(int id, String name, String tableName, int calorie, int unit, int sugar, int protein,
            int carbohydrates, int fiber, int fat) {
        this.id = id;
        this.name = name;
        this.tableName = tableName;
        this.calorie = calorie;
        this.unit = unit;
        this.sugar = sugar;
        this.protein = protein;
        this.carbohydrates = carbohydrates;
        this.fiber = fiber;
        this.fat = fat;
    }

    /**
     * Leaves id at 0, both strings null and every number at 0; callers set only id before a
     * delete.
     */
    public DailyFoodEntry() {
    }
}

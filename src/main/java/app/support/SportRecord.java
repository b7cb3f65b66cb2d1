package app.support;

/**
 * One Sporttb row: a sport (food) logged for the day with its table (parentName), burnt calories,
 * intensity (model) and protein.
 */
public final class SportRecord {
    public int id;
    public String food;
    public String parentName;
    public int calorie;
    public int model;
    public int protein;

    public SportRecord(int id, String food, String parentName, int calorie, int model, int protein) {
        this.id = id;
        this.food = food;
        this.parentName = parentName;
        this.calorie = calorie;
        this.model = model;
        this.protein = protein;
    }

    public SportRecord() {
    }
}

package app.support;

import com.evneno.challenge.MyRoomdb;

import s1.i_2;

/**
 * kind 0 deletes a Foodtb row by Id; every other value updates all ten columns.
 */
public final class FoodEntityWriter extends o1.e_2 {
    public final int kind;

    public FoodEntityWriter(MyRoomdb myRoomdb, int i) {
        super(myRoomdb, 0);
        this.kind = i;
    }

    @Override // o1.e_2
    public final String m() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Foodtb` WHERE `Id` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement.
                return "UPDATE OR ABORT `Foodtb` SET `Id` = ?,`Food` = ?,`ParentName` = ?,`Calorie` = ?,`Model` = ?,`Sugar` = ?,`Protein` = ?,`Carbohydrates` = ?,`Fiber` = ?,`Fat` = ? WHERE `Id` = ?";
        }
    }

    @Override // o1.e_2
    public final void s(i_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (DailyFoodEntry) obj);
                return;
            default:
                bindEntity(statement, (DailyFoodEntry) obj);
                return;
        }
    }

    /**
     * Parameter indexes are 1-based and must follow the placeholder order in m().
     */
    public final void bindEntity(i_2 statement, DailyFoodEntry dailyFoodEntry) {
        switch (this.kind) {
            case 0:
                statement.s(1, dailyFoodEntry.id);
                return;
            default:
                // Id is bound twice, at 1 as the new value and at 11 for WHERE, so the row keeps
                // its key.
                statement.s(1, dailyFoodEntry.id);
                String food = dailyFoodEntry.food;
                // The two text columns are bound as SQL NULL when null; the integer columns are
                // always bound.
                if (food == null) {
                    statement.C(2);
                } else {
                    statement.q(2, food);
                }
                String parentName = dailyFoodEntry.parentName;
                if (parentName == null) {
                    statement.C(3);
                } else {
                    statement.q(3, parentName);
                }
                statement.s(4, dailyFoodEntry.calorie);
                statement.s(5, dailyFoodEntry.model);
                statement.s(6, dailyFoodEntry.sugar);
                statement.s(7, dailyFoodEntry.protein);
                statement.s(8, dailyFoodEntry.carbohydrates);
                statement.s(9, dailyFoodEntry.fiber);
                statement.s(10, dailyFoodEntry.fat);
                statement.s(11, dailyFoodEntry.id);
                return;
        }
    }
}

/*
 * Opens one of two database files prepared from app assets: "sportdb" at version 9 when sId is 1,
 * and "mydb" at version 10 for any other sId. setForcedUpgrade is given the same version, so
 * upgrades up to it replace the file with the asset copy.
 */
package app.support;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public final class DbHelper extends SQLiteAssetHelper {

    static final String DB_NAME = "mydb";
    static final String SPORT_DB_NAME = "sportdb";

    static final int DB_VERSION = 10;
    static final int SPORT_DB_VERSION = 9;

    public DbHelper(final Context context, final int sId) {
        super(context,
                sId == 1 ? SPORT_DB_NAME : DB_NAME,
                null,
                sId == 1 ? SPORT_DB_VERSION : DB_VERSION);
        setForcedUpgrade(sId == 1 ? SPORT_DB_VERSION : DB_VERSION);
    }
}

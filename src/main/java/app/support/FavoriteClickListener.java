/*
 * Serves three click handlers chosen by option, sharing loosely typed fields that each branch
 * casts to what it needs. Option 0 picks the normal body type on a BmiActivity, with starButton,
 * name and detail holding the thin, normal and fat buttons. Option 1 toggles a favorite on an
 * IncreaseActivity and any other value does the same on a SportActivity. Adding stores an entry
 * with the next id; removing deletes the named entry and shifts later ids down so ids stay 1 to n
 * without gaps. The host's isFavorite flag decides the direction and is flipped only after the
 * database work returns.
 */
package app.support;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.evneno.challenge.R;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final View starButton;
    /**
     * Typed as Object because option 0 passes a Button here while the other options pass a String.
     */
    public final Object name;
    public final Object detail;
    public final int option;

    public FavoriteClickListener(AppCompatActivity activity, View starButton, Object name, Object detail, int option) {
        this.option = option;
        this.activity = activity;
        this.starButton = starButton;
        this.name = name;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0: {
                com.evneno.challenge.BmiActivity activityRef = (com.evneno.challenge.BmiActivity) activity;

                Button imageThin = (Button) starButton;
                Button imageNormal = (Button) name;
                Button imageFat = (Button) detail;

                activityRef.dietType = 2;
                activityRef.dietSelected = true;
                imageThin.setBackgroundResource(R.drawable.ic_thin_disable);
                imageNormal.setBackgroundResource(R.drawable.ic_normal_enable);
                imageFat.setBackgroundResource(R.drawable.ic_fat_disable);
                ((RadioButton)(activityRef.dietGroup.getChildAt(0))).setChecked(true);
                activityRef.selectDefaultDiet();
                break;
            }
            case 1: {
                com.evneno.challenge.IncreaseActivity increaseActivity = (com.evneno.challenge.IncreaseActivity) activity;
                ImageButton starImage = (ImageButton) starButton;
                // The name is the lookup key for removal, and detail is stored as the entry's
                // parent.
                String favoriteName = (String) name;
                String favoriteDetail = (String) detail;

                if (increaseActivity.isFavorite) {
                    starImage.setBackgroundResource(R.drawable.ic_star_border);

                    // Only the first entry with this name is removed. An empty result makes get(0)
                    // throw and leaves isFavorite unchanged.
                    List<Entry> favoriteList = increaseActivity.favoriteDatabase.favoriteDao().getFavoritesByName(favoriteName);

                    // Favorites are numbered 1..n in id. This gives the 0-based list index of
                    // the first entry that has to move down.
                    int shouldDeletedID = favoriteList.get(0).id - 1;

                    increaseActivity.favoriteDatabase.favoriteDao().delete(favoriteList.get(0));

                    // The list is fetched once, after the delete, so the inserts and deletes in
                    // the loop below do not change its size or order.
                    ArrayList<Entry> favorites = increaseActivity.favoriteDatabase.favoriteDao().getAllFavorites();

                    // Shift the ids of the favorites after the removed one down by one
                    for(int i = shouldDeletedID; i < favorites.size(); i++) {
                        // Each step inserts the renumbered copy before deleting the old row,
                        // because slot i + 1 is already free. Example: with ids 1,2,3,4 and 2
                        // removed, 3 becomes 2 and then 4 becomes 3. This relies on getAll
                        // returning entries in id order.
                        int newId = favorites.get(i).id - 1;
                        String entryName = favorites.get(i).name;
                        String entryParent = favorites.get(i).parent;
                        Entry shiftedEntry = new Entry(entryName, newId, entryParent);
                        increaseActivity.favoriteDatabase.favoriteDao().insertFavorite(shiftedEntry);

                        Entry oldEntry = new Entry();
                        // At index i the list holds the row whose old id is i + 2, since one row
                        // below it is gone. Removing id 2 gives i = 1, which holds old id 3, so
                        // this deletes exactly the row just copied.
                        oldEntry.id = i + 2;
                        // Only id is set, so this delete relies on id identifying the row.
                        increaseActivity.favoriteDatabase.favoriteDao().delete(oldEntry);
                    }
                } else {
                    starImage.setBackgroundResource(R.drawable.ic_star_filled);
                    // Ids run 1 to n, so the next id is the count plus one: with 3 favorites the
                    // new entry gets id 4.
                    final int latestID = increaseActivity.favoriteDatabase.favoriteDao().getAllFavorites().size() + 1;
                    Entry newEntry = new Entry(favoriteName, latestID, favoriteDetail);
                    increaseActivity.favoriteDatabase.favoriteDao().insertFavorite(newEntry);
                }
                // Flipped after the branch, so the next tap takes the other branch.
                increaseActivity.isFavorite = !increaseActivity.isFavorite;
                break;
            }
            default: {
                // Same add and remove logic as option 1, against the SportActivity's favoriteDb.
                com.evneno.challenge.SportActivity activityRef = (com.evneno.challenge.SportActivity) activity;
                ImageButton starImage = (ImageButton) starButton;
                String favoriteName = (String) name;
                String favoriteDetail = (String) detail;

                if (activityRef.isFavorite) {
                    starImage.setBackgroundResource(R.drawable.ic_star_border);

                    List<Entry> favoriteList = activityRef.favoriteDb.favoriteDao().getFavoritesByName(favoriteName);
                    int shouldDeletedID = favoriteList.get(0).id - 1;

                    activityRef.favoriteDb.favoriteDao().delete(favoriteList.get(0));

                    ArrayList<Entry> favorites = activityRef.favoriteDb.favoriteDao().getAllFavorites();

                    // Shift the ids of the favorites after the removed one down by one
                    for(int i = shouldDeletedID; i < favorites.size(); i++) {
                        int newId = favorites.get(i).id - 1;
                        String entryName = favorites.get(i).name;
                        String entryParent = favorites.get(i).parent;
                        Entry shiftedEntry = new Entry(entryName, newId, entryParent);
                        activityRef.favoriteDb.favoriteDao().insertFavorite(shiftedEntry);

                        Entry oldEntry = new Entry();
                        oldEntry.id = i + 2;
                        activityRef.favoriteDb.favoriteDao().delete(oldEntry);
                    }
                } else {
                    starImage.setBackgroundResource(R.drawable.ic_star_filled);
                    final int latestID = activityRef.favoriteDb.favoriteDao().getAllFavorites().size() + 1;
                    Entry newEntry = new Entry(favoriteName, latestID, favoriteDetail);
                    activityRef.favoriteDb.favoriteDao().insertFavorite(newEntry);
                }

                activityRef.isFavorite = !activityRef.isFavorite;

                break;
            }
        }
    }
}

/*
 * Screen for choosing sports. It opens a Room database of the current day's entries plus a shared
 * favourites database, and shows the day's entries in a RecyclerView. Every sport is listed by
 * group in a searchable ExpandableListView. The groups come from a Tables table read through
 * DbHelper: each row names another table, whose Name column fills that group. The search view
 * filters the shared FoodListAdapter and expands the matching groups. setupDailyList reads
 * sportDb, so the Room builders must run before it.
 */
package com.evneno.challenge;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AmountAdjustRunnable;
import app.support.DbHelper;
import app.support.ExpandableChildClickListener;
import app.support.FoodGroup;
import app.support.FoodListAdapter;
import app.support.SportDialogListener;
import app.support.SportFavoriteClickListener;
import app.support.SportRecord;
import app.support.TextHolder;

import app.calorie.ui.SportAdapter;

import app.model.DailyFoodItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class SportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    /**
     * Read from "DayTemp" and added to the Room file name, so each value opens its own daily
     * database.
     */
    public int dayTemp;
    public SharedPreferences.Editor infoEditor;
    /**
     * The unfiltered groups; onQueryTextChange builds a fresh adapter from this list when the
     * query becomes empty.
     */
    public final ArrayList<FoodGroup> allGroups = new ArrayList<>();
    public boolean isFavorite;
    /**
     * Set to this in onCreate before the favourites builder and setupDailyList use it.
     */
    public SportActivity self;
    public Button favoriteButton, infoButton;
    public FoodListAdapter adapter;
    public ArrayList<DailyFoodItem> sportItems;
    public MySportRoomdb sportDb;
    public FavoriteRoomdb favoriteDb;
    public RecyclerView dailySportsList, favoriteList;
    public ArrayList favoriteNames;
    public Handler handler;
    public int day, intensity, dailyCalorie, dailyProtein;
    public float caloriePerMinute = 0, proteinPerMinute = 0;
    public ExpandableListView expandableList;
    public SharedPreferences infoPrefs;
    public AmountAdjustRunnable increaseRepeater, decreaseRepeater;
    public boolean isPremium = false;
    public boolean dataLoaded;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);

        infoPrefs = getSharedPreferences("info", MODE_PRIVATE);
        infoEditor = infoPrefs.edit();

        final SharedPreferences dbServer = getSharedPreferences("dbServer", 0);
        // Read only once at creation, so a change to the premium flag takes effect the next time
        // the screen is created.
        final boolean premiumcheck = dbServer.getBoolean("premium", false);

        if (premiumcheck) {
            isPremium = true;
        } else {
            isPremium = false;
        }

        // expandable list of all sports loaded from database
        expandableList = findViewById(R.id.expandablelistview_sport_sports);

        //initialize action bar with custom toolbar and set navigation listener
        final Toolbar toolbar = findViewById(R.id.toolbar_sport_header);
        setSupportActionBar(toolbar);
        // The same listener class serves this navigation tap with 0 and the favourite button with
        // 1.
        toolbar.setNavigationOnClickListener(new SportFavoriteClickListener(this, 0));


        // Both values default to 1 when nothing has been saved.
        day = infoPrefs.getInt("Day", 1);
        dayTemp = infoPrefs.getInt("DayTemp", 1);

        self = this;

        //roomdb
        final RoomDatabase.Builder<MySportRoomdb> sportBuilder = Room.databaseBuilder(this, MySportRoomdb.class,
                "RoomDBSport" + dayTemp);
        // The migration must be added before build() creates the database.
        sportBuilder.addMigrations(MySportRoomdb.MIGRATION);
        // Needed because setupDailyList calls findAll directly in onCreate; without it, Room
        // throws on main-thread queries.
        sportBuilder.allowMainThreadQueries();
        // The file name follows DayTemp. For example, DayTemp 3 opens RoomDBSport3, so each day
        // keeps its own records.
        sportDb = sportBuilder.build();

        //roomdb
        final RoomDatabase.Builder<FavoriteRoomdb> favoriteBuilder = Room.databaseBuilder(self, FavoriteRoomdb.class,
                "FavoriteSportDB");
        // This file name has no day suffix, so all days share one favourites list.
        favoriteBuilder.allowMainThreadQueries();
        favoriteDb = favoriteBuilder.build();

        // initialize daily sport list on first page | recyclerview
        dailySportsList = findViewById(R.id.recyclerview_sport_dailysports);

        //fill daily sport list from room database
        setupDailyList();

        // search manager

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = findViewById(R.id.searchview_sport_searchbox);
        // Ties the search view to this activity's searchable configuration from the manifest.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        // This activity handles both text changes and the close event.
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        //load sport groups, each with the names from its own table
        final Cursor tablesCursor = queryDatabase("SELECT * FROM Tables");
        // In each Tables row, column 0 gives the group title and column 1 names the table that
        // holds that group's sports.
        while (tablesCursor.moveToNext()) {
            final ArrayList<TextHolder> foodlist = new ArrayList<>();
            // A failure here skips only this group; the other groups still load.
            try {
                final String tableName = tablesCursor.getString(1);

                final String sqlQuery = "SELECT Name FROM " + tableName;
                final Cursor sportsCursor = queryDatabase(sqlQuery);
                while (sportsCursor.moveToNext()) {
                    // A row that fails is skipped without losing the rest of the group.
                    try {
                        final TextHolder model = new TextHolder(sportsCursor.getString(0));
                        foodlist.add(model);
                    } catch (final Exception ignored) {
                    }
                }
                // Each queryDatabase call opens its own database, which can only be reached
                // through the cursor. So the cursor is closed first, then its database through the
                // SQLiteCursor cast.
                sportsCursor.close();
                ((SQLiteCursor) sportsCursor).getDatabase().close();

                final FoodGroup group = new FoodGroup(tablesCursor.getString(0), foodlist);
                allGroups.add(group);
            } catch (final Exception ignored) {
            }
        }
        // The Tables cursor stays open for the whole loop, because each inner query opens a
        // separate database.
        tablesCursor.close();
        ((SQLiteCursor) tablesCursor).getDatabase().close();

        // initialize adapter list for expandable list
        adapter = new FoodListAdapter(this, allGroups);

        //set adapter for it
        expandableList.setAdapter(adapter);

        favoriteButton = findViewById(R.id.button_sport_favorite);

        // Made visible only for premium users; otherwise the button keeps the visibility set in
        // the layout.
        if (isPremium) {
            favoriteButton.setVisibility(View.VISIBLE);
        }

        favoriteButton.setOnClickListener(new SportFavoriteClickListener(this, 1));

        // initialize missing sport button and set listener for it
        final Button missingButton = findViewById(R.id.button_sport_missingsport);
        // Built with 0 here and with 1 for the info button, so one listener class serves both
        // dialogs.
        missingButton.setOnClickListener(new SportDialogListener(this, 0));

        //information button
        infoButton = findViewById(R.id.button_sport_info);
        final SportDialogListener info = new SportDialogListener(this, 1);
        infoButton.setOnClickListener(info);

        // Child taps are handled by a listener built with this activity and index 1.
        expandableList.setOnChildClickListener(new ExpandableChildClickListener(this, 1));
    }

    @Override
    public final boolean onQueryTextSubmit(final String query) {
        // trim() keeps leading or trailing spaces out of the match. Returning false lets the
        // SearchView also run its default submit action.
        adapter.filter(query.trim());
        expandAll();
        return false;
    }


    @Override
    public final boolean onClose() {
        // Unlike an emptied query in onQueryTextChange, this keeps the current adapter and filters
        // it with an empty string.
        adapter.filter("");
        expandAll();
        return false;
    }

    @Override
    public final boolean onQueryTextChange(final String query) {
        // An empty query swaps in a fresh adapter built from allGroups instead of filtering, and
        // expandAll is not called.
        if (query.isEmpty()) {
            adapter = new FoodListAdapter(this, allGroups);
            expandableList.setAdapter(adapter);
        } else {
            adapter.filter(query.trim());
            expandAll();
        }

        return false;
    }

    public final void expandAll() {
        // Counts filteredGroups, so only the groups left after filtering are expanded. For
        // example, 3 matching groups expand indices 0 to 2.
        final int count = adapter.filteredGroups.size();
        for (int i = 0; i < count; i++) {
            expandableList.expandGroup(i);
        }
    }

    public final Cursor queryDatabase(final String query) {
        // Opens a new readable database on every call and returns only the cursor, so the caller
        // must close both, as the group loading does.
        final SQLiteDatabase db = new DbHelper(this, 1).getReadableDatabase();
        return db.rawQuery(query, null);
    }

    // loads the day's sports from the room database and displays them in the daily list (recyclerview)
    public final void setupDailyList() {
        // initialize daily sport items
        sportItems = new ArrayList<>();

        final ArrayList<SportRecord> mainItems = sportDb.sportDao().findAll();

        for (int i = 0; i < mainItems.size(); i++) {
            final String name = mainItems.get(i).food;
            // The record's calorie field is shown as the minute text. For example, food "Running"
            // with calorie 30 becomes the item ("Running", "30").
            final String minute = String.valueOf(mainItems.get(i).calorie);
            final DailyFoodItem dailyitem = new DailyFoodItem(name, minute);
            sportItems.add(dailyitem);
        }

        //set adapter for recyclerview
        final SportAdapter sportAdapter = new SportAdapter();
        sportAdapter.caloriePerMinute = 0.0F;
        sportAdapter.proteinPerMinute = 0.0F;
        sportAdapter.context = self;
        sportAdapter.sports = sportItems;
        sportAdapter.day = day;
        sportAdapter.prefs = infoPrefs;
        // dbIndex gets dayTemp, the same number that named sportDb's file, so the adapter works on
        // the same day's database.
        sportAdapter.dbIndex = dayTemp;
        sportAdapter.showPremium = isPremium;
        dailySportsList.setAdapter(sportAdapter);
        // A RecyclerView lays out nothing until it has a layout manager.
        dailySportsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


}

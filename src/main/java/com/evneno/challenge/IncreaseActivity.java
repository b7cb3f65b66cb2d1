/*
 * Builds the food-picking screen: it opens a per-day Room database and a shared favorites
 * database, lists the foods already logged for the day in a RecyclerView, and lists the food
 * catalog, read from SQLite through DbHelper, in an ExpandableListView grouped by table. The
 * SearchView filters the catalog adapter on text change or submit, and expandAllGroups then opens
 * every filtered group. Clicks go to IncreaseClickListener and ExpandableChildClickListener
 * objects told apart by an integer code. When the launching intent sets keybubble, a three-step
 * guided tour runs. The static setFoodTypeView maps a unit code to an icon and a label.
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
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.DailyFoodEntry;
import app.support.DbHelper;
import app.support.ExpandableChildClickListener;
import app.support.FoodGroup;
import app.support.FoodListAdapter;
import app.support.IncreaseCallbackAdapter;
import app.support.IncreaseClickListener;
import app.support.IncreaseRepeatRunnable;
import app.support.TextHolder;

import app.calorie.ui.DailyFoodAdapter;

import guideview.GuideBuilder;
import guideview.GuidePosition;

import androidx.appcompat.app.AppCompatActivity;

import app.model.DailyFoodItem;

import androidx.room.RoomDatabase;

import guidesequence.GuideSequence;

import androidx.room.Room;

import java.util.ArrayList;

public class IncreaseActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener
{
    public SharedPreferences preferences; public SharedPreferences.Editor preferencesEditor;
    /**
     * Both come from the "info" preferences and default to 1; dayTemp picks the Room database file
     * opened in onCreate, and day is handed to the daily adapter.
     */
    public int     day, dayTemp;
    /**
     * Set to this activity in onCreate and used wherever a Context is passed on, such as the
     * favorites builder and the daily adapter.
     */
    public IncreaseActivity                host;
    public boolean  isFavorite ;
    public int      unit,  dailyCalorie,  dailySugar,  dailyProtein,  dailyCarbohydrates,  dailyFiber , dailyFat;
    public float    calorieFactor = 0, sugarFactor = 0, proteinFactor = 0 ,carbohydratesFactor = 0,     fiberFactor = 0,        fatFactor = 0;
    public boolean dataLoaded;
    /**
     * Filled once in onCreate and reused when the search text is cleared, so the full catalog is
     * rebuilt from memory instead of being queried again.
     */
    public final ArrayList foodGroups = new ArrayList<FoodGroup>();
    public ArrayList<DailyFoodItem> dailyFoodItems; public RecyclerView dailyFoodsList;
    public RecyclerView favoriteList;
    public Handler handler;
    public IncreaseRepeatRunnable increaseRepeater;    public IncreaseRepeatRunnable decreaseRepeater;
    public FoodListAdapter       foodAdapter;    public ArrayList favoriteNames;
    public ExpandableListView foodListView;
    public Button missingFoodButton , favoriteButton;
    public MyRoomdb myDatabase;
    public FavoriteRoomdb favoriteDatabase;
    public boolean isPremium = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_increase);

        // The "info" file holds the day counters read below and is also handed to the daily
        // adapter.
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // initialize premium or not by the getted preferences
        if (getSharedPreferences("dbServer", MODE_PRIVATE).getBoolean("premium", false)) {
            isPremium = true;
        }
        foodListView = (ExpandableListView) findViewById(R.id.expandablelistview_increase_foods);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_increase_header) ;
        setSupportActionBar(toolbar);
        // Code 0 marks the navigation click, apart from codes 1 and 2 used for the missing-food
        // and favorite buttons.
        toolbar.setNavigationOnClickListener(new IncreaseClickListener(this, 0));
        day = preferences.getInt("Day", 1);
        dayTemp = preferences.getInt("DayTemp", 1);
        host = this;
        // The file name carries dayTemp, so each day's entries sit in their own database; dayTemp
        // 3 opens "RoomDB3". The two migrations let a file at schema version 1 or 2 be upgraded in
        // place.
        RoomDatabase.Builder<MyRoomdb> myDatabaseBuilder = Room.databaseBuilder(this, MyRoomdb.class, "RoomDB"+dayTemp);
        myDatabaseBuilder.addMigrations(MyRoomdb.MIGRATION_1_2, MyRoomdb.MIGRATION_2_3);
        // Main-thread queries must be allowed because setupDailyFoods reads every entry
        // synchronously while onCreate runs.
        myDatabaseBuilder.allowMainThreadQueries();
        myDatabase = myDatabaseBuilder.build();
        // Favorites use one "FavoriteDB" file whatever the day, and no migrations are registered
        // for it.
        RoomDatabase.Builder<FavoriteRoomdb> favoriteDatabaseBuilder = Room.databaseBuilder(host, FavoriteRoomdb.class, "FavoriteDB");
        favoriteDatabaseBuilder.allowMainThreadQueries();
        favoriteDatabase = favoriteDatabaseBuilder.build();
        dailyFoodsList = (RecyclerView) findViewById(R.id.recyclerview_increase_dailyfoods);
        // setupDailyFoods reads myDatabase and dailyFoodsList, so both must be assigned before
        // this call.
        setupDailyFoods();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView    searchView    = (SearchView)    findViewById(R.id.searchview_increase_searchbox);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);

        // get the name of food tables and create related arrayList for them
        Cursor tablesCursor = queryDatabase("SELECT * FROM Tables");
        while(tablesCursor.moveToNext())
        {
            ArrayList<TextHolder> foods = new ArrayList<>();

            try
            {
                // Any failure querying this table lands in the outer catch, which drops the whole
                // group while later rows of Tables still load.
                Cursor foodsCursor = queryDatabase("SELECT Name FROM " + tablesCursor.getString(1));//1 is for table loc
                while(foodsCursor.moveToNext())
                {
                    // A row that fails to read is skipped on its own, so the group keeps its other
                    // foods.
                    try { foods.add(new TextHolder(foodsCursor.getString(0))); } catch ( Exception e ) {
                    }
                }
                // queryDatabase opens a new database for every call, so both the cursor and its
                // database are closed here to release that connection.
                foodsCursor.close();
                ((SQLiteCursor) foodsCursor).getDatabase().close();

                // The group is added only after its rows were read and closed; if any of that
                // throws, the group is left out.
                foodGroups.add(new FoodGroup(tablesCursor.getString(0), foods)); //0 is for tablename
            } catch ( Exception e ) {
            }
        }
        tablesCursor.close();
        ((SQLiteCursor) tablesCursor).getDatabase().close();
        foodAdapter = new FoodListAdapter(this, foodGroups);
        foodListView.setAdapter(foodAdapter);

        missingFoodButton = (Button) findViewById(R.id.button_increase_missingfood);
        missingFoodButton.setOnClickListener(new IncreaseClickListener(this, 1));

        favoriteButton = (Button) findViewById(R.id.button_increase_favorite);
        // Only premium users get the button made visible; otherwise it keeps the visibility set in
        // the layout, though its listener is attached either way.
        if(isPremium)
        {
            favoriteButton.setVisibility(View.VISIBLE);

        }
        favoriteButton.setOnClickListener(new IncreaseClickListener(this, 2));

        // The extra defaults to false, so the tour appears only when the caller asks for it.
        if(getIntent().getBooleanExtra("keybubble" , false))
        {
            // Three steps are added in order, food list, search box, then today's list, and
            // started from index 0; each step's listener is an IncreaseCallbackAdapter given its
            // step index 0, 1 or 2.
            GuideSequence tourSequence = new GuideSequence();
            GuideBuilder foodListBuilder = new GuideBuilder(this);
            foodListBuilder.title = "لیست خوراکی ها";
            foodListBuilder.description = "در این قسمت خوراکی ها بصورت دسته بندی شده نوشته شده.";
            foodListBuilder.positions.clear();
            foodListBuilder.positions.add(GuidePosition.BOTTOM);
            foodListBuilder.backgroundColor = getResources().getColor(R.color.guideBg);
            foodListBuilder.textColor = getResources().getColor(R.color.guideText);
            foodListBuilder.titleTextSize = 18;
            foodListBuilder.descriptionTextSize = 15;
            foodListBuilder.setTarget(foodListView);

            foodListBuilder.listener = new IncreaseCallbackAdapter(this, 0);
            tourSequence.items.add(foodListBuilder);

            GuideBuilder searchBuilder = new GuideBuilder(this);
            searchBuilder.title = "کادر جستجو";
            searchBuilder.description = "این قسمت میتوانی خوراکی مورد نظرت رو جستجو کنی.";
            searchBuilder.positions.clear();
            searchBuilder.positions.add(GuidePosition.TOP);
            searchBuilder.backgroundColor = getResources().getColor(R.color.guideBg);
            searchBuilder.textColor = getResources().getColor(R.color.guideText);
            searchBuilder.titleTextSize = 18;
            searchBuilder.descriptionTextSize = 15;
            searchBuilder.setTarget(searchView);
            searchBuilder.listener = new IncreaseCallbackAdapter(this, 1);
            tourSequence.items.add(searchBuilder);

            GuideBuilder dailyListBuilder = new GuideBuilder(this);
            dailyListBuilder.title = "لیست خوراکی های امروز";
            dailyListBuilder.description = "این قسمت خوراکی هایی که امروز ثبت کردی رو نشون میده.";
            dailyListBuilder.positions.clear();
            dailyListBuilder.positions.add(GuidePosition.TOP);
            dailyListBuilder.backgroundColor = getResources().getColor(R.color.guideBg);
            dailyListBuilder.textColor = getResources().getColor(R.color.guideText);
            dailyListBuilder.titleTextSize = 18;
            dailyListBuilder.descriptionTextSize = 15;
            dailyListBuilder.setTarget(dailyFoodsList);
            dailyListBuilder.listener = new IncreaseCallbackAdapter(this, 2);
            tourSequence.items.add(dailyListBuilder);

            tourSequence.start(0);
        }
        foodListView.setOnChildClickListener(new ExpandableChildClickListener(this,0));

    }

    @Override
    public final boolean onQueryTextSubmit(String query)
    {
        // Returning false leaves the SearchView free to run its default handling of the submit
        // after the catalog is filtered.
        foodAdapter.filter(query.trim());
        expandAllGroups();
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String text)
    {
        // An empty query swaps in a new adapter over the full foodGroups rather than filtering, so
        // every group starts collapsed again.
        if(text.isEmpty())
        {
            foodAdapter = new FoodListAdapter(this, foodGroups);
            foodListView.setAdapter(foodAdapter);

        } else
        {
            foodAdapter.filter(text.trim());
            expandAllGroups();
        }
        return false;
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // 0 means no enter animation; the closing screen slides out to the right.
        overridePendingTransition(0,R.anim.slide_out_right);
    }

    @Override
    public final boolean onClose()
    {
        // Unlike clearing the text, closing keeps the current adapter, filters it with an empty
        // string and expands every group.
        foodAdapter.filter("");
        expandAllGroups();
        return false;
    }

    public final void expandAllGroups()
    {
        // The count comes from the adapter's filteredGroups, so only groups currently shown are
        // expanded; with no matches nothing is.
        for (int i = 0; i < foodAdapter.filteredGroups.size(); i++)
            foodListView.expandGroup(i);

    }

    //the method for retrieving data from database
    public final Cursor queryDatabase(String query)
    {
        // Each call opens a readable database from a new DbHelper; the caller must close the
        // cursor and its database, as onCreate does.
        SQLiteDatabase database = new DbHelper(this, 0).getReadableDatabase();
        return database.rawQuery(query, null);
    }

    // load the foods saved in the day database into the daily list
    public final void setupDailyFoods()
    {
        // A fresh list on every call keeps repeated calls from duplicating entries.
        dailyFoodItems = new ArrayList<>();
        ArrayList<DailyFoodEntry> entries = myDatabase.getFoodDao().getAll();

        for(int i=0 ; i<entries.size() ; i++)
            {
            String name = entries.get(i).name;
            // DailyFoodItem takes the calorie value as a string, so the stored number is converted
            // here.
            String calorie = String.valueOf(entries.get(i).calorie);
            dailyFoodItems.add(new DailyFoodItem(name,calorie));
        }

        DailyFoodAdapter dailyAdapter = new DailyFoodAdapter();
        // The unit and per-gram values are all set to 0 here, while dbSuffix receives dayTemp, the
        // same number used in the Room database name.
        dailyAdapter.unit = 0;
        dailyAdapter.calorieFactor = 0;
        dailyAdapter.sugarPerGram = 0;
        dailyAdapter.fiberPerGram = 0;
        dailyAdapter.fatPerGram = 0;
        dailyAdapter.proteinPerGram = 0;
        dailyAdapter.carbsPerGram = 0;
        dailyAdapter.context = host;
        dailyAdapter.items = dailyFoodItems;
        dailyAdapter.day = day;
        dailyAdapter.prefs = preferences;
        dailyAdapter.dbSuffix = dayTemp;
        dailyAdapter.premium = isPremium;
        dailyFoodsList.setAdapter(dailyAdapter);
        dailyFoodsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Code 0 hides both views and codes 1 through 9 each set an icon and a label; any other value
     * leaves the views as they were.
     */
    public static void setFoodTypeView(ImageButton imageButton, TextView textView, int foodType)
    {
        switch(foodType)
        {
            case 0:
                imageButton.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
            case 1:
                imageButton.setBackgroundResource(R.drawable.ic_number);
                textView.setText("عدد");
                break;
            case 2:
                imageButton.setBackgroundResource(R.drawable.ic_mug);
                textView.setText("لیوان");
                break;
            case 3:
                imageButton.setBackgroundResource(R.drawable.ic_spoon);
                textView.setText("قاشق غذاخوری");
                break;
            case 4:
                imageButton.setBackgroundResource(R.drawable.ic_slice);
                textView.setText("تکه مثلثی");
                break;
            case 5:
                imageButton.setBackgroundResource(R.drawable.ic_skewer);
                textView.setText("سیخ");
                break;
            case 6:
                imageButton.setBackgroundResource(R.drawable.ic_bread);
                textView.setText("کف دست");
                break;
            case 7:
                imageButton.setBackgroundResource(R.drawable.ic_dish);
                textView.setText("بشقاب");
                break;
            case 8:
                imageButton.setBackgroundResource(R.drawable.ic_small_spoon);
                textView.setText("قاشق مرباخوری");
                break;
            case 9:
                imageButton.setBackgroundResource(R.drawable.ic_box);
                textView.setText("قوطی کبریت");
                break;
        }
    }

}

/*
 * Each col* method reads index and owner at call time, casts owner to the type that index implies
 * and forwards the call, so an owner of the wrong type fails with ClassCastException on first use.
 * A set position holds one element, while a map position holds a key and a value. This is why
 * offset, value arguments and the map-only calls behave differently for the two forms. As a
 * SharedSQLiteStatement, the same index instead picks one of four DELETE statements.
 */
package app.support;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Adapts one of two collections behind a shared interface. Index 0 means owner is an ArrayMap;
 * any other index means an ArraySet. It also supplies the table-wide DELETE statements.
 */
public final class MapCollectionsAdapter
        extends SharedSQLiteStatement
{
    /**
     * Chooses both the collection form and, in createQuery(), the table. Index 0 is the map form
     * and empties Favoritetb.
     */
    public final int index;
    public final Object owner;

    public MapCollectionsAdapter(Object object, int index)
    {
        // The superclass gets null for its database. The col* methods use only index and owner, so
        // they do not need one.
        super(null);
        this.index = index;
        this.owner = object;
    }

    /**
     * This constructor passes the database to the superclass. Its index then selects the table in
     * createQuery().
     */
    public MapCollectionsAdapter(Object object, RoomDatabase database, int index)
    {
        super(database);
        this.index = index;
        this.owner = object;
    }

    public void colClear()
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                ((ArraySet)collection).clear();
                return;
            }
            case 0: 
        }
        ((ArrayMap)collection).clear();
    }

    public Object colGetEntry(int position, int offset) {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                // For the set form each position holds one element, so offset is ignored.
                return ((ArraySet)collection).valueAt(position);
            }
            case 0:
        }
        // Offset 0 reads the key at the position and offset 1 its value.
        return offset == 0 ? ((ArrayMap)collection).keyAt(position) : ((ArrayMap)collection).valueAt(position);
    }

    public ArrayMap colGetMap()
    {
        switch (this.index) {
            default: {
                // Only the map form can return itself as a map. The set form rejects this call.
                throw new UnsupportedOperationException("not a map");
            }
            case 0:
        }
        return (ArrayMap)this.owner;
    }

    public int colGetSize()
    {
        int size;
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                size = ((ArraySet)collection).size();
                return size;
            }
            case 0: 
        }
        return ((ArrayMap)collection).size();
    }

    /**
     * Returns the key's position, or a negative value when the key is absent, as the underlying
     * indexOf and indexOfKey return. For a set, key and value are the same element.
     */
    public int colIndexOfKey(Object key)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                return ((ArraySet)collection).indexOf(key);
            }
            case 0: 
        }
        return ((ArrayMap)collection).indexOfKey(key);
    }

    /**
     * The map form has no value index, so it scans entries in order with Objects.equals, which
     * also matches null. The first match wins and -1 means none.
     */
    public int colIndexOfValue(Object value)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                return ((ArraySet)collection).indexOf(value);
            }
            case 0: 
        }
        ArrayMap map = (ArrayMap)collection;
        for (int i = 0; i < map.size(); i++) {
            if (java.util.Objects.equals(map.valueAt(i), value)) return i;
        }
        return -1;
    }

    /**
     * The set form adds only key and ignores value. Adding an element already present leaves the
     * set unchanged.
     */
    public void colPut(Object key, Object value)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                ((ArraySet)collection).add(key);
                return;
            }
            case 0: 
        }
        ((ArrayMap)collection).put(key, value);
    }

    /**
     * Later entries move down one position after the removal.
     */
    public void colRemoveAt(int position)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                ((ArraySet)collection).removeAt(position);
                return;
            }
            case 0: 
        }
        ((ArrayMap)collection).removeAt(position);
    }

    public Object colSetValue(int position, Object value)
    {
        switch (this.index) {
            default: {
                throw new UnsupportedOperationException("not a map");
            }
            case 0:
        }
        ArrayMap arrayMap = (ArrayMap)this.owner;
        // setValueAt returns the value that was at position before the change.
        return arrayMap.setValueAt(position, value);
    }

    @Override
    public final String createQuery()
    {
        // Each statement deletes every row of its table: index 1 empties Foodtb, 2 Historytb, 0
        // Favoritetb and any other value Sporttb.
        switch (this.index) {
            default: {
                return "DELETE FROM Sporttb";
            }
            case 2: {
                return "DELETE FROM Historytb";
            }
            case 1: {
                return "DELETE FROM Foodtb";
            }
            case 0:
        }
        return "DELETE FROM Favoritetb";
    }
}

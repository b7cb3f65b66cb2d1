package app.support;

import h.d_2;
import n.a_2;
import n.b_2;
import o1.v_2;

/**
 * Adapts one of two collections behind a shared interface. Index 0 means owner is an a_2 map; any
 * other index means a b_2 set. It also supplies the table-wide DELETE statements.
 */
public final class MapCollectionsAdapter
        extends d_2
{
    public final int index;
    public final Object owner;

    /**
     * This constructor is for the collection adapter and passes no database.
     */
    public MapCollectionsAdapter(Object object, int index)
    {
        this.index = index;
        this.owner = object;
    }

    /**
     * This constructor passes the database to the superclass. Its index then selects the table in
     * m().
     */
    public MapCollectionsAdapter(Object object, v_2 database, int index)
    {
        super(database);
        this.index = index;
        this.owner = object;
    }

    @Override
    public void c()
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                ((b_2)collection).clear();
                return;
            }
            case 0: 
        }
        ((a_2)collection).clear();
    }

    @Override
    public Object d(int position, int offset) {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                // For b_2 each position holds one element, so offset is ignored.
                return ((b_2)collection).b[position];
            }
            case 0:
        }
        // In the map's flat array, a key sits at 2*position and its value right after it. For
        // example, position 3 with offset 1 reads index 7.
        return ((a_2)collection).b[(position << 1) + offset];
    }

    @Override
    public a_2 e()
    {
        switch (this.index) {
            default: {
                // Only the map form can return itself as a_2. The set form rejects this call.
                throw new UnsupportedOperationException("not a map");
            }
            case 0:
        }
        return (a_2)this.owner;
    }

    @Override
    public int f()
    {
        int size;
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                size = ((b_2)collection).c;
                return size;
            }
            case 0: 
        }
        return ((a_2)collection).c;
    }

    @Override
    public int g(Object key)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                return ((b_2)collection).indexOf(key);
            }
            case 0: 
        }
        return ((a_2)collection).e(key);
    }

    @Override
    public int h(Object value)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                return ((b_2)collection).indexOf(value);
            }
            case 0: 
        }
        return ((a_2)collection).g(value);
    }

    @Override
    public void i(Object key, Object value)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            // A set stores only the key, and value is discarded.
            default: {
                ((b_2)collection).add(key);
                return;
            }
            case 0: 
        }
        ((a_2)collection).put(key, value);
    }

    @Override
    public void j(int position)
    {
        int type = this.index;
        Object collection = this.owner;
        switch (type) {
            default: {
                ((b_2)collection).f(position);
                return;
            }
            case 0: 
        }
        ((a_2)collection).i(position);
    }

    @Override
    public Object k(int position, Object value)
    {
        // Replacing a value by position exists only for the map form.
        switch (this.index) {
            default: {
                throw new UnsupportedOperationException("not a map");
            }
            case 0:
        }
        a_2 arrayMap = (a_2)this.owner;

        // values sit right after their keys in the backing array
        int valueIndex = (position << 1) + 1;
        Object[] array = arrayMap.b;
        Object oldValue = array[valueIndex];
        array[valueIndex] = value;
        return oldValue;
    }

    @Override
    public final String m()
    {
        // The index-to-table mapping matches MultiInsertAdapter: 0 Favoritetb, 1 Foodtb, 2
        // Historytb, any other Sporttb.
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

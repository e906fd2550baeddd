/*
 * Stores and reads menu data in two SQLite tables through Room: DbMenuItem rows map to MenuItem2
 * and DbRenteNix rows map to Counter. The constructor builds the insert and update adapters and
 * the reusable delete statements once. Each write method then runs one of them inside its own
 * transaction. Lookups bind an id, read at most the first row and return null when none matches.
 * getAllSections reads every DbRenteNix row and collects their ids; loadItemsForCounters then
 * fills one list of MenuItem2 per id with a batched IN query, and each Counter is paired with its
 * list in a MenuSection.
 */
package app.menu.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every member works on the one database passed to the constructor, and all adapters and shared
 * statements are created there, so the object is usable as soon as it is constructed.
 */
public final class MenuDaoImpl implements MenuDao {
    /**
     * Database that every adapter, shared statement and query here is tied to, and whose
     * transactions wrap every write.
     */
    public final RoomDatabase __db;
    /**
     * Writes a MenuItem2 as a DbMenuItem row with INSERT OR REPLACE, so a row that conflicts on a
     * unique key is replaced instead of the insert failing.
     */
    public final EntityInsertionAdapter<MenuItem2> __insertionAdapterOfMenuItem;
    /**
     * Writes a Counter as a DbRenteNix row, also with INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<Counter> __insertionAdapterOfCounter;
    /**
     * Rewrites all ten DbMenuItem columns of the row whose itemId equals the item's own itemId.
     */
    public final EntityDeletionOrUpdateAdapter<MenuItem2> __updateAdapterOfMenuItem;
    /**
     * Deletes the DbRenteNix row with one given id; used by deleteCounter.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCounter;
    /**
     * Deletes the DbMenuItem row with one given itemId; used by deleteItem.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteItem;
    /**
     * Deletes all DbRenteNix rows; used by clearAll.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllCounters;

    /**
     * Each adapter pairs an SQL string with a bind method whose parameter numbers follow the
     * column order in that string; changing one without the other puts values into the wrong
     * columns.
     */
    public MenuDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMenuItem = new EntityInsertionAdapter<MenuItem2>(__db) {
            @Override
            public String createQuery() {
                // Ten placeholders, filled by bind below in the same order: parameter 5 carries
                // vegType into itemRank and parameter 9 carries enabled into shouldApplyTax.
                return "INSERT OR REPLACE INTO `DbMenuItem` (`itemId`,`counterId`,`itemName`,`category`,`itemRank`,`vegTagImageUrl`,`quantity`,`price`,`shouldApplyTax`,`calories`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MenuItem2 value) {
                // Object fields are checked for null so an absent value is stored as SQL NULL
                // rather than passed to bindString.
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemId);
                }
                if (value.counterId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.counterId);
                }
                if (value.itemName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.itemName);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                // Primitive fields need no null check; vegType is written to the itemRank column.
                stmt.bindLong(5, value.vegType);
                if (value.vegTagImageUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.vegTagImageUrl);
                }
                stmt.bindLong(7, value.quantity);
                stmt.bindDouble(8, value.price);
                // The boolean is stored as an integer, true as 1 and false as 0, in
                // shouldApplyTax; findItem reads any nonzero value back as true.
                final int _tmp = value.enabled ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.calories == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.calories);
                }
            }
        };
        // Deletion adapter for counters; built but never kept
        new EntityDeletionOrUpdateAdapter<Counter>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DbRenteNix` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Counter value) {
                // Binds only the id, the DELETE's single placeholder.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
            }
        };
        this.__insertionAdapterOfCounter = new EntityInsertionAdapter<Counter>(__db) {
            @Override
            public String createQuery() {
                // Counter fields go to differently named columns: code to imageUrl, label to
                // vendorName, latitude to cgst and longitude to sgst; findCounter and
                // getAllSections read them back in the same pairing.
                return "INSERT OR REPLACE INTO `DbRenteNix` (`id`,`counterName`,`imageUrl`,`vendorName`,`cgst`,`sgst`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Counter value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.counterName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.counterName);
                }
                if (value.code == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.code);
                }
                if (value.label == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.label);
                }
                // Both doubles are bound directly, so a Counter always writes numbers, never NULL,
                // to cgst and sgst.
                stmt.bindDouble(5, value.latitude);
                stmt.bindDouble(6, value.longitude);
            }
        };
        this.__updateAdapterOfMenuItem = new EntityDeletionOrUpdateAdapter<MenuItem2>(__db) {
            @Override
            public String createQuery() {
                // Eleven parameters: the first ten set every column and the eleventh selects the
                // row by itemId; OR REPLACE lets the update remove another row whose unique key
                // the new values would collide with.
                return "UPDATE OR REPLACE `DbMenuItem` SET `itemId` = ?,`counterId` = ?,`itemName` = ?,`category` = ?,`itemRank` = ?,`vegTagImageUrl` = ?,`quantity` = ?,`price` = ?,`shouldApplyTax` = ?,`calories` = ? WHERE `itemId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MenuItem2 value) {
                if (value.itemId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.itemId);
                }
                if (value.counterId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.counterId);
                }
                if (value.itemName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.itemName);
                }
                if (value.category == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.category);
                }
                stmt.bindLong(5, value.vegType);
                if (value.vegTagImageUrl == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.vegTagImageUrl);
                }
                stmt.bindLong(7, value.quantity);
                stmt.bindDouble(8, value.price);
                final int _tmp = value.enabled ? 1 : 0;
                stmt.bindLong(9, _tmp);
                if (value.calories == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.calories);
                }
                // Parameter 11 repeats itemId for the WHERE clause, so the row is found by the
                // same id it is set to; a null itemId binds NULL here, which matches no row.
                if (value.itemId == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.itemId);
                }
            }
        };
        this.__preparedStmtOfDeleteCounter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The one placeholder is bound by deleteCounter, as NULL when counterId is null,
                // which then deletes nothing.
                final String _query = "DELETE FROM DbRenteNix WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so dbmenuitem here is the same table as
                // the backticked DbMenuItem in the adapters.
                final String _query = "DELETE FROM dbmenuitem WHERE itemId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllCounters = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No placeholder, so clearAll binds nothing before executing.
                final String _query = "DELETE FROM DbRenteNix";
                return _query;
            }
        };
    }

    @Override
    public void insertItem(MenuItem2 item) {
        // Every write is wrapped the same way: the call before try, then setTransactionSuccessful()
        // only after the write succeeds, with endTransaction() in finally. If the write throws,
        // setTransactionSuccessful() is skipped but endTransaction() still runs.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMenuItem.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertCounter(Counter counter) {
        // Same transaction wrapping as insertItem, around the single counter insert.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCounter.insert(counter);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateItem(MenuItem2 item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle() runs the UPDATE for this one item; when no row has its itemId, nothing is
            // written and no error is raised.
            this.__updateAdapterOfMenuItem.handle(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteItem(String itemId) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and handed back through release() in finally,
        // so it is returned even when execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteItem.acquire();
        _stmt.bindString(1, itemId);
        this.__db.beginTransaction();
        try {
            // The count of removed rows is not returned, so deleting an unknown itemId completes
            // without any sign.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteItem.release(_stmt);
        }
    }

    @Override
    public void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllCounters.acquire();
        this.__db.beginTransaction();
        try {
            // The statement names only DbRenteNix, so only that table's rows are targeted by
            // clearAll.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllCounters.release(_stmt);
        }
    }

    @Override
    public List<MenuSection> getAllSections() {
        // No ORDER BY, so sections come back in whatever order SQLite returns the rows.
        final String _sql = "SELECT * FROM DbRenteNix";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // getColumnIndexOrThrow fails the whole call if any of the six columns is absent,
            // unlike the tolerant lookups in loadItemsForCounters.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorName");
            final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
            final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
            // Keyed by counter id; each value starts empty and is the same list object used by the
            // first pass, by loadItemsForCounters and by the MenuSection built for that id.
            final ArrayMap<String, ArrayList<MenuItem2>> _collectionCategoryToBreaks = new ArrayMap<String, ArrayList<MenuItem2>>();
            // First pass registers each distinct non-null id once; a repeated id keeps its first
            // list, so rows sharing an id end up sharing one list object.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionCategoryToBreaks.get(_tmpKey) == null) {
                        _collectionCategoryToBreaks.put(_tmpKey, new ArrayList<MenuItem2>());
                    }
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0; without it the second pass would see no rows.
            _cursor.moveToPosition(-1);
            // Fills every list in place before any MenuSection is built, so the second pass only
            // looks lists up.
            this.loadItemsForCounters(_collectionCategoryToBreaks);
            // Sized to the row count: one MenuSection per counter row, including rows whose id is
            // null.
            final List<MenuSection> _result = new ArrayList<MenuSection>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MenuSection _item;
                final Counter _tmpCounter;
                // The Counter is left null only when all six columns are NULL; a row with any
                // non-NULL column becomes a Counter.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCounterName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfVendorName) && _cursor.isNull(_cursorIndexOfCgst) && _cursor.isNull(_cursorIndexOfSgst)) {
                    _tmpCounter = null;
                } else {
                    final String _tmpCounterId;
                    _tmpCounterId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpCounterName;
                    _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfImageUrl);
                    final String _tmpLabel;
                    _tmpLabel = _cursor.getString(_cursorIndexOfVendorName);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfCgst);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfSgst);
                    _tmpCounter = new Counter(_tmpCounterId, _tmpCounterName, _tmpCode, _tmpLabel, _tmpLatitude, _tmpLongitude);
                }
                final ArrayList<MenuItem2> _tmpItemsCollection;
                // A null id was never put in the map, so such a row skips the lookup and gets a
                // fresh empty list below.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    _tmpItemsCollection = _collectionCategoryToBreaks.get(_tmpKey_1);
                } else {
                    _tmpItemsCollection = null;
                }
                ArrayList<MenuItem2> _tmpItems = _tmpItemsCollection;
                // Guarantees items is never null; a counter without DbMenuItem rows still gets its
                // empty list from the map.
                if (_tmpItems == null) {
                    _tmpItems = new ArrayList<MenuItem2>();
                }
                _item = new MenuSection();
                _item.counter = _tmpCounter;
                _item.items = _tmpItems;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws; release returns
            // the RoomSQLiteQuery to Room's pool for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MenuItem2 findItem(String itemId) {
        // Only the first matching row is read; an unknown itemId yields null.
        final String _sql = "SELECT * FROM dbmenuitem WHERE itemId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, itemId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // Column and field names differ here: itemRank feeds vegType and shouldApplyTax feeds
            // enabled, mirroring the insert adapter's bind order.
            final int _cursorIndexOfVegType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemRank");
            final int _cursorIndexOfVegTagImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vegTagImageUrl");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldApplyTax");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final MenuItem2 _result;
            // moveToFirst is false for an empty result, which is how a missing item turns into a
            // null return.
            if (_cursor.moveToFirst()) {
                final String _tmpItemId;
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                final String _tmpCounterId;
                _tmpCounterId = _cursor.getString(_cursorIndexOfCounterId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfItemName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final int _tmpVegType;
                _tmpVegType = _cursor.getInt(_cursorIndexOfVegType);
                final String _tmpVegTagImageUrl;
                _tmpVegTagImageUrl = _cursor.getString(_cursorIndexOfVegTagImageUrl);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final boolean _tmpEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                // Any nonzero stored value reads as true, e.g. 1 or 2; only 0 gives false.
                _tmpEnabled = _tmp != 0;
                final String _tmpCalories;
                _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                // Arguments follow the same order as the ten columns in the INSERT statement.
                _result = new MenuItem2(_tmpItemId, _tmpCounterId, _tmpName, _tmpCategory, _tmpVegType, _tmpVegTagImageUrl, _tmpQuantity, _tmpPrice, _tmpEnabled, _tmpCalories);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Counter findCounter(String counterId) {
        final String _sql = "SELECT * FROM DbRenteNix WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id is bound as NULL, and id=NULL is never true in SQL, so the query finds no row
        // and the method returns null.
        if (counterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, counterId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorName");
            final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
            final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
            final Counter _result;
            if (_cursor.moveToFirst()) {
                final String _tmpCounterId;
                _tmpCounterId = _cursor.getString(_cursorIndexOfId);
                final String _tmpCounterName;
                _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
                // Reads back the pairing insertCounter writes: imageUrl into code, vendorName into
                // label, then cgst and sgst into the two doubles.
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfVendorName);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfCgst);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfSgst);
                _result = new Counter(_tmpCounterId, _tmpCounterName, _tmpCode, _tmpLabel, _tmpLatitude, _tmpLongitude);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteCounter(String counterId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteCounter.acquire();
        // As in findCounter, a null id is bound as NULL and so removes nothing.
        if (counterId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, counterId);
        }
        // Binding happens before beginTransaction while the statement is held, so only the execute
        // step runs inside the transaction.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteCounter.release(_stmt);
        }
    }

    /**
     * Fills the lists already stored in the map with the DbMenuItem rows whose counterId equals
     * their key; it creates no keys and returns nothing, so callers must put one list per id in
     * the map first.
     */
    public final void loadItemsForCounters(final ArrayMap<String, ArrayList<MenuItem2>> _map) {
        final Set<String> __mapKeySet;
        __mapKeySet = _map.keySet();
        // An empty map means no counters to load, so no query is built.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // A map of exactly MAX_BIND_PARAMETER_CNT keys still goes through one query; only larger
        // maps are split.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // load too many items, reach the sqlite param limitation, recursively load items with sub set
            // of keys in map. Limits per-subSet size with MAX_BIND_PARAMETER_CNT.
            ArrayMap<String, ArrayList<MenuItem2>> tempMap = new ArrayMap<>(
                    RoomDatabase.MAX_BIND_PARAMETER_CNT);
            // tmpIndex counts keys in the current batch while mapIndex walks the whole map by
            // position.
            int tmpIndex = 0;
            int mapIndex = 0;
            final int limit = _map.size();
            while (mapIndex < limit) {
                // tempMap holds the same list objects as _map, so filling a batch fills the
                // caller's lists; with the limit at 999, 2100 keys load as batches of 999, 999 and
                // 102.
                tempMap.put(_map.keyAt(mapIndex), _map.valueAt(mapIndex));
                mapIndex++;
                tmpIndex++;
                if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadItemsForCounters(tempMap);
                    // The next batch starts with an empty map and a count of zero.
                    tempMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    tmpIndex = 0;
                }
            }
            // load the last batch
            if (tmpIndex > 0) {
                loadItemsForCounters(tempMap);
            }
            // Returning here keeps the full map from being bound in one oversized query.
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder();
        final String _tmpStmt = "SELECT `itemId`,`counterId`,`itemName`,`category`,`itemRank`,`vegTagImageUrl`,`quantity`,`price`,`shouldApplyTax`,`calories` FROM `DbMenuItem` WHERE `counterId` IN (";
        _stringBuilder.append(_tmpStmt);
        final int _inputSize = __mapKeySet.size();
        // appendPlaceholders writes one question mark per key, comma separated; three keys give IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // One bind argument per key and no others.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order, numbered from 1, matching the
        // placeholders one for one.
        for(String _item : __mapKeySet) {
            // A null key is bound as NULL; counterId IN (NULL) never matches, so such a key gets
            // no items.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing, so a result without counterId ends
            // the load with every list left as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "counterId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each remaining column is optional too: a missing one gives null for text, 0 for
            // numbers and false for enabled.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "itemId");
            final int _cursorIndexOfCounterId = CursorUtil.getColumnIndex(_cursor, "counterId");
            final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemName");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
            final int _cursorIndexOfVegType = CursorUtil.getColumnIndex(_cursor, "itemRank");
            final int _cursorIndexOfVegTagImageUrl = CursorUtil.getColumnIndex(_cursor, "vegTagImageUrl");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(_cursor, "quantity");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndex(_cursor, "shouldApplyTax");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndex(_cursor, "calories");
            while(_cursor.moveToNext()) {
                // Rows with a NULL counterId cannot be attached to any list and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<MenuItem2> _tmpRelation = _map.get(_tmpKey);
                    // A counterId not among the keys is skipped; rows for the same counter are
                    // appended in cursor order, and the query has no ORDER BY.
                    if (_tmpRelation != null) {
                        final MenuItem2 _item_1;
                        final String _tmpItemId;
                        if (_cursorIndexOfItemId == -1) {
                            _tmpItemId = null;
                        } else {
                            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                        }
                        final String _tmpCounterId;
                        if (_cursorIndexOfCounterId == -1) {
                            _tmpCounterId = null;
                        } else {
                            _tmpCounterId = _cursor.getString(_cursorIndexOfCounterId);
                        }
                        final String _tmpName;
                        if (_cursorIndexOfItemName == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfItemName);
                        }
                        final String _tmpCategory;
                        if (_cursorIndexOfCategory == -1) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final int _tmpVegType;
                        if (_cursorIndexOfVegType == -1) {
                            _tmpVegType = 0;
                        } else {
                            _tmpVegType = _cursor.getInt(_cursorIndexOfVegType);
                        }
                        final String _tmpVegTagImageUrl;
                        if (_cursorIndexOfVegTagImageUrl == -1) {
                            _tmpVegTagImageUrl = null;
                        } else {
                            _tmpVegTagImageUrl = _cursor.getString(_cursorIndexOfVegTagImageUrl);
                        }
                        final int _tmpQuantity;
                        if (_cursorIndexOfQuantity == -1) {
                            _tmpQuantity = 0;
                        } else {
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        }
                        final double _tmpPrice;
                        if (_cursorIndexOfPrice == -1) {
                            _tmpPrice = 0.0;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        final boolean _tmpEnabled;
                        if (_cursorIndexOfEnabled == -1) {
                            _tmpEnabled = false;
                        } else {
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                            _tmpEnabled = _tmp != 0;
                        }
                        final String _tmpCalories;
                        if (_cursorIndexOfCalories == -1) {
                            _tmpCalories = null;
                        } else {
                            _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
                        }
                        // Argument order matches the MenuItem2 construction in findItem.
                        _item_1 = new MenuItem2(_tmpItemId,_tmpCounterId,_tmpName,_tmpCategory,_tmpVegType,_tmpVegTagImageUrl,_tmpQuantity,_tmpPrice,_tmpEnabled,_tmpCalories);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when counterId is
            // absent.
            _cursor.close();
        }
    }
}

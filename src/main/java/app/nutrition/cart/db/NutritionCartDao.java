/*
 * Room data-access class for the NUTRITION_CART table, where each row holds a variant id, a SKU id
 * and optional variant data spread over four columns. Writes go through adapters and a shared
 * statement created once in the constructor, each wrapped in its own transaction. Reads are
 * delegated to NutritionCartQuery, which maps rows back to NutritionCartDbEntry.
 */
package app.nutrition.cart.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import com.zomato.library.nutrition.commons.models.NutritionCartVariantData;

public final class NutritionCartDao implements NutritionCartEntryMarker {
    /**
     * All statements are compiled against this database, and NutritionCartQuery reads it directly.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NutritionCartDbEntry> __insertionAdapterOfNutritionCartDbEntry;
    public final EntityDeletionOrUpdateAdapter<NutritionCartDbEntry> __deletionAdapterOfNutritionCartDbEntry;
    public final SharedSQLiteStatement __preparedStmtOfClearCart;

    public NutritionCartDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNutritionCartDbEntry = new EntityInsertionAdapter<NutritionCartDbEntry>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, NutritionCartDbEntry value) {
                // Placeholders follow the column order of createQuery: 1 variantId, 2 skuId, 3 to
                // 6 the variant data fields.
                stmt.bindLong(1, value.variantId);
                stmt.bindLong(2, value.skuId);
                final NutritionCartVariantData _tmpVariantData = value.variantData;
                if (_tmpVariantData != null) {
                    if (_tmpVariantData.getPostbackData() == null) {
                        // A null postback is stored as SQL NULL; quantity and cost are primitives
                        // and always bound.
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpVariantData.getPostbackData());
                    }
                    stmt.bindLong(4, _tmpVariantData.getQuantity());
                    stmt.bindDouble(5, _tmpVariantData.getSingleItemCost());
                    if (_tmpVariantData.getSingleItemMrp() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindDouble(6, _tmpVariantData.getSingleItemMrp());
                    }
                } else {
                    // With no variant data all four columns are NULL, which NutritionCartQuery
                    // reads back as null variant data.
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NUTRITION_CART` (`variantId`,`skuId`,`postbackData`,`quantity`,`singleItemCost`,`singleItemMrp`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfNutritionCartDbEntry = new EntityDeletionOrUpdateAdapter<NutritionCartDbEntry>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, NutritionCartDbEntry value) {
                // Only the variant id is bound, so rows match on it alone; the entry's other
                // fields play no part.
                stmt.bindLong(1, value.variantId);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `NUTRITION_CART` WHERE `variantId` = ?";
            }
        };
        this.__preparedStmtOfClearCart = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM NUTRITION_CART";
            }
        };
    }

    /** Inserts the row, or replaces the one with the same variant id. */
    public void addOrUpdateCartItem(NutritionCartDbEntry entry) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNutritionCartDbEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Inserts or replaces all the rows in one transaction. */
    public void addAll(List<NutritionCartDbEntry> entries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One failing row rolls back the whole list, because setTransactionSuccessful is then
            // never reached.
            __insertionAdapterOfNutritionCartDbEntry.insert(entries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Deletes the row with the entry's variant id. */
    public void removeCartItem(NutritionCartDbEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An unknown variant id deletes nothing and raises no error.
            __deletionAdapterOfNutritionCartDbEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Deletes every row. */
    public void clearCart() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it goes back even when the delete fails.
        final SupportSQLiteStatement stmt = __preparedStmtOfClearCart.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearCart.release(stmt);
        }
    }

    /** Every stored row. */
    @SuppressWarnings("unchecked")
    public List<NutritionCartDbEntry> selectAll() throws Exception {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NUTRITION_CART", 0);
        // Runs synchronously on the calling thread; call releases the query, so it must not be
        // reused.
        return (List<NutritionCartDbEntry>) new NutritionCartQuery(this, query).call();
    }
}

/*
 * Runs a Room query against the DAO's database and turns each cursor row into a
 * NutritionCartDbEntry. Column positions are looked up by name once, rows are then read in order,
 * and the cursor and query are released when reading ends, whether it succeeds or throws.
 */
package app.nutrition.cart.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zomato.library.nutrition.commons.models.NutritionCartVariantData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NutritionCartQuery implements Callable {
    public final NutritionCartDao dao;
    public final RoomSQLiteQuery query;

    public NutritionCartQuery(NutritionCartDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        List _result;
        final RoomSQLiteQuery _sql= query;
        // No cancellation signal is passed, so the read runs to completion.
        final Cursor _cursor= DBUtil.query(dao.__db,_sql,false,null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, before
            // any row is read.
            final int _cursorIndexOfVariantId=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"variantId");
            final int _cursorIndexOfSkuId=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"skuId");
            final int _cursorIndexOfPostbackData=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"postbackData");
            final int _cursorIndexOfQuantity=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"quantity");
            final int _cursorIndexOfSingleItemCost=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"singleItemCost");
            final int _cursorIndexOfSingleItemMrp=androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor,"singleItemMrp");
            // Sized from the cursor's row count so the list does not have to grow.
            final List<NutritionCartDbEntry> _result2 = new ArrayList<NutritionCartDbEntry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NutritionCartDbEntry _item;
                final NutritionCartVariantData _tmpVariantData;
                final int _tmpVariantId;
                _tmpVariantId=_cursor.getInt(_cursorIndexOfVariantId);
                final int _tmpSkuId;
                _tmpSkuId=_cursor.getInt(_cursorIndexOfSkuId);
                final String _tmpPostbackData;
                final int _tmpQuantity;
                final double _tmpSingleItemCost;
                final Double _tmpSingleItemMrp;
                // All four nullable columns NULL means the row was written without variant data,
                // mirroring the DAO's insert; one non-null column is enough to build the object.
                if ( (_cursor.isNull(_cursorIndexOfPostbackData) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSingleItemCost) && _cursor.isNull(_cursorIndexOfSingleItemMrp)) ) {
                    _tmpVariantData = null;
                } else {
                    _tmpPostbackData=_cursor.getString(_cursorIndexOfPostbackData);
                    _tmpQuantity=_cursor.getInt(_cursorIndexOfQuantity);
                    _tmpSingleItemCost=_cursor.getDouble(_cursorIndexOfSingleItemCost);
                    // MRP alone keeps its null, because the model takes a Double; the other fields
                    // are read as primitives.
                    if (_cursor.isNull(_cursorIndexOfSingleItemMrp)) {
                        _tmpSingleItemMrp = null;
                    } else {
                        _tmpSingleItemMrp=_cursor.getDouble(_cursorIndexOfSingleItemMrp);
                    }
                    _tmpVariantData=new NutritionCartVariantData(_tmpPostbackData,_tmpQuantity,_tmpSingleItemCost,_tmpSingleItemMrp);
                }
                _item=new NutritionCartDbEntry(_tmpVariantId,_tmpSkuId,_tmpVariantData);
                _result2.add(_item);
            }
            _result=_result2;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room, so it cannot be run again.
            query.release();
        }
        return _result;
    }
}

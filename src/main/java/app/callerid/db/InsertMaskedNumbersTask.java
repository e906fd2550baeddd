/*
 * Writes a list of masked numbers through the DAO's insertion adapter in one transaction, for
 * MaskedNumbersDaoImpl.insertAll.
 */
package app.callerid.db;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertMaskedNumbersTask implements Callable {

    public final MaskedNumbersDaoImpl dao;

    public final List list;

    public InsertMaskedNumbersTask(MaskedNumbersDaoImpl maskedNumbersDaoImpl, List list) {
        this.dao = maskedNumbersDaoImpl;
        this.list = list;
    }

    @Override
    public Object call() throws Exception {
        MaskedNumbersDaoImpl maskedNumbersDaoImpl = this.dao;
        maskedNumbersDaoImpl.__db.beginTransaction();
        try {
            // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // the whole list; rows that conflict are skipped by the adapter's INSERT OR IGNORE.
            maskedNumbersDaoImpl.__insertionAdapterOfMaskedNumber.insert(this.list);
            maskedNumbersDaoImpl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            maskedNumbersDaoImpl.__db.endTransaction();
        }
    }
}

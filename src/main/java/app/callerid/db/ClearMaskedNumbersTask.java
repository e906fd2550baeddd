/*
 * Deletes every row from masked_numbers using the DAO's shared clear statement inside a
 * transaction; MaskedNumbersDaoImpl.clear runs it through CoroutinesRoom.
 */
package app.callerid.db;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ClearMaskedNumbersTask implements Callable {

    public final MaskedNumbersDaoImpl dao;

    public ClearMaskedNumbersTask(MaskedNumbersDaoImpl maskedNumbersDaoImpl) {
        this.dao = maskedNumbersDaoImpl;
    }

    @Override
    public Object call() throws Exception {
        MaskedNumbersDaoImpl maskedNumbersDaoImpl = this.dao;
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction, so it is handed back even when the delete fails.
        SupportSQLiteStatement statement = maskedNumbersDaoImpl.__preparedStmtOfClear.acquire();
        maskedNumbersDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            maskedNumbersDaoImpl.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            maskedNumbersDaoImpl.__db.endTransaction();
            SharedSQLiteStatement sharedSQLiteStatement = maskedNumbersDaoImpl.__preparedStmtOfClear;
            sharedSQLiteStatement.release(statement);
        }
    }
}

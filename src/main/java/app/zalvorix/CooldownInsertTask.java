/*
 * Inserts one cooldown entity inside an explicit transaction and returns Unit for the coroutine
 * caller.
 */
package app.zalvorix;

import java.util.concurrent.Callable;

public class CooldownInsertTask implements Callable {
    public final CooldownDao dao;
    public final ZalvoRixCoolDownEntity entity;

    public CooldownInsertTask(CooldownDao dao, ZalvoRixCoolDownEntity cooldown) {
        this.dao = dao;
        this.entity = cooldown;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // This runs even if insert throws, and because setTransactionSuccessful was then
            // skipped, the transaction rolls back.
            dao.database.endTransaction();
        }
    }
}

/*
 * Callable run by SSIDLocationDao_Impl.addSSIDZomatoLocationPair that inserts one entity through
 * the DAO's insertion adapter inside a transaction and returns null, with endTransaction in
 * finally so a failed insert is rolled back.
 */
package f.a.a.a.cart;

import java.util.concurrent.Callable;

public class SsidLocationInsertTask implements Callable {
    public final SSIDLocationDao_Impl dao;
    public final SsidLocationEntity ssidLocationEntity;

    public SsidLocationInsertTask(SSIDLocationDao_Impl dao, SsidLocationEntity ssidLocationEntity) {
        this.dao = dao;
        this.ssidLocationEntity = ssidLocationEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfSsidLocationEntity.insert(this.ssidLocationEntity);
            this.dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

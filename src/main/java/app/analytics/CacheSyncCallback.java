/*
 * After each cache insert, asks JumboSyncManager whether a sync is due.
 */
package app.analytics;

import app.core.helper.NoOpTask;

public class CacheSyncCallback extends NoOpTask {
    public CacheSyncCallback(PayloadConsumer consumer) {
    }

    @Override
    public void run() {
        JumboSyncManager.getInstance().scheduleCheck();
    }
}

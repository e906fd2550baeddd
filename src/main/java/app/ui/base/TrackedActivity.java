/*
 * Keeps the screen subscribed to ZalvoRixManager from onCreate until onDestroy, or until an
 * onPause while finishing, and shows the ZalvoRix UI through ZalvoRixHelper. A change that arrives
 * while started is shown at once. A change that arrives while paused is recorded in pendingNotify
 * and passed as true on the next onResume. Both paths run only while readyToNotify is true.
 */
package app.ui.base;

import android.os.Bundle;

import app.zalvorix.ZalvoRixHelper;
import app.zalvorix.ZalvoRixManager;
import app.zalvorix.ZalvoRixUpdateCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class TrackedActivity extends ToolbarActivity implements ZalvoRixUpdateCallback{
    public AtomicBoolean readyToNotify = new AtomicBoolean(true);
    public AtomicBoolean pendingNotify = new AtomicBoolean(false);
    public AtomicBoolean started = new AtomicBoolean(true);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ZalvoRixManager.sInstance.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZalvoRixManager.sInstance.removeListener(this);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so changes that arrive from this point on are deferred to
        // the next resume.
        started.set(false);
        super.onPause();
        ZalvoRixHelper.disableAutoScroll(this);
        if (isFinishing()){
            ZalvoRixManager.sInstance.removeListener(this);
        }
    }

    @Override
    public void onResume() {
        started.set(true);
        super.onResume();
        if (readyToNotify.get()) {
            ZalvoRixHelper.showZalvoRix(this, pendingNotify.getAndSet(false));
        }
    }

    @Override
    public void onZalvorixChanged() {
        if (readyToNotify.get()) {
            if (started.get()) {
                ZalvoRixHelper.showZalvoRix(this, true);
            }else{
                pendingNotify.set(true);
            }
        }
    }
}

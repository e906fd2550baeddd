/*
 * Fallback listener: the right action and a body click remove the item from the shared
 * ZalvoRixManager stack, while the left action does nothing.
 */
package app.zalvorix;

import com.zomato.ui.android.zalvorix.ZalvoRixData;

public final class ZalvoRixDefaultListener implements ZalvoRixItemListener {

    @Override
    public void onItemRemoved(ZalvoRixData zalvoRixData) {
        // DO NOTHING
    }

    @Override
    public void onItemAdded(ZalvoRixData zalvoRixData) {
        ZalvoRixManager.sInstance.remove(zalvoRixData);
    }

    @Override
    public void onItemClicked(ZalvoRixData zalvoRixData) {
        ZalvoRixManager.sInstance.remove(zalvoRixData);
    }
}

/*
 * Item listener that, for each of the three user actions on a zalvorix item, opens that action's
 * deeplink, records the tap with ZalvoRixTracker, and then asks the tracker to drop the item if a
 * tap cap is reached. ZalvoRixViewHolder sends the left action to onItemRemoved and the right
 * action to onItemAdded. So the left path pairs with getLeftDeeplink and getCta1, the right path
 * with getRightDeeplink and getCta2, and a body click with getDeeplink and getBody. All three
 * paths read the same tap cap from the wrapped ZalvorixItem.
 */
package app.zalvorix;

import android.text.TextUtils;

import com.zomato.ui.android.zalvorix.ZalvoRixApiDataV2;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.android.zalvorix.ZalvorixItem;

public final class ZalvoRixCtaListener implements ZalvoRixItemListener {
    /**
     * Source of the tap cap; only getMaxShowCount().getTap() is read from it.
     */
    public final ZalvorixItem zalvorixItem;

    public ZalvoRixCtaListener(ZalvorixItem zalvorixItem) {
        this.zalvorixItem = zalvorixItem;
    }

    @Override
    public void onItemRemoved(ZalvoRixData zalvoRixData) {
        // An empty or null left deeplink skips navigation, but the tap is still recorded and the
        // cap still checked.
        String deeplink = zalvoRixData.getLeftDeeplink();
        if (!TextUtils.isEmpty(deeplink)) {
            ZalvoRixHelper.handleDeeplink(deeplink);
        }
        // A null cta1, or a null flag on it, counts as false, so the tap is recorded under "view"
        // with both overrides off.
        ZalvoRixTracker.recordTap(
                zalvoRixData,
                "view",
                zalvoRixData.getCta1() != null && zalvoRixData.getCta1().getIgnoreMaxCount() != null ? zalvoRixData.getCta1().getIgnoreMaxCount() : false,
                zalvoRixData.getCta1() != null && zalvoRixData.getCta1().getIgnoreOnCoolDown() != null ? zalvoRixData.getCta1().getIgnoreOnCoolDown() : false
        );
        // Without a max-show-count or a tap value, null is passed as the cap instead.
        if (zalvorixItem.getMaxShowCount() != null && zalvorixItem.getMaxShowCount().getTap() != null) {
            ZalvoRixTracker.removeIfCapped(zalvoRixData.getCta1(), zalvoRixData, zalvorixItem.getMaxShowCount().getTap());
        } else {
            ZalvoRixTracker.removeIfCapped(zalvoRixData.getCta1(), zalvoRixData, null);
        }
    }

    @Override
    public void onItemAdded(ZalvoRixData zalvoRixData) {
        String deeplink = zalvoRixData.getRightDeeplink();
        ZalvoRixApiDataV2.CTAFlagData cta =  zalvoRixData.getCta2();
        Boolean ignoreMaxCount = cta != null && zalvoRixData.getCta2().getIgnoreMaxCount() != null ? zalvoRixData.getCta2().getIgnoreMaxCount() : false;
        Boolean ignoreOnCoolDown = zalvoRixData.getCta2() != null && zalvoRixData.getCta2().getIgnoreOnCoolDown() != null ? zalvoRixData.getCta2().getIgnoreOnCoolDown() : false;
        if (!TextUtils.isEmpty(deeplink)) {
            ZalvoRixHelper.handleDeeplink(deeplink);
        }
        // Recorded under "cross", with the cta2 flags defaulted to false the same way as on the
        // left path.
        ZalvoRixTracker.recordTap(zalvoRixData, "cross", ignoreMaxCount, ignoreOnCoolDown);
        if (zalvorixItem.getMaxShowCount() != null && zalvorixItem.getMaxShowCount().getTap() != null) {
            ZalvoRixTracker.removeIfCapped(zalvoRixData.getCta2(), zalvoRixData, zalvorixItem.getMaxShowCount().getTap());
        } else {
            ZalvoRixTracker.removeIfCapped(zalvoRixData.getCta2(), zalvoRixData, null);
        }
    }

    @Override
    public void onItemClicked(ZalvoRixData data) {
        // A null item is ignored entirely, with no deeplink, tap or removal. Unlike the other two
        // paths, the deeplink is passed on without an emptiness check.
        if (data != null){
            ZalvoRixHelper.handleDeeplink(data.getDeeplink());
            ZalvoRixTracker.recordTap(
                    data,
                    "body",
                    data.getBody() != null && data.getBody().getIgnoreMaxCount() != null ? data.getBody().getIgnoreMaxCount() : false,
                    data.getBody() != null && data.getBody().getIgnoreOnCoolDown() != null ? data.getBody().getIgnoreOnCoolDown() : false
            );
            if (zalvorixItem.getMaxShowCount() != null && zalvorixItem.getMaxShowCount().getTap() != null) {
                ZalvoRixTracker.removeIfCapped(data.getBody(), data, zalvorixItem.getMaxShowCount().getTap());
            } else {
                ZalvoRixTracker.removeIfCapped(data.getBody(), data, null);
            }
        }
    }
}

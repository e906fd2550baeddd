/*
 * Wraps a ZListItemData so it can sit in a CustomRecyclerViewData list, optionally with a
 * deeplink.
 */
package com.application.zomato.nitro.findFriends;

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ZListItemRvData extends CustomRecyclerViewData implements CustomRestaurantData {
    private String deeplink = "";

    /**
     * This constructor leaves the row type unset; only the int constructor calls setType.
     */
    public ZListItemRvData(ZListItemData itemRvData, String deeplink) {
        this.zListItemData = itemRvData;
        this.deeplink = deeplink;
    }

    private ZListItemData zListItemData;

    /**
     * Sets the row type but no deeplink, so getDeeplink returns the field's initial value.
     */
    public ZListItemRvData(ZListItemData itemRvData, int type) {
        setType(type);
        this.zListItemData = itemRvData;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public ZListItemData getzListItemData() {
        return zListItemData;
    }

    public void setzListItemData(ZListItemData zListItemData) {
        this.zListItemData = zListItemData;
    }
}

/*
 * Feed row for a subzone expert entry, taking the expert subzone from the feed's first object and
 * the user from the feed itself, not from its actors.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.data.NewsFeed;
import com.zomato.restaurantkit.newRestaurant.models.FeedItemRvData;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

public class FeedSubzoneExpertItemRvData extends FeedItemRvData {

    public ExpertSubzone expertSubzone;

    public UserCompact userCompact;

    public FeedSubzoneExpertItemRvData(NewsFeed newsFeed) {
        this.expertSubzone = newsFeed.getObjects().get(0).getExpertSubzone();
        this.userCompact = newsFeed.getUser();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getId() {
        // A missing subzone gives an empty id.
        return expertSubzone == null ? "" : expertSubzone.getUniqueId();
    }
}

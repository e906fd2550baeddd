/*
 * A photo list tied to a feed fragment and an expertise entry, seeded with that entry's first
 * photo when it has any. The expertise must not be null, because the constructor reads its photos.
 */
package com.application.zomato.user.profile.views;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import app.utils.CollectionUtils;

import java.util.ArrayList;

public class FeedListFragmentClosure extends ArrayList<ZPhotoDetails> {
    public final ExpertSubzone expertise;
    public final FeedListFragment fragment;

    public FeedListFragmentClosure(FeedListFragment fragment, ExpertSubzone expertise) {
        super();
        this.fragment = fragment;
        this.expertise = expertise;

        if(!CollectionUtils.isNullOrEmpty(expertise.getPhotos())) {
            this.add(expertise.getPhotos().get(0));
        }
    }
}

/*
 * Describes a review event by pairing its source type with a STARTED or FINISHED stage; these two
 * values are the only state the object keeps.
 */
package com.zomato.ui.android.observables.response;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewResponse {

    public enum Type {
        STARTED,
        FINISHED
    }

    public ObservableSourceType sourceType;
    public Type type;

    public ReviewResponse(Review review, ObservableSourceType sourceType, Type type) {
        this.sourceType = sourceType;
        this.type = type;
    }
}

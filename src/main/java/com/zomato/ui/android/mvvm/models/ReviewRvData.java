/*
 * Wraps one Review, plus an optional resId, as a list row that always reports type 1.
 */
package com.zomato.ui.android.mvvm.models;

import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.Review;

import app.list.item.Typed;

public class ReviewRvData implements Typed, UniversalRvData {
    public Review review;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    public int resId;

    public ReviewRvData(Review review) {
        this.review = review;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public int getType() {
        return 1;
    }

    public Review getReview() {
        return review;
    }

    public ReviewRvData(Review review, int resId) {
        this.review = review;
        this.resId = resId;
    }
}

/*
 * Lists four kinds of feed post, each paired with resource ids for its label string, its icon-font
 * glyph string and its color.
 */
package com.zomato.ui.android.snippets.feed;

import com.zomato.ui.android.R;

public enum FeedType {
    REVIEW(R.string.review, R.string.iconfont_verified_star, R.color.review_type_post_color),
    PHOTO(R.string.Photo, R.string.iconfont_camera, R.color.z_color_blue),
    BEEN_HERE(R.string.been_here, R.string.iconfont_been_there, R.color.color_pink_separator),
    BLOG(R.string.blog, R.string.iconfont_review_filled, R.color.blue_dark_gradient);

    /**
     * These are resource ids, so they must be resolved against a Context before use.
     */
    public int textResource;
    public int imgTextId;
    public int color;

    FeedType(int textResource, int imgTextId, int color) {
        this.textResource = textResource;
        this.imgTextId = imgTextId;
        this.color = color;
    }

}

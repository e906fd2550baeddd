/*
 * Holds the "comments" JSON array as ZComment containers filled by Gson, and unwraps them on
 * demand into plain ZComment objects.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZComment;

import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewCommentResponse implements Serializable {

    @SerializedName("comments")
    @Expose
    public ArrayList<ZComment.Container> commentsContainers;

    /**
     * Returns a fresh list that is empty when the container list is null or empty; containers
     * holding no comment are dropped, so three containers with one null comment give two entries.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> zComments = new ArrayList<ZComment>(1);
        if(!CollectionUtils.isNullOrEmpty(commentsContainers)) {
            for (ZComment.Container container : commentsContainers) {
                if (container.getComment() != null) {
                    zComments.add(container.getComment());
                }
            }
        }

        return zComments;
    }

    public ArrayList<ZComment.Container> getCommentsContainers() {
        return commentsContainers;
    }

    public void setCommentsContainers(ArrayList<ZComment.Container> commentsContainers) {
        this.commentsContainers = commentsContainers;
    }
}

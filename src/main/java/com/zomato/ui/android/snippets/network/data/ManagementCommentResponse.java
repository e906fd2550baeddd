/*
 * Maps the "management_comments" JSON array onto wrapper containers and offers a getter that
 * unwraps each container into its ManagementComment, keeping the server order.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ManagementComment;

import java.io.Serializable;
import java.util.ArrayList;

public class ManagementCommentResponse implements Serializable {

    @SerializedName("management_comments")
    @Expose
    public ArrayList<ManagementComment.Container> managementCommentContainers;

    public ArrayList<ManagementComment.Container> getManagementCommentContainers() {
        return managementCommentContainers;
    }

    /**
     * Builds a new list on each call, one entry per container in order, so callers can change it
     * without touching the parsed containers; a container holding no comment adds a null entry.
     */
    public ArrayList<ManagementComment> getManagementComments() {
        ArrayList<ManagementComment> managementComments = new ArrayList<ManagementComment>(1);
        for (ManagementComment.Container container : managementCommentContainers) {
            managementComments.add(container.getManagementComment());
        }
        return managementComments;
    }

    public void setManagementCommentContainers(ArrayList<ManagementComment.Container> managementCommentContainers) {
        this.managementCommentContainers = managementCommentContainers;
    }
}

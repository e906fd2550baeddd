package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the tags of a text: the position of each tag mapped to the tagged name.
 */
public class TagStructArray implements Serializable {
    @SerializedName("tag_struct_array")
    @Expose
    private Map<Integer, String> tagStructArray = new HashMap<>();

    public Map<Integer, String> getTagStructArray() {
        return tagStructArray;
    }

    public void setTagStructArray(Map<Integer, String> tagStructArray) {
        this.tagStructArray = tagStructArray;
    }
}

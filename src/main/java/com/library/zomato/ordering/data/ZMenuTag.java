/*
 * Holds a menu tag read from JSON: a string id, a name, an integer group id and a group type.
 * Container wraps one tag under the "tag" key and starts with an empty tag, not null. The
 * accessors use camelCase names over the snake_case fields.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZMenuTag implements Serializable {

    public static class Container implements Serializable {

        @Expose
        @SerializedName("tag")
        public ZMenuTag tag = new ZMenuTag();

        public ZMenuTag getTag() {
            return tag;
        }

        public void setTag(ZMenuTag tag) {
            this.tag = tag;
        }
    }


    @Expose
    @SerializedName("id")
    public String id = "";

    /**
     * Primitive int, so it reads as 0 when the JSON has no "group_id".
     */
    @Expose
    @SerializedName("group_id")
    public int group_id;

    @Expose
    @SerializedName("name")
    public String name = "";

    /**
     * Has no initializer, so getGroupType returns null when the key is absent.
     */
    @Expose
    @SerializedName("group_type")
    public String group_type;

    public int getGroupId() {
        return group_id;
    }

    public String getGroupType() {
        return group_type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setGroupId(int group_id) {
        this.group_id = group_id;
    }

    public void setGroupType(String group_type) {
        this.group_type = group_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ZMenuTag() {
    }
}

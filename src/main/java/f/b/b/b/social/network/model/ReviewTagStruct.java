/*
 * Gson model for a comment's "tag_struct_array" key, holding a tag type string and an untyped list
 * of users.
 */
package f.b.b.b.social.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewTagStruct {
    @Expose
    @SerializedName("users")
    private List<Object> users;

    @Expose
    @SerializedName("tag_type")
    private String tagType;
}

/*
 * Gson model of one review comment: id, like count, liked flag, tag structure, timestamp and text.
 * Only the comment id has a getter.
 */
package f.b.b.b.social.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewCommentData {
    @Expose
    @SerializedName("id")
    private Long commentId;

    @Expose
    @SerializedName("likers")
    private Long likers;

    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;

    @Expose
    @SerializedName("tag_struct_array")
    private ReviewTagStruct tagStructArray;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("text")
    private String text;

    public Long getCommentId() {
        return commentId;
    }
}

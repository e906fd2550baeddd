/*
 * Extends BaseReview with review tags grouped by type, an experience string and a rating id. The
 * JsonAdapter annotation routes Gson deserialization through ReviewParser. ReviewParser pulls
 * "review_tags" out of the JSON, parses it with ResponseParser.gson into ServerReviewTagResponse
 * groups, and builds an ordered map from each group's type to its tags. The rest of the object is
 * parsed as a BaseReview and wrapped through the copy constructor. The tag map is then attached
 * with setReviewTags.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.network.ResponseParser;
import app.common.review.models.ReviewModel;
import app.review.tag.model.ServerReviewTag;
import app.review.tag.model.ServerReviewTagResponse;
import app.review.tag.model.ServerReviewTagResponseData;
import app.common.review.tags.ServerReviewTagTypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@JsonAdapter(Review.ReviewParser.class)
public class Review extends BaseReview implements Serializable,ReviewModel {

  @SerializedName("review_tags")
  @Expose
  public LinkedHashMap<String, ArrayList<? extends ReviewTag>> reviewTags;

  public class ReviewParser implements JsonDeserializer<Review> {
    @Override public Review deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context)
        throws JsonParseException {
      return parse(json);
    }

    /**
     * Mutates the given JsonObject by removing "review_tags", so the caller's tree no longer holds
     * it afterwards. The cast requires the element to be a JSON object.
     */
    public Review parse(JsonElement json) throws JsonParseException {
      JsonObject jsonObject = (JsonObject) json;
      JsonElement tagsArrayJson = null;

      if (jsonObject.has("review_tags")) {
        tagsArrayJson = jsonObject.remove("review_tags");
      }

      // A LinkedHashMap keeps the groups in the order they appear in the JSON array.
      LinkedHashMap<String, ArrayList<ReviewTag>> tagsContainer = new LinkedHashMap<>();

      if (tagsArrayJson != null && !tagsArrayJson.isJsonNull()) {
        TypeToken<ArrayList<ServerReviewTagResponse>>
            token = new ServerReviewTagTypeToken(this);
        // A JSON null "review_tags" is skipped above and leaves the tags map empty.
        ArrayList<ServerReviewTagResponse> responseArrayList = ResponseParser.gson.fromJson(tagsArrayJson, token.getType());

        for (int i = 0; i < responseArrayList.size(); i++) {
          ServerReviewTagResponse item = responseArrayList.get(i);
          ServerReviewTagResponseData data = item.getData();

          // Groups without data or without items are dropped entirely, so they add no key to the
          // map.
          if (data == null) {
            continue;
          }

          String type = data.getType();
          ArrayList<ReviewTag> items = new ArrayList<>();

          ArrayList<ServerReviewTag> serverReviewTags = item.getItems();

          if (serverReviewTags == null) {
            continue;
          }

          for (int j = 0; j < serverReviewTags.size(); j++) {
            ServerReviewTag tag = serverReviewTags.get(j);
            // Tags are added exactly as getTag returns them, so a null tag becomes a null list
            // element.
            ReviewTag reviewTag = tag.getTag();
            items.add(reviewTag);
          }

          // Groups are keyed by type, so a later group with the same type replaces an earlier one.
          // For example, groups good→[t1,t2] then good→[t3] leave "good"→[t3].
          tagsContainer.put(type, items);
        }
      }

      // The JSON object, now without "review_tags", is parsed as a BaseReview and copied into a
      // new Review.
      Review review =
          new Review((BaseReview) ResponseParser.gson.fromJson(jsonObject, BaseReview.class));

      review.setReviewTags(tagsContainer);
      return review;
    }
  }

  @SerializedName("experience")
  @Expose
  private String experience;
  @SerializedName("rating_id")
  @Expose
  private String ratingId;

  public String getExperience() {
    return experience;
  }

  public String getRatingId() {
    return ratingId;
  }

  /**
   * Returns the live map, typed as HashMap, not a copy.
   */
  public HashMap<String, ArrayList<? extends ReviewTag>> getReviewTags() {

    return reviewTags;
  }

  public void setExperience(String experience) {
    this.experience = experience;
  }

  public void setRatingId(String ratingId) {
    this.ratingId = ratingId;
  }

  /**
   * Rebuilds the field as a new LinkedHashMap in the argument's iteration order; the tag lists
   * themselves are shared, not copied.
   */
  public <T extends ReviewTag> void setReviewTags(HashMap<String, ArrayList<T>> map) {
    this.reviewTags = new LinkedHashMap<>();
    for (Map.Entry<String, ArrayList<T>> entry : map.entrySet()) {
      this.reviewTags.put(entry.getKey(), entry.getValue());
    }
  }

  public Review(BaseReview baseReview) {
    super(baseReview);
  }

  /**
   * Response envelope holding a review under the "review" key.
   */
  public static class Container implements Serializable {

    @SerializedName("review")
    @Expose
    public Review review;

    public Review getReview() {
      return review;
    }

    public void setReview(Review review) {
      this.review = review;
    }
  }

  public Review() {

  }

  /**
   * Shares the source's reviewTags map rather than copying it, so changes through one Review show
   * in the other.
   */
  public Review(Review review) {
    super(review);
    if (review != null) {
      this.reviewTags = review.reviewTags;
    }
  }
}

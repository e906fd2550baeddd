/*
 * Gson model for a photo upload reply that maps each JSON key named in @SerializedName onto a
 * public field, holding the uploaded photo details and the updated photo counts.
 */
package app.eventbus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public class PhotoUploadResponse {


  /**
   * Keys absent from the JSON leave ints at 0, booleans false and references null, since Gson does
   * not set them.
   */
  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("photo")
  @Expose
  public ZPhotoDetails photo;
  @SerializedName("user_photos_count")
  @Expose
  public int userPhotosCount;
  @SerializedName("restaurant_user_photos_count")
  @Expose
  public int restaurantUserPhotosCount;
  @SerializedName("restaurant_zomato_photos_count")
  @Expose
  public int restaurantZomatoPhotosCount;
  @SerializedName("restaurant_zomato_insta_photos_count")
  @Expose
  public int restaurantZomatoInstaPhotosCount;
  @SerializedName("message")
  @Expose
  public String message;
  @SerializedName("subzone_id")
  @Expose
  public int subzoneId;
  @SerializedName("new_expert")
  @Expose
  public boolean newExpert;
  @SerializedName("new_expert_str")
  @Expose
  public String newExpertStr;
  @SerializedName("photo_id")
  @Expose
  public String photoId;

}

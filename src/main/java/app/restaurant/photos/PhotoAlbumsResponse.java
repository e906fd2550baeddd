/*
 * Gson model of the category photos reply, mapping the JSON key photo_albums to the album list.
 */
package app.restaurant.photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

public class PhotoAlbumsResponse {
    @Expose
    @SerializedName("photo_albums")
    public ArrayList<PhotoAlbum> photoAlbums;
}

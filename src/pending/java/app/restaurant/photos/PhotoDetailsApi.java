package app.restaurant.photos;

import ba.d;
import ba.f0.f_2;
import ba.f0.s;
import ba.f0.t;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public interface PhotoDetailsApi {

    /**
     * photoId is inserted into the path as given; the other values go as query parameters.
     */
    @f_2("photo.json/{photoId}")
    d<ZPhotoDetails> getPhotoDetails(@s("photoId") String photoId, @t("user_id") int userId,
                                     @t("detail") String details, @t("city_id") int cityId);
}

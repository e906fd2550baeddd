package app.restaurant.photos;

import ba.d;
import ba.f0.f_2;
import ba.f0.s;
import ba.f0.t;
import ba.f0.u;

import java.util.Map;

public interface CategoryPhotosApi {

    /**
     * resid fills the path; offset and limit page through the results, and stringsMap adds common
     * query parameters.
     */
    @f_2("restaurant/{resid}/categoryphotos")
    d<PhotoAlbumsResponse> getCategoryPhotos(@s("resid") int resId, @t("offset") int offset, @t("limit") int limit, @t("category") String category,
                                             @u Map<String, String> stringsMap);
}

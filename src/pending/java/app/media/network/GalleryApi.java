package app.media.network;

import ba.d;
import ba.f0.f_2;
import ba.f0.o;
import ba.f0.s;
import ba.f0.t;
import ba.f0.u;

import app.review.tag.model.PhotoCategoryResponse;

import java.util.Map;

public interface GalleryApi {
  /**
   * Fetches one page of a restaurant's photos for a category; limit and offset page the results.
   */
  @f_2("restaurant/{resID}/categoryphotos")
  d<PhotoCategoryResponse> fetchCategoryPhotos(@s("resID") int resId, @t("category") String category, @t("limit") int limit, @t("offset") int offset, @u Map<String, String> queryParams);

  /**
   * Same paging parameters as fetchCategoryPhotos, keyed by event id instead of restaurant id.
   */
  @o("galvotro/gallery")
  d<PhotoCategoryResponse> fetchGallery(@t("event_id") int eventId, @t("category") String category, @t("limit") int limit, @t("offset") int offset, @u Map<String, String> queryParams);
}

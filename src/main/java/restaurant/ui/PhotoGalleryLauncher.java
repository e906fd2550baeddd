/*
 * Turns a click on a carousel photo into a Bundle for the photo gallery and sends it through the
 * CarouselListener. It walks the adapter's items to collect photo ids and to shift the clicked
 * position past non-photo entries. It then packs the restaurant details, the id list and the
 * adjusted position.
 */
package restaurant.ui;

import android.os.Bundle;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import restaurant.photo.carousel.CarouselData2;
import restaurant.photo.carousel.CarouselListener;
import restaurant.photo.carousel.CarouselMediaItem;
import restaurant.photo.carousel2.PhotoCarouselAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGalleryLauncher implements PhotoCarouselAdapter.PhotoPageListener {
   public final CarouselData2 restaurant;
   public final PhotoCarouselAdapter photoSource;
   public final CarouselListener listener;

   public PhotoGalleryLauncher(CarouselData2 restaurant, PhotoCarouselAdapter photoSource, CarouselListener listener) {
      this.restaurant = restaurant;
      this.photoSource = photoSource;
      this.listener = listener;
   }

   @Override
   public final void onPhotoClicked(int position) {
      CarouselData2 restaurant = this.restaurant;
      PhotoCarouselAdapter photoSource = this.photoSource;
      CarouselListener listener = this.listener;
      // When showSubtitle is set the click is ignored and no Bundle is sent.
      if (!restaurant.showSubtitle) {
         ArrayList photoIdArray = new ArrayList();
         List photos = photoSource.photos;
         if (photos != null) {
            int pos = position;

            // The walk stops at the first null item or null url, so photos after it are not
            // collected.
            for(int i = 0; i < photos.size(); ++i) {
               CarouselMediaItem mediaItem = (CarouselMediaItem)photos.get(i);
               if (mediaItem == null) {
                  break;
               }

               String url = mediaItem.url;
               if (url == null) {
                  break;
               }

               if (url.equals("media")) {
                  // media entries before the clicked one are not part of the photo list
                  if (i < position) {
                     // For items [media, A, B] and a click on index 2, pos drops to 1, which is
                     // B's index in the id list [A, B].
                     pos--;
                  }
               } else {
                  ZPhotoDetails photoDetails = mediaItem.photoDetails;
                  // A non-media item without photo details adds no id.
                  if (photoDetails != null) {
                     photoIdArray.add(photoDetails.getId());
                  }
               }
            }

            position = pos;
         }

         // Keeps the gallery position from going below 0.
         if (position < 0) {
            position = 0;
         }

         Bundle data = new Bundle();
         data.putString("source", restaurant.source);
         data.putBoolean("fromShowPhotos", true);
         // restaurant_id and res_id both take sectionId, while total_photo_count takes resId.
         data.putInt("restaurant_id", restaurant.sectionId);
         data.putString("restaurant_name", restaurant.resName);
         data.putSerializable("photo_id_array", photoIdArray);
         data.putInt("position", position);
         data.putInt("total_photo_count", restaurant.resId);
         data.putInt("res_id", restaurant.sectionId);
         listener.onPhotoClicked(data);
      }

   }
}

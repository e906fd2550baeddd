/*
 * Checks the arguments of the merchant photos screen. When they name a restaurant, it shows a
 * photo fragment in the screen's container; otherwise it closes the activity. handleArguments
 * copies the restaurant details and album from the bundle into public fields, and canScroll
 * reports whether an album arrived. The host passed to the constructor must be a
 * MerchantPhotosActivity, because handleArguments casts it to that type on both paths.
 */
package app.media.photos;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photo.MerchantPhotosActivity;
import com.zomato.library.mediakit.photos.photo.PhotoConstants;
import com.zomato.library.mediakit.photos.photo.fragments.PhotoFragment;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import app.zalvorix.callback.AutoScrollCheck;
import app.ui.FragmentHelper;

public class MerchantPhotosPresenter implements AutoScrollCheck {
  public PhotoAlbum photoAlbum;

  public PhotoListener host;

  public int resId;

  public String resName;

  public String localityVerbose;

  public String thumbImage;

  public MerchantPhotosPresenter(PhotoListener host) {
    this.host = host;
  }

  /**
   * The photo list may scroll on its own once the arguments have handed in an album.
   */
  @Override
  public boolean canScroll() {
    return photoAlbum != null;
  }

  /**
   * Needs both a res_id key and a non-empty res_name; if either is missing, the method calls
   * finish() and does nothing else. A bundle without photo_album leaves photoAlbum null, so
   * canScroll returns false.
   */
  public void handleArguments(Bundle bundle) {
    if (bundle.containsKey("res_id") && !TextUtils.isEmpty(bundle.getString("res_name"))) {
      resId = bundle.getInt("res_id");
      resName = bundle.getString("res_name");
      localityVerbose = bundle.getString("res_locality_verbose");
      thumbImage = bundle.getString("res_thumb_image");
      photoAlbum = (PhotoAlbum)bundle.getSerializable("photo_album");
      // The fragment arguments are taken from the host activity's presenter.
      MerchantPhotosActivity activity = (MerchantPhotosActivity) host;
      PhotoAlbum album = activity.presenter.photoAlbum;
      Bundle arguments = new Bundle();
      arguments.putSerializable("photo_fragment_data", album);
      arguments.putInt("total_photo_count", album.getTotalPhotoCount());
      arguments.putInt("res_id", activity.presenter.resId);
      arguments.putString("res_name", activity.presenter.resName);
      arguments.putString("res_locality_verbose", activity.presenter.localityVerbose);
      arguments.putString("res_thumb_image", activity.presenter.thumbImage);
      arguments.putSerializable("photo_fragment_source", PhotoConstants.Source.MERCHANT_PHOTO);
      Fragment fragment = new PhotoFragment();
      fragment.setArguments(arguments);
      // Replaces whatever fragment is already in the container instead of stacking a new one, and
      // uses the tag MerchantPhotosActivity.
      FragmentHelper.replaceFragment(fragment, R.id.merchant_photo_fragment_container, activity.getSupportFragmentManager(), "MerchantPhotosActivity");
      return;
    }
    ((MerchantPhotosActivity) host).finish();
  }
}

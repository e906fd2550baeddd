/*
 * Declares the view side of the restaurant page. It merges the listener contracts for reviews,
 * ads, OTP submit, actions, chefs, full-screen video and menu thumbnails, and adds calls to show a
 * section header, scroll, show booking details and report rating taps or tracked events.
 */
package app.host.calls;

import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData;
import com.zomato.android.book.models.BookingDetails;

import app.client.core.restaurant.ui.ActionListener;
import app.restaurant.detail.AdsSnippetViewHolder;
import app.restaurant.detail.ChefActionListener;
import app.restaurant.detail.RestaurantPageMarker;
import app.restaurant.detail.ReviewLikeViewModel;
import app.restaurant.detail.RestaurantPageMarker;
import app.restaurant.detail.VideoViewModel;
import app.client.core.tagging.otp.submit.OtpSubmitView;
import app.restaurant.menu.adapter.MenuThumbAdapter;
import app.collection.callback.ReviewView;

/**
 * Implementers must supply every method of the nine extended interfaces as well as the five
 * declared here.
 */
public interface RestaurantDetailView
    extends ReviewView,
        AdsSnippetViewHolder.AdsSnippetListener,
        OtpSubmitView.OtpSubmitListener,
        ActionListener,
        RestaurantPageMarker,
        ReviewLikeViewModel.ReviewActionListener,
        ChefActionListener,
        VideoViewModel.FullScreenListener,
        MenuThumbAdapter.SelectionCallback {

  void showSectionHeader(RestaurantSectionHeaderRendererData data);

  void scrollToPosition(int pos);

  void showBookingDetails(BookingDetails bookingDetails);

  /** A star of a rating row was tapped. */
  void onRatingSelected(int rating);

  /** An event of the page with one number (the rating tapped, say). */
  void trackEvent(String eventName, int value);
}

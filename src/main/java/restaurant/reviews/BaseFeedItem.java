/*
 * Abstract base for feed cards backed by a Shareable item. At construction it builds one click
 * listener that passes the subclass's getItemData result to the given Callback. It also supplies
 * shared defaults: a photo count of -1, a padding value and a red color read from resources.
 */
package restaurant.reviews;

import android.view.View;

import com.zomato.restaurantkit.R;

import app.restaurant.share.Shareable;
import app.ui.listener2.CarouselItemActions;
import app.ui.listener2.RestaurantHeaderData2;
import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewModel;

public abstract class BaseFeedItem<T extends Shareable> extends BaseViewModel<T> implements CarouselItemActions, RestaurantHeaderData2 {

    public View.OnClickListener clickListener;

    public BaseFeedItem(Callback callback) {
        // The listener reads getItemData at click time, not now, so data stored later through
        // setItem is what the callback receives.
        clickListener = new BaseFeedItemClickListener(this, callback);
    }

    public abstract T getItemData();

    @Override
    public int getTotalPhotos() {
        return -1;
    }

    @Override
    public int getSelectedPosition() {
        // Subclasses here return View.VISIBLE (0) or View.GONE (8) from getPageCount, so the side
        // padding applies only when that result is GONE.
        return (getPageCount() != 0) ? ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding) : 0;
    }

    @Override
    public int getBookmarkCount() {
        return ResourceHelper.getColor3(R.color.z_red);
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public interface Callback {

        void onItemClicked(Shareable itemData);
    }
}

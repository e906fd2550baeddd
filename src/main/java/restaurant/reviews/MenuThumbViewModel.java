/*
 * Backs a carousel of menu thumbnails from MenuThumbData. The carousel methods read the image URL
 * list on each call and check indexes against its size. A selection forwards the data's menus, the
 * chosen index and the titles to the SelectionCallback.
 */
package restaurant.reviews;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;

import app.restaurant.menu.adapter.MenuThumbAdapter;
import app.ui.listener2.PhotoCarouselCallbacks;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import ui.rv.snap.BaseViewModel;

import java.util.List;

public class MenuThumbViewModel extends BaseViewModel<Object> implements PhotoCarouselCallbacks {

    public MenuThumbData thumbData;
    public MenuThumbAdapter.SelectionCallback thumbCallback;

    public MenuThumbViewModel(MenuThumbAdapter.SelectionCallback thumbCallback) {
        this.thumbCallback = thumbCallback;
    }

    public List<String> getImageUrls() {
        return thumbData != null ? thumbData.getImageUrls() : null;
    }

    @Override
    public boolean isPhotoLoaded(int i) {
        // Gives true for indexes below the list size; a null or empty list, or no thumbData, gives
        // false.
        return !CollectionUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > i;
    }

    @Override
    public void onPhotoSelected(int i) {
        if (thumbCallback != null && thumbData != null) {
            // Nothing is reported until both a callback and data are present.
            thumbCallback.onSelectionChanged(thumbData.getMenus(), i, thumbData.getTitles());
        }
    }

    @Override
    public String getCarouselTitle() {
        // With 7 URLs the title is the see_all_n string formatted with 7; with no URLs the title
        // is empty.
        return !CollectionUtils.isNullOrEmpty(getImageUrls()) ? ResourceHelper.getStringWithArg(R.string.see_all_n, getImageUrls().size()) : "";
    }

    @Override
    public String getPhotoUrlAt(int i) {
        return !CollectionUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > i ? getImageUrls().get(i) : "";
    }

    @Override
    public boolean hasVideo() {
        // True when there are more than 5 URLs, so 6 gives true and 5 gives false.
        return !CollectionUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > 5;
    }

    @Override
    public void setItem(Object data) {
        thumbData = (MenuThumbData) data;
        notifyChange();
    }
}

/*
 * Binds a section footer: setItem reads the footer type, paddings and an elevation choice from
 * SectionFooterData, keeps the data itself, and refreshes every binding; the ReviewView from the
 * constructor stays in a public field.
 */
package restaurant.reviews;

import app.collection.callback.ReviewView;
import app.utils.ResourceHelper;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType;

import ui.rv.snap.BaseViewModel;

public class SectionFooterViewModel extends BaseViewModel {

    public SectionFooterType dataType;
    public int topPadding, bottomPadding, elevation;

    public SectionFooterData data;
    public ReviewView listener;

    public SectionFooterViewModel(ReviewView listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(final Object item) {
        // The item must be a SectionFooterData, or the cast throws.
        SectionFooterData data = (SectionFooterData) item;
        dataType = data.getDataType();
        this.data = data;
        // Uses the 1dp elevation dimension in pixels when the data asks for elevation, otherwise
        // 0, which leaves the footer without a shadow.
        elevation = data.hasElevation()? ResourceHelper.getDimensionPixelOffset2(R.dimen.elevation_1dp) : 0;
        topPadding = data.getTopPadding();
        bottomPadding = data.getBottomPadding();
        notifyChange();
    }
}

package restaurant.photo.carousel;

import androidx.databinding.Observable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The observable view model behind a media carousel card (the reviews pager and the menu item
 * image carousels): what the card's bindings read, the taps they hand back, and the paging that
 * its presenters drive. The app hands one out through GalvotroNavigator.getPaymentOption.
 */
public interface CarouselHost extends Observable {
    PagerAdapter getPagerAdapter();

    ViewPager.OnPageChangeListener getOnPageChangeListener();

    int getCurrentPosition();

    boolean isSmoothScroll();

    boolean isSwipeEnabled();

    boolean isPagerVisible();

    int getPagerContainerHeight();

    int getRecyclerViewSpacing();

    float getContentAlpha();

    int getIconElevation();

    String getTopImageUrl();

    int getTopImageType();

    String getOverlayText();

    String getActionText();

    int getActionTextVisibility();

    int getActionTextBackgroundColor();

    boolean isActionTextIconVisible();

    String getBannerImageUrl();

    int getBannerImageColor();

    int getBannerContainerColor();

    String getBottomTitleText();

    int getBottomTitleVisibility();

    String getBottomSubtitleText();

    int getBottomSubtitleVisibility();

    int getBottomContainerVisibility();

    /** Called by the binding each time it binds this model. */
    void onBind();

    void onLeftIconClick();

    void onRightIconClick();

    void onActionTextClick();

    void scrollToPosition(int position);

    void setLoading(boolean loading);

    /** Binds the carousel's media (pages, label and banner) to this host. */
    void setItem(CarouselData2 item);
}

/*
 * Declares the profile page's views and its three bound variables: two MutableLiveData holders,
 * for the overlay state and the refreshing flag, and the header's UserHeaderViewModel. The views
 * are fixed in the constructor, while the variables stay null until their setters, which a
 * subclass implements, are called.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.library.zomato.ordering.views.SwipeRefreshLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import app.user.profile.feed.UserHeaderViewModel;

/**
 * Binding of the profile page (profile_fragment): the overlay, the pull-to-refresh layout, the
 * tabs and their pager, bound to the overlay state, the refreshing flag and the header model.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final NitroOverlay nitroOverlay;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ZTabsLayout tabLayout;

    public final NoSwipeViewPager viewPager;

    /**
     * A holder rather than a value: the setter swaps the holder itself, while the data inside can
     * change through it.
     */
    public MutableLiveData<NitroOverlayData> overlayData;

    public MutableLiveData<Boolean> refreshingData;

    public UserHeaderViewModel pageModel;

    public ProfileBindingBase(Object bindingComponent, View root, int localFieldCount, NitroOverlay nitroOverlay,
            SwipeRefreshLayout swipeRefreshLayout, ZTabsLayout tabLayout, NoSwipeViewPager viewPager) {
        // localFieldCount is the number of observable slots the subclass reserves for its
        // variables.
        super(bindingComponent, root, localFieldCount);
        this.nitroOverlay = nitroOverlay;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setOverlayData(MutableLiveData<NitroOverlayData> overlayData);

    public abstract void setRefreshingData(MutableLiveData<Boolean> refreshingData);

    public abstract void setPageModel(UserHeaderViewModel pageModel);
}

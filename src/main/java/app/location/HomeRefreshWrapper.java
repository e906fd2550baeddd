/*
 * Stores a HomeRefreshLiveData in a final field as a RefreshListener and adds no methods of its
 * own.
 */
package app.location;

import com.library.zomato.ordering.utils.HomeRefreshLiveData;

public final class HomeRefreshWrapper implements RefreshListener {
    public final HomeRefreshLiveData liveData;

    public HomeRefreshWrapper(HomeRefreshLiveData liveData2) {
        this.liveData = liveData2;
    }
}

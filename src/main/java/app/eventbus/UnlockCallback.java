package app.eventbus;

import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData;
import com.application.zomato.red.data.UnlockedPageWrapper;

import retrofit2.Call;
import retrofit2.Response;

import app.net.livedata.BaseApiCallback;

/**
 * Result of a gold unlock request, handed to the registered listeners under action code 9999: the
 * unlocked page data with success true, or null with success false when the request failed or the
 * response carried no unlocked page.
 */
public class UnlockCallback extends BaseApiCallback<UnlockedPageWrapper.Container> {

    public static final int ACTION_UNLOCK = 9999;

    @Override
    public void onResponseImpl(Call<UnlockedPageWrapper.Container> call, Response<UnlockedPageWrapper.Container> response) {
        UnlockedPageData data = null;
        if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
            data = response.body().getResponse().getUnlockedPageData();
        }
        UploadActionHelper.notifyListeners(ACTION_UNLOCK, 0, 0, data, 0, data != null, "");
    }

    @Override
    public void onFailureImpl(Call<UnlockedPageWrapper.Container> call, Throwable throwable) {
        UploadActionHelper.notifyListeners(ACTION_UNLOCK, 0, 0, null, 0, false, "");
    }
}

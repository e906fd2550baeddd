/*
 * Handles the restaurant-info response for the manager. When there is a body, it loads text or
 * daily menus according to the manager's flag and then signals success; on failure, or when there
 * is no body, it reports an error.
 */
package f.c.a.g.dailytextmenu;

import retrofit2.Call;
import retrofit2.Response;

import app.ui.action.ActionData2;
import app.net.livedata.BaseApiCallback;
import com.application.zomato.data.ViewRestaurant;

public class MenuResponseCallback extends BaseApiCallback<ViewRestaurant> {
    public final DailyTextMenuManager manager;

    public MenuResponseCallback(DailyTextMenuManager dailyTextMenuManager) {
        this.manager = dailyTextMenuManager;
    }

    /**
     * Network or conversion failure. Nothing happens if the screen has already cleared the
     * listener.
     */
    @Override
    public void onFailureImpl(Call<ViewRestaurant> call, Throwable th) {
        ActionData2.ActionCallback actionCallback = this.manager.listener;
        if (actionCallback != null) {
            actionCallback.onError("");
        }
    }

    /**
     * Everything is skipped when listener is null, which is the case after the screen view model
     * is destroyed. The loaders must run before onClick2, because the listener reads sectionsData
     * straight away. If the body's menu lists are null or empty, older data stays and onClick2
     * judges success by that.
     */
    @Override
    public void onResponseImpl(Call<ViewRestaurant> call, Response<ViewRestaurant> response) {
        DailyTextMenuManager dailyTextMenuManager = this.manager;
        ActionData2.ActionCallback actionCallback = dailyTextMenuManager.listener;
        if (actionCallback != null) {
            if (response != null && response.body() != null) {
                if (dailyTextMenuManager.isTextMenu) {
                    dailyTextMenuManager.loadTextMenus(response.body().getTextMenus());
                } else {
                    dailyTextMenuManager.loadDailyMenus(response.body().getDailyMenus(), response.body().getDailyMenusStartTime(), response.body().getDailyMenusEndTime());
                }
                this.manager.listener.onClick2();
                return;
            }
            actionCallback.onError("");
        }
    }
}

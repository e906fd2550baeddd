package f.c.a.g.dailytextmenu;

import ba.y;

import app.ui.action.ActionData2;
import app.lib.commons.network.callback.BaseApiCallback;
import com.application.zomato.data.ViewRestaurant;

public class MenuResponseCallback extends BaseApiCallback<ViewRestaurant> {
    public final DailyTextMenuManager manager;

    public MenuResponseCallback(DailyTextMenuManager dailyTextMenuManager) {
        this.manager = dailyTextMenuManager;
    }

    @Override
    public void onFailureImpl(ba.d<ViewRestaurant> call, Throwable th) {
        ActionData2.ActionCallback actionCallback = this.manager.listener;
        if (actionCallback != null) {
            actionCallback.onError("");
        }
    }

    @Override
    public void onResponseImpl(ba.d<ViewRestaurant> call, y<ViewRestaurant> response) {
        DailyTextMenuManager dailyTextMenuManager = this.manager;
        ActionData2.ActionCallback actionCallback = dailyTextMenuManager.listener;
        if (actionCallback != null) {
            // A response with no body counts as an error.
            if (response != null && response.b != null) {
                if (dailyTextMenuManager.isTextMenu) {
                    dailyTextMenuManager.loadTextMenus(response.b.getTextMenus());
                } else {
                    dailyTextMenuManager.loadDailyMenus(response.b.getDailyMenus(), response.b.getDailyMenusStartTime(), response.b.getDailyMenusEndTime());
                }
                // Menus are parsed before the listener is told, so onClick2 reads the new
                // sections.
                this.manager.listener.onClick2();
                return;
            }
            actionCallback.onError("");
        }
    }
}

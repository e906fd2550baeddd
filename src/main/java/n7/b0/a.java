package n7.b0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.ActivityUtils;
import app.ui.snippet.callback.ApiCallbacks;
import app.utils.BasePreferencesManager;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;
import com.zomato.ui.lib.data.action.ToastActionData;
import com.zomato.ui.lib.data.action.UrlBrowserActionData;

/**
 * The app's click-action resolver, reached through this static holder: runs an action item that a
 * screen hands over (a deep link opens in the app, a browser url in the browser, a toast shows).
 * Actions of other types are the screen's own and are left to it.
 */
public final class a {

    private a() {
    }

    /**
     * Runs the action as {@link #A0(Context, ActionItemData, Bundle, int)} does; the callbacks are for
     * api-call actions, which are the screen's own.
     */
    public static void z0(Context context, ActionItemData actionItemData, ApiCallbacks callbacks) {
        A0(context, actionItemData, null, 0);
    }

    /** The preferences that the network layer reads its ids and tokens from. */
    public static SharedPreferences G() {
        return BasePreferencesManager.getPrefs();
    }

    public static void A0(Context context, ActionItemData actionItemData) {
        A0(context, actionItemData, null, 0);
    }

    /**
     * Runs the action from context; extras go along with the screen that a deep link opens. The last
     * argument is the callers' default-argument mask and changes nothing here.
     */
    public static void A0(Context context, ActionItemData actionItemData, Bundle extras, int defaults) {
        if (context == null || actionItemData == null) {
            return;
        }
        Object data = actionItemData.getActionData();
        if (data instanceof DeeplinkActionData) {
            ActivityUtils.openDeepLink(context, ((DeeplinkActionData) data).getUrl(), extras);
        } else if (data instanceof UrlBrowserActionData) {
            ActivityUtils.openUrl(context, ((UrlBrowserActionData) data).getUrl(), extras);
        } else if (data instanceof ToastActionData) {
            String message = ((ToastActionData) data).getMessage();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

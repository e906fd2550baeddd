package n7.b0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.bridge.AppUtils;
import app.common.ActivityUtils;
import app.location.ApiCallHandler;
import app.location.CurrencyFormatter;
import app.network.Callback;
import app.network.ResponseParser;
import app.renvilin.LoginCallback;
import app.ui.snippet.callback.ResultCallback;
import app.ui.snippet.callback.ApiCallbacks;
import app.utils.BasePreferencesManager;
import f.j.b.f.h.a.um;
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet;
import com.library.zomato.ordering.crystalrevolution.data.interactions.CallAction;
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState;
import com.library.zomato.ordering.home.data.ShareActionData;
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.action.ApiActionData;
import com.zomato.ui.lib.data.action.ApiCallActionData;
import com.zomato.ui.lib.data.action.ApiCallActionResponse;
import com.zomato.ui.lib.data.action.AuthActionData;
import com.zomato.ui.lib.data.action.DeeplinkActionData;
import com.zomato.ui.lib.data.action.ToastActionData;
import com.zomato.ui.lib.data.action.UrlBrowserActionData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

/**
 * The app's click-action resolver, reached through this static holder: runs an action item that a
 * screen hands over (a deep link opens in the app, a browser url in the browser, a toast shows, an
 * api call posts, a login-gated action opens login when needed, the Pro activation code sheet
 * shows, a call opens the dialer, a share the share sheet). Actions of other types are the
 * screen's own and are left to it.
 */
public final class a {

    /** The api calls in flight: ApiCallHandler holds its callback weakly. */
    private static final Set<Callback<Object>> PENDING = Collections.synchronizedSet(new HashSet<>());

    private a() {
    }

    /**
     * Runs the action as {@link #A0(Context, ActionItemData, Bundle, int)} does; an api call tells
     * the callbacks of its start, its answer and its end.
     */
    public static void z0(Context context, ActionItemData actionItemData, ApiCallbacks callbacks) {
        Object data = actionItemData == null ? null : actionItemData.getActionData();
        if (data instanceof ApiActionData) {
            // "api": the post params (a JSON object) go as the body; the completion listener hears the answer.
            ApiActionData api = (ApiActionData) data;
            callApi(new ApiCallActionData(api.getUrl(), null, api.getParams(), null, null), api.getCompletionListener(), callbacks);
        } else if (data instanceof ApiCallActionData) {
            callApi((ApiCallActionData) data, null, callbacks);
        } else {
            A0(context, actionItemData, null, 0);
        }
    }

    /** Posts the call; its success or failure action runs as ApiCallHandler does. */
    private static void callApi(ApiCallActionData call, ResultCallback listener, ApiCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onStart2();
        }
        Callback<Object> callback = new Callback<Object>() {
            @Override
            public void onSuccess(Object body) {
                PENDING.remove(this);
                if (callbacks != null) {
                    callbacks.onResponse(toResponse(body));
                    callbacks.onFinish();
                }
                if (listener != null) {
                    listener.onSuccess(body);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                PENDING.remove(this);
                if (callbacks != null) {
                    callbacks.onFinish();
                }
                if (listener != null) {
                    listener.onFailure(t != null ? t : new Exception("Api call failure"));
                }
            }
        };
        PENDING.add(callback);
        ApiCallHandler.INSTANCE.callApi(call, callback, false);
    }

    /** The answer's status and message; null when it has another shape. */
    private static ApiCallActionResponse toResponse(Object body) {
        try {
            return ResponseParser.gson.fromJson(ResponseParser.gson.toJsonTree(body), ApiCallActionResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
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
        } else if (data instanceof ApiActionData || data instanceof ApiCallActionData) {
            z0(context, actionItemData, null);
        } else if (data instanceof ApiActionDataWithState) {
            z0(context, new ActionItemData("api", ((ApiActionDataWithState) data).getApiData(), Integer.MIN_VALUE, null), null);
        } else if (data instanceof CallAction && context instanceof Activity) {
            um.g3((Activity) context, ((CallAction) data).getNumber());
        } else if (data instanceof ShareActionData) {
            CurrencyFormatter.shareText(context, ((ShareActionData) data).getText(), ((ShareActionData) data).getUrl(), null);
        } else if (data instanceof AuthActionData) {
            ActionItemData successAction = ((AuthActionData) data).getSuccessAction();
            if (CurrencyFormatter.isUserLoggedIn()) {
                A0(context, successAction, extras, defaults);
            } else if (context instanceof LoginCallback) {
                // The screen runs the success action after the login, unless it reloads itself then.
                boolean ignore = Boolean.TRUE.equals(((AuthActionData) data).getIgnorePostLoginLambda());
                ((LoginCallback) context).showWithContext(ignore ? null : loggedIn -> {
                    A0(loggedIn, successAction, extras, defaults);
                    return Unit.INSTANCE;
                }, null);
            } else if (context instanceof Activity) {
                AppUtils.openLoginScreen(false, (Activity) context, "auth_action");
            }
        } else if (data instanceof ProApplyActivationCodeActionData && context instanceof FragmentActivity) {
            ProActivationCodeBottomSheet sheet = new ProActivationCodeBottomSheet();
            Bundle arguments = new Bundle();
            arguments.putSerializable("data", (ProApplyActivationCodeActionData) data);
            sheet.setArguments(arguments);
            sheet.show(((FragmentActivity) context).getSupportFragmentManager(), "ProActivationCodeBottomSheet");
        } else if (data instanceof ToastActionData) {
            String message = ((ToastActionData) data).getMessage();
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

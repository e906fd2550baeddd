/*
 * A process-wide singleton holds ordering settings and routes signup, login and cart checks to a
 * PhotoNavigator from ServiceHolder. openMenu chooses between two paths: when
 * CurrencyFormatter.isAvailable() is true it first runs a ProgressTask, a guest login task that
 * calls openMenuNow on success; otherwise it opens at once. openMenuNow makes sure the bundle
 * carries "res_id" and "MenuPageSource" before handing it to the navigator.
 */
package com.library.zomato.ordering.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;
import navigation.photos.PhotoNavigator;
import navigation.photos.ServiceHolder;

import java.text.NumberFormat;

public class OrderSDK {
    /**
     * Created lazily by getInstance, with no locking.
     */
    public static OrderSDK instance;
    public int lastResId;
    public boolean enabled = true;
    public Context context;
    public ClientType clientType = ClientType.DEFAULT;
    public String menuSource;
    /** The user's pro membership, as the last menu or cart response reported it. */
    public boolean proMember;
    /**
     * Delegate for the cart check, login and signup; each instance method below does nothing, or
     * returns false, when it is null.
     */
    public PhotoNavigator sdkDelegate = ServiceHolder.Companion.getInstance();
    /** The app's icon, shown as the uploader of the app's own photos. */
    public int iconId = R.mipmap.ic_launcher;

    public enum ClientType {
        TYPE_SINGLE_RESTAURANT,
        DEFAULT,
        CONSUMER
    }

    public static OrderSDK getInstance() {
        if (instance == null) {
            NumberFormat numberFormat = CurrencyFormatter.numberFormat;
            instance = new OrderSDK();
        }
        return instance;
    }

    /**
     * When isAvailable() is false the menu opens immediately with the same arguments; otherwise
     * the task runs on the shared thread pool, and the menu opens only after its login succeeds.
     */
    public static void openMenu(int resId, Context context, Bundle extras, ImageProperties properties, String menuSource) {
        if (CurrencyFormatter.isAvailable()) {
            new ProgressTask(context, resId, extras, properties, menuSource).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            openMenuNow(resId, context, extras, properties, menuSource);
        }
    }

    public static void openMenuNow(int resId, Context context, Bundle extras, ImageProperties properties, String menuSource) {
        Bundle _bundle = extras;
        // A caller's bundle is modified in place, and an existing "res_id" wins over the argument:
        // extras with res_id 10 and resId 20 keep 10.
        if (_bundle == null) {
            _bundle = CommonHelpers.newBundleWith("res_id", resId);
        } else if (!_bundle.containsKey("res_id")) {
            _bundle.putInt("res_id", resId);
        }
        _bundle.putString("MenuPageSource", menuSource);
        ServiceHolder.Companion.getInstance().openRenvilin(context, _bundle);
    }

    /**
     * False when there is no delegate; otherwise the delegate's cart flag.
     */
    public boolean isReady() {
        boolean ready = false;
        if (this.sdkDelegate != null) {
            ready = this.sdkDelegate.isCartEnabled();
        }
        return ready;
    }

    public void onActivity(Activity activity) {
        if (this.sdkDelegate != null) {
            this.sdkDelegate.finishLogin(activity);
        }
    }

    public void launch(Context context, Bundle extras) {
        if (this.sdkDelegate != null) {
            this.sdkDelegate.openSignup(context, extras);
        }
    }

    public boolean isProMember() {
        return proMember;
    }
}

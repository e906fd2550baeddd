/*
 * Wraps fragment transactions and a window flag for activities. addFragment and replaceFragment
 * each build and commit one transaction. Any exception is logged through ZCrashLogger and not
 * rethrown, so callers get no sign that it failed. commit() only schedules the change, so a
 * fragment added here is not found by findFragment until that transaction has run.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.commons.logging.ZCrashLogger;

import app.common.ActivityUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

    public static void setSecureWindow(Activity activity) {
        if (!ActivityUtils.isActivityInvalid(activity)) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, passed as both value and mask; it
            // keeps the window out of screenshots. Invalid activities are skipped.
            activity.getWindow().setFlags(8192, 8192);
        }
    }

    public static void addFragment(Fragment fragment, int layoutID, FragmentManager fragmentManager, String str) {
        try {
            FragmentTransaction fragmentTransactionBuilder = fragmentManager.beginTransaction();
            fragmentTransactionBuilder.add(layoutID, fragment, str);
            fragmentTransactionBuilder.commit();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Returns null for an invalid activity or when no fragment has that tag.
     */
    public static Fragment findFragment(AppCompatActivity activity, String str) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return null;
        }
        return activity.getSupportFragmentManager().findFragmentByTag(str);
    }

    /**
     * Replace removes the fragments already in layoutID before it adds this one.
     */
    public static void replaceFragment(Fragment fragment, int layoutID, FragmentManager fragmentManager, String str) {
        try {
            FragmentTransaction fragmentTransactionBuilder = fragmentManager.beginTransaction();
            fragmentTransactionBuilder.replace(layoutID, fragment, str);
            fragmentTransactionBuilder.commit();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

}

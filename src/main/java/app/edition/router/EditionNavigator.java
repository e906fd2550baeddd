package app.edition.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.edition.callbacks.EditionScreen;

import com.zomato.library.edition.misc.models.EditionAlertDialogData;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The hooks that the edition screens call into the host app: its screens, login state, dialogs
 * and actions. The app registers its implementation as {@link EditionDeepLinkRouter#navigator}.
 */
public interface EditionNavigator {

    /** The intent of the app's home screen, put under the edition screens. */
    Intent getLaunchIntent(Context context);

    /** The id of the address that the address screen returned, or -1. */
    int getResultCode(Intent intent);

    /** Asks for the device location and reports its progress to the screen. */
    void openSheet(Activity activity, EditionScreen communicator);

    /** Opens the app's OTP screen; its result comes back under requestCode. */
    void startVerification(Activity activity, int requestCode, String phoneNumber, int phoneIsd,
                           int phoneCountryId, String countryCode, int verificationSource,
                           String verificationActionButtonStyle, String verificationHeader,
                           String verificationFlipped, String verificationSubHeaderOverride,
                           HashMap<String, Object> verificationHeaderDataOverride,
                           boolean libraryDefaultVerification);

    boolean isLoggedIn();

    /** The app's version number, sent with edition requests. */
    int getVersion();

    /** Shows the app's alert dialog; a tap on one of its buttons goes to actionHandler. */
    void showAlertDialog(Context context, EditionAlertDialogData alertData,
                         Function1<? super ButtonData, Unit> actionHandler);

    Context getApplicationContext();

    /** Runs the click action; finishAfter closes the activity afterwards where the action leaves it. */
    void handleAction(Activity activity, ActionItemData actionItemData, boolean finishAfter);

    /** Runs the click action and keeps the activity open. */
    default void handleAction(Activity activity, ActionItemData actionItemData) {
        handleAction(activity, actionItemData, false);
    }

    void openUrl(Context context, String url);

    /** Opens the app's location search for the fragment; its result comes back under requestCode. */
    void showFragment(Context context, Fragment fragment, int requestCode);
}

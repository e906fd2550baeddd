/*
 * Decides when to ask the user to rate the app and shows either the Play in-app review flow or a
 * two-step dialog. recordTrigger counts user actions in preferences and calls showRatingDialog at
 * chosen counts. showRatingDialog takes the in-app path when the context is an Activity and the
 * order SDK delegate reports its feature enabled. Otherwise it builds the dialog, gated by a
 * weekly timestamp and a feedback-given flag. The dialog, its title and its two buttons live in
 * fields so the click listeners can rewrite them for the second step; dismissDialog and the
 * dismiss listener clear them.
 */
package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.utils.Prefs;
import review.inapp.ReviewCallbackHolder;
import review.inapp.ReviewRequestListener;

import java.lang.ref.WeakReference;
import com.application.zomato.R;

public class RatingManager {
    /**
     * One shared instance, created lazily by getInstance; volatile so each thread reads the latest
     * reference.
     */
    public static volatile RatingManager instance;
    /**
     * Held weakly so the manager does not keep an Activity alive; getContext returns null once the
     * context is collected, and callers check for that.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set by recordTrigger and passed to each analytics call the click listeners make.
     */
    public String triggerSource;
    public int triggerType;
    public NitroTextView messageText;
    public ZUKButton yesButton, noButton;
    public AlertDialog dialog;

    public RatingManager(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * Static helper the listeners call to close the dialog. It does nothing once the context is
     * collected; otherwise it dismisses any dialog and nulls the field, so a later Yes or No click
     * finds no dialog and returns.
     */
    public static void dismissDialog(RatingManager manager) {
        if (manager.getContext() != null) {
            if (manager.dialog != null) {
                manager.dialog.dismiss();
            }
            manager.dialog = null;
        }
    }

    /**
     * Reuses the single instance and only swaps its context, so triggerSource and the dialog
     * fields carry over while the context follows the latest caller.
     */
    public static RatingManager getInstance(Context context) {
        if (instance == null) {
            instance = new RatingManager(new WeakReference<>(context));
        } else {
            instance.contextRef = new WeakReference<>(context);
        }
        return instance;
    }

    public final Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    public final void showRatingDialog() {
        boolean inappReviewsEnabled;
        // The in-app path needs an Activity; a null or non-Activity context fails the instanceof
        // test and falls through to the custom dialog.
        inappReviewsEnabled = getContext() instanceof Activity && OrderSDK.getInstance().sdkDelegate.isFeatureEnabled();
        if (inappReviewsEnabled) {

            // The request runs 400 ms later on a Handler tied to the calling thread's Looper; the
            // Activity is read again at that point because it may have been collected or begun
            // finishing in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Activity activity = (Activity) RatingManager.this.getContext();
                    // The callback does nothing when the review flow ends.
                    ReviewCallbackHolder callbackHolder = new ReviewCallbackHolder(new ReviewCallbackHolder.Callback() {
                        @Override
                        public void onReviewFlowFinished() {
                        }
                    });
                    if (activity != null && !activity.isFinishing()) {
                        // Launches the Play in-app review flow
                        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener<>(callbackHolder, reviewManager, activity));
                    }
                }
            }, 400L);
            // Returning here skips the weekly timestamp check and the feedback-given flag below.
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Zero means no timestamp has been stored yet.
        long validity = Prefs.getLong("app_rating_validity", 0L);
        // The dialog is offered again only after one week
        boolean ratingDue = validity != 0 ? currentTime - validity > 604800000L : true;
        // The first call stores the current time but still counts as due, so the dialog can show
        // now and the week is measured from here.
        if (validity == 0) {
            Prefs.putLong2("app_rating_validity", System.currentTimeMillis());
        }

        // Both conditions are needed: the week has passed, and markFeedbackGiven has not yet been
        // called.
        boolean showDialog = ratingDue && !Prefs.getBoolean("rating_feedback_given", false);
        if (showDialog) {
            try {
                Context context = getContext();
                if (context != null) {
                    View alertLayout = LayoutInflater.from(context).inflate(R.layout.app_rating_manager_dialog, null);
                    // An older dialog is dismissed before the field is replaced, so it does not
                    // stay on screen without a reference.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Not cancelable, so back presses and outside touches do not close it; it
                    // closes only through the button listeners.
                    dialog = new AlertDialog.Builder(context)
                            .setView(alertLayout)
                            .setCancelable(false)
                            .create();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            // Dialog dismiss callbacks are delivered through a message after
                            // dismiss() returns, so by then a newer dialog may be stored;
                            // comparing with d keeps an older dialog's dismissal from clearing the
                            // newer dialog's views.
                            if (dialog == null || dialog == d) {
                                dialog = null;
                                messageText = null;
                                yesButton = null;
                                noButton = null;
                            }
                        }
                    });
                    // These fields are what YesClickListener and NoClickListener rewrite for the
                    // second step.
                    messageText = (NitroTextView) alertLayout.findViewById(R.id.app_rating_title);
                    yesButton = (ZUKButton) alertLayout.findViewById(R.id.app_rating_positive_button);
                    noButton = (ZUKButton) alertLayout.findViewById(R.id.app_rating_negative_button);
                    messageText.setText(context.getResources().getString(R.string.base_app_rating_manager_enjoying_zomato));
                    yesButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_yes_with_exclamation));
                    yesButton.setOnClickListener(new YesClickListener(this));
                    noButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_really));
                    noButton.setOnClickListener(new NoClickListener(this));

                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } catch (Exception e1) {
                // Any failure while inflating or showing is logged and not passed on to the caller
                // of recordTrigger.
                ZCrashLogger.logException(e1);
            }
        }
    }

    /**
     * Persists the flag that stops showRatingDialog from building its dialog again; the listeners
     * set it after launching the feedback screen or the store page.
     */
    public final void markFeedbackGiven() {
        Prefs.putBoolean2("rating_feedback_given", true);
    }

    /**
     * Stores the trigger, then bumps a per-type counter in preferences. Types 1 to 3 ask only at
     * certain counts, type 4 always asks, and any other type only refreshes the timestamp.
     */
    public void recordTrigger(int type, String source) {
        this.triggerType = type;
        this.triggerSource = source;

        // Counts bookmarks, reviews and photo uploads; the dialog is shown at set counts
        int count;
        switch (type) {
            case 1:
                Prefs.putInt2("bookmarks_count_rating", Prefs.getInt("bookmarks_count_rating", 0) + 1);
                count = Prefs.getInt("bookmarks_count_rating", 0);
                // Bookmarks: (count - 2) % 10 == 0 gives 2, 12, 22 and so on, e.g. count 12 gives
                // 10 % 10 = 0 and asks, while count 1 gives -1 and does not.
                if (count == 2 || (count - 2) % 10 == 0 && count != 0) {
                    showRatingDialog();
                }
                break;
            case 2:
                Prefs.putInt2("reviews_count_rating", Prefs.getInt("reviews_count_rating", 0) + 1);
                count = Prefs.getInt("reviews_count_rating", 0);
                // Reviews: 2 and every multiple of 3, e.g. 2, 3, 6, 9; count 4 gives 4 % 3 = 1 and
                // is skipped.
                if (count == 2 || count % 3 == 0 && count != 0) {
                    showRatingDialog();
                }
                break;
            case 3:
                Prefs.putInt2("photos_count_rating", Prefs.getInt("photos_count_rating", 0) + 1);
                count = Prefs.getInt("photos_count_rating", 0);
                // Photos: 2 and every multiple of 10, e.g. 2, 10, 20.
                if (count == 2 || count % 10 == 0 && count != 0) {
                    showRatingDialog();
                }
                break;
            case 4:
                showRatingDialog();
                break;
            default:
                break;
        }
        // Written after showRatingDialog, so this call's check saw the previous trigger's time,
        // and the next check measures its week from now.
        Prefs.putLong2("app_rating_validity", System.currentTimeMillis());
    }
}

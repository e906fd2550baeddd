/*
 * Builds zalvorix items for draft, photo and review events and pushes them onto the shared
 * ZalvoRixManager stack. It then renders that stack as a bottom bar inside a BaseActivity's
 * content FrameLayout. Each call finds the bar view again by a tag set to the activity's hashCode.
 * The activity's zalvoRixFirstTime flag decides whether the bar slides in and logs
 * "zalvorix_shown". Visibility changes reach the activity through ZalvoRixStateListener callbacks
 * posted after short delays. Taps are routed through handleDeeplink, which tries a local shortcut
 * first and otherwise starts an intent from the manager's current activity.
 */
package app.zalvorix;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.android.zViewPager.AutoTransitionViewPager;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.common.ActivityUtils;
import app.ui.base.BaseActivity;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.util.ArrayList;

/**
 * Static helpers that build zalvorix items, push them onto the shared ZalvoRixManager stack, and
 * attach or detach the zalvorix layout on a BaseActivity.
 */
public class ZalvoRixHelper {

    /**
     * Delay in millis before ZalvoRixDismissTask runs once the slide-in animation starts.
     */
    public static final Long DELAY_MILLIS = 150l;

    /**
     * Pushes a fixed draft-saved notice with id "69", no progress bar and no icon actions; its
     * only labelled action is an OK on the right side.
     */
    public static void showDraftSavedZalvoRix() {
        ZalvoRixData zalvoRixData = new ZalvoRixData(5);
        zalvoRixData.setImageUrl("drawable://" + R.drawable.zalvorix_drafts);
        zalvoRixData.setImageBackgroundColor(R.color.z_color_yellow);
        zalvoRixData.setTitle(ResourceHelper.getString(R.string.zalvorix_draft_saved_title));
        zalvoRixData.setSubtitle(ResourceHelper.getString(R.string.zalvorix_draft_saved_subtitle));
        zalvoRixData.setShowProgress(false);
        zalvoRixData.setId("69");
        zalvoRixData.setShowRightIconAction(false);
        zalvoRixData.setShowLeftIconAction(false);
        zalvoRixData.setRightActionText(ResourceHelper.getString(R.string.ok));
        zalvoRixData.setRightActionTackbackText(ResourceHelper.getString(R.string.ok));
        // The right action just removes the item, a body click first clears the manager's view
        // when one is attached, and the left action is a no-op.
        zalvoRixData.setZalvoRixClickListener(new ZalvoRixItemListener() {
            @Override
            public void onItemAdded(ZalvoRixData zalvoRixData) {
                ZalvoRixManager.sInstance.remove(zalvoRixData);
            }

            @Override
            public void onItemClicked(ZalvoRixData zalvoRixData) {
                ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;
                if (zalvoRixManager.getView() != null) {
                    zalvoRixManager.getView().clear();
                }
                zalvoRixManager.remove(zalvoRixData);
            }

            @Override
            public void onItemRemoved(ZalvoRixData zalvoRixData) {
            }
        });
        // Pushed with false, the same flag every builder in this class passes.
        ZalvoRixManager.sInstance.push(zalvoRixData, false);
    }

    /**
     * Pushes the outcome of a photo upload. On success the singular subtitle is chosen when
     * photoTrackingIds holds exactly one id, so the list must be non-null. On failure the choice
     * goes by photosCount: for example, 3 photos give the multiple-failed string formatted with 3,
     * plus the failure container and a retry label.
     */
    public static void showPhotoStatus(boolean isSuccess, String title, String photoId, final ArrayList<String> photoTrackingIds,
                                       ZalvoRixItemListener uploadPhotosListener, String photoThumbnailUrl, int photosCount) {
        ZalvoRixData zalvoRixData = new ZalvoRixData(2);
        // The thumbnail goes through the manager view's resolveText when a view exists and is
        // otherwise used as given; the uploading and review builders do the same.
        zalvoRixData.setImageUrl(ZalvoRixManager.sInstance.getView() != null
                                        ? ZalvoRixManager.sInstance.getView().resolveText(photoThumbnailUrl)
                                        : photoThumbnailUrl);
        zalvoRixData.setPhotosCount(photosCount);
        zalvoRixData.setTitle(title);
        zalvoRixData.setShowProgress(false);
        zalvoRixData.setId(photoId);
        zalvoRixData.setShowRightIconAction(true);
        if (isSuccess) {
            zalvoRixData.setShowLeftIconAction(false);
            if (photoTrackingIds.size() == 1) {
                zalvoRixData.setSubtitle(ResourceHelper.getString(R.string.zalvorix_photo_uploaded_singular));
            } else {
                zalvoRixData.setSubtitle(ResourceHelper.getString(R.string.zalvorix_photo_uploaded_multiple));
            }
            zalvoRixData.setLeftActionText(ResourceHelper.getString(R.string.zalvorix_action_text_view));
            zalvoRixData.setRightActionText(ResourceHelper.getString(R.string.iconfont_new_cross));
            // The right action only removes the item. The left action and a body click first hand
            // photoTrackingIds to the manager's view, when one is attached, and then remove the
            // item.
            zalvoRixData.setZalvoRixClickListener(new ZalvoRixItemListener() {
                @Override
                public void onItemAdded(ZalvoRixData zalvoRixData) {
                    ZalvoRixManager.sInstance.remove(zalvoRixData);
                }

                @Override
                public void onItemRemoved(ZalvoRixData zalvoRixData) {
                    ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;
                    if (zalvoRixManager.getView() != null) {
                        zalvoRixManager.getView().setTrackingIds(photoTrackingIds);
                    }
                    zalvoRixManager.remove(zalvoRixData);
                }

                @Override
                public void onItemClicked(ZalvoRixData zalvoRixData) {
                    ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;
                    if (zalvoRixManager.getView() != null) {
                        zalvoRixManager.getView().setTrackingIds(photoTrackingIds);
                    }
                    zalvoRixManager.remove(zalvoRixData);
                }
            });
        } else {
            zalvoRixData.setShowLeftIconAction(false);
            if (photosCount == 1) {
                zalvoRixData.setSubtitle(ResourceHelper.getStringWithArg(R.string.zalvorix_photo_subtitle_singular_failed, photosCount));
            } else {
                zalvoRixData.setSubtitle(ResourceHelper.getStringWithArg(R.string.zalvorix_photo_subtitle_multiple_failed, photosCount));
            }
            zalvoRixData.setShowFailureContainer(true);
            zalvoRixData.setLeftActionText(ResourceHelper.getString(R.string.zalvorix_retry));
            zalvoRixData.setRightActionText(ResourceHelper.getString(R.string.iconfont_new_cross));
            // The caller's listener drives retry and dismiss. If it is null, ZalvoRixViewHolder's
            // actions do nothing for this item.
            zalvoRixData.setZalvoRixClickListener(uploadPhotosListener);
        }

        ZalvoRixManager.sInstance.push(zalvoRixData, false);
    }

    /**
     * Pushes an in-progress photo item with the progress bar shown and the subtitle formatted with
     * photosCount; no click listener is set here.
     */
    public static void showPhotoUploading(String photoId, String title, String photoThumbnailUrl, int photosCount) {
        ZalvoRixData zalvoRixData = new ZalvoRixData(2);
        zalvoRixData.setTitle(title);
        zalvoRixData.setSubtitle(ResourceHelper.getStringWithArg(R.string.zalvorix_photo_subtitle_uploading, photosCount));
        zalvoRixData.setImageUrl(ZalvoRixManager.sInstance.getView() != null
                                        ? ZalvoRixManager.sInstance.getView().resolveText(photoThumbnailUrl)
                                        : photoThumbnailUrl);
        zalvoRixData.setPhotosCount(photosCount);
        zalvoRixData.setShowProgress(true);
        zalvoRixData.setId(photoId);
        ZalvoRixManager.sInstance.push(zalvoRixData, false);

    }

    /**
     * Pushes the outcome of a review upload. Success items navigate through openUserOrReview,
     * while failure items carry the caller's listener and a retry label.
     */
    public static void showReviewStatus(
            boolean isSuccess,
            final String reviewId,
            final String title,
            final int fallbackId,
            String reviewImageUrl,
            ZalvoRixItemListener uploadFailedListener) {

        ZalvoRixData zalvoRixData = new ZalvoRixData(1);
        zalvoRixData.setTitle(title);
        zalvoRixData.setShowProgress(false);
        zalvoRixData.setId(reviewId);
        zalvoRixData.setImageUrl(ZalvoRixManager.sInstance.getView() != null
                                        ? ZalvoRixManager.sInstance.getView().resolveText(reviewImageUrl)
                                        : reviewImageUrl);
        zalvoRixData.setShowRightIconAction(true);
        if (isSuccess) {
            zalvoRixData.setShowLeftIconAction(false);
            zalvoRixData.setSubtitle(ResourceHelper.getString(R.string.zalvorix_review_subtext_uploaded));
            zalvoRixData.setLeftActionText(ResourceHelper.getString(R.string.zalvorix_action_text_view));
            zalvoRixData.setRightActionText(ResourceHelper.getString(R.string.iconfont_new_cross));
            zalvoRixData.setZalvoRixClickListener(new ZalvoRixItemListener() {
                @Override
                public void onItemAdded(ZalvoRixData zalvoRixData) {
                    ZalvoRixManager.sInstance.remove(zalvoRixData);
                }

                @Override
                public void onItemRemoved(ZalvoRixData zalvoRixData) {
                    // The left action and a body click both navigate and then remove the item,
                    // using the fallbackId captured from the builder call.
                    openUserOrReview(zalvoRixData, fallbackId);

                }

                @Override
                public void onItemClicked(ZalvoRixData zalvoRixData) {
                    openUserOrReview(zalvoRixData, fallbackId);
                }
            });
        } else {
            zalvoRixData.setShowLeftIconAction(false);
            zalvoRixData.setSubtitle(ResourceHelper.getString(R.string.zalvorix_review_subtext_failed));
            zalvoRixData.setLeftActionText(ResourceHelper.getString(R.string.zalvorix_retry));
            zalvoRixData.setRightActionText(ResourceHelper.getString(R.string.iconfont_new_cross));
            zalvoRixData.setZalvoRixClickListener(uploadFailedListener);
        }
        ZalvoRixManager.sInstance.push(zalvoRixData, false);
    }

    /**
     * Tells the activity, after the given delay, whether the zalvorix is shown or hidden.
     *
     * @param activity    a {@link BaseActivity}, notified if it implements {@link ZalvoRixStateListener}.
     * @param showZalvoRix {@code true} if the zalvorix is shown, {@code false} otherwise.
     * @param delay       delay in millis.
     */
    public static void scheduleZalvoRixCallback(final BaseActivity activity, final boolean showZalvoRix, final long delay) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have finished during the delay; in that case nothing is sent.
                if (ActivityUtils.isActivityInvalid(activity)) {
                    return;
                }
                // Activities that do not implement ZalvoRixStateListener get no callback.
                if (activity instanceof ZalvoRixStateListener) {
                    ZalvoRixStateListener marker = (ZalvoRixStateListener) activity;
                    if (showZalvoRix) {
                        marker.onZalvoRixVisible();
                    } else {
                        marker.onZalvoRixGone();
                    }
                }
            }
        }, delay);
    }

    /**
     * <b>[feature: Deeplinks]</b> starts an activity properly with passing required additional bundle
     * extras.
     *
     * @param url input url which might require additionalData to be passed with intent.
     */
    public static void handleDeeplink(String url) {

        // A url handled locally never starts an activity.
        Boolean deeplinkHandled = handleDeeplinkLocally(url);

        if (!deeplinkHandled) {
            // Navigation uses the manager's current activity, not one passed in. If that activity
            // is invalid, the url is dropped without being logged.
            Activity activity = ZalvoRixManager.sInstance.getActivity();
            if (!ActivityUtils.isActivityInvalid(activity)) {
                ZCrashLogger.logUiEvent(url, ZCrashLogger.UI_TYPE.DEEPLINK, ZCrashLogger.UI_EVENT_TYPE.TRIGGERED);
                // An empty url is still logged as triggered, but no intent is built for it.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        Bundle additionalData = new Bundle();
                        additionalData.putBoolean("isSourceInApp", true);
                        additionalData.putBoolean("isSourceZalvorix", true);
                        //this is to ensure that this deeplink is handled only by this app
                        i.setPackage(activity.getPackageName());
                        // The extras mark the launch as coming from inside the app and from the
                        // zalvorix.
                        i.putExtras(additionalData);
                        activity.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        ZCrashLogger.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Handle some deeplinks locally, before starting an activity to avoid activity switching visually.
     *
     * @param url a string of url.
     * @return {@code TRUE} if handled locally or {@code FALSE} otherwise.
     */
    private static Boolean handleDeeplinkLocally(String url) {
        Boolean result = Boolean.FALSE;
        // Only the exact string "in_app_update" is handled here. It notifies the manager's tracker
        // callback if one is set, and returns TRUE even when the callback is null, so
        // handleDeeplink still starts nothing.
        if ("in_app_update".equals(url)) {
            ZalvoRixCallback listener = ZalvoRixManager.sInstance.tracker;
            if (listener != null) {
                listener.onAction();
            }
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * Builds a user deeplink from the stored "uid" (0 if unset) when fallbackId is 0, and
     * otherwise a review deeplink; for example, fallbackId 42 gives a url ending in review/42. The
     * item is then removed whether or not navigation succeeded.
     */
    public static void openUserOrReview(ZalvoRixData zalvoRixData, int fallbackId) {
        String url;
        if (fallbackId == 0) {
            url = "exampleapp://user/" + Prefs.getInt("uid", 0);
        } else {
            url = "exampleapp://review/" + fallbackId;
        }
        handleDeeplink(url);
        ZalvoRixManager.sInstance.remove(zalvoRixData);
    }

    /**
     * Removes the zalvorix from the activity.
     *
     * @param activity a {@link BaseActivity}
     */
    public static void removeZalvoRix(BaseActivity activity) {
        // container that holds the zalvorix
        FrameLayout parent = (FrameLayout) activity.findViewById(R.id.zalvorix_container);
        // An activity without a zalvorix container has nothing to remove.
        if (parent == null) return;
        // The zalvorix is tagged with the activity's hashCode, so the lookup finds only this
        // activity's bar.
        View zalvoRixLayout = parent.findViewWithTag(activity.hashCode());
        if (zalvoRixLayout != null) {
            parent.removeView(zalvoRixLayout);
            // Resetting the flag makes the next showZalvoRix slide in again and log "zalvorix_shown"
            // again.
            activity.zalvoRixFirstTime = true;
            // Content child 0 loses the bottom margin it got when the bar slid in, and the
            // activity hears onZalvoRixGone 50 ms later.
            resetBottomMargin(parent);
            scheduleZalvoRixCallback(activity, false, 50l);
        }
    }

    /**
     * Reset the bottom margin of the first child of the given {@link FrameLayout} to {@code 0}.
     */
    public static void resetBottomMargin(FrameLayout parent) {
        // Child 0 is taken to be the content view that the zalvorix overlaps.
        View updateView = parent.getChildAt(0);
        if (updateView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) updateView.getLayoutParams();
            // Layout params are replaced only when a bottom margin is set, so repeated calls do
            // not request layout needlessly; when replaced, all four margins are set to 0.
            if (params.bottomMargin != 0) {
                params.setMargins(0, 0, 0, 0);
                updateView.setLayoutParams(params);
            }
        }
    }

    private static FrameLayout findParentLayout(BaseActivity activity) {
        // The same lookup showZalvoRix uses: the FrameLayout behind the activity's content view
        // id.
        return (FrameLayout) activity.findViewById(activity.getContentViewId());
    }

    /**
     * Stops auto paging of this activity's bar if one is attached. The next showZalvoRix call
     * turns it back on, unless the manager is refreshing.
     */
    public static void disableAutoScroll(BaseActivity activity) {
        FrameLayout parent = findParentLayout(activity);
        // parent is not null-checked here, unlike in showZalvoRix and removeZalvoRix.
        View zalvoRixLayout = parent.findViewWithTag(activity.hashCode());
        if (zalvoRixLayout != null) {
            AutoTransitionViewPager viewPager = zalvoRixLayout.findViewById(R.id.viewpager_zalvorix);
            viewPager.setDisableAutoScroll(true);
        }
    }

    /**
     * Show zalvorix on a {@link BaseActivity}.
     *
     * @param activity a {@link BaseActivity}.
     * @param refresh  {@code TRUE} to move to the next item if the zalvorix is already shown, {@code FALSE} otherwise.
     */
    public static void showZalvoRix(final BaseActivity activity, boolean refresh) {
        // Builds or refreshes this activity's zalvorix from the manager's stack. An empty or null
        // stack removes the bar instead.
        final FrameLayout parent = activity.findViewById(activity.getContentViewId());
        if (parent == null) {
            return;
        }
        View zalvoRixLayout = parent.findViewWithTag(activity.hashCode());
        // An existing bar is made visible before the stack is checked, even if it is about to be
        // removed.
        if (zalvoRixLayout != null) {
            zalvoRixLayout.setVisibility(View.VISIBLE);
        }

        ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;

        // For a null or empty stack: detach the bar, reset the flag so the next show slides in
        // again, clear the content margin and report the bar gone after 50 ms. The margin reset
        // and callback run even when no bar was attached.
        if (zalvoRixManager.getStack() == null || zalvoRixManager.getStack().size() <= 0) {
            if (zalvoRixLayout != null) {
                parent.removeView(zalvoRixLayout);
                activity.zalvoRixFirstTime = true;
            }
            resetBottomMargin(parent);
            scheduleZalvoRixCallback(activity, false, 50);
        } else {
            if (zalvoRixLayout == null) {
                // Inflated without a parent, so the XML root's layout params are dropped; they are
                // set by hand below.
                zalvoRixLayout = LayoutInflater.from(activity).inflate(R.layout.layout_zalvorix, null);
                BlurView blurView = zalvoRixLayout.findViewById(R.id.zalvorix_blur_view);
                if (blurView != null) {
                    // The blur samples the window's root view, using RenderScriptBlur built on the
                    // manager context's application context and the manager's BLUR_RADIUS.
                    ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                    if (rootView != null) {
                        blurView.setupWith(rootView)
                                .setBlurAlgorithm(new RenderScriptBlur(zalvoRixManager.getContext().getApplicationContext()))
                                .setBlurRadius(ZalvoRixManager.BLUR_RADIUS)
                                .setHasFixedTransformationMatrix(false);
                    }
                }
                // Full width, the manager's height, pinned to the bottom of the content
                // FrameLayout.
                FrameLayout.LayoutParams zalvoRixParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, zalvoRixManager.getHeight());
                zalvoRixParams.gravity = Gravity.BOTTOM;
                zalvoRixLayout.setLayoutParams(zalvoRixParams);
                // This tag is the key that every lookup in this class uses to find the bar again.
                zalvoRixLayout.setTag(activity.hashCode());
                // Keeps only child 0. Iterating from the end means removeViewAt never shifts a
                // child that is still to be visited.
                for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                    if (i != 0) {
                        parent.removeViewAt(i);
                    }
                }
                // Index 1 places the bar above child 0, the content view it overlaps.
                parent.addView(zalvoRixLayout, 1);
            }

            // A new holder wraps the layout on every call, whether the layout was just inflated or
            // reused.
            final ZalvoRixHolder holder = new ZalvoRixHolder(zalvoRixLayout);
            // Read before the flag is cleared further down, so both slide-in and page selection
            // see the value from the start of this call.
            boolean isFirstTime = activity.zalvoRixFirstTime;
            final Animator.AnimatorListener set = new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // ZalvoRixDismissTask calls onZalvoRixEmpty on the activity DELAY_MILLIS (150
                    // ms) into the slide-in.
                    new Handler().postDelayed(new ZalvoRixDismissTask(activity), DELAY_MILLIS);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the slide-in, content child 0 gets a bottom margin equal to the bar
                    // height so the bar does not cover it; the activity then hears
                    // onZalvoRixVisible 50 ms later.
                    View updateView = parent.getChildAt(0);
                    if (updateView != null) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) updateView.getLayoutParams();
                        params.setMargins(0, 0, 0, ZalvoRixManager.sInstance.getHeight());
                        updateView.setLayoutParams(params);
                    }
                    scheduleZalvoRixCallback(activity, true, 50l);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            // A fresh page listener tied to the new holder replaces any earlier one.
            holder.viewPager.setOnPageChangeListener(new ZalvoRixPageListener(holder));
            ZalvoRixAdapter adapter;
            // The adapter and indicator are wired only once per pager. After that, the indicator's
            // observer follows each notifyDataSetChanged.
            if (holder.viewPager.getAdapter() == null) {
                adapter = new ZalvoRixAdapter(activity);
                holder.viewPager.setAdapter(adapter);
                holder.indicator.setViewPager(holder.viewPager);
                adapter.registerDataSetObserver(holder.indicator.getDataSetObserver());
            } else {
                adapter = (ZalvoRixAdapter) holder.viewPager.getAdapter();
            }
            ArrayList<ZalvoRixData> aeroBars = zalvoRixManager.getAeroBars();
            // Keeps up to three pages on each side of the current one alive.
            holder.viewPager.setOffscreenPageLimit(3);
            // A null or empty list is replaced with a new one; either way its contents are then
            // replaced by the manager's current items.
            if (CollectionUtils.isNullOrEmpty(adapter.items)) {
                adapter.items = new ArrayList<>();
            }
            adapter.items.clear();
            adapter.items.addAll(aeroBars);
            adapter.notifyDataSetChanged();

            // Page dots are shown only when there is more than one item.
            holder.indicator.setVisibility(aeroBars.size() > 1 ? View.VISIBLE : View.GONE);
            // The start page is the manager's pending count. Example with 4 items and a refresh on
            // a bar already shown: pending 2 gives page 3, and pending 3 also gives page 3,
            // because page 4 would be out of range.
            int position = zalvoRixManager.getPendingCount();
            // Refresh on a bar already showing moves one page ahead. It compares against the
            // item count and stays on the current page when there is no next item.
            if (refresh && !isFirstTime) {
                int count = aeroBars.size();
                if ((position + 1) < count) {
                    holder.viewPager.setCurrentItem(position + 1);
                } else {
                    holder.viewPager.setCurrentItem(position);
                }
            } else {
                holder.viewPager.setCurrentItem(position);
            }
            if (isFirstTime) {
                // On first appearance the bar is shifted down by its own height, and
                // ZalvoRixSlideRunnable is posted to the view's queue with the animator listener
                // above.
                holder.itemView.setTranslationY(zalvoRixManager.getHeight());
                holder.itemView.post(new ZalvoRixSlideRunnable(holder, set));
            }
            // While the manager is refreshing, auto-scroll is left as it is. Otherwise any pending
            // scroller is removed first so only one is queued, paging resumes after 3500 ms, and
            // the touch listener is attached again.
            if (!zalvoRixManager.isRefreshing()) {
                holder.viewPager.setDisableAutoScroll(false);
                holder.viewPager.removeCallbacks(holder.autoScroller);
                holder.viewPager.postDelayed(holder.autoScroller, 3500);
                holder.viewPager.setOnTouchListener(
                        new ZalvoRixTouchListener(holder));
            }

            // Logs "zalvorix_shown" once per appearance, until removal sets the flag again.
            if (activity.zalvoRixFirstTime) {
                activity.zalvoRixFirstTime = false;
                AnalyticsEvent event = AnalyticsEvent.builder().setEventName("zalvorix_shown").build();
                AnalyticsTracker.trackEvent(event, "");
            }
        }
    }

    public interface ZalvoRixMarker {
    }

    public interface ZalvoRixEmptyCheck {
    }
}

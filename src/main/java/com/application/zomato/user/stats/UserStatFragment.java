/*
 * Loads a user's statistics and renders them into a stats screen shown either as a full page or as
 * a bottom sheet. onCreateView inflates the layout, reads the arguments into showStats,
 * bottomSheet and userId, records screenWidth, and starts a StatsLoadTask. The task fetches a
 * UserStatistics object off the main thread. Its onPostExecute then fills the views, sizing most
 * paddings as fractions of screenWidth, or shows a NoContentView with a retry listener on failure.
 * addExpertiseViews builds one clickable row per subzone. onDestroyView clears rootView so that a
 * result arriving late is dropped.
 */
package com.application.zomato.user.stats;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.data.UserStatistics;
import com.application.zomato.newRestaurant.bottomsheet.RoundedBottomSheetDialogFragment;
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import app.payments.methods.form.PaymentPageHeaderHolder;
import app.ui.binding2.OptionsBinding;
import app.network.AppConfig2;
import app.user.stats.listeners.ExpertiseLinkSpan;
import app.user.stats.listeners.UserStatFragmentRefreshClick;
import app.user.stats.listeners.UserStatFragmentReloadClick;
import app.user.stats.listeners.UserStatFragmentRetryClick;
import app.user.stats.listeners.RetryLoadTaskListener;
import app.network.config.ApiConstants;
import app.bridge.AppUtils;
import app.bridge.ResponseCache;
import app.utils.ResourceHelper;
import app.config.token.NetworkUtils;

import java.util.ArrayList;
import java.util.Locale;

public class UserStatFragment extends RoundedBottomSheetDialogFragment {

    /**
     * Filled from the "USERID" argument in onCreateView, and stays 0 when there are no arguments.
     */
    public int userId = 0;

    /**
     * Inner (non-static) task, so it reads the fragment's rootView, screenWidth, showStats and
     * bottomSheet directly; the lint warning about holding the fragment is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public class StatsLoadTask extends AsyncTask<Integer, Void, Boolean> {

        /** The fragment that runs this load (the retry listener reaches it through the task). */
        public final UserStatFragment fragment = UserStatFragment.this;

        /**
         * Written in doInBackground; onPostExecute only reads it after a true result, when it and
         * its user-points list are non-null.
         */
        public UserStatistics statistics;

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the fetch and shows the spinner, which onPostExecute
            // hides on both outcomes.
            rootView.findViewById(R.id.loadingMain).setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            // The caller passes exactly one integer, the user id.
            int userId = params[0];
            // Written on the background thread; the expertise row click handler later sends it as
            // "expertise_user_id".
            loadedUserId = userId;

            // The URL is the server base plus "user_stats.json?user_id=" plus the id plus the
            // common query parameters, and the cache key is "UserStats"; the result is cast to
            // UserStatistics.
            statistics = (UserStatistics) ResponseCache.fetchObject(AppConfig2.getServer() + "user_stats.json?user_id=" + userId + NetworkUtils.getCommonQueryParams(), "UserStats");
            // Success needs both the object and its user-points list; an empty list still counts
            // as success.
            if(statistics != null && statistics.getUserPoints() != null) {
                return true;
            }
            else {
                return false;
            }
        }

        @Override
        public void onPostExecute(final Boolean data) {
            // rootView is null once onDestroyView has run, so a result for a destroyed view is
            // discarded here.
            if(rootView == null) {
                return;
            }

            if(data) {
                rootView.findViewById(R.id.loadingMain).setVisibility(View.GONE);
                rootView.findViewById(R.id.main).setVisibility(View.VISIBLE);
                // In a bottom sheet, the page header is hidden and the sheet title depends on
                // showStats; otherwise, the sheet header is hidden and the page header is bound
                // with the "my stats" title.
                if(bottomSheet) {
                    rootView.findViewById(R.id.page_header).setVisibility(View.GONE);
                    ((TextView)rootView.findViewById(R.id.header)).setText(showStats ? R.string.my_stats : R.string.expertise);
                } else  {
                    rootView.findViewById(R.id.bottom_sheet_header).setVisibility(View.GONE);
                    PaymentPageHeaderHolder holder = new PaymentPageHeaderHolder(new PaymentPageHeaderItem(getString(R.string.my_stats)));
                    OptionsBinding.bind(rootView.findViewById(R.id.page_header)).setItem(holder);
                }
                // Without stats, only the expertise parts of the screen can remain.
                if(!showStats) {
                    rootView.findViewById(R.id.levels).setVisibility(View.GONE);
                    rootView.findViewById(R.id.stats).setVisibility(View.GONE);
                }
                else {
                    // Each of the three listeners gets the fragment, not the task.
                    rootView.findViewById(R.id.footer).setOnClickListener(new UserStatFragmentRetryClick(UserStatFragment.this));

                    rootView.findViewById(R.id.reviews_reload).setOnClickListener(new UserStatFragmentReloadClick(UserStatFragment.this));


                    rootView.findViewById(R.id.refresh_reviews).setOnClickListener(new UserStatFragmentRefreshClick(UserStatFragment.this));

                    // Spacing scales with the device width; for example, at 1080 px, /20 gives 54,
                    // /40 gives 27 and /80 gives 13.
                    rootView.findViewById(R.id.levels_container).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
                    rootView.findViewById(R.id.points_values).setPadding(0, 0, 0, screenWidth / 40);
                    rootView.findViewById(R.id.points_text).setPadding(0, 0, 0, screenWidth / 40);
                    ((ZTextView)rootView.findViewById(R.id.points_text)).setMaxWidth(screenWidth / 2 - screenWidth / 40);
                    rootView.findViewById(R.id.footer).setPadding(0, screenWidth / 10, 0, screenWidth / 20);
                    rootView.findViewById(R.id.carat).setPadding(0, 0, screenWidth / 80, 0);

                    // For any language other than English, both points labels are reset to the
                    // title text size in pixels.
                    if(!Locale.getDefault().getLanguage().equals("en")) {
                        ((ZTextView)rootView.findViewById(R.id.points_values)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.title_text_size));
                        ((ZTextView)rootView.findViewById(R.id.points_text)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.title_text_size));
                    }

                    ((ZTextView)rootView.findViewById(R.id.level_number)).setText(String.valueOf(statistics.getCurrentLevelNum()));
                    ((ZTextView)rootView.findViewById(R.id.level_desc)).setText(statistics.getCurrentLevelText());
                    ((ZTextView)rootView.findViewById(R.id.points_value)).setText(String.valueOf(statistics.getTotalPoints()));
                    ((ZTextView)rootView.findViewById(R.id.points_required)).setText(String.valueOf(statistics.getNextLevelDifference()));
                    // Points needed to reach the next level in total; for example, 300 earned plus
                    // 100 still required gives 400, so percent is 0.75.
                    int total = statistics.getNextLevelDifference() + statistics.getTotalPoints();
                    double percent = (((double)statistics.getTotalPoints()) / total);
                    // Close to a full bar, the background is swapped for the fully rounded
                    // drawable.
                    if(percent > 0.994) {
                        rootView.findViewById(R.id.stat_progress).setBackground(ResourceHelper.getDrawable(R.drawable.full_progress_round));
                    }
                    // Progress bar width is proportional to the points collected towards the next level
                    rootView.findViewById(R.id.stat_progress).getLayoutParams().width = Math.max(0, (int)(((double) statistics.getTotalPoints()) * screenWidth / total) - (screenWidth/10));
                    rootView.findViewById(R.id.stat_progress).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
                    // Parsing the colour and casting the backgrounds to GradientDrawable all sit
                    // in one block, so any failure is logged and the remaining colour steps are
                    // skipped.
                    try {
                        ((IconFont)rootView.findViewById(R.id.carat)).setTextColor(AppUtils.parseColor(statistics.getColor()));
                        ((ZTextView)rootView.findViewById(R.id.level_number)).setTextColor(AppUtils.parseColor(statistics.getColor()));
                        ((ZTextView)rootView.findViewById(R.id.level_desc)).setTextColor(AppUtils.parseColor(statistics.getColor()));
                        GradientDrawable levelDrawable = (GradientDrawable) rootView.findViewById(R.id.level_desc).getBackground();
                        // The level badge gets a 3 px outline in the level colour.
                        levelDrawable.setStroke(3, AppUtils.parseColor(statistics.getColor()));
                        GradientDrawable progressDrawable = (GradientDrawable) rootView.findViewById(R.id.stat_progress).getBackground();
                        progressDrawable.setColor(AppUtils.parseColor(statistics.getColor()));
                    }
                    catch (Exception e) {
                        ZCrashLogger.logException(e);
                    }
                    rootView.findViewById(R.id.reviews_button).setPadding(0, screenWidth / 40, 0, screenWidth / 40);
                    rootView.findViewById(R.id.refresh_reviews).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
                    rootView.findViewById(R.id.refresh_reviews).getLayoutParams().height = screenWidth / 8;
                    rootView.findViewById(R.id.reviews_reload).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 20, screenWidth / 40);
                    rootView.findViewById(R.id.stats).setPadding(screenWidth / 20, screenWidth / 30, screenWidth / 20, screenWidth / 40);
                    rootView.findViewById(R.id.aggregate_header).setPadding(0, screenWidth / 80, 0, 0);
                    rootView.findViewById(R.id.aggregate_photo_header).setPadding(0, screenWidth / 80, 0, 0);
                    rootView.findViewById(R.id.footer_cont).setPadding(0, screenWidth / 80, 0, screenWidth / 80);
                }
                // The expertise block is hidden only for a bottom sheet that shows no stats.
                if(bottomSheet && !showStats) {
                    rootView.findViewById(R.id.expertises).setVisibility(View.GONE);
                }
                else {
                    rootView.findViewById(R.id.expertises).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.expertises).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 20, 0);
                    rootView.findViewById(R.id.expertise_header).setPadding(0, 0, 0, screenWidth / 40);
                    rootView.findViewById(R.id.expertise_text).setPadding(0, screenWidth / 40, 0, screenWidth / 40);
                    ZTextView text = ((ZTextView)rootView.findViewById(R.id.expertise_text));
                    // The visible text is the expertise text, two spaces, then the "view all
                    // stories" label.
                    String expertiseLink = statistics.getExpertiseText() + "  " + ResourceHelper.getString2(R.string.view_all_stories);
                    String linkText = ResourceHelper.getString2(R.string.view_all_stories);
                    SpannableString ss = new SpannableString(expertiseLink);
                    ExpertiseLinkSpan span = new ExpertiseLinkSpan(UserStatFragment.this);
                    if(expertiseLink.contains(linkText)) {
                        // indexOf finds the first occurrence, so the clickable span covers the
                        // label only when the expertise text does not already contain it.
                        ss.setSpan(span, expertiseLink.indexOf(linkText), expertiseLink.indexOf(linkText) + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    text.setText(ss, TextView.BufferType.SPANNABLE);
                    // Without LinkMovementMethod the ExpertiseLinkSpan would not receive taps.
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Possible expertises are drawn with progress rings (removeProgress false), and
                // earned ones below without them.
                if(statistics.getPossibleExpertises() != null && !statistics.getPossibleExpertises().isEmpty()) {
                    rootView.findViewById(R.id.possible_header).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.possible_expertises_header).setPadding(screenWidth / 20, screenWidth / 40, screenWidth / 20, screenWidth / 60);
                    addExpertiseViews(statistics.getPossibleExpertises(), (LinearLayout)rootView.findViewById(R.id.possible_header), false);
                }
                else {
                    rootView.findViewById(R.id.possible_header).setVisibility(View.GONE);
                }

                if (statistics.getExpertises() != null && !statistics.getExpertises().isEmpty()) {
                    rootView.findViewById(R.id.expertises_header).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.expertises_list).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);
                    rootView.findViewById(R.id.expertises_list).getLayoutParams().height = screenWidth / 10;
                    addExpertiseViews(statistics.getExpertises(), (LinearLayout)rootView.findViewById(R.id.expertises_header), true);
                }
                else {
                    rootView.findViewById(R.id.expertises_header).setVisibility(View.GONE);
                }
                rootView.findViewById(R.id.strokeOne).setAlpha(0.5f);
                rootView.findViewById(R.id.strokeTwo).setAlpha(0.5f);
                // The aggregate header needs at least two user-points entries and formats the
                // points of the first two.
                if(statistics.getUserPoints() != null && statistics.getUserPoints().size() > 1) {
                    ((ZTextView)rootView.findViewById(R.id.stats_header)).setText(ResourceHelper.getStringWithArgs(R.string.aggregate_stats, statistics.getUserPoints().get(0).getPoints(),
                            statistics.getUserPoints().get(1).getPoints()));

                }
                else {
                    rootView.findViewById(R.id.strokeOne).setVisibility(View.GONE);
                    rootView.findViewById(R.id.stats_header).setVisibility(View.GONE);
                }
                // The aggregate views section shows only when both photo and review totals are
                // non-zero.
                if(statistics.getAggregateViewsPhotos() != 0l && statistics.getAggregateViewsReviews() != 0l) {
                    ((ZTextView)rootView.findViewById(R.id.aggregate_photos)).setText(String.valueOf(statistics.getAggregateViewsPhotos()));
                    ((ZTextView)rootView.findViewById(R.id.aggregate_reviews)).setText(String.valueOf(statistics.getAggregateViewsReviews()));
                }
                else {
                    rootView.findViewById(R.id.stats).setVisibility(View.GONE);
                }
            }
            else {
                rootView.findViewById(R.id.loadingMain).setVisibility(View.GONE);
                NoContentView noContentView = rootView.findViewById(R.id.no_content_view);
                noContentView.setVisibility(View.VISIBLE);
                // When the fragment is detached, the no-content type is left unchanged; otherwise
                // it is 1 with a network connection and 0 without one.
                if (getContext() != null) {
                    boolean isNetworkConnected = NetworkUtils.isNetworkConnected(getContext());
                    if (isNetworkConnected) {
                        noContentView.setNoContentViewType(1);
                    } else
                        noContentView.setNoContentViewType(0);
                }
                rootView.findViewById(R.id.main).setVisibility(View.GONE);
                // The retry listener receives this task and the no-content view.
                noContentView.setOnRefreshClickListener(new RetryLoadTaskListener(StatsLoadTask.this,noContentView));
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the "show_stats" argument; it selects between the full stats layout and the
     * expertise-only layout.
     */
    public boolean showStats;
    /**
     * Read from the "bottom_sheet" argument; it chooses which of the two headers is kept.
     */
    public boolean bottomSheet;
    /**
     * Non-null only between onCreateView and onDestroyView; the load task checks it before
     * touching views.
     */
    public View rootView;
    /**
     * Captured in onCreateView before the load starts, so every size computed afterwards uses the
     * same width.
     */
    public int screenWidth;
    public int loadedUserId;

    /**
     * Writes the two flags into the caller's bundle itself when one is given, or into a new bundle
     * when it is null; the "USERID" key is expected to be present already.
     */
    public static UserStatFragment newInstance(Bundle bundle, boolean show_stats, boolean bottom_sheet) {
        Bundle bundleTmp;
        if(bundle != null) {
            bundleTmp = bundle;
        }
        else {
            bundleTmp = new Bundle();
        }


        bundleTmp.putBoolean("show_stats", show_stats);
        bundleTmp.putBoolean("bottom_sheet", bottom_sheet);
        UserStatFragment fragment = new UserStatFragment();
        fragment.setArguments(bundleTmp);
        return fragment;
    }

    /**
     * Opens the points page in a WebView with the "my points" title, and does nothing while the
     * fragment is detached.
     */
    public void openPointsPage() {
        if(getContext() == null) {
            return;
        }
        String url = ApiConstants.BASE_URL + "points.php";
        startActivity(WebViewActivity.newIntent(getContext(), url, ResourceHelper.getString2(R.string.my_points)));
    }

    /**
     * For each subzone, inflates a row into the given layout, tags its container with the subzone,
     * and appends a divider; an empty list adds nothing.
     */
    public final void addExpertiseViews(ArrayList<ExpertSubzone> possibleExpertises, LinearLayout view, boolean removeProgress) {
        for(ExpertSubzone subzone : possibleExpertises) {
            View expertRow = LayoutInflater.from(getContext()).inflate(R.layout.expertise_row, view, false);
            ZTextView type =  expertRow.findViewById(R.id.type);
            ZTextView count = expertRow.findViewById(R.id.reviews);
            ZTextView photocount = expertRow.findViewById(R.id.photos);

            type.setText(subzone.getSubzoneName());
            expertRow.findViewById(R.id.expertises_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subzone is read back from the tag set on the container, and v is that
                    // container.
                    final ExpertSubzone expertSubzone =  (ExpertSubzone) v.findViewById(R.id.expertises_container).getTag();
                    Intent intent = new Intent(getContext(), ExpertStoryListActivity.class);
                    intent.putExtra("user_compact", expertSubzone.getUser());
                    intent.putExtra("expertise_subzone_name", expertSubzone.getSubzoneName());
                    intent.putExtra("expertise_subzone_id", expertSubzone.getSubzoneId());
                    intent.putExtra("expertise_user_id", loadedUserId);
                    intent.putExtra("expertise_user_name", expertSubzone.getUser().get_name());
                    intent.putExtra("exprtise_user_thumb", expertSubzone.getUser().get_thumb_image());
                    intent.putExtra("expertise_user_verified", expertSubzone.getUser().isVerifiedUser());
                    intent.putExtra("expertise_num_reviews", String.valueOf(expertSubzone.getUser().getReviewsCount()));
                    intent.putExtra("expertise_num_followers", String.valueOf(expertSubzone.getUser().getFollowersCount()));
                    intent.putExtra("expertise_hash", expertSubzone.getUniqueHash());
                    intent.putExtra("expertise_subzone_reviews", String.valueOf(expertSubzone.getReviewsCount()));
                    intent.putExtra("expertise_stats_string", expertSubzone.getStatsString());
                    // Photos are attached only when the list is non-empty; if attaching the full
                    // list runs out of memory, a one-element list holding the first photo is sent
                    // instead.
                    if (expertSubzone.getPhotos() != null && expertSubzone.getPhotos().size() > 0) {
                        try {
                            intent.putExtra("expertise_photos", expertSubzone.getPhotos());
                        } catch (OutOfMemoryError e) {
                            ZCrashLogger.logException(e);
                            // Fall back to passing only the first photo
                            intent.putExtra("expertise_photos", new ArrayList<ZPhotoDetails>() {{
                                add(expertSubzone.getPhotos().get(0));
                            }});
                        }
                    }
                    // The photo count is sent even when no photos were attached.
                    intent.putExtra("expertise_photos_count", expertSubzone.getNumPhotos());
                    startActivity(intent);
                }
            });
            expertRow.findViewById(R.id.expertises_container).setTag(subzone);

            // Possible expertises show a ring with the subzone's progress, use getReviewsCount and
            // an orange icon; earned ones hide the ring, use getNumReviews and a green icon.
            if(!removeProgress) {
                RingProgressBar progress  = expertRow.findViewById(R.id.progress);
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(subzone.getProgress());
                count.setText(subzone.getReviewsCount() + " " + ResourceHelper.getString2(R.string.reviews));
                photocount.setText(subzone.getNumPhotos() + " " + ResourceHelper.getString2(R.string.photos_string));
                ((TextView)expertRow.findViewById(R.id.icon)).setTextColor(ResourceHelper.getColor3(R.color.orange_background));
                expertRow.findViewById(R.id.icon).setBackgroundResource(R.drawable.expert_icon_background);
            }
            else {
                expertRow.findViewById(R.id.progress).setVisibility(View.GONE);
                count.setText(subzone.getNumReviews() + " " + ResourceHelper.getString2(R.string.reviews));
                photocount.setText(subzone.getNumPhotos() + " " + ResourceHelper.getString2(R.string.photos_string));
                ((TextView) expertRow.findViewById(R.id.icon)).setTextColor(ResourceHelper.getColor3(R.color.green));
                expertRow.findViewById(R.id.icon).setBackgroundResource(R.drawable.transparent_green);
            }

            view.addView(expertRow);
            View divider = new View(getContext());
            // The divider is 90% of the screen wide; with the 1/20 left margin set below, at 1080
            // px it is 972 px wide with 54 px on each side.
            divider.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 9 / 10, (int) ResourceHelper.getDimension2(R.dimen.divider_height)));
            divider.setBackgroundColor(ResourceHelper.getColor3(R.color.divider_color));
            view.addView(divider);
            LinearLayout.LayoutParams divLp = (LinearLayout.LayoutParams) divider.getLayoutParams();
            // This edits the same params object the divider already holds, so the margin takes
            // effect at the next layout.
            divLp.setMargins(screenWidth / 20, 0, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_activity_new_stats, container, false);
        // The width is read before the task starts, because onPostExecute sizes views from it.
        screenWidth = ViewUtils.getDeviceWidth();

        if(getArguments() != null) {
            userId = getArguments().getInt("USERID");
            String stats_user_name = getArguments().getString("stats_user_name");
            boolean stats_user_verified = getArguments().getBoolean("stats_user_verified");
            String stats_user_thumb = getArguments().getString("stats_user_thumb");
            int stats_num_reviews = getArguments().getInt("stats_num_reviews");

            showStats = getArguments().getBoolean("show_stats");
            bottomSheet = getArguments().getBoolean("bottom_sheet");

            StatsLoadTask loadTask = new StatsLoadTask();
            // Runs on the thread-pool executor instead of the serial default, and is not started
            // at all when there are no arguments.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getArguments().getInt("USERID"));
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a load that finishes after the view is gone return early in onPostExecute.
        rootView = null;
    }
}

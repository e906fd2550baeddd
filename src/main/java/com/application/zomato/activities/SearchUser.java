/*
 * Search-as-you-type for users, with results shown as user snippets in a list. The text watcher
 * stores the latest query and arms a short timer that clears textChanging. From two characters on,
 * it either starts a SuggestedUsersTask directly or, while one is loading, a QueryCheckTask that
 * starts a search only if its text is still current. Clearing the field cancels pending checks and
 * hides every result view. SuggestedUsersTask fetches users and then shows the list, a no-results
 * text or an offline message, driven by the shared flags loading, queryCleared and textChanging.
 * Follow changes reported through onItemUpdated update entries in the adapter; the listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.analytics.AnalyticsTracker;
import app.bridge.ResponseCache;
import app.cache2.AppPreferences;
import app.config.token.NetworkUtils;
import app.eventbus.UploadActionHelper;
import app.network.AppConfig2;
import app.restaurant.photos.events.ReviewActionListener;
import app.ui.base.ToolbarActivity;
import app.ui.listeners2.SearchUserFollowListener;
import app.ui.listeners2.SearchUserProfileClickListener;
import app.utils.KeyboardHelper;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.User;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.lib.atom.ZTextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

public class SearchUser extends ToolbarActivity implements ReviewActionListener {

    /**
     * Latest field text, written on every change. QueryCheckTask compares against it, and the
     * refresh handler and no-results messages reuse it.
     */
    public String query = null;
    /**
     * Checks to cancel when the field is cleared. The list is emptied and taskParity reset at the
     * same time.
     */
    public ArrayList<QueryCheckTask> pendingTasks = new ArrayList<QueryCheckTask>();
    /**
     * Alternates 0, 1, 0, … for each deferred check and goes back to 0 when the field is cleared.
     */
    public int taskParity = 0;
    /**
     * Set when the field becomes empty and reset once a query of two or more characters arrives.
     * SuggestedUsersTask reads it so a response that comes back after clearing shows nothing.
     */
    public boolean queryCleared = false;
    public int currentUserId;

    public UserAdapter adapter;
    public SecondarySearchEditText searchEditText;
    public NoContentView noContentView;
    public ZomatoApp zomatoApp;
    /**
     * True from a SuggestedUsersTask's onPreExecute until its onPostExecute. While true, new text
     * is routed through QueryCheckTask rather than a second direct search.
     */
    public boolean loading;
    /**
     * The spinner placeholder row is a fifth of this tall: a 1080 px wide display gives a 216 px
     * row.
     */
    public int screenWidth;
    public ZTextView noResultsText;
    /**
     * Replaced on every edit. The previous one is cancelled in onTextChanged, so only the newest
     * timer can clear textChanging.
     */
    public Timer debounceTimer;
    /**
     * True from each keystroke until the timer fires. While true, a finished search does not
     * replace the list adapter. It is written from the Timer's own thread.
     */
    public boolean textChanging = false;
    /**
     * Delay in milliseconds after the last edit before textChanging is cleared.
     */
    public long debounceDelayMs = 10;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textChanging = true;
            if (debounceTimer != null) {
                debounceTimer.cancel();
            }
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            SearchUser.this.query = editable.toString();
            final String query = SearchUser.this.query;
            // A fresh Timer is needed each time, because a cancelled java.util.Timer cannot
            // schedule further tasks.
            debounceTimer = new Timer();
            debounceTimer.schedule(
                    new TimerTask() {

                        @Override
                        public void run() {
                            textChanging = false;
                        }

                    },
                    debounceDelayMs
            );

            if (!searchEditText.getText().equals(query))
                return;
            // Fewer than two characters starts nothing. A single character also leaves the current
            // results in place, since only an empty field clears them.
            if (query.length() >= 2) {
                queryCleared = false;
                QueryCheckTask task;
                // With no search in flight, the search starts directly for this text.
                if (!loading) {
                    new SuggestedUsersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);

                } else {
                    // While a search is loading, the text goes through a QueryCheckTask. It starts
                    // its own search only if the field still holds the same text when it
                    // completes.
                    task = new QueryCheckTask(query, taskParity);
                    try {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (RejectedExecutionException e) {
                    }
                    taskParity = (taskParity + 1) % 2;
                }
            } else if (query.length() == 0) {
                queryCleared = true;
                if (pendingTasks != null && !pendingTasks.isEmpty()) {
                    for (int i = 0; i < pendingTasks.size(); i++) {
                        QueryCheckTask queryCheckTask = pendingTasks.get(i);
                        queryCheckTask.cancel(true);
                    }
                    pendingTasks.clear();
                    taskParity = 0;
                }
                if (adapter != null) {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                // The view lookups are wrapped so any failure is logged rather than crashing the
                // watcher.
                try {
                    findViewById(R.id.search_user_list).setVisibility(View.GONE);
                    noContentView.setVisibility(View.GONE);
                    noResultsText.setVisibility(View.GONE);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
        }
    };

    /**
     * Keeps its own reference to the list it was built with, which is the same list the
     * ArrayAdapter draws from. onItemUpdated uses it to find and change entries in place.
     */
    public class UserAdapter extends ArrayAdapter<User> {
        public ArrayList<User> users;
        public NitroUserSnippet snippetView;
        public UserSnippetData snippetData;

        public UserAdapter(Context context, int textViewResourceId, ArrayList<User> array, int type) {
            super(context, textViewResourceId, array);
            this.users = array;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new NitroUserSnippet(parent.getContext());
            }
            // Only the first row gets a small top padding. The else branch resets padding, because
            // recycled views may come from position 0.
            if (position == 0) {
                convertView.setPadding(0, ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro), 0, 0);
            } else {
                convertView.setPadding(0, 0, 0, 0);
            }
            snippetView = (NitroUserSnippet) convertView;

            final User user = users.get(position);

            // A new data object is built on each bind. The bottom separator shows only on the last
            // row: with 5 users, only position 4.
            snippetData = new UserSnippetData(user);
            snippetData.setShowTopSeparator(true);
            snippetData.setTopSeparatorType(0);
            snippetData.setBottomSeparatorType(0);
            snippetData.setShowBottomSeparator(position == users.size() - 1);

            ((NitroUserSnippet) convertView).setUserSnippetData(snippetData);

            // Rows with a positive id get a click listener to open the profile. A follow listener
            // is added only when the row is not the signed-in user.
            if (user != null && user.getId() > 0 && snippetView != null) {
                if (user.getId() != currentUserId) {
                    snippetView.setFollowButtonClickInterface(new SearchUserFollowListener(this, user));
                }

                snippetView.setSnippetClickListener(new SearchUserProfileClickListener(this, user, position));

            } else if (user != null && user.getId() == -1) {
                // placeholder row showing a small progress spinner
                convertView = new LinearLayout(SearchUser.this);
                convertView.setBackgroundResource(R.color.color_white_normal_background);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, screenWidth / 5));
                ((LinearLayout) convertView).setGravity(Gravity.CENTER);

                ProgressBar progressBar = new ProgressBar(SearchUser.this, null, android.R.attr.progressBarStyleSmallInverse);
                ((LinearLayout) convertView).addView(progressBar);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            return convertView;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends a tap event with a fixed category "search_foodies_page" and action "button_tap". The
     * label and type are supplied by the caller.
     */
    public static void trackSearchTap(SearchUser searchUser, String str, String type, String id) {
        AnalyticsTracker.trackEvent(str, "search_foodies_page", type, id, "button_tap");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the helper stops delivering onItemUpdated
        // to this destroyed activity.
        UploadActionHelper.removeListener(this);
    }

    public class SuggestedUsersTask extends AsyncTask<String, String, Boolean> {
        public String q;
        public ArrayList<User> users = new ArrayList<User>();

        SuggestedUsersTask() {
        }

        @Override
        public void onPreExecute() {
            // Cleared before fetching, so a failed fetch leaves null and makes doInBackground
            // return false.
            users = null;
            noContentView.setVisibility(View.GONE);
            noResultsText.setVisibility(View.GONE);
            findViewById(R.id.search_user_list).setVisibility(View.GONE);
            searchEditText.toggleLoader(true);
            loading = true;
        }

        @Override
        public Boolean doInBackground(String... p1) {
            // The query this task was started with; it can differ from the field's current text by
            // the time results return.
            q = p1[0];


            String url = null;
            try {
                // The query is UTF-8 form-encoded, so "ab c" is sent as "ab+c". The city id comes
                // from the app instance.
                url = AppConfig2.getServer() + "usersearch.json?q=" + URLEncoder.encode(q, StandardCharsets.UTF_8.name()) + "&city_id=" + zomatoApp.cityId + NetworkUtils.getUrlParams();
                // The cached or fetched object is cast to a user list. Any exception in building
                // the URL or fetching is logged and leaves users null.
                users = (ArrayList<User>) ResponseCache.fetchObject(url, "SUGGESTEDUSERS");
            } catch (Exception exception) {
                ZCrashLogger.logException(exception);
            }


            // The result is true exactly when a list came back, including an empty one.
            if (users != null)
                return true;
            else
                return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The loader and the loading flag are turned off first, so every branch below starts
            // from a finished state.
            searchEditText.toggleLoader(false);
            loading = false;
            if (result) {
                // An empty result with the field not cleared shows the no-user text built from the
                // current query. The NoContentView is prepared but kept hidden.
                if (users != null && users.isEmpty() && !queryCleared) {


                    // no results layout for no user search result

                    findViewById(R.id.search_user_list).setVisibility(View.GONE);
                    noContentView.setNoContentViewType(2);
                    noContentView.setMessage(ResourceHelper.getStringWithArgs(R.string.no_user_found, query));
                    noContentView.setVisibility(View.GONE);


                    noResultsText.setText(ResourceHelper.getStringWithArgs(R.string.no_user_found, query));
                    noResultsText.setVisibility(View.VISIBLE);
                    return;
                }
                // The empty-result case skips a cleared field, so an empty response shows nothing
                // after the field was cleared.
                if (queryCleared) {
                    findViewById(R.id.search_user_list).setVisibility(View.GONE);
                    noContentView.setVisibility(View.GONE);
                    noResultsText.setVisibility(View.GONE);
                    return;
                }
                // While the user is still typing, these results are not shown, and whatever list
                // was visible stays.
                if (!textChanging) {
                    final ListView list = (ListView) findViewById(R.id.search_user_list);
                    if (list != null) {
                        list.setVisibility(View.VISIBLE);
                        // Each successful search installs a new adapter over the returned list,
                        // replacing the spinner adapter from onCreate.
                        adapter = new UserAdapter(SearchUser.this, R.layout.user_list_item, users, 0);
                        list.setAdapter(adapter);
                        list.setItemsCanFocus(true);

                    }
                }

            } else {
                // On failure, the message depends on connectivity. With a network, the no-user
                // text is shown; without one, the NoContentView shows the offline message, and its
                // refresh retries the search.
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    noContentView.setNoContentViewType(2);
                    noContentView.setMessage(ResourceHelper.getStringWithArgs(R.string.no_user_found, query));
                    noContentView.setVisibility(View.GONE);
                    noResultsText.setText(ResourceHelper.getStringWithArgs(R.string.no_user_found, query));
                    noResultsText.setVisibility(View.VISIBLE);
                } else {
                    noContentView.setNoContentViewType(0);
                    noContentView.setMessage(ResourceHelper.getString2(R.string.internet_not_available_msg));
                    noContentView.setVisibility(View.VISIBLE);
                }

                findViewById(R.id.search_user_list).setVisibility(View.GONE);
            }
            // Also reset at the start, so the early returns above still leave loading false for
            // later keystrokes.
            loading = false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        setupToolbar("", true, 0, null);
        searchEditText = (SecondarySearchEditText) findViewById(R.id.search_user_edittext);
        zomatoApp = ZomatoApp.instance;
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        getWindowManager().getDefaultDisplay().getHeight();

        // The initial adapter holds one user with id -1, which getView renders as the spinner row.
        User dummyUser = new User();
        dummyUser.setId(-1);
        ArrayList<User> dummyArray = new ArrayList<User>();
        dummyArray.add(dummyUser);
        adapter = new UserAdapter(this, R.layout.activity_search_user, dummyArray, 0);
        ((ListView) findViewById(R.id.search_user_list)).setAdapter(adapter);

        searchEditText.setTextWatcher(textWatcher);


        findViewById(R.id.search_user_list).setVisibility(View.GONE);
        findViewById(R.id.search_user_list).setVisibility(View.GONE);
        noContentView = (NoContentView) findViewById(R.id.listviewEmptyView);
        // Refresh reruns the search only for a non-blank query. "  " trims to length 0 and is
        // skipped.
        noContentView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (query != null && !query.equals("") && query.trim().length() > 0) {
                    new SuggestedUsersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
                }
            }
        });
        noContentView.setVisibility(View.GONE);
        // Id of the signed-in user, compared in getView so the user's own row has no follow
        // action.
        currentUserId = AppPreferences.getUid2();
        noResultsText = (ZTextView) findViewById(R.id.no_results_text);

        UploadActionHelper.addListener(this);

    }

    /**
     * Deferred recheck used while a search is loading. doInBackground reads SearchUser.this.query
     * from a pool thread.
     */
    public class QueryCheckTask extends AsyncTask<Void, Void, Boolean> {
        public String query;
        public int parity;

        public QueryCheckTask(String str, int p) {
            this.query = str;
            this.parity = p;
        }

        @Override
        public void onPreExecute() {
            long currentTime = System.currentTimeMillis();
            int taskCount = pendingTasks.size();
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(final Void... toCheck) {

            return this.isCurrentQuery();
        }

        @Override
        public void onPostExecute(final Boolean isCurrent) {
            // Only a query that is still current and at least two characters long starts a search.
            // If "ab" was deferred and the user then typed "abc", the "ab" check returns false and
            // is dropped.
            if (isCurrent.booleanValue()) {
                if (query.length() >= 2) {
                    new SuggestedUsersTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);
                }
            }
        }

        public Boolean isCurrentQuery() {
            if (query == null) return false;
            return query.equals(SearchUser.this.query);
        }

    }

    /**
     * Only codes 300 and 301 with a User payload are handled, and only while the adapter has
     * entries.
     */
    @Override
    public void onItemUpdated(int successCode, int titleResId, int msgResId, Object context, int followersCount, boolean isFollowing, String user) {
        try {
            if (adapter != null && adapter.users.size() > 0 && (successCode == 300 ||
                    successCode == 301) && context instanceof User) {
                // When isFollowing is set, the entry that indexOf finds in the adapter's list is
                // replaced by the passed object and the list redrawn.
                if (isFollowing) {
                    User currentUser = (User) context;
                    if (currentUser != null) {
                        int userIndex = adapter.users.indexOf(currentUser);
                        if (userIndex >= 0) {
                            adapter.users.set(userIndex, currentUser);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Otherwise, the stored entry itself is updated in place. A user not followed
                    // with 10 followers becomes followed with 11, and a second call brings the
                    // user back to not followed with 10.
                    User currentUser = (User) context;
                    if (currentUser != null) {
                        int userIndex = adapter.users.indexOf(currentUser);
                        if (userIndex >= 0) {
                            currentUser = adapter.users.get(userIndex);
                            // The stored entry is changed in place: its follow flag is toggled and
                            // the follower count goes up or down by one to match it.
                            currentUser.setFollowedByBrowser(!currentUser.getFollowedByBrowser());
                            currentUser.setFollowersCount(currentUser.getFollowersCount() + (currentUser.getFollowedByBrowser() ? 1 : -1));
                            adapter.notifyDataSetChanged();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Any failure while updating the list is logged, and the event is otherwise ignored.
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onItemEvent(int i, int i2, String str, Object obj) {

    }

    @Override
    public void onBackPressed() {
        try {
            // The keyboard is hidden before leaving. A failure there is logged, so the back
            // navigation still runs.
            KeyboardHelper.hideKeyboard(this);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        super.onBackPressed();
    }
}

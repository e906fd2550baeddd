/*
 * Retry tap for a failed stats load. It shows the progress bar, hides the empty state and starts a
 * fresh StatsLoadTask on the thread pool with the fragment's user id.
 */
package app.user.stats.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.stats.UserStatFragment;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.core.click.listener.ClickListener;

/**
 * Listener to retry the failed stats load task
 */
public class RetryLoadTaskListener implements ClickListener {
    public final UserStatFragment.StatsLoadTask taskHolder;
    public final NoContentView emptyView;
    public RetryLoadTaskListener(UserStatFragment.StatsLoadTask taskHolder, NoContentView emptyView) {
        this.taskHolder = taskHolder;
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        //Showing the progress bar, and then removing the empty state
        taskHolder.fragment.rootView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // A new task instance is needed because an AsyncTask can execute only once; the old task
        // is used only to reach its fragment.
        taskHolder.fragment.new StatsLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskHolder.fragment.userId);
    }
}

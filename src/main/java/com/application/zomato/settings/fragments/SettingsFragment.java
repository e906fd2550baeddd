/*
 * Shows the settings rows behind a loader and fetches the user each time the fragment resumes. Row
 * clicks are routed by id to the host's GalleryActions methods. A successful fetch reveals the
 * list and passes the user to the host. A failed fetch swaps in a no-content view whose retry
 * listener is built around this fragment, and showNoContentView starts the same fetch again with
 * the loader showing.
 */
package com.application.zomato.settings.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.LoaderListNoContentViewFragment;
import com.application.zomato.user.GetUserAsync;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.emptyStates.NoContentView;

import app.gallery.callbacks.GalleryActions;
import app.settings.callbacks.ItemClickListener;
import app.settings.callbacks.SettingsCallback;
import app.settings.fragments.NoContentRetryClickListener;

import java.util.concurrent.RejectedExecutionException;

public class SettingsFragment extends LoaderListNoContentViewFragment implements ItemClickListener, GetUserAsync.UserFetchListener {

    @Override
    public SettingsCallback createAdapter() {
        return this;
    }

    @Override
    public void onItemClicked(NitroListItemData item) {
        if (item == null) {
            return;
        }
        // If the host does not implement GalleryActions, every click is dropped.
        if (!(context instanceof GalleryActions)) {
            return;
        }
        // The ids match those set in SettingsActivity.createFragment: 1 edit profile, 2
        // notifications, 5 account settings, 6 add place, 7 added places, 9 manage ID. Any other
        // id does nothing.
        switch (item.itemId) {
            case 1:
                ((GalleryActions) context).onSave();
                break;
            case 2:
                ((GalleryActions) context).onShare();
                break;
            case 5:
                ((GalleryActions) context).onRefresh();
                break;
            case 6:
                ((GalleryActions) context).onRetry();
                break;
            case 7:
                ((GalleryActions) context).onReport();
                break;
            case 9:
                ((GalleryActions) context).onDismiss();
                break;
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // Reveals the list and hides the loader before passing the user up to the host.
        rootView.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.loading_view).setVisibility(View.GONE);
        //this callback is added to propagate the user data to the parent activity
        if(context instanceof GetUserAsync.UserFetchListener) {
            ((GetUserAsync.UserFetchListener) context).onUserLoaded(user);
        }
    }

    @Override
    public void onUserFailed() {
        // The layout must contain no_content_view; if it is missing, a RuntimeException is thrown.
        NoContentView noContentView = (NoContentView) rootView.findViewById(R.id.no_content_view);
        if(noContentView == null) {
            throw new RuntimeException("No content view not found.");
        }
        noContentView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        rootView.findViewById(R.id.loading_view).setVisibility(View.GONE);
        noContentView.setNoContentViewType(1);
        noContentView.setOnRefreshClickListener(new NoContentRetryClickListener(this));
    }

    @Override
    public void showNoContentView() {
        // Hides the no-content view, shows the loader and starts a fresh user fetch.
        rootView.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        showLoader();
        try {
            // Runs on the shared thread pool. If the executor rejects the task, the exception is
            // only logged and no fetch callback arrives.
            new GetUserAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the loader and fetches again, so coming back from an opened screen
        // reloads the user held by the host.
        showLoader();
        AsyncTask<Void, Void, User> userAsySincTask = new GetUserAsync(this);
        try {
            userAsySincTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }
}

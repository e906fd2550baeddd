package app.snippet.style;

import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.config.token.NetworkUtils;

/**
 * Toggles a progress view and a no-content view found inside one container; both ids must exist in
 * it.
 */
public class ProgressStateHelper {

    public NoContentView noContentView;
    public ZProgressView progressView;
    /** The progress view under the name the feedback page's submit listener gives it. */
    public View progressBar;

    public View rootView;

    public ProgressStateHelper(View container) {
        this.rootView = container;
        progressView = container.findViewById(R.id.progress_view);
        noContentView = container.findViewById(R.id.no_content_view);
        progressBar = progressView;
    }

    /**
     * While loading, the container shows with its progress view over the screen; when done, both hide.
     */
    public void setLoading(boolean loading) {
        setRootVisibility(loading);
        showProgress(loading);
    }

    /**
     * A disabled container no longer takes touches; the feedback page enables it again after a submit.
     */
    public void setAsDisabled(boolean disabled) {
        rootView.setEnabled(!disabled);
        rootView.setClickable(!disabled);
    }

    /**
     * Showing progress hides no-content, but hiding progress leaves no-content untouched.
     */
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            noContentView.setVisibility(View.GONE);
        }
    }
    public void showNoContent(boolean show) {
        if (show) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // Chooses the empty-state type by connectivity: 1 when online, 0 when offline.
            if (NetworkUtils.isNetworkAvailable(noContentView.getContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }

    public void setRootVisibility(boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

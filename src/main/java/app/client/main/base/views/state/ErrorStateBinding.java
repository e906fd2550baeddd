package app.client.main.base.views.state;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;

/**
 * The error state of a list screen, looked up in the screen's layout: the layout that holds the
 * no-content view, the no-content view itself, and its retry button.
 */
public class ErrorStateBinding {

    public final View errorLayout;
    public final NoContentView errorView;
    public final View errorRetry;

    public ErrorStateBinding(View root) {
        errorLayout = root.findViewById(R.id.error_layout);
        errorView = root.findViewById(R.id.error_view);
        errorRetry = errorView.refreshButton;
    }

    /** Shows the error state, or hides it. */
    public void showErrorState(boolean show) {
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

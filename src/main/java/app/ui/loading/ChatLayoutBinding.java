/*
 * Holds a layout's progress and empty-state views, looked up once by id from the root view.
 */
package app.ui.loading;

import android.view.View;

import com.library.zomato.chat.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;

public class ChatLayoutBinding {
    public ZProgressView progressView;
    public NoContentView noContentView;
    public View rootView;

    public ChatLayoutBinding(View rootView) {
        this.rootView = rootView;
        progressView = rootView.findViewById(R.id.progress_view);
        noContentView = rootView.findViewById(R.id.no_content_view);
    }

    /**
     * Loading shows the progress view and hides the empty state. Clearing it only hides the
     * progress view and leaves the empty state to the caller.
     */
    public void setLoading(boolean isLoading) {
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) noContentView.setVisibility(View.GONE);
    }
}

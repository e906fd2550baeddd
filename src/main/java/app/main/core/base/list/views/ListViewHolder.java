package app.main.core.base.list.views;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;

/**
 * The views of a list page's state panel, found under its root: the panel itself (contentView),
 * the empty or error view inside it and the progress view.
 */
public class ListViewHolder {
    public final View rootView;
    public final View contentView;
    public final NoContentView noContentView;
    public final View progressView;

    public ListViewHolder(View rootView) {
        this.rootView = rootView;
        this.contentView = rootView.findViewById(R.id.content);
        this.noContentView = rootView.findViewById(R.id.no_content_view);
        this.progressView = rootView.findViewById(R.id.progress_view);
    }

    /** Shows or hides the empty (or loading) state view. */
    public void setLoadingVisible(boolean visible) {
        noContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

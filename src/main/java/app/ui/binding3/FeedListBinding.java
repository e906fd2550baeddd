package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;

/**
 * Base binding of the feed list layout (feed_list): the list and the FeedListFragmentViewModel that
 * RefreshListBinding binds to it.
 */
public abstract class FeedListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FeedListFragmentViewModel viewModel;

    public FeedListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Binds an already inflated feed_list view (the layout that the mapper names fragment_feed_list).
     */
    public static FeedListBinding bind(View view) {
        return (FeedListBinding) ViewDataBinding.bind(null, view, R.layout.fragment_feed_list);
    }

    public abstract void setViewModel(FeedListFragmentViewModel viewModel);
}

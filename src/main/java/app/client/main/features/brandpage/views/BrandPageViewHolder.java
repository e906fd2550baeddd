package app.client.main.features.brandpage.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

import app.client.main.base.views.state.ErrorStateBinding;

/**
 * The brand page's views: the list of the brand's restaurants and the error state over it.
 */
public class BrandPageViewHolder {

    public final RecyclerView recyclerView;
    public final ErrorStateBinding stateBinding;

    public BrandPageViewHolder(View root) {
        recyclerView = root.findViewById(R.id.brand_page_recycler_view);
        stateBinding = new ErrorStateBinding(root);
    }
}

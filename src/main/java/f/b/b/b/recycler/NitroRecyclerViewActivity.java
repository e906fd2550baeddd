/*
 * Base activity for list screens. It inflates activity_nitro_recycler_view through data binding,
 * binds the view model to the layout as its item, and sets up the toolbar with an empty title once
 * super.onCreate has returned. Both initViews and setupHeader read the binding field, so they
 * depend on createBinding having run first.
 */
package f.b.b.b.recycler;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;

import app.ui.binding2.ToolbarRecyclerBinding;
import f.b.b.b.c0.f.binding.BindingViewModelActivity;

public abstract class NitroRecyclerViewActivity<T extends NitroRecyclerViewModel> extends BindingViewModelActivity<ViewDataBinding, T> {
    public ToolbarRecyclerBinding binding;


    @Override public ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nitro_recycler_view);
        return binding;
    }

    @Override
    public void initViews() {
        // T is bounded by NitroRecyclerViewModel, which implements NitroRecyclerContract, so this
        // cast always succeeds.
        binding.setItem((NitroRecyclerContract) viewModel);
    }

    public void setupHeader() {
        setupToolbarNoAction(binding.toolbar, "", true, 0);
    }

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupHeader();
    }
}

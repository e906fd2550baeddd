/*
 * Tracked activity that builds, in onCreate, its data binding, then the view model from the
 * saved-state bundle, then calls initViews, so initViews sees both. Only then does it run setup on
 * a non-null view model. onStart, onStop and onDestroy are forwarded to the view model. onDestroy
 * then drops both references, after which setupBinding would build them again.
 */
package f.b.b.b.c0.f.binding;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.TrackedActivity;

import com.zomato.ui.lib.utils.rv.ViewModel;

public abstract class BindingViewModelActivity<B extends ViewDataBinding, T extends ViewModel> extends TrackedActivity {
    public B binding;
    public T viewModel;

    public abstract B createBinding();

    public abstract T createViewModel(Bundle bundle);

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = createBinding();
        this.viewModel = createViewModel(bundle);
        initViews();
        if (this.viewModel != null) {
            this.viewModel.setup();
        }
    }

    /**
     * Builds whatever onCreate has not built yet: the binding, then the view model and its views.
     * After onCreate both exist, and this changes nothing.
     */
    public void setupBinding() {
        if (this.binding == null) {
            this.binding = createBinding();
        }
        if (this.viewModel == null) {
            // No saved state is at hand here, so the view model is created from a null bundle.
            this.viewModel = createViewModel(null);
            initViews();
            if (this.viewModel != null) {
                this.viewModel.setup();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        T t = this.viewModel;
        if (t != null) {
            t.onStart();
        }
    }

    @Override
    public void onDestroy() {
        T t = this.viewModel;
        if (t != null) {
            t.onDestroy();
        }
        this.viewModel = null;
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        T t = this.viewModel;
        if (t != null) {
            t.onStop();
        }
        super.onStop();
    }
}

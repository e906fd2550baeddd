/*
 * Activity base with the same onCreate order as BindingViewModelActivity: binding, view model from
 * the saved bundle, initViews, then setup on a non-null view model. It extends ToolbarActivity
 * directly, so it has no ZalvoRix tracking. It forwards onResume as well as onStart, onStop and
 * onDestroy, and keeps both references after onDestroy.
 */
package f.b.b.b.c0.f.binding;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ToolbarActivity;

import com.zomato.ui.lib.utils.rv.ViewModel;

public abstract class BindingViewModelFragment<B extends ViewDataBinding, T extends ViewModel> extends ToolbarActivity {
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

    @Override
    public void onResume() {
        // The view model resumes before super.onResume, so it runs ahead of the login callback and
        // the in-app update hookup done there.
        T t = this.viewModel;
        if (t != null) {
            t.onResume();
        }
        super.onResume();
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

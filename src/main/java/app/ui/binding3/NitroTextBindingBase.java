/*
 * Base binding for a plan detail row made of a relative-layout container, title and subtitle text
 * views and an icon, bound to a PlanDetailViewModel through the abstract setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.PlanDetailViewModel;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class NitroTextBindingBase extends ViewDataBinding {

    public static final int viewIds;

    static {
        viewIds = 0;
    }

    /**
     * Holds the constructor's separate view argument, not the binding root passed as _root;
     * ViewDataBinding keeps its own root reference, which getRoot returns.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView subtitleText;

    @Bindable
    public PlanDetailViewModel viewModel;

    public NitroTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View view, NitroTextView titleText, ImageView icon, RelativeLayout container,
            NitroTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = view;
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable final PlanDetailViewModel viewModel);
}

/*
 * Holds the action card layout's five views, handed in once by a subclass constructor that has
 * already found them. It also declares a protected data field for the SuspendedPlanViewModel and
 * leaves the setData setter abstract for that subclass to implement.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.plan.viewmodel.SuspendedPlanViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * The generated base of {@link ActionCardBinding}: the layout's views with ids and its variables.
 */
public abstract class ActionCardBindingBase extends ViewDataBinding {
    public final NitroTextView headingView;
    public final NitroTextView subheadingView;
    public final NitroTextView subtitleView;
    public final LinearLayout container;
    public final NitroTextView titleView;
    /**
     * Not set in this class; it stays null until a subclass assigns it.
     */
    protected SuspendedPlanViewModel data;

    protected ActionCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, NitroTextView headingView, NitroTextView subheadingView, NitroTextView subtitleView, LinearLayout container, NitroTextView titleView) {
        // localFieldCount is the number of observable slots the subclass will register with
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.headingView = headingView;
        this.subheadingView = subheadingView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setData(SuspendedPlanViewModel data);
}

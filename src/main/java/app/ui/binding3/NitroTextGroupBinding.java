/*
 * Abstract data binding for a LinearLayout holding title, subtitle, detail and footer
 * NitroTextViews, bound to a SuspendedPlanViewModel through setViewModel, which a concrete
 * subclass implements.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.SuspendedPlanViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class NitroTextGroupBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final LinearLayout container;
    public final NitroTextView detailText;
    public final NitroTextView footerText;
    public final NitroTextView subtitleText;
    public final NitroTextView titleText;
    public SuspendedPlanViewModel viewModel;

    public abstract void setViewModel(SuspendedPlanViewModel suspendedPlanViewModel);

    /**
     * Parameters come as title, subtitle, detail, container, footer, which is not field order.
     * Four of them are NitroTextViews, so a misordered call compiles but swaps the texts.
     */
    public NitroTextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, NitroTextView titleText2, NitroTextView subtitleText2, NitroTextView detailText2, LinearLayout container2, NitroTextView footerText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.detailText = detailText2;
        this.container = container2;
        this.footerText = footerText2;
    }
}

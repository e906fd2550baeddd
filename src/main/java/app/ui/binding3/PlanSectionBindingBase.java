/*
 * Declares the views of a plan section layout bound by data binding: a heading, subtitle,
 * description, icon, divider and the enclosing relative layout. It also holds the
 * PlanSectionViewModel that a subclass pushes into them through setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.PlanSectionViewModel;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.ResizableTextView;

public abstract class PlanSectionBindingBase extends ViewDataBinding {

    public final RelativeLayout container;

    public final NitroTextView description;

    public final View divider;

    public final ResizableTextView heading;

    public final IconFont icon;

    public final ResizableTextView subtitle;

    public PlanSectionViewModel viewModel;

    /**
     * The argument order differs from the field order: the first resizable text view becomes
     * subtitle, the second becomes heading, and the relative layout comes last. The int is the
     * observed-field count passed to ViewDataBinding.
     */
    public PlanSectionBindingBase(Object obj, View view, int i, ResizableTextView resizableTextView, IconFont iconFont, View view2, NitroTextView nitroTextView, ResizableTextView resizableTextView2, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.subtitle = resizableTextView;
        this.icon = iconFont;
        this.divider = view2;
        this.description = nitroTextView;
        this.heading = resizableTextView2;
        this.container = relativeLayout;
    }

    public abstract void setViewModel(PlanSectionViewModel planSectionViewModel);
}

/*
 * Abstract data binding for a snippet row in a RelativeLayout with an icon font view, primary and
 * secondary texts and three images. It is bound to a FaqSectionViewModel through setViewModel,
 * which a concrete subclass implements.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.FaqSectionViewModel;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class SnippetBinding2 extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ZIconFontTextView iconText;
    public final ImageView imageEnd;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final RelativeLayout mainContainer;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public FaqSectionViewModel viewModel;

    public abstract void setViewModel(FaqSectionViewModel faqSectionViewModel);

    /**
     * Arguments are positional, with two ZTextViews and three ImageViews (left, right, end in that
     * order), so a swapped pair compiles but binds the wrong view.
     */
    public SnippetBinding2(Object _bindingComponent, View _root, int _localFieldCount, ZIconFontTextView iconText2, ZTextView primaryText2, RelativeLayout mainContainer2, ZTextView secondaryText2, ImageView imageLeft2, NitroZSeparator separator2, ImageView imageRight2, ImageView imageEnd2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText2;
        this.primaryText = primaryText2;
        this.mainContainer = mainContainer2;
        this.secondaryText = secondaryText2;
        this.imageLeft = imageLeft2;
        this.imageRight = imageRight2;
        this.imageEnd = imageEnd2;
    }
}

/*
 * Binds a selected-cafe chip to a SelectedCafeViewModel: an icon, two text views, and a container
 * whose padding, margins and background come from SelectedCafeSnippetData. executeBindings
 * snapshots and clears dirtyFlags under the lock. It rebinds all content when bit 0x1 (a new model
 * or a property-0 notice) or bit 0x2 (invalidateAll) is set, and attaches the three click
 * listeners only on a 0x2 pass. Clicks come back through _internalCallbackOnClick, which looks up
 * the current model's interaction at click time. It forwards a dismiss from the icon and a tap
 * from either text.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.snippet.twotext.MarginData;
import app.snippet.twotext.PaddingData;
import app.snippets.selectedcafe.SelectedCafeViewModel;
import app.utils.ResourceHelper;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.text.ZTextData;

public class SnippetSelectedCafeBinding extends IconTextBinding3 implements ClickListener.ClickCallback {

    public final ConstraintLayout container;
    /**
     * Built once in the constructor and reused; their ids 1, 2 and 3 are the case numbers handled
     * in _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerThree;
    public long dirtyFlags;

    public SnippetSelectedCafeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private SnippetSelectedCafeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four slots: 0 is the container, 1 the icon, and 2 and 3 the text views handed
        // to the superclass.
        super(bindingComponent, root, 1, (ZIconFontTextView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.dirtyFlags = -1;
        iconView.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        this.setRootTag(root);
        // The listeners are created after the view fields are set and before invalidateAll
        // requests the pass that attaches them.
        clickListenerTwo = new ClickListener(this, 2);
        clickListenerThree = new ClickListener(this, 3);
        clickListenerOne = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The model and its interaction are read when the click happens, so a model set after
        // binding receives it. A null model or interaction makes the click do nothing, and any id
        // other than 1 to 3 has no effect.
        switch (n) {
            case 1: {
                final SelectedCafeViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    final SelectedCafeViewModel.SelectedCafeInteraction interaction = viewModel.getInteraction();
                    if (interaction != null) {
                        interaction.onCafeDismissed();
                    }
                }
                break;
            }
            case 2: {
                final SelectedCafeViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    final SelectedCafeViewModel.SelectedCafeInteraction interaction2 = viewModel2.getInteraction();
                    if (interaction2 != null) {
                        interaction2.onCafeTapped();
                    }
                }
                break;
            }
            // Ids 2 and 3 both report a tap, so clicks on subtitleView and titleView behave the
            // same.
            case 3: {
                final SelectedCafeViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    final SelectedCafeViewModel.SelectedCafeInteraction interaction3 = viewModel3.getInteraction();
                    if (interaction3 != null) {
                        interaction3.onCafeTapped();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SelectedCafeViewModel viewModel = this.mViewModel;
        final long changed = dirtyFlags & 0x3L;
        Float bgStrokeWidth;
        ColorData bgColor;
        Float bgCornerRadius;
        PaddingData padding;
        MarginData marginData;
        ColorData bgStrokeColor;
        IconData leftIcon;
        PaddingData titlePadding;
        ZTextData title;
        ZTextData rightText;
        if (changed != 0x0L && viewModel != null) {
            // getData() is called again for each field. Every value is null when data is null,
            // except the title padding and the margin, which fall back to all-null objects.
            final SelectedCafeSnippetData data = viewModel.getData();
            title = data != null ? data.getTitle() : null;
            final SelectedCafeSnippetData data2 = viewModel.getData();
            IconData icon;
            // The title gets extra padding only when a left icon is shown.
            if (data2 != null && (icon = data2.getLeftIcon()) != null && icon.getCode() != null) {
                titlePadding = new PaddingData(null, null, Integer.valueOf(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)), null);
            }
            else {
                titlePadding = new PaddingData(null, null, null, null);
            }
            final SelectedCafeSnippetData data3 = viewModel.getData();
            // Stroke width and corner radius are boxed to Float so that a missing data object can
            // pass null to bindBackground.
            bgStrokeWidth = data3 != null ? Float.valueOf(data3.getBgStrokeWidth()) : null;
            final SelectedCafeSnippetData data4 = viewModel.getData();
            bgColor = data4 != null ? data4.getBgColor() : null;
            final SelectedCafeSnippetData data5 = viewModel.getData();
            bgCornerRadius = data5 != null ? Float.valueOf(data5.getBgCornerRadius()) : null;
            final SelectedCafeSnippetData data6 = viewModel.getData();
            padding = data6 != null ? data6.getPadding() : null;
            final SelectedCafeSnippetData data7 = viewModel.getData();
            leftIcon = data7 != null ? data7.getLeftIcon() : null;
            final SelectedCafeSnippetData data8 = viewModel.getData();
            if (data8 == null || (marginData = data8.getMargin()) == null) {
                marginData = new MarginData(null, null, null, null);
            }
            final SelectedCafeSnippetData data9 = viewModel.getData();
            bgStrokeColor = data9 != null ? data9.getBgStrokeColor() : null;
            final SelectedCafeSnippetData data10 = viewModel.getData();
            rightText = data10 != null ? data10.getRightText() : null;
        }
        else {
            // Without a model, every value is null and each adapter below receives null.
            bgStrokeColor = null;
            rightText = null;
            title = null;
            leftIcon = null;
            bgStrokeWidth = null;
            bgColor = null;
            bgCornerRadius = null;
            padding = null;
            titlePadding = null;
            marginData = null;
        }
        if (changed != 0x0L) {
            RatingBindingAdapters.bindIconFont(iconView, leftIcon);
            RatingBindingAdapters.applyPadding(container, padding);
            RatingBindingAdapters.applyMargins(container, marginData);
            RatingBindingAdapters.bindBackground(container, bgColor, bgStrokeColor, bgCornerRadius, bgStrokeWidth);
            // titleView shows rightText and subtitleView shows the title, so the extra title
            // padding goes on subtitleView, the view that displays the title.
            RatingBindingAdapters.setTextData(titleView, rightText);
            RatingBindingAdapters.setTextData(subtitleView, title);
            RatingBindingAdapters.applyPadding(subtitleView, titlePadding);
        }
        // Listeners need setting only once because they read the model at click time. setViewModel
        // sets only bit 0x1 and does not reattach them.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            iconView.setOnClickListener(clickListenerOne);
            titleView.setOnClickListener(clickListenerThree);
            subtitleView.setOnClickListener(clickListenerTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 both rebinds content, since it lies inside the 0x3 mask, and triggers listener
            // attachment.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final SelectedCafeViewModel viewModel) {
        // Registering the model as observable 0 routes its change notices to onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final SelectedCafeViewModel selectedCafeViewModel = (SelectedCafeViewModel) o;
        return this.onChangeViewModel(n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // 151 is the only variable id this binding accepts.
        if (151 == n) {
            this.setViewModel((SelectedCafeViewModel) o);
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(final int n) {
        // Only property id 0 sets the dirty bit; any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}

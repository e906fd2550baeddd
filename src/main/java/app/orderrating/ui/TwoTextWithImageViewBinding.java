package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import app.snippet.twotext.MarginData;
import app.snippet.twotext.PaddingData;
import app.ui.benefitinfo.BenefitInfoViewModel;
import com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo.SnippetBenefitInfoData;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.text.ZTextData;
import app.snippet.types.ImageBindingAdapter;

/**
 * Binds an image with a title and description, plus padding and margin on the container. Dirty
 * bits: 0x1 is the view model and 0x2 is a full invalidation.
 */
public class TwoTextWithImageViewBinding extends BenefitInfoBinding {

    public final ZTextView descriptionView;

    public final ZCircularImageView avatarImage;

    public final ZTextView titleView;

    public final LinearLayout container;
    public long dirtyFlags;

    public TwoTextWithImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        avatarImage = (ZCircularImageView) bindings[1];
        avatarImage.setTag(null);
        titleView = (ZTextView) bindings[2];
        titleView.setTag(null);
        descriptionView = (ZTextView) bindings[3];
        descriptionView.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 start value with 0x2 alone, which lies inside the 0x3 mask, so the first
        // pass binds everything.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BenefitInfoViewModel viewModel = this.mViewModel;
        int bottomValue = 0;
        ZTextData description = null;
        MarginData marginData3 = null;
        final long changed = dirtyFlags & 0x3L;
        String imageUrl;
        ZTextData title;
        int startValue;
        int topValue;
        if (changed != 0x0L && viewModel != null) {
            final SnippetBenefitInfoData data = viewModel.getData();
            imageUrl = data != null ? data.getImageUrl() : null;
            final SnippetBenefitInfoData data2 = viewModel.getData();
            title = data2 != null ? data2.getTitle() : null;
            final SnippetBenefitInfoData data3 = viewModel.getData();
            PaddingData padding;
            Integer bottomPadding;
            // A padding side that is missing at any level (data, padding object or the side
            // itself) binds as 0 rather than keeping the earlier value.
            if (data3 != null && (padding = data3.getPadding()) != null && (bottomPadding = padding.getBottomPadding()) != null) {
                bottomValue = bottomPadding;
            }
            final SnippetBenefitInfoData data4 = viewModel.getData();
            PaddingData padding2;
            Integer startPadding;
            if (data4 != null && (padding2 = data4.getPadding()) != null && (startPadding = padding2.getStartPadding()) != null) {
                startValue = startPadding;
            } else {
                startValue = 0;
            }
            final SnippetBenefitInfoData data5 = viewModel.getData();
            if (data5 != null) {
                description = data5.getDescription();
            }
            topValue = 0;
            final SnippetBenefitInfoData data6 = viewModel.getData();
            if (data6 != null) {
                final PaddingData padding3 = data6.getPadding();
                if (padding3 != null) {
                    final Integer topPadding = padding3.getTopPadding();
                    if (topPadding != null) {
                        topValue = topPadding;
                    }
                }
            }
            final SnippetBenefitInfoData data7 = viewModel.getData();
            // A missing margin becomes an empty MarginData. Only a null view model passes null to
            // setMargin.
            if (data7 == null || (marginData3 = data7.getMargin()) == null) {
                marginData3 = new MarginData(null, null, null, null);
            }
        } else {
            // With no view model, the texts and image URL bind as null, the margin as null and all
            // paddings as 0.
            imageUrl = null;
            title = null;
            description = null;
            topValue = 0;
            startValue = 0;
        }
        if (changed != 0x0L) {
            RatingBindingAdapters.applyMargins(container, marginData3);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(container, bottomValue);
            final float startPaddingValue = startValue;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(container, startPaddingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(container, startPaddingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(container, topValue);
            ImageBindingAdapter.loadImage(avatarImage, imageUrl);
            RatingBindingAdapters.setTextData(titleView, title);
            RatingBindingAdapters.setTextData(descriptionView, description);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final BenefitInfoViewModel viewModel) {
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
        final BenefitInfoViewModel benefitInfoViewModel = (BenefitInfoViewModel) o;
        return this.onChangeViewModel(n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (151 == n) {
            this.setViewModel((BenefitInfoViewModel) o);
            return true;
        }
        return false;
    }

    /**
     * Every property change of the view model sets the same bit, so any change rebinds all views.
     */
    public final boolean onChangeViewModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}

/*
 * Binds a post-order valet card: from the presenter's valet data it sets a header, the valet's
 * name, a status line, an image URL and an action button label with a prefix icon. setViewModel
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then clears
 * them and, on bit 0x1 or 0x2, recomputes and writes every value. Name and status are hidden when
 * their text is empty. The status view's single-tick icon is tied only to the refresh bit, so it
 * is applied on the first bind and after invalidateAll, whatever the model holds.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ImageObject;
import com.library.zomato.ordering.postorder.data.ActionButtonData;
import com.library.zomato.ordering.postorder.data.PostOrderValetData;
import com.library.zomato.ordering.postorder.data.TextData;
import com.library.zomato.ordering.postorder.data.TextItemData;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

import app.postorder.ui.presenters.PostOrderValetPresenter;
import app.ui.SpanTextUtils;
import app.ui.image.ImageBindings;
import app.utils.ResourceHelper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class LayoutPostOrderValetBindingImpl extends LayoutPostOrderValetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, kept so the constructor can clear its tag.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full refresh. Starting at -1 sets both, so the first
     * pass writes the data and the tick icon.
     */
    private long mDirtyFlags = -1L;

    public LayoutPostOrderValetBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings collects 6 views from root, which the private constructor unpacks by index.
        this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PostOrderValetPresenter viewModel) {
        // The field is written before the flag, so the executeBindings that follows sees the new
        // presenter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 822 is the id that setVariable routes here; notifying it tells property listeners on
        // this binding the variable changed.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under one lock keeps a concurrent setter's bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int valetDataSubtitleVisibility = View.VISIBLE;
        int valetDataInfoObjectVisibility = View.VISIBLE;
        PostOrderValetPresenter viewModel = mViewModel;
        java.lang.String valetDataActionButtonTitleTitleText = null;
        java.lang.String valetDataInfoObjectTitleText = null;
        int androidGraphicsColorParseColorSafeValetDataInfoObjectTitleColor = 0;
        int androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor = 0;
        java.lang.String androidGraphicsColorParseColorSafeValetDataActionButtonTitleTitlePrefixIcon = null;
        java.lang.String valetDataImageObjectUrl = null;
        java.lang.String valetDataSubtitleTitleText = null;
        java.lang.String valetDataTitleTitleText = null;
        int androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor1 = 0;

        // Either bit in 0x3 triggers a full recompute; both cases run the same code.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all text locals stay null and every colour stays 0, so
                // below the name and status are hidden and the visible views get null text and
                // colour 0.
                if (viewModel != null) {
                    // read viewModel.valetData
                    PostOrderValetData valetData = viewModel.getValetData();
                    TextData valetDataSubtitle = null;
                    TextData valetDataTitle = null;
                    TextData valetDataInfoObject = null;
                    ActionButtonData valetDataActionButton = null;
                    ImageObject valetDataImageObject = null;
                    // One null check on valetData guards all five parts; each part is then checked
                    // on its own before reading its title.
                    if (valetData != null) {
                        valetDataSubtitle = valetData.getSubtitle();
                        valetDataTitle = valetData.getTitle();
                        valetDataInfoObject = valetData.getInfoObject();
                        valetDataActionButton = valetData.getActionButton();
                        valetDataImageObject = valetData.getImageObject();
                    }
                    // read viewModel.valetData.subtitle.title
                    TextItemData valetDataSubtitleTitle = null;
                    if (valetDataSubtitle != null) {
                        valetDataSubtitleTitle = valetDataSubtitle.getTitle();
                    }
                    // read viewModel.valetData.title.title
                    TextItemData valetDataTitleTitle = null;
                    if (valetDataTitle != null) {
                        valetDataTitleTitle = valetDataTitle.getTitle();
                    }
                    // read viewModel.valetData.infoObject.title
                    TextItemData valetDataInfoObjectTitle = null;
                    if (valetDataInfoObject != null) {
                        valetDataInfoObjectTitle = valetDataInfoObject.getTitle();
                    }
                    // read viewModel.valetData.actionButton.title
                    TextData valetDataActionButtonTitle = null;
                    // The action button's title is a TextData, so its text and prefix icon come
                    // from two separate items, read further down.
                    if (valetDataActionButton != null) {
                        valetDataActionButtonTitle = valetDataActionButton.getTitle();
                    }

                    // read viewModel.valetData.subtitle.title.color
                    java.lang.String valetDataSubtitleTitleColor = null;
                    // The header takes its colour from the title colour, the name from the
                    // subtitle colour. The
                    // fallback is chosen on a null colour string here, not on a 0 result, so
                    // whatever parseColorSafe returns for a non-null string is used as is.
                    if (valetDataSubtitleTitle != null) {
                        valetDataSubtitleTitleColor = valetDataSubtitleTitle.getColor();
                    }
                    java.lang.String valetDataTitleTitleColor = null;
                    if (valetDataTitleTitle != null) {
                        valetDataTitleTitleColor = valetDataTitleTitle.getColor();
                    }
                    // header colour: title colour if set, else the primary text colour
                    androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor = ((valetDataTitleTitleColor != null) ? (SpanTextUtils.parseColorSafe(valetDataTitleTitleColor)) : (ResourceHelper.getThemeColor(android.R.attr.textColorPrimary)));

                    // read viewModel.valetData.infoObject.title.color
                    java.lang.String valetDataInfoObjectTitleColor = null;
                    // The status colour comes from the info object's colour, falling back to the
                    // theme's colorAccent only when that string is null.
                    if (valetDataInfoObjectTitle != null) {
                        valetDataInfoObjectTitleColor = valetDataInfoObjectTitle.getColor();
                    }
                    androidGraphicsColorParseColorSafeValetDataInfoObjectTitleColor = ((valetDataInfoObjectTitleColor != null) ? (SpanTextUtils.parseColorSafe(valetDataInfoObjectTitleColor)) : (ResourceHelper.getThemeColor(android.R.attr.colorAccent)));

                    // read viewModel.valetData.actionButton.title.prefixIcon.text
                    if (valetDataActionButtonTitle != null) {
                        TextItemData valetDataActionButtonTitlePrefixIcon = valetDataActionButtonTitle.getPrefixIcon();
                        if (valetDataActionButtonTitlePrefixIcon != null) {
                            androidGraphicsColorParseColorSafeValetDataActionButtonTitleTitlePrefixIcon = valetDataActionButtonTitlePrefixIcon.getText();
                        }
                    }

                    // read viewModel.valetData.imageObject.url
                    if (valetDataImageObject != null) {
                        // A missing image object or URL becomes "", so ImageBindings.loadImage
                        // receives a string rather than null while a presenter is set.
                        valetDataImageObjectUrl = valetDataImageObject.getUrl();
                    }
                    if (valetDataImageObjectUrl == null) {
                        valetDataImageObjectUrl = "";
                    }

                    // read viewModel.valetData.subtitle.title.text
                    if (valetDataSubtitleTitle != null) {
                        valetDataSubtitleTitleText = valetDataSubtitleTitle.getText();
                    }
                    // An empty name is not just blank here: TextUtils.isEmpty on this "" later
                    // hides the name view.
                    if (valetDataSubtitleTitleText == null) {
                        valetDataSubtitleTitleText = "";
                    }

                    // read viewModel.valetData.title.title.text
                    if (valetDataTitleTitle != null) {
                        valetDataTitleTitleText = valetDataTitleTitle.getText();
                    }
                    if (valetDataTitleTitleText == null) {
                        valetDataTitleTitleText = "";
                    }

                    // read viewModel.valetData.infoObject.title.text
                    if (valetDataInfoObjectTitle != null) {
                        valetDataInfoObjectTitleText = valetDataInfoObjectTitle.getText();
                    }
                    // Same for the status line: "" here leads to View.GONE below.
                    if (valetDataInfoObjectTitleText == null) {
                        valetDataInfoObjectTitleText = "";
                    }

                    // read viewModel.valetData.actionButton.title.title.text
                    if (valetDataActionButtonTitle != null) {
                        TextItemData valetDataActionButtonTitleTitle = valetDataActionButtonTitle.getTitle();
                        if (valetDataActionButtonTitleTitle != null) {
                            valetDataActionButtonTitleTitleText = valetDataActionButtonTitleTitle.getText();
                        }
                    }
                    // The action button label defaults to "" but, unlike name and status, its
                    // visibility is never changed.
                    if (valetDataActionButtonTitleTitleText == null) {
                        valetDataActionButtonTitleTitleText = "";
                    }

                    // name colour: subtitle colour if set, else the primary text colour
                    androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor1 = ((valetDataSubtitleTitleColor != null) ? (SpanTextUtils.parseColorSafe(valetDataSubtitleTitleColor)) : (ResourceHelper.getThemeColor(android.R.attr.textColorPrimary)));
                }

                // These run outside the presenter null check. For example, a null presenter leaves
                // both texts null, isEmpty returns true, and both views become GONE; a text of " "
                // is not empty and stays VISIBLE.
                boolean valetDataSubtitleTitleTextIsEmpty = TextUtils.isEmpty(valetDataSubtitleTitleText);
                boolean valetDataInfoObjectTitleTextIsEmpty = TextUtils.isEmpty(valetDataInfoObjectTitleText);
                if((dirtyFlags & 0x3L) != 0) {
                    if(valetDataSubtitleTitleTextIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(valetDataInfoObjectTitleTextIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.valetData.subtitle.title.text) ? View.GONE : View.VISIBLE
                valetDataSubtitleVisibility = ((valetDataSubtitleTitleTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.valetData.infoObject.title.text) ? View.GONE : View.VISIBLE
                valetDataInfoObjectVisibility = ((valetDataInfoObjectTitleTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // The recomputed values are written only in the same kind of pass that produced them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, valetDataActionButtonTitleTitleText);
            this.actionButton.setTextDrawableStart(androidGraphicsColorParseColorSafeValetDataActionButtonTitleTitlePrefixIcon);
            TextViewBindingAdapter.setText(this.headerValet, valetDataTitleTitleText);
            // The header colour variable was filled from the title colour, not the subtitle,
            // despite its name.
            this.headerValet.setTextColor(androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor);
            // The URL is "" when absent, or null when there is no presenter; loading is left to
            // ImageBindings.
            ImageBindings.loadImage(this.valetImageView, valetDataImageObjectUrl);
            TextViewBindingAdapter.setText(this.valetName, valetDataSubtitleTitleText);
            this.valetName.setTextColor(androidGraphicsColorParseColorSafeValetDataSubtitleTitleColor1);
            // GONE removes the name from layout, so constraint-linked views may shift when it has
            // no text.
            this.valetName.setVisibility(valetDataSubtitleVisibility);
            TextViewBindingAdapter.setText(this.valetStatus, valetDataInfoObjectTitleText);
            this.valetStatus.setTextColor(androidGraphicsColorParseColorSafeValetDataInfoObjectTitleColor);
            this.valetStatus.setVisibility(valetDataInfoObjectVisibility);
        }
        // Only the refresh bit applies the tick icon; setViewModel sets just 0x1, so a new
        // presenter alone never reapplies it.
        if ((dirtyFlags & 0x2L) != 0) {

            // The icon is looked up as a string resource through the view's own resources and set
            // as the status view's start drawable.
            this.valetStatus.setTextDrawableStart(this.valetStatus.getResources().getString(R.string.icon_font_single_tick));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORs, which is enough to recompute the data and also
                // reapplies the tick icon.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 822 is handled. Other ids return false untouched, and a
        // non-PostOrderValetPresenter value makes the cast throw.
        if (822 == variableId) {
            setViewModel((PostOrderValetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private LayoutPostOrderValetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map from mapBindings: 5 actionButton, 2 headerValet, 1 valetImageView, 3
        // valetName, 4 valetStatus, with 0 the ConstraintLayout root.
        super(bindingComponent, root, 0
            , (ZTextView) bindings[5]
            , (ZTextView) bindings[2]
            , (ZCircularImageView) bindings[1]
            , (ZTextView) bindings[3]
            , (ZTextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.headerValet.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valetImageView.setTag(null);
        this.valetName.setTag(null);
        this.valetStatus.setTag(null);
        setRootTag(root);
        // Queues the first bind so text, visibility and the tick icon are set without a setter
        // call.
        invalidateAll();
    }

}

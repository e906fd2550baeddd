/*
 * Binds the icon-and-text row. executeBindings turns the presenter's data into the icon glyph and
 * color, the title text and color, the image url, and the visibility of the icon and the image.
 * setViewModel sets bit 1 of mDirtyFlags and invalidateAll sets bit 2. executeBindings copies and
 * clears the bits under the lock, attaches the root click listener on bit 2 and refreshes every
 * view on either bit. The presenter is not observed, so edits inside it appear only after
 * setViewModel or invalidateAll runs again.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.data.ImageObject;
import com.library.zomato.ordering.postorder.data.PostOrderIconTextData;
import com.library.zomato.ordering.postorder.data.TextItemData;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.postorder.ui.presenters.PostOrderIconTextListener;
import app.postorder.ui.presenters.PostOrderIconTextPresenter;
import app.ui.click.IndexedClickListener;
import app.ui.SpanTextUtils;
import app.ui.image.ImageBindings;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutPostOrderIconTextBindingImpl extends LayoutPostOrderIconTextBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener rootClickCallback;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public LayoutPostOrderIconTextBindingImpl(DataBindingComponent bindingContext, View view) {
        this(bindingContext, view, ViewDataBinding.mapBindings(bindingContext, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The index is ignored because the root is the only clickable view. The click does nothing
        // unless the presenter, its data and its listener are all non-null.
        PostOrderIconTextPresenter postOrderIconTextPresenter = this.mViewModel;
        if (postOrderIconTextPresenter != null) {
            PostOrderIconTextData postOrderIconTextData = postOrderIconTextPresenter.getIconTextData();
            if (postOrderIconTextData != null) {
                PostOrderIconTextListener postOrderIconTextListener = postOrderIconTextPresenter.getListener();
                if (postOrderIconTextListener != null) {
                    // Throws if the data is null, which the check above already rules out.
                    Intrinsics.checkNotNull(postOrderIconTextData);
                    postOrderIconTextListener.onIconTextClicked(postOrderIconTextData);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String url;
        String titleText;
        String iconText;
        int titleColor;
        int iconColor;
        int iconVisibility;
        int imageVisibility;
        ImageObject imageObject;
        TextItemData icon;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PostOrderIconTextPresenter postOrderIconTextPresenter = this.mViewModel;
        // Bit 1 and bit 2 both mean the presenter's data must be read again.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags == 0 || postOrderIconTextPresenter == null) {
            // With no presenter but a pending change, the texts are null, both colors are 0 and
            // both views are made VISIBLE. All of these are still applied below.
            url = null;
            titleText = null;
            iconText = null;
            titleColor = 0;
            iconColor = 0;
            iconVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
        } else {
            PostOrderIconTextData postOrderIconTextData = postOrderIconTextPresenter.getIconTextData();
            // Falls back to "" when the data, image object or url is missing, so once a presenter
            // is set loadImage gets a non-null url.
            if (postOrderIconTextData == null || (imageObject = postOrderIconTextData.getImageObject()) == null || (url = imageObject.getUrl()) == null) {
                url = "";
            }
            PostOrderIconTextData postOrderIconTextData2 = postOrderIconTextPresenter.getIconTextData();
            String color = (postOrderIconTextData2 == null || postOrderIconTextData2.getTitle() == null || postOrderIconTextData2.getTitle().getTitle() == null || postOrderIconTextData2.getTitle().getTitle().getColor() == null) ? "" : postOrderIconTextData2.getTitle().getTitle().getColor();
            // A missing title color becomes "" before parsing. The result depends on
            // parseColorSafe.
            titleColor = SpanTextUtils.parseColorSafe(color);
            PostOrderIconTextData postOrderIconTextData3 = postOrderIconTextPresenter.getIconTextData();
            // Unlike the title, a missing icon or icon color falls back to the fixed string
            // "#9c9c9c" rather than "".
            String color2 = (postOrderIconTextData3 == null || postOrderIconTextData3.getIcon() == null || postOrderIconTextData3.getIcon().getColor() == null) ? "#9c9c9c" : postOrderIconTextData3.getIcon().getColor();
            iconColor = SpanTextUtils.parseColorSafe(color2);
            PostOrderIconTextData postOrderIconTextData4 = postOrderIconTextPresenter.getIconTextData();
            titleText = (postOrderIconTextData4 == null || postOrderIconTextData4.getTitle() == null || postOrderIconTextData4.getTitle().getTitle() == null || postOrderIconTextData4.getTitle().getTitle().getText() == null) ? "" : postOrderIconTextData4.getTitle().getTitle().getText();
            PostOrderIconTextData postOrderIconTextData5 = postOrderIconTextPresenter.getIconTextData();
            String text = (postOrderIconTextData5 == null || (icon = postOrderIconTextData5.getIcon()) == null) ? null : icon.getText();
            // The icon is shown only when it has text
            if (text != null && text.length() != 0) {
                PostOrderIconTextData postOrderIconTextData6 = postOrderIconTextPresenter.getIconTextData();
                // This line runs only when the icon text is non-empty, which also means the icon
                // is non-null, so it yields VISIBLE.
                iconVisibility = (postOrderIconTextData6 != null ? postOrderIconTextData6.getIcon() : null) != null ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = View.GONE;
            }
            // The image is shown only when it has a url
            PostOrderIconTextData postOrderIconTextData7 = postOrderIconTextPresenter.getIconTextData();
            if ((postOrderIconTextData7 != null ? postOrderIconTextData7.getImageObject() : null) != null) {
                PostOrderIconTextData postOrderIconTextData8 = postOrderIconTextPresenter.getIconTextData();
                // Example: an image object whose url is "" stays GONE, yet loadImage below still
                // runs with "".
                String imageUrl = (postOrderIconTextData8 == null || postOrderIconTextData8.getImageObject() == null) ? null : postOrderIconTextData8.getImageObject().getUrl();
                imageVisibility = (imageUrl == null || imageUrl.length() == 0) ? View.GONE : View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
            PostOrderIconTextData postOrderIconTextData9 = postOrderIconTextPresenter.getIconTextData();
            // The icon text is passed through parseHexCharacter before display. It is null when
            // the data or icon is missing.
            iconText = ViewUtilsKt.parseHexCharacter((postOrderIconTextData9 == null || postOrderIconTextData9.getIcon() == null) ? null : postOrderIconTextData9.getIcon().getText());
        }
        // Only bit 2, set by invalidateAll, attaches the root listener. setViewModel's bit 1 does
        // not.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickCallback);
        }
        // Every view is written on each refresh, so a field that became null resets its view to
        // the fallback instead of keeping the old value.
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.icon, iconText);
            this.icon.setTextColor(iconColor);
            this.icon.setVisibility(iconVisibility);
            // Visibility is set first. loadImage is still called when the view is GONE.
            this.roundedImageView.setVisibility(imageVisibility);
            ImageBindings.loadImage(this.roundedImageView, url);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, which replaces any pending bit. Since 2 & 3 is
            // non-zero, every view is still refreshed.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, because setViewModel registers nothing for observation.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 822 is the only variable id accepted. Any other id returns false.
        if (822 != i) {
            return false;
        }
        setViewModel((PostOrderIconTextPresenter) obj);
        return true;
    }

    private LayoutPostOrderIconTextBindingImpl(DataBindingComponent bindingContext, View view, Object[] bindings) {
        // mapBindings gave 4 slots: 0 is the root ConstraintLayout, 1 the rounded image, 2 the
        // title and 3 the icon. The 0 says no local fields are observed.
        super(bindingContext, view, 0, (ZIconFontTextView) bindings[3], (ZRoundedImageView) bindings[1], (ZTextView) bindings[2]);
        // Every bit is set first. invalidateAll below narrows the flags to 2 and requests the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.roundedImageView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Index 1 is passed back to _internalCallbackOnClick, which ignores it.
        this.rootClickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.library.zomato.ordering.databinding.LayoutPostOrderIconTextBinding
    public void setViewModel(PostOrderIconTextPresenter postOrderIconTextPresenter) {
        // No updateRegistration call is made here, so only this method and invalidateAll trigger a
        // refresh.
        this.mViewModel = postOrderIconTextPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }
}

/*
 * Fills the post-order image-and-text views from a PostOrderImageTextViewModel and routes taps on
 * the action text view to the view model's listener. setViewModel and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, derives texts, colors, visibility and the image URL from the view model's data, and
 * pushes them onto the views. A tap on the icon view reaches _internalCallbackOnClick through
 * IndexedClickListener, and that method reads the view model afresh at tap time.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.data.ImageObject;
import com.library.zomato.ordering.postorder.data.ActionButtonData;
import com.library.zomato.ordering.postorder.data.PostOrderImageTextData;
import com.library.zomato.ordering.postorder.data.TextData;
import com.library.zomato.ordering.postorder.data.TextItemData;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.postorder.actions.ActionClickListener;
import app.postorder.ui.presenters.PostOrderImageTextViewModel;
import app.ui.click.IndexedClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.image.ImageBindings;
import app.ui.color.ColorUtils;

public class LayoutPostOrderImageTextBindingImpl extends LayoutPostOrderImageTextBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Locates the five views of the layout with mapBindings and hands the resulting array to the
     * private constructor.
     */
    public LayoutPostOrderImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPostOrderImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order decides which view becomes which field: index 0 is the root
        // ConstraintLayout, 1 the rounded image, 2 the title, 3 the subtitle and 4 the action text
        // view named icon.
        super(bindingComponent, root, 0
            , (ZTextView) bindings[4]
            , (ZRoundedImageView) bindings[1]
            , (ZTextView) bindings[3]
            , (ZTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundedImageView.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Runs after the click listener exists, so the first binding pass carries the full-rebind
        // bit and can attach that listener to the icon view.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 alone, which executeBindings treats as a full refresh
     * that also reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 822 and returns false for any other id, leaving the binding
     * unchanged; an object of the wrong type for 822 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((PostOrderImageTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is raised, so the rebind requested here reads the new
     * model.
     */
    @Override
    public void setViewModel(@Nullable PostOrderImageTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * @return true if the field data must be observable.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setViewModel that lands during a pass
        // raises fresh bits and so gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one model even if it is replaced
        // meanwhile.
        PostOrderImageTextViewModel viewModel = mViewModel;
        // These defaults reach the views when the model is null but bits are set: null texts,
        // color 0 and every view VISIBLE.
        String imageUrl = null;
        int imageVisibility = View.VISIBLE;
        String actionText = null;
        int actionTextColor = 0;
        int actionVisibility = View.VISIBLE;
        String actionIcon = null;
        String titleText = null;
        int titleTextColor = 0;
        int titleVisibility = View.VISIBLE;
        String subtitleText = null;
        int subtitleTextColor = 0;
        int subtitleVisibility = View.VISIBLE;

        // Each getter in the chain is guarded, so a missing data, button, title or subtitle object
        // yields null rather than an exception.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            PostOrderImageTextData data = viewModel.getImageTextData();
            ImageObject imageObject = data != null ? data.getImageObject() : null;
            ActionButtonData actionButton = data != null ? data.getActionButton() : null;
            TextData actionButtonTitle = actionButton != null ? actionButton.getTitle() : null;
            TextItemData actionTitleItem = actionButtonTitle != null ? actionButtonTitle.getTitle() : null;
            TextItemData actionPrefixIcon = actionButtonTitle != null ? actionButtonTitle.getPrefixIcon() : null;
            TextData titleData = data != null ? data.getTitle() : null;
            TextItemData titleItem = titleData != null ? titleData.getTitle() : null;
            TextData subtitleData = data != null ? data.getSubtitle() : null;
            TextItemData subtitleItem = subtitleData != null ? subtitleData.getTitle() : null;

            // image
            String url = imageObject != null ? imageObject.getUrl() : null;
            // A null URL becomes an empty string for the image loader. The image is shown only for
            // a non-empty URL: null or "" gives GONE, while "a.jpg" gives VISIBLE.
            imageUrl = url != null ? url : "";
            imageVisibility = imageObject != null && url != null && url.length() != 0 ? View.VISIBLE : View.GONE;

            // action button, falling back to the default accent color
            String rawActionText = actionTitleItem != null ? actionTitleItem.getText() : null;
            actionText = rawActionText != null ? rawActionText : "";
            String actionColor = actionTitleItem != null ? actionTitleItem.getColor() : null;
            // The fallback color string applies when the action title item or its color is
            // missing. Title and subtitle colors have no such fallback and pass null straight to
            // ColorUtils.parseColor.
            actionTextColor = ColorUtils.parseColor(actionColor != null ? actionColor : "#F25A65");
            // Visibility is judged on the raw text, not on the empty-string substitute, so both
            // null and "" hide the action view.
            actionVisibility = rawActionText == null || rawActionText.length() == 0 ? View.GONE : View.VISIBLE;
            String prefixIconText = actionPrefixIcon != null ? actionPrefixIcon.getText() : null;
            // The prefix icon text is converted by ViewUtilsKt.parseHexCharacter and later set as
            // the start drawable text; with no prefix text, null is passed instead.
            actionIcon = prefixIconText != null ? ViewUtilsKt.parseHexCharacter(prefixIconText) : null;

            // title
            String rawTitleText = titleItem != null ? titleItem.getText() : null;
            titleText = rawTitleText != null ? rawTitleText : "";
            titleTextColor = ColorUtils.parseColor(titleItem != null ? titleItem.getColor() : null);
            titleVisibility = rawTitleText == null || rawTitleText.length() == 0 ? View.GONE : View.VISIBLE;

            // subtitle
            String rawSubtitleText = subtitleItem != null ? subtitleItem.getText() : null;
            subtitleText = rawSubtitleText != null ? rawSubtitleText : "";
            subtitleTextColor = ColorUtils.parseColor(subtitleItem != null ? subtitleItem.getColor() : null);
            subtitleVisibility = rawSubtitleText == null || rawSubtitleText.length() == 0 ? View.GONE : View.VISIBLE;
        }
        // The listener object never changes, so it is attached only on a full rebind and not on
        // every view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
                this.icon.setOnClickListener(mCallback1);
        }
        // Either bit pushes every derived value, so a view-model change refreshes all four content
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.icon, actionText);
            this.icon.setTextColor(actionTextColor);
            this.icon.setVisibility(actionVisibility);
            this.icon.setTextDrawableStart(actionIcon);
            this.roundedImageView.setVisibility(imageVisibility);
            ImageBindings.loadImage(this.roundedImageView, imageUrl);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleTextColor);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleTextColor);
            this.title.setVisibility(titleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PostOrderImageTextViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing happens when there is no model, no data or no action button.
        if (viewModelJavaLangObjectNull) {
            PostOrderImageTextData data = viewModel.getImageTextData();
            ActionButtonData actionButton = null;
            if ((data != null ? data.getActionButton() : null) != null) {
                // With no listener, the tap is dropped.
                ActionClickListener actionListener = viewModel.getListener();
                if (actionListener != null) {
                    // The data is read again here, so the button passed is whatever
                    // getImageTextData returns at this moment, and it may be null.
                    PostOrderImageTextData currentData = viewModel.getImageTextData();
                    if (currentData != null) {
                        actionButton = currentData.getActionButton();
                    }
                    actionListener.onActionClicked(actionButton);
                }
            }
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a tag selection view model to a search input, a chip flow of selected tags, a layout of
 * suggested tags, a loading shimmer, a container whose visibility follows showError, and a row
 * whose visibility follows canAddCustomTag. setTagModel registers the model as local field 0, and
 * its property changes come back through onFieldChange, where setDirtyForField maps each property
 * id to one dirty bit. executeBindings copies and clears those bits under the lock, reads only the
 * model fields whose masks match, then updates the matching views. The suggestion helper rebuilds
 * its chips wholesale, while the selected-chip helper diffs against the chips already shown.
 * Clicks from two views go through IndexedClickListener to _internalCallbackOnClick, keyed by
 * source id.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.review.tagselection.TagInputClickListener;
import app.review.tagselection.TagLayoutClickListener;
import app.review.tagselection.TagRemovalAnimatorListener;
import app.review.writereview.viewmodel.ReviewTagViewModel;
import app.ui.listeners.IndexedClickListener;
import app.utils.ResourceHelper;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData;
import com.zomato.library.garsario.reviews.writereview.data.ReviewTagSelectionData;
import com.zomato.library.garsario.reviews.writereview.view.ClickableTagsLayout;
import com.zomato.library.garsario.reviews.writereview.view.TagInputLayout;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import java.util.ArrayList;

public class ReviewTagSelectionItemLayoutBinding extends TagInputBinding implements IndexedClickListener.ClickCallback {

    /**
     * These two views are found by id lookup: input_line fills slot 9 and retryButton slot 10, and
     * both are handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_line, 9);
        sViewsWithIds.put(R.id.retryButton, 10);
    }

    public final ConstraintLayout rootContainer;
    public final LinearLayout moreTagsContainer;
    public final LinearLayout searchContainer;
    public final LinearLayout suggestionsContainer;
    public final ShimmerView shimmerView;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener retryClickListener;
    /**
     * Dirty bits: 0x1 means the model was replaced or property id 0 changed, 0x2 through 0x800
     * each stand for one model property, and 0x1000 is full invalidation, which also attaches the
     * click listeners.
     */
    public long dirtyFlags;

    public ReviewTagSelectionItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 root, 1 hint text, 2 input layout, 3 shimmer, 4 suggestions, 5 search, 6
        // more-tags row, 7 the ZTag, 8 the clickable tags layout, and 9 and 10 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /** Binds an inflated review_tag_selection_item_layout with the default binding component. */
    public static ReviewTagSelectionItemLayoutBinding bind(View view) {
        return new ReviewTagSelectionItemLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    private ReviewTagSelectionItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ZTag) bindings[7], (ClickableTagsLayout) bindings[8],
                (View) bindings[9], (ZTextView) bindings[1], (ZTextView) bindings[10], (TagInputLayout) bindings[2]);
        // invalidateAll at the end of the constructor replaces this, leaving only 0x1000 set.
        this.dirtyFlags = -1L;
        this.tag.setTag(null);
        this.tagsLayout.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.shimmerView = (ShimmerView) bindings[3];
        this.shimmerView.setTag(null);
        this.suggestionsContainer = (LinearLayout) bindings[4];
        this.suggestionsContainer.setTag(null);
        this.searchContainer = (LinearLayout) bindings[5];
        this.searchContainer.setTag(null);
        this.moreTagsContainer = (LinearLayout) bindings[6];
        this.moreTagsContainer.setTag(null);
        this.hintText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 select the branch in _internalCallbackOnClick. The listeners are
        // created once here and attached only on a full invalidation pass.
        this.retryClickListener = new IndexedClickListener(this, 2);
        this.searchClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTagModel(ReviewTagViewModel tagModel) {
        // Registering before assigning moves observation to the new model, so only its property
        // changes reach onFieldChange.
        updateRegistration(0, tagModel);
        super.tagModel = tagModel;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so each model-driven view is refreshed
            // from the new model. The listeners, keyed to 0x1000 alone, are not reattached.
            dirtyFlags |= 0x1L;
        }
        // 825 is the same id that setVariable accepts, so observers of this binding's variable are
        // told it changed.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Maps each reported property id to a single bit; an unlisted id returns false and marks
     * nothing. The bit then selects one view update: for example id 607 sets 0x10, which only mask
     * 0x1011 tests, so just the selected-tag chips are diffed.
     */
    public final boolean setDirtyForField(int fieldId) {
        boolean eventHandled = false;
        if (0 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (497 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (274 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (372 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (607 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (625 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (639 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (650 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (406 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (668 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (371 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else if (600 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        }
        return eventHandled;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                ReviewTagViewModel tagModel = this.tagModel;
                if (tagModel != null) {
                    ReviewTagSelectionData selectionData = tagModel.selectionData;
                    if (selectionData != null) {
                        String tagModelSelectionDataTagSearch = selectionData.getTagSearchApi();
                        if (tagModelSelectionDataTagSearch != null) {
                            String searchText = tagModel.searchText;
                            if (searchText != null) {
                                tagModel.fetcher.fetchTags(searchText, tagModelSelectionDataTagSearch);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                ReviewTagViewModel tagModel = this.tagModel;
                if (tagModel != null) {
                    tagModel.addCustomTag();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int maxTextLength = 0;
        ArrayList<ReviewTagItemData> filteredHints = null;
        int shimmerViewTagModelLoadingViewVISIBLEViewGONE = 0;
        int minSelectedTags = 0;
        ArrayList<ReviewTagItemData> selectedTags = null;
        int moreTagsContainerTagModelCanAddCustomTagViewVISIBLEViewGONE = 0;
        String searchText = null;
        int tagsLayoutTagModelIdleViewVISIBLEViewGONE = 0;
        int suggestionsContainerTagModelShowErrorViewVISIBLEViewGONE = 0;
        String hint = null;

        // Copy and clear happen in one locked step, so bits set by a property change during this
        // pass stay in the field for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ReviewTagViewModel tagModel = this.tagModel;
        boolean tagModelLoading = false;
        boolean tagModelCanAddCustomTag = false;
        boolean tagModelIdle = false;
        boolean tagModelShowError = false;
        String tagModelSelectionTitle = null;


        // 0x1fff covers every stored bit; with none set, the reads are skipped and each later
        // update test is false as well.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block tests its own property bit together with 0x1 and 0x1000, so a new model
            // or a full invalidation refreshes them all. With a null model the local keeps its
            // default (0, false or null), and that default is still applied below.
            if (((dirtyFlags & 0x1009L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.maxTextLength
                    maxTextLength = tagModel.maxTextLength;
                }
            }
            if (((dirtyFlags & 0x1801L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.filteredHints
                    filteredHints = tagModel.filteredHints;
                }
            }
            if (((dirtyFlags & 0x1021L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.loading
                    tagModelLoading = tagModel.loading;
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (tagModelLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read tagModel.loading ? View.VISIBLE : View.GONE
                shimmerViewTagModelLoadingViewVISIBLEViewGONE = ((tagModelLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1401L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.minSelectedTags
                    minSelectedTags = tagModel.minSelectedTags;
                }
            }
            if (((dirtyFlags & 0x1011L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.selectedTags
                    selectedTags = tagModel.selectedTags;
                }
            }
            if (((dirtyFlags & 0x1003L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.getSelectionTitle()
                    tagModelSelectionTitle = tagModel.getSelectionTitle();
                }
            }
            if (((dirtyFlags & 0x1081L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.canAddCustomTag
                    tagModelCanAddCustomTag = tagModel.canAddCustomTag;
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (tagModelCanAddCustomTag) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read tagModel.canAddCustomTag ? View.VISIBLE : View.GONE
                moreTagsContainerTagModelCanAddCustomTagViewVISIBLEViewGONE = ((tagModelCanAddCustomTag) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1101L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.searchText
                    searchText = tagModel.searchText;
                }
            }
            if (((dirtyFlags & 0x1201L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.idle
                    tagModelIdle = tagModel.idle;
                }
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (tagModelIdle) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read tagModel.idle ? View.VISIBLE : View.GONE
                tagsLayoutTagModelIdleViewVISIBLEViewGONE = ((tagModelIdle) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1041L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.showError
                    tagModelShowError = tagModel.showError;
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (tagModelShowError) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read tagModel.showError ? View.VISIBLE : View.GONE
                suggestionsContainerTagModelShowErrorViewVISIBLEViewGONE = ((tagModelShowError) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x1005L) != 0)) {

                if (tagModel != null) {

                    // read tagModel.hintText
                    hint = tagModel.hintText;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            this.tag.setOnClickListener(retryClickListener);
            this.searchContainer.setOnClickListener(searchClickListener);
        }
        // The ZTag shows the model's current search text, the same value a search click sends to
        // the fetcher.
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.tag, searchText);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.tagsLayout.setVisibility(tagsLayoutTagModelIdleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.tagsLayout.setMaxLines(minSelectedTags);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Suggested tags are rebuilt from scratch whenever bit 0x800, 0x1 or 0x1000 is set.
            setTags(this.tagsLayout, filteredHints);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.shimmerView.setVisibility(shimmerViewTagModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.suggestionsContainer.setVisibility(suggestionsContainerTagModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.moreTagsContainer.setVisibility(moreTagsContainerTagModelCanAddCustomTagViewVISIBLEViewGONE);
        }
        // The selection title goes to the hintText view, while the model's hintText field (mask
        // 0x1005) becomes the input layout's hint on the next step.
        if ((dirtyFlags & 0x1003L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, tagModelSelectionTitle);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.inputLayout.setHint(hint);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.inputLayout.setMaxTagLength(maxTextLength);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // Selected tags are diffed against the chips already shown rather than rebuilt, so
            // chips for unchanged tags keep their views and are not animated again.
            setTags(this.inputLayout, selectedTags);
        }
    }

    // Replaces all suggested tags; every new chip pops in with a short scale animation
    private static void setTags(ClickableTagsLayout layout, ArrayList<ReviewTagItemData> tags) {
        // Clearing first leaves the layout holding exactly one chip per entry of this list, in
        // list order.
        layout.removeAllViews();
        for (ReviewTagItemData data : tags) {
            View tagView = LayoutInflater.from(layout.getContext()).inflate(R.layout.clickable_review_tag, layout, false);
            tagView.setBackground(ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.color_white),
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_extra), ResourceHelper.getColor(R.color.sushi_grey_300),
                    (int) ResourceHelper.getDimension(R.dimen.half_dp)));
            ((ZTextView) tagView.findViewById(R.id.text)).setText(data.getText());
            tagView.setTag(data);
            tagView.setOnClickListener(new TagLayoutClickListener(layout, data));
            layout.addView(tagView);
            // Pop-in: scaleXBy adds 0.5 to the reduced start, so the chip returns to its prior
            // scale, for example 1.0 to 0.5 and back to 1.0 over 200 ms.
            tagView.setScaleX(tagView.getScaleX() - 0.5F);
            tagView.setScaleY(tagView.getScaleY() - 0.5F);
            tagView.animate().setDuration(200L).scaleXBy(0.5F).scaleYBy(0.5F);
        }
    }

    // Keeps chips of tags that are still selected, animates the others out and inserts
    // chips for newly selected tags before the last child of the flow layout
    private static void setTags(TagInputLayout layout, ArrayList<ReviewTagItemData> tags) {
        // Works on a copy so that removing matched tags leaves the caller's list unchanged;
        // whatever remains after the scan is the set of tags that need new chips.
        ArrayList<ReviewTagItemData> newTags = new ArrayList<>(tags);
        // With at most one child in the flow layout the scan is skipped and every tag in the list
        // gets a new chip.
        if (layout.flowLayout.getChildCount() > 1) {
            // Walks from the last child to the first and skips the ZTextInputField. A chip whose
            // tag is still in the list stays, and its data is removed from the copy so no second
            // chip is added; any other chip shrinks by 0.5 over 80 ms and is handed to
            // TagRemovalAnimatorListener.
            for (int i = layout.flowLayout.getChildCount() - 1; i >= 0; i--) {
                View child = layout.flowLayout.getChildAt(i);
                Object tag = child.getTag();
                if (!(child instanceof ZTextInputField)) {
                    if (!newTags.contains(tag)) {
                        child.animate().setDuration(80L).scaleXBy(-0.5F).scaleYBy(-0.5F)
                                .setListener(new TagRemovalAnimatorListener(layout, child));
                    } else {
                        newTags.remove(tag);
                    }
                }
            }
        }
        for (ReviewTagItemData data : newTags) {
            View tagView = LayoutInflater.from(layout.getContext()).inflate(R.layout.selected_review_tag, layout, false);
            tagView.setBackground(ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.sushi_color_light_red),
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)));
            ZTextView textView = (ZTextView) tagView.findViewById(R.id.text);
            textView.setText(data.getText());
            tagView.setTag(data);
            tagView.setClickable(true);
            ((ZIconFontTextView) tagView.findViewById(R.id.closeIcon)).setOnClickListener(new TagInputClickListener(layout, data));
            // Each new chip goes before the current last child. Example: with children [chip A,
            // chip B, input] and list [B, C], B is kept, A starts its removal animation, the copy
            // becomes [C], and C is added at index 3 - 1 = 2, just ahead of the input.
            int index = layout.flowLayout.getChildCount() - 1;
            layout.flowLayout.addView(tagView, index);
            // Same pop-in as the suggestion chips: half scale, then back to the prior scale over
            // 200 ms.
            tagView.setScaleX(tagView.getScaleX() - 0.5F);
            tagView.setScaleY(tagView.getScaleY() - 0.5F);
            tagView.animate().setDuration(200L).scaleXBy(0.5F).scaleYBy(0.5F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, including the 0x1000 set by the constructor before the
        // first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds: 0x1000 alone is enough because every mask in
            // executeBindings includes it, and it is the only bit that reattaches the click
            // listeners.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered tag model, and setDirtyForField translates its property
        // ids into bits.
        switch (localFieldId) {
            case 0:
                ReviewTagViewModel changedModel = (ReviewTagViewModel) object;
                return setDirtyForField(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 825 is accepted, and it is routed through setTagModel so that registration and
        // dirty marking stay in one place; any other id returns false.
        if (825 == variableId) {
            setTagModel((ReviewTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

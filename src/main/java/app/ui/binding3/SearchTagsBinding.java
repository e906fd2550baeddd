/*
 * Binds a review tag search screen: a ReviewSearchViewModel in model drives an included search
 * layout, a flow of tag items, a selected-tags label and a flow of recent tags. setSearchModel and
 * property changes on the observed model set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits and derives each visibility or list only when its
 * mask matches. It applies them to the views, and finishes by running the included binding. Bit 64
 * stands for everything, and invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the included binding.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.iconText.ReviewSearchViewModel;
import app.model.iconText.SearchTagViewModel;
import app.ui.view2.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.FlowLayout;
import com.zomato.ui.lib.molecules.VSearchBar;

import java.util.List;

public class SearchTagsBinding extends SearchBarBinding {
    /**
     * Records which binding slot the included search layout lands in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to binding slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView2;
    public final ZTextView mboundView3;
    public final FlowLayout mboundView4;
    public final ConstraintLayout md0;
    public final ActionBinding mmodelReviewSearchViewModel;
    public final FlowLayout recentTagsLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the LinearLayout, includes the tag search layout as binding slot 5.
        sIncludes.setIncludes(1, new String[]{"review_tag_search_layout"}, new int[]{5}, new int[]{R.layout.review_tag_search_layout});
        sViewsWithIds = new SparseIntArray();
        // The searchBar id is mapped to slot 6, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.searchBar, 6);
    }

    public SearchTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (VSearchBar) bindings[6]);
        // Slot 5 is a child binding registered with setContainedBinding; the other slots are plain
        // views whose tags are cleared.
        this.md0 = (ConstraintLayout) bindings[0];
        this.md0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mmodelReviewSearchViewModel = (ActionBinding) bindings[5];
        setContainedBinding(this.mmodelReviewSearchViewModel);
        this.mboundView4 = (FlowLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView3 = (ZTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recentTagsLayout = (FlowLayout) bindings[4];
        this.recentTagsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 825 is accepted; other ids return false.
        if (825 != variableId) {
            z = false;
        } else {
            setSearchModel((ReviewSearchViewModel) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is part of every group mask below, so the next pass recomputes and applies all
            // values.
            this.mDirtyFlags = 64;
        }
        this.mmodelReviewSearchViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mmodelReviewSearchViewModel.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ReviewSearchViewModel changedModel = (ReviewSearchViewModel) object;
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each field id sets one bit: 0 sets 1, 625 sets 2, 635 sets 4, 738 sets 8, 664 sets 16, 606
     * sets 32; any other id returns false.
     */
    public final boolean handleFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 625) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 635) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 738) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 664) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 606) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSearchModel(ReviewSearchViewModel SearchModel) {
        // Registers the new model in observed slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, SearchModel);
        this.model = SearchModel;
        synchronized (this) {
            // Bit 1 belongs to every group mask, so a new model refreshes every view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mmodelReviewSearchViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        int searchLayoutVisibility;
        int selectedTagsVisibility;
        int tagItemsVisibility = View.VISIBLE;
        List tagItems;
        List<SearchTagViewModel> selectedItems;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReviewSearchViewModel reviewSearchViewModel = this.model;
        // 127 is the union of bits 1 to 64, and each mask below is 1|64 plus one field bit. For
        // example 67 is 64+2+1, so a change to field 625 only recomputes the search layout
        // visibility.
        if ((127 & j) != 0) {
            // the higher bits record which branch of each condition was taken
            if ((67 & j) != 0) {
                boolean isLoading = reviewSearchViewModel != null ? reviewSearchViewModel.isLoading : false;
                if ((67 & j) != 0) {
                    // The bits added here (128 to 4096) lie above 127, so they never match any
                    // mask tested later in this pass.
                    j = isLoading ? j | 4096 : j | 2048;
                }
                // The included search layout is shown only while loading; a null model counts as
                // not loading, so it is hidden.
                searchLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                searchLayoutVisibility = View.VISIBLE;
            }
            if ((81 & j) != 0) {
                boolean hasSelectedTags = reviewSearchViewModel != null ? reviewSearchViewModel.hasSelectedTags : false;
                if ((81 & j) != 0) {
                    j = hasSelectedTags ? j | 256 : j | 128;
                }
                selectedTagsVisibility = hasSelectedTags ? View.VISIBLE : View.GONE;
            } else {
                selectedTagsVisibility = View.VISIBLE;
            }
            // tagItems is null when the model is null or its mask missed.
            tagItems = (73 & j) != 0 && reviewSearchViewModel != null ? reviewSearchViewModel.tagItems : null;
            if ((69 & j) != 0) {
                boolean showPlaceholder = reviewSearchViewModel != null ? reviewSearchViewModel.showPlaceholder : false;
                if ((69 & j) != 0) {
                    j = showPlaceholder ? j | 1024 : j | 512;
                }
                // The tag flow keeps VISIBLE only when showPlaceholder is true; a null model reads
                // false and hides it.
                if (!showPlaceholder) {
                    tagItemsVisibility = View.GONE;
                }
            }
            if ((97 & j) != 0 && reviewSearchViewModel != null) {
                selectedItems = reviewSearchViewModel.selectedItems;
            } else {
                selectedItems = null;
            }
        } else {
            selectedItems = null;
            tagItems = null;
            searchLayoutVisibility = View.VISIBLE;
            tagItemsVisibility = View.VISIBLE;
            selectedTagsVisibility = View.VISIBLE;
        }
        if ((65 & j) != 0) {
            // The included binding gets the whole model, or null, only when the model was replaced
            // or all was invalidated.
            this.mmodelReviewSearchViewModel.setActionModel(reviewSearchViewModel);
        }
        if ((67 & j) != 0) {
            // Visibility is applied to the root of the included layout, not to a view of this
            // layout.
            this.mmodelReviewSearchViewModel.getRoot().setVisibility(searchLayoutVisibility);
        }
        if ((69 & j) != 0) {
            this.mboundView4.setVisibility(tagItemsVisibility);
        }
        if ((j & 73) != 0) {
            // The tag flow and its item layout are handed to ViewBindings.bindListItems; a null
            // model passes a null list.
            ViewBindings.bindListItems(this.mboundView4, tagItems, R.layout.search_page_review_tag);
        }
        if ((81 & j) != 0) {
            // The selected-tags label and the recent tags flow share one visibility, taken from
            // hasSelectedTags.
            this.mboundView3.setVisibility(selectedTagsVisibility);
            this.recentTagsLayout.setVisibility(selectedTagsVisibility);
        }
        if ((j & 97) != 0) {
            ViewBindings.bindListItems(this.recentTagsLayout, selectedItems, R.layout.search_page_review_tag);
        }
        // The included binding runs last, after its action model and visibility were set above.
        ViewDataBinding.executeBindingsOn(this.mmodelReviewSearchViewModel);
    }
}

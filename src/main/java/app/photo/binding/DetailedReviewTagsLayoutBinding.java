/*
 * Binds a review tag group view model to a header row and a flow of tag pills. The group's type
 * chooses the header label, one colour shared by icon and label, and the icon glyph, and each tag
 * of the group becomes a pill view model. Property changes on the registered view model arrive
 * through onFieldChange, which sets one dirty bit per property, while setVariable and
 * invalidateAll set broader bits. executeBindings copies and clears the bits under the object
 * lock, recomputes only the values whose masks match, then pushes them to the views. The dirty
 * word is shared by these methods and guarded by synchronized (this).
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import review.tag.viewmodel.ReviewTagViewModel;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.reviews.display.data.DetailedReviewTagLayoutData;
import com.zomato.library.garsario.reviews.display.model.TagPill;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.FlowLayout;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.ArrayList;

import review.viewmodels.TagPillViewModel;

public class DetailedReviewTagsLayoutBinding extends FlowTagsBinding {

    /**
     * Maps the header view's id to binding slot 4, which mapBindings fills and the constructor
     * passes to the superclass as the flow container.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_header, 4);
    }

    public final ZTextView labelView;
    public final ZIconFontTextView iconView;
    public final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the view model was replaced or property id 0 changed, 0x2 icon text,
     * 0x4 colour, 0x8 label text, 0x10 tag pills, and 0x20 full invalidation; executeBindings
     * tests them against its masks.
     */
    public long dirtyFlags;

    public DetailedReviewTagsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into five slots: 0 root, 1 icon, 2 label, 3 flow
        // layout, and 4 the header found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DetailedReviewTagsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved, slot 0, for the view model registration made in
        // setVariable.
        super(bindingComponent, root, 1, (FlowLayout) bindings[3], (LinearLayout) bindings[4]);
        // invalidateAll at the end of the constructor overwrites this, leaving only 0x20 set and
        // requesting the first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ZIconFontTextView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (ZTextView) bindings[2];
        this.labelView.setTag(null);
        this.tagsFlowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Turns a property id reported by the view model into its dirty bit; an unlisted id marks
     * nothing and returns false. For example id 792 sets 0x4, which only the colour mask 0x25
     * picks up, so just the shared colour of icon and label is recomputed.
     */
    public final boolean setDirtyForField(int fieldId) {
        boolean eventHandled = false;
        if (0 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (793 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (792 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (794 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (562 == fieldId) {
            eventHandled = true;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        return eventHandled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int labelViewLabelColor = 0;
        String iconViewIconText = null;
        ArrayList<TagPillViewModel> tagsFlowLayoutViewModelTagItemsTagPillLayout = null;

        String labelViewLabelText = null;

        // The bits are copied and cleared in one locked step, so a change arriving while this pass
        // runs leaves fresh bits in the field for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ReviewTagViewModel viewModel = mViewModel;

        // 0x3f covers all six bits; with none set, no value is recomputed and every later view
        // test is false too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Header label, under mask 0x29: recomputed for bit 0x8, for a new view model (0x1) or
            // for full invalidation (0x20). With a null view model the text stays null and is
            // still pushed to the label below.
            if (((dirtyFlags & 0x29L) != 0) && viewModel != null) {

                // read viewModel.data.type
                DetailedReviewTagLayoutData viewModelData = viewModel.getItem();
                String viewModelDataType = viewModelData != null ? viewModelData.getType() : null;
                // Null data or a null type becomes empty text because switching on a null String
                // throws NullPointerException; empty text then falls to the default branch.
                if (viewModelDataType == null) {
                    viewModelDataType = "";
                }
                // Example: type "positive" gives the positive string, "negative" the negative one,
                // and anything else, such as "mixed" or empty, the other string.
                switch (viewModelDataType) {
                    case "positive":
                        labelViewLabelText = ResourceHelper.getString(R.string.positive);
                        break;
                    case "negative":
                        labelViewLabelText = ResourceHelper.getString(R.string.negative);
                        break;
                    default:
                        labelViewLabelText = ResourceHelper.getString(R.string.other);
                        break;
                }
            }
            // Colour, under mask 0x25: green for positive, red for negative, blue otherwise. A
            // null view model leaves it at 0, and that value is still applied to both views.
            if (((dirtyFlags & 0x25L) != 0) && viewModel != null) {

                // read viewModel.data.type
                DetailedReviewTagLayoutData viewModelData = viewModel.getItem();
                String viewModelDataType = viewModelData != null ? viewModelData.getType() : null;
                if (viewModelDataType == null) {
                    viewModelDataType = "";
                }
                switch (viewModelDataType) {
                    case "positive":
                        labelViewLabelColor = ResourceHelper.getColor(R.color.sushi_green_500);
                        break;
                    case "negative":
                        labelViewLabelColor = ResourceHelper.getColor(R.color.sushi_red_500);
                        break;
                    default:
                        labelViewLabelColor = ResourceHelper.getColor(R.color.sushi_blue_500);
                        break;
                }
            }
            // Tag pills, under mask 0x31: a fresh list is built on every such pass, so earlier
            // pill view models are not reused. Each ReviewTag is copied field by field (text, tag
            // id, post key) into a new TagPill and paired with the view model's interaction; three
            // tags yield three pill view models, and null data or null tags give an empty list.
            if (((dirtyFlags & 0x31L) != 0) && viewModel != null) {

                // wrap every tag of viewModel.data into a pill item
                tagsFlowLayoutViewModelTagItemsTagPillLayout = new ArrayList<>();
                DetailedReviewTagLayoutData viewModelData = viewModel.getItem();
                if (viewModelData != null) {
                    ArrayList<? extends ReviewTag> viewModelDataTags = viewModelData.getTags();
                    if (viewModelDataTags != null) {
                        for (ReviewTag reviewTag : viewModelDataTags) {
                            ReviewTag tagPill = new TagPill();
                            tagPill.setText(reviewTag.getText());
                            tagPill.setTagId(reviewTag.getTagId());
                            tagPill.setPostKey(reviewTag.getPostKey());
                            tagsFlowLayoutViewModelTagItemsTagPillLayout.add(new TagPillViewModel(tagPill, viewModel.getInteraction()));
                        }
                    }
                }
            }
            // Icon glyph, under mask 0x23: thumb up for positive, thumb down for negative, an info
            // glyph otherwise, with the same null-to-empty handling as the label.
            if (((dirtyFlags & 0x23L) != 0) && viewModel != null) {

                // read viewModel.data.type
                DetailedReviewTagLayoutData viewModelData = viewModel.getItem();
                String viewModelDataType = viewModelData != null ? viewModelData.getType() : null;
                if (viewModelDataType == null) {
                    viewModelDataType = "";
                }
                switch (viewModelDataType) {
                    case "positive":
                        iconViewIconText = ResourceHelper.getString(R.string.icon_font_thumb_up_fill);
                        break;
                    case "negative":
                        iconViewIconText = ResourceHelper.getString(R.string.icon_font_thumb_down_fill);
                        break;
                    default:
                        iconViewIconText = ResourceHelper.getString(R.string.icon_font_info_line);
                        break;
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            this.iconView.setTextColor(labelViewLabelColor);
            this.labelView.setTextColor(labelViewLabelColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelViewLabelText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.bindListItems(this.tagsFlowLayout, tagsFlowLayoutViewModelTagItemsTagPillLayout, R.layout.review_tag_pill);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, iconViewIconText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the 0x20 left by invalidateAll before the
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
            // 0x20 is part of every mask in executeBindings, so the next pass recomputes and
            // rebinds all four values. It replaces the bits already set rather than adding to
            // them.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setVariable, is observed; a change from
        // any other field returns false.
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
        // Variable id 151 is the only one accepted; other ids return false, so the caller learns
        // that this layout has no such variable.
        if (151 == variableId) {
            ReviewTagViewModel viewModel = (ReviewTagViewModel) variable;
            // Registration comes first so that property changes on the new view model, and no
            // longer the old one, reach onFieldChange.
            updateRegistration(0, viewModel);
            mViewModel = viewModel;
            synchronized (this) {
                // Bit 0x1 is in every mask, so all four values are recomputed from the new view
                // model.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

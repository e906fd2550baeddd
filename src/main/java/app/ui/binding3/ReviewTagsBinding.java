/*
 * Binds a ReviewTagsPillViewModel to two pill containers: flowLayout inside a horizontal scroll
 * view, and a separate flowLayout2. executeBindings builds one list of TagPillViewModel from the
 * item's tag list, with one ReviewTagClickHandler shared by every pill, and binds that same list
 * to both containers using the review_tag_pill layout. The data's scrollable flag decides which
 * container is shown. When the data is neither expanded nor scrollable, the list is cut at the
 * pill limit and ends with a "+N" pill whose click action type is show_all_tags.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData;
import com.zomato.library.garsario.reviews.display.model.TagPill;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.molecules.FlowLayout;
import com.zomato.zdatakit.restaurantModals.ClickActionData;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.ArrayList;
import java.util.List;

import app.restaurant.detail.ReviewTagClickHandler;
import app.restaurant.detail.ReviewTagsPillViewModel;
import app.ui.view2.ViewBindings;
import app.util2.CommonHelpers;
import review.viewmodels.TagPillViewModel;
import com.application.zomato.R;

public class ReviewTagsBinding extends BaseReviewTagsBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final HorizontalScrollView mboundView1;
    @NonNull
    public final FlowLayout flowLayout;

    public ReviewTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, located by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // bindings holds the layout's views by binding index
    private ReviewTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes the base class's flowLayout2; index 2 is the flowLayout kept here,
        // inside the scroll view at index 1.
        super(bindingComponent, root, 1, (FlowLayout) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (HorizontalScrollView) bindings[1];
        mboundView1.setTag(null);
        flowLayout = (FlowLayout) bindings[2];
        flowLayout.setTag(null);
        flowLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPillData(@Nullable ReviewTagsPillViewModel PillData) {
        // Registers the item in observable slot 0 so its changes reach onChangePillData.
        updateRegistration(0, PillData);
        mPillData = PillData;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a change of the whole item, sets a bit and returns true; changes reported
     * under other ids lead to no rebind.
     */
    public final boolean onChangePillData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        ReviewTagsPillViewModel item = mPillData;
        LayoutConfigData itemDataLayoutConfigData = null;
        int itemDataScrollable = 0;
        // Bit 0x1 (new or changed item) and bit 0x2 (full rebind) each rebuild everything; there
        // is no finer mask.
        long dirtyPillData = j & 3;
        int itemDataFixedVisibility;
        ArrayList<TagPillViewModel> tags;
        if (dirtyPillData != 0 && item != null) {
            // For a bound item exactly one container is shown: scrollable data shows the scroll
            // view and hides flowLayout2, while non-scrollable or null data does the reverse.
            itemDataFixedVisibility = ((item.getData() != null) && item.getData().isScrollable()) ? View.GONE : View.VISIBLE;
            if (item.getData() == null || !item.getData().isScrollable()) {
                itemDataScrollable = View.GONE;
            }
            // A fresh list is built on every pass, and the single handler built from the item is
            // shared by every pill.
            tags = new ArrayList<>();
            final ReviewTagClickHandler handler = new ReviewTagClickHandler(item);
            if (item.getData() != null) {
                final List<TagPill> tagPillList = item.getData().getTagList();
                if (tagPillList != null) {
                    for (final TagPill pill : tagPillList) {
                        // The limit applies only when the data is neither expanded nor scrollable;
                        // otherwise every tag becomes a pill.
                        if (item.getData() != null && !item.getData().isExpanded()) {
                            if (item.getData() != null && !item.getData().isScrollable()) {
                                int size = tags.size();
                                // Collapsed pills end with a "+N" pill once the limit is reached
                                if (item.getData() != null && size == item.getData().getMaxPillLimit()) {
                                    // Example: 7 tags with limit 5 give five pills and "+2"; a
                                    // limit of 0 gives only "+7"; a limit of 7 or more is never
                                    // reached inside the loop, so all 7 pills show with no marker.
                                    final String tagName =
                                            CommonHelpers.newBuilderWithString("+").append(tagPillList.size() - tags.size()).toString();
                                    final ReviewTag reviewTag = new ReviewTag();
                                    reviewTag.setText(tagName);
                                    ClickActionData data = new ClickActionData();
                                    data.setType("show_all_tags");
                                    reviewTag.setClickAction(data);
                                    tags.add(new TagPillViewModel(reviewTag, handler));
                                    // Leaves the loop so the current tag's own pill is not added
                                    // after the marker.
                                    break;
                                }
                            }
                        }
                        tags.add(new TagPillViewModel(pill, handler));
                    }
                }
            }
            if (item.getData() != null) {
                itemDataLayoutConfigData = item.getData().getLayoutConfigData();
            }
        } else {
            // Reached with no item, and also when no bit is set, though nothing is applied then;
            // with no item, tags is null, itemDataScrollable keeps 0 (View.VISIBLE) and both
            // containers are shown.
            itemDataFixedVisibility = View.VISIBLE;
            tags = null;
        }
        if (dirtyPillData != 0) {
            // Spacing comes from the data's layout config, or null when the item has no data.
            ViewBindings.applySpacing(this.mboundView0, itemDataLayoutConfigData);
            this.mboundView1.setVisibility(itemDataScrollable);
            // The same list object goes to both flows; only their visibility decides which one
            // appears.
            ViewBindings.bindListItems(this.flowLayout, tags, R.layout.review_tag_pill);
            this.flowLayout2.setVisibility(itemDataFixedVisibility);
            ViewBindings.bindListItems(this.flowLayout2, tags, R.layout.review_tag_pill);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x2 falls inside mask 3, so the next pass rebuilds the pills.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 825 is the only accepted id, the same one setPillData reports.
        if (825 == variableId) {
            setPillData((ReviewTagsPillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePillData(fieldId);
        }
        return false;
    }
}

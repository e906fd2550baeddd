/*
 * Binds a SearchPlanViewModel to a two-part plan section. The primary part has a heading,
 * subheading, image and call-to-action button, and the secondary container has the same parts. The
 * model arrives through setItem or setVariable with id 822 and is observed as local field 0. Any
 * pass with bit 0x1 (new model or all properties changed) or bit 0x2 (invalidateAll) recomputes
 * all thirteen values from viewModel.getData() and writes them together; there is no per-field
 * refresh.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.red.data.SearchPlanSectionItem;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.delayclick.DelayedClickListener;
import app.membership.model.benefit.SearchPlanData;
import app.plan.viewmodel.SearchPlanFirstClickListener;
import app.plan.viewmodel.SearchPlanSecondClickListener;
import app.plan.viewmodel.SearchPlanViewModel;
import app.ui.image.ImageBindings;
import com.application.zomato.R;

public class SearchPlanSectionBinding extends SearchPlanSectionBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // first_section_container is the only view located by id. It is placed in slot 10 and
        // passed to the base class.
        sViewsWithIds.put(R.id.first_section_container, 10);
    }

    public final LinearLayout containerLayout;

    public final ZButton ctaButton;

    public final ZButton secondaryCtaButton;

    /**
     * Bit 0x1 marks the model and bit 0x2 a full refresh. It starts all set until the
     * constructor's invalidateAll leaves only 0x2.
     */
    public long dirtyFlags = -1L;

    public SearchPlanSectionBinding(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Eleven slots: the root layout at 0, the primary button at 4, the secondary button at 9,
        // and the base-class views in the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SearchPlanSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model registered in setItem.
        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[10],
                (ZTextView) bindings[2],
                (ImageView) bindings[1],
                (ZTextView) bindings[7],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[5],
                (ZTextView) bindings[8],
                (ZTextView) bindings[3]);
        this.primaryHeadingText.setTag(null);
        this.primaryImage.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.ctaButton = (ZButton) bindings[4];
        this.ctaButton.setTag(null);
        this.secondaryCtaButton = (ZButton) bindings[9];
        this.secondaryCtaButton.setTag(null);
        this.secondaryHeadingText.setTag(null);
        this.secondaryImage.setTag(null);
        this.secondaryContainer.setTag(null);
        this.secondarySubheadingText.setTag(null);
        this.primarySubheadingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SearchPlanViewModel item) {
        // Moves the change subscription to the new model as field 0, so the previous model no
        // longer notifies this binding.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only id 0, a change of all properties, is handled. Notifications for a single property id
     * return false and leave the views as they are until something else triggers a pass.
     */
    public final boolean updateDirtyFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized (SearchPlanSectionBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchPlanViewModel viewModel = this.viewModel;
        // Both bits lead to the same full recompute, so a single combined mask is enough.
        long changedFlags = dirtyFlags & 0x3L;

        int secondaryContainerVisibility;
        String primaryCtaText;
        String secondaryHeading;
        DelayedClickListener primaryClickListener;
        int secondaryCtaVisibility;
        String primaryImageUrl;
        String primarySubheading;
        String secondarySubheading;
        DelayedClickListener secondaryClickListener;
        String primaryHeading;
        String secondaryImageUrl;
        String secondaryCtaText;
        int primaryCtaVisibility;

        // With a model present, every value is built. getFirst or getSecond may be null, and any
        // text or image from a missing item or a null getter becomes an empty string.
        if (changedFlags != 0L && viewModel != null) {
            SearchPlanSectionItem secondary = viewModel.getData().getSecond();
            if (secondary == null || (secondaryImageUrl = secondary.getImage()) == null) {
                secondaryImageUrl = "";
            }
            SearchPlanData data = viewModel.getData();
            // The secondary container is hidden exactly when there is no second item. For example,
            // a plan with only a first item shows just the primary half.
            secondaryContainerVisibility = data.getSecond() == null ? View.GONE : View.VISIBLE;
            SearchPlanSectionItem primary = data.getFirst();
            if (primary == null || (primaryCtaText = primary.getCtaText()) == null) {
                primaryCtaText = "";
            }
            SearchPlanSectionItem secondaryForHeading = viewModel.getData().getSecond();
            if (secondaryForHeading == null || (secondaryHeading = secondaryForHeading.getHeading()) == null) {
                secondaryHeading = "";
            }
            // A new DelayedClickListener is built around the current model on each pass, replacing
            // the one set on the previous pass.
            primaryClickListener = new DelayedClickListener(new SearchPlanFirstClickListener(viewModel));
            SearchPlanSectionItem secondaryForCtaCheck = viewModel.getData().getSecond();
            String rawSecondaryCtaText;
            if (secondaryForCtaCheck != null) {
                rawSecondaryCtaText = secondaryForCtaCheck.getCtaText();
            } else {
                rawSecondaryCtaText = null;
            }
            // a missing or empty call to action hides its button
            secondaryCtaVisibility = rawSecondaryCtaText == null || rawSecondaryCtaText.length() == 0 ? View.GONE : View.VISIBLE;
            SearchPlanSectionItem primaryForHeading = viewModel.getData().getFirst();
            if (primaryForHeading == null || (primaryHeading = primaryForHeading.getHeading()) == null) {
                primaryHeading = "";
            }
            SearchPlanSectionItem primaryForImage = viewModel.getData().getFirst();
            if (primaryForImage == null || (primaryImageUrl = primaryForImage.getImage()) == null) {
                primaryImageUrl = "";
            }
            SearchPlanSectionItem primaryForSubheading = viewModel.getData().getFirst();
            if (primaryForSubheading == null || (primarySubheading = primaryForSubheading.getSubheading()) == null) {
                primarySubheading = "";
            }
            SearchPlanSectionItem secondaryForSubheading = viewModel.getData().getSecond();
            if (secondaryForSubheading == null
                    || (secondarySubheading = secondaryForSubheading.getSubheading()) == null) {
                secondarySubheading = "";
            }
            SearchPlanSectionItem secondaryForCta = viewModel.getData().getSecond();
            if (secondaryForCta == null || (secondaryCtaText = secondaryForCta.getCtaText()) == null) {
                secondaryCtaText = "";
            }
            SearchPlanSectionItem primaryForCtaCheck = viewModel.getData().getFirst();
            String rawPrimaryCtaText;
            if (primaryForCtaCheck != null) {
                rawPrimaryCtaText = primaryForCtaCheck.getCtaText();
            } else {
                rawPrimaryCtaText = null;
            }
            // Same rule as the secondary button: a null or empty primary call-to-action text hides
            // the button, while its text is still set to "".
            primaryCtaVisibility = rawPrimaryCtaText == null || rawPrimaryCtaText.length() == 0 ? View.GONE : View.VISIBLE;
            secondaryClickListener = new DelayedClickListener(new SearchPlanSecondClickListener(viewModel));
        } else {
            // Reached when flags are set but the model is null. Texts and image urls become null,
            // listeners are removed, and every container and button is made visible, because the
            // write block below checks only the flags.
            secondaryClickListener = null;
            secondaryCtaText = null;
            primaryCtaText = null;
            secondaryContainerVisibility = View.VISIBLE;
            secondaryImageUrl = null;
            primaryCtaVisibility = View.VISIBLE;
            primaryHeading = null;
            secondaryHeading = null;
            primaryClickListener = null;
            secondaryCtaVisibility = View.VISIBLE;
            secondarySubheading = null;
            primaryImageUrl = null;
            primarySubheading = null;
        }

        // Every view is written in this one block, so any pass that gets here refreshes the whole
        // section.
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.primaryHeadingText, primaryHeading);
            ImageBindings.loadImage(this.primaryImage, primaryImageUrl);
            this.ctaButton.setOnClickListener(primaryClickListener);
            TextViewBindingAdapter.setText(this.ctaButton, primaryCtaText);
            this.ctaButton.setVisibility(primaryCtaVisibility);
            this.secondaryCtaButton.setOnClickListener(secondaryClickListener);
            TextViewBindingAdapter.setText(this.secondaryCtaButton, secondaryCtaText);
            this.secondaryCtaButton.setVisibility(secondaryCtaVisibility);
            TextViewBindingAdapter.setText(this.secondaryHeadingText, secondaryHeading);
            ImageBindings.loadImage(this.secondaryImage, secondaryImageUrl);
            this.secondaryContainer.setVisibility(secondaryContainerVisibility);
            TextViewBindingAdapter.setText(this.secondarySubheadingText, secondarySubheading);
            TextViewBindingAdapter.setText(this.primarySubheadingText, primarySubheading);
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
            // Sets only the full-refresh bit, which passes mask 0x3 and rewrites every view on the
            // next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SearchPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SearchPlanViewModel item, int fieldId) {
        return updateDirtyFlags(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 822 is routed through setItem so the subscription and flags are handled in one place;
        // other ids return false.
        if (822 == variableId) {
            setItem((SearchPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

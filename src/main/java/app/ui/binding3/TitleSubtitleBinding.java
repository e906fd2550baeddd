/*
 * Shows an editorial section item as an image, a title caption and a subtitle, reading everything
 * from the ReviewImageItem returned by getData. setViewModel registers the item under local id 0,
 * so its property changes come back through onFieldChange and onFieldChangeFlag as dirty bits.
 * executeBindings takes a snapshot of the bits, clears them, then recomputes and applies only the
 * values whose masks overlap. Colors are parsed by AppUtils.parseColor with a resource color as
 * the second argument.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.bridge.AppUtils;
import app.evdavan.items.ReviewImageItem;
import app.restaurant.pager.EditorialSectionItem;
import app.ui.image.ImageBindings;
import app.utils.ResourceHelper;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.application.zomato.R;

/**
 * Binds EditorialSectionItem.data. image is loaded with the image and hidden when there is
 * none, and caption holds the title text. Dirty bits: 0x1 means the model was replaced, 0x2, 0x4,
 * 0x8, 0x10 and 0x20 mean fields 286, 768, 761, 727 and 724 changed, and 0x40 means invalidateAll.
 */
public class TitleSubtitleBinding extends  EditorialTitleBinding{

    public final RelativeLayout rootLayout;
    public final NitroTextView subtitleView;
    public long dirtyFlags;

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Maps four views: the root in slot 0, image in 1, caption in 2 and subtitleView in 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Reserves one local observable slot, which setViewModel uses for the item.
        super(dataBindingComponent, view,1   ,
                (RoundedImageView) bindings[1],
                (NitroTextView) bindings[2]);

        dirtyFlags = -1;

        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.subtitleView = (NitroTextView) bindings[3];
        this.subtitleView.setTag(null);

        this.caption.setTag(null);

        this.setRootTag(view);
        // Replaces the -1 starting value with 0x40 and schedules the first full bind.
        invalidateAll();
    }




    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted; any other id returns false.
        if (822 == variableId) {
            setViewModel((EditorialSectionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditorialSectionItem viewModel) {
        // updateRegistration moves observation from the previous item to this one, so only the
        // current item's field changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            // Clearing inside the lock keeps bits from a concurrent change for the next pass.
            dirtyFlags = 0;
        }
        // Visibility starts as VISIBLE, so with no view model both views stay shown while the
        // texts and URL are null and the colors 0.
        int viewModelDataSubtitleViewVisibility = View.VISIBLE;
        int viewModelDataImageViewVisibility = View.VISIBLE;
        java.lang.String viewModelDataImageUrl = null;
        int viewModelDataTitleTextColor = 0;
        int viewModelDataSubtitleTextColor = 0;
        java.lang.String viewModelDataSubtitleText = null;
        java.lang.String viewModelDataTitleText = null;


        EditorialSectionItem viewModel = this.viewModel;

        if ((dirtyFlagsLocal & 0x7f) != 0) {

            // Each block calls getData again and tests its own field bit plus 0x41, which stands
            // for replacement and invalidation; 0x45 pairs field 768 with the title text.
            if ((dirtyFlagsLocal & 0x45) != 0) {

                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        if (data != null) {
                            // read viewModel.data.titleText
                            viewModelDataTitleText = data.getTitleText();
                        }
                    }
            }
            // For the title color, null data pass null to parseColor together with
            // R.color.color_black resolved through ResourceHelper.
            if ((dirtyFlagsLocal & 0x49) != 0) {

                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        // read viewModel.data.titleColor
                        viewModelDataTitleTextColor = AppUtils.parseColor(data != null ? data.getTitleColor() : null, ResourceHelper.getColor3(R.color.color_black));
                    }

            }
            // 0x51 pairs field 727 with the subtitle text.
            if ((dirtyFlagsLocal & 0x51) != 0) {

                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        if (data != null) {
                            // read viewModel.data.subtitleText
                            viewModelDataSubtitleText = data.getSubtitleText();
                        }
                    }
            }

            // 83 = 0x53. Both visibilities are recomputed on replacement, invalidation, or a
            // field 286 or 727 change, so they follow the image URL and subtitle text.
            if ((dirtyFlagsLocal & 83) != 0) {

                    // For example, data with an empty image and the subtitle "New" give an image
                    // that is GONE and a subtitle that is VISIBLE. Null data make both GONE,
                    // because TextUtils.isEmpty treats null as empty.
                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        // read viewModel.data.subtitleText
                        viewModelDataSubtitleViewVisibility = TextUtils.isEmpty(data != null ? data.getSubtitleText() : null) ? View.GONE : View.VISIBLE;
                        ReviewImageItem imageData = viewModel.getData();
                        // read viewModel.data.image
                        viewModelDataImageViewVisibility = TextUtils.isEmpty(imageData != null ? imageData.getImage() : null) ? View.GONE : View.VISIBLE;
                    }

            }
            // 67 = 0x43 pairs field 286 with the image URL.
            if ((dirtyFlagsLocal & 67) != 0) {

                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        if (data != null) {
                            // read viewModel.data.image
                            viewModelDataImageUrl = data.getImage();
                        }
                    }
            }
            // 97 = 0x61 pairs field 724 with the subtitle color, which is parsed the same way as
            // the title color.
            if ((dirtyFlagsLocal & 97) != 0) {

                    if (viewModel != null) {
                        ReviewImageItem data = viewModel.getData();
                        // read viewModel.data.subtitleColor
                        viewModelDataSubtitleTextColor = AppUtils.parseColor(data != null ? data.getSubtitleColor() : null, ResourceHelper.getColor3(R.color.color_black));

                    }

            }

        }

        // Visibility is applied before the image is loaded, and both views share the 83 mask, so
        // they always refresh together.
        if ((dirtyFlagsLocal & 83) != 0) {
            this.image.setVisibility(viewModelDataImageViewVisibility);
            this.subtitleView.setVisibility(viewModelDataSubtitleViewVisibility);

        }

        // When a model is present but has no image URL, the step above has already set the image
        // GONE, because 83 contains every bit of 67.
        if ((dirtyFlagsLocal & 67) != 0) {
            ImageBindings.loadImage(this.image, viewModelDataImageUrl);
        }
        // 81 = 0x51 applies the subtitle text.
        if ((dirtyFlagsLocal & 81) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelDataSubtitleText);
        }
        if ((dirtyFlagsLocal & 97) != 0) {

                this.subtitleView.setTextColor(viewModelDataSubtitleTextColor);

        }
        // 69 = 0x45 applies the caption text, and 73 = 0x49 below applies its color.
        if ((dirtyFlagsLocal & 69) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, viewModelDataTitleText);
        }
        if ((dirtyFlagsLocal & 73) != 0) {

            this.caption.setTextColor(viewModelDataTitleTextColor);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item registered under local id 0 is observed.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeFlag(fieldId);
        }
        return false ;
    }
    /**
     * Unknown field ids return false, so no rebind is requested. For example, field 761 sets 0x8,
     * which only the 73 mask tests, so only the caption color is parsed again and set.
     */
    public final boolean onFieldChangeFlag(int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1;
                    }
                    return true ;
                }
            case 286 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2;
                    }
                    return true ;
                }
            case 768 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4;
                    }
                    return true ;
                }
            case 761 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x8;
                    }
                    return true ;
                }
            case 727 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x10;
                    }
                    return true ;
                }
            case 724 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x20;
                    }
                    return true ;
                }
        }
        return false ;
    }
}

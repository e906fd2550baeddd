/*
 * Binds a FaqSectionViewModel to a selectable FAQ row: a tick or cross icon, two texts, three
 * images and a delayed click handler on the container. onChangeSectionItem maps each observed
 * field id to one bit of mDirtyFlags. executeBindings snapshots and clears the mask, then computes
 * and applies only the values whose per-view masks match. Every per-view mask also includes bit 1
 * (new model) and bit 2048 (invalidateAll). Most content depends on the item's selected state: an
 * unselected row hides the primary text and all three images.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.red.data.FaqPlanSectionItem;
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.delayclick.DelayedClickListener;
import app.plan.viewmodel.FaqSectionClickListener;
import app.plan.viewmodel.FaqSectionViewModel;
import app.ui.image.ImageBindings;

public class FaqSectionItemBinding extends SnippetBinding2 {

    /**
     * Bit 1 marks a new model, bits 2 through 1024 each follow one field id, and bit 2048 marks a
     * full invalidate. The initial -1 is replaced in the constructor by invalidateAll.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the separator is looked up by id, at slot 7 of the eight slots mapBindings fills.
        // It goes to the superclass and receives no binding here.
        sparseIntArray.put(R.id.nitro_separator, 7);
    }

    public FaqSectionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private FaqSectionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ZIconFontTextView) objArr[2], (ZTextView) objArr[3], (RelativeLayout) objArr[0], (ZTextView) objArr[1], (ImageView) objArr[4], (NitroZSeparator) objArr[7], (ImageView) objArr[5], (ImageView) objArr[6]);
        this.iconText.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        this.mainContainer.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        this.imageLeft.setTag((Object) null);
        this.imageRight.setTag((Object) null);
        this.imageEnd.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        FaqSectionViewModel faqSectionViewModel = (FaqSectionViewModel) obj;
        return onChangeSectionItem(i2);
    }

    /**
     * Worked example: field 45 sets bit 4, which falls in mask 2053 (2048 + 4 + 1), so only the
     * icon's text and colour are recomputed and applied. Ids not listed return false.
     */
    public final boolean onChangeSectionItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 760) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 723) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 298) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 225) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 224) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i == 594) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i != 593) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FaqSectionViewModel faqSectionViewModel = this.viewModel;
        String imageLeftUrl = null;
        String iconString;
        int imageRightVisibility;
        DelayedClickListener delayedClickListener;
        int imageLeftVisibility;
        String imageRightUrl;
        int subtitleVisibility;
        String subtitle;
        String title;
        int imageEndVisibility;
        int iconColor;
        String imageEndUrl;
        // 4095 is all twelve bits, so nothing is computed when the mask is empty.
        if ((j & 4095) != 0) {
            long j4 = j & 2053;
            if (j4 != 0) {
                ItemFaqSectionData itemFaqSectionData;
                // Selected is false when the model or its data is missing, so an unbound row gets
                // the grey cross.
                boolean z = faqSectionViewModel != null && (itemFaqSectionData = faqSectionViewModel.getData()) != null && itemFaqSectionData.isSelected();
                if (j4 != 0) {
                    long j2;
                    if (z) {
                        j |= 8192;
                        j2 = 32768;
                    } else {
                        j |= 4096;
                        j2 = 16384;
                    }
                    j |= j2;
                }
                // A selected row gets the green colour and the tick string resource; any other row
                // gets grey and the cross string resource.
                iconColor = ViewDataBinding.getColorFromResource(this.iconText, z ? R.color.green : R.color.grey_9b9b9b);
                iconString = z ? this.iconText.getResources().getString(R.string.icon_font_tick) : this.iconText.getResources().getString(R.string.icon_font_cross);
            } else {
                iconString = null;
                iconColor = 0;
            }
            if ((j & 2177) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                // The right image is GONE unless the data exists, the item is selected, and the
                // second tag differs from "" in a case-sensitive comparison. With no model bound
                // it stays VISIBLE.
                if (itemFaqSectionData == null || !itemFaqSectionData.isSelected() || kotlin.text.StringsKt.equals(faqSectionViewModel.getSecondTag(), "", false)) {
                    imageRightVisibility = View.GONE;
                } else {
                    imageRightVisibility = View.VISIBLE;
                }
            } else {
                imageRightVisibility = View.VISIBLE;
            }
            if ((j & 2049) != 0 && faqSectionViewModel != null) {
                // Each rebind that matches mask 2049 builds a new DelayedClickListener around a
                // FaqSectionClickListener for the current model. With no model the listener is
                // null, which clears the container's click listener.
                delayedClickListener = new DelayedClickListener(new FaqSectionClickListener(faqSectionViewModel));
            } else {
                delayedClickListener = null;
            }
            if ((j & 2081) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                // The left image follows the same rule as the right one, but tests the first tag
                // with String.equals.
                if (itemFaqSectionData == null || !itemFaqSectionData.isSelected() || faqSectionViewModel.getFirstTag().equals("")) {
                    imageLeftVisibility = View.GONE;
                } else {
                    imageLeftVisibility = View.VISIBLE;
                }
            } else {
                imageLeftVisibility = View.VISIBLE;
            }
            if ((j & 2305) != 0 && faqSectionViewModel != null) {
                imageRightUrl = faqSectionViewModel.getSecondTag();
            } else {
                imageRightUrl = null;
            }
            // Mask 2051 pairs field 760 with the title. A missing data object, item or title each
            // gives "", while a missing model gives null.
            if ((j & 2051) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                if (itemFaqSectionData != null) {
                    FaqPlanSectionItem faqPlanSectionItem = itemFaqSectionData.getData();
                    if (faqPlanSectionItem != null) {
                        title = faqPlanSectionItem.getTitle();
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                title = null;
            }
            if ((j & 2065) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                // Worked example: data present with isSelected false gives GONE, so only a
                // selected row shows primaryText.
                if (itemFaqSectionData == null || !itemFaqSectionData.isSelected()) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            if ((j & 2057) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                if (itemFaqSectionData != null) {
                    FaqPlanSectionItem faqPlanSectionItem = itemFaqSectionData.getData();
                    if (faqPlanSectionItem != null) {
                        subtitle = faqPlanSectionItem.getSubtitle();
                        if (subtitle == null) {
                            subtitle = "";
                        }
                    } else {
                        subtitle = "";
                    }
                } else {
                    subtitle = "";
                }
            } else {
                subtitle = null;
            }
            if ((j & 3073) != 0 && faqSectionViewModel != null) {
                imageEndUrl = faqSectionViewModel.getBannerImage();
            } else {
                imageEndUrl = null;
            }
            if ((j & 2113) != 0 && faqSectionViewModel != null) {
                imageLeftUrl = faqSectionViewModel.getFirstTag();
            }
            // The end image is VISIBLE only when data exists, the item is selected and the banner
            // image is not ""; otherwise it is GONE. With no model bound it is VISIBLE.
            if ((j & 2561) != 0 && faqSectionViewModel != null) {
                ItemFaqSectionData itemFaqSectionData = faqSectionViewModel.getData();
                imageEndVisibility = itemFaqSectionData != null && itemFaqSectionData.isSelected() && !faqSectionViewModel.getBannerImage().equals("") ? View.VISIBLE : View.GONE;
            } else {
                imageEndVisibility = View.VISIBLE;
            }
        } else {
            title = null;
            imageLeftUrl = null;
            iconString = null;
            imageEndUrl = null;
            delayedClickListener = null;
            imageRightUrl = null;
            subtitle = null;
            imageEndVisibility = View.VISIBLE;
            iconColor = 0;
            imageRightVisibility = View.VISIBLE;
            imageLeftVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
        }
        // The icon's text and colour share mask 2053, so they are always applied together.
        if ((j & 2053) != 0) {
            TextViewBindingAdapter.setText(this.iconText, iconString);
            this.iconText.setTextColor(iconColor);
        }
        // primaryText receives the value computed as subtitle under mask 2057, and secondaryText
        // receives title under mask 2051.
        if ((j & 2057) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, subtitle);
        }
        if ((j & 2065) != 0) {
            this.primaryText.setVisibility(subtitleVisibility);
        }
        if ((j & 2049) != 0) {
            this.mainContainer.setOnClickListener(delayedClickListener);
        }
        if ((j & 2051) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, title);
        }
        if ((j & 2081) != 0) {
            this.imageLeft.setVisibility(imageLeftVisibility);
        }
        // Each image's visibility and URL use separate masks. So a change to field 36 alone (bit
        // 64, mask 2113) reloads the left image without reapplying its visibility.
        if ((j & 2113) != 0) {
            ImageBindings.loadImage(this.imageLeft, imageLeftUrl);
        }
        if ((j & 2177) != 0) {
            this.imageRight.setVisibility(imageRightVisibility);
        }
        if ((j & 2305) != 0) {
            ImageBindings.loadImage(this.imageRight, imageRightUrl);
        }
        if ((j & 2561) != 0) {
            this.imageEnd.setVisibility(imageEndVisibility);
        }
        if ((j & 3073) != 0) {
            ImageBindings.loadImage(this.imageEnd, imageEndUrl);
        }
    }

    @Override
    public void setViewModel(FaqSectionViewModel faqSectionViewModel) {
        // Observes the new model in slot 0 and sets bit 1, which every per-view mask includes, so
        // every view is rebound.
        updateRegistration(0, faqSectionViewModel);
        this.viewModel = faqSectionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2048 alone is enough for a full refresh, because it is part of every per-view
            // mask.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 822 is accepted, and it is routed through setViewModel.
        if (822 != i) {
            return false;
        }
        setViewModel((FaqSectionViewModel) obj);
        return true;
    }
}

/*
 * Binds an InfoViewModel's infoData to a row with an image, a title and a subtitle, setting the
 * image URL, each text, its colour and its visibility. onChangePlanItem turns each observed field
 * id into its own bit in mDirtyFlags. executeBindings snapshots and clears those bits, computes
 * only the values whose bits are set, and applies just those to the views. Missing strings become
 * empty text, missing colours fall back to a NitroTextView type colour, and an empty title or
 * subtitle hides that view.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.utils.ResourceHelper;
import app.plan.viewmodel.InfoViewModel;
import app.image.loader.ImageLoader;

public class FaqPlanItemBinding extends TextPairBinding {

    /**
     * Bit 1 marks a new model, bits 2 through 128 each follow one field of the model, and bit 256
     * is set only by invalidateAll. The initial -1 keeps every bit set until the constructor runs
     * invalidateAll.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the guideline is looked up by id, placed at slot 4 of the five slots that
        // mapBindings fills.
        sparseIntArray.put(R.id.g1, 4);
    }

    public FaqPlanItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass.
    private FaqPlanItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (Guideline) objArr[4], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (ZTextView) objArr[3], (ZTextView) objArr[2]);
        this.imageView.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        InfoViewModel infoViewModel = (InfoViewModel) obj;
        return onChangePlanItem(i2);
    }

    /**
     * Each field id sets one bit, for example 258 sets 2 and 700 sets 128. executeBindings pairs
     * each of these bits with bits 1 and 256 in its masks. Unknown ids return false, so no rebind
     * is requested for them.
     */
    public final boolean onChangePlanItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 258) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 270) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 268) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 271) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 699) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 698) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i != 700) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoViewModel infoViewModel = this.viewModel;
        String subtitle = null;
        int titleColor = 0;
        String title;
        String imageUrl;
        int subtitleVisibility;
        int titleVisibility;
        int subtitleColor;
        // 511 covers all nine bits, so the whole computation is skipped when nothing is dirty.
        if ((j2 & 511) != 0) {
            // Mask 265 is 256 + 8 + 1: a full invalidate, a change to field 268, or a new model. A
            // null subtitleColor falls back to NitroTextView.getColorForType(5).
            if ((j2 & 265) != 0 && infoViewModel != null) {
                String subtitleColorValue = infoViewModel.infoData.subtitleColor;
                subtitleColor = subtitleColorValue != null ? ResourceHelper.parseColor(subtitleColorValue) : NitroTextView.getColorForType(5);
            } else {
                subtitleColor = 0;
            }
            if ((j2 & 259) != 0 && infoViewModel != null) {
                imageUrl = infoViewModel.infoData.imageUrl;
                // A null URL becomes an empty string. The loader receives null only when bit 259
                // is dirty but no model is bound.
                if (imageUrl == null) {
                    imageUrl = "";
                }
            } else {
                imageUrl = null;
            }
            if ((j2 & 289) != 0 && infoViewModel != null) {
                title = infoViewModel.infoData.title;
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }
            // Worked example: a bound model whose subtitle is null or "" gives GONE. A missing
            // model gives VISIBLE, so setting a null model shows both texts again.
            subtitleVisibility = (j2 & 273) != 0 && infoViewModel != null && TextUtils.isEmpty(infoViewModel.infoData.subtitle) ? View.GONE : View.VISIBLE;
            titleVisibility = (j2 & 385) != 0 && infoViewModel != null && TextUtils.isEmpty(infoViewModel.infoData.title) ? View.GONE : View.VISIBLE;
            if ((j2 & 321) != 0 && infoViewModel != null) {
                String titleColorValue = infoViewModel.infoData.titleColor;
                titleColor = titleColorValue != null ? ResourceHelper.parseColor(titleColorValue) : NitroTextView.getColorForType(5);
            }
            if ((j2 & 261) != 0 && infoViewModel != null) {
                String subtitleValue = infoViewModel.infoData.subtitle;
                subtitle = subtitleValue == null ? "" : subtitleValue;
            }
        } else {
            // None of these defaults reach a view, because every setter below checks its own mask,
            // and each mask is zero here.
            subtitle = null;
            title = null;
            imageUrl = null;
            titleColor = 0;
            titleVisibility = View.VISIBLE;
            subtitleColor = 0;
            subtitleVisibility = View.VISIBLE;
        }
        // Each setter runs only when its own mask matches. For example, a change to field 698 sets
        // only bit 64, so only mask 321 matches and just the title colour is reapplied.
        if ((j2 & 259) != 0) {
            ImageLoader.loadImageInternal(this.imageView, null, imageUrl, 0, null, -2147483647, payments.zomato.ui.android.R.drawable.renamedicon_ads_place_holder);
        }
        if ((j2 & 289) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j2 & 321) != 0) {
            this.titleText.setTextColor(titleColor);
        }
        if ((j2 & 385) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((j2 & 261) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((j2 & 265) != 0) {
            this.subtitleText.setTextColor(subtitleColor);
        }
        if ((j2 & 273) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public void setViewModel(InfoViewModel infoViewModel) {
        // Observes the new model in slot 0 and sets bit 1, which every mask includes, so every
        // view is rebound on the next pass.
        updateRegistration(0, infoViewModel);
        this.viewModel = infoViewModel;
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
            // Bit 256 alone is enough for a full refresh, because every per-view mask includes it.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 822 is accepted, and it is routed through setViewModel.
        if (822 != i) {
            return false;
        }
        setViewModel((InfoViewModel) obj);
        return true;
    }
}

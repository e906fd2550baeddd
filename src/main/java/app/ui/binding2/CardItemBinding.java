/*
 * Binds a CardData and an alpha value onto the card views held by CardBinding2. Each setter stores
 * its value, ORs a bit into mDirtyFlags (1 for alpha, 2 for card data) and requests a rebind.
 * executeBindings later reads and clears those flags under a lock and updates only the groups
 * whose bits are set. invalidateAll sets bit 4, and both the alpha mask 5 and the card mask 6
 * include that bit, so a full invalidation redraws everything.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.identifier.CardData;
import app.ui.view2.ViewBindings;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class CardItemBinding extends CardBinding2 {

    public long mDirtyFlags;

    public CardItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    /**
     * The views come from the four-slot array built by mapBindings, and their tags are cleared
     * before setRootTag. invalidateAll then replaces the -1 start value with bit 4, so the first
     * pass binds every view.
     */
    private CardItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (ZRoundedImageView) objArr[1], (ZTextView) objArr[3], (ZTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        int i;
        String str;
        int i2;
        float f;
        int i3;
        int i4;
        String str2;
        int i5;
        int i6;
        String str3;
        Integer num;
        // The flags are copied and reset inside the lock, so a setter running meanwhile sets bits
        // for the next pass and is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Float f2 = this.mAlpha;
        CardData cardData = this.mCardData;
        // Mask 5 is alpha bit 1 or full-invalidate bit 4. safeUnbox turns a null mAlpha into 0.0f,
        // which makes the views fully transparent.
        long j2 = j & 5;
        if (j2 != 0) {
            f = ViewDataBinding.safeUnbox(f2);
        } else {
            f = 0.0f;
        }
        if ((j & 6) != 0) {
            if (cardData != null) {
                str = cardData.getImageUrl();
                i = cardData.getTitleColor();
                i3 = cardData.getHeight();
                num = cardData.getVisibility();
                str3 = cardData.getTitle();
                str2 = cardData.getSubtitle();
                i5 = cardData.getSubtitleColor();
                i4 = cardData.getBackgroundColor();
            } else {
                i4 = 0;
                num = null;
                str3 = null;
                str2 = null;
                i5 = 0;
                str = null;
                i = 0;
                i3 = 0;
            }
            i2 = ViewDataBinding.safeUnbox(num);
            i6 = i5;
        } else {
            i = 0;
            num = null;
            str = null;
            i2 = 0;
            i3 = 0;
            i4 = 0;
            i6 = 0;
            str2 = null;
            str3 = null;
        }
        if ((j & 6) != 0) {
            ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
            // The height is applied only when the container already has layout params; handing
            // them back through setLayoutParams makes the view lay itself out again.
            if (layoutParams != null) {
                layoutParams.height = i3;
                this.container.setLayoutParams(layoutParams);
            }
            this.container.setBackground(new ColorDrawable(i4));
            this.container.setVisibility(i2);
            ViewBindings.loadImageWithResize(this.image, str, null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, str3);
            this.title.setTextColor(i);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, str2);
            this.subtitle.setTextColor(i6);
        }
        // Alpha goes to the image and both text views but not to the container, and only when the
        // build SDK is 11 or higher.
        if (j2 != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.image.setAlpha(f);
            this.title.setAlpha(f);
            this.subtitle.setAlpha(f);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Variable id 20 routes to setAlpha and id 825 to setCardData; any other id returns false
        // so the caller knows it was not handled.
        if (20 == variableId) {
            setAlpha((Float) object);
            return true;
        }
        if (825 != variableId) {
            return false;
        }
        setCardData((CardData) object);
        return true;
    }

    @Override
    public void setAlpha(Float f) {
        this.mAlpha = f;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setCardData(CardData cardData) {
        this.mCardData = cardData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }
}

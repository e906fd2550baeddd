/*
 * Binds a ChefDetailsViewModel to a frame layout: two text views show the chef's name and
 * description, and a third view gets the model's click listener. That third view also gets a
 * ripple foreground when feedback is shown. setChef and any all-properties change set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears both bits, then writes all four
 * values together.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.utils.ResourceHelper;
import app.restaurant.detail.ChefDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class ChefInfoBinding extends ChefInfoBindingBase {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final ZTextView mboundView1;
    public final ZTextView mboundView2;
    public final View mboundView3;

    public ChefInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ChefInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One registration slot, id 0, used for the chef model.
        super(dataBindingComponent, view, 1);
        // Starts with every bit set until invalidateAll narrows it to bit 0x2.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        ZTextView zTextView = (ZTextView) objArr[1];
        this.mboundView1 = zTextView;
        zTextView.setTag(null);
        ZTextView zTextView2 = (ZTextView) objArr[2];
        this.mboundView2 = zTextView2;
        zTextView2.setTag(null);
        View view2 = (View) objArr[3];
        this.mboundView3 = view2;
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only registration 0 exists, so any other id is ignored.
        if (i != 0) {
            return false;
        }
        ChefDetailsViewModel chefDetailsViewModel = (ChefDetailsViewModel) obj;
        return onChangeChef(i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (825 != i) {
            return false;
        }
        setChef((ChefDetailsViewModel) obj);
        return true;
    }

    @Override
    public void setChef(ChefDetailsViewModel chefDetailsViewModel) {
        // Moves observation to the new model under id 0 before marking it dirty.
        updateRegistration(0, chefDetailsViewModel);
        this.mChef = chefDetailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    /**
     * Only property id 0 (all properties) triggers a rebind. A change to a single property returns
     * false and leaves the views as they are.
     */
    public final boolean onChangeChef(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChefDetailsViewModel chef = this.mChef;
        // Starts null because it is assigned only inside the model branch.
        String chefName = null;
        // Mask 3 covers the model bit and the invalidate bit, so any pass with pending work
        // rewrites all four view values.
        long chefFlags = dirtyFlags & 3L;
        String chefDescription;
        Drawable foreground;
        View.OnClickListener clickListener;
        if (chefFlags != 0L && chef != null) {
            // The ripple is used only when getShowFeedback is true. Otherwise null clears any
            // earlier foreground.
            foreground = chef.getShowFeedback() ? ResourceHelper.getDrawable(R.drawable.universal_foreground_ripple) : null;
            chefDescription = chef.chefDescription;
            // lateinit properties throw when read before being set
            if (chefDescription == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chefDescription");
                throw null;
            }
            chefName = chef.chefName;
            if (chefName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chefName");
                throw null;
            }
            clickListener = chef.getClickListener();
        } else {
            clickListener = null;
            chefDescription = null;
            foreground = null;
        }
        if (chefFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, chefName);
            TextViewBindingAdapter.setText(this.mboundView2, chefDescription);
            this.mboundView3.setOnClickListener(clickListener);
            // View.setForeground exists only from API 23, so older devices get no foreground at
            // all.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.mboundView3.setForeground(foreground);
            }
        }
    }
}

/*
 * Binds a payment page header row, showing an image, a title and a subtitle taken from an observed
 * PaymentPageHeaderHolder. setModel or a change notified by the model sets a dirty bit and
 * requests a rebind; executeBindings later takes the bits under the lock, clears them and, when a
 * relevant bit is set, copies the model's values into the three views. Bit 0x1 marks a model
 * change and 0x2 a full invalidation, and both lead to the same full rebind.
 */
package app.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

import app.payments.methods.form.PaymentPageHeaderHolder;
import app.ui.image.ImageBindings;
import ui.pageheader.PageHeaderViewModel;

public class ImageTextItemBinding extends ImageTextItemBindingBase {
  public long mDirtyFlags = -1;

  public final LinearLayout mboundView0;

  public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills four slots: 0 is the root LinearLayout, 1 the image, 2 the subtitle and 3
    // the title, which is why slots 3 and 2 are passed to the base in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ZTextView) bindings[3]
        , (ZTextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any pending model bit, since 0x2 alone already forces
        // every view to be rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;

      if (151 == variableId) {
          setModel((PaymentPageHeaderHolder) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable PaymentPageHeaderHolder Model) {
    // Observes the model in local field slot 0, so its later property notifications come back
    // through onFieldChange.
    updateRegistration(0, Model);
    this.model = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            PaymentPageHeaderHolder changedModel = (PaymentPageHeaderHolder) object;
            return onChangeModel(fieldId);
    }
    return false;
  }

  public final boolean onChangeModel(int fieldId) {
    // Only field id 0, a whole-object notification, causes a rebind; a change reported for a
    // single property returns false and leaves the views as they are.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String modelTitle = null;
    PageHeaderViewModel model = this.model;
    int modelSubTitleVisibility = View.VISIBLE;
    String modelImageUrl = null;
    String modelSubTitle = null;

    // With a null model the views get null texts and a null image URL while the subtitle stays
    // VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelTitle = model.title;
                    modelSubTitle = model.subtitle;
                    modelSubTitleVisibility = model.getSubtitleVisibility();
                    modelImageUrl = model.imageUrl;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImageAndToggleVisibility(this.imageView, modelImageUrl, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            this.subtitleView.setVisibility(modelSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelSubTitle);
    }
  }
}

/*
 * Binds a PhotoCollageViewModel to a collage of four rounded images, two containers and an
 * overflow count label, and sends taps on them back to the view model. Setting the view model or a
 * notification from it ORs a bit into mDirtyFlags and requests a rebind; executeBindings then
 * takes and clears the bits under the lock, recomputes only the values whose bits are set and
 * applies them. The constructor must create the five click listeners before invalidateAll, because
 * that first pass is the one that attaches them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.click.BindingClickListener;
import app.snippet.review.PhotoCollageViewModel;
import app.ui.view2.ViewBindings;
import app.util2.CommonHelpers;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public class ReviewRatingBinding extends ReviewItemBinding implements BindingClickListener.BindingClickHandler {
  // views
  public final FrameLayout frameContainer;
  public final LinearLayout containerLayout;
  public final View.OnClickListener countClickListener;
  public final View.OnClickListener imageThreeClickListener;
  public final View.OnClickListener imageOneClickListener;
  public final View.OnClickListener imageFourClickListener;
  public final View.OnClickListener imageTwoClickListener;
  /**
   * Bits 0x1 to 0x80 stand for the view model and seven of its fields, 0x100 for a full
   * invalidation; -1 marks everything dirty until invalidateAll narrows it to 0x100. Guarded by
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;
  /**
   * mapBindings fills a seven-slot array from the root views, which the private constructor then
   * casts into fields.
   */
  public ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, null, null));
  }
  private ReviewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // localFieldCount 1 because only the view model, at registration slot 0, is observed. Slots 0,
    // 2, 3 and 5 become imageOne to imageFour and slot 6 the title; slots 1 and 4 are the two
    // containers kept here.
    super(bindingComponent, roots[0], 1
        , (ZRoundedImageView) bindings[0]
        , (ZRoundedImageView) bindings[2]
        , (ZRoundedImageView) bindings[3]
        , (ZRoundedImageView) bindings[5]
        , (ZTextView) bindings[6]
        );
    this.containerLayout = (LinearLayout) bindings[1];
    // Clears the tag mapBindings used to locate this view; every mapped view gets the same
    // treatment.
    this.containerLayout.setTag(null);
    this.frameContainer = (FrameLayout) bindings[4];
    this.frameContainer.setTag(null);
    this.imageOne.setTag(null);
    this.imageThree.setTag(null);
    this.imageTwo.setTag(null);
    this.imageFour.setTag(null);
    this.titleView.setTag(null);
    setRootTag(roots);
    // listeners
    countClickListener = new BindingClickListener(this, 5);
    imageThreeClickListener = new BindingClickListener(this, 3);
    imageOneClickListener = new BindingClickListener(this, 1);
    imageFourClickListener = new BindingClickListener(this, 4);
    imageTwoClickListener = new BindingClickListener(this, 2);
    // Schedules the first pass with only 0x100 set; since every mask in executeBindings includes
    // 0x100, that pass computes all values and attaches the listeners.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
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
    // 825 is this binding's id for its view model, used again in notifyPropertyChanged; any other
    // id returns false.
    if (825 == variableId) {
      setViewModel((PhotoCollageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setViewModel(PhotoCollageViewModel ViewModel) {
    // Registers the view model as observable slot 0, replacing any earlier one, so its field
    // notifications reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every value mask, so a new view model recomputes every bound value in the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(825);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other localFieldId is ignored.
    switch (localFieldId) {
        case 0 :
            PhotoCollageViewModel changedViewModel = (PhotoCollageViewModel) object;
            return onChangeViewModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(int fieldId) {
    // Field id 0 is the data binding id for all properties changing, so it marks the same bit as a
    // new view model.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 276) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 288) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 814) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 289) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 290) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 383) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 384) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags in one locked step, so a change that arrives while the views are
    // updated sets fresh bits and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      int viewModelHasPhotoAt1ViewVISIBLEViewGONE = 0;
      int viewModelSpacingMicro = 0;
      int viewModelSpacingMacro = 0;
      String viewModelPhotoCountInteger2JavaLangString = null;
      int viewModelPhotoCountViewVISIBLEViewGONE = 0;
      int viewModelHasPhotoAt3ViewVISIBLEViewGONE = 0;
      // Read once; with a null view model every boolean stays false, so each visibility below
      // comes out GONE, the margins 0 and the count text null.
      PhotoCollageViewModel viewModel = this.viewModel;
      int viewModelHasPhotoAt2ViewVISIBLEViewGONE = 0;
      boolean viewModelHasPhotoAt1 = false;
      boolean viewModelHasPhotoAt3 = false;
      boolean viewModelHasPhotoAt2 = false;
      boolean viewModelPhotoCountGreaterThan4 = false;

      if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: photoCount 6 makes the label VISIBLE, photoCount 4 makes it GONE.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.photoCount > 4
                    viewModelPhotoCountGreaterThan4 = (viewModel != null) && (viewModel.getPhotoCount() > 4);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelPhotoCountGreaterThan4) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.photoCount > 4 ? View.VISIBLE : View.GONE
                    viewModelPhotoCountViewVISIBLEViewGONE = ((viewModelPhotoCountGreaterThan4) ? (View.VISIBLE) : (View.GONE));
            }
            // hasPhotoAt(3) decides frameContainer's visibility.
            if ((dirtyFlags & 0x121L) != 0) {

                    // read viewModel.hasPhotoAt(3)
                    viewModelHasPhotoAt3 = (viewModel != null) ? viewModel.hasPhotoAt(3) : false;
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelHasPhotoAt3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.hasPhotoAt(3) ? View.VISIBLE : View.GONE
                    viewModelHasPhotoAt3ViewVISIBLEViewGONE = ((viewModelHasPhotoAt3) ? (View.VISIBLE) : (View.GONE));
            }
            // spacingMacro is read only with a non-null view model; otherwise the start margin
            // applied below is 0.
            if (((dirtyFlags & 0x103L) != 0) && (viewModel != null)) {

                    // read viewModel.spacingMacro
                    viewModelSpacingMacro = viewModel.spacingMacro;
            }
            // spacingMicro feeds the top margin of both imageThree and frameContainer, so those
            // two always share one value.
            if (((dirtyFlags & 0x109L) != 0) && (viewModel != null)) {

                    // read viewModel.spacingMicro
                    viewModelSpacingMicro = viewModel.spacingMicro;
            }
            // hasPhotoAt(1) decides containerLayout's visibility, the only binding on that
            // container besides its start margin.
            if ((dirtyFlags & 0x105L) != 0) {

                    // read viewModel.hasPhotoAt(1)
                    viewModelHasPhotoAt1 = (viewModel != null) ? viewModel.hasPhotoAt(1) : false;
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelHasPhotoAt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.hasPhotoAt(1) ? View.VISIBLE : View.GONE
                    viewModelHasPhotoAt1ViewVISIBLEViewGONE = ((viewModelHasPhotoAt1) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: photoCount 7 gives +3. The text (0x40) and its visibility (0x80) have
            // separate bits, so each can update alone.
            if (((dirtyFlags & 0x141L) != 0) && (viewModel != null)) {

                    // read "+" + (viewModel.photoCount - 4)
                    viewModelPhotoCountInteger2JavaLangString = CommonHelpers.newBuilderWithChar('+').append(viewModel.getPhotoCount() - 4).toString();
            }
            // hasPhotoAt(2) decides imageThree's visibility; imageOne, imageTwo and imageFour get
            // no visibility binding.
            if ((dirtyFlags & 0x111L) != 0) {

                    // read viewModel.hasPhotoAt(2)
                    viewModelHasPhotoAt2 = (viewModel != null) ? viewModel.hasPhotoAt(2) : false;
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelHasPhotoAt2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.hasPhotoAt(2) ? View.VISIBLE : View.GONE
                    viewModelHasPhotoAt2ViewVISIBLEViewGONE = ((viewModelHasPhotoAt2) ? (View.VISIBLE) : (View.GONE));
            }
    }
      // Each apply block repeats its compute mask, so a view is touched only when one of its
      // inputs changed.
      if ((dirtyFlags & 0x109L) != 0) {

            ViewBindings.setMarginTop(this.imageThree, (float) viewModelSpacingMicro);
            ViewBindings.setMarginTop(this.frameContainer, (float) viewModelSpacingMicro);
        }
      if ((dirtyFlags & 0x105L) != 0) {

            this.containerLayout.setVisibility(viewModelHasPhotoAt1ViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelPhotoCountInteger2JavaLangString);
        }
      if ((dirtyFlags & 0x121L) != 0) {

            this.frameContainer.setVisibility(viewModelHasPhotoAt3ViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x111L) != 0) {

            this.imageThree.setVisibility(viewModelHasPhotoAt2ViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x181L) != 0) {

            this.titleView.setVisibility(viewModelPhotoCountViewVISIBLEViewGONE);
        }
      if ((dirtyFlags & 0x103L) != 0) {

            ViewBindings.setMarginStart(this.containerLayout, viewModelSpacingMacro);
        }
      // Only invalidateAll sets 0x100, so field changes and setViewModel never re-attach these;
      // the listeners read this.viewModel at click time and need no rebinding when it changes.
      if ((dirtyFlags & 0x100L) != 0) {

            this.imageOne.setOnClickListener(imageOneClickListener);
            this.imageThree.setOnClickListener(imageThreeClickListener);
            this.imageTwo.setOnClickListener(imageTwoClickListener);
            this.imageFour.setOnClickListener(imageFourClickListener);
            this.titleView.setOnClickListener(countClickListener);
        }
  }

  // 1-4: photo at index 0-3, 5: photo count label
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel
    PhotoCollageViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Each case rereads this.viewModel, so a tap acts on the current view model and does nothing
    // while it is null.
    switch(sourceId) {
      case 1: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Source id minus one is the photo index passed on: id 1 gives 0, id 4 gives 3.
          viewModel.onPhotoClicked(0);
        }
        break;
      }
      case 2: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onPhotoClicked(1);
        }
        break;
      }
      case 3: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onPhotoClicked(2);
        }
        break;
      }
      case 4: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.onPhotoClicked(3);
        }
        break;
      }
      case 5: {
        // viewModel
        viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // Unlike ids 1 to 4, the count label passes no index and goes to the view model's
          // collage listener.
          viewModel.listener.onCollageClick();
        }
        break;
      }
    }
  }
}

/*
 * Fills a row of up to five photo thumbnails and a title from a PhotoCarouselCallbacks source.
 * setThumb stores the source, observes it as local field 0, sets bit 0x1 and requests a rebind;
 * onThumbChanged adds 0x1, 0x2 or 0x4 when the source reports a change. executeBindings copies and
 * clears the flags, asks the source for each slot's URL, its loaded state and the carousel title,
 * and then updates only the views whose mask matches. Each of the five clickable views reports its
 * own slot index back to the source through onPhotoSelected.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.ui.listener2.PhotoCarouselCallbacks;
import app.ui.clicks.IndexedClickListener;
import app.ui.image.ImageBindings;

public class LayoutMenuThumbImageBinding extends ThumbItemBinding implements IndexedClickListener.IndexedClickCallback {

  // 0x1: thumb, 0x2: thumb property 68, 0x4: thumb property 669, 0x8: one-time listener setup
  public long dirtyFlags = -1;
  public final LinearLayout root;
  public final RoundedImageView imageOne;
  public final RoundedImageView imageTwo;
  public final RoundedImageView imageThree;
  public final RoundedImageView imageFour;
  /**
   * The fifth image sits in this frame; visibility for slot 4 is set on the frame, not on
   * imageFive.
   */
  public final FrameLayout frame;
  public final RoundedImageView imageFive;
  public final NitroTextView titleText;
  /**
   * Listeners pair with views by the index they carry, not by field name: callbackFive (1) goes on
   * imageOne, callbackTwo (2) on imageTwo, callbackFour (3) on imageThree, callbackThree (4) on
   * imageFour, and callbackOne (5) on the frame.
   */
  public final View.OnClickListener callbackOne;
  public final View.OnClickListener callbackTwo;
  public final View.OnClickListener callbackThree;
  public final View.OnClickListener callbackFour;
  public final View.OnClickListener callbackFive;

  public LayoutMenuThumbImageBinding(DataBindingComponent bindingComponent, View root) {
    // There are no includes, so null is passed for them; the eight slots cover the root, four
    // images, the frame, imageFive and the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private LayoutMenuThumbImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.imageOne = (RoundedImageView) bindings[1];
    this.imageOne.setTag(null);
    this.imageTwo = (RoundedImageView) bindings[2];
    this.imageTwo.setTag(null);
    this.imageThree = (RoundedImageView) bindings[3];
    this.imageThree.setTag(null);
    this.imageFour = (RoundedImageView) bindings[4];
    this.imageFour.setTag(null);
    this.frame = (FrameLayout) bindings[5];
    this.frame.setTag(null);
    this.imageFive = (RoundedImageView) bindings[6];
    this.imageFive.setTag(null);
    this.titleText = (NitroTextView) bindings[7];
    this.titleText.setTag(null);
    setRootTag(root);
    // Each index comes back as sourceId in _internalCallbackOnClick, where index n selects photo n
    // - 1.
    this.callbackOne = new IndexedClickListener(this, 5);
    this.callbackTwo = new IndexedClickListener(this, 2);
    this.callbackThree = new IndexedClickListener(this, 4);
    this.callbackFour = new IndexedClickListener(this, 3);
    this.callbackFive = new IndexedClickListener(this, 1);
    // Schedules the initial pass, which attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies inside every mask used in executeBindings (0xf, 0x9, 0xb and 0x8), so the first
      // pass attaches the listeners and fills every view.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // With no includes, only this binding's own flags decide the result.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 529 is the only variable id accepted; any other id returns false.
    if (529 == variableId) {
      setThumb((PhotoCarouselCallbacks) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThumb(PhotoCarouselCallbacks thumb) {
    // Registers the source as observable local field 0, so its change notifications reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, thumb);
    this.thumb = thumb;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        PhotoCarouselCallbacks changedThumb = (PhotoCarouselCallbacks) object;
        return onThumbChanged(fieldId);
    }
    return false;
  }

  public final boolean onThumbChanged(int fieldId) {
    // field id 0 stands for any property of the thumb
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 68) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == 669) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a change during the pass sets fresh
    // bits for another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PhotoCarouselCallbacks thumb = this.thumb;
    String imageOneUrl = null;
    String imageTwoUrl = null;
    String imageThreeUrl = null;
    String imageFourUrl = null;
    String imageFiveUrl = null;
    String carouselTitle = null;
    // The defaults are VISIBLE. Each is overwritten only inside the block whose mask matches and
    // is applied only under that same mask, so an unset default never reaches a view.
    int imageOneVisibility = View.VISIBLE;
    int imageTwoVisibility = View.VISIBLE;
    int imageThreeVisibility = View.VISIBLE;
    int imageFourVisibility = View.VISIBLE;
    int frameVisibility = View.VISIBLE;
    int titleTextVisibility = View.VISIBLE;
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xf covers a new thumb, property 68, property 669 or the initial pass. The values 0 and 8
      // are View.VISIBLE and View.GONE.
      if ((dirtyFlags & 0xfL) != 0) {
        // A null thumb counts as an empty title, so the title view is hidden.
        boolean carouselTitleVisible = false;
        if (thumb != null) {
          carouselTitleVisible = !android.text.TextUtils.isEmpty(thumb.getCarouselTitle());
        }
        dirtyFlags |= carouselTitleVisible ? 0x80L : 0x40L;
        titleTextVisibility = carouselTitleVisible ? View.VISIBLE : View.GONE;
      }
      // The images are read only for a new thumb (0x1) or the initial pass (0x8); changes to
      // properties 68 and 669 leave them untouched.
      if ((dirtyFlags & 0x9L) != 0) {
        boolean imageOneVisible = false;
        boolean imageTwoVisible = false;
        boolean imageThreeVisible = false;
        boolean imageFourVisible = false;
        boolean frameVisible = false;
        // With a null thumb, every URL stays null and every loaded flag stays false, so the four
        // images and the frame are all hidden.
        if (thumb != null) {
          // Slot n of the source feeds the nth view: slots 0 to 3 go to imageOne through
          // imageFour, and slot 4 goes to the frame and imageFive. For example, isPhotoLoaded(2)
          // returning false hides imageThree.
          imageThreeVisible = thumb.isPhotoLoaded(2);
          imageTwoUrl = thumb.getPhotoUrlAt(1);
          imageFourVisible = thumb.isPhotoLoaded(3);
          imageOneVisible = thumb.isPhotoLoaded(0);
          imageThreeUrl = thumb.getPhotoUrlAt(2);
          frameVisible = thumb.isPhotoLoaded(4);
          imageFourUrl = thumb.getPhotoUrlAt(3);
          imageOneUrl = thumb.getPhotoUrlAt(0);
          imageFiveUrl = thumb.getPhotoUrlAt(4);
          imageTwoVisible = thumb.isPhotoLoaded(1);
        }
        dirtyFlags |= imageThreeVisible ? 0x2000L : 0x1000L;
        dirtyFlags |= imageFourVisible ? 0x800L : 0x400L;
        dirtyFlags |= imageOneVisible ? 0x200L : 0x100L;
        dirtyFlags |= frameVisible ? 0x8000L : 0x4000L;
        dirtyFlags |= imageTwoVisible ? 0x20L : 0x10L;
        imageThreeVisibility = imageThreeVisible ? View.VISIBLE : View.GONE;
        imageFourVisibility = imageFourVisible ? View.VISIBLE : View.GONE;
        imageOneVisibility = imageOneVisible ? View.VISIBLE : View.GONE;
        frameVisibility = frameVisible ? View.VISIBLE : View.GONE;
        imageTwoVisibility = imageTwoVisible ? View.VISIBLE : View.GONE;
      }
      // The title string is read for a new thumb, a property 68 change or the initial pass; with a
      // null thumb it stays null.
      if ((dirtyFlags & 0xbL) != 0 && thumb != null) {
        carouselTitle = thumb.getCarouselTitle();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on the initial pass; the handler reads this.thumb at click time, so a later
      // setThumb needs no re-attaching.
      this.imageOne.setOnClickListener(this.callbackFive);
      this.imageTwo.setOnClickListener(this.callbackTwo);
      this.imageThree.setOnClickListener(this.callbackFour);
      this.imageFour.setOnClickListener(this.callbackThree);
      this.frame.setOnClickListener(this.callbackOne);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Each image gets its URL first and then a visibility from isPhotoLoaded; imageFive has no
      // visibility call of its own and is shown or hidden through the frame.
      ImageBindings.loadImageAndToggleVisibility(this.imageOne, imageOneUrl, true);
      this.imageOne.setVisibility(imageOneVisibility);
      ImageBindings.loadImageAndToggleVisibility(this.imageTwo, imageTwoUrl, true);
      this.imageTwo.setVisibility(imageTwoVisibility);
      ImageBindings.loadImageAndToggleVisibility(this.imageThree, imageThreeUrl, true);
      this.imageThree.setVisibility(imageThreeVisibility);
      ImageBindings.loadImageAndToggleVisibility(this.imageFour, imageFourUrl, true);
      this.imageFour.setVisibility(imageFourVisibility);
      this.frame.setVisibility(frameVisibility);
      ImageBindings.loadImageAndToggleVisibility(this.imageFive, imageFiveUrl, true);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, carouselTitle);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Uses the widest mask, because a new thumb or a change to property 68 or 669 can each
      // change whether the title counts as empty.
      this.titleText.setVisibility(titleTextVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the thumb at click time; when it is null, the click does nothing.
    PhotoCarouselCallbacks thumb = this.thumb;

    // sourceId n comes from the listener's index and selects photo n - 1; for example, the frame's
    // listener carries 5 and calls onPhotoSelected(4).
    switch (sourceId) {
      case 1: {
        if (thumb != null) {
          thumb.onPhotoSelected(0);
        }
        break;
      }
      case 2: {
        if (thumb != null) {
          thumb.onPhotoSelected(1);
        }
        break;
      }
      case 3: {
        if (thumb != null) {
          thumb.onPhotoSelected(2);
        }
        break;
      }
      case 4: {
        if (thumb != null) {
          thumb.onPhotoSelected(3);
        }
        break;
      }
      case 5: {
        if (thumb != null) {
          thumb.onPhotoSelected(4);
        }
        break;
      }
    }
  }
}

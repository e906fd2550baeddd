/*
 * Base type for a thumbnail-row binding: it holds the PhotoCarouselCallbacks source and leaves
 * storing and observing it to the concrete setThumb.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener2.PhotoCarouselCallbacks;

public abstract class ThumbItemBinding extends ViewDataBinding {

  public PhotoCarouselCallbacks thumb;

  public ThumbItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setThumb(PhotoCarouselCallbacks thumb);
}

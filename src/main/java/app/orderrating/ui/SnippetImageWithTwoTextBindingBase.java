package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.imagewithtwotext.ImageWithTwoTextViewModel;

/**
 * Holds only the ImageWithTwoTextViewModel item; the subclass drives the image and the two texts.
 */
public abstract class SnippetImageWithTwoTextBindingBase extends ViewDataBinding {

  public ImageWithTwoTextViewModel item;

  public SnippetImageWithTwoTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setItem(ImageWithTwoTextViewModel item);
}

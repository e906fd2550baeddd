/*
 * Abstract binding for the caption image layout: the static inflate creates it from
 * layout_caption_imageview, and the constructor stores a container, a frame and an image view. The
 * view model reaches the views through the subclass's setViewModel, with setImageCaptionViewModel
 * as a second entry point that also keeps the model in its own field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;

import app.caption.image.CaptionImageViewModel;

public abstract class BaseImageCaptionBinding
  extends ViewDataBinding
{
  /**
   * Always 0, assigned once in the static initializer.
   */
  public static final int DEFAULT_FLAGS;
  public CaptionImageViewModel mImageCaptionViewModel;
  public final RelativeLayout containerLayout;
  public final FrameLayout frameView;
  public final ImageView imageView;
  /** The caption view's names for the same views: the rounded root frame and the image it clips. */
  public final FrameLayout borderContainer;
  public final ImageView image;
  public final FrameLayout rootLayout;
  public final ImageView imageContainer;
  public CaptionImageViewModel mViewModel;
  
  static
  {
    DEFAULT_FLAGS = 0;
  }
  
  /**
   * Only three views come in, so the frame argument backs three fields and the image argument
   * backs three more; each trio points at one and the same view.
   */
  public BaseImageCaptionBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImageView)
  {
    super(paramObject, paramView, paramInt);
    this.containerLayout = paramRelativeLayout;
    this.frameView = paramFrameLayout;
    this.imageView = paramImageView;
    this.borderContainer = paramFrameLayout;
    this.image = paramImageView;
    this.rootLayout = paramFrameLayout;
    this.imageContainer = paramImageView;
  }

  public static BaseImageCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with no binding component; attachToParent decides whether the new root is added to
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_caption_imageview, parent, attachToParent, null);
  }

  public abstract void setViewModel(CaptionImageViewModel viewModel);
  
  /** The model under the layout's other variable name: kept, and bound as the view model. */
  public void setImageCaptionViewModel(CaptionImageViewModel paramCaptionImageViewModel) {
    mImageCaptionViewModel = paramCaptionImageViewModel;
    setViewModel(paramCaptionImageViewModel);
  }
}

package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.caption.image.CaptionImageViewModel;

/**
 * Holds the views of a caption image layout. mImageCaptionViewModel stays null until
 * setImageCaptionViewModel assigns it.
 */
public abstract class BaseImageCaptionBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAGS;
  public CaptionImageViewModel mImageCaptionViewModel;
  public final RelativeLayout containerLayout;
  public final FrameLayout frameView;
  public final ImageView imageView;
  
  static
  {
    DEFAULT_FLAGS = 0;
  }
  
  /**
   * All three view references are fixed here and never change for the life of the binding.
   */
  public BaseImageCaptionBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, ImageView paramImageView)
  {
    super(paramObject, paramView, paramInt);
    this.containerLayout = paramRelativeLayout;
    this.frameView = paramFrameLayout;
    this.imageView = paramImageView;
  }
  
  public abstract void setImageCaptionViewModel(CaptionImageViewModel paramCaptionImageViewModel);
}

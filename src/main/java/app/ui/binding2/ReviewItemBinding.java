/*
 * Abstract binding for the image_collage_view layout: four rounded images and a title view, with a
 * PhotoCollageViewModel that subclasses set through setViewModel. The constructor only stores the
 * views it is handed, and inflate creates the binding for that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.snippet.review.PhotoCollageViewModel;
import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ReviewItemBinding extends ViewDataBinding {
  public static final int sentinel = 0;
  // views
  public final ZRoundedImageView imageFour;
  public final ZRoundedImageView imageOne;
  public final ZRoundedImageView imageThree;
  public final ZRoundedImageView imageTwo;
  public final ZTextView titleView;
  // variables
  public PhotoCollageViewModel viewModel;
  
  public ReviewItemBinding(Object bindingComponent, View root, int localFieldCount
    , ZRoundedImageView imageOne, ZRoundedImageView imageTwo, ZRoundedImageView imageThree, ZRoundedImageView imageFour, ZTextView titleView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.titleView = titleView;
  }
  
  public abstract void setViewModel(PhotoCollageViewModel ViewModel);

  public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The result is cast to ReviewItemBinding, so this only works if the binding created for
    // image_collage_view is one; any other type fails with a ClassCastException.
    return (ReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_collage_view, root, attachToRoot, null);
  }
}

/*
 * Holds the rounded image, tag, title and subtitle views of an item layout; it declares no model
 * field or setter, so any content must be written to the exposed views.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageView;
  @NonNull
  public final ZTag tagView;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final ZTextView subtitleText;
  
  /**
   * titleText and subtitleText share a type, so swapping those arguments compiles but swaps the
   * views.
   */
  public ItemBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final RoundedImageView imageView, @NonNull final ZTag tagView, @NonNull final ZTextView titleText, @NonNull final ZTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.tagView = tagView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

/*
 * Holds the title, subtitle, circular image and container views of a plan title layout plus a
 * PlanTitleViewModel field; subclasses implement setModel to copy that model into the views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.PlanTitleViewModel;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class CircularImageBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public PlanTitleViewModel model;
  @NonNull
  public final ZTextView subtitleText;
  @NonNull
  public final ZCircularImageView imageView;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final ZTextView titleText;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * The two ZTextViews share a type, so swapping the subtitle and title arguments compiles but
   * binds them to the wrong fields.
   */
  public CircularImageBinding2(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ZTextView subtitleText, @NonNull final ZCircularImageView imageView, @NonNull final RelativeLayout container, @NonNull final ZTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
  }
  
  public abstract void setModel(@Nullable PlanTitleViewModel model);
}

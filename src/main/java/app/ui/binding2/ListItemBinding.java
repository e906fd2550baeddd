/*
 * Abstract list-item binding that holds title, subtitle and footer text views, an image view, left
 * and right icons with their containers, and the current ZListItemData. The constructor stores the
 * views a subclass passes in, and subclasses implement setListItemData.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class ListItemBinding extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;

  public final NitroTextView footerView;

  public final ImageView imageView;

  public final IconFont leftIcon;

  public final FrameLayout leftContainer;

  public final IconFont rightIcon;

  public final FrameLayout rightContainer;

  public final NitroTextView subtitleView;

  public final NitroTextView titleView;

  public ZListItemData listItemData;

  public ListItemBinding(Object bindingComponent, View root, int localFieldCount, NitroTextView titleView, ImageView imageView, IconFont leftIcon, FrameLayout leftContainer, IconFont rightIcon, FrameLayout rightContainer, NitroTextView subtitleView, NitroTextView footerView)
  {
    // localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
    // subclass can register.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.leftIcon = leftIcon;
    this.leftContainer = leftContainer;
    this.rightIcon = rightIcon;
    this.rightContainer = rightContainer;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public abstract void setListItemData(ZListItemData listItemData);
}

/*
 * Abstract binding that wraps a single NitroUserSnippet view and carries a UserSnippetViewModel in
 * its public data field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.snippets.user.binding.UserSnippetViewModel;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;

public abstract class UserSnippetBinding extends ViewDataBinding {
  public static final int sentinel = 0;
  // views
  public final NitroUserSnippet userSnippet;
  // variables
  public UserSnippetViewModel data;
  
  public UserSnippetBinding(Object bindingComponent, View root, int localFieldCount
    , NitroUserSnippet userSnippet
  ) {
    super(bindingComponent, root, localFieldCount);
    this.userSnippet = userSnippet;
  }
  
  /**
   * Subclasses decide how a new view model reaches userSnippet; this base only declares the
   * setter.
   */
  public abstract void setData(UserSnippetViewModel Data);
}

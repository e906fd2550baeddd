/*
 * Abstract binding base that only adds a public EmptyData itemData field for subclasses to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.placeholder.data.EmptyData;

public abstract class ImageTagBinding extends ViewDataBinding {
   public EmptyData itemData;

   public ImageTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}

/*
 * Abstract binding base for a titled list layout whose constructor forwards only the component,
 * root and field count; TitleRecyclerBindingImpl extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public abstract class RecyclerBinding extends ViewDataBinding {

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Container recyclerView, ZTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

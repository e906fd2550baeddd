/*
 * Declares an abstract binding whose constructor takes a LinearLayout and six ZTextView arguments
 * and passes obj, view and i on to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZTextView;

public abstract class TextGroupBinding extends ViewDataBinding {

    public TextGroupBinding(Object obj, View view, int i, ZTextView zTextView, LinearLayout linearLayout, ZTextView zTextView2, ZTextView zTextView3, ZTextView zTextView4, ZTextView zTextView5, ZTextView zTextView6) {
        super(obj, view, i);
    }
}

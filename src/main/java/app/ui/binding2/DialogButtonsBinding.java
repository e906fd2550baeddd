/*
 * Declares the abstract binding base for a two-button dialog footer, holding the left and right
 * buttons and a frame container passed in by a generated subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final ZButton leftButton;
    public final FrameLayout container;
    public final ZButton rightButton;
    public DialogButtonsBinding(Object object, View view, int localFieldCount, ZButton leftButton, LinearLayout linearLayout, ZTextView button, ZButton rightButton,
                                FrameLayout container) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its observer slots
        // from it.
        super(object, view, localFieldCount);

        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.container = container;
    }
    public static final int variableIndex;
    static {
        variableIndex = 0;
    }
}

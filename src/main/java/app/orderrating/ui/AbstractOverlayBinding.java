/*
 * Base binding for the select_cafe_fragment screen. It keeps seven views in final fields: close
 * icon, outer container, NitroOverlay, list, content layout, divider and title. It also holds the
 * ValtaVoViewModel passed through setItem. The views are fixed when the constructor runs, and only
 * item can change afterwards.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.valtavo.ValtaVoViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Holds the views of an overlay screen with a close icon, title, divider and list, plus the
 * ValtaVoViewModel it shows.
 */
public abstract class AbstractOverlayBinding extends ViewDataBinding {
    /**
     * Arguments follow a fixed order, and two of them are ConstraintLayouts. A subclass must pass
     * container and contentLayout in exactly this sequence, or each field will point at the other
     * view.
     */
    public AbstractOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ZIconFontTextView closeIcon, ConstraintLayout container, NitroOverlay overlay
            , RecyclerView recyclerView, ConstraintLayout contentLayout, View divider
            , ZTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.container = container;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
    }

    public static final int DEFAULT_ID = 0;

    public static AbstractOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation passes no binding component. The last argument is null, so no custom component
        // supplies binding adapters for this layout.
        return ViewDataBinding.inflateInternal(inflater, com.library.tonguestun.faworderingsdk.R.layout.select_cafe_fragment, root, attachToRoot, null);
    }

    public abstract void setItem(ValtaVoViewModel item);

    public final ZIconFontTextView closeIcon;

    public final ConstraintLayout container;

    public final NitroOverlay overlay;

    public final RecyclerView recyclerView;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ZTextView titleText;

    public ValtaVoViewModel item;
}

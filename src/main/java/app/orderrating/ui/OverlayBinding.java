package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.valtavo.ValtaVoViewModel;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * Base binding for the cafe selection overlay. The seven view arguments are positional and
 * assigned in order. Both ConstraintLayout arguments share a type, so swapping them at the call
 * site would silently swap headerLayout and rootLayout.
 */
public abstract class OverlayBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public ValtaVoViewModel viewModel;

    public final ZIconFontTextView iconView;

    public final ConstraintLayout headerLayout;

    public final NitroOverlay overlay;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final View view;

    public final ZTextView titleView;

    public OverlayBinding(Object dataBindingComponent, View view2, int i, ZIconFontTextView zIconFontTextView, ConstraintLayout constraintLayout, NitroOverlay nitroOverlay, RecyclerView recyclerView2, ConstraintLayout constraintLayout2, View view3, ZTextView zTextView) {
        super(dataBindingComponent, view2, i);
        this.iconView = zIconFontTextView;
        this.headerLayout = constraintLayout;
        this.overlay = nitroOverlay;
        this.recyclerView = recyclerView2;
        this.rootLayout = constraintLayout2;
        this.view = view3;
        this.titleView = zTextView;
    }

    public abstract void setViewModel(ValtaVoViewModel valtaVoViewModel);
}

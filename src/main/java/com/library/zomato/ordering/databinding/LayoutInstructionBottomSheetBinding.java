/*
 * Typed handle for the instruction bottom sheet layout, exposing its header, title, close icon,
 * separator, list, button and bottom space as final fields. It declares no bindable variable, so
 * it only gives direct access to the views. Each static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this layout resource and casts the result to this
 * type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public abstract class LayoutInstructionBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final NitroZSeparator bottomSeparator;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ZButton button;

    @NonNull
    public final ZIconFontTextView close;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout instructionRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ZTextView title;

    /**
     * Only stores the views; the subclass passes 0 for i because it observes nothing.
     */
    public LayoutInstructionBottomSheetBinding(
        Object obj,
        View view,
        int i,
        NitroZSeparator bottomSeparator,
        Space bottomSpace,
        ZButton button,
        ZIconFontTextView close,
        LinearLayout headerLayout,
        LinearLayout instructionRoot,
        RecyclerView recyclerView,
        ZTextView title) {
        super(obj, view, i);
        this.bottomSeparator = bottomSeparator;
        this.bottomSpace = bottomSpace;
        this.button = button;
        this.close = close;
        this.headerLayout = headerLayout;
        this.instructionRoot = instructionRoot;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Binds an already inflated view with a null binding component, by way of the two-argument
     * overload.
     */
    public static LayoutInstructionBottomSheetBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * z decides whether the inflated view is attached to viewGroup; the binding component is null.
     */
    public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutInstructionBottomSheetBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutInstructionBottomSheetBinding) ViewDataBinding.bind(obj, view, R.layout.layout_instruction_bottom_sheet);
    }

    /**
     * With two arguments and a null, the call resolves to the Object overload, so no parent is
     * used and nothing is attached.
     */
    @NonNull
    public static LayoutInstructionBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutInstructionBottomSheetBinding inflate(
        @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LayoutInstructionBottomSheetBinding)
                ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_instruction_bottom_sheet, viewGroup, z, obj);
    }

    @Deprecated
    public static LayoutInstructionBottomSheetBinding inflate(
        @NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutInstructionBottomSheetBinding)
                ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_instruction_bottom_sheet, null, false, obj);
    }
}

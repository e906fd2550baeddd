/*
 * Registers this module with Android data binding as a mapper that binds no layouts of its own and
 * points to three other mappers instead. Both lookup tables are empty. As a result, getDataBinder
 * never finds a layout and returns null, getLayoutId returns 0 for every tag, and
 * convertBrIdToString returns null. Every real lookup is therefore answered by the mappers listed
 * in collectDependencies.
 */
package com.zomato.library.paymentskit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding indices; this module has none of its own.
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call. Each entry is another module's mapper that the
        // framework can search when this one has no match.
        List arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        arrayList.add(new payments.zomato.ui.android.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent2, View view, int i) {
        // With an empty table, get returns its default of 0 for any layout id, so the tag check is
        // skipped and the method returns null.
        i = layoutIds.get(i);
        if (i > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent2, View[] viewArr, int i) {
        // This is the same check as the single-view form, applied to the first root view. With no
        // table entries, layoutIds.get(i) is always 0, so it never throws.
        if (!(viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        int i = 0;
        if (str == null) {
            return 0;
        }
        Integer num = LayoutTags.tagToLayoutId.get(str);
        if (num != null) {
            i = num.intValue();
        }
        return i;
    }

    public static class LayoutTags {
        // Maps view tags to layout resource ids.
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);
    }

    @Override
    public String convertBrIdToString(int id) {
        // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
        return null;
    }
}

package com.application.zomato.galvotro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the galvotro module. The module has no binding classes of its own, so it
 * maps no layout: every lookup gives null or 0, which hands it on to the other mappers, and its one
 * dependency is the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout ids to this module's binding indices; empty, as the module owns no binding layout.
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutTags.tagToLayoutId.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    public static class LayoutTags {
        // Root view tags to layout ids; empty, as above.
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    }
}

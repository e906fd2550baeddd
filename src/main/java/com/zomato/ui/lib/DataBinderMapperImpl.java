package com.zomato.ui.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.VideoAllControlsType1BindingImpl;
import app.ui.binding.VideoPlayerBindingImpl;

/**
 * Data binding mapper of the UI library module: the layouts whose bindings the module holds (the base
 * video player that the video layouts include, and the video with all its controls). Any other layout gives null or 0, which hands it on
 * to the other mappers; its one dependency is the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_LAYOUTVIDEOBASE = 1;
    public static final int LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1 = 2;
    public static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1 = 3;

    // Layout ids to this module's binding indices.
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.layout_video_base, LAYOUT_LAYOUTVIDEOBASE);
        layoutIds.put(R.layout.layout_video_all_controls_type1, LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1);
        layoutIds.put(R.layout.layout_video_selective_controls_type1, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTVIDEOBASE: {
                    if ("layout/layout_video_base_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_base is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1: {
                    if ("layout/layout_video_all_controls_type1_0".equals(tag)) {
                        return new VideoAllControlsType1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_all_controls_type1 is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1: {
                    if ("layout/layout_video_selective_controls_type1_0".equals(tag)) {
                        return new app.ui.binding.VideoSelectiveControlsType1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_selective_controls_type1 is invalid. Received: " + tag);
                }
            }
        }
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
        // Root view tags to layout ids.
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            tagToLayoutId.put("layout/layout_video_base_0", R.layout.layout_video_base);
            tagToLayoutId.put("layout/layout_video_all_controls_type1_0", R.layout.layout_video_all_controls_type1);
            tagToLayoutId.put("layout/layout_video_selective_controls_type1_0", R.layout.layout_video_selective_controls_type1);
        }
    }
}

/*
 * Maps this module's data-binding layouts to their generated binding classes for the data binding
 * library. Each of the four layout resources gets a small index in layoutIds, and getDataBinder
 * switches on that index, checks the root view's tag and builds the matching binding. Layouts it
 * does not know give null, leaving them to the mappers listed by collectDependencies. getLayoutId
 * performs the reverse lookup from a tag string.
 */
package com.zomato.android.book;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.booking.databinding.BookingDetailBinding;
import app.booking.databinding.ContentBindingImpl;
import app.booking.databinding.DetailPageBinding;
import app.booking.databinding.ListPageBinding;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIds;

    public static class LayoutTags {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            // Keys are the root-view tags the binding compiler writes; getLayoutId() turns a tag back into a
            // layout ID, or 0 when it is unknown.
            tagToLayoutId = new HashMap<String, Integer>(4);
            tagToLayoutId.put("layout/activity_rate_booking_0", R.layout.activity_rate_booking);
            tagToLayoutId.put("layout/activity_seated_flow_0", R.layout.activity_seated_flow);
            tagToLayoutId.put("layout/dining_pref_layout_0", R.layout.dining_pref_layout);
            tagToLayoutId.put("layout/nitro_booking_summary_0", R.layout.nitro_booking_summary);
        }
    }

    static {
        layoutIds = new SparseIntArray(4);
        layoutIds.put(R.layout.activity_rate_booking, 1);
        layoutIds.put(R.layout.activity_seated_flow, 2);
        layoutIds.put(R.layout.dining_pref_layout, 3);
        layoutIds.put(R.layout.nitro_booking_summary, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These three library mappers cover layouts this module does not declare.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.dining_pref_layout maps to 3, so the root tag must be
        // "layout/dining_pref_layout_0", and a ListPageBinding is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is the only way to check which layout was really inflated, so a view without
            // one is rejected outright.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_rate_booking_0".equals(tag)) {
                        return new ContentBindingImpl(component, view);
                    }
                    // A tag that does not match the expected string throws, and the message
                    // includes the tag actually received.
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_rate_booking is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_seated_flow_0".equals(tag)) {
                        return new DetailPageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_seated_flow is invalid. Received: ", tag));
                case 3:
                    if ("layout/dining_pref_layout_0".equals(tag)) {
                        return new ListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for dining_pref_layout is invalid. Received: ", tag));
                case 4:
                    if ("layout/nitro_booking_summary_0".equals(tag)) {
                        return new BookingDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for nitro_booking_summary is invalid. Received: ", tag));
            }
        }
        // A layout not in layoutIds gives null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a view array, only the first view's tag is checked, and only for known layouts;
        // every path then returns null, so none of these four layouts gets a binding this way.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        // An unknown tag maps to 0, the same value returned for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
        return null;
    }
}

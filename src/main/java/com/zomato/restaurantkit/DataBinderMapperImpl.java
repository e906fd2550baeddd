/*
 * Connects fourteen layouts of this module to their generated binding classes for Android data
 * binding. The layoutIds table turns a layout resource id into an index from 1 to 14.
 * getDataBinder then checks the root view's tag against that layout's expected "layout/<name>_0"
 * string and constructs the matching binding. LayoutTags holds the reverse map from tag string to
 * layout id, which getLayoutId reads. Both tables are filled in static initializers and list the
 * same fourteen layouts. Layouts missing from the table fall through to null, leaving them to the
 * mappers named by collectDependencies.
 */
package com.zomato.restaurantkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util2.CommonHelpers;

import app.binding.ItemDailyMenuSectionBinding;
import app.binding.LayoutMerchantPostHeaderBinding;
import app.binding.ItemFakeAdvisoryBinding;
import app.binding.ItemResCollectionBinding;
import app.binding.ItemResMenuSectionHeaderBinding;
import app.binding.ItemResMenuThumbBinding;
import app.binding.ItemResTvBinding;
import app.binding.ItemSuspiciousReviewBinding;
import app.binding.LayoutFeedEventActionSnippetBinding;
import app.binding.LayoutFeedHeaderBinding;
import app.binding.LayoutFeedMerchantEventBinding;
import app.binding.LayoutFeedMerchantPromoBinding;
import app.binding.LayoutFeedSpecialMenuBinding;
import app.binding.LayoutMenuThumbImageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding indices used by the switch below.
    public static final SparseIntArray layoutIds;

    static {
        // Indices 1 to 14 must match the case labels in getDataBinder(); an index of 0 is reserved for "not
        // handled here", because SparseIntArray.get returns 0 for missing keys.
        SparseIntArray sparseIntArray = new SparseIntArray(14);
        // The field is assigned before the puts, so the local and the field name the same array
        // and the remaining lines fill it through layoutIds.
        layoutIds = sparseIntArray;
        // For example, R.layout.item_daily_menu_section maps to 1, which case 1 of getDataBinder
        // turns into an ItemDailyMenuSectionBinding.
        sparseIntArray.put(R.layout.item_daily_menu_section, 1);
        layoutIds.put(R.layout.item_fake_advisory, 2);
        layoutIds.put(R.layout.item_res_collection, 3);
        layoutIds.put(R.layout.item_res_menu_section_header, 4);
        layoutIds.put(R.layout.item_res_menu_thumb, 5);
        layoutIds.put(R.layout.item_res_tv, 6);
        layoutIds.put(R.layout.item_suspicious_review, 7);
        layoutIds.put(R.layout.layout_feed_event_action_snippet, 8);
        layoutIds.put(R.layout.layout_feed_header, 9);
        layoutIds.put(R.layout.layout_feed_merchant_event, 10);
        layoutIds.put(R.layout.layout_feed_merchant_promo, 11);
        layoutIds.put(R.layout.layout_feed_special_menu, 12);
        layoutIds.put(R.layout.layout_menu_thumb_image, 13);
        layoutIds.put(R.layout.layout_merchant_post_header, 14);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is returned on each call. Each entry is another module's mapper that the
        // framework can search for layouts and ids this mapper does not hold.
        List arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent2, View view, int i) {
        // The parameter i is reused: the layout resource id is replaced by its index, so
        // R.layout.item_res_tv becomes 6. An unknown layout gives 0, which skips the whole block
        // and returns null.
        i = layoutIds.get(i);
        if (i > 0) {
            // The tag tells which layout the view was inflated from, and each case below compares
            // it as a string.
            Object tag = view.getTag();
            if (tag == null) {
                // A layout known here but with no tag is an error rather than a null result, since
                // no binding class can be chosen without the tag.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag: the layout name with a _0 suffix. Any other tag
            // throws IllegalArgumentException with the received tag appended by
            // CommonHelpers.concatObject. For example, "layout/item_res_tv_1" under case 6 throws.
            switch (i) {
                case 1:
                    // Calling equals on the literal works for any tag type: a tag that is not a
                    // String simply fails the match and reaches the throw below.
                    if ("layout/item_daily_menu_section_0".equals(tag)) {
                        return new ItemDailyMenuSectionBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_daily_menu_section is invalid. Received: ", tag));
                case 2:
                    if ("layout/item_fake_advisory_0".equals(tag)) {
                        return new ItemFakeAdvisoryBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_fake_advisory is invalid. Received: ", tag));
                case 3:
                    if ("layout/item_res_collection_0".equals(tag)) {
                        return new ItemResCollectionBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_collection is invalid. Received: ", tag));
                case 4:
                    if ("layout/item_res_menu_section_header_0".equals(tag)) {
                        return new ItemResMenuSectionHeaderBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_menu_section_header is invalid. Received: ", tag));
                case 5:
                    if ("layout/item_res_menu_thumb_0".equals(tag)) {
                        return new ItemResMenuThumbBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_menu_thumb is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_res_tv_0".equals(tag)) {
                        return new ItemResTvBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_tv is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_suspicious_review_0".equals(tag)) {
                        return new ItemSuspiciousReviewBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_suspicious_review is invalid. Received: ", tag));
                case 8:
                    if ("layout/layout_feed_event_action_snippet_0".equals(tag)) {
                        return new LayoutFeedEventActionSnippetBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_feed_event_action_snippet is invalid. Received: ", tag));
                case 9:
                    if ("layout/layout_feed_header_0".equals(tag)) {
                        return new LayoutFeedHeaderBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_feed_header is invalid. Received: ", tag));
                case 10:
                    if ("layout/layout_feed_merchant_event_0".equals(tag)) {
                        return new LayoutFeedMerchantEventBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_feed_merchant_event is invalid. Received: ", tag));
                case 11:
                    if ("layout/layout_feed_merchant_promo_0".equals(tag)) {
                        return new LayoutFeedMerchantPromoBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_feed_merchant_promo is invalid. Received: ", tag));
                case 12:
                    if ("layout/layout_feed_special_menu_0".equals(tag)) {
                        return new LayoutFeedSpecialMenuBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_feed_special_menu is invalid. Received: ", tag));
                case 13:
                    if ("layout/layout_menu_thumb_image_0".equals(tag)) {
                        return new LayoutMenuThumbImageBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_menu_thumb_image is invalid. Received: ", tag));
                case 14:
                    if ("layout/layout_merchant_post_header_0".equals(tag)) {
                        return new LayoutMerchantPostHeaderBinding(dataBindingComponent2, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_merchant_post_header is invalid. Received: ", tag));
                // No stored index reaches this branch, since each value 1 to 14 has a case. A new
                // index added to layoutIds without a case would fall through to the null return.
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent2, View[] viewArr, int i) {
        // The multi-root form throws only when the array is non-empty, the layout is in layoutIds
        // and the first view has no tag. In every other case, including a tagged first view of a
        // known layout, it returns null.
        if (!(viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        int i = 0;
        // A null tag returns 0, the same value as an unknown tag.
        if (str == null) {
            return 0;
        }
        // For example, "layout/item_res_tv_0" yields R.layout.item_res_tv. A tag not in the map
        // leaves i at 0.
        Integer num = LayoutTags.tagToLayoutId.get(str);
        if (num != null) {
            i = num.intValue();
        }
        return i;
    }

    public static class LayoutTags {
        // Maps view tags to layout resource ids.
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(14);

        static {
            // These keys are the same strings getDataBinder compares against. A new layout
            // therefore needs an entry here, an index in layoutIds and a matching switch case, or
            // lookups in one direction will miss it.
            tagToLayoutId.put("layout/item_daily_menu_section_0", R.layout.item_daily_menu_section);
            tagToLayoutId.put("layout/item_fake_advisory_0", R.layout.item_fake_advisory);
            tagToLayoutId.put("layout/item_res_collection_0", R.layout.item_res_collection);
            tagToLayoutId.put("layout/item_res_menu_section_header_0", R.layout.item_res_menu_section_header);
            tagToLayoutId.put("layout/item_res_menu_thumb_0", R.layout.item_res_menu_thumb);
            tagToLayoutId.put("layout/item_res_tv_0", R.layout.item_res_tv);
            tagToLayoutId.put("layout/item_suspicious_review_0", R.layout.item_suspicious_review);
            tagToLayoutId.put("layout/layout_feed_event_action_snippet_0", R.layout.layout_feed_event_action_snippet);
            tagToLayoutId.put("layout/layout_feed_header_0", R.layout.layout_feed_header);
            tagToLayoutId.put("layout/layout_feed_merchant_event_0", R.layout.layout_feed_merchant_event);
            tagToLayoutId.put("layout/layout_feed_merchant_promo_0", R.layout.layout_feed_merchant_promo);
            tagToLayoutId.put("layout/layout_feed_special_menu_0", R.layout.layout_feed_special_menu);
            tagToLayoutId.put("layout/layout_menu_thumb_image_0", R.layout.layout_menu_thumb_image);
            tagToLayoutId.put("layout/layout_merchant_post_header_0", R.layout.layout_merchant_post_header);
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
        return null;
    }
}

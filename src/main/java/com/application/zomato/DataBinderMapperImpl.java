package com.application.zomato;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's binding mapper, as the data binding compiler would generate it: it makes the binding
 * class of each binding layout for {@code DataBindingUtil} and {@code ViewDataBinding.inflateInternal},
 * and finds a layout by the "layout/NAME_0" tag that {@code DataBindingUtil.bind} reads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    private final SparseArray<Factory> factories = new SparseArray<>();
    private final Map<String, Integer> layoutIds = new HashMap<>();

    public DataBinderMapperImpl() {
        put(R.layout.activity_location_search, "activity_location_search", com.library.zomato.ordering.databinding.ActivityLocationSearchBindingImpl::new);
        put(R.layout.activity_referral, "activity_referral", com.library.zomato.ordering.databinding.ActivityReferralBindingImpl::new);
        put(R.layout.adapter_colections_snippet, "adapter_colections_snippet", app.ui.binding3.CollectionsSnippetBindingImpl::new);
        put(R.layout.feedback_page_ui_kit, "feedback_page_ui_kit", app.ui.binding2.FormScreenBindingImpl::new);
        put(R.layout.fragment_filter_list_dialog_filter_inner_cft_item, "fragment_filter_list_dialog_filter_inner_cft_item", com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCftItemBindingImpl::new);
        put(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, "fragment_filter_list_dialog_filter_inner_cuisine_item", com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCuisineItemBindingImpl::new);
        put(R.layout.fragment_filter_list_dialog_filter_inner_item, "fragment_filter_list_dialog_filter_inner_item", com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerItemBindingImpl::new);
        put(R.layout.fragment_filter_list_dialog_filter_inner_quick_item, "fragment_filter_list_dialog_filter_inner_quick_item", com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerQuickItemBindingImpl::new);
        put(R.layout.fragment_location_search, "fragment_location_search", com.library.zomato.ordering.databinding.FragmentLocationSearchBindingImpl::new);
        put(R.layout.fragment_menu, "fragment_menu", com.library.zomato.ordering.databinding.FragmentMenuBindingImpl::new);
        put(R.layout.fragment_menu_toolbar, "fragment_menu_toolbar", com.library.zomato.ordering.databinding.FragmentMenuToolbarBindingImpl::new);
        put(R.layout.fragment_order_menu, "fragment_order_menu", com.library.zomato.ordering.databinding.FragmentOrderMenuBindingImpl::new);
        put(R.layout.fragment_referral_scratchcard, "fragment_referral_scratchcard", com.library.zomato.ordering.databinding.FragmentReferralScratchcardBindingImpl::new);
        put(R.layout.item_address_field, "item_address_field", com.library.zomato.ordering.databinding.ItemAddressFieldBindingImpl::new);
        put(R.layout.item_header_layout, "item_header_layout", app.ui.binding2.ItemHeaderBindingImpl::new);
        put(R.layout.item_res_features, "item_res_features", com.library.zomato.ordering.databinding.ItemResFeaturesBindingImpl::new);
        put(R.layout.item_res_features_menu, "item_res_features_menu", com.library.zomato.ordering.databinding.ItemResFeaturesMenuBindingImpl::new);
        put(R.layout.item_res_features_obp, "item_res_features_obp", com.library.zomato.ordering.databinding.ItemResFeaturesObpBindingImpl::new);
        put(R.layout.item_res_separator, "item_res_separator", com.library.zomato.ordering.databinding.ItemResSeparatorBindingImpl::new);
        put(R.layout.item_res_timing_popup, "item_res_timing_popup", com.library.zomato.ordering.databinding.ItemResTimingPopupBindingImpl::new);
        put(R.layout.item_response, "item_response", app.ui.binding2.ResponseButtonBindingImpl::new);
        put(R.layout.item_text_layout, "item_text_layout", app.ui.binding2.ItemTextLayoutBindingImpl::new);
        put(R.layout.layout_crystal_toolbar, "layout_crystal_toolbar", com.library.zomato.ordering.databinding.LayoutCrystalToolbarBindingImpl::new);
        put(R.layout.layout_drawer_footer, "layout_drawer_footer", app.ui.binding3.LayoutDrawerFooterBindingImpl::new);
        put(R.layout.layout_location_audio, "layout_location_audio", com.library.zomato.ordering.databinding.LayoutLocationAudioBindingImpl::new);
        put(R.layout.layout_location_header, "layout_location_header", com.library.zomato.ordering.databinding.LayoutLocationHeaderBindingImpl::new);
        put(R.layout.layout_location_header_v2, "layout_location_header_v2", com.library.zomato.ordering.databinding.LayoutLocationHeaderV2BindingImpl::new);
        put(R.layout.layout_location_map, "layout_location_map", com.library.zomato.ordering.databinding.LayoutLocationMapBindingImpl::new);
        put(R.layout.layout_location_tag_item, "layout_location_tag_item", com.library.zomato.ordering.databinding.LayoutLocationTagItemBindingImpl::new);
        put(R.layout.layout_location_tag_item_with_text, "layout_location_tag_item_with_text", com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBindingImpl::new);
        put(R.layout.layout_menu_item_with_carousel, "layout_menu_item_with_carousel", com.library.zomato.ordering.databinding.ItemImagesBindingImpl::new);
        put(R.layout.layout_no_zomato_location, "layout_no_zomato_location", com.library.zomato.ordering.databinding.LayoutNoZomatoLocationBindingImpl::new);
        put(R.layout.layout_pg_failure, "layout_pg_failure", com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl::new);
        put(R.layout.layout_post_order_header, "layout_post_order_header", com.library.zomato.ordering.databinding.LayoutPostOrderHeaderBindingImpl::new);
        put(R.layout.layout_post_order_icon_text, "layout_post_order_icon_text", com.library.zomato.ordering.databinding.LayoutPostOrderIconTextBindingImpl::new);
        put(R.layout.layout_post_order_tags, "layout_post_order_tags", com.library.zomato.ordering.databinding.LayoutPostOrderTagsBindingImpl::new);
        put(R.layout.layout_post_order_text, "layout_post_order_text", com.library.zomato.ordering.databinding.LayoutPostOrderTextBindingImpl::new);
        put(R.layout.layout_post_order_valet, "layout_post_order_valet", com.library.zomato.ordering.databinding.LayoutPostOrderValetBindingImpl::new);
        put(R.layout.layout_rv_dialog, "layout_rv_dialog", com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl::new);
        put(R.layout.layout_sticky_cta, "layout_sticky_cta", com.library.zomato.ordering.databinding.LayoutStickyCtaBindingImpl::new);
        put(R.layout.layout_tabular_bottomsheet_cell, "layout_tabular_bottomsheet_cell", com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl::new);
        put(R.layout.location_item_add_address, "location_item_add_address", com.library.zomato.ordering.databinding.LocationItemAddAddressBindingImpl::new);
        put(R.layout.location_item_current_location, "location_item_current_location", com.library.zomato.ordering.databinding.LocationItemCurrentLocationBindingImpl::new);
        put(R.layout.location_item_error, "location_item_error", com.library.zomato.ordering.databinding.LocationItemErrorBindingImpl::new);
        put(R.layout.opening_hours_timing_layout, "opening_hours_timing_layout", com.library.zomato.ordering.databinding.OpeningHoursTimingLayoutBindingImpl::new);
        put(R.layout.page_header_layout_uikit, "page_header_layout_uikit", app.ui.binding2.PageHeaderBindingImpl::new);
    }

    private void put(int layoutId, String name, Factory factory) {
        factories.put(layoutId, factory);
        layoutIds.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        return factory == null ? null : factory.create(component, view);
    }

    /** A merge layout's roots: zlistitem is the one such layout. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (layoutId == R.layout.zlistitem && views != null && views.length > 0) {
            return new app.ui.binding2.ZListItemBindingImpl(component, views);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

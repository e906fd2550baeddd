/*
 * Lists one combo group's items as selectable rows for the hosting ComboListener. The calls must
 * happen in this order: onAttach takes the host as listener, onCreate reads the group position
 * from the "index" argument, onCreateView finds the RecyclerView, and onActivityCreated uses all
 * three. That last step pulls the combo item, currency and discount from the host and builds a
 * header row plus one row per item that passes the menu's tag filters. Later the host pushes
 * changed items into the list through adapter.updateMenuItem, and taps go out through a
 * FragmentItemListener on the adapter.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CustomisationHeaderData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.combo.customisation.ui.FragmentItemListener;
import app.util2.CommonHelpers;
import ordering.menu.combo.listener.MenuPageAdapter;

import java.util.ArrayList;

import support.widget.recycler.ListItemAnimator;

public class ComboCustomisationFragment extends Fragment {
    public MenuPageAdapter adapter;
    public ZMenuItem comboItem;
    /**
     * Position of this page's group within the combo's groups; it stays 0 when no arguments are
     * given.
     */
    public int index;
    public ComboListener listener;
    public RecyclerView recyclerView;
    public String currency = "";
    public boolean currencySuffix;
    public ComboCustomisationFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        comboItem = listener.getComboItem();
        currency = listener.getCurrency();
        currencySuffix = listener.isCurrencySuffix();
        double discountPercentage = listener.getDiscountPercentage();
        // updateMenuItem swaps in the changed item on each row whose item id matches and refreshes
        // only those positions. Rows with no item are skipped, and the discount passed here is 0.
        adapter = new MenuPageAdapter() {
            @Override
            public void updateMenuItem(final ZMenuItem item) {

                for (CustomRecyclerViewData data : adapter.getItems()) {
                    if (isMenuItemType(data)) {
                        MenuPageMenuItemRvData menuItemData = ((MenuPageMenuItemRvData) data);
                        ZMenuItem zMenuItem = menuItemData.getData();
                        if (zMenuItem == null) continue;
                        if (item.getId().equals(zMenuItem.getId())) {
                            menuItemData.setData(item, 0);
                            notifyItemChanged(adapter.getItems().indexOf(data));
                        }
                    }
                }
            }
        };


        // index must be a valid group position of the host's combo item.
        final ArrayList<ZMenuItem> menuItems = comboItem.getGroups().get(index).getItems();
        ArrayList<CustomRecyclerViewData> data = new ArrayList<>(1);
        data.add(new CustomisationHeaderData(comboItem.getGroups().get(index).getName()));
        for (int t = 0; t < menuItems.size(); t++) {
            ZMenuItem menuItem = menuItems.get(t);
            if (menuItem == null) continue;
            // Items whose tags fail the menu's tag, egg or veg filters get no row at all.
            boolean matchedTag = adapter.isTagMatched(MenuSingleton.instance.menuInfo.getItemTags(), MenuSingleton.instance.eggFilterApplied, MenuSingleton.instance.vegFilterApplied, menuItem.getTagIds());
            if (matchedTag) {
                MenuPageMenuItemRvData rvData = new MenuPageMenuItemRvData();
                // Rows with images are type 14 when the menu allows expandable images and type 7
                // otherwise; rows without images are type 3, the same three types the host checks
                // when toggling steppers.
                if (menuItem.isShowItemImage()) {
                    if (MenuSingleton.instance.menuInfo != null && MenuSingleton.instance.menuInfo.isItemImageExpandable()) {
                        rvData.setType(14);
                    } else {
                        rvData.setType(7);
                    }
                    rvData.setShowItemImage(true);
                    rvData.setItemImageUrl(menuItem.getImageUrl());
                    rvData.setItemImageThumbUrl(menuItem.getImageUrlThumb());

                } else {
                    rvData.setType(3);
                    rvData.setShowItemImage(false);
                }

                rvData.setCurrency(currency);
                rvData.setCurrencySuffix(currencySuffix);
                // A binary stepper lets a row hold only 0 or 1 of its item.
                rvData.setBinaryStepper(true);
                rvData.setData(menuItem, discountPercentage);
                // The rank is the item's position in the group's full list, so filtered-out items
                // still take up numbers. Example: if item 1 is filtered out, item 2 keeps rank 2.
                rvData.setDishCategoryRank(t);
                data.add(rvData);
            }
        }
        CommonHelpers.addCustomItem(15, data);
        adapter.listener = new FragmentItemListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setItems(data);
        recyclerView.setAdapter(adapter);
        ListItemAnimator animator = new ListItemAnimator();
        // Short animation timings, with change animations turned off, so that row refreshes from
        // updateMenuItem redraw without a crossfade.
        animator.addDuration = 100;
        animator.removeDuration = 100;
        animator.changeDuration = 170;
        animator.moveDuration = 170;
        animator.supportsChangeAnimations = false;
        recyclerView.setItemAnimator(animator);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ComboListener fails at attach time, not later in
        // onActivityCreated.
        if (context instanceof ComboListener) {
            listener = (ComboListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edv_customization, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped on detach.
        listener = null;
    }

    /**
     * The host supplies the shared combo data and receives each item's selection or removal,
     * together with the page's group index.
     */
    public interface ComboListener {

        ZMenuItem getComboItem();

        String getCurrency();

        boolean isCurrencySuffix();

        double getDiscountPercentage();

        void selectItem(int index, ZMenuItem selectedItem);

        void deselectItem(int groupIndex, ZMenuItem menuItem);
    }
}

/*
 * Lets the user customize one menu item. onCreate reads the item and pricing options from the
 * intent extras and builds a working copy. It pre-selects the first choice in each group whose
 * minimum is 1, then renders the copy as a list of header, group sections and footer. The two
 * checkbox listeners change selection in the working copy's tree, rebuild the list and refresh the
 * price button. The cost button checks the top-level groups' limits, then hands both the original
 * and the working item to MenuSingleton with RESULT_OK; back press returns RESULT_CANCELED.
 */
package com.library.zomato.ordering.order.menucustomization;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.Footer;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.helpers.LinearLayoutManager;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.checklabel.CheckSelectionListener;
import app.checklabel.CheckboxGroup.CheckboxListener;
import app.location.CurrencyFormatter;
import app.ordering.library.ui.order.summary.MenuCustomizationAdapter;
import app.order.summary.checklabel.MenuItemCheckLabel;
import app.ui.base.ToolbarActivity;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.util.ArrayList;

public class MenuCustomizationActivity extends ToolbarActivity {

    public RecyclerView recyclerView;
    public ZUKButton costButton;
    public ZMenuItem selectedItem;
    public ArrayList<CustomRecyclerViewData> items = new ArrayList<>();
    /**
     * The tree that every selection change and price calculation works on; it is built from
     * selectedItem with the arguments 1 and true.
     */
    public ZMenuItem workingItem;
    public String currency = "";
    public boolean currencySuffix;
    /**
     * Resolved once when the class loads. It prefixes the cost button text, and its length marks
     * where the struck-through price starts.
     */
    public static final String customizationTitle = ResourceHelper.getString2(R.string.order_add_menu_customization);
    public double discountPercentage;
    public static final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    public int resId;
    public boolean autoSelect;

    @Override
    public void onBackPressed() {
        // A cancelled result tells the caller that no customization was committed.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_customization);
        setupToolbar("", false, 0, null);

        recyclerView = findViewById(R.id.recycler_view);
        costButton = findViewById(R.id.cost_button);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            selectedItem = (ZMenuItem) extras.getSerializable("selectedItem");
            currency = extras.getString("currency", "");
            currencySuffix = extras.getBoolean("isCurrencySuffix");
            discountPercentage = extras.getDouble("discount_percentage");
            resId = extras.getInt("resId");
            autoSelect = extras.getBoolean("auto_select", false);
        }

        if (selectedItem != null) {
            workingItem = new ZMenuItem(selectedItem, 1, true);
        }
        workingItem.setIsSelected(true);

        if (workingItem != null) {
            selectMinimumChoices(workingItem);
            refreshMenu();
        }

        costButton.setOnClickListener(clickListener);

        // Auto select commits the default customization without showing the screen
        if (autoSelect) {
            MenuSingleton.instance.setCustomizationData(selectedItem, workingItem, resId);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Rebuilds the whole list each time: a header with the item name (only when the working item
     * has an id and groups and is selected), then addSections, then a footer. The layout manager
     * and adapter are created only on the first call; later calls push the new list into the same
     * adapter and reattach both listeners.
     */
    public void refreshMenu() {
        items.clear();
        updatePriceButton();

        if (null != workingItem && !TextUtils.isEmpty(workingItem.getId()) && workingItem.getGroups() != null && workingItem.getIsSelected()) {
            items.add(new Header(workingItem.getName()));
        }

        addSections(workingItem);

        items.add(new Footer());

        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if(recyclerView.getAdapter() == null) {
            MenuCustomizationAdapter menuCustomizationAdapter = new MenuCustomizationAdapter(this, currency, currencySuffix);
            recyclerView.setAdapter(menuCustomizationAdapter);
        }

        ((MenuCustomizationAdapter)recyclerView.getAdapter()).setItems(items);
        ((MenuCustomizationAdapter)recyclerView.getAdapter()).checkboxListener = selectionListener;
        ((MenuCustomizationAdapter)recyclerView.getAdapter()).itemSelectionListener = deselectionListener;
    }

    /**
     * Adds a selected item's price to the totals of all its group children, recursively. An
     * unselected item contributes 0, together with its whole subtree. Example: a base of 200 with
     * a selected 30 add-on and an unselected 20 one gives 230.
     */
    public double calculateTotalPrice(ZMenuItem item) {
        double price = 0;
        if (item != null && item.getIsSelected()) {
            price = (double) item.getPrice();

            if (item.getGroups() != null) {
                for (ZMenuGroup g : item.getGroups()) {
                    ArrayList<ZMenuItem> items = g.getItems();

                    if (items != null) {
                        for (ZMenuItem i : items) {
                                price += calculateTotalPrice(i);
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * Only groups with a minimum of exactly 1 and a maximum of at least 1 are touched. The first
     * item of such a group is selected, and its own groups are handled the same way. A group with
     * a minimum of 2 gets no pre-selection.
     */
    public void selectMinimumChoices(ZMenuItem item) {
        for (ZMenuGroup g : item.getGroups()) {
            ArrayList<ZMenuItem> items = g.getItems();
            if (g.getMin() == 1 && g.getMax() >= 1) {
                for (int i = 0; i < g.getMin() && i < items.size(); i++) {
                    ZMenuItem ithItem = items.get(i);
                    if (ithItem != null) {

                        if (!ithItem.getIsSelected()) {
                            ithItem.setIsSelected(true);
                        }

                        selectMinimumChoices(ithItem);
                    }
                }
            }
        }
    }

    /**
     * Clears the item and every item beneath it, so a later reselection starts from only the
     * defaults that selectMinimumChoices adds.
     */
    public void deselectItem(ZMenuItem item) {
        if (item != null) {
            item.setIsSelected(false);
        }

        if (item.getGroups() != null) {
            for (ZMenuGroup g : item.getGroups()) {
                ArrayList<ZMenuItem> items = g.getItems();

                if (items != null) {
                    for (ZMenuItem i : items) {
                        deselectItem(i);
                    }
                }
            }
        }

    }

    /**
     * Attached as the adapter's checkboxListener. onChecked clears the label's item and its
     * subtree, while onUnchecked selects the item and its default choices. The list is rebuilt
     * only when the item has groups, since only then do nested sections appear or vanish; the
     * price is updated every time.
     */
    public CheckboxListener<MenuItemCheckLabel> selectionListener = new CheckboxListener<MenuItemCheckLabel>() {
        @Override
        public void onChecked(MenuItemCheckLabel item) {
            item.menuItem.setIsSelected(false);
            deselectItem(item.menuItem);
            if (item.menuItem.getGroups().size() > 0) refreshMenu();
            updatePriceButton();
        }

        @Override
        public void onUnchecked(MenuItemCheckLabel item) {
            if (!item.menuItem.getIsSelected() ) {
                item.menuItem.setIsSelected(true);
                selectMinimumChoices(item.menuItem);
                if (item.menuItem.getGroups().size() > 0) refreshMenu();
                updatePriceButton();
            }
        }

        // Counts the selected items in the label's group and allows a new check only while that
        // count is below the group's maximum. With a maximum of 3 and 3 already selected, the
        // check is refused and a toast states the limit.
        @Override
        public boolean onCheckRequested(MenuItemCheckLabel item) {
            ZMenuGroup parent = item.menuGroup;
            ArrayList<ZMenuItem> items = parent.getItems();
            int selectedCount = 0;

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsSelected()) selectedCount++;
            }

            // A check is allowed while below the maximum; otherwise it is refused with a
            // message.
            if (selectedCount < parent.getMax()) {
                return true;
            } else {
                Toast.makeText(MenuCustomizationActivity.this, ResourceHelper.getStringWithArg(R.string.max_n_choices, parent.getMax()), Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    };

    /**
     * Attached as the adapter's itemSelectionListener. Each change rebuilds the list, which also
     * refreshes the price; a check on an item that is already selected does nothing.
     */
    public CheckSelectionListener<MenuItemCheckLabel> deselectionListener = new CheckSelectionListener<MenuItemCheckLabel>() {
        @Override
        public void onItemChecked(MenuItemCheckLabel item) {
            if (!item.menuItem.getIsSelected()) {
                item.menuItem.setIsSelected(true);
                selectMinimumChoices(item.menuItem);
                refreshMenu();
            }
        }

        @Override
        public void onItemUnchecked(MenuItemCheckLabel item) {
            item.menuItem.setIsSelected(false);
            deselectItem(item.menuItem);
            refreshMenu();
        }
    };

    /**
     * For each group, appends a section header and a section. If this item is selected, it then
     * recurses into each selected child, so nested groups follow right after their parent group. A
     * maximum of 1 gives the single-choice subtitle; a minimum of 0 with a maximum above 1 gives
     * the max-n text; anything else gets the min-max text. Only a group with both bounds equal to
     * 1 becomes a ChooseOneSection.
     */
    public void addSections(ZMenuItem item) {
        if(null != item && !TextUtils.isEmpty(item.getId()) && item.getGroups() != null) {
            for (ZMenuGroup group : item.getGroups()) {
                if (group.getMax() == 1) {
                    items.add(new MenuSectionHeader(group.getLabel(), ResourceHelper.getString2(R.string.single_mandatory_choice)));
                } else if (group.getMin() == 0 && group.getMax() > 1){
                    items.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceHelper.getString2(R.string.max_n_choices), group.getMax())));
                } else {
                    items.add(new MenuSectionHeader(group.getLabel(), String.format(ResourceHelper.getString2(R.string.min_n_max_n_choices), group.getMin(), group.getMax())));
                }
                if (group.getMin() == 1 && group.getMax() == 1) {
                    items.add(new ChooseOneSection(group));
                } else {
                    items.add(new ChooseManySection(group));
                }

                if (item.getIsSelected() && group.getItems() != null) {
                    for (ZMenuItem grandchild : group.getItems()) {
                        if (grandchild.getIsSelected()) addSections(grandchild);
                    }
                }
            }
        }
    }

    /**
     * Recomputes the working item's total and writes the button label. A discountPercentage above
     * 0 is applied as a fraction: a total of 250 at 0.2 shows 250 struck through, then 200. With
     * no discount and no offer data, the label is the plain title plus price. With offer data, the
     * price is struck through and followed by an empty discounted text.
     */
    public final void updatePriceButton() {
        workingItem.setTotalPrice(calculateTotalPrice(workingItem));

        if (discountPercentage > 0) {
            // Original price struck through, followed by the discounted price
            String priceText = CurrencyFormatter.formatCurrency(currency, workingItem.getTotalPrice(), currencySuffix);
            String discountedPriceText = CurrencyFormatter.formatCurrency(currency, (workingItem.getTotalPrice() * (double) (1 - discountPercentage)), currencySuffix);
            String wholeString = CommonHelpers.appendFourStrings(new StringBuilder(), customizationTitle, priceText, "  ", discountedPriceText);
            SpannableString spannable = new SpannableString(wholeString);
            // The span covers exactly the first price text, starting right after the title.
            spannable.setSpan(strikethroughSpan, customizationTitle.length(), customizationTitle.length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            costButton.setSpannable(spannable);
        }
        else if (workingItem.getOfferData() == null) {
            String priceText = CurrencyFormatter.formatCurrency(currency, workingItem.getTotalPrice(), currencySuffix);
            costButton.setButtonPrimaryText(customizationTitle + priceText);
        }
        else {
            String priceText = CurrencyFormatter.formatCurrency(currency, workingItem.getTotalPrice(), currencySuffix);
            String discountedPriceText = "";
            String wholeString = CommonHelpers.appendFourStrings(new StringBuilder(), customizationTitle, priceText, "  ", discountedPriceText);
            SpannableString spannable = new SpannableString(wholeString);
            spannable.setSpan(strikethroughSpan, customizationTitle.length(), customizationTitle.length() + priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            costButton.setSpannable(spannable);
        }
    }

    /**
     * Only the working item's top-level groups are checked; the first group outside its limits
     * shows its toast and stops the click. Otherwise the computed total is copied onto
     * selectedItem before both items go to MenuSingleton.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean valid;
            for(ZMenuGroup group : workingItem.getGroups()) {
                valid = isMenuGroupValid(group);

                if (!valid) {
                    return;
                }
            }

            selectedItem.setTotalPrice(workingItem.getTotalPrice());
            MenuSingleton.instance.setCustomizationData(selectedItem, workingItem, resId);
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Counts the selected children and checks the count against the group's inclusive limits,
     * showing a toast that names the group when the check fails. Example: minimum 1 and maximum 2
     * with 3 selected gives a toast and false.
     */
    private boolean isMenuGroupValid(ZMenuGroup group) {
        int selectedCount = 0;

        for (ZMenuItem child : group.getItems()) {
            if (child.getIsSelected()) selectedCount++;
        }

        if (selectedCount > group.getMax() || selectedCount < group.getMin()) {
            Toast.makeText(this, ResourceHelper.getStringWithArgs(R.string.min_max_custom, group.getMin(), group.getMax(), group.getLabel()), Toast.LENGTH_SHORT).show();
        }

        return (selectedCount <= group.getMax() && selectedCount >= group.getMin());
    }

}

/*
 * Runs a combo-meal picker in which each group of a combo item gets one ViewPager page (a
 * ComboCustomisationFragment) and one tab in a horizontal tab strip. The shared state is
 * selectedItems, which has one slot per group. selectItem, deselectItem and onActivityResult fill
 * or clear slots, then refreshTabs, updateBottomButtons and updateFragmentItem redraw the tabs,
 * the bottom buttons and the page list from that array. An item with its own groups is customised
 * in MenuCustomizationActivity (request 1999), and its result comes back through
 * MenuSingleton.customizationData rather than the Intent. openComboCart starts ComboCartActivity
 * (request 101); on result code 103 the selections are copied onto a fresh combo copy, stored in
 * MenuSingleton, and the screen finishes with RESULT_OK.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.PopupObject;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.order.menucustomization.MenuCustomizationActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zimageloader.ZImageLoader;

import app.combo.customisation.ui.ActivityPriceProvider;
import app.combo.customisation.ui.ActivityTabCallback;
import app.combo.customisation.ui.CancelDialogListener;
import app.combo.customisation.ui.ComboPagerAdapter;
import app.combo.customisation.ui.ComboTabAdapter;
import app.combo.customisation.ui.CustomisationAppBarListener;
import app.combo.customisation.ui.DelayedReviewRunnable;
import app.combo.customisation.ui.DisableTabsRunnable;
import app.combo.customisation.ui.ItemConfirmDialogListener;
import app.combo.customisation.ui.ScrollToTabRunnable;
import app.combo.customisation.ui.SpacingItemDecoration;
import app.combo.customisation.ui.TabItemClickListener;
import app.combo.customisation.ui.TabSmoothScroller;
import app.location.AnalyticsTracker;
import app.ui.base.ToolbarActivity;
import app.ui.SpanTextUtils;
import app.ui.triangle.MessageActionHolder;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the ComboListener of every page fragment, which pull the combo item, currency and
 * discount from it and report item taps back through selectItem and deselectItem.
 */
public class ComboCustomisationActivity extends ToolbarActivity implements ComboCustomisationFragment.ComboListener {
    public static final int DEFAULT_SELECTED_INDEX = 0;
    public ImageView coverImage;
    public NitroTextView titleView;
    public NitroTextView subtitleView;
    public RecyclerView tabRecyclerView;
    public ViewPager viewPager;
    public MenuButton menuButton;
    public ZUKButton actionButton;
    /**
     * Working copy built from menuItem in onCreate. Its groups define the tabs, and its items are
     * the ones the pages mark selected or cleared.
     */
    public ZMenuItem comboItem;
    /**
     * The menu's own entry for itemId. It is the source for comboItem and for the fresh copy built
     * when the cart confirms.
     */
    public ZMenuItem menuItem;
    /**
     * Indexed by group position; a null slot means nothing is chosen in that group yet. Its length
     * is fixed in onCreate from the group count.
     */
    public ZMenuItem[] selectedItems;
    public String itemId;
    public String currency = "";
    public boolean isCurrencySuffix;
    public double discountPercentage;
    /**
     * Restaurant id from the extras, sent with every analytics event and passed to
     * MenuSingleton.setCustomizationData.
     */
    public int resId;
    public String taxString = "";
    public MessageActionHolder tooltipHelper;
    /**
     * Created once and then reused, so that showErrorTooltip can cancel an earlier pending post of
     * the same runnable before posting it again.
     */
    public Runnable errorRunnable;
    public AppBarLayout appBarLayout;

    @Override
    public ZMenuItem getComboItem() {
        return comboItem;
    }


    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Override
    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    /**
     * Label for the action button that leads to the group at index, taken from that group's combo
     * selection details.
     */
    public final String getOnwardText2(int index) {
        return comboItem.getGroups().get(index).getComboSelectionDetails().getOnwardText();
    }

    /**
     * Flattens a menu item's subtree depth-first into output, adding all of a group's items before
     * descending into each one; the item itself is not added, and the same list is returned.
     * Example: if item has a group [A, B] and A has a group [C], the output is [A, B, C].
     */
    public List<ZMenuItem> collectItems(ArrayList<ZMenuItem> output, ZMenuItem item) {
        ArrayList<ZMenuGroup> groups;
        groups = item.getGroups();
        if (groups == null) return output;
        for (ZMenuGroup group : groups) {
            ArrayList<ZMenuItem> menuItems = group.getItems();
            if (menuItems == null) continue;
            output.addAll(menuItems);
            for (ZMenuItem menuItem : menuItems) {
                collectItems(output, menuItem);
            }
        }
        return output;
    }


    /**
     * Handles a tap on an item in group index. It takes one of three paths: a different item
     * already fills the slot, the same item is tapped again, or the slot is empty.
     */
    @Override
    public void selectItem(int index, ZMenuItem selectedItem) {

        if (selectedItems[index] != null) {
            // Another item is already selected in this group; confirm before replacing it
            if (!selectedItems[index].getId().equals(selectedItem.getId())) {
                // Replacing a filled slot needs confirmation; ItemConfirmDialogListener gets the
                // index and new item to act on if the user agrees.
                ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
                builder.titleText = getMultiSelectPopup(index).getTitle();
                builder.positiveText = getMultiSelectPopup(index).getBtnLabel();
                builder.negativeText = getMultiSelectPopup(index).getCancelBtnLabel();
                builder.listener = new ItemConfirmDialogListener(this, index, selectedItem);
                builder.show();
            } else {
                // The same item was tapped again, so only the group's repeat-select message is
                // shown.
                showErrorTooltip(
                        comboItem.getGroups().get(index)
                                .getComboSelectionDetails()
                                .getErrorPopups()
                                .getRepeatSelect().getTitle());
            }
        } else {
            ArrayList<ZMenuGroup> newGroups = selectedItem.getGroups();

            // An item without groups of its own is selected at once; otherwise it is sent to the
            // customisation screen, and the slot is filled only when that screen returns.
            if (CollectionUtils.isNullOrEmpty(newGroups)) {
                // no customisation
                selectedItems[index] = selectedItem;
                setTooltipShown();
                updateBottomButtons(index, false);
                refreshTabs();
                // Quantity 1 makes updateFragmentItem take its non-zero branch, which disables the
                // steppers of every other item on this page so that only one item per group can be
                // picked.
                selectedItem.setQuantity(1);
                selectedItem.setIsSelected(true);
                updateFragmentItem(selectedItem, index);

                AnalyticsTracker.trackComboDishAdded(resId, comboItem.getId(), selectedItem.getId(), selectedItem.getDishCategoryRank(), getCurrentTabIndex(), MenuSingleton.instance.isPickupFlow());
                // After a selection, the pager advances to the first group that is still empty, if
                // there is one.
                if (!areAllGroupsSelected()) {
                    int unselected = findFirstUnselectedIndex();
                    moveToNextTab(unselected);
                }
            } else {
                Intent intent;
                // Forwards the extras this screen received, plus the chosen item under
                // "selectedItem".
                Bundle bundle = new Bundle(getIntent().getExtras());
                bundle.putSerializable("selectedItem", selectedItem);
                intent = new Intent(this, MenuCustomizationActivity.class);
                intent.putExtras(bundle);
                // Request code 1999 is the one onActivityResult matches to apply the customised
                // item.
                startActivityForResult(intent, 1999);
                // The current tab's title is read only for the analytics event.
                ComboCustomizationTabData tabItem = (ComboCustomizationTabData) (((ComboTabAdapter) tabRecyclerView.getAdapter()).getItems()).get(getCurrentTabIndex());
                AnalyticsTracker.trackComboCustomizationLoaded(resId, comboItem.getId(), selectedItem.getId(), selectedItem.getDishCategoryRank(), tabItem.getTitle(), getCurrentTabIndex(), MenuSingleton.instance.isPickupFlow());
            }
        }
    }

    /**
     * Supplies the dialog texts both for the replace confirmation and for the back-press
     * confirmation.
     */
    public final PopupObject getMultiSelectPopup(int groupIndex) {
        return comboItem.getGroups().get(groupIndex).getComboSelectionDetails().getErrorPopups().getMultiSelect();
    }

    /**
     * Clears group groupIndex and resets the whole item tree of that group in comboItem.
     */
    @Override
    public void deselectItem(int groupIndex, ZMenuItem item) {
        // The bottom buttons are hidden only if the slot was filled; clearing an already empty
        // slot leaves them as they are.
        if (selectedItems[groupIndex] != null) {
            actionButton.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
        }

        selectedItems[groupIndex] = null;

        item.setQuantity(0);
        item.setIsSelected(false);
        // Every item in the group gets quantity 0 and loses its nested selection, so a later pick
        // in this group starts from a clean tree.
        final List<ZMenuItem> menuItems = comboItem.getGroups().get(groupIndex).getItems();
        for (ZMenuItem menuItem : menuItems) {
            // reset everything in this sub menu
            menuItem.setQuantity(0);
            clearSelectionRecursive(menuItem);
        }


        // The item now has quantity 0, so updateFragmentItem re-enables all steppers on the page.
        updateFragmentItem(item, groupIndex);

        refreshTabs();

        AnalyticsTracker.trackComboDishRemoved(resId, comboItem.getId(), item.getId(), item.getDishCategoryRank(), groupIndex, MenuSingleton.instance.isPickupFlow());
    }

    /**
     * Clears isSelected on item and on every item below it, recursing through all groups.
     * Quantities are left untouched, and a null item or a null group list ends that branch.
     */
    public void clearSelectionRecursive(ZMenuItem item) {
        if (item == null) {
            return;
        }
        item.setIsSelected(false);
        if (item.getGroups() == null) return;
        for (final ZMenuGroup group : item.getGroups()) {
            final ArrayList<ZMenuItem> menuItems = group.getItems();
            if (menuItems == null) continue;
            for (ZMenuItem menuItem : menuItems) {
                clearSelectionRecursive(menuItem);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1999 is the customisation screen started from selectItem; 101 is the combo cart started
        // from openComboCart.
        if (requestCode == 1999) {
            if (resultCode == RESULT_OK) {
                // User confirmed the customization;
                final MenuSingleton.MenuCustomizationActivityData activityData = MenuSingleton.instance.customizationData;
                try {
                    if (activityData != null && MenuSingleton.instance.menuInfo.getRestaurant() != null) {
                        // Data left over from a different restaurant is discarded instead of being
                        // applied.
                        if (activityData.getResId() != MenuSingleton.instance.resId) {
                            MenuSingleton.instance.customizationData = null;
                        } else {
                            ZMenuItem selectedItem = activityData.getSelectedItem();
                            if (selectedItem != null) {
                                // A clone is stored rather than the object held in the singleton.
                                selectedItem = (ZMenuItem) selectedItem.clone();

                            }
                            // The slot used is the current pager page, which is the tab that was
                            // current when the customisation screen was opened.
                            selectedItems[getCurrentTabIndex()] = selectedItem;
                            updateBottomButtons(getCurrentTabIndex(), false);
                            setTooltipShown();
                            refreshTabs();
                            selectedItem.setQuantity(1);
                            selectedItem.setIsSelected(true);
                            updateFragmentItem(selectedItem, getCurrentTabIndex());
                            // Cleared after use so that the same customisation is not applied a
                            // second time.
                            MenuSingleton.instance.customizationData = null;

                            AnalyticsTracker.trackComboDishAdded(resId, comboItem.getId(), selectedItem.getId(), selectedItem.getDishCategoryRank(), getCurrentTabIndex(), MenuSingleton.instance.isPickupFlow());
                            if (!areAllGroupsSelected()) {
                                int unselected = findFirstUnselectedIndex();
                                moveToNextTab(unselected);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while applying the result is logged and swallowed, so the
                    // screen stays open with its previous selections.
                    ZCrashLogger.logException(e);
                }
            }
        } else if (requestCode == 101) {
            // 103 is the cart's confirm code; any other result only clears the pending task below.
            if (resultCode == 103) {
                // A fresh copy of menuItem (shadowing the field) receives the final selections,
                // which leaves the working comboItem untouched.
                ZMenuItem comboItem = new ZMenuItem(menuItem, 1, true);
                int t = 0;
                // t follows the group position, so group t is matched against selectedItems[t].
                for (ZMenuGroup group : comboItem.getGroups()) {
                    for (ZMenuItem item : group.getItems()) {
                        // For the item that matches the chosen one by id, both subtrees are
                        // flattened, every node in the copy is cleared, and each node's isSelected
                        // is then copied from the chosen item's node with the same id. Example:
                        // copy subtree [X, Y] and chosen subtree with X selected and Y not gives X
                        // selected and Y cleared.
                        if (item.getId().equals(selectedItems[t].getId())) {
                            item.setIsSelected(true);
                            ZMenuItem selectedItem = selectedItems[t];
                            ArrayList<ZMenuItem> items = new ArrayList<>();
                            items = (ArrayList<ZMenuItem>) collectItems(items, item);
                            ArrayList<ZMenuItem> selectedItemsList = new ArrayList<>();
                            selectedItemsList = (ArrayList<ZMenuItem>) collectItems(selectedItemsList, selectedItem);
                            for (ZMenuItem zMenuItem : items) {
                                zMenuItem.setIsSelected(false);
                            }
                            for (ZMenuItem selectedMenuItem : selectedItemsList) {
                                for (ZMenuItem comboSelectedItem : items) {
                                    if (selectedMenuItem.getId().equals(comboSelectedItem.getId())) {
                                        comboSelectedItem.setIsSelected(selectedMenuItem.getIsSelected());
                                    }
                                }
                            }
                        }
                    }
                    t++;
                }

                // Both the menu entry and the copy get the sum of the chosen items' total prices.
                this.menuItem.setTotalPrice(getSelectedTotalPrice());
                comboItem.setTotalPrice(getSelectedTotalPrice());
                // The result is handed over through MenuSingleton together with resId; the caller
                // only receives RESULT_OK.
                MenuSingleton.instance.setCustomizationData(this.menuItem, comboItem, resId);
                setResult(RESULT_OK);
                finish();
            }
            //clearing pending task once the combo cart returns, whatever the result.
            MenuSingleton.instance.pendingTask = null;
        }

    }

    /**
     * Adds getTotalPrice of each filled slot and skips empty ones; with nothing selected it
     * returns 0. Example: slots of 120.0, empty and 80.5 give 200.5.
     */
    public double getSelectedTotalPrice() {
        double price = 0;
        for (ZMenuItem menuItem : selectedItems) {
            if (menuItem != null) {
                price += menuItem.getTotalPrice();
            }
        }
        return price;
    }

    public void openComboCart() {
        Intent intent = new Intent(this, ComboCartActivity.class);
        // pendingTask is set before the cart starts; onActivityResult for 101 and onDestroy both
        // clear it.
        MenuSingleton.instance.pendingTask = new ActivityPriceProvider(this);
        startActivityForResult(intent, 101);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * If any slot is filled, leaving needs confirmation through CancelDialogListener, using the
     * current tab's multi-select texts; otherwise the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        boolean showDialog = false;
        for (ZMenuItem item : selectedItems) {
            if (item != null) {
                showDialog = true;
                break;
            }
        }

        if (showDialog) {
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
            builder.titleText = getMultiSelectPopup(getCurrentTabIndex()).getTitle();
            builder.positiveText = getMultiSelectPopup(getCurrentTabIndex()).getBtnLabel();
            builder.negativeText = getMultiSelectPopup(getCurrentTabIndex()).getCancelBtnLabel();
            builder.listener = new CancelDialogListener(this);
            builder.show();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_menu_customisation);
        coverImage = findViewById(R.id.image);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        tabRecyclerView = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        menuButton = findViewById(R.id.menu_button);
        actionButton = findViewById(R.id.button);
        tooltipHelper = new MessageActionHolder(findViewById(R.id.nito_tooltip));
        appBarLayout = findViewById(R.id.app_bar_layout);
        menuButton.setCheckoutEnabled(true);

        // Without extras every field keeps its default and itemId stays null, so the lookup below
        // decides whether the screen continues.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("item_id");
            currency = bundle.getString("currency", "");
            isCurrencySuffix = bundle.getBoolean("isCurrencySuffix");
            discountPercentage = bundle.getDouble("discount_percentage");
            resId = bundle.getInt("resId");
            taxString = bundle.getString("tax_string");
        }


        this.menuItem = MenuSingleton.instance.getMenuItemById(itemId);
        if (this.menuItem == null) {
            // An item missing from the current menu ends the screen before any view is set up.
            finish();
            return;
        }
        this.comboItem = new ZMenuItem(menuItem, 1, true);
        // An item that is missing from the current menu ends the screen before any setup runs.
        if (this.comboItem == null) {
            finish();
            return;
        }
        // One slot per combo group; the array length never changes afterwards.
        selectedItems = new ZMenuItem[comboItem.getGroups().size()];

        setupToolbarNoAction((Toolbar) findViewById(R.id.toolbar), "", false, 0);
        // The toolbar is made transparent, so the cover image shows behind it.
        getToolbar().setCustomToolbarColor(ResourceHelper.getColor(com.zomato.ui.android.R.color.color_transparent));

        titleView.setTextOrHide(comboItem.getComboDetails().getTitle().getText());
        titleView.setTextColor(SpanTextUtils.parseColorSafe(comboItem.getComboDetails().getTitle().getColor()));
        subtitleView.setTextOrHide(comboItem.getComboDetails().getSubtitle().getText());
        subtitleView.setTextColor(SpanTextUtils.parseColorSafe(comboItem.getComboDetails().getSubtitle().getColor()));
        ZImageLoader.loadImage(coverImage, comboItem.getComboDetails().getCoverImg());

        ComboPagerAdapter comboPagerAdapter = new ComboPagerAdapter(getSupportFragmentManager(), comboItem);
        viewPager.setAdapter(comboPagerAdapter);
        // buildTabData needs selectedItems and the pager adapter to be in place, because it
        // indexes the array by the pager's current page.
        ArrayList<CustomRecyclerViewData> items = buildTabData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(new ComboTabAdapter(items, new ActivityTabCallback(this)));
        tabRecyclerView.addItemDecoration(new SpacingItemDecoration(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_padding_8), ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding)));
        // Reacts to app bar scrolling through CustomisationAppBarListener.
        appBarLayout.addOnOffsetChangedListener(new CustomisationAppBarListener(this));

        AnalyticsTracker.trackComboPageLoaded(resId, menuItem.getId(), comboItem.getMenuName(), comboItem.getDishCategoryRank(), "", MenuSingleton.instance.isPickupFlow());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cart's price provider so the singleton does not keep a reference to this
        // finished screen.
        MenuSingleton.instance.pendingTask = null;
    }

    /**
     * Builds one tab per group. A tab is enabled if its slot is filled. Otherwise, when the
     * current tab is filled, every tab up to the first empty one is enabled. When the current tab
     * is empty, only filled tabs before it are enabled, so the filled rule alone applies. Example:
     * with three groups, only slot 0 filled and page 0 current, the first empty slot is 1, so tabs
     * 0 and 1 are enabled and tab 2 is not.
     */
    public final ArrayList<CustomRecyclerViewData> buildTabData() {
        ArrayList<CustomRecyclerViewData> data = new ArrayList<>();

        int index = 0;
        for (ZMenuGroup group : comboItem.getGroups()) {
            boolean isTabSelected = (selectedItems[index] != null);
            boolean isCurrentSelected = (index == getCurrentTabIndex());
            boolean isEnabled = false;

            if (selectedItems[getCurrentTabIndex()] != null) {
                // current is selected
                isEnabled = index <= findFirstUnselectedIndex() || findFirstUnselectedIndex() == -1;
            } else {
                // current is not selected
                isEnabled = (selectedItems[index] != null && index < getCurrentTabIndex());
            }

            if (isTabSelected) {
                isEnabled = true;
            }

            String title, body;

            // An empty group shows its active title when current and its default title otherwise,
            // with the label text as body; a filled group shows its selected title and the chosen
            // item's name.
            if (selectedItems[index] == null) {
                if (index == getCurrentTabIndex()) {
                    title = group.getComboSelectionDetails().getTitle().getActive();
                } else {
                    title = group.getComboSelectionDetails().getTitle().getDefault();
                }
                body = group.getComboSelectionDetails().getTitle().getLabelTxt();
            } else {
                title = group.getComboSelectionDetails().getTitle().getSelected();
                body = selectedItems[index].getName();
            }

            ComboCustomizationTabData tab = new ComboCustomizationTabData(title, body, isTabSelected, isCurrentSelected, isEnabled, comboItem.getComboDetails().getGroupNavigationDetails());
            data.add(tab);
            index++;
        }
        return data;
    }

    public final int getCurrentTabIndex() {
        return viewPager.getCurrentItem();
    }

    /**
     * Also true for an empty array, because no slot is null.
     */
    public final boolean areAllGroupsSelected() {
        for (ZMenuItem item : selectedItems) {
            if (item == null) {
                return false;
            }
        }
        return true;
    }

    public final void setTooltipShown() {
        tooltipHelper.setVisible(false);
    }

    /**
     * Chooses the bottom button for group index. Once every slot is filled, a review task is
     * posted after 300 ms unless the call comes from a tab jump. If the slot is filled and another
     * group is still empty, the action button shows that group's onward text and gets a
     * TabItemClickListener for it. In every other case both buttons are hidden.
     */
    public final void updateBottomButtons(int index, boolean jumping) {
        if (areAllGroupsSelected()) {
            if (!jumping) {
                new Handler().postDelayed(new DelayedReviewRunnable(this), 300);

            }
        } else {
            if (selectedItems[index] != null) {
                int firstUnselected = findFirstUnselectedIndex();
                if (firstUnselected == -1 || firstUnselected == index) {
                    // all selected
                    actionButton.setVisibility(View.GONE);
                    menuButton.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                    menuButton.setVisibility(View.GONE);
                    actionButton.setButtonPrimaryText(getOnwardText2(firstUnselected));
                    actionButton.setOnClickListener(new TabItemClickListener(this, firstUnselected));
                }
            } else {
                actionButton.setVisibility(View.GONE);
                menuButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the lowest empty slot, or -1 when every group is filled.
     */
    public final int findFirstUnselectedIndex() {
        for (int t = 0; t < selectedItems.length; t++) {
            if (selectedItems[t] == null) {
                return t;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the whole tab list from selectedItems instead of updating a single tab.
     */
    public final void refreshTabs() {
        ArrayList<CustomRecyclerViewData> data = buildTabData();
        ((ComboTabAdapter) tabRecyclerView.getAdapter()).setItems(data);
    }

    /**
     * Shows message with an OK label. The pending runnable is removed and posted again, so each
     * new message restarts the 4000 ms timer instead of adding a second one.
     */
    public final void showErrorTooltip(String message) {
        if (errorRunnable == null) {
            errorRunnable = new DisableTabsRunnable(this);
        }
        tooltipHelper.setVisible(true);
        tooltipHelper.bind(message, ResourceHelper.getString(R.string.small_ok));
        tooltipHelper.itemView.removeCallbacks(errorRunnable);
        tooltipHelper.itemView.postDelayed(errorRunnable, 4000);
    }


    public final void scrollToTab(int index, boolean scrolled) {
        // A deferred move reposts itself through ScrollToTabRunnable after 500 ms. The immediate
        // path scrolls the tab strip and the pager, then refreshes the tabs and buttons as a jump,
        // so the review delay is not posted.
        if (scrolled) {
            viewPager.postDelayed(new ScrollToTabRunnable(this, index, scrolled), 500);
        } else {
            TabSmoothScroller tabSmoothScroller = new TabSmoothScroller(this, this);
            tabSmoothScroller.setTargetPosition(index);
            tabRecyclerView.getLayoutManager().startSmoothScroll(tabSmoothScroller);
            viewPager.setCurrentItem(index, true);
            refreshTabs();
            updateBottomButtons(index, !scrolled);
            setTooltipShown();
        }

    }

    /**
     * The argument is only tested for -1, which moves to the last tab; otherwise the first empty
     * slot is looked up again.
     */
    public final void moveToNextTab(int unselected) {
        if (unselected == -1) {
            scrollToTab(comboItem.getGroups().size() - 1, true);
        } else {
            scrollToTab(findFirstUnselectedIndex(), true);
        }
    }

    public void updateFragmentItem(ZMenuItem item, int index) {
        ComboPagerAdapter pagerAdapter;
        pagerAdapter = (ComboPagerAdapter) viewPager.getAdapter();
        // The fragment is found by the string form of index in the pager adapter's map;
        // requireNonNull throws if that page is not in the map.
        ComboCustomisationFragment fragment = Objects.requireNonNull(pagerAdapter.fragmentsByIndex.get(String.valueOf(index)));
        // Types 14, 3 and 7 are the item row types the fragment creates. With quantity 0 every
        // stepper is enabled; otherwise only the row holding item keeps its stepper.
        if (item.getQuantity() == 0) {
            fragment.adapter.updateMenuItem(item);
            for (CustomRecyclerViewData data : fragment.adapter.getItems()) {
                if (data.getType() == 14 ||
                        data.getType() == 3 ||
                        data.getType() == 7) {
                    MenuPageMenuItemRvData menuPageMenuItemRvData = (MenuPageMenuItemRvData) data;

                    menuPageMenuItemRvData.setDisableStepper(false);
                }
            }
            fragment.adapter.notifyDataSetChanged();

        } else {

            fragment.adapter.updateMenuItem(item);
            for (CustomRecyclerViewData data : fragment.adapter.getItems()) {
                if (data.getType() == 14 ||
                        data.getType() == 3 ||
                        data.getType() == 7) {
                    MenuPageMenuItemRvData menuPageMenuItemRvData = (MenuPageMenuItemRvData) data;
                    if (!menuPageMenuItemRvData.getData().getId().equals(item.getId())) {
                        menuPageMenuItemRvData.setDisableStepper(true);
                    } else {
                        menuPageMenuItemRvData.setDisableStepper(false);
                    }

                }
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Models an order bill deserialized by Gson, where the server sends each line as a wrapped item in
 * a few flat lists. After deserialization, populateItemLists must run once to unwrap the main
 * "items" list. It sorts each item by its type string into per-category lists and fills the popup,
 * subtotal-summary, cancellation and payment-page lists. Nested groups are unwrapped on the way
 * through setGroupsFromGroupContainersInOrderItem and setItemsFromItemContainersInOrderGroup. The
 * constructor seeds subtotal2, total and restaurantTotal with one zero placeholder each, which
 * populateItemLists overwrites at index 0. clone hands the copy fresh lists for the main money
 * categories.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CurrencyFormatter;
import app.utils.CollectionUtils;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Order implements Serializable, Cloneable
{

    /**
     * Every item with a non-blank type that populateItemLists kept, in the order of the "items"
     * array and not reversed like the category lists. It stays null until that method runs, which
     * getAllItemIds treats as empty.
     */
    @Expose
    private       ArrayList<OrderItem>    allOrderItem;
    @Expose
    private       ArrayList<OrderItem>    dishes                             = new ArrayList<>();
    /**
     * Raw wrapped items from the "items" key. They are read only by populateItemLists, which is
     * the sole place the typed lists below get filled from them.
     */
    @Expose @SerializedName ("items")
    private       ArrayList<OrderItem.Container> allItems = new ArrayList<>();
    @Expose @SerializedName ("popup_items")
    private       ArrayList<OrderItem.Container> popUpItemContainers = new ArrayList<>();
    /**
     * Unwrapped counterpart of popUpItemContainers, appended to by populateItemLists in server
     * order.
     */
    @Expose private       ArrayList<OrderItem>   popUpItems           = new ArrayList<>();

    @Expose @SerializedName ("subtotal_summary_items")
    private       ArrayList<OrderItem.Container> subtotalSummaryPopupItemContainers = new ArrayList<>();
    @Expose private       ArrayList<OrderItem>   subtotalSummaryPopupItems           = new ArrayList<>();

    @Expose @SerializedName ("payment_page_items")
    private       ArrayList<OrderItem.Container> paymentPageItemContainers = new ArrayList<>();
    @Expose private       ArrayList<OrderItem>   paymentPageItems           = new ArrayList<>();

    /**
     * Category lists without a SerializedName use the field name as their JSON key.
     * populateItemLists appends into them rather than replacing them.
     */
    @Expose
    private       ArrayList<OrderItem> taxes = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> salt_discounts = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> voucher_discounts         = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> loyalty_discounts         = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> pro_discount              = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> loyalty_burn              = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> loyalty_earn              = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> cart_info_text            = new ArrayList<>();
    /**
     * Left uninitialized here because the constructor assigns an empty list.
     */
    @Expose
    private       ArrayList<OrderItem> charges;
    /**
     * The constructor seeds this with a single zero-cost item, and a "total_user" item later
     * replaces index 0.
     */
    @Expose
    private       ArrayList<OrderItem> total;
    @Expose
    private       ArrayList<OrderItem> taxesAndCharges           = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> tip                       = new ArrayList<>();
    /**
     * The constructor seeds this with a single zero-cost item, and a "restaurant_total" item later
     * replaces index 0.
     */
    @Expose
    private       ArrayList<OrderItem> restaurantTotal;
    @Expose
    private       ArrayList<OrderItem> gold_membership           = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem> salt_dish_discount        = new ArrayList<>();

    @Expose @SerializedName("cancellation_popup_items")
    private       ArrayList<OrderItem.Container> cancellationPopUpItemsContainers = new ArrayList<>();
    @Expose private       ArrayList<OrderItem>   cancellationPopUpItems           = new ArrayList<>();
    @Expose private       ArrayList<OrderItem>   donations           = new ArrayList<>();
    @Expose private       ArrayList<OrderItem>   surge_charge        = new ArrayList<>();


    @Expose @SerializedName ("on_time_or_free")
    private       ArrayList<OrderItem>  on_time_or_free = new ArrayList<>();

    public ArrayList<OrderItem> getPriority_delivery()
    {
        return priority_delivery;
    }

    public void setPriority_delivery(final ArrayList<OrderItem> priority_delivery)
    {
        this.priority_delivery = priority_delivery;
    }

    @Expose @SerializedName ("priority_delivery")
    private       ArrayList<OrderItem>  priority_delivery = new ArrayList<>();

    public ArrayList<OrderItem> getOn_time_or_free() {
        return on_time_or_free;
    }
    public void setOn_time_or_free(final ArrayList<OrderItem> on_time_or_free) {
        this.on_time_or_free = on_time_or_free;
    }

    @Expose
    private       ArrayList<OrderItem>    subtotal2                    = new ArrayList<>();
    @Expose
    private       ArrayList<OrderItem>    misc;
    @Expose
    private       ArrayList<OrderItem>    alternate_total;
    @Expose
    private       ArrayList<OrderItem>    subtotal_summary;

    /**
     * Gives the three slot lists exactly one placeholder each, because populateItemLists writes
     * them with set(0, ...). An empty list would throw IndexOutOfBoundsException there. If the
     * server sends no subtotal or total item, readers see these zero-quantity, zero-cost entries.
     */
    public Order() {
        OrderItem subtotalOrderItem = new OrderItem();
        subtotalOrderItem.setQuantity(0);
        subtotalOrderItem.setTotal_cost(0);
        // Only the subtotal placeholder gets a display name; the two total placeholders carry
        // none.
        subtotalOrderItem.setItem_name("Subtotal");
        subtotal2.add(subtotalOrderItem);
        OrderItem tempOrderItem = new OrderItem();
        this.total = new ArrayList<>();
        tempOrderItem.setTotal_cost(0);
        tempOrderItem.setQuantity(0);
        total.add(tempOrderItem);
        tempOrderItem = new OrderItem();
        this.restaurantTotal = new ArrayList<>();
        tempOrderItem.setTotal_cost(0);
        tempOrderItem.setQuantity(0);
        this.restaurantTotal.add(tempOrderItem);
        this.charges = new ArrayList<>();
        this.misc = new ArrayList<>();
        this.alternate_total = new ArrayList<>();
        this.subtotal_summary = new ArrayList<>();

    }

    /**
     * Lists passed through CurrencyFormatter.copyList are assigned as new lists. Every other list
     * field keeps the reference that super.clone() copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Order implements Cloneable, so super.clone() cannot throw here and the catch is never
        // reached in practice. Because the lists outside the copyList calls stay shared, adding to
        // the clone's tip, donations or popup lists also shows up in the original.
        try {
            Order order = (Order) super.clone();
            order.setDishes(CurrencyFormatter.copyList(dishes));
            order.setTaxes(CurrencyFormatter.copyList(taxes));
            order.setSubtotal2(CurrencyFormatter.copyList(subtotal2));
            order.setSubtotal_summary(CurrencyFormatter.copyList(subtotal_summary));
            order.setTotal(CurrencyFormatter.copyList(total));
            order.setCharges(CurrencyFormatter.copyList(charges));
            order.setVoucher_discounts(CurrencyFormatter.copyList(voucher_discounts));
            order.setSalt_discounts(CurrencyFormatter.copyList(salt_discounts));
            order.setLoyalty_discounts(CurrencyFormatter.copyList(loyalty_discounts));
            order.setPro_discount(CurrencyFormatter.copyList(pro_discount));
            order.setTaxesAndCharges(CurrencyFormatter.copyList(taxesAndCharges));
            order.setRestaurantTotal(CurrencyFormatter.copyList(restaurantTotal));
            order.setMisc(CurrencyFormatter.copyList(misc));
            order.setSalt_dish_discount(CurrencyFormatter.copyList(salt_dish_discount));
            order.setAlternate_total(CurrencyFormatter.copyList(alternate_total));
            
            return order;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);

        }
    }

    /**
     * Scans only the dishes list, which populateItemLists fills with the dish, free_dish,
     * bogo_dish, treat_dish and plan types. Taxes, charges and the other lists are never matched.
     * equals is called on each dish's id, so a null itemId simply never matches.
     */
    public boolean containsMenuItem(String itemId)
    {
        if(getDishes() != null && getDishes().size() > 0)
        {
            for (OrderItem item : getDishes())
            {
                if (item.getItem_id().equals(itemId))
                    return true;
            }
        }

        return false;
    }

    /**
     * Collects the id of every entry in allOrderItem, including non-dish lines such as taxes, in
     * arrival order. It returns an empty list when populateItemLists has not run or kept nothing.
     */
    public List<String> getAllItemIds() {
        List<String> itemGroupIds = new ArrayList<>(1);
        if (CollectionUtils.isNullOrEmpty(allOrderItem)) {
            return itemGroupIds;
        }
        for (OrderItem item : allOrderItem) {
            itemGroupIds.add(item.getItem_id());
        }
        return itemGroupIds;
    }

    public ArrayList<OrderItem> getAllOrderItem()
    {
        return allOrderItem;
    }

    public ArrayList<OrderItem> getAlternate_total() {
        return alternate_total;
    }

    public ArrayList<OrderItem> getCancellationPopUpItems() {
        return cancellationPopUpItems;
    }

    public ArrayList<OrderItem> getCart_info_text() {
        return cart_info_text;
    }

    public ArrayList<OrderItem> getCharges() {
        return charges;
    }

    public ArrayList<OrderItem> getDishes() {
        return dishes;
    }

    public ArrayList<OrderItem> getDonations() {
        return donations;
    }

    public ArrayList<OrderItem> getGold_membership()
    {
        return this.gold_membership;
    }

    public ArrayList<OrderItem> getLoyalty_burn()
    {
        return this.loyalty_burn;
    }

    public ArrayList<OrderItem> getLoyalty_discounts()
    {
        return this.loyalty_discounts;
    }

    public ArrayList<OrderItem> getLoyalty_earn()
    {
        return this.loyalty_earn;
    }

    public ArrayList<OrderItem> getMisc() {
        return misc;
    }

    public ArrayList<OrderItem> getPaymentPageItems() {
        return paymentPageItems;
    }

    public ArrayList<OrderItem> getPopUpItems() {
        return popUpItems;
    }

    public ArrayList<OrderItem> getPro_discount()
    {
        return this.pro_discount;
    }

    public ArrayList<OrderItem> getRestaurantTotal() {
        return restaurantTotal;
    }

    public ArrayList<OrderItem> getSalt_discounts()
    {
        return this.salt_discounts;
    }

    public ArrayList<OrderItem> getSalt_dish_discount() {
        return this.salt_dish_discount;
    }

    public ArrayList<OrderItem> getSubtotal2()
    {
        return this.subtotal2;
    }

    public ArrayList<OrderItem> getSubtotalSummaryPopupItems() {
        return subtotalSummaryPopupItems;
    }

    public ArrayList<OrderItem> getSubtotal_summary() {
        return subtotal_summary;
    }

    public ArrayList<OrderItem> getSurge_charge() {
        return surge_charge;
    }

    public ArrayList<OrderItem> getTaxes() {
        return taxes;
    }

    public ArrayList<OrderItem> getTaxesAndCharges() {
        return taxesAndCharges;
    }

    public ArrayList<OrderItem> getTip() {
        return tip;
    }

    public ArrayList<OrderItem> getTotal() {
        return total;
    }

    /**
     * Adds up the quantity of each dish rather than counting entries. For example, dishes with
     * quantities 2 and 3 give 5, and a null dishes list gives 0.
     */
    public int getTotalItemsAdded()
    {
        int quantity = 0;

        if(this.dishes != null)
        {
            for (OrderItem item : this.dishes)
            {
                quantity += item.getQuantity();
            }
        }

        return quantity;
    }

    public ArrayList<OrderItem> getVoucher_discounts()
    {
        return this.voucher_discounts;
    }

    /**
     * allOrderItem is recreated on each call, but every other list here is appended to, so a
     * second call on the same object duplicates their entries.
     */
    public void populateItemLists()
    {
        allOrderItem = new ArrayList<>();

        if (allItems != null && allItems.size() > 0) {
            for (OrderItem.Container container : allItems) {
                OrderItem newItem = container.getItem();
                // Groups are unwrapped before the type check, so even items that are skipped below
                // get their groups set.
                setGroupsFromGroupContainersInOrderItem(newItem);
                // Items whose type is null or only whitespace are dropped entirely: they are added
                // to neither allOrderItem nor any category.
                if (newItem == null || newItem.getType() == null || newItem.getType().trim().length() <= 0) continue;

                allOrderItem.add(newItem);

                // Matching is exact and case-sensitive, and any type not listed lands in misc. For
                // example, "promo" and "dominos_coupon" both go to voucher_discounts, while
                // "Promo" would go to misc.
                switch (newItem.getType()) {
                    case "dish":
                    case "free_dish":
                    case "bogo_dish":
                    case "treat_dish":
                    case "plan":
                        getDishes().add(newItem);
                        break;
                    case "tax":
                        getTaxes().add(newItem);
                        break;
                    case "subtotal2":
                        // The three slot types overwrite index 0 instead of appending. If several
                        // items share one of these types, only the last one survives, and if none
                        // arrives the constructor's zero placeholder remains.
                        getSubtotal2().set(0, newItem);
                        break;
                    case "total_user":
                        getTotal().set(0, newItem);
                        break;
                    case "restaurant_total":
                        getRestaurantTotal().set(0,newItem);
                        break;
                    case "charge":
                    case "extra":
                    case "cancellation_penalty":
                        getCharges().add(newItem);
                        break;
                    case "loyalty_burn":
                        getLoyalty_burn().add(newItem);
                        break;
                    case "loyalty_earn":
                        getLoyalty_earn().add(newItem);
                        break;
                    case "loyalty_discount":
                        getLoyalty_discounts().add(newItem);
                        break;
                    case "salt_discount":
                    case "salt_discounts":
                        getSalt_discounts().add(newItem);
                        break;
                    case "voucher_discount":
                    case "voucher_discounts":
                    case "dominos_coupon":
                    case "promo":
                        getVoucher_discounts().add(newItem);
                        break;
                    case "pro_discount":
                        getPro_discount().add(newItem);
                        break;
                    case "cart_info_text":
                        getCart_info_text().add(newItem);
                        break;
                    case "taxes_and_charges":
                        getTaxesAndCharges().add(newItem);
                        break;
                    case "tip":
                        getTip().add(newItem);
                        break;
                    case "gold_membership":
                        getGold_membership().add(newItem);
                        break;
                    case "surge_charge":
                        // surge charges are also listed among the misc items
                        getSurge_charge().add(newItem);
                        getMisc().add(newItem);
                        break;
                    case "salt_dish_discount":
                        getSalt_dish_discount().add(newItem);
                        break;
                    case "alternate_total_user":
                        getAlternate_total().add(newItem);
                        break;
                    case "donations":
                        getDonations().add(newItem);
                        break;
                    case "priority_delivery":
                        getPriority_delivery().add(newItem);
                        break;
                    case "on_time_or_free":
                        getOn_time_or_free().add(newItem);
                        break;
                    case "subtotal_summary":
                        getSubtotal_summary().add(newItem);
                        break;
                    default:
                        getMisc().add(newItem);
                        break;
                }
            }

            // Reverses these thirteen lists, so they end up opposite to server order; for example,
            // taxes A then B become [B, A]. dishes, tip, gold_membership, surge_charge,
            // alternate_total, donations, priority_delivery and on_time_or_free keep server order.
            // Surge items sitting in misc get reversed along with it. The whole list flips,
            // including entries already present before this call.
            Collections.reverse(getCharges());
            Collections.reverse(getSalt_discounts());
            Collections.reverse(getTaxes());
            Collections.reverse(getVoucher_discounts());
            Collections.reverse(getLoyalty_discounts());
            Collections.reverse(getPro_discount());
            Collections.reverse(getLoyalty_burn());
            Collections.reverse(getLoyalty_earn());
            Collections.reverse(getTaxesAndCharges());
            Collections.reverse(getSubtotal_summary());
            Collections.reverse(getMisc());

            Collections.reverse(getCart_info_text());
            Collections.reverse(getSalt_dish_discount());
        }

        // The side lists keep an item if its type is non-empty per TextUtils.isEmpty, so a
        // whitespace-only type passes here even though the main loop trims and skips it. These
        // lists are not reversed.
        if (popUpItemContainers != null && popUpItemContainers.size() > 0) {
            for (OrderItem.Container container : popUpItemContainers) {
                OrderItem popUpItem = container.getItem();
                setGroupsFromGroupContainersInOrderItem(popUpItem);
                if (popUpItem != null && !TextUtils.isEmpty(popUpItem.getType())) {
                    popUpItems.add(popUpItem);
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(subtotalSummaryPopupItemContainers)) {
            for (OrderItem.Container container : subtotalSummaryPopupItemContainers) {
                OrderItem popUpItem = container.getItem();
                setGroupsFromGroupContainersInOrderItem(popUpItem);
                if (popUpItem != null && !TextUtils.isEmpty(popUpItem.getType())) {
                    subtotalSummaryPopupItems.add(popUpItem);
                }
            }
        }

        if (cancellationPopUpItemsContainers != null && cancellationPopUpItemsContainers.size() > 0) {
            for (OrderItem.Container container : cancellationPopUpItemsContainers) {
                OrderItem cancellationItem = container.getItem();
                setGroupsFromGroupContainersInOrderItem(cancellationItem);
                if (cancellationItem != null && !TextUtils.isEmpty(cancellationItem.getType())) {
                    cancellationPopUpItems.add(cancellationItem);
                }
            }
        }

        // The payment-page list is the only side list that is reversed afterwards.
        if (paymentPageItemContainers != null && paymentPageItemContainers.size() > 0) {
            for (OrderItem.Container container : paymentPageItemContainers) {
                OrderItem paymentPageItem = container.getItem();
                setGroupsFromGroupContainersInOrderItem(paymentPageItem);
                if (paymentPageItem != null && !TextUtils.isEmpty(paymentPageItem.getType())) {
                    paymentPageItems.add(paymentPageItem);
                }
            }

            // The reverse also flips any entries the list held before this call.
            if (paymentPageItems != null && !paymentPageItems.isEmpty()) {
                Collections.reverse(getPaymentPageItems());
            }
        }
    }

    public void setAlternate_total(final ArrayList<OrderItem> alternate_total) {
        this.alternate_total = alternate_total;
    }

    public void setCancellationPopUpItems(final ArrayList<OrderItem> cancellationPopUpItems) {
        this.cancellationPopUpItems = cancellationPopUpItems;
    }

    public void setCart_info_text(final ArrayList<OrderItem> cart_info_text) {
        this.cart_info_text = cart_info_text;
    }

    public void setCharges(final ArrayList<OrderItem> charges) {
        this.charges = charges;
    }

    public void setDishes(final ArrayList<OrderItem> dishes) {
        this.dishes = dishes;
    }

    public void setDonations(final ArrayList<OrderItem> donations) {
        this.donations = donations;
    }

    public void setGold_membership(final ArrayList<OrderItem> gold_meberships) {
        this.gold_membership = gold_meberships;
    }

    @SuppressWarnings ("ConstantConditions")
    public void setGroupsFromGroupContainersInOrderItem(OrderItem orderItem) {
        if (orderItem == null || orderItem.getGroupContainers() == null) {
            return;
        }
        ArrayList<OrderGroup> groups = new ArrayList<>();
        for (OrderGroup.Container groupContainer : orderItem.getGroupContainers()) {
            OrderGroup group = groupContainer.getOrderGroup();
            setItemsFromItemContainersInOrderGroup(group);
            groups.add(group);
        }
        orderItem.setGroups(groups);
    }

    /**
     * Unwraps one level only, so the returned items' own group containers are not processed. Null
     * items are dropped and the rest are reversed. For example, containers holding [x, null, y]
     * yield items [y, x].
     */
    @SuppressWarnings ("ConstantConditions") public void setItemsFromItemContainersInOrderGroup(OrderGroup group) {
        if (group == null || group.getItemContainers() == null) {
            return;
        }
        ArrayList<OrderItem> items = new ArrayList<>();
        for (OrderItem.Container itemContainer : group.getItemContainers()) {
            OrderItem item = itemContainer.getItem();
            if(item != null) {
                items.add(item);
            }
        }
        Collections.reverse(items);
        group.setItems(items);
    }

    public void setLoyalty_burn(final ArrayList<OrderItem> loyalty_burn)
    {
        this.loyalty_burn = loyalty_burn;
    }

    public void setLoyalty_discounts(final ArrayList<OrderItem> loyalty_discounts)
    {
        this.loyalty_discounts = loyalty_discounts;
    }

    public void setLoyalty_earn(final ArrayList<OrderItem> loyalty_earn)
    {
        this.loyalty_earn = loyalty_earn;
    }

    public void setMisc(final ArrayList<OrderItem> misc) {
        this.misc = misc;
    }

    public void setPaymentPageItems(final ArrayList<OrderItem> paymentPageItems) {
        this.paymentPageItems = paymentPageItems;
    }

    public void setPopUpItems(final ArrayList<OrderItem> popUpItems) {
        this.popUpItems = popUpItems;
    }

    public void setPro_discount(final ArrayList<OrderItem> pro_discount)
    {
        this.pro_discount = pro_discount;
    }

    public void setRestaurantTotal(final ArrayList<OrderItem> restaurantTotal) {
        this.restaurantTotal = restaurantTotal;
    }

    public void setSalt_discounts(final ArrayList<OrderItem> salt_discounts)
    {
        this.salt_discounts = salt_discounts;
    }

    public void setSalt_dish_discount(final ArrayList<OrderItem> salt_dish_discount) {
        this.salt_dish_discount = salt_dish_discount;
    }

    public void setSubtotal2(final ArrayList<OrderItem> subtotal2)
    {
        this.subtotal2 = subtotal2;
    }

    public void setSubtotalSummaryPopupItems(final ArrayList<OrderItem> subtotalSummaryPopupItems) {
        this.subtotalSummaryPopupItems = subtotalSummaryPopupItems;
    }

    public void setSubtotal_summary(final ArrayList<OrderItem> subtotal_summary) {
        this.subtotal_summary = subtotal_summary;
    }

    public void setSurge_charge(final ArrayList<OrderItem> surge_charge) {
        this.surge_charge = surge_charge;
    }

    public void setTaxes(final ArrayList<OrderItem> taxes) {
        this.taxes = taxes;
    }

    public void setTaxesAndCharges(final ArrayList<OrderItem> taxesAndCharges) {
        this.taxesAndCharges = taxesAndCharges;
    }

    public void setTip(final ArrayList<OrderItem> tip) {
        this.tip = tip;
    }

    public void setTotal(final ArrayList<OrderItem> total) {
        this.total = total;
    }

    public void setVoucher_discounts(final ArrayList<OrderItem> voucher_discounts)
    {
        this.voucher_discounts = voucher_discounts;
    }

}

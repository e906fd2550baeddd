/*
 * Turns parsed ordering responses into usable object graphs by unwrapping container lists into
 * plain lists and storing them back on the model objects. Tab collections pass each tab to
 * populateTab, which reaches populateMenuInfo. That method unwraps charges, taxes, items, subzones
 * and followed users, and resolves each category's items and each item's option groups. Referenced
 * items are found by id in the reference menus, so those menus are resolved before the standalone
 * items and the main menus. Stream helpers parse location lists and order prerequisites, and check
 * a JSON body for a success status.
 */
package app.cache;

import android.text.TextUtils;

import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.OrderPrerequisitesResponse;
import com.library.zomato.ordering.data.ReferenceMenuItem;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuCharge;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZMenuTax;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.paymentdetails.PaymentMethodsCollection;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import app.location.CurrencyFormatter;
import app.network.ResponseParser;
import app.util2.CommonHelpers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class OrderDataProcessor extends ResponseParser
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Unwraps each container's ZTab, populates the non-null ones, and stores the list with
     * setOrderingTabs. Null tabs are still added, so the list keeps one entry per container. When
     * the container list is null, nothing is set.
     */
    public static void processOrderingTabs(ZTabsCollection paramZTabsCollection)
    {
        Object localObject;
        if (paramZTabsCollection.getOrderingTabContainers() != null)
        {
            localObject = new ArrayList();
            Iterator localIterator = paramZTabsCollection.getOrderingTabContainers().iterator();
            while (localIterator.hasNext())
            {
                ZTab localZTab = ((ZTab.Container)localIterator.next()).getZtab();
                if (localZTab != null)
                    populateTab(localZTab);
                ((ArrayList)localObject).add(localZTab);
            }
            paramZTabsCollection.setOrderingTabs((ArrayList)localObject);
        }
    }

    /**
     * Same unwrapping as processOrderingTabs, applied to the unrated tab containers and stored
     * with setUnratedTabs.
     */
    public static void processUnratedTabs(ZTabsCollection paramZTabsCollection)
    {
        Object localObject;
        if (paramZTabsCollection.getUnratedTabContainers() != null)
        {
            localObject = new ArrayList();
            Iterator localIterator = paramZTabsCollection.getUnratedTabContainers().iterator();
            while (localIterator.hasNext())
            {
                ZTab localZTab = ((ZTab.Container)localIterator.next()).getZtab();
                if (localZTab != null)
                    populateTab(localZTab);
                ((ArrayList)localObject).add(localZTab);
            }
            paramZTabsCollection.setUnratedTabs((ArrayList)localObject);
        }
    }

    /**
     * Linear search through every reference menu, category and item that returns the first item
     * whose id equals the given id, or null when none matches. It reads the categories and items
     * lists rather than the containers; populateMenuInfo fills these for the reference menus
     * before it resolves standalone items and main menus.
     */
    public static ZMenuItem findReferenceMenuItemById(ZMenuInfo paramZMenuInfo, String paramString)
    {
        Iterator localIterator1 = paramZMenuInfo.getReferenceMenus().iterator();
        // This do/while(true) with a break walks the reference menus like a while loop. Running
        // out of menus falls through to the null return.
        do
        {
            if (!localIterator1.hasNext())
                break;
            ZMenu localZMenu = (ZMenu)localIterator1.next();
            Iterator localIterator2 = localZMenu.getCategories().iterator();
            while (localIterator2.hasNext())
            {
                Iterator localIterator3 = ((ZMenuCategory)localIterator2.next()).getItems().iterator();
                while (localIterator3.hasNext())
                {
                    ZMenuItem localZMenuItem = (ZMenuItem)localIterator3.next();
                    if (localZMenuItem.getId().equals(paramString))
                        return localZMenuItem;
                }
            }
        }
        while (true);
        return null;
    }

    /**
     * Reads the whole stream as UTF-8 text and parses it as JSON. Returns true only when the
     * top-level "response" object has a "status" equal to "success". A read or parse failure, or a
     * missing "response" key (org.json's getJSONObject throws for it), is logged and gives false.
     */
    public static boolean isSuccessResponse(InputStream paramInputStream)
    {
        boolean bool = false;
        try
        {
            // Lines are joined without separators; JSON treats line breaks between tokens as
            // whitespace, so parsing is unaffected.
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream, StandardCharsets.UTF_8));
            StringBuilder localStringBuilder = new StringBuilder();
            while (true)
            {
                String str1 = localBufferedReader.readLine();
                if (str1 == null)
                    break;
                localStringBuilder.append(str1);
            }
            JSONObject localJSONObject = new JSONObject(localStringBuilder.toString());
            JSONObject localJSONObject2;
            if (localJSONObject.getJSONObject("response") != null)
            {
                localJSONObject2 = localJSONObject.getJSONObject("response");
                Iterator localIterator = localJSONObject2.keys();
                boolean bool2 = false;
                // Scans the response keys and stops as soon as "status" is seen or the keys run
                // out.
                do
                {
                    if (!localIterator.hasNext())
                        break;
                    String str2 = (String)localIterator.next();
                    if ("status".equals(str2))
                        bool2 = true;
                }
                while (!bool2);
                // Only a response that carries a "status" key is checked for success
                if (bool2)
                {
                    // The comparison is exact and case-sensitive, so a status of "Success" yields
                    // false.
                    boolean bool3 = "success".equals(localJSONObject2.getString("status"));
                    bool = bool3;
                }
            }
            return bool;
        }
        catch (Exception localException)
        {
            ZCrashLogger.logException(localException);
        }
        return false;
    }

    /**
     * Parses the stream with the inherited gson instance into an outer container, then replaces
     * its location containers with a plain list of their ZLocation values. If parsing gives null
     * or no container list, a fresh outer container is created, and whatever its getLocations
     * returns is passed back.
     */
    public static ArrayList<ZLocation> parseLocations(InputStream paramInputStream)
    {
        ZLocation.OrderOuterContainer localOrderOuterContainer1 = (ZLocation.OrderOuterContainer)CommonHelpers.parseJsonStream(paramInputStream, gson, ZLocation.OrderOuterContainer.class);
        if ((localOrderOuterContainer1 != null) && (localOrderOuterContainer1.getLocationContainers() != null))
        {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = localOrderOuterContainer1.getLocationContainers().iterator();
            while (localIterator.hasNext())
            {
                // Each container's location is added as is, even when it is null.
                ZLocation localZLocation = ((ZLocation.OrderContainer)localIterator.next()).getLocation();
                localArrayList.add(localZLocation);
            }
            localOrderOuterContainer1.setLocations(localArrayList);
        }
        else
            localOrderOuterContainer1 = new ZLocation.OrderOuterContainer();
        return localOrderOuterContainer1.getLocations();
    }

    /**
     * Parses the stream into a response wrapper and returns its OrderPrerequisites, with the
     * delivery subzone containers unwrapped through setDeliverySubzonesList. Null containers are
     * skipped, but a null location inside a container is still added. When the prerequisites or
     * their containers are null, the object is returned untouched.
     */
    public static OrderPrerequisites parseOrderPrerequisites(InputStream paramInputStream)
    {
        OrderPrerequisites localOrderPrerequisites = ((OrderPrerequisitesResponse)CommonHelpers.parseJsonStream(paramInputStream, gson, OrderPrerequisitesResponse.class)).getOrderPrerequisites();
        if ((localOrderPrerequisites != null) && (localOrderPrerequisites.getDeliverySubzoneContainers() != null))
        {
            ArrayList localArrayList = new ArrayList();
            Iterator localIterator = localOrderPrerequisites.getDeliverySubzoneContainers().iterator();
            while (localIterator.hasNext())
            {
                ZLocation.OrderContainer localOrderContainer = (ZLocation.OrderContainer)localIterator.next();
                if (localOrderContainer != null)
                {
                    ZLocation localZLocation = localOrderContainer.getLocation();
                    localArrayList.add(localZLocation);
                }
            }
            localOrderPrerequisites.setDeliverySubzonesList(localArrayList);
        }
        return localOrderPrerequisites;
    }

    /**
     * Replaces the menu's category containers with a list of their non-null categories; a null
     * container list leaves the categories as they were. Callers run this before walking
     * getCategories.
     */
    public static void resolveMenuCategories(ZMenu paramZMenu)
    {
        Object localObject;
        if (paramZMenu.getCategoryContainers() != null)
        {
            localObject = new ArrayList();
            Iterator localIterator = paramZMenu.getCategoryContainers().iterator();
            while (localIterator.hasNext())
            {
                ZMenuCategory localZMenuCategory = ((ZMenuCategory.Container)localIterator.next()).getMenuCategory();
                if (localZMenuCategory != null)
                    ((ArrayList)localObject).add(localZMenuCategory);
            }
            paramZMenu.setCategories((ArrayList)localObject);
        }
    }

    /**
     * Builds the category's item list in two parts: first its own item containers, each with
     * option groups resolved, then items found by id in the reference menus. Null items and ids
     * with no match are dropped. The list is always set, so a category with neither source ends up
     * with an empty list.
     */
    public static void resolveCategoryItems(ZMenuInfo paramZMenuInfo, ZMenuCategory paramZMenuCategory)
    {
        ArrayList localArrayList = new ArrayList();
        Object localObject;
        if (paramZMenuCategory.getItemContainers() != null)
        {
            localObject = paramZMenuCategory.getItemContainers().iterator();
            while (((Iterator)localObject).hasNext())
            {
                ZMenuItem localZMenuItem2 = ((ZMenuItem.Container)((Iterator)localObject).next()).getMenuItem();
                // resolveItemGroups ignores a null item, so the null check below decides only
                // whether the item is added.
                resolveItemGroups(paramZMenuInfo, localZMenuItem2);
                if (localZMenuItem2 != null)
                    localArrayList.add(localZMenuItem2);
            }
        }
        if (paramZMenuCategory.getReferenceMenuItems() != null)
        {
            localObject = paramZMenuCategory.getReferenceMenuItems().iterator();
            while (((Iterator)localObject).hasNext())
            {
                ZMenuItem localZMenuItem1 = findReferenceMenuItemById(paramZMenuInfo, ((ReferenceMenuItem)((Iterator)localObject).next()).getReferenceMenuItemId());
                if (localZMenuItem1 != null)
                    localArrayList.add(localZMenuItem1);
            }
        }
        paramZMenuCategory.setItems(localArrayList);
    }

    /**
     * Unwraps every container list on the menu info, in an order that lets later steps rely on
     * earlier ones. Reference menus are resolved first, because their category items are the pool
     * that findReferenceMenuItemById searches for standalone items and main-menu categories. A
     * null argument is ignored.
     */
    public static void populateMenuInfo(ZMenuInfo paramZMenuInfo)
    {
        if (paramZMenuInfo != null)
        {
            // The restaurant's delivery info is itself a ZMenuInfo, so it is populated first by a
            // recursive call.
            if ((paramZMenuInfo.getRestaurant() != null) && (paramZMenuInfo.getRestaurant().getDeliveryInfo() != null))
                populateMenuInfo(paramZMenuInfo.getRestaurant().getDeliveryInfo());
            ArrayList localArrayList1 = new ArrayList();
            // A cart category with id 0 always comes first. It is stored only when cart category
            // containers exist, so with two containers the stored list holds three entries.
            CartCategory localCartCategory = new CartCategory();
            localCartCategory.setCategoryId(0);
            localArrayList1.add(localCartCategory);
            Iterator localIterator7;
            if (paramZMenuInfo.getCartCategoriesContainers() != null)
            {
                localIterator7 = paramZMenuInfo.getCartCategoriesContainers().iterator();
                while (localIterator7.hasNext())
                    localArrayList1.add(((CartCategory.cartCategoryContainer)localIterator7.next()).getCartCategory());
                paramZMenuInfo.setCartCategories(localArrayList1);
            }
            ArrayList localArrayList2 = new ArrayList();
            Iterator localIterator1 = paramZMenuInfo.getMenuContainers().iterator();
            Iterator localIterator2;
            while (localIterator1.hasNext())
                localArrayList2.add(((ZMenu.Container)localIterator1.next()).getMenu());
            // Main menus are unwrapped here, but their categories and items are resolved only near
            // the end, after the reference menus.
            paramZMenuInfo.setMenus(localArrayList2);
            ArrayList localArrayList3 = new ArrayList();
            Iterator localIterator3 = paramZMenuInfo.getReferenceMenuContainers().iterator();
            while (localIterator3.hasNext())
                localArrayList3.add(((ZMenu.Container)localIterator3.next()).getMenu());
            paramZMenuInfo.setReferenceMenus(localArrayList3);
            Iterator localIterator4;
            // Each reference menu is resolved in order: categories, then category items, then
            // prices. This finishes before any standalone item or main menu looks up a referenced
            // item by id.
            if (paramZMenuInfo.getReferenceMenus() != null)
            {
                Iterator localIterator9 = paramZMenuInfo.getReferenceMenus().iterator();
                do
                {
                    if (!localIterator9.hasNext())
                        break;
                    ZMenu localZMenu4 = (ZMenu)localIterator9.next();
                    if (localZMenu4 != null)
                        resolveMenuCategories(localZMenu4);
                    // In this do/while(true), continue goes back to the top, so a null menu or one
                    // without categories is simply skipped.
                    if ((localZMenu4 == null) || (localZMenu4.getCategories() == null))
                        continue;
                    localIterator4 = localZMenu4.getCategories().iterator();
                    while (localIterator4.hasNext())
                    {
                        ZMenuCategory localZMenuCategory2 = (ZMenuCategory)localIterator4.next();
                        	if (localZMenuCategory2 == null)
                            continue;
                      	  resolveCategoryItems(paramZMenuInfo, localZMenuCategory2);
                      	  // Prices are applied after resolveCategoryItems, so the items' option
                      	  // groups already exist and are priced too.
                      	  applyItemPrices(localZMenuCategory2.getItems(), paramZMenuInfo);
                    }
                }
                while (true);
            }
            ArrayList localArrayList4 = new ArrayList();
            Iterator localIterator5 = paramZMenuInfo.getChargeContainers().iterator();
            while (localIterator5.hasNext())
            {
                ZMenuCharge localZMenuCharge = ((ZMenuCharge.Container)localIterator5.next()).getCharge();
                // Only a positive charge of type "extra" (any case) sets the extra-charge minimum
                // order; if several qualify, the last one wins. Every charge, qualifying or not,
                // is kept in the list.
                if ((!TextUtils.isEmpty(localZMenuCharge.getType())) && (localZMenuCharge.getType().equalsIgnoreCase("extra")) && (localZMenuCharge.getValue() > 0.0D))
                    paramZMenuInfo.setExtraChargeMinOrder(localZMenuCharge.getValue());
                localArrayList4.add(localZMenuCharge);
            }
            paramZMenuInfo.setCharges(localArrayList4);
            ArrayList localArrayList5 = new ArrayList();
            Iterator localIterator6 = paramZMenuInfo.getTaxContainers().iterator();
            while (localIterator6.hasNext())
            {
                ZMenuTax localZMenuTax = ((ZMenuTax.Container)localIterator6.next()).getTax();
                // Every tax ends up in the list, including null ones and ones with an empty type;
                // only taxes with a type are checked against the two names below.
                if ((localZMenuTax != null) && (!TextUtils.isEmpty(localZMenuTax.getTaxType())))
                {
                    // "service_charge" sets the service charge and "service_tax" sets the service
                    // tax, both case-insensitive. A later matching tax overwrites an earlier one.
                    if (localZMenuTax.getTaxType().equalsIgnoreCase("service_charge"))
                        paramZMenuInfo.setServiceCharge(localZMenuTax.getTaxValue());
                }
                else
                {
                    localArrayList5.add(localZMenuTax);
                    continue;
                }
                if (localZMenuTax.getTaxType().equalsIgnoreCase("service_tax"))
                    paramZMenuInfo.setServiceTax(localZMenuTax.getTaxValue());
                localArrayList5.add(localZMenuTax);
            }
            paramZMenuInfo.setTaxes(localArrayList5);
            ArrayList localArrayList6 = new ArrayList();
            localIterator7 = paramZMenuInfo.getItemContainers().iterator();
            ZMenuItem localZMenuItem3;
            while (localIterator7.hasNext())
            {
                localZMenuItem3 = ((ZMenuItem.Container)localIterator7.next()).getMenuItem();
                // These top-level items get their groups resolved and a default display text, but,
                // unlike applyItemPrices, no total price, and their group items are not priced.
                resolveItemGroups(paramZMenuInfo, localZMenuItem3);
                if (localZMenuItem3 != null)
                {
                    // A missing display text is formatted by CurrencyFormatter from the menu's
                    // currency, the item's minimum price and the currency-suffix flag.
                    if (TextUtils.isEmpty(localZMenuItem3.getPriceDisplayText()))
                        localZMenuItem3.setPriceDisplayText(CurrencyFormatter.formatPrice(paramZMenuInfo.getCurrency(), localZMenuItem3.getMinPrice(), paramZMenuInfo.isCurrencySuffix()));
                    localArrayList6.add(localZMenuItem3);
                }
            }
            paramZMenuInfo.setItems(localArrayList6);
            // Unlike parseOrderPrerequisites, both null containers and null locations are skipped
            // here. The list is set only when containers exist.
            ArrayList <ZLocation.OrderContainer> localArrayList7 =paramZMenuInfo.getDeliverySubzoneContainers();   
            ArrayList localArrayList8;
            if (localArrayList7 != null)
            {
                localArrayList8 = new ArrayList();
                localIterator2 = localArrayList7.iterator();
                while (localIterator2.hasNext())
                {
                    ZLocation.OrderContainer localOrderContainer = (ZLocation.OrderContainer)localIterator2.next();
                    if (localOrderContainer == null)
                        continue;
                    ZLocation localZLocation = localOrderContainer.getLocation();
                    if (localZLocation != null)
                        localArrayList8.add(localZLocation);
                }
                paramZMenuInfo.setDeliverySubzones(localArrayList8);
            }
            
            // Null containers are skipped, but a null user inside a container is still added. The
            // list is set only when containers exist.
            ArrayList<User> localArrayList = new ArrayList();
            if (paramZMenuInfo.getFollowedUserContainers() != null)
            {
                localIterator4 = paramZMenuInfo.getFollowedUserContainers().iterator();
                while (localIterator4.hasNext())
                {
                    User.Container localContainer = (User.Container)localIterator4.next();
                    if (localContainer == null)
                        continue;
                    localArrayList.add(localContainer.getUserInfo());
                }
                paramZMenuInfo.setFollowedUsers(localArrayList);
            }
            // Main menus go through the same category, item and price steps as the reference
            // menus, now that the reference pool is complete.
            if (paramZMenuInfo.getMenus() != null)
            {
                Iterator localIterator8 = paramZMenuInfo.getMenus().iterator();
                do
                {
                    if (!localIterator8.hasNext())
                        break;
                    ZMenu localZMenu3 = (ZMenu)localIterator8.next();
                    if (localZMenu3 != null)
                        resolveMenuCategories(localZMenu3);
                    if ((localZMenu3 == null) || (localZMenu3.getCategories() == null))
                        continue;
                    localIterator2 = localZMenu3.getCategories().iterator();
                    while (localIterator2.hasNext())
                    {
                        ZMenuCategory localZMenuCategory1 = (ZMenuCategory)localIterator2.next();
                        	if (localZMenuCategory1 == null)
                            continue;
                      	  resolveCategoryItems(paramZMenuInfo, localZMenuCategory1);
                      	  applyItemPrices(localZMenuCategory1.getItems(), paramZMenuInfo);
                    }
                }
                while (true);
            }
            // The payment methods are handed to a static method of PaymentMethodsCollection rather
            // than stored on the menu info.
            if (paramZMenuInfo.getPaymentMethodsCollection() != null)
                PaymentMethodsCollection.setPaymentMethodCollectionData(paramZMenuInfo.getPaymentMethodsCollection());
        }
    }

    /**
     * Prepares one tab: the order's item lists are populated, and the restaurant's delivery info
     * goes through populateMenuInfo. A null tab, order or restaurant is skipped.
     */
    public static void populateTab(ZTab paramZTab)
    {
        if (paramZTab != null)
        {
            if (paramZTab.getOrder() != null)
                paramZTab.getOrder().populateItemLists();
            if (paramZTab.getRestaurant() != null)
                populateMenuInfo(paramZTab.getRestaurant().getDeliveryInfo());
        }
    }

    /**
     * Replaces the item's group containers with a list of groups. Each non-null group gets an item
     * list built from its nested item containers, resolved recursively, followed by reference
     * items found by id. Null groups are added but left unresolved; null nested items and
     * unmatched ids are dropped. A null item is ignored.
     */
    public static void resolveItemGroups(ZMenuInfo paramZMenuInfo, ZMenuItem paramZMenuItem)
    {
        Object localObject;
        if (paramZMenuItem != null)
        {
            localObject = new ArrayList();
            Iterator localIterator1 = paramZMenuItem.getGroupContainers().iterator();
            while (localIterator1.hasNext())
            {
                ZMenuGroup localZMenuGroup = ((ZMenuGroup.Container)localIterator1.next()).getMenuGroup();
                if (localZMenuGroup != null)
                {
                    ArrayList localArrayList = new ArrayList();
                    Iterator localIterator2;
                    if (localZMenuGroup.getItemContainers() != null)
                    {
                        localIterator2 = localZMenuGroup.getItemContainers().iterator();
                        while (localIterator2.hasNext())
                        {
                            ZMenuItem localZMenuItem2 = ((ZMenuItem.Container)localIterator2.next()).getMenuItem();
                            if (localZMenuItem2 != null)
                            {
                                // Recursion happens only when the nested item has group
                                // containers, since resolveItemGroups needs them to be non-null.
                                if (localZMenuItem2.getGroupContainers() != null)
                                    resolveItemGroups(paramZMenuInfo, localZMenuItem2);
                                localArrayList.add(localZMenuItem2);
                            }
                        }
                    }
                    if (localZMenuGroup.getReferenceMenuItems() != null)
                    {
                        localIterator2 = localZMenuGroup.getReferenceMenuItems().iterator();
                        while (localIterator2.hasNext())
                        {
                            ZMenuItem localZMenuItem1 = findReferenceMenuItemById(paramZMenuInfo, ((ReferenceMenuItem)localIterator2.next()).getReferenceMenuItemId());
                            if (localZMenuItem1 != null)
                                localArrayList.add(localZMenuItem1);
                        }
                    }
                    // Every non-null group gets its list set, so a group with no nested or
                    // referenced items ends up with an empty list.
                    localZMenuGroup.setItems(localArrayList);
                }
                ((ArrayList)localObject).add(localZMenuGroup);
            }
            paramZMenuItem.setGroups((ArrayList)localObject);
        }
    }

    /**
     * Does the same unwrapping as resolveItemGroups, but takes no ZMenuInfo and does no
     * reference-item lookup, so groups get only their nested items.
     */
    @Deprecated
    public static void resolveItemGroupsLegacy(ZMenuItem paramZMenuItem)
    {
        Object localObject;
        if (paramZMenuItem != null)
        {
            localObject = new ArrayList();
            Iterator localIterator1 = paramZMenuItem.getGroupContainers().iterator();
            while (localIterator1.hasNext())
            {
                ZMenuGroup localZMenuGroup = ((ZMenuGroup.Container)localIterator1.next()).getMenuGroup();
                if (localZMenuGroup != null)
                {
                    ArrayList localArrayList = new ArrayList();
                    Iterator localIterator2 = localZMenuGroup.getItemContainers().iterator();
                    while (localIterator2.hasNext())
                    {
                        ZMenuItem localZMenuItem = ((ZMenuItem.Container)localIterator2.next()).getMenuItem();
                        if (localZMenuItem != null)
                        {
                            // Recursion runs only when the nested item has group containers.
                            if (localZMenuItem.getGroupContainers() != null)
                                resolveItemGroupsLegacy(localZMenuItem);
                            localArrayList.add(localZMenuItem);
                        }
                    }
                    localZMenuGroup.setItems(localArrayList);
                }
                ((ArrayList)localObject).add(localZMenuGroup);
            }
            paramZMenuItem.setGroups((ArrayList)localObject);
        }
    }

    /**
     * Walks the items depth-first. Each non-null item gets its total price set to its own price,
     * and a display text from its minimum price when it has none. Then the items of each of its
     * non-null groups are handled the same way. For example, an item priced 120 with an option
     * priced 30 gets a total of 120, and the option gets 30. A null list is ignored.
     */
    public static void applyItemPrices(ArrayList<ZMenuItem> paramArrayList, ZMenuInfo paramZMenuInfo)
    {
        if (paramArrayList != null)
        {
            Iterator localIterator1 = paramArrayList.iterator();
            ZMenuItem localZMenuItem;
            Iterator localIterator2;
            while (localIterator1.hasNext())
            {
                localZMenuItem = (ZMenuItem)localIterator1.next();
                if (localZMenuItem != null)
                {
                    localZMenuItem.setTotalPrice(localZMenuItem.getPrice());
                    if (TextUtils.isEmpty(localZMenuItem.getPriceDisplayText()))
                        localZMenuItem.setPriceDisplayText(CurrencyFormatter.formatPrice(paramZMenuInfo.getCurrency(), localZMenuItem.getMinPrice(), paramZMenuInfo.isCurrencySuffix()));
                }
                // A null item, or one without groups, skips only the group walk, and the loop
                // moves to the next item.
                if ((localZMenuItem == null) || (localZMenuItem.getGroups() == null))
                    continue;
                localIterator2 = localZMenuItem.getGroups().iterator();
                while (localIterator2.hasNext())
                {
                    ZMenuGroup localZMenuGroup = (ZMenuGroup)localIterator2.next();
                    if (localZMenuGroup == null)
                        continue;
                    applyItemPrices(localZMenuGroup.getItems(), paramZMenuInfo);
                }
            }
        }
    }
}

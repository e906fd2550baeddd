/*
 * Models a menu tab parsed from JSON. It holds the tab's id and name, the category ids under
 * "categories", active and selected flags, display timings, snippets, media and the menu
 * containers under "menus". menus, heroRailData and itemCount are not bound to JSON and change
 * only through setters. menus is a list separate from menuContainers. clone is shallow except that
 * menus is replaced by the result of CurrencyFormatter.copyList, and Container wraps a tab under
 * the "menu_tab" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.restaurantCarousel.Media;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZMenuTab implements Serializable, Cloneable {
    /**
     * String keys offered to other code; nothing in this class reads them.
     */
    public static final String CONST_SEARCH_TAB_ID = "search_tab_id";
    public static final String CONST_MENU_TAB_O2_ID = "menu_tab_o2_id";
    public static final String CONST_MENU_TAB_O2_NAME = "menu_tab_o2_name";

    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("categories")
    private ArrayList<String> menuIds = new ArrayList<>();

    /**
     * Boxed Boolean starting at true, like isSelected starting at false; unboxing a getter result
     * throws NullPointerException if the field holds null.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive = true;

    @Expose
    @SerializedName("is_selected")
    private Boolean isSelected = false;

    @Expose
    @SerializedName("display_timings")
    private DisplayTiming menuTimings;

    @Expose
    @SerializedName("disclaimers")
    private List<TextData> disclaimers;

    @Expose
    @SerializedName("bottom_right_button")
    private ButtonData bottomRightButton;

    @Expose
    @SerializedName("offer")
    private BaseOfferData offerData;

    public List<SnippetResponseData> getTopSnippets() {
        return topSnippets;
    }

    @Expose
    @SerializedName("top_snippets")
    private List<SnippetResponseData> topSnippets = new ArrayList<>();

    @Expose
    @SerializedName("bottom_snippets")
    public List<SnippetResponseData> bottomSnippets;

    @Expose
    @SerializedName("disabled_stepper_text")
    private String disabledStepperText;

    @Expose
    @SerializedName("media")
    private ArrayList<Media> media = new ArrayList<>();

    @Expose
    @SerializedName("description")
    private TextData description;

    @Expose
    @SerializedName("cart_category_id")
    private int cartCategoryId;

    /**
     * Has no initializer, so it stays null when the JSON has no "menus" key.
     */
    @Expose
    @SerializedName("menus")
    public ArrayList<ZMenu.Container> menuContainers;

    /**
     * Created eagerly, so getHeroRailData returns a non-null value unless setHeroRailData is given
     * null.
     */
    private HeroRailData heroRailData = new HeroRailData();

    /**
     * Null until setMenus is called; clone passes whatever it holds to copyList.
     */
    private ArrayList<ZMenu> menus;

    private int itemCount;

    @Override
    public Object clone() {
        try {
            // The copy shares menuIds, menuContainers, media, snippets and heroRailData with the
            // original; only menus is reassigned.
            ZMenuTab tab = (ZMenuTab) super.clone();
            tab.setMenus(CurrencyFormatter.copyList(tab.getMenus()));

            return tab;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    public Boolean getActive() {
        return isActive;
    }

    public ButtonData getBottomRightButton() {
        return bottomRightButton;
    }

    public int getCartCategoryId() {
        return cartCategoryId;
    }

    public TextData getDescription() {
        return description;
    }

    public String getDisabledStepperText() {
        return disabledStepperText;
    }

    public List<TextData> getDisclaimers() {
        return disclaimers;
    }

    public HeroRailData getHeroRailData() {
        return heroRailData;
    }

    public String getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public ArrayList<Media> getMedia() {
        return media;
    }

    public ArrayList<ZMenu.Container> getMenuContainers() {
        return menuContainers;
    }

    public ArrayList<String> getMenuIds() {
        return menuIds;
    }

    public DisplayTiming getMenuTimings() {
        return menuTimings;
    }

    public ArrayList<ZMenu> getMenus() {
        return menus;
    }

    public String getName() {
        return name;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    public void setCartCategoryId(int cartCategoryId) {
        this.cartCategoryId = cartCategoryId;
    }

    public void setDescription(TextData description) {
        this.description = description;
    }

    public void setDisclaimers(List<TextData> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setHeroRailData(HeroRailData heroRailData) {
        this.heroRailData = heroRailData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMenus(ArrayList<ZMenu> menus) {
        this.menus = menus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    /**
     * Wrapper that matches a JSON object whose "menu_tab" key holds the tab. Because it implements
     * Cloneable, super.clone succeeds and returns a shallow copy that shares menuTab.
     */
    public static class Container implements Serializable, Cloneable  {

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return new Object();
        }

        @Expose
        @SerializedName("menu_tab")
        private ZMenuTab menuTab = new ZMenuTab();

        public ZMenuTab getMenuTab() {
            return menuTab;
        }

        public void setMenuTab(ZMenuTab menuTab) {
            this.menuTab = menuTab;
        }
    }

}

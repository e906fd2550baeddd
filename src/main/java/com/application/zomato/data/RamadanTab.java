/*
 * Models one tab with a title, description, price and a list of subtabs, where JSON wraps each
 * subtab in a RamadanSubTab.Container and each tab in this file's Container. The subtab getter and
 * setter convert between the wrapped list Gson fills and a plain list of RamadanSubTab.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RamadanTab implements Serializable {
    @Expose
    @SerializedName("title")
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("description")
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Expose
    @SerializedName("price")
    public int price;

    public String getPrice() {
        return String.valueOf(price);
    }

    /**
     * Price is kept as an int but exchanged as text: "250" stores 250, while a non-numeric or null
     * string makes Integer.valueOf throw NumberFormatException.
     */
    public void setPrice(String price) {
        this.price = Integer.valueOf(price);
    }

    @Expose
    @SerializedName("subtabs")
    public ArrayList<RamadanSubTab.Container> ramadanSubTabContainers;

    /**
     * Builds a new list on each call, in container order; it is empty when no subtabs were sent,
     * and a container holding no subtab adds a null entry.
     */
    public ArrayList<RamadanSubTab> getRamadanSubTabs() {
        ArrayList<RamadanSubTab> ramadanSubTabs = new ArrayList<>();
        if (ramadanSubTabContainers != null) {
            for (RamadanSubTab.Container ramadanSubTabContainer : ramadanSubTabContainers) {
                ramadanSubTabs.add(ramadanSubTabContainer.getSubTab());
            }
        }

        return ramadanSubTabs;
    }

    /**
     * Reuses the existing container list by clearing it, so a null or empty argument leaves an
     * empty list rather than null.
     */
    public void setRamadanSubTabs(ArrayList<RamadanSubTab> ramadanSubTabs) {
        if (ramadanSubTabContainers == null) {
            ramadanSubTabContainers = new ArrayList<>();
        } else {
            ramadanSubTabContainers.clear();
        }
        if (ramadanSubTabs != null && !ramadanSubTabs.isEmpty()) {
            for (RamadanSubTab ramadanSubTab : ramadanSubTabs) {
                RamadanSubTab.Container container = new RamadanSubTab.Container();
                container.setSubTab(ramadanSubTab);
                ramadanSubTabContainers.add(container);
            }
        }
    }


    public static class Container implements Serializable {
        @Expose
        @SerializedName("tab")
        public RamadanTab tab;

        public RamadanTab getTab() {
            return tab;
        }

        public void setTab(RamadanTab tab) {
            this.tab = tab;
        }
    }
}

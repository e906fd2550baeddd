/*
 * Represents a named group of order items read by Gson, such as a set of choices under a dish. Its
 * "items" key holds wrapped items that Order.setItemsFromItemContainersInOrderGroup unwraps,
 * reverses and stores in items. Container wraps a group under the "group" key, and
 * Order.setGroupsFromGroupContainersInOrderItem unwraps it. clone gives the copy its own items
 * list through copyList, while itemContainers stays shared with the original.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.location.CurrencyFormatter;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderGroup implements Serializable, Cloneable
{
    @Expose
    @SerializedName ("id")
    public  String id;

    @Expose
    @SerializedName ("name")
    public  String name;

    @Expose
    @SerializedName ("label")
    public  String label;

    @Expose @SerializedName("items")
    public  ArrayList<OrderItem.Container> itemContainers = new ArrayList<>();

    /**
     * Read from "items_", separate from itemContainers, and replaced wholesale once Order unwraps
     * the containers.
     */
    @Expose @SerializedName("items_")
    public  ArrayList<OrderItem>           items          = new ArrayList<>();

    @Expose @SerializedName("group_metadata")
    public  String                         group_metadata = "";

    @Expose @SerializedName ("parent_obj_id")
    private String parent_obj_id = "";
    @Expose @SerializedName ("obj_id")
    private String obj_id        = "";

    @Expose @SerializedName ("name_slug")
    private String nameSlug = "";

    /**
     * Starts the three public strings as empty rather than null; the other string fields get the
     * same treatment through their initializers.
     */
    public OrderGroup() {
        id = "";
        name = "";
        label = "";
    }

    /**
     * Only items is replaced with a copy. itemContainers and the strings keep the references
     * super.clone() copied, and the strings are immutable anyway.
     */
    @Override
    public Object clone() {
        try {
            OrderGroup group = (OrderGroup) super.clone();
            group.setItems(CurrencyFormatter.copyList(group.getItems()));
            return  group;
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    public String getGroup_metadata() {
        return group_metadata;
    }

    public String getId() {
        return id;
    }

    public ArrayList<OrderItem.Container> getItemContainers() {
        return itemContainers;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNameSlug() {
        return nameSlug;
    }

    public String getObj_id() {
        return obj_id;
    }

    public String getParent_obj_id() {
        return parent_obj_id;
    }

    public void setGroup_metadata(final String group_metadata) {
        this.group_metadata = group_metadata;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setItemContainers(final ArrayList<OrderItem.Container> itemContainers) {
        this.itemContainers = itemContainers;
    }

    public void setItems(final ArrayList<OrderItem> items) {
        this.items = items;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNameSlug(final String nameSlug) {
        this.nameSlug = nameSlug;
    }

    public void setObj_id(final String obj_id) {
        this.obj_id = obj_id;
    }

    public void setParent_obj_id(final String parent_obj_id) {
        this.parent_obj_id = parent_obj_id;
    }

    /**
     * Wraps one OrderGroup under the JSON key "group". clone is shallow, so a cloned container
     * points at the same OrderGroup.
     */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName ("group")
        public OrderGroup orderGroup;

        public OrderGroup getOrderGroup() {
            return orderGroup;
        }

        public void setOrderGroup(final OrderGroup orderGroup) {
            this.orderGroup = orderGroup;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return CommonHelpers.logCloneError(e);
            }
        }
    }
}

/*
 * Holds one menu group as Gson-bound data, together with runtime state that has no JSON binding:
 * the items and subgroups lists, the selection and expansion flags, and parentId. Container wraps
 * a group under the "group" key. Container.getInstance deep-copies a container by Java
 * serialization and falls back to a Gson JSON round trip if that fails. The group has three copy
 * paths with different sharing. clone is shallow except for items and subgroups. The copy
 * constructor builds fresh lists from item and subgroup clones. copyData makes the destination
 * share the source's own lists.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboSelectionDetails;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.lib.data.TagData;

import app.location.CurrencyFormatter;
import app.network.ResponseParser;
import app.util2.CommonHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ZMenuGroup implements Serializable, Cloneable {

	/**
	 * Wrapper that matches a JSON object whose "group" key holds the group; menuGroup starts as an
	 * empty group, not null.
	 */
	public static class Container implements Serializable, Cloneable {

		@Expose
		@SerializedName("group")
		public ZMenuGroup menuGroup = new ZMenuGroup();

		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				return CommonHelpers.logCloneError(e);
			}
		}

		/**
		 * The caller's stream is reused as a scratch buffer; reset discards anything written
		 * earlier, so only the bytes of this object are read back.
		 */
		public static Container getInstance(Container from, ByteArrayOutputStream baos) {

			try {
				baos.reset();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				// Every object reachable from the container must be Serializable; otherwise
				// writeObject throws NotSerializableException, an IOException, and control goes to
				// the Gson fallback.
				oos.writeObject(from);
				oos.flush();
				oos.close();
				// Closing a ByteArrayOutputStream has no effect, so toByteArray below still
				// returns the written bytes.
				baos.close();

				byte[] bytes = baos.toByteArray();
				ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);

				return (Container) ois.readObject();

			} catch (IOException | ClassNotFoundException e) {
				ZCrashLogger.logException(e);
				// A Potential alternative to get a deep copy
				String json = ResponseParser.gson.toJson(from);
				Container newInstance = ResponseParser.gson.fromJson(json, ZMenuGroup.Container.class);
				return newInstance;
			}
		}

		public ZMenuGroup getMenuGroup() {
			return menuGroup;
		}

		public void setMenuGroup(ZMenuGroup menuGroup) {
			this.menuGroup = menuGroup;
		}

		public Container() {
		}

		public Container(ZMenuGroup menuGroup) {
			this.menuGroup = menuGroup;
		}
	}

	@Expose
	@SerializedName("id")
	public String id;

	@Expose
	@SerializedName("name_slug")
	public String nameSlug;

	@Expose
	@SerializedName("name")
	public String name = "";

	@Expose
	@SerializedName("entity_type")
	public String entityType;

	@Expose
	@SerializedName("min")
	public int min;
	@Expose
	@SerializedName("max")
	public int max;

	@Expose
	@SerializedName("offer")
	private BaseOfferData offerData;

	@Expose
    @SerializedName("collapse_data")
    private ZMenuCollapseData collapseData;

	@Expose
	@SerializedName("max_selections_per_item")
	public int maxSelectionsPerItem;

	/**
	 * Parsed from the JSON "items" array; it is a separate list from items below, and the copy
	 * constructor rebuilds both from items.
	 */
	@Expose
	@SerializedName("items")
	public ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();

	/**
	 * Not bound to JSON; in this class it is filled only by setItems, clone, copyData and the copy
	 * constructor.
	 */
	public ArrayList<ZMenuItem> items = new ArrayList<>();
	public ArrayList<ZMenuGroup> subgroups = new ArrayList<>();
	public boolean isBeingSelected = false;

	private boolean isExpanded = false;

	@Expose
	@SerializedName("reference_items")
	public ArrayList<ReferenceMenuItem> referenceMenuItems = new ArrayList<>();

	@Expose
	@SerializedName("group_metadata")
	private String group_metadata = "";

	/**
	 * Runtime link to a parent group id; it starts empty, is set through setParentID, and the copy
	 * constructor carries it over.
	 */
	private String parentId = "";

	@Expose
	@SerializedName("object_id")
	public String objectId;

	@Expose
	@SerializedName("group_template_type")
	public String groupTemplateType = "";

	@Expose
	@SerializedName("kind")
	public String groupTemplateKind = "";

	/**
	 * Bound to the JSON key "enable_customisation_edit", not to a key named after the field.
	 */
	@Expose
	@SerializedName("enable_customisation_edit")
	public boolean showOnCart = false;

	@Expose
	@SerializedName("hide_selection_hint")
	private boolean hideSelectionHint;

	@Expose
	@SerializedName("label")
	public String label = "";

	@Expose
	@SerializedName("selection_tag")
	public TagData selectionTagData;

	@Expose
	@SerializedName("combo_selection_details")
	private ComboSelectionDetails comboSelectionDetails;

	@Expose
	@SerializedName("subtitle")
	public String subtitle = "";

	@Override
	public Object clone() {
		try {
			ZMenuGroup group = (ZMenuGroup) super.clone();
			// At this point the clone still holds the original's list, so copyList receives the
			// original list and its result replaces it on the clone only.
			group.setItems(CurrencyFormatter.copyList(group.getItems()));
			group.setSubgroups(CurrencyFormatter.copyList(group.getSubgroups()));

			return group;
		} catch (CloneNotSupportedException e) {
			return CommonHelpers.logCloneError(e);
		}
	}

	/**
	 * After the call, destination and source hold the same list instances, so later edits through
	 * either group show in both. The destination's items must be non-null, because getItems does
	 * not create a list. If both groups already share a list, the clear empties it before it is
	 * assigned back.
	 */
	public static void copyData(ZMenuGroup destination, ZMenuGroup source) {
		destination.getItems().clear();
		destination.setItems(source.getItems());

		destination.getSubgroups().clear();
		destination.setSubgroups(source.getSubgroups());
	}

	public ZMenuCollapseData getCollapseData() {
        return collapseData;
    }

    public ComboSelectionDetails getComboSelectionDetails() {
		return comboSelectionDetails;
	}

	public String getEntityType() {
		return entityType;
	}

	public String getGroupTemplateKind() {
		return groupTemplateKind;
	}

	public String getGroupTemplateType() {
		return groupTemplateType;
	}

	public String getGroup_metadata() {
		return group_metadata;
	}

	public String getId() {
		return id;
	}

	public ArrayList<ZMenuItem.Container> getItemContainers() {
		return itemContainers;
	}

	public ArrayList<ZMenuItem> getItems() {
		return items;
	}

	public String getLabel() {
		return label;
	}

	public int getMax() {
		return max;
	}

	public int getMaxSelectionsPerItem() {
		return maxSelectionsPerItem;
	}

	public int getMin() {
		return min;
	}

	public String getName() {
		return name;
	}

	public String getNameSlug() {
		return nameSlug;
	}

	public String getObjectId() {
		return objectId;
	}

	public BaseOfferData getOfferData() {
		return offerData;
	}

	public String getParentID() {
		return parentId;
	}

	public ArrayList<ReferenceMenuItem> getReferenceMenuItems() {
		return referenceMenuItems;
	}

	public TagData getSelectionTagData() {
		return selectionTagData;
	}

	/**
	 * Replaces a null list with a new empty one, so callers such as copyData and the copy
	 * constructor's loop always get a list.
	 */
	public ArrayList<ZMenuGroup> getSubgroups() {
		if (subgroups == null) {
			subgroups = new ArrayList<>();
		}
		return subgroups;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public boolean isBeingSelected() {
		return isBeingSelected;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public boolean isHideSelectionHint() {
        return hideSelectionHint;
    }

    public boolean isShowOnCart() {
		return showOnCart;
	}

	public void setBeingSelected(boolean beingSelected) {
		isBeingSelected = beingSelected;
	}

	public void setCollapseData(final ZMenuCollapseData collapseData) {
        this.collapseData = collapseData;
    }

    public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	public void setGroupTemplateKind(String groupTemplateKind) {
		this.groupTemplateKind = groupTemplateKind;
	}

	public void setGroupTemplateType(String groupTemplateType) {
		this.groupTemplateType = groupTemplateType;
	}

	public void setGroup_metadata(String group_metadata) {
		this.group_metadata = group_metadata;
	}

	public void setHideSelectionHint(boolean hideSelectionHint) {
        this.hideSelectionHint = hideSelectionHint;
    }

    public void setId(String id) {
		this.id = id;
	}

	public void setItemContainers(ArrayList<ZMenuItem.Container> itemContainers) {
		this.itemContainers = itemContainers;
	}

	public void setItems(ArrayList<ZMenuItem> items) {
		this.items = items;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameSlug(String nameSlug) {
		this.nameSlug = nameSlug;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setOfferData(BaseOfferData offerData) {
		this.offerData = offerData;
	}

	public void setParentID(String parentId) {
		this.parentId = parentId;
	}

	public void setSelectionTagData(TagData tagData) {
		selectionTagData = tagData;
	}

	public void setShowOnCart(boolean showOnCart) {
		this.showOnCart = showOnCart;
	}

	public void setSubgroups(ArrayList<ZMenuGroup> subgroups) {
		this.subgroups = subgroups;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * objectId is set to empty here; the copy constructor leaves it null.
	 */
	public ZMenuGroup() {
		objectId = "";
	}

	// Copies only part of the fields; objectId stays unset here
	public ZMenuGroup(ZMenuGroup menuGroup) {
		this.id = menuGroup.getId();
		this.name = menuGroup.getName();
		this.min = menuGroup.getMin();
		this.max = menuGroup.getMax();
		this.label = menuGroup.getLabel();
		this.subtitle = menuGroup.getSubtitle();
		this.selectionTagData = menuGroup.getSelectionTagData();
		this.itemContainers = new ArrayList<>();
		this.subgroups = new ArrayList<>();
		this.items = new ArrayList<>();
		// Each source item is cloned twice, so itemContainers and items hold separate copies. The
		// source's own itemContainers are ignored and rebuilt from its items.
		for (ZMenuItem item : menuGroup.getItems()) {
			ZMenuItem.Container container = new ZMenuItem.Container();
			container.setMenuItem((ZMenuItem) item.clone());
			itemContainers.add(container);
			items.add((ZMenuItem) item.clone());
		}
		for (ZMenuGroup group : menuGroup.getSubgroups()) {
			// Each subgroup goes through clone, so its items and subgroups lists are replaced via
			// copyList while its other fields stay shared.
			subgroups.add((ZMenuGroup) group.clone());
		}
		this.isBeingSelected = menuGroup.isBeingSelected;
		this.isExpanded = menuGroup.isExpanded;
		// This list is shared with the source, not copied. nameSlug, entityType, offerData,
		// collapseData, maxSelectionsPerItem, hideSelectionHint and comboSelectionDetails are not
		// copied either and keep their field defaults.
		this.referenceMenuItems = menuGroup.getReferenceMenuItems();
		this.group_metadata = menuGroup.group_metadata;
		this.parentId = menuGroup.parentId;
		this.groupTemplateType = menuGroup.groupTemplateType;
		this.groupTemplateKind = menuGroup.groupTemplateKind;
		this.showOnCart = menuGroup.showOnCart;
	}
}

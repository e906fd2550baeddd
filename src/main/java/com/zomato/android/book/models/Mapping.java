/*
 * Gson model of a picked guest option, read and set through plain accessors; the JSON keys are the
 * snake_case names in @SerializedName, and as a Serializable it can be written with Java
 * serialization.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The guest option picked for a booking: the option's name and label, and the chosen value with
 * its label.
 */
public class Mapping implements Serializable {

	/**
	 * No field has a default, so any key absent from the JSON leaves its field null.
	 */
	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("label")
	private String label;

	@Expose
	@SerializedName("option_value")
	private String optionValue;

	@Expose
	@SerializedName("option_label")
	private String optionLabel;

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public String getOptionLabel() {
		return optionLabel;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}

	public void setOptionLabel(String optionLabel) {
		this.optionLabel = optionLabel;
	}
}

package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One condition a locked slot is checked against; isAvailable is 1 when it is met, 0 when not.
 */
public class Conditions implements Serializable {

	@Expose
	@SerializedName("condition_id")
	private int conditionId;

	@Expose
	@SerializedName("text")
	private String text;

	@Expose
	@SerializedName("is_available")
	private int isAvailable;

	public int getConditionId() {
		return conditionId;
	}

	public String getText() {
		return text;
	}

	public int getIsAvailable() {
		return isAvailable;
	}

	public void setConditionId(int conditionId) {
		this.conditionId = conditionId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setIsAvailable(int isAvailable) {
		this.isAvailable = isAvailable;
	}

	/**
	 * Unwraps the JSON object that nests a condition under condition.
	 */
	public static class Container implements Serializable {

		@Expose
		@SerializedName("condition")
		private Conditions conditions;

		public Container() {
		}

		public Conditions getConditions() {
			return conditions;
		}

		public void setConditions(Conditions conditions) {
			this.conditions = conditions;
		}
	}
}

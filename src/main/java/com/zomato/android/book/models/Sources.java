/*
 * Models a source as a numeric id and a label, mapped from source_id and source_label. The nested
 * Container wraps one Sources under the key source, for JSON lists whose items are wrapped
 * objects.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sources implements Serializable {

	/**
	 * A primitive int, so it is 0 when the JSON has no source_id.
	 */
	@Expose
	@SerializedName("source_id")
	public int sourceId;

	@Expose
	@SerializedName("source_label")
	public String sourceLabel;

	public int getSourceId() {
		return sourceId;
	}

	public String getSourceLabel() {
		return sourceLabel;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public void setSourceLabel(String sourceLabel) {
		this.sourceLabel = sourceLabel;
	}

	public static class Container implements Serializable {

		@Expose
		@SerializedName("source")
		private Sources sources;
		
		public Container() {
		}

		public Sources getSources() {
			return sources;
		}

		public void setSources(Sources sources) {
			this.sources = sources;
		}
	}
}

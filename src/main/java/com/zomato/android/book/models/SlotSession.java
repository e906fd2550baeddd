/*
 * Models a slot session with an id and a name, which have getters but no setters, so only Gson
 * fills them. The nested Container wraps one SlotSession under the key slot_session, so a JSON
 * list of such wrappers maps to a list of Containers.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlotSession {

	@Expose
	@SerializedName("slot_session_id")
	private String slotSessionId;

	@Expose
	@SerializedName("slot_session_name")
	private String slotSessionName;

	public String getSlotSessionId() {
		return slotSessionId;
	}

	public String getSlotSessionName() {
		return slotSessionName;
	}

	public static class Container implements Serializable {

		@Expose
		@SerializedName("slot_session")
		public SlotSession slotSession;

		public Container() {
		}

		public SlotSession getSlotSession() {
			return slotSession;
		}

		public void setSlotSession(SlotSession slotSession) {
			this.slotSession = slotSession;
		}
	}
}

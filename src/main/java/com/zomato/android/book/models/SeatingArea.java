/*
 * Holds one seating area's name and its time slots. Gson reads the time slots as a list of wrapper
 * objects, each carrying one TimeSlot. getTimeSlots unwraps that list into plain TimeSlot objects,
 * and setTimeSlots wraps them back, so the wrapper list is the only stored source of slots.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatingArea implements Serializable {

	@Expose
	@SerializedName("seating_area")
	private String seatingArea;

	@Expose
	@SerializedName("timeslots")
	private ArrayList<TimeSlot.Container> timeslotsContainer = new ArrayList<>();

	/**
	 * Only a cache of the last getTimeSlots result; every call replaces it, so a list returned
	 * earlier does not reflect later setTimeSlots calls.
	 */
	private ArrayList<TimeSlot> listTimeSlots;

	public String getSeatingArea() {
		return seatingArea;
	}

	public ArrayList<TimeSlot> getTimeSlots() {
		// Returns null rather than an empty list when there are no wrappers, so callers must check
		// for null.
		if (timeslotsContainer == null || timeslotsContainer.size() == 0) {
			return null;
		}

		listTimeSlots = new ArrayList<>(timeslotsContainer.size());

		// Skips null wrappers and wrappers with no slot, so three wrappers with one empty give a
		// two-item list.
		for (int i = 0; i < timeslotsContainer.size(); i++) {
			if (timeslotsContainer.get(i) != null && timeslotsContainer.get(i).getTimeSlot() != null) {
				listTimeSlots.add(timeslotsContainer.get(i).getTimeSlot());
			}
		}
		return listTimeSlots;
	}

	public void setSeatingArea(String seatingArea) {
		this.seatingArea = seatingArea;
	}

	public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
		// A null argument sets the wrapper list to null, after which getTimeSlots returns null.
		if (timeSlots == null) {
			this.timeslotsContainer = null;
			return;
		}

		ArrayList<TimeSlot.Container> timeslotsContainer = new ArrayList<>(timeSlots.size());
		for (TimeSlot timeSlot : timeSlots) {
			TimeSlot.Container container = new TimeSlot.Container();
			container.setTimeSlot(timeSlot);
			timeslotsContainer.add(container);
		}
		this.timeslotsContainer = timeslotsContainer;
	}
}

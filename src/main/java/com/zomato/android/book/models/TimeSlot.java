/*
 * Models one bookable time slot with a time, a display time, a date, an optional weight and
 * request parameters, all filled by Gson. The nested Container wraps a single TimeSlot under the
 * key timeslot; SeatingArea reads lists of these wrappers and unwraps them into plain TimeSlot
 * lists.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSlot implements Serializable {

	@Expose
	@SerializedName("time")
	private String time;

	@Expose
	@SerializedName("display_time")
	private String displayTime;

	@Expose
	@SerializedName("date")
	private String date;

	/**
	 * A boxed Integer, so an absent near_weight stays null rather than 0, and callers that unbox
	 * it must check for null first.
	 */
	@Expose
	@SerializedName("near_weight")
	private Integer nearWeight;

	@Expose
	@SerializedName("req_params")
	private ReqParams reqParams;

	public String getDate() {
		return date;
	}

	public String getDisplayTime() {
		return displayTime;
	}

	public Integer getNearWeight() {
		return nearWeight;
	}

	public ReqParams getReqParams() {
		return reqParams;
	}

	public String getTime() {
		return time;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDisplayTime(String displayTime) {
		this.displayTime = displayTime;
	}

	public void setNearWeight(Integer nearWeight) {
		this.nearWeight = nearWeight;
	}

	public void setReqParams(ReqParams reqParams) {
		this.reqParams = reqParams;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing TimeSlot; its two fields
	 * have no accessors in this class.
	 */
	public class ReqParams {

		@Expose
		@SerializedName("RestaurantLocationId")
		private Integer restaurantLocationId;

		@Expose
		@SerializedName("correlation_data")
		private String correlationData;

	}
	
	/**
	 * Static, so Gson can create it without an enclosing TimeSlot; setTimeSlots in SeatingArea
	 * builds these directly with the public constructor.
	 */
	public static class Container implements Serializable {

		@Expose
		@SerializedName("timeslot")
		private TimeSlot timeSlot;

		public Container() {
		}

		public TimeSlot getTimeSlot() {
			return timeSlot;
		}

		public void setTimeSlot(TimeSlot timeSlot) {
			this.timeSlot = timeSlot;
		}
	}
}

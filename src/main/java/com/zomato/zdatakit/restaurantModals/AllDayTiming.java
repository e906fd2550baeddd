/*
 * Holds one day's timing read from JSON as a day number, a day label and a time text. A Container
 * lets Gson unpack it from a "timing" key. Both types copy themselves through a shallow clone.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllDayTiming implements Serializable, Cloneable {
    /**
     * No range check is made; the value is kept exactly as the JSON gives it, and it stays 0 when
     * absent.
     */
    @Expose
    @SerializedName("day_of_the_week")
    public int dayOfTheWeek;

    @Expose
    @SerializedName("day")
    public String day;

    @Expose
    @SerializedName("time")
    public String time;

    @Override
    public Object clone(){
        try{
            return super.clone();
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return new Object();
    }

    public String getDay() {
        return day;
    }

    public int getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public String getTime() {
        return time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfTheWeek(int dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class Container implements Serializable, Cloneable {
        @Expose @SerializedName("timing")
        public AllDayTiming allDayTiming;

        /**
         * The copy points at the same AllDayTiming as the source, so changes made through one
         * container's timing show through the other; clone that timing separately to get an
         * independent copy.
         */
        @Override
        public Object clone(){
            try{
                return super.clone();
            } catch (CloneNotSupportedException e){
                e.printStackTrace();
            }
            return new Object();
        }

        public AllDayTiming getAllDayTiming() {
            return allDayTiming;
        }

        public void setAllDayTiming(AllDayTiming allDayTiming) {
            this.allDayTiming = allDayTiming;
        }
    }
}

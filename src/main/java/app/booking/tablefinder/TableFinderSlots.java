/*
 * Keeps booking-search state in one lazily created shared instance and builds a default
 * TableFinderData for a search started now. createTableFinderData fills in today's date as
 * dd/MM/yyyy and the stored party size, maps the current hour to a slot from 1 to 5, shifts the
 * time by a slot- and weekday-dependent number of hours through formatTime, and writes it through
 * applyTimes. Slots 3 and 4, and slot 5 at 23:00, move the date to tomorrow with setTomorrowDate.
 * populateDateSlots and buildPartySlots build the date and party-size lists.
 */
package app.booking.tablefinder;

import app.util2.CommonHelpers;
import lib.core.booking.table.utils.DateUtils;

import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TableFinderSlots {
    /**
     * Created on the first getInstance call; being public, the field can also be replaced or
     * cleared directly.
     */
    public static TableFinderSlots instance = null;
    /**
     * Party size kept as text and copied unchanged into TableFinderData.
     */
    public String partySize = "2";
    public ArrayList<Deal> deals;
    public DealSlot dealSlot;
    public ArrayList<DateSlot> dateSlots;
    public int partySizeMin;
    public int partySizeMax;
    public int timeSlotIndex;

    public static TableFinderSlots getInstance() {
        if (instance == null) {
            instance = new TableFinderSlots();
        }
        return instance;
    }

    public final int getCurrentHour() {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        int hour = gregorianCalendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public TableFinderData createTableFinderData() {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String sdate = format.format(today);
        TableFinderData tableFinderData = new TableFinderData();
        tableFinderData.setPartySize(partySize);
        tableFinderData.setSelectedDate(sdate);
        int hour = getCurrentHour();
        // Hour ranges: 7 to 11 give slot 1, 12 to 14 slot 2, 15 to 18 slot 3, 19 to 22 slot 4, and
        // 23 as well as 0 to 6 give slot 5.
        if ((hour < 12) && (hour >= 7)) {
            timeSlotIndex = 1;
        } else if ((hour < 15) && (hour >= 12)) {
            timeSlotIndex = 2;
        } else if ((hour < 19) && (hour >= 15)) {
            timeSlotIndex = 3;
        } else if ((hour < 23) && (hour >= 19)) {
            timeSlotIndex = 4;
        } else if (hour >= 23) {
            timeSlotIndex = 5;
        } else {
            timeSlotIndex = 5;
        }

        // Each slot puts a default time and a display time the given number of hours ahead: the
        // same hour in two patterns.
        switch (timeSlotIndex) {
            case 1: {
                // For example, at 09:xx the sum 9 + 10 = 19 stays within 24, so the time becomes
                // 19:00:00, shown as 07:00 PM, on today's date.
                String data = formatTime(new Date(), "HH:mm:ss", 10);
                String data2 = formatTime(new Date(), "hh:mm a", 10);
                applyTimes(tableFinderData, data, data2);
            } break;
            case 2: {
                String data = formatTime(new Date(), "HH:mm:ss", 5);
                String data2 = formatTime(new Date(), "hh:mm a", 5);
                applyTimes(tableFinderData, data, data2);
            } break;
            case 3: {
                // On a weekday at 16:xx the 25-hour shift folds to 41 % 24 - 16 = 1, giving 17:00
                // with the date moved to tomorrow; a weekend adds one more hour, giving 18:00.
                boolean weekday = isWeekday();
                if (weekday) {
                    String data = formatTime(new Date(), "HH:mm:ss", 25);
                    String data2 = formatTime(new Date(), "hh:mm a", 25);
                    applyTimes(tableFinderData, data, data2);
                    setTomorrowDate(tableFinderData);
                } else {
                    String data = formatTime(new Date(), "HH:mm:ss", 26);
                    String data2 = formatTime(new Date(), "hh:mm a", 26);
                    applyTimes(tableFinderData, data, data2);
                    setTomorrowDate(tableFinderData);
                }
            } break;
            case 4:{
                // At 20:xx a weekday gives 42 % 24 - 20 = -2, which is 18:00, and a weekend gives
                // 36 % 24 - 20 = -8, which is 12:00; both are dated tomorrow.
                boolean weekday = isWeekday();
                if (weekday) {
                    String data = formatTime(new Date(), "HH:mm:ss", 22);
                    String data2 = formatTime(new Date(), "hh:mm a", 22);
                    applyTimes(tableFinderData, data, data2);
                    setTomorrowDate(tableFinderData);
                } else {
                    String data = formatTime(new Date(), "HH:mm:ss", 16);
                    String data2 = formatTime(new Date(), "hh:mm a", 16);
                    applyTimes(tableFinderData, data, data2);
                    setTomorrowDate(tableFinderData);
                }
            } break;
            case 5: {
                boolean weekday = isWeekday();
                // Between 0:00 and 6:59 the shift stays within 24 (for example, 02:xx + 12 gives
                // 14:00 today). At 23:xx it folds to 11:00 on weekdays or 12:00 on weekends, and
                // only then is the date moved to tomorrow.
                if (weekday) {
                    String data = formatTime(new Date(), "HH:mm:ss", 12);
                    String data2 = formatTime(new Date(), "hh:mm a", 12);
                    applyTimes(tableFinderData, data, data2);
                    if (getCurrentHour() == 23)
                        setTomorrowDate(tableFinderData);
                } else {
                    String data = formatTime(new Date(), "HH:mm:ss", 13);
                    String data2 = formatTime(new Date(), "hh:mm a", 13);
                    applyTimes(tableFinderData, data, data2);
                    if (getCurrentHour() == 23)
                        setTomorrowDate(tableFinderData);
                }
            } break;
        }

        return tableFinderData;
    }

    /**
     * Shifts fromDate by hoursToAdd and truncates to the whole hour. When the current hour plus
     * the shift exceeds 24, the shift is cut so the result lands on hour (sum % 24) of the same
     * day, leaving the caller to set the date; a sum of exactly 24 is not cut and rolls into the
     * next day. The fold uses the current hour, not the hour of fromDate, and every caller here
     * passes now.
     */
    public final String formatTime(Date fromDate, String format, int hoursToAdd) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(fromDate);
        int hours = hoursToAdd;
        if(getCurrentHour() + hours > 24)
            hours = (getCurrentHour() + hours) % 24 - getCurrentHour();
        calendar.add(Calendar.HOUR, hours);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        SimpleDateFormat formatTime = new SimpleDateFormat(format);
        return formatTime.format(calendar.getTime());
    }

    /**
     * Calendar numbers Sunday as 1 and Saturday as 7, so 2 to 6 are Monday to Friday.
     */
    public final boolean isWeekday() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek >= 2 && dayOfWeek <= 6) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the selected date with tomorrow's in the same dd/MM/yyyy pattern; the time fields
     * keep what applyTimes set.
     */
    public final void setTomorrowDate(TableFinderData tableFinderData) {
        Calendar calendar = new GregorianCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
        String date = format1.format(calendar.getTime());
        tableFinderData.setSelectedDate(date);
    }

    /**
     * Build the data source of dates: from today till the next "daysCount" days.
     *
     * @param daysCount number of days.
     */
    public void populateDateSlots(int daysCount) {
        // Slot dates use yyyy-MM-dd, unlike the dd/MM/yyyy of TableFinderData. A daysCount of 0
        // gives an empty list, and a negative one makes the ArrayList constructor throw.
        Calendar calendar = Calendar.getInstance();
        ArrayList<DateSlot> dateSlots = new ArrayList<>(daysCount);

        for (int i = 0; i < daysCount; i++) {
            DateSlot dateSlot = new DateSlot();
            dateSlot.parsedDate = calendar.getTime();
            dateSlot.setDate(DateUtils.formatDate("yyyy-MM-dd", calendar.getTime()));
            dateSlot.setDealKeys(null);
            dateSlot.setHasDeal(false);
            dateSlot.setStatus(1);
            dateSlots.add(dateSlot);

            // Advancing the same calendar gives consecutive days, and add carries across month and
            // year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        this.dateSlots = dateSlots;
    }

    /**
     * Build the data source of party sizes: from partySizeMin till partySizeMax.
     *
     * @return list of PartySlots.
     */
    public ArrayList<PartySlot> buildPartySlots() {
        // The range is inclusive: min 2 and max 4 give slots 2, 3 and 4. With both limits left at
        // 0, one slot of size 0 results; a max one below min gives an empty list, and anything
        // lower makes the capacity negative so the constructor throws.
        ArrayList<PartySlot> partySlots = new ArrayList<>(partySizeMax - partySizeMin + 1); // data source containing slots objects

        for (int i = partySizeMin; i <= partySizeMax; i++) {
            PartySlot partySlot = new PartySlot();
            partySlot.setPartySize(i);
            partySlot.setStatus(1);
            partySlot.setHasDeal(false);
            partySlot.setDealKeys(null);
            partySlot.setDealSlots(null);
            partySlots.add(partySlot);
        }

        return partySlots;
    }

    /**
     * Stores the 24-hour time with seconds as the default time and the 12-hour text as the display
     * time; a null target is skipped.
     */
    public final void applyTimes(TableFinderData tableFinderData, String formatDate, String formatTime) {
        if (tableFinderData != null) {
            tableFinderData.setDefaultTime(formatDate);
            tableFinderData.setSelectedDisplayTime(formatTime);
        }
    }
}

/*
 * Holds a creation timestamp set at construction and two counters starting at zero.
 */
package app.booking.request;

import java.util.Date;

public class BookingCounters {
    public Date createdAt = new Date();
    public int pageCount = 0;
    public int pageIndex = 0;
}

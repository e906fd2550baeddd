package app.listeners;

/**
 * Receives the booking details that a fetch loaded (a BookingDetails).
 */
public interface BookingDetailsListener {
    void onResult(Object bookingDetails);
}

package app.bridge;

/**
 * The app's side of the booking feature: the listener type that the booking navigator's holder
 * carries (the navigator's own listener type is one).
 */
public class BookingBridge {

    public interface BookingListener {
    }
}

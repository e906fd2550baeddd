package app.core.helper;

/**
 * A store of payloads: it hands out the database that keeps them and stores one payload.
 */
public interface Observer2<T> {

    Callback<T> getDatabase();

    void storeEvent(T payload);
}

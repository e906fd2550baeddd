/*
 * Interface with no methods, used to type the store handed to NetworkClient.
 */
package app.analytics.storage;

public interface Store {

}

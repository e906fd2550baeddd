/*
 * An empty interface with no methods, so implementing it adds no behaviour.
 */
package app.filter;

public interface CuisineFilterListener {
}

/*
 * Empty interface that a presenter keeps as its callback.
 */
package personaldetails;

public interface PersonalDetailsCallback {
}

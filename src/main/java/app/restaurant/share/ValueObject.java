/*
 * Equality compares toString results, so any object printing the same text counts equal.
 */
package app.restaurant.share;

public class ValueObject {
    @Override
    public boolean equals(Object object) {
        return object != null && this.toString().equals(object.toString());
    }
}

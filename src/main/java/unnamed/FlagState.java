/*
 * Plain mutable holder of two nullable Booleans, both initially null.
 */
package unnamed;

public final class FlagState {
    public Boolean firstFlag;
    public Boolean secondFlag;
}

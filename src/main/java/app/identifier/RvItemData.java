package app.identifier;

/**
 * Marks an item that a recycler view list can hold.
 */
public interface RvItemData {
}

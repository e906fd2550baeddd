package app.list.item;

/**
 * Interface implemented by RecyclerView Items.
 * Used by adapters for handling layout
 */
public interface Typed {

    /**
     * Returns the view type of the snippet to be loaded
     *
     * @return Int value id of the view type.
     */
    public int getType();
}

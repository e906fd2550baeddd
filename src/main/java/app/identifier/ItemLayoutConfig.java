package app.identifier;

/**
 * How a row lays out in a grid list: the columns it spans, its layout kind and whether it sticks
 * to the top while the list scrolls.
 */
public interface ItemLayoutConfig {
    int getSpanCount();

    int getLayoutType();

    boolean isSticky();
}

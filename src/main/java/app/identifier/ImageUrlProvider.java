package app.identifier;

/**
 * An item that may show an image; a null or empty url shows none.
 */
public interface ImageUrlProvider {
    String getImageUrl();
}

package app.carousel.image

/**
 * Used to notify the loading status from [loadImage] to clients.
 */
public interface ImageActionCallback

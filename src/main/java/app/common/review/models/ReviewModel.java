package app.common.review.models;

/**
 * The type under which review data (the data kit's Review) is handed to the review screens.
 */
public interface ReviewModel {
}

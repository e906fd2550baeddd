package app.profile;

/**
 * Marks the model of a profile page's header section.
 */
public interface HeaderSection {
}

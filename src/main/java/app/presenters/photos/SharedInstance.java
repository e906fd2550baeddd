/*
 * Declares a class whose only member is a public static field of its own type.
 */
package app.presenters.photos;

public class SharedInstance {
    public static SharedInstance instance;

}

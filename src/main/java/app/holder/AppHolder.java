package app.holder;

import android.app.Application;

/**
 * Holds the application instance in a static field.
 */
public class AppHolder {

  /**
   * Static and writable from anywhere; it stays null until something assigns it.
   */
  public static Application application;
}

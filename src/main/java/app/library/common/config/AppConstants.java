/*
 * Holds the app's version code as one shared constant.
 */
package app.library.common.config;

public final class AppConstants {

    public static final Integer VERSION_CODE = 30027000;

}

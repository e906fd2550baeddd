/*
 * Shared auth defaults; authRegion is mutable and starts at AUTO.
 */
package unnamed;

import com.amazon.identity.auth.device.api.authorization.Region;

public abstract class AuthConfig {
    public static final String defaultString = "";

    public static Region authRegion = Region.AUTO;
}

package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for the Login with Amazon SDK's sign-in region (outside code that no registry serves).
 * AUTO lets the region follow the device.
 */
public enum Region {
    AUTO
}

package com.amazon.identity.auth.device.interactive;

/**
 * Stand-in for the Login with Amazon SDK's record of a sign-in request that waits for the
 * browser's answer (outside code that no registry serves).
 */
public class InteractiveRequestRecord {
}

/*
 * Lists exit reasons; only one constant, USER_TERMINATED, is defined.
 */
package unnamed;

public enum ExitReason {
  USER_TERMINATED
}

package app.settings.account.deletion.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Callback that ignores its result and returns nothing.
 *
 */
public final class DeleteAccountLambda
    implements Function1 {

  /**
   * Shared stateless instance, so no new object is needed per call.
   */
  public static final DeleteAccountLambda INSTANCE =
      new DeleteAccountLambda();

  /**
   * Casts the result to Integer, so a non-Integer argument throws ClassCastException; the value is
   * otherwise unused.
   */
  @Override
  public final Object invoke(Object result) {
    Integer code = (Integer) result;
    return null;
  }
}

package app.minoza;

import app.util2.CommonHelpers;

public final class MinoZaUrls {
  public static final String buildMinoZaUrl(String serviceType) {
    // The service type is appended as given, with no encoding, so it must already be valid in a
    // query string.
    return CommonHelpers.concatStrings("exampleapp://minoza?service_type=", serviceType);
  }

  /** The support chat's deep link for a service type, under the names callers use. */
  public static final String getUrl(String serviceType) {
    return buildMinoZaUrl(serviceType);
  }

  public static final String getChatDeeplink(String serviceType) {
    return buildMinoZaUrl(serviceType);
  }

  public static final String build(String serviceType) {
    return buildMinoZaUrl(serviceType);
  }

  public static final String buildUrl(String serviceType) {
    return buildMinoZaUrl(serviceType);
  }
}

package com.akamai.android.sdk.net;

/**
 * Static holder for the DNS types, result codes and the wrapper loaded by reflection.
 */
public class DnsHandler {

  public static class Record {
    public final String ip;
    public final long ttl;

    public Record(String address, long ttl) {
      this.ip = address;
      this.ttl = ttl;
    }
  }

  public static class LookupResponse {
    public Record[] records;
    public int lookupResult;
  }

  /**
   * Record type codes passed to the wrapper as the type to query.
   */
  public static final int TYPE_A = 1;
  public static final int TYPE_AAAA = 28;

  public static final int LOOKUP_SUCCESSFUL = 0;
  /** Specified domain does not exist */
  public static final int LOOKUP_HOST_NOT_FOUND = 3;
  /** Specified resource type does not exist in given domain */
  public static final int LOOKUP_TYPE_NOT_FOUND = 4;

  /** Implementation initialized via reflection; null if it cannot be loaded */
  public static final IDNSWrapper sDNSWrapperImpl;

  private DnsHandler() { }

  /**
   * Any failure to load or construct the class is swallowed, so callers must check sDNSWrapperImpl
   * for null.
   */
  private static IDNSWrapper initDNSWrapperImpl() {
    try {
      return (IDNSWrapper) Class.forName("com.akamai.android.sdk.net.DNSWrapperImpl")
          .newInstance();
    } catch (Exception ignore) {
      // NO-OP
    }
    return null;
  }

  static {
    // Runs once when the class is loaded, so a failed load is not retried.
    sDNSWrapperImpl = initDNSWrapperImpl();
  }
}

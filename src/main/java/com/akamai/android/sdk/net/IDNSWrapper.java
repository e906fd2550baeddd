package com.akamai.android.sdk.net;

import java.io.IOException;

/**
 * Loaded by name in DnsHandler, so implementations need a public no-argument constructor.
 */
public interface IDNSWrapper {

  /**
   * Performs DNS lookup using provided domain name, resource type(either TYPE_A or TYPE_AAAA) and
   * returns the response associated with it.
   *
   * @param dnsName domain to be resolved
   * @param resourceType resource type to query for
   * @param dnsServerAddr Address of DNS Server
   */
  public DnsHandler.LookupResponse getResponse(String dnsName, int resourceType,
      String dnsServerAddr) throws IOException;

}

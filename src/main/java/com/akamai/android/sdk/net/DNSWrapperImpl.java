package com.akamai.android.sdk.net;

import java.io.IOException;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;

/**
 * This class contains DNS Lookup wrapper implementation
 * This class is loaded via reflection by {@link DnsHandler}
 */
public class DNSWrapperImpl implements IDNSWrapper {

  /**
   * Converts {@link Record} to {@link DnsHandler.Record}
   */
  private DnsHandler.Record[] toAkaRecord(Record[] records) {
    // A null result from the lookup stays null rather than becoming an empty array.
    if (records == null) {
      return null;
    }

    // Each Record maps to one Record in the same position, so the result has the same length as the
    // input.
    int count = 0;
    DnsHandler.Record[] akaRecords = new DnsHandler.Record[records.length];
    for (Record record : records) {
      akaRecords[count] = new DnsHandler.Record(record.rdataToString(), record.getTTL());
      count++;
    }
    return akaRecords;
  }

  @Override
  public DnsHandler.LookupResponse getResponse(String dnsName, int typeToQuery,
      String dnsProvider) throws IOException {
    DnsHandler.LookupResponse lookupResponse = new DnsHandler.LookupResponse();

    // The query is built before the server is set, so the result code is readable even if the
    // server address fails.
    Lookup lookup = new Lookup(dnsName, typeToQuery);
    try {
      lookup.setResolver(new SimpleResolver(dnsProvider));
      // The records stay null if the query throws; the caller still gets lookupResult through the
      // finally block.
      lookupResponse.records = toAkaRecord(lookup.run());
    } finally {
      // The lookup result is recorded even when the query fails
      lookupResponse.lookupResult = lookup.getResult();
    }
    return lookupResponse;
  }
}

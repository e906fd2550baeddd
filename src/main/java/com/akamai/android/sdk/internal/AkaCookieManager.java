/*
 * Extends java.net.CookieManager as one shared instance that accepts all cookies and, because it
 * passes a null store, uses the default in-memory store. Lookups return an empty map on null
 * input, or when the request headers already carry a "Cookie" or "cookie" entry, so no stored
 * cookies are added in those cases. Stores skip null input and silently drop IOExceptions.
 */
package com.akamai.android.sdk.internal;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AkaCookieManager extends CookieManager {

   private static final AkaCookieManager sInstance =  new AkaCookieManager(CookiePolicy.ACCEPT_ALL);

   public static AkaCookieManager getInstance() {
      return sInstance;
   }

   @Override
   public Map<String, List<String>> get(URI uri, Map<String, List<String>> stringListMap) throws IOException {
      final HashMap<String, List<String>> modifiedOnes = new HashMap<String, List<String>>();
      if ((uri == null) || (stringListMap == null)) {
         return modifiedOnes;
      } else if (!stringListMap.containsKey("Cookie") && !stringListMap.containsKey("cookie")) {
         return super.get(uri, stringListMap);
      } else {
         return modifiedOnes;
      }
   }

   @Override
   public void put(URI uri, Map<String, List<String>> stringListMap) throws IOException {
      if ((uri != null) && (stringListMap != null)) {
         try {
            super.put(uri, stringListMap);
         } catch (IOException ignore) {
         }
      }
   }

   private AkaCookieManager(CookiePolicy policy) {
      super(null, policy);
   }
}

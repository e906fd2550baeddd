package com.akamai.android.sdk.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Resolves a host name into ip addresses, looking up AAAA and A records in parallel.
 * The first non empty result becomes the primary result, the other one the secondary result.
 */
public class AkaResolver {
    /**
     * Shared by every resolver instance; results for the local dns (mDNSType 1) and for any other
     * dns are kept in separate caches so one never answers for the other.
     */
    private static final String TAG = "AkaResolver";
    private static final ResolverCache LOCAL_DNS_CACHE = new ResolverCache(10);
    private static final ResolverCache SECONDARY_DNS_CACHE = new ResolverCache(10);
    /**
     * Upper bound on how long an A result holds back before claiming primary, giving a pending
     * AAAA lookup the chance to win; it is skipped once the AAAA lookup reports no record.
     */
    private static final int MAX_WAIT_AAAA_LOOKUP_IN_MS = 25;

    private final MultiPathRequest mParent;
    private final String mHost;
    private List<String> mPrimaryResults;
    private List<String> mSecondaryResults;
    private IOException mResolveException;
    private boolean mIsPrimaryAAAA;
    private boolean mIsSecondaryAAAA;
    private int mErrorCount = 0;
    private transient volatile boolean mIsSecondaryAvailable;
    private transient volatile boolean mIsWinnerSelected;
    private boolean mAAAANotFound;

    private final Object mLock = new Object();

    public AkaResolver(final MultiPathRequest parent, final String host) {
        mParent = parent;
        mHost = host;
    }

    /**
     * Called once per lookup type, from a pool thread or inline from run() for cached results. A
     * non empty result claims primary if no winner exists yet, otherwise it becomes the secondary.
     * An empty result counts as an error, and the second error ends the wait in run() with no
     * primary.
     */
    private void onResolutionCompletion(final DNSResolver result) {
        boolean isPrimary = false;

        //28 is the AAAA record type
        boolean isAAAA = (result.mLookupType == 28);
        if (!result.mResult.isEmpty()) {
            if (!isAAAA) {
                //wait on lock
                boolean isWinnerSelected;
                synchronized (this) {
                    isWinnerSelected = mIsWinnerSelected;
                }

                if (!isWinnerSelected) {
                    synchronized (mLock) {
                        // Only an AAAA lookup ending with lookup result 4 sets this flag, so an
                        // AAAA failure of any other kind still costs the A thread the full wait.
                        if (!mAAAANotFound) {
                            try {
                                //wait here for a small amount of time so that an AAAA record is usually selected first
                                mLock.wait(MAX_WAIT_AAAA_LOOKUP_IN_MS);
                            } catch (InterruptedException e) {
                                //continue
                            }
                        }
                    }
                }
            }

            //try to select the winner. This is a synchronized op cos some other thread may have been waiting for a winner to be selected
            //and we cannot choose two primary results!
            synchronized (this) {
                if (!mIsWinnerSelected) {
                    mIsWinnerSelected = true;
                    isPrimary = true;
                    mIsPrimaryAAAA = isAAAA;
                    mPrimaryResults = result.mResult;
                    notifyAll();
                }
            }

            // Whichever result loses the race is published here, and getSecondaryResults() stops
            // blocking.
            if (!isPrimary) {
                synchronized (this) {
                    mSecondaryResults = result.mResult;
                    mIsSecondaryAAAA = isAAAA;
                    mIsSecondaryAvailable = true;
                    //inform listeners
                    notifyAll();
                }
            } else if(isAAAA) {
                //notify other threads that a primary has been selected so that the timed out thread may unblock and either re-use
                //a cached value or assume mPrimaryResult has a value.
                synchronized (mLock) {
                    mLock.notifyAll();
                }
            }
        } else {
            //the AAAA lookup found nothing: wake up the A lookup thread waiting for it
            if (isAAAA && result.mLookupResult == 4) {
                synchronized (mLock) {
                    mAAAANotFound = true;
                    mLock.notifyAll();
                }
            }

            // An empty result still releases getSecondaryResults(), which then returns an empty
            // list or throws the first recorded exception.
            synchronized (this) {
                mErrorCount++;
                mIsSecondaryAvailable = true;
                if(mResolveException == null && result.mException != null) {
                    mResolveException = result.mException;
                }

                // Both lookups came back empty, so the wait in run() must end with no primary;
                // getPrimaryResults() then returns an empty list.
                if(mErrorCount == 2) {
                    mIsWinnerSelected = true;
                }

                notifyAll();
            }
        }
    }

    /**
     * Never returns null: an empty list stands for no primary result.
     */
    public List<String> getPrimaryResults() {
        return (mPrimaryResults == null)? new ArrayList<>(0): mPrimaryResults;
    }

    /**
     * Blocks until a second result, an error, or the platform resolver fallback in run() makes the
     * secondary available. An interrupt does not end the wait.
     */
    public List<String> getSecondaryResults() throws IOException {
        synchronized (this) {
            while (!mIsSecondaryAvailable) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    //continue
                }
            }
        }

        if (mSecondaryResults == null) {
            if (mResolveException != null) throw mResolveException;
            else return new ArrayList<>(0);
        }
        return mSecondaryResults;
    }

    public boolean isPrimaryAAAA() {
        return mIsPrimaryAAAA;
    }

    public boolean isSecondaryAAAA() {
        return mIsSecondaryAAAA;
    }

    /**
     * Blocks until a primary is chosen or both lookups have failed; interrupts are swallowed. With
     * the local dns type and no local dns server known, the platform resolver is used and only a
     * primary list is produced.
     */
    public void run() throws IOException {
        String dns = mParent.mDNS;
        List<String> infos = new ArrayList<>();

        if (mParent.mDNSType == 1) {
            dns = VocAccelerator.getInstance().getNetUtils().getLocalDns();
            if (dns.isEmpty()) {
                InetAddress[] addresses = InetAddress.getAllByName(mHost);
                if (addresses != null) {
                    for (InetAddress address : addresses) {
                        infos.add(address.getHostAddress());
                    }
                }

                mPrimaryResults = infos;
                mIsSecondaryAvailable = true;
                return;
            }
        }

        //First, check the CACHE. If this has RESULTS, then, bypass the lookup for the type that has cached results.
        List<String> ipv6;
        List<String> ipv4;
        if (mParent.mDNSType == 1) {
            ipv6 = LOCAL_DNS_CACHE.getIp(mHost, 28);
            ipv4 = LOCAL_DNS_CACHE.getIp(mHost, 1);
        } else {
            ipv6 = SECONDARY_DNS_CACHE.getIp(mHost, 28);
            ipv4 = SECONDARY_DNS_CACHE.getIp(mHost, 1);
        }

        // A null from the cache means no entry or an expired one; an empty list is a cached
        // negative answer and is fed straight in as lookup result 4.
        if(ipv6 == null) {
            //start an ipv6 lookup
            DNSResolver ipv6Resolver = new DNSResolver(dns, 28);
            AkaURLConnection.sThreadPool.submit(ipv6Resolver);
        } else {
            //return cached results as results
            DNSResolver ipv6Resolver = new DNSResolver(dns, 28);
            ipv6Resolver.mResult = ipv6;
            ipv6Resolver.mLookupResult = (ipv6.isEmpty())? 4: 0;
            // Cached results run onResolutionCompletion on this thread, so a cached A result can
            // block here for up to MAX_WAIT_AAAA_LOOKUP_IN_MS when no AAAA result has been seen
            // yet.
            onResolutionCompletion(ipv6Resolver);
        }

        if(ipv4 == null) {
            //start v4 lookup
            DNSResolver ipv4Resolver = new DNSResolver(dns, 1);
            AkaURLConnection.sThreadPool.submit(ipv4Resolver);
        } else {
            //return cached results as results
            DNSResolver ipv4Resolver = new DNSResolver(dns, 1);
            ipv4Resolver.mResult = ipv4;
            ipv4Resolver.mLookupResult = (ipv4.isEmpty())? 4: 0;
            onResolutionCompletion(ipv4Resolver);
        }

        synchronized (this) {
            while (!mIsWinnerSelected) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    //continue
                }
            }
        }
    }

    public static class ResolverCache {
        //cache TTL for lookups that found no record
        public static final long DEFAULT_TTL_ERROR_CASES = TimeUnit.SECONDS.toMillis(10);
        private final ConcurrentHashMap<CacheKey, CacheValue> mCache;

        public ResolverCache(int initialCapacity) {
            mCache = new ConcurrentHashMap<>(initialCapacity);
        }

        public void add(String host, int type, List<String> ips, long ttl) {
            CacheKey key = new CacheKey(host, type);
            CacheValue adder = new CacheValue(ips, System.currentTimeMillis() + ttl);
            mCache.put(key, adder);
        }

        public List<String> getIp(String host, int type) {
            //if type is AAAA and ipv6 is not supported by the layers below, exit with no result.
            if(type == 28 && !VocAccelerator.getInstance().getNetUtils().isIPv6Supported()) return new ArrayList<>();

            long now = System.currentTimeMillis();
            CacheKey key = new CacheKey(host, type);
            CacheValue value = mCache.get(key);
            // Expired entries are left in the map and only overwritten by a later add().
            if (value == null || (value.expiry < now)) {
                return null;
            }

            return value.ipList;
        }

        //cache key
        public class CacheKey{
            public final String host;
            public final int dnsType;

            public CacheKey(String host, int dnsType) {
                this.host = host;
                this.dnsType = dnsType;
            }

            @Override
            public boolean equals(Object o) {
                if(o == null || !(o instanceof CacheKey)) return false;

                CacheKey other = (CacheKey)o;
                return host.equals(other.host) && (other.dnsType == dnsType);
            }

            @Override
            public int hashCode() {
                // Consistent with equals(): keys with the same host and type build the same
                // string, e.g. "example.com/28".
                return (host + "/" + dnsType).hashCode();
            }
        }

        public class CacheValue {
            public final List<String> ipList;
            public final long expiry;

            public CacheValue(List<String> ipList, long expiry) {
                this.ipList = ipList;
                this.expiry = expiry;
            }
        }
    }

    /**
     * This is a runnable that returns a resolution result
     * mDns: The destination dns (local) or the resolver
     * mLookupType: IPv6 or IPv4 (aaaa or a)
     */
    public class DNSResolver implements Runnable {
        public final String mDns;
        public final int mLookupType;
        public List<String> mResult;
        public IOException mException;
        public int mLookupResult;

        public DNSResolver(String dns, int lookupType) {
            mLookupResult = -1;
            mDns = dns;
            mLookupType = lookupType;
        }

        /**
         * The cache write is handed off to another task, so a lookup started right after this one
         * may still miss the cache.
         */
        private void addResultsToCache(long ttl) {
            VocAccelerator.getInstance().submitTask(new Runnable() {
                @Override
                public void run() {
                    if (mParent.mDNSType == 1) {
                        LOCAL_DNS_CACHE.add(mHost, mLookupType, mResult, ttl);
                    } else {
                        SECONDARY_DNS_CACHE.add(mHost, mLookupType, mResult, ttl);
                    }
                }
            });
        }

        @Override
        public void run() {
            // Replaced on every run, so onResolutionCompletion always sees a non null list, even
            // when the wrapper is missing.
            mResult = new ArrayList<>(2);

            try {
                IDNSWrapper wrapper = DnsHandler.sDNSWrapperImpl;
                if (wrapper == null) {
                    AkaURLConnection.sIsDNSLibraryPresent = false;
                    return;
                }

                DnsHandler.LookupResponse response = wrapper.getResponse(mHost, mLookupType, mDns);
                if (response.records != null) {
                    // The longest record ttl, in seconds, is used for the whole list; for example
                    // ttls of 30 and 300 cache both addresses for 300000 ms. A ttl of zero or
                    // below is not cached.
                    long maxTtl = Long.MIN_VALUE;
                    for(DnsHandler.Record answer: response.records) {
                        mResult.add(answer.ip);
                        if(answer.ttl > maxTtl) {
                            maxTtl = answer.ttl;
                        }
                    }

                    //add to cache!
                    if(maxTtl > 0) {
                        addResultsToCache(TimeUnit.SECONDS.toMillis(maxTtl));
                    }
                } else {
                    mLookupResult = response.lookupResult;
                    if(mLookupResult == 3) {
                        // Lookup result 3 is stored as mException and is not cached; result 4
                        // caches an empty list for DEFAULT_TTL_ERROR_CASES.
                        throw new UnknownHostException("Unable to resolve host: " + mHost);
                    } else if(mLookupResult == 4) {
                        addResultsToCache(ResolverCache.DEFAULT_TTL_ERROR_CASES);
                    }
                }
            } catch (IOException e) {
                mException = e;
            } finally {
                // Runs on every path, including the missing wrapper case, so the waiters in run()
                // and getSecondaryResults() are always signalled.
                onResolutionCompletion(this);
            }
        }
    }
}

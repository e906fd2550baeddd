/*
 * Keeps a cached snapshot of the current connection: network type ("wifi" or "cell"), Wi-Fi or
 * cellular sub type, first DNS server, and whether the link has an IPv6 address. Getters read
 * these volatile fields without locking, while writers update them under mLock. init picks the
 * update source by API level. On Android O and above, a default-network callback refreshes the
 * fields from capability and link-property events. Below O, a connectivity broadcast receiver is
 * registered, the fields are filled at once if connected, and each connected broadcast also clears
 * the multipath handler's winning IPs. Before init, all strings are empty and IPv6 is false.
 */
package com.akamai.android.sdk.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.util.AnaUtils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;

public class AkaNetUtils {
    private final ConnectivityManager mConnectivityManager;
    private final NetworkChangeReceiver mReceiver;
    private final Object mLock;
    private transient volatile String mLocalDns;
    private transient volatile String mWifiSubType;
    private transient volatile String mCellSubType;
    private transient volatile String mNetworkType;
    private transient volatile boolean mIsIPv6Supported;
    private static final String LOG_TAG = "AkaNetUtils";
    /**
     * Set only in init. While it is null, mapWifiSubType returns "".
     */
    private WifiManager mWifiManager;

    /**
     * Registers nothing. Values stay at their empty defaults until init runs.
     */
    public AkaNetUtils(ConnectivityManager cm){
        mReceiver = new NetworkChangeReceiver();
        mIsIPv6Supported = false;
        mLock = new Object();
        mLocalDns = mWifiSubType = mCellSubType = mNetworkType = "";

        mConnectivityManager = cm;
    }

    /**
     * Utility function to determine if this network supports IPv6
     */
    private void initializeIPv6Support() {

        // The flag is reset first, so a connected network with no IPv6 address, or any exception,
        // leaves it false.
        mIsIPv6Supported = false;
        try{
            NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                Network[] allNetworks = mConnectivityManager.getAllNetworks();
                NetworkInfo currentNetworkInfo;
                LinkProperties linkProperties;
                List<LinkAddress> addressList;
                // Link addresses are looked up per Network. The loop finds a connected network of
                // the same legacy type as the active one.
                for (Network n : allNetworks) {
                    currentNetworkInfo = mConnectivityManager.getNetworkInfo(n);
                    if (currentNetworkInfo != null && currentNetworkInfo.getType() ==
                            activeNetwork.getType() && currentNetworkInfo.isConnected()) {
                        linkProperties = mConnectivityManager.getLinkProperties(n);
                        if (linkProperties != null) {
                            addressList = linkProperties.getLinkAddresses();
                            if (addressList != null && !addressList.isEmpty()) {
                                for (LinkAddress address : addressList) {
                                    if (address != null && address.getAddress() instanceof Inet6Address) {
                                        synchronized (mLock) {
                                            mIsIPv6Supported = true;
                                        }
                                        // Stops at the first IPv6 address found.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            Logger.dd("AkaNetUtils Exception determining IPv6 support");
        }
    }

    /**
     * There is no reset and no catch here. If no DNS server is found, the previous mLocalDns
     * stays, and exceptions reach the caller's catch.
     */
    private void initializeLocalDns() {
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Network[] allNetworks = mConnectivityManager.getAllNetworks();
            NetworkInfo currentNetworkInfo;
            LinkProperties linkProperties;
            List<InetAddress> addressList;
            for (Network n : allNetworks) {
                currentNetworkInfo = mConnectivityManager.getNetworkInfo(n);
                if (currentNetworkInfo != null && currentNetworkInfo.getType() ==
                        activeNetwork.getType() && currentNetworkInfo.isConnected()) {
                    linkProperties = mConnectivityManager.getLinkProperties(n);
                    if (linkProperties != null) {
                        addressList = linkProperties.getDnsServers();
                        if (addressList != null && !addressList.isEmpty()) {
                            synchronized (mLock) {
                                // Only the first DNS server is kept.
                                mLocalDns = addressList.get(0).getHostAddress();
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the branch taken is written. The Wi-Fi branch leaves mCellSubType as it was and vice
     * versa, and other network types change nothing.
     */
    private void initializeNetworkTypes() {
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() ==
                ConnectivityManager.TYPE_WIFI) {
            synchronized (mLock) {
                mWifiSubType = mapWifiSubType();
                mNetworkType = "wifi";
            }
        } else if (activeNetwork != null && activeNetwork.isConnected() &&
                activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            synchronized (mLock) {
                mNetworkType = "cell";
                mCellSubType = AnaUtils.getNetworkGen(activeNetwork.getSubtype());
            }
        }
    }

    private boolean isNetworkAvail(){
        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * Maps link speed in Mbps to a Wi-Fi generation letter. For example, 11 gives "B", 72 gives
     * "N", 866 gives "AC" and 7000 gives "AD". A speed of 0 or less, which covers unknown, gives
     * "".
     */
    private String mapWifiSubType(){
        String subType = "";
        int linkSpeed;
        if (mWifiManager != null) {
            final WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null) {
                linkSpeed = info.getLinkSpeed(); // In Mbps
                if(linkSpeed > 0) {
                    if (linkSpeed <= 11) {
                        subType = "B";
                    } else if (linkSpeed <= 54) {
                        subType = "G";
                    } else if (linkSpeed <= 600) {
                        subType = "N";
                    } else if (linkSpeed <= 6934) {
                        subType = "AC";
                    } else {
                        subType = "AD";
                    }
                }
            }
        }
        return subType;
    }


    public String getCellSubType() {
        return mCellSubType;
    }

    public String getLocalDns() {
        return mLocalDns;
    }

    public String getNetworkType() {
        return mNetworkType;
    }

    public String getWifiSubType() {
        return mWifiSubType;
    }

    public void init(Context ctx) {

        mWifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Any failure while registering is swallowed, and the fields keep their current values.
        try{
            // API level picks callback-driven updates (O and above) or broadcast-driven updates
            // (below O). Only one of them is registered.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mConnectivityManager.registerDefaultNetworkCallback(new NetworkCallback());
            }else {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ctx.getApplicationContext().registerReceiver(mReceiver, filter);
                // Fills the fields now instead of waiting for the first broadcast.
                if (isNetworkAvail()) {
                    initializeLocalDns();
                    initializeNetworkTypes();
                    initializeIPv6Support();
                }
            }
        }catch (Exception e){
            //ignore
        }
    }

    public boolean isIPv6Supported() {
        return mIsIPv6Supported;
    }

    /**
     * Used only on the O-and-above path, where the default network is the one followed.
     */
    public class NetworkCallback extends ConnectivityManager.NetworkCallback {

        private NetworkCallback() {}

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            // Cellular is checked before Wi-Fi, so a network reporting both transports is recorded
            // as "cell".
            if(networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                // Handle a mobile data connection.
                synchronized (mLock){
                    mNetworkType = "cell";

                    NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
                    // The cell sub type and Wi-Fi reset apply only when the legacy active info
                    // also says mobile. Otherwise only mNetworkType changes.
                    if (activeNetwork != null && activeNetwork.isConnected() &&
                            activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        mCellSubType = AnaUtils.getNetworkGen(activeNetwork.getSubtype());
                        mWifiSubType = "";
                    }
                }
            }else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Handle a WiFi connection.
                synchronized (mLock) {
                    mNetworkType = "wifi";
                    mWifiSubType = mapWifiSubType();
                    mCellSubType= "";
                }
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            List<LinkAddress> addressList;
            // Reset before scanning. The loop keeps going after a match, and null link properties
            // leave the flag false with the DNS value unchanged.
            mIsIPv6Supported = false;
            if (linkProperties != null) {
                addressList = linkProperties.getLinkAddresses();
                if (addressList != null && !addressList.isEmpty()) {
                    for (LinkAddress address : addressList) {
                        if (address != null && address.getAddress() instanceof Inet6Address) {
                            synchronized (mLock) {
                                mIsIPv6Supported = true;
                            }
                        }
                    }
                }

                // An empty DNS list keeps the previous mLocalDns.
                List<InetAddress> dnsAddressList = linkProperties.getDnsServers();
                if (dnsAddressList != null && !dnsAddressList.isEmpty()) {
                    synchronized (mLock) {
                        mLocalDns = dnsAddressList.get(0).getHostAddress();
                    }
                }
            }
        }
    }

    /**
     * Used only below O. Each connectivity broadcast re-reads the state.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        private NetworkChangeReceiver() {}

        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // On disconnect DNS, network type, wifi and cell sub types and IPv6 are reset.
                if (!isNetworkAvail()) {
                    synchronized (mLock) {
                        mLocalDns = "";
                        mWifiSubType = "";
                        mNetworkType = "";
                        mCellSubType = "";
                        mIsIPv6Supported = false;
                    }
                    return;
                }

                // DNS and type are refreshed first, then winning IPs are cleared so winners raced
                // on the earlier connection are not reused. Any exception here skips the remaining
                // steps, including the IPv6 refresh.
                initializeLocalDns();
                initializeNetworkTypes();

                AkaMultiPathHandler mpHandler = VocAccelerator.getInstance().getMultiPathHandler();
                mpHandler.clearWinnerIps();

                initializeIPv6Support();
            } catch (Exception e) {
                //ignore
            }
        }
    }
}

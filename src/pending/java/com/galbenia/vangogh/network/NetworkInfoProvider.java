/*
 * Reads the device's network state on demand and returns it as strings: interface lists as JSON,
 * local IPv4 and IPv6 addresses, Wi-Fi MAC, gateway, netmask, proxy settings and interface name.
 * Each lookup queries ConnectivityManager, WifiManager, NetworkInterface or system properties
 * afresh, so results reflect the network at call time; only the gateway is kept, written by
 * getGatewayIp into native global storage. Most methods report missing data as "empty" and caught
 * errors as "exception" instead of throwing, while getLocalIp and getInterfaceName return null and
 * getWlanIpv6 uses "default". getInterfaceName and getLocalIpOrEmpty build on getLocalIp.
 */
package com.galbenia.vangogh.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.util2.CommonHelpers;

import com.galbenia.vangogh.bridge.crypto;
import com.galbenia.vangogh.bridge.storage;
import com.galbenia.vangogh.util.LogUtil;
import com.galbenia.vangogh.util.StringUtils;
import com.galbenia.vangogh.util.ValidationUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;

public class NetworkInfoProvider {

    /**
     * Created once at class load and handed out by getInstance; the class holds no other fields,
     * so callers share nothing beyond this object.
     */
    private static NetworkInfoProvider instance = new NetworkInfoProvider();

    private String prefixToNetmask(int prefix) {

        // Prefixes above 32 have no IPv4 mask; getNetmask turns this empty result into "empty".
        if (prefix > 32) {
            return "";
        }
        int mask = 0xffffffff << (32 - prefix);
        int value = mask;
        int[] parts = new int[4];

        // parts[3-i] takes byte i counted from the low end, so the highest byte lands in parts[0]
        // and prints first.
        for (int i = 0; i < 4; i++) {
            parts[3-i] = (value >> (i * 8)) & 0xff;
        }

        String text = CommonHelpers.newBuilderWithString("").append(parts[0]).toString();

        // Each later part is joined to the text after a "." separator, giving four dot-separated
        // numbers.
        for (int i = 1; i < 4; i++) {
            text = CommonHelpers.newBuilderTwoStrings(text, ".").append(parts[i]).toString();
        }

        return text;
    }

    private String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public static NetworkInfoProvider getInstance()
    {
        return instance;
    }

    public String getInterfacesInfo()
    {
        try {

            JSONArray jsonInterfaces = new JSONArray();
            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            if(nis!=null){
                for(NetworkInterface ni:nis){
                    if(ni!=null&&StringUtils.isNotEmpty(ni.getName())){
                        String mac = null;
                        byte[] macb = ni.getHardwareAddress();
                        if(macb!=null){
                            StringBuilder sb = new StringBuilder();
                            for(byte b:macb){
                                // Each byte becomes two uppercase hex digits plus a colon; the
                                // trailing colon is removed below, so bytes 0x0A,0x1B give
                                // "0A:1B".
                                sb.append(String.format("%02X:",b&0xFF));
                            }
                            if(sb.length()>0){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            mac = sb.toString();
                        }

                        Enumeration<InetAddress> addrs = ni.getInetAddresses();
                        String ip = null;
                        // Only the first IPv4 address is kept; IPv6 addresses are passed over and
                        // loopback addresses are not filtered here.
                        while(addrs.hasMoreElements())
                        {
                            InetAddress addr = addrs.nextElement();
                            if (addr instanceof Inet4Address) {
                                ip = addr.getHostAddress();
                                break;
                            }
                        }
                        // Placeholders mean each triple always holds three strings at fixed
                        // positions.
                        if(StringUtils.isEmpty(mac)) mac = "empty";
                        if(StringUtils.isEmpty(ip)) ip = "empty";

                        JSONArray jsonInterface = new JSONArray();
                        jsonInterface.put(ni.getName());
                        jsonInterface.put(ip);
                        jsonInterface.put(mac);
                        jsonInterfaces.put(jsonInterface);

                    }
                }
            }

            return jsonInterfaces.toString();

        }
        catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    /**
     * Picks the IPv4 route by active network type: on mobile, the first non-loopback,
     * non-link-local IPv4 found on any interface; on Wi-Fi, the WifiManager address converted by
     * intToIp. Other types, no active network, no match or any exception give null.
     */
    public String getLocalIp(Context context) {
        String ipaddress = null;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isAvailable()) {
                if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
                    java.util.Enumeration<NetworkInterface> enNetI =
                            NetworkInterface.getNetworkInterfaces();
                    // Scans every interface, not only the cellular one, so whichever interface is
                    // listed first with a qualifying address supplies the result.
                    while (enNetI.hasMoreElements()) {
                        NetworkInterface netI = enNetI.nextElement();
                        java.util.Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress mInetAddress = enumIpAddr.nextElement();
                            if (!mInetAddress.isLoopbackAddress() && !mInetAddress.isLinkLocalAddress()) {
                                if (mInetAddress instanceof Inet4Address) {
                                    return mInetAddress.getHostAddress();
                                }
                            }
                        }

                    }
                } else if (net.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Get the Android service WIFI_SERVICE
                    WifiManager wms = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    // Get information on the current connection
                    WifiInfo wi = wms.getConnectionInfo();
                    // WifiInfo reports the address as a little-endian int, which intToIp turns
                    // into dotted form.
                    int i = wi.getIpAddress();
                    ipaddress = intToIp(i);
                }
            }
        } catch (Throwable t) {
        }
        return ipaddress;
    }

    /**
     * Reads the JVM-wide http.proxyHost and http.proxyPort properties. Returns "empty" when both
     * are absent, otherwise "host:port" with "empty" filling a missing half, e.g. "empty:8080"
     * when only the port is set.
     */
    public String getProxyInfo() {
        try {
            String Proxy = null;
            String ProxyPort = null;
            Proxy = System.getProperty("http.proxyHost");
            ProxyPort = System.getProperty("http.proxyPort");
            if (StringUtils.isEmpty(Proxy) && StringUtils.isEmpty(ProxyPort)) {
                return "empty";
            }
            Proxy = StringUtils.isEmpty(Proxy) ? "empty" : Proxy;
            ProxyPort = StringUtils.isEmpty(ProxyPort) ? "empty" : ProxyPort;
            return Proxy + ":" + ProxyPort;
        } catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    /**
     * On an active Wi-Fi network, takes the IPv4 from getLocalIp and asks NetworkInterface which
     * interface owns it, returning that name lowercased, e.g. "wlan0". Other network types, no
     * active network, or any error return null.
     */
    public String getInterfaceName(Context context) {
        String interfaceName = null;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net != null && net.isAvailable()) {
                if (net.getType() == ConnectivityManager.TYPE_WIFI) {
                    String localIp = getLocalIp(context);
                    if (StringUtils.isNotEmpty(localIp)) {
                        InetAddress ipAddr = InetAddress.getByName(localIp);
                        // getByInetAddress gives null when no interface holds the address; the
                        // resulting exception is caught and the method returns null.
                        interfaceName = NetworkInterface.getByInetAddress(ipAddr).getName().toLowerCase();
                    }
                }
            }
        } catch (Throwable t) {
            LogUtil.log(t);
            return null;
        }
        return interfaceName;
    }

    /**
     * Finds the interface whose lowercased name equals the string from crypto.convert and formats
     * its hardware address as colon-separated uppercase hex; the first match ends the search.
     */
    public String getWlanMac() {

        try {
            String mac = null;

            List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
            for(NetworkInterface ni:nis){
                if(ni!=null&&StringUtils.isNotEmpty(ni.getName())){
                    if(ni.getName().toLowerCase().equals(crypto.convert("K8yOmQ=="))){
                        byte[] macb = ni.getHardwareAddress();
                        if(macb!=null){
                            StringBuilder sb = new StringBuilder();
                            for(byte b:macb){
                                sb.append(String.format("%02X:",b&0xFF));
                            }
                            if(sb.length()>0){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            mac = sb.toString();
                        }

                        break;
                    }
                }
            }

            // An absent address and the fixed values 02:00:00:00:00:00 and 00:00:00:00:00:00 are
            // all reported as "empty", giving callers one marker for no usable MAC.
            if(StringUtils.isEmpty(mac)||mac.equals("02:00:00:00:00:00")||mac.equals("00:00:00:00:00:00")) mac ="empty";
            return mac;

        }
        catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    /**
     * Wraps getLocalIp, replacing null or anything ValidationUtils.isValidIp rejects with "empty".
     */
    public String getLocalIpOrEmpty(Context context) {
        String ipAddress = getLocalIp(context);
        if (!ValidationUtils.isValidIp(ipAddress)) {
            return "empty";
        }
        return ipAddress;
    }

    // Returns the IPv6 address of a mobile interface that also has a non-local IPv4 address.
    public String getIpv6Address(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            // Only an active mobile network is scanned; Wi-Fi, other types or no network give
            // "empty".
            if (net == null || !net.isAvailable() || net.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "empty";
            }

            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                // hasIPv4 is reset per interface, so any IPv6 result comes from an interface that
                // also holds a non-loopback, non-link-local IPv4 address.
                boolean hasIPv4 = false;

                Enumeration<InetAddress> listIAddr = intf.getInetAddresses();
                while (listIAddr.hasMoreElements()) {
                    InetAddress inetAddress = listIAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            hasIPv4 = true;
                            break;
                        }
                    }
                }

                if (hasIPv4) {
                    // The address enumeration is fetched again because the first pass consumed the
                    // previous one.
                    listIAddr = intf.getInetAddresses();
                    while (listIAddr.hasMoreElements()) {
                        InetAddress inetAddress = listIAddr.nextElement();
                        if (inetAddress instanceof Inet6Address) {
                            if (!inetAddress.isLoopbackAddress()) {
                                // Drops any "%scope" suffix, then keeps only results longer than
                                // 15 characters: "fe80::1%rmnet0" becomes "fe80::1" (7) and is
                                // skipped, while "2001:db8:1234:5678::1" (21) is returned.
                                String x = inetAddress.getHostAddress().split("%")[0];
                                if (x.length() > 15) {
                                    return x;
                                }
                            }
                        }
                    }
                }

            }
            return "empty";
        } catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    /**
     * When Wi-Fi is the active network, returns the first non-loopback IPv6 address on the
     * interface named "wlan0" with its scope suffix removed; otherwise, or when none is found, it
     * returns "default", and "exception" on error. Link-local addresses are not filtered, so an
     * "fe80::" result is possible.
     */
    public String getWlanIpv6(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net == null || !net.isAvailable() || net.getType() != ConnectivityManager.TYPE_WIFI) {
                return "default";
            }

            String iPv6 = "default";
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                if (intf.getName().toLowerCase().equals("wlan0")) {
                    Enumeration<InetAddress> inetAddresses = intf.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        if (inetAddress instanceof Inet6Address) {
                            if (!inetAddress.isLoopbackAddress()) {
                                iPv6 = inetAddress.getHostAddress().split("%")[0];
                                // break only leaves the address loop; the interface loop keeps
                                // going, and only other interfaces named "wlan0" can overwrite
                                // iPv6.
                                break;
                            }
                        }
                    }
                }

            }

            return iPv6;
        } catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    public String getGatewayIp(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net == null || !net.isAvailable() || net.getType() != ConnectivityManager.TYPE_WIFI) {
                return "empty";
            }

            WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wm.getDhcpInfo();
            String x = intToIp(dhcpInfo.gateway);

            // Stores the gateway in native global storage under the key from crypto.convert before
            // returning, so later storage.globalGet calls with that key read it; the "empty" and
            // "exception" paths leave storage untouched.
            storage.globalSet(crypto.convert("H6ih/XXMmO4KRLN/BOo="), x);
            return x;
        } catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }

    /**
     * Derives the Wi-Fi netmask from the IPv4 prefix length on the interface named "wlan0", only
     * while Wi-Fi is the active network.
     */
    public String getNetmask(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (net == null || !net.isAvailable() || net.getType() != ConnectivityManager.TYPE_WIFI) {
                return "empty";
            }
            String netmask = null;
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                if (intf.getName().toLowerCase().equals("wlan0")) {
                    List<InterfaceAddress> addrs = intf.getInterfaceAddresses();
                    for (InterfaceAddress addr : addrs) {
                        if (addr.getAddress() instanceof Inet4Address) {
                            netmask = prefixToNetmask(addr.getNetworkPrefixLength());
                        }
                    }
                }
            }

            // No IPv4 address on "wlan0", or a prefix over 32 that prefixToNetmask turns into "",
            // both end as "empty".
            return StringUtils.isEmpty(netmask) ? "empty": netmask;
        } catch (Throwable t) {
            LogUtil.log(t);
        }
        return "exception";
    }
}

/*
 * Measures the quality of the active network connection and publishes it as a level: 0 low, 1
 * medium, 2 high congestion, or -1 unknown. A singleton handler runs one background thread while
 * the feature is enabled and the app is in the foreground. Each round probes a configured server,
 * either with a line-based TCP request or an HTTP(S) echo request, and turns each probe into a bit
 * rate and round-trip time. Those values are checked against high and low thresholds for the
 * network generation. The latest AnaNetworkQualityStatus is kept under a single hashtable key, and
 * per-cell bit-rate histories let a new trend be compared with earlier probes.
 */
package com.akamai.android.sdk.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.R;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Random;
import java.util.TimeZone;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.wallet.WalletViewModel;

/**
 * Computes the network quality (congestion) status of the current
 * network and keeps it up to date while the app is in the foreground.
 */
public class AkaNetworkQualityHandler {

	private static final String LOGTAG = "CngDtctr";
	private static final String PARAM_ECHO = "echo";
	/**
	 * Made once when the class loads: 40 random digits, each 0 to 8 because nextInt(9) never
	 * returns 9. The same value is sent as the echo parameter on every HTTP probe.
	 */
	private static final String sEchoPayload = randomString(40);
	/**
	 * The only key used in mCongestionTable. Every read and write of the current status goes
	 * through this key, so the table never holds more than this one entry.
	 */
	private static final String CONGESTION_FLAG = "CongestionFlag";
	/*Default rwin size for 3g in bits*/
	private static final long DEFAULT_RWIN_1_5MBPS = 127776;
	/*Default rwin size for 2g and other cellular networks in bits*/
	private static final long DEFAULT_RWIN_2MPBS = 63888;
    /*Default rwin size for 3.5g in bits*/
    private static final long DEFAULT_RWIN_2_15MBPS = 255552;
	/*Default rwin size for 4g and wifi in bits*/
	private static final long DEFAULT_RWIN_10_30MBPS = 511104;
	private static final int RESULT_RETRY = 3;
	// one minute in ms
    private static final long TIME_DELTA_IN_MS = 60000;
	// hashtable to store current req status
	private final Hashtable<String, AnaNetworkQualityStatus> mCongestionTable;
	/* This map stores the cell key as key
	 * and the last 30 measured bit rates as the value*/
    private final WalletViewModel<String, LinkedList<Long>> mCongestionMap;
	// Current cell key composed of the cell ID (or base station longitude) and the network subtype.
	private String mCurrentCellKey = "";
	// Flag that tells congestion detection in progress
	private volatile boolean mCongRunning;
	/**
	 * The application context, so the singleton does not keep a reference to the context it was
	 * first given.
	 */
	private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    /**
     * Set by hasCongestion to 1 for wifi, 0 for cellular or -1 for neither. Together with
     * mCurrentCellSubType it is compared on each run to decide whether the calculator's averages
     * still apply.
     */
    private int mCurrentNetworkType = -1;
    private int mCurrentCellSubType = 0;
    // key = networkSubType, value = default tcp buffer size of that network as received from the OS.
    private final Hashtable<String, Long []> mTcpBufferTable = new Hashtable<>();
    /**
     * Created on the first HTTPS probe and reused by later ones. Each check stores its outcome in
     * mHostNameVerified.
     */
    private HostnameVerifier mHostnameVerifier;
    @SuppressLint("StaticFieldLeak")
    private static AkaNetworkQualityHandler sInstance;
    private boolean mHostNameVerified = true;

	/**
	 * This class wraps the congestion level, bit rate and response time of a probe
	 */
	public final static class CongResponse {
		// congestion level -> 0:low, 1:medium, 2:high, 3:not determined
		public int congLevel = -1;
		// measured bit rate
		public long bitRate = -1;
		//round trip time(ms).
        public long responseTime = -1;

		public CongResponse() {
			super();
		}

		/**
		 * congLevel 3 means no level came from the server; HTTP probes always use it. bitRate 0
		 * marks a read timeout and -1 any other failure, and hasCongestion branches on both.
		 */
		public CongResponse(int congLevel, long bitRate, long responseTime) {
			super();
			this.congLevel = congLevel;
			this.bitRate = bitRate;
			this.responseTime = responseTime;
		}
	}
	
	/**
	 * Constructor 
	 * @param context
	 *            android application context
	 */
	private AkaNetworkQualityHandler(Context context) {
        this.mCongestionMap =  new WalletViewModel<>(10);
		this.mCongestionTable = new Hashtable<>();
		this.mCongRunning = false;
		this.mContext = context.getApplicationContext();
        // Seeding the table with an empty status means getStatus, canDownload and
        // updateNetworkQuality always get a non-null value for CONGESTION_FLAG.
        this.mCongestionTable.put(CONGESTION_FLAG,
				new AnaNetworkQualityStatus());
        // The connectivity manager is taken from the VocAccelerator singleton, not from mContext.
        mConnectivityManager = VocAccelerator.getInstance().getConnectivityManager();
	}

	/**
	 * Synchronized lazy creation. Once the instance exists, the context passed on later calls is
	 * ignored.
	 */
	public static synchronized AkaNetworkQualityHandler getInstance(
			Context context) {
		if (sInstance == null)
			sInstance = new AkaNetworkQualityHandler(context);
        return sInstance;
	}

	/* Starts the network quality detection */
	public static void startNQDetection(Context context) {
        AkaNetworkQualityHandler nn = getInstance(context);
		nn.startDetection();
	}

	public static AnaNetworkQualityStatus getNetworkQuality(Context context) {
        AkaNetworkQualityHandler nn = getInstance(context);
		return nn.getStatus();
	}

	/**
	 * Returns the shared status object itself, not a copy. When it is older than 60000 ms (for
	 * example a timestamp 70 s old, since 70000 > 60000), its level is set to -1 in place and a
	 * new detection is queued. Callers then see -1 until a new run stores a fresh status.
	 */
	private AnaNetworkQualityStatus getStatus() {
		AnaNetworkQualityStatus currentStatus = mCongestionTable
				.get(CONGESTION_FLAG);
		if ((System.currentTimeMillis() - currentStatus.timeStamp) > TIME_DELTA_IN_MS) {
			// mark this info as of no use.
			currentStatus.networkQuality = -1;

			// startDetection is handed to VocAccelerator's submitTask instead of being called on
			// the caller's thread.
			VocAccelerator.getInstance().submitTask(new Runnable() {
				@Override
				public void run() {
					startDetection();
				}
			});
		}
		return currentStatus;
	}

	/**
	 * This method starts congestion detection in separate thread
	 */
	public synchronized void startDetection() {
        // When the feature is disabled, no thread is started and mCongRunning stays as it is.
        if (!AnaUtils.isCongestionControlEnabled())
            return;
		// Being synchronized and checking this flag keeps at most one detection thread running.
		// The flag is cleared only in that thread's finally block, so a new thread can start only
		// after the old loop has ended.
		if (!mCongRunning) {
			mCongRunning = true;
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// first time check if at all congestion information
						// is available.
						hasCongestion(1, true);

                        // Ping count and frequency are read once per thread, so configuration
                        // changes take effect only when a new thread starts.
                        int ping_count = AnaUtils.getNetworkQualityPingCount(mContext);

                        int ping_frequency = AnaUtils.getNetworkQualityFrequency(mContext);

                        // Both conditions are checked only between rounds, after each sleep. The
                        // frequency is multiplied by 1000, so it is taken in seconds.
                        while (AnaUtils.isCongestionControlEnabled() && VocAccelerator.getInstance().isAppInForeground()) {
                            hasCongestion(ping_count, true);
                            // while the app is in the foreground keep checking at the configured frequency.
                            Thread.sleep(ping_frequency * 1000);
                        }
					} catch (Exception e) {
                        // Any exception, including an InterruptedException from the sleep, ends
                        // the loop. The finally block then frees the slot for a later start.
                        Logger.e("AkaSdkLogger-map", LOGTAG + ": startDetection", e);
					} finally {
						setCongestionRunning(false);
					}
				}
			});
			t.start();
		}
	}

	/**
	 * This method is used for checking if network congestion is enabled in the
	 * SDK.
	 */
	private boolean isCongestionCheckEnabled() {
        return AnaUtils.isCongestionControlEnabled();
	}

	/**
	 * Shares the instance monitor with startDetection and setCongestionRunning, so reads see the
	 * flag as last set under the lock.
	 */
	private synchronized boolean isCongestionRunning() {
		return mCongRunning;
	}

	private synchronized void setCongestionRunning(boolean isRunning) {
		mCongRunning = isRunning;
	}

	/**
	 * The time parts are fixed text; only the level varies. For example, a stored level of 2 gives
	 * "-1ms,-1 ms, cong:2".
	 */
	public String getResponseStr() {
		String response = "-1ms,-1 ms" + ", cong:" + canDownload();
		return response;
	}

	private int canDownload() {
		AnaNetworkQualityStatus status = mCongestionTable.get(CONGESTION_FLAG);
		return status.networkQuality;
	}

	/**
	 * This method is used a callback method when ever connection triggers.
	 */
	public void detectCongestion() {
		// Runs five probes on the caller's thread without broadcasting. It is skipped while the
		// background thread holds the running flag.
		try {

			// check if congestion detection is already running by another thread
			if (!isCongestionRunning()) {
				hasCongestion(5, false);
			}
		} catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOGTAG + ": detectCongestion",e);
		}

	}
	
	/**
	 * Walks every address of every interface and keeps the last non-loopback one, IPv6 included.
	 * With several interfaces the result depends on enumeration order. It returns an empty string
	 * when there is none or when listing fails.
	 */
	private String getLocalIpAddress() {
		String ipString = "";
	    try {
	        Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();
	        while (enumNetworkInterfaces.hasMoreElements()) {
	            NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
	            Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
	            while (enumInetAddress.hasMoreElements()) {
	                InetAddress inetAddress = enumInetAddress.nextElement();
	                if (!inetAddress.isLoopbackAddress()) {
	                    ipString = inetAddress.getHostAddress();
	                }
	            } 
	        }

	    } catch (SocketException e) {
            Logger.e("AkaSdkLogger-map", LOGTAG + ": " + e.toString());
	    }

        return ipString;
	}

	/**
	 * Determines the network quality and stores it. retry is the number of probes,
	 * restart makes a change of the quality being broadcast.
	 */
	private void hasCongestion(int retry, boolean restart) {
        // Pause between probes in milliseconds; the configured frequency is multiplied by 1000.
        int networkQualityPingFrequency = AnaUtils.getNetworkQualityPingFrequency(mContext),
                sleep = networkQualityPingFrequency * 1000;
        String networkQualityMethod = AnaUtils.getNetworkQualityMethod(mContext),
                networkName;
		CongResponse r = new CongResponse();

        AnaBitRateCalculator calculator = AnaBitRateCalculator.getInstance();

        AnaNetworkQualityStatus status = new AnaNetworkQualityStatus();

        boolean isWifiConnected = AnaUtils.isWifiConnected(mContext);

		// Stays -1 unless a branch below sets it, and that value is what the final
		// updateNetworkQuality stores.
		int cong = -1;
        long responseTimeAverage;
        int currentNwType;

        // Wifi is checked first, so when wifi and cellular are both reported the type is 1.
        if (isWifiConnected)
            currentNwType = 1;
        else if (AnaUtils.isCellularConnected(mContext))
            currentNwType = 0;
        else
            currentNwType = -1;

		status.networkType = currentNwType;

        int currentCellSubType = getCurrentNetworkSubType();

        // collected bit rates only hold for the network they were measured on
        if (mCurrentNetworkType != currentNwType || mCurrentCellSubType != currentCellSubType) {
            // For example, moving from wifi (type 1) to cellular (type 0), or between cell
            // subtypes, drops the averages gathered on the old network.
            calculator.clear();
        }
        mCurrentCellSubType = currentCellSubType;
        mCurrentNetworkType = currentNwType;

        // A status of -1 is stored here, and updateNetworkQuality at the end stores it again with
        // the remaining fields filled in.
        if (!isCongestionCheckEnabled()) {
            status.networkQuality = -1;
            mCongestionTable.put(CONGESTION_FLAG, status);
            networkName = "";
            responseTimeAverage = -1;
            cong = -1;
        } else if (AnaUtils.isCongestionControlEnabledWifi(mContext) || !AnaUtils.isWifiConnected(mContext)) {
            // Both thresholds are divided by 1000 before they are compared with bit rates. For
            // example, the 1024*1024 fallback becomes 1048 and the 512*1024 fallback becomes 524.
            long rwinSize = getHighThreshold(mCurrentCellSubType) / 1000;
            long rwinSizeLow = getLowThreshold(mCurrentCellSubType) / 1000;
            networkName = AnaUtils.getNetworkGen(mCurrentCellSubType);
            Trendline tl = null;
            // When the calculator already has a positive bit rate and RTT, they are used as they
            // are and no probe is sent.
            long bitRate = calculator.getAverageBitRate();
            responseTimeAverage = calculator.getAverageRTT();
            double percentChange = 0;
            boolean updateValues = false;

            // no usable averages yet, so probe the network and collect data to form a trend curve.
            if (bitRate <= 0 || responseTimeAverage <= 0) {
                // Parallel lists for the trend line: bit rates on the y axis and epoch seconds on
                // the x axis.
                ArrayList<Long> values = new ArrayList<>(5);
                ArrayList<Long> times = new ArrayList<>(5);
                int totalResponseTime = 0;
                // responseCount starts at 1 and grows after each positive response time, so
                // averageResponseTime is a running integer mean. For example, 100 then 300 gives
                // 100/1 = 100, then 400/2 = 200.
                int responseCount = 1;
                int averageResponseTime = 0;
                // 3 means no level from the server. It is overwritten by each probe's congLevel.
                int congLevel = 3;
                int retryCount = 0;

                // retryCount is declared outside the loop, so afterwards it shows whether all
                // probes ran or the loop broke early.
                for (; retryCount < retry; retryCount++) {
                    try {
                        // prepareRequest also sets mCurrentCellKey and creates that cell's history
                        // list, so it must run before the history lookups below.
                        String request = prepareRequest();

                        // tcp based congestion detection
                        if (networkQualityMethod.equalsIgnoreCase("tcp")) {
                            r = invokeTcpRequest(request);
                        }
                        // http based congestion detection
                        else {
                            r = invokeHttpRequest();
                        }
                        // HTTP probes always return 3; only TCP responses can carry a
                        // server-reported level.
                        congLevel = r.congLevel;

                        if (r.responseTime > 0) {
                            totalResponseTime += r.responseTime;
                            averageResponseTime = totalResponseTime / responseCount;
                            responseCount++;
                        }

                        // A bit rate of 0 comes from a read timeout. It stores heavy congestion at
                        // once, and the loop goes on with no sleep.
                        if (r.bitRate == 0) {
                            updateNetworkQuality(status, 2, -1, AnaUtils.getNetworkGen(mCurrentCellSubType), restart);
                            cong = 2;
                        } else if (r.bitRate > 0 && (retryCount > 0 || retry == 1)) {
                            values.add(r.bitRate);
                            times.add(System.currentTimeMillis() / 1000);

                            // The cell history keeps at most 30 samples: the oldest is dropped
                            // before a new one is added at a size of 30.
                            if (mCongestionMap.get(mCurrentCellKey) != null) {
                                LinkedList<Long> cellValues = mCongestionMap.get(mCurrentCellKey);
                                if (cellValues.size() == 30) {
                                    cellValues.removeFirst();
                                }
                                cellValues.addLast(r.bitRate);
                            }

                            // the server reported the cell load, so no trend is needed
                            if (congLevel != 3) {
                                // Leaving early keeps retryCount below retry, which skips the
                                // trend block. bitRate then stays at the calculator value, so the
                                // server level set here survives the threshold checks below.
                                cong = congLevel;
                                break;
                            }
                            // No sleep after the last probe, and none after failed probes (bit
                            // rate -1), which are retried at once.
                            if (retryCount + 1 < retry) {
                                Thread.sleep(sleep);
                            }
                        }
                    } catch (Exception e) {
                        // A failing probe, for example a NumberFormatException from parsing a TCP
                        // response, is logged and the remaining probes still run.
                        Logger.e("AkaSdkLogger-map", LOGTAG + ": hasCongestion(): ", e);
                    }
                }

                // A trend is built only when no server level arrived, every probe ran, and at
                // least one bit rate was kept. For example, values 800, 600 and 400 give tl.avg
                // 600.
                if (congLevel == 3 && retryCount >= retry && values.size() > 0) {
                    //Perform the computation with Trend line
                    tl = new Trendline(values, times);
                    long prevAvg;
                    // The cell history already includes this round's samples. For example, a
                    // history mean of 1000 and tl.avg 600 give percentChange (600-1000)/1000*100 =
                    // -40.
                    if (mCongestionMap.get(mCurrentCellKey) != null && (prevAvg = calculateAverage(mCongestionMap.get(mCurrentCellKey))) > 0) {
                        percentChange = (double) (tl.avg - prevAvg) / prevAvg * 100.0;
                    }
                    bitRate = tl.avg;
                }
                // Replaced even when it is 0 because no probe returned a positive response time.
                responseTimeAverage = averageResponseTime;
                // Marks that the level comes from fresh probes, which enables the randomized
                // medium-range decision below.
                updateValues = true;
            }

            // When bitRate is not positive, cong keeps whatever the loop set: 2 after a timeout, a
            // server level, or -1.
            if (bitRate > 0) {
                // if bandwidth is above the high threshold then
                // no congestion
                if (bitRate >= rwinSize) {
                    // At or above the high threshold: low congestion.
                    cong = 0;
                } else if (bitRate > rwinSizeLow) {
                    // btw lower and upper limit. so medium congestion
                    if (!updateValues) {
                        // With calculator averages (no fresh probe), the whole medium range maps
                        // to 1.
                        cong = 1;
                    } else {
                        // Percentage of the way from the high threshold down to the low one. For
                        // example, with high 1000, low 500 and bit rate 600, (400*100)/500 = 80.
                        long downRate = ((rwinSize - bitRate) * 100) / (rwinSize - rwinSizeLow);
                        // rand runs from 0 to 99. A downRate of 80 or more gives level 2 with 41%
                        // chance, 60 to 79 with 21%, 40 to 59 with 6%, and 20 or less with 1%; 21
                        // to 39 never gives 2. The trend check that follows reads tl only when
                        // percentChange is negative, which happens only after the trend was built,
                        // so a null tl is never reached. For example, percentChange -40 with slope
                        // -60 turns 1 into 2.
                        int rand = new Random().nextInt(100);
                        /**
                         * The nearer the bit rate is to the low threshold, the more likely
                         * heavy congestion is reported.
                         */
                        if (downRate >= 80 && rand <= 40
                                || downRate >= 60 && rand <= 20
                                || downRate >= 40 && rand <= 5
                                || downRate <= 20 && rand == 0)
                            cong = 2;
                        else
                            cong = 1;

                        /**
                         * A falling trend or an already heavy congestion with a falling
                         * average also means heavy congestion.
                         */
                        if (cong == 1 && (mCongestionTable.get(CONGESTION_FLAG).networkQuality == 2 && percentChange < 0
                                || percentChange < -30 && tl.slope < -50
                                || percentChange < -60 && tl.slope < 0))
                            cong = 2;
                    }
                } else {
                    // At or below the low threshold: high congestion.
                    cong = 2;
                }
            }
        } else {
            // Wifi is connected and wifi congestion control is disabled, so the quality is
            // unknown.
            status.networkQuality = -1;
            networkName = "";
            responseTimeAverage = -1;
            cong = -1;
        }
        // Broadcasts only when restart is true and the level differs from the stored one.
        updateNetworkQuality(status, cong, (int) responseTimeAverage, networkName, restart);
    }

    /**
     * Returns 0 when there is no active network.
     */
    private int getCurrentNetworkSubType() {
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (networkInfo != null)
            return networkInfo.getSubtype();
        return 0;
    }

    /**
     * Results are cached per subtype, including the defaults when no network matched, so the OS is
     * read at most once per subtype. The hidden LinkProperties.getTcpBufferSizes is called by
     * reflection on the first connected network of the active type. Its first three
     * comma-separated values are multiplied by 8 to convert bytes to bits; for example,
     * "65536,131072,262144" gives 524288, 1048576 and 2097152.
     */
    private Long[] getTcpBufferSize() {

        int currentNetworkSubType = getCurrentNetworkSubType();
        String subtypeKey = Integer.toString(currentNetworkSubType);
        if (mTcpBufferTable.containsKey(subtypeKey))
            return mTcpBufferTable.get(subtypeKey);
        long defaultTcpBufferSize = getDefaultTcpBufferSize(currentNetworkSubType);
        Long[] tcpBufferArray = new Long[]{defaultTcpBufferSize, defaultTcpBufferSize, defaultTcpBufferSize};
        NetworkInfo currentNetwork = mConnectivityManager.getActiveNetworkInfo();
        if (currentNetwork != null && currentNetwork.isConnected()) {
            Network[] networks = mConnectivityManager.getAllNetworks();
            for (Network n : networks) {
                NetworkInfo networkInfo = mConnectivityManager.getNetworkInfo(n);
                if (networkInfo == null || networkInfo.getType() != currentNetwork.getType() || !networkInfo.isConnected())
                    continue;
                LinkProperties linkProperties = mConnectivityManager.getLinkProperties(n);
                try {
                    Method getTcpBufferSizesMethod = linkProperties.getClass().getMethod("getTcpBufferSizes");
                    String tcpBufferSizes = (String) getTcpBufferSizesMethod.invoke(linkProperties);
                    if (!TextUtils.isEmpty(tcpBufferSizes)) {
                        String[] values = tcpBufferSizes.split(",");
                        if (values.length > 0) {
                            tcpBufferArray[0] = (Long.parseLong(values[0]) * 8);
                            tcpBufferArray[1] = (Long.parseLong(values[1]) * 8);
                            tcpBufferArray[2] = (Long.parseLong(values[2]) * 8);
                        }
                    }
                } catch (Exception e) {
                    Logger.d("AkaSdkLogger-map", LOGTAG + ": getTcpBufferSize(): " + e);
                    break;
                }
                break;
            }
        }
        mTcpBufferTable.put(subtypeKey, tcpBufferArray);
        return tcpBufferArray;
    }

    /**
     * A nonzero subtype gives 511104 for "4g", 255552 for "3.5g", 127776 for "3g" and 63888 for
     * anything else. Subtype 0 gives 511104 on wifi and 63888 otherwise.
     */
    private long getDefaultTcpBufferSize(int networkSubType) {
        long defaultTcpBufferSize = 0;
        if (networkSubType != 0) {
            defaultTcpBufferSize = DEFAULT_RWIN_10_30MBPS;
            String networkGen = AnaUtils.getNetworkGen(getCurrentNetworkSubType());
            if (!networkGen.equalsIgnoreCase("4g")) defaultTcpBufferSize = DEFAULT_RWIN_2MPBS;
            if (networkGen.equalsIgnoreCase("3.5g")) defaultTcpBufferSize = DEFAULT_RWIN_2_15MBPS;
            if (networkGen.equalsIgnoreCase("3g")) defaultTcpBufferSize = DEFAULT_RWIN_1_5MBPS;
            if (networkGen.equalsIgnoreCase("2g")) defaultTcpBufferSize = DEFAULT_RWIN_2MPBS;
        } else {
            defaultTcpBufferSize = (AnaUtils.isWifiConnected(mContext)) ? DEFAULT_RWIN_10_30MBPS : DEFAULT_RWIN_2MPBS;
        }
        return defaultTcpBufferSize;
    }

    private String displayString(long bits) {
        if (bits < 1024)
            return bits + " bit-sec";
        if (bits > 1024 && bits < 1048576)
            return bits / 1024 + " Kbit-sec";
        if (bits > 1048576 && bits < 1073741824)
            return bits / 1048576 + " Mbit-sec";
        if (bits > 1073741824)
            return bits / 1073741824 + " Gbit-sec";
        return "???";
    }

    // Extract cellLoad info from response and update the signal.
    private int processResponse(String response) throws NumberFormatException {

		// sdk clock
        long sdkTimeInMS = Calendar.getInstance(TimeZone.getTimeZone("utc")).getTimeInMillis();

		// server clock
        long serverTimeInMS;

        // Stays 3 when there is no Cellload field or its value is 0 or less.
        int congestionStatus = 3;

		// parse and return result.
		if (response != null) {
			// split and fill out required field
            String[] responses = response.split(",");

			// iterate over the fields.
            for (String resp : responses) {
				// Fields look like "Name=value". For example, "Cellload=70" with a high threshold
				// of 60 gives 2. A non-numeric value throws NumberFormatException, which
				// invokeTcpRequest does not catch.
				if (resp.startsWith("Cellload")) {

					int cellLoad = Integer.parseInt(resp.split("=")[1]);

					if (cellLoad > 0) {

                        // Load at or above the high threshold gives 2, at or below the low
                        // threshold gives 0, and anything strictly between gives 1.
                        int highCongestionThreshold = AnaUtils.getCongestionControlHighThreshold(mContext);

                        int lowCongestionThreshold = AnaUtils.getCongestionControlLowThreshold(mContext);

                        // net congestion level
                        if (cellLoad >= highCongestionThreshold)
							congestionStatus = 2;
                        else if (cellLoad <= lowCongestionThreshold)
							congestionStatus = 0;
                        else if (cellLoad > lowCongestionThreshold && cellLoad < highCongestionThreshold)
							congestionStatus = 1;

					}

				}
				// server response contains serverTime set.
				else if (resp.startsWith("ServerTS")) {

					serverTimeInMS = Long.parseLong(resp.split("=")[1]);

                }
			}
		}
		return congestionStatus;

	}

	/**
	 * This method measures the download speed and response time
	 * of an HTTP echo request to the network quality server.
	 */
    private CongResponse invokeHttpRequest() {
        HttpURLConnection urlConnection = null;
        int currentCellSubType = getCurrentNetworkSubType();
        String currentNetworkGen = AnaUtils.getNetworkGen(getCurrentNetworkSubType());
		InputStream inputStream = null;

		// populate default values to recover from exceptions.
		long downSpeed = -1;
		long responseTimeDiff = -1;
        // Read timeout in milliseconds, chosen for the subtype found at the start of the probe.
        int timeOut = getReadTimeOutForNetwork(currentCellSubType);
        int bytesRead = 0;

        try {
            // This holds the quality method. "http" selects plain HTTP; any other value gets an
            // https prefix.
            String ncUrl = AnaUtils.getNetworkQualityMethod(mContext);

            String prefix = ncUrl.equals("http") ? "http://": "https://";

            Uri.Builder uriBuilder = new Uri.Builder().encodedPath(prefix + AnaUtils.getNetworkQualityUri(mContext));
            uriBuilder.appendQueryParameter(PARAM_ECHO, sEchoPayload);
            String url = uriBuilder.toString();

			URL myFileUrl = new URL(url);

            long rxBytes = TrafficStats.getUidRxBytes(mContext.getApplicationInfo().uid);

            // Wrapped by Firebase Performance's URL connection instrumentation before any headers
            // are set.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(myFileUrl.openConnection());

            String amcHeader = AkaHttpUtils.getAMCHeaderString(false);
            if (!TextUtils.isEmpty(amcHeader)) {
                urlConnection.setRequestProperty("Akamai-Mobile-Connectivity", amcHeader);
            }
            if (!TextUtils.isEmpty(VocAccelerator.sPackageName))
                urlConnection.setRequestProperty("Akamai-Referrer", VocAccelerator.sPackageName);
            urlConnection.setRequestProperty("x-akamai-log", "false");
            urlConnection.setRequestProperty("x-user-type", "sdk");

            if (urlConnection instanceof HttpsURLConnection) {
                // Cell info is sent only over HTTPS and only once prepareRequest has set a cell
                // key, as "operator/cellKey" or just the key when there is no carrier name.
                if (!TextUtils.isEmpty(mCurrentCellKey)) {
                    String operatorName = AnaUtils.getCarrier(mContext);
                    String cellInfo = TextUtils.isEmpty(operatorName) ? mCurrentCellKey: operatorName + "/" + mCurrentCellKey;
                    urlConnection.setRequestProperty("Akamai-Cell-Info", cellInfo);
                }

                if (mHostnameVerifier == null) {
                    mHostnameVerifier = new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                                            /* accept the host itself or the Akamai edge host */
                                            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                            mHostNameVerified = hv.verify(hostname, session) || hv.verify("a248.e.akamai.net", session);
                            return mHostNameVerified;
                        }
                    };
                }

                ((HttpsURLConnection) urlConnection).setHostnameVerifier(mHostnameVerifier);
            }

            // Only the read timeout is set; no connect timeout is given here.
            urlConnection.setReadTimeout(timeOut);
            urlConnection.setUseCaches(false);

            // show the error codes if present.
			int status = urlConnection.getResponseCode();

            SharedPreferences sdkSharedPrefs = AnaUtils.getSDKSharedPreferences(mContext);
            SharedPreferences.Editor sharePrefsEditor = sdkSharedPrefs.edit();

            // Any status other than 200 or 204 counts as failure and saves its code and time in
            // preferences. A successful probe removes both entries.
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_NO_CONTENT) {
                responseTimeDiff = downSpeed = -1;
                sharePrefsEditor.putInt("last_ping_fail_ec", status);
                sharePrefsEditor.putLong("last_ping_fail_ts", System.currentTimeMillis());
                sharePrefsEditor.apply();

            }
            else {
                // The body is read to the end only to count its bytes; the content is discarded.
                inputStream = new BufferedInputStream(urlConnection.getInputStream());

                int totalBytesRead = 0;
                byte[] stream = new byte[8192];

                while ((bytesRead = inputStream.read(stream)) != -1) {
                    totalBytesRead += bytesRead;
                }
                bytesRead = totalBytesRead;

                long rxTime1 = System.nanoTime();
                // If either timing header is missing, parseLong throws. The generic catch then
                // sets both results to -1.
                long sentMillis = Long.parseLong(urlConnection.getHeaderField("X-Android-Sent-Millis"));
                long receivedMillis = Long.parseLong(urlConnection.getHeaderField("X-Android-Received-Millis"));

                long rxBytes1 = TrafficStats.getUidRxBytes(mContext.getApplicationInfo().uid);
                // The response time is the gap between the request-sent and response-received
                // timestamp headers, not the time spent reading the body.
                responseTimeDiff = receivedMillis - sentMillis;
                // The result depends only on the receive buffer size and responseTimeDiff. A gap
                // of 0 ms makes the division throw, which the generic catch turns into -1.
                downSpeed = downloadSpeed("htp", bytesRead, responseTimeDiff, currentCellSubType);


                sharePrefsEditor.remove("last_ping_fail_ec");
                sharePrefsEditor.remove("last_ping_fail_ts");
                sharePrefsEditor.apply();
            }

		} catch (IOException e) {
            responseTimeDiff = -1;
            // A read timeout reports bit rate 0, which hasCongestion treats as heavy congestion;
            // other I/O errors report -1.
            downSpeed = (e instanceof SocketTimeoutException) ? 0 : -1;
		} catch (Exception e) {
            responseTimeDiff = downSpeed = -1;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// ignored
				}
			}
			if (urlConnection != null)
				urlConnection.disconnect();
		}

        return new CongResponse(3, downSpeed, responseTimeDiff);
	}

    @SuppressLint("MissingPermission")
    private String prepareRequest() {
        StringBuilder req = new StringBuilder();
		try{
        TelephonyManager tel = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        CellLocation loc = null;

            loc = tel != null ? tel.getCellLocation(): null;

        String hostIP = getLocalIpAddress();
					
			if (loc != null) {
				if (loc instanceof GsmCellLocation) {

					int cellId;
						cellId = ((GsmCellLocation) loc).getCid();
						if (cellId > -1)
							req.append(",Cellid=").append(cellId);

					int Lac;
						Lac = ((GsmCellLocation) loc).getLac();
						if (Lac > -1)
							req.append(",Lac=").append(Lac);

                    mCurrentCellSubType = getCurrentNetworkSubType();
                    // The key is built even when cellId is -1 and was left out of the request. For
                    // example, cell 1234 on subtype 13 gives "1234-13".
                    mCurrentCellKey = cellId + "-" + mCurrentCellSubType;
                    if (mCongestionMap.get(mCurrentCellKey) == null) {
                        mCongestionMap.put(mCurrentCellKey, new LinkedList<Long>());
                    }
                } else if (loc instanceof CdmaCellLocation) {
                    int baseStationId = ((CdmaCellLocation) loc).getBaseStationId();
                    int baseStationLat = ((CdmaCellLocation) loc).getBaseStationLatitude();
                    int baseStationLong = ((CdmaCellLocation) loc).getBaseStationLongitude();
					if (baseStationId > -1)
						req.append(",BaseId=").append(baseStationId);
					if (baseStationLat > -1)
						req.append(",BaseLat=").append(baseStationLat);
					if (baseStationLong > -1)
						req.append(",BaseLong=").append(baseStationLong);

                    mCurrentCellSubType = getCurrentNetworkSubType();
                    // CDMA keys use the base station longitude, not its ID, combined with the
                    // subtype.
                    mCurrentCellKey = baseStationLong + "-" + mCurrentCellSubType;
                    if (mCongestionMap.get(mCurrentCellKey) == null) {
                        mCongestionMap.put(mCurrentCellKey,
								new LinkedList<Long>());
					}
				}
			}

            // The local address comes last and is left out when none was found.
            if (hostIP.length() > 0)
                req.append(",Ip=").append(hostIP);

        }catch(Exception e){
			//safety catch
		}

        return req.toString();
    }

    private CongResponse invokeTcpRequest(String request) {
        // declare variable.
        ConnectionHandler connectionHandler;
        String response = "";
        byte[] bytes;
        long responseTime = 0l;
        long bitRate = 0;
        // responseCode stays 0 when the request fails. hasCongestion reads congLevel only on a
        // positive bit rate, which a failed request never has.
        int responseCode = 0, retryTime;
        int networkSubType = getCurrentNetworkSubType();

        String server = AnaUtils.getCongestionControlServer(mContext);
        int port = AnaUtils.getCongestionControlPort(mContext);
        retryTime = AnaUtils.getCongestionControlRetryInterval(mContext);
        int timeOut = getReadTimeOutForNetwork(getCurrentNetworkSubType());

        // One socket is shared by all TCP probes and kept open between them.
        connectionHandler = ConnectionHandler.getInstance();
        long timeBeforeRequest = System.currentTimeMillis();

        try {
            // invoke connection - no caching
            if (!connectionHandler.sendRequest(server, port, request, timeOut))
                throw new IOException("Connection could not be opened");
            // decode and process the input streams
            response = connectionHandler.readResponse();
            if (response == null)
                throw new IOException("Connection closed by server");

            long timeAfterResponse = System.currentTimeMillis();

            // A malformed field throws NumberFormatException here, past this method's IOException
            // catch, up to hasCongestion's per-probe handler.
            responseCode = processResponse(response);

            // Measured from before sendRequest, so it includes connecting when a new socket had to
            // be opened.
            long time = timeAfterResponse - timeBeforeRequest;
            //to accommodate potential divide by zero errors on very fast networks
            long delta = time <= 0l ? 1l : time;
            //round trip time.
            responseTime = delta;

            bytes = (response.getBytes());
            int responseBodyBytesBit = bytes.length * 8;
            // The result depends only on the receive buffer size and delta. For example, 63888
            // over 40 ms gives 1597.
            bitRate = downloadSpeed("tcp", responseBodyBytesBit * 2, delta, networkSubType);

        } catch (IOException e) {
            Logger.e("AkaSdkLogger-map", LOGTAG + ": invokeTcpRequest(): ", e);
            if (e instanceof SocketTimeoutException)
                bitRate = 0;
            else
                bitRate = -1;
            // Any I/O failure drops the shared socket so that the next probe reconnects.
            connectionHandler.forceNewSocketCreation();
        }
        return new CongResponse(responseCode, bitRate, responseTime);
    }

    private HttpsURLConnection pinCertsForMocking(HttpsURLConnection connection) throws CertificateException,
            NoSuchAlgorithmException, IOException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        InputStream caInput = mContext.getResources().openRawResource(R.raw.map);
        final Certificate ca;
        try {
            ca = certificateFactory.generateCertificate(caInput);
            AkaLogger.in("AkaSdkLogger-map", "ca=" + ((X509Certificate) ca).getSubjectDN());
        } finally {
            caInput.close();
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[]{(X509Certificate) ca};
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // only chains issued by the bundled certificate are trusted
                if (chain == null || chain.length == 0) {
                    throw new CertificateException("Empty certificate chain");
                }
                for (X509Certificate certificate : chain) {
                    try {
                        certificate.checkValidity();
                        certificate.verify(ca.getPublicKey());
                        return;
                    } catch (Exception e) {
                        // try the next certificate of the chain
                    }
                }
                throw new CertificateException("Certificate chain is not issued by the pinned certificate");
            }
        }}, null);
        connection.setSSLSocketFactory(sslContext.getSocketFactory());
        connection.setHostnameVerifier(new NullHostNameVerifier());
        return connection;
    }

    /**
     * Matching uses contains and starts with "2g", so the order of the checks decides which
     * threshold applies. A generation matching none of them falls back to 1024*1024.
     */
    private long getHighThreshold(int networkSubType) {
        long rwinSize;

        String currentNetwork = AnaUtils.getNetworkGen(networkSubType);
        if (currentNetwork.toLowerCase().contains("2g"))
            rwinSize = AnaUtils.getEDGECongHighThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("3g"))
            rwinSize = AnaUtils.get3GCongHighThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("3.5g"))
            rwinSize = AnaUtils.getHSPACongHighThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("4g"))
            rwinSize = AnaUtils.getLTECongHighThreshold(mContext);
        else
            rwinSize = 1024 * 1024;//1 MB
		
		return rwinSize;
	}
	
	/**
	 * Same matching as getHighThreshold, with 512*1024 as the fallback.
	 */
	private long getLowThreshold(int networkSubType) {
        long rwinSize;

        String currentNetwork = AnaUtils.getNetworkGen(networkSubType);

        if (currentNetwork.toLowerCase().contains("2g"))
            rwinSize = AnaUtils.getEDGECongLowThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("3g"))
            rwinSize = AnaUtils.get3GCongLowThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("3.5g"))
            rwinSize = AnaUtils.getHSPACongLowThreshold(mContext);
		else if(currentNetwork.toLowerCase().contains("4g"))
            rwinSize = AnaUtils.getLTECongLowThreshold(mContext);
        else
            rwinSize = 512 * 1024;//512 KB

		return rwinSize;

	}

    //returns time in milliseconds
    private int getReadTimeOutForNetwork(int networkSubType) {
        String network = AnaUtils.getNetworkGen(networkSubType);
        // 600 ms is used only when no branch matches. Subtype 0 takes the 4G timeout before any
        // generation check.
        int timeout = 600;

        if (networkSubType == 0) {
            timeout = AnaUtils.get4GTestTimeout(mContext);
        } else if (network.toLowerCase().contains("2g")) {
            timeout = AnaUtils.get2GTestTimeout(mContext);
        } else if (network.toLowerCase().contains("3g")) {
            timeout = AnaUtils.get3GTestTimeout(mContext);
        } else if (network.toLowerCase().contains("3.5g")) {
            timeout = AnaUtils.get3_5GTestTimeout(mContext);
        } else if (network.toLowerCase().contains("4g")) {
            timeout = AnaUtils.get4GTestTimeout(mContext);
        }

        return timeout;
    }

    /**
     * Integer mean, or 0 for an empty list. For example, 100, 200 and 400 give 700/3 = 233.
     */
    private long calculateAverage(LinkedList<Long> tcpResponses) {
        long avg = 0, totalRT = 0;
        if (tcpResponses.size() > 0) {
            for (Long t : tcpResponses) {
                totalRT += t;
            }
            avg = totalRT / tcpResponses.size();
        }
        return avg;
    }

    private static String randomString(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(random.nextInt(9));
        }
        return builder.toString();
    }

    /**
     * Only the stored status is replaced; a running detection thread keeps going and overwrites it
     * on its next round.
     */
    public void reset() {
        this.mCongestionTable.put(CONGESTION_FLAG,
                new AnaNetworkQualityStatus());
    }

    /**
     * The new level is compared with the stored one before the stored one is overwritten.
     * hasCongestion may pass the same status object twice, so after a timeout has stored 2, a
     * final call with 2 does not broadcast again.
     */
    private void updateNetworkQuality(AnaNetworkQualityStatus status ,int cong, int responseTimeAverage, String networkName, boolean broadcastChange) {
        if (cong != mCongestionTable.get(CONGESTION_FLAG).networkQuality && broadcastChange){
            mContext.sendBroadcast(AkaStatusHelper.createCongestionStatusIntent(mContext, cong));
        }
        status.networkQuality = cong;
        status.rtt = responseTimeAverage;
        status.networkSubType = mCurrentCellSubType;
        status.networkGen = networkName;
        status.timeStamp = System.currentTimeMillis();

        this.mCongestionTable.put(CONGESTION_FLAG, status);

        Logger.dd("AkaSdkLogger-map", "NetworkQualityStatus: " + status.toString());
    }

    /**
     * Returns the smaller of the OS buffer size and the default size, divided by time. For
     * example, buffer 1048576 and default 511104 over 200 ms give 2555. A time of 0 throws
     * ArithmeticException.
     */
    private long downloadSpeed(String exec_type, long bits, long time, int networkSubType) {
        long defaultTcpBufferSize = getDefaultTcpBufferSize(getCurrentNetworkSubType());
        Long[] tcpBufferArray = getTcpBufferSize();
        long rwin = defaultTcpBufferSize;
        if (tcpBufferArray.length > 0) {
            rwin = tcpBufferArray[0];
            if (rwin >= defaultTcpBufferSize)
                rwin = defaultTcpBufferSize;
        }
        return rwin / time;
    }

    /**
     * Least-squares line through the probe samples, with bit rates on the y axis and epoch seconds
     * on the x axis. avg is their integer mean.
     */
    public class Trendline {
        private final ArrayList<Long>  yAxisValues;
        public long avg;
        private final ArrayList<Long> xAxisValues;
        public double slope;
        public double intercept;
        private long yAxisValuesSum;
        public double start;
        public double stop;
        private long xxSum;
        private long xySum;
        private int count;
        private long xAxisValuesSum;

        /**
         * Both lists must be the same length and not empty; an empty list makes Initialize divide
         * by zero.
         */
        public Trendline(ArrayList<Long> yValues, ArrayList<Long> xValues) {
            this.yAxisValues = yValues;
            this.xAxisValues = xValues;
            Initialize();
        }

        private double CalculateEnd() {
            // Uses the absolute x value. The intercept is built from unshifted sums, so start and
            // stop lie on the line in absolute seconds.
            return (slope * xAxisValues.get(count - 1)) + intercept;
        }

        private double CalculateIntercept() {
            return (yAxisValuesSum - (slope * xAxisValuesSum)) / count;
        }

        // This method calculates slope of line.
        private double CalculateSlope() {
            try {
                // xySum and xxSum hold x values taken relative to the first x value
                long xShiftedSum = xAxisValuesSum - count * xAxisValues.get(0);
                double numerator = ((double) count * xySum) - ((double) xShiftedSum * yAxisValuesSum);
                double denominator = ((double) count * xxSum) - ((double) xShiftedSum * xShiftedSum);
                // With one sample, or all samples at the same second, the denominator is 0 and the
                // slope stays at its default of 0.
                if (denominator != 0)
                    this.slope = numerator / denominator;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return slope;
        }

        private double CalculateStart() {
            return (slope * xAxisValues.get(0)) + intercept;
        }

        private void Initialize() {
            count = yAxisValues.size();
            avg = 0;
            for (Long i : yAxisValues) {
                avg += i;
            }
            // Integer division truncates the mean, so 1 and 2 give 1.
            avg = avg / count;

            yAxisValuesSum = 0;
            for (long i : yAxisValues) {
                yAxisValuesSum += i;
            }

            xAxisValuesSum = 0;
            for (long i : xAxisValues) {
                xAxisValuesSum += i;
            }

            xxSum = 0;
            xySum = 0;

            for (int i = 0; i < count; i++) {
                long x = xAxisValues.get(i) - xAxisValues.get(0);
                xySum += (x * yAxisValues.get(i));

                xxSum += (x * x);

            }

            // The slope must be computed before the intercept, and the intercept before start and
            // stop, because each uses the previous result.
            slope = CalculateSlope();

            intercept = CalculateIntercept();

            start = CalculateStart();

            stop = CalculateEnd();
        }
    }

    public class NullHostNameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (hostname.equals("127.0.0.1")) {
                AkaLogger.in("AkaSdkLogger-map", "NullHostNameVerifier Approving certificate for " + hostname);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Keeps one socket and its streams for all TCP probes. openConnection and
     * forceNewSocketCreation are synchronized on the instance.
     */
    public static class ConnectionHandler {

        private static ConnectionHandler sInstance;
        private final String LOGTAG = "ConnectionHandler";
        private Socket mSocket = null;
        private DataOutputStream mOutputToServer = null;
        private BufferedReader mInputFromServer = null;

        private ConnectionHandler() {
            // do nothing
        }

        public static synchronized ConnectionHandler getInstance() {

            if (sInstance == null) {
                sInstance = new ConnectionHandler();
            }
            return sInstance;
        }

        // check if a new connection needs to be established.
        private boolean requiresNewConnection() throws IOException {

            // Socket.isConnected stays true after a successful connect even once the peer closes.
            // A dropped socket therefore shows up as a null or failed read, after which the caller
            // forces a new socket.
            boolean newConnection = true;

            if (mSocket != null) {
                // connection is notfound then need to establish a new one.
                if (!mSocket.isConnected()) {
                    // clear the streams
                    mInputFromServer.close();
                    mOutputToServer.close();
                    mSocket.close();
                } else {
                    // connection exists so no need to set
                    newConnection = false;
                }
            }
            return newConnection;
        }

        // forcefully instruct connection handler to close all sockets and reopen new one.
        public synchronized void forceNewSocketCreation() {

            if (mSocket != null) {
                try {
                    // clear the streams
                    mInputFromServer.close();
                    mOutputToServer.close();
                    mSocket.close();
                } catch (IOException e) {
                    Logger.e("AkaSdkLogger-map", LOGTAG + ": forceNewSocketCreation(): ", e);
                }
            }
            // The fields are cleared even when closing failed, so the next openConnection always
            // creates a new socket.
            mInputFromServer = null;
            mOutputToServer = null;
            mSocket = null;

        }

        /**
         * Opens a new connection to the server or reuses the existing one
         * 
         * @param host
         *            server to connect to
         * @param port
         *            server port
         * @param timeOut
         *            read timeout of the socket
         * @return false if the connection could not be opened
         */
        public synchronized boolean openConnection(String host, int port, int timeOut) {

            // open new connection or reuse existing one
            try {
                // A new socket is opened only when none exists or the old one never connected. A
                // reused socket keeps its earlier timeout, so a different timeOut argument has no
                // effect until setTimeOut is called.
                if (this.requiresNewConnection()) {
                    this.mSocket = new Socket(host, port);
                    // The timeout bounds each read; when it passes, the read throws
                    // SocketTimeoutException, which becomes bit rate 0.
                    this.mSocket.setSoTimeout(timeOut);
                    this.mOutputToServer = new DataOutputStream(this.mSocket.getOutputStream());
                    this.mInputFromServer = new BufferedReader(new InputStreamReader(this.mSocket.getInputStream()));
                }
            } catch (IOException e) {
                Logger.e("AkaSdkLogger-map", LOGTAG + ": openConnection(): ", e);
                return false;
            }
            return true;
        }

        // read the response from server
        public String readResponse() throws IOException {

            // The response is exactly one line. readLine returns null once the server has closed
            // the stream.
            return this.mInputFromServer.readLine();
        }

        // send the request to server
        public boolean sendRequest(String host, int port, String request, int timeOut) throws IOException {

            // open or reuse connection
            if (!openConnection(host, port, timeOut)) {
                return false;
            }

            // writeBytes sends only the low byte of each character. The newline ends the request
            // line the server reads.
            this.mOutputToServer.writeBytes(request + '\n');
            return true;

        }

        // set time out explicitly.
        public void setTimeOut(int timeOut) throws IOException {

            if (this.mSocket != null) {
                this.mSocket.setSoTimeout(timeOut);
            }
        }

    }

}

/*
 * Runs one path of a multi-path HTTP request for a parent AkaURLConnection. It resolves the parent
 * URL's host with AkaResolver and claims an IP that no sibling request on the same parent has
 * tried, using mParent.mIPTested under a lock on mParent. It then connects to that IP while
 * keeping the original host name, through the Host header for HTTP or CustomSSLSocketFactory for
 * HTTPS. run reports to mParent.onConnect in a finally block, whether it succeeds or fails.
 * Afterwards the parent can read the outcome through the getters, mark the winner and call
 * executeDownload, closeInputStream or disconnect.
 */
package com.akamai.android.sdk.net;

import android.text.TextUtils;

import com.akamai.android.utils.AkaCommonUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.util2.CommonHelpers;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class MultiPathRequest implements Runnable {
  public static final int TYPE_SINGLE_PATH = 0;
  public static final int TYPE_SINGLE_PATH_USING_MULTIPATH_WINNER = 3;
  public static final int TYPE_PRIMARY = 1;
  public static final int TYPE_SECONDARY = 2;

  public static final int DNS_LOCAL = 1;
  public static final int DNS_SECONDARY = 2;

  /**
   * Counts of IPs this request claimed from AAAA and from A results.
   */
  private int mAAAATries;
  private boolean mAmITheWinner;
  private int mATries;
  private int mBytesRead = 0;
  private IOException mException;
  private boolean mIsAbortedByGhost;
  private boolean mIsError = false;
  private final AkaURLConnection mParent;
  private final int mRequestType;
  /**
   * Time of the first chunk read in executeDownload, or 0 if no data arrived.
   */
  private long mTTFB = 0;
  private String mServerToConnect;
  private URLConnection mURLConnection;
  public final String mDNS;
  public final int mDNSType;

  /**
   * Routes sockets for the request host to the chosen server IP and leaves other hosts to the
   * default factory. The layered createSocket discards the socket it is given, closing it when
   * autoClose is true, and opens a fresh socket.
   */
  public static class CustomSSLSocketFactory extends SSLSocketFactory {
    private static final SSLSocketFactory sDelegateSocketFactory =
        (SSLSocketFactory) SSLSocketFactory.getDefault();

    private final String mEndServerIp;
    private final String mRequestHost;

    public CustomSSLSocketFactory(String endServerIp, String requestHost) {
      mEndServerIp = endServerIp;
      mRequestHost = requestHost;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
        throws IOException {
      if (autoClose) {
        socket.close();
      }
      return createSocket(host, port);
    }

    /**
     * Equality depends only on the target IP and the request host.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (o instanceof CustomSSLSocketFactory) {
        CustomSSLSocketFactory that = (CustomSSLSocketFactory) o;
        return mEndServerIp.equals(that.mEndServerIp) && mRequestHost.equals(that.mRequestHost);
      }
      return false;
    }

    @Override
    public String[] getDefaultCipherSuites() {
      return sDelegateSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
      return sDelegateSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
      if (!host.equals(mRequestHost)) {
        // Only the request host is redirected to the chosen server IP
        return sDelegateSocketFactory.createSocket(host, port);
      }
      return sDelegateSocketFactory.createSocket(mEndServerIp, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
        throws IOException, UnknownHostException {
      return createSocket(host, port);
    }

    /**
     * The InetAddress variants go through the host name, so they are redirected only when that
     * name matches mRequestHost. getHostName may do a reverse lookup.
     */
    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
      return createSocket(host.getHostName(), port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
        int localPort) throws IOException {
      return createSocket(address.getHostName(), port);
    }
  }

  /**
   * requestType is one of the TYPE_ constants, and it is sent as the Akamai-Multi-Path request
   * header.
   */
  public MultiPathRequest(AkaURLConnection parent, int dnsType, String dns, int requestType) {
    mParent = parent;
    mDNSType = dnsType;
    mDNS = dns;
    mRequestType = requestType;
  }

  private String getDebugName() {
    return (mRequestType == TYPE_PRIMARY) ? "PRIMARY" : "SECONDARY";
  }

  /**
   * "No distinct IP" means no server was claimed, because every resolved IP was already taken or
   * none was resolved.
   */
  private String getErrorString() {
    if (mException != null) {
      return mException.toString();
    } else if (TextUtils.isEmpty(mServerToConnect)) {
      return "No distinct IP";
    } else {
      return "";
    }
  }

  private void prepareRequest(boolean isSecureRequest, String endServerIp, String requestHost)
      throws IOException {
    String token;
    String name;
    String urlString = mParent.mUrl_toString;

    if (!isSecureRequest) {
      // Convert ipv6 address into appropriate format to be used in url
      if (endServerIp.contains(":")) {
        token = CommonHelpers.concat3Strings("[", endServerIp, "]");
      } else {
        token = endServerIp;
      }
      name = requestHost;
      urlString = mParent.mUrl_toString.replaceFirst(name, token);
    }

    if (mParent.mProxy == null) {
      mURLConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper
          .getURLWithDefaultHandlers(urlString, isSecureRequest).openConnection());
    } else {
      mURLConnection = (URLConnection) FirebasePerfUrlConnection.instrument(AkaHttpHelper
          .getURLWithDefaultHandlers(urlString, isSecureRequest).openConnection(mParent.mProxy));
    }

    if (!isSecureRequest) {
      mURLConnection.setRequestProperty("Host", requestHost);
    } else {
      ((HttpsURLConnection) mURLConnection).setSSLSocketFactory(
          new CustomSSLSocketFactory(endServerIp, requestHost));
    }

    mURLConnection.setRequestProperty("Akamai-Multi-Path", Integer.toString(mRequestType));
    // A value of -1 marks an unset timeout on the parent, which leaves the connection's default in
    // place.
    if (mParent.mConnectTimeout != -1) {
      mURLConnection.setConnectTimeout(mParent.mConnectTimeout);
    }
    if (mParent.mReadTimeout != -1) {
      mURLConnection.setReadTimeout(mParent.mReadTimeout);
    }
    mURLConnection.setDoInput(mParent.getDoInput());
    mURLConnection.setDoOutput(mParent.getDoOutput());

    // Fixed-length mode wins when both modes are set. A chunk length of 0 or less leaves the
    // default buffering.
    if (mParent.mFixedContentLength >= 0) {
      ((HttpURLConnection) mURLConnection).setFixedLengthStreamingMode(mParent.mFixedContentLength);
    } else if (mParent.mChunkLength > 0) {
      ((HttpURLConnection) mURLConnection).setChunkedStreamingMode(mParent.mChunkLength);
    }

    ((HttpURLConnection) mURLConnection).setRequestMethod(mParent.mRequestMethod);

    // The parent's headers are applied after Akamai-Multi-Path and Host, so a parent header with
    // the same name replaces them.
    if (mParent.mRequestHeaders != null && mParent.mRequestHeaders.size() > 0) {
      for (Map.Entry<String, String> pair : mParent.mRequestHeaders.entrySet()) {
        mURLConnection.setRequestProperty(pair.getKey(), pair.getValue());
      }
    }
    // Redirects are not followed automatically
    ((HttpURLConnection) mURLConnection).setInstanceFollowRedirects(false);
    AkaHttpUtils.addCookies(mURLConnection, mParent.getURL(), false);
    // The body is written here, after cookies are added, so the body is sent only for POST
    // requests with data.
    if (mParent.mRequestMethod.equals("POST") && mParent.mPostData != null) {
      OutputStream dos = mURLConnection.getOutputStream();
      dos.write(mParent.mPostData);
      dos.flush();
      dos.close();
    }
  }

  /**
   * getInputStream can throw when the connection failed, and that case is ignored.
   */
  public void closeInputStream() {
    if (mURLConnection != null) {
      try {
        InputStream is = mURLConnection.getInputStream();
        if (is != null) {
          is.close();
        }
      } catch (Exception ignored) {
        // Ignored
      }
    }
  }

  public void disconnect() {
    if (mURLConnection != null) {
      try {
        ((HttpURLConnection) mURLConnection).disconnect();
      } catch (Exception ignored) {
        // Ignored
      }
    }
  }

  /**
   * Reads in 2048-byte chunks, sets mTTFB on the first chunk and keeps mBytesRead as the running
   * total. It stops once the total exceeds threshold. For example, with full reads and threshold
   * 3000, it stops after the second read with mBytesRead at 4096. Errors end the loop quietly and
   * keep the last count.
   */
  public void executeDownload(int threshold) {
    InputStream is = null;
    try {
      is = new BufferedInputStream(mURLConnection.getInputStream());
      byte[] data = new byte[2048];
      int chunkRead;
      int sum = 0;
      boolean first = true;

      while ((chunkRead = is.read(data)) != -1) {
        if (first) {
          mTTFB = AkaCommonUtils.getCurrentUTCTimeInMillis();
          first = false;
        }
        sum += chunkRead;
        mBytesRead = sum;

        // Stop once more than threshold bytes were read
        if (sum > threshold) {
          break;
        }
      }
    } catch (Exception ex) {
      // Ignoring
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception ex) {
          // Ignoring
        }
      }
    }
  }

  public int getAAAATries() {
    return mAAAATries;
  }

  public int getATries() {
    return mATries;
  }

  public int getBytesRead() {
    return mBytesRead;
  }

  public URLConnection getConnection() {
    return mURLConnection;
  }

  /**
   * Returns 0 when the call throws, for example when no connection was prepared, and -1 when the
   * length is unknown.
   */
  public int getContentLength() {
    int contentLength = 0;
    try {
      contentLength = mURLConnection.getContentLength();
    } catch (Exception ignored) {
      // Ignoring
    }

    return contentLength;
  }

  public String getEndServerIp() {
    return mServerToConnect;
  }

  public IOException getException() {
    return mException;
  }

  public int getRequestType() {
    return mRequestType;
  }

  public long getTTFB() {
    return mTTFB;
  }

  public boolean isAbortedByGhost() {
    return mIsAbortedByGhost;
  }

  public boolean isError() {
    return mIsError;
  }

  public boolean isWinner() {
    return mAmITheWinner;
  }

  /**
   * The resolver runs once. The first pass then tries the primary results and the second pass
   * tries the secondary ones. The first response received, whatever its status, ends both loops.
   */
  @Override
  public void run() {
    try {
      String dns = mParent.getURL().getHost();
      AkaResolver resolver = new AkaResolver(this, dns);

      resolver.run();
      for (int attemptCount = 0; attemptCount < 2; attemptCount++) {
        List<String> ipAddressList;
        String endServerIp = "";
        boolean isAAAA;

        if (attemptCount == 0) {
          ipAddressList = resolver.getPrimaryResults();
          isAAAA = resolver.isPrimaryAAAA();
        } else {
          ipAddressList = resolver.getSecondaryResults();
          isAAAA = resolver.isSecondaryAAAA();

          // An empty primary list falls through to the second pass, but an empty secondary list
          // ends the request as an error.
          if (ipAddressList.isEmpty()) {
            mIsError = true;
            return;
          }
        }

        // Each IP is claimed at most once across all requests that share mParent. endServerIp
        // keeps the last IP claimed in this pass.
        for (String ip : ipAddressList) {
          synchronized (mParent) {
            if (!mParent.mIPTested.contains(ip)) {
              mParent.mIPTested.add(ip);
              if (isAAAA) {
                ++mAAAATries;
              } else {
                ++mATries;
              }
              endServerIp = ip;
            }
          }

          // If no IP has been claimed yet, the primary pass moves on to the next IP. In the
          // secondary pass the request ends as an error.
          if (TextUtils.isEmpty(endServerIp)) {
            if (attemptCount == 1) {
              mIsError = true;
              return;
            }
          } else {
            try {
              boolean isSecureRequest = mParent.mIsSecureRequest;
              mServerToConnect = endServerIp;
              prepareRequest(isSecureRequest, endServerIp, dns);

              // Connect
              int statusCode = ((HttpURLConnection) mURLConnection).getResponseCode();
              mException = null;
              mIsError = false;
              // Only secondary requests check the abort signal. A 204 whose Akamai-Multi-Path
              // header contains "abort" in any case marks the request as aborted and as an error.
              if (mRequestType == TYPE_SECONDARY && statusCode == 204) {
                String multiPathResponse = mURLConnection.getHeaderField("Akamai-Multi-Path");
                if (multiPathResponse != null) {
                  if (multiPathResponse.toLowerCase().contains("abort")) {
                    mIsAbortedByGhost = true;
                    mIsError = true;
                  }
                }
              }
              return;
            } catch (IOException ex) {
              mException = ex;
              mIsError = true;
            }
          }
        }
      }
    } catch (IOException ex) {
      mException = ex;
      mIsError = true;
    } finally {
      mParent.onConnect(this);
    }
  }

  /**
   * run never changes this flag; only this setter does.
   */
  public void setWinner(boolean winner) {
    mAmITheWinner = winner;
  }

  /**
   * getDebugName labels every type except TYPE_PRIMARY as SECONDARY, including both single-path
   * types.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = CommonHelpers.newBuilderWithString("type: ")
        .append(getDebugName()).append(", server: ").append(mServerToConnect)
        .append(", winner: ").append(mAmITheWinner).append(", abortByGhost: ")
        .append(mIsAbortedByGhost).append(", error: ")
        .append(mIsError).append(", exception: ").append(getErrorString());
    return stringBuilder.toString();
  }
}

/*
 * Downloads one feed item's resource into its content file and records the outcome in the feeds
 * content provider. run registers the item with the download manager and checks policy and
 * preference flags. It uses the refresh timestamp and max age to decide whether the stored copy is
 * still fresh, and if it is not, clears the ready flag and calls downloadUrl. downloadUrl adds
 * stored cookies and calls downloadMAPUrl, which makes up to three GET attempts with conditional
 * headers, streams the body to disk with a policy check every 2 MB, and leaves response headers,
 * max age and the revalidation flag in fields. run writes those fields back to the feed row, and
 * its finally block removes the item from the download manager.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.akamai.android.sdk.AkaMap;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.model.MapConnectionParameters;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.AkaResponseHeaderParser;
import com.akamai.android.sdk.net.AkaSURLConnection;
import com.akamai.android.sdk.net.AkaURLConnection;
import com.akamai.android.sdk.net.AkaURLStreamHandler;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Runnable for downloading resources.
 */
public class AnaResourceDownloadRunnable implements Runnable
{
	/**
	 * Read timeout in milliseconds, applied to each connection attempt.
	 */
	private static final int CONNECTION_READ_TIMEOUT = 10000;
	/**
	 * Milliseconds downloadMAPUrl waits after an attempt throws, before the next attempt.
	 */
	private static final int CONNECTION_RETRY_INTERVAL = 2000;
	private static final String LOG_TAG = "AnaResourceDndRunnable";
	/**
	 * Number of attempts the loop in downloadMAPUrl makes.
	 */
	private static final int MAX_RETRY_COUNT = 3;
	private final Context mContext;

	private final AnaDownloadPolicyManager mDownloadPolicyManager;
	private static final String MOBILE_USER_AGENT_STRING = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58K; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/46.0.2490.76 Mobile Safari/537.36";
	private final AnaFeedItem mFeedItem;

	/**
	 * Known resource size. run sets it from the item, using Long.MIN_VALUE when that is zero or
	 * less. downloadMAPUrl overwrites it with a positive Content-Length or with the written file's
	 * length.
	 */
	private long mFeedSize = 0;
	/**
	 * Milliseconds from the start of downloadMAPUrl to the first chunk read. It is only set while
	 * still zero or less, so a later retry keeps the first value.
	 */
	private long mTTFB;
	private long mDuration;
    /**
     * Starts as the item's stored headers when a file already exists, then gets fresh headers
     * merged in by updateResponseHeaders. run serializes it into the row.
     */
    private Map<String, String> mResponseHeaders;
    private long mMaxAgeInSeconds = 0;
    private boolean mMustRevalidate;
	private final boolean mRunning = true;

	/**
	 * Passed to removeFeed when the run ends.
	 */
	private boolean mForegroundDownload = false;

	/**
	 * Mutable outcome flags filled in by downloadMAPUrl; the private constructor limits creation
	 * to this class.
	 */
	public class DownloadResult
	{
		public boolean isDiskSpaceNotEnough;
		public boolean resultCongestion;
		public int resultPolicy;
		/**
		 * -1 stands for no response code recorded.
		 */
		public int resultHttpResponseCode = -1;

		private DownloadResult() {
		}
	}

    /**
     * Asks the cookie manager for cookies matching the URL, with its host replaced via getUrl, and
     * joins every Cookie value into one header. For example, ["a=1","b=2"] becomes "a=1;b=2". Any
     * exception, including a malformed URI, is swallowed, so the request goes out without cookies.
     */
    private static void addCookiesToRequestHeadersFor(String url, String host, Map<String, String> requestHeaders) {
    	try {
	        Map<String, List<String>> requestHeadersMap = convertToUrlConnectionHeaders(requestHeaders);
	    	Map<String, List<String>> cookieHeaders = AkaCookieManager.getInstance().get(new URI(
	    			AnaResourceDownloadRunnable.getUrl(url, host)), requestHeadersMap);
	        if (cookieHeaders != null && !cookieHeaders.isEmpty()) {
	            List<String> cookies = cookieHeaders.get("Cookie");
	        	StringBuilder sb = new StringBuilder();
	        	for (String cookie : cookies) {
	        		if (sb.length() > 0) {
	        			sb.append(";");
	        		}
	        		sb.append(cookie);
	            }
	        	requestHeaders.put("Cookie", sb.toString());
	        }
    	}
    	catch (Exception e) {
    	}
    }

    /**
     * Wraps each single value in a one-element list, the map shape the cookie manager's get takes.
     */
    private static Map<String, List<String>> convertToUrlConnectionHeaders(Map<String, String> requestHeaders) {
    	Map<String, List<String>> requestHeadersMap = new HashMap<String, List<String>>();
    	for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
    		String key = entry.getKey();
    		String value = entry.getValue();
    		List<String> valueList = new ArrayList<String>();
    		valueList.add(value);
    		requestHeadersMap.put(key, valueList);
    	}
    	return requestHeadersMap;
    }
    
	/**
	 * Returns true on a 304 or on a finished download. Returns false when a size policy check
	 * refuses, when the parser says the content cannot be downloaded, or when the file length
	 * after the loop differs from contentLen; in that last case the file is deleted. If every
	 * attempt ends without completing, the same length check decides.
	 */
	private boolean downloadMAPUrl(String url, String host, HashMap<String, String> requestHeaders, DownloadResult downloadResult) {
		String downloadUrl = url;
		URL u = null;
		HttpURLConnection conn = null;
		int httpResponseCode = -1;
		// One content file per item, reused across all attempts.
		File file = new File(VocUtils.getContentPath(mContext, mFeedItem));
		BufferedOutputStream out = null;
		InputStream is = null;
		// Starts as mFeedSize, possibly Long.MIN_VALUE from run. It is set to the final file
		// length on success so the check after the loop passes.
		long contentLen = mFeedSize;
		int policy=0;
		boolean rangeSupported = false;
		boolean completed = false;
		try
		{
			long start = System.currentTimeMillis();
			// Minimum priority lets other threads in the process get the CPU first while this
			// download runs.
			Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			for (int i = 0; i < MAX_RETRY_COUNT; i++) {
				// Every attempt starts again from the original url
				downloadUrl = url;
                try {
                	byte[] buffer = new byte[4096];
                	// Zero means permitted. In that case the size-based check also runs, and it
                	// can prune the cache.
                	policy = mDownloadPolicyManager.isDownloadPermitted(mFeedItem);
                	if (policy == 0) {
                		mFeedItem.setSize(mFeedSize);
                		policy = isDownloadPolicyAllowed(mContext, mDownloadPolicyManager, mFeedSize, mFeedItem);
                	}
					if (policy != 0) {
						Logger.d("AkaSdkLogger-map", LOG_TAG+":  Out of policy window for "+mFeedItem.getUrl()+" under segment "+mFeedItem.getSegment()+", policy - "+policy);
						break;
					}
                    // 2,097,152 bytes may be written before the policy manager is asked again;
                    // each approval adds another 2 MB.
                    long readLimit = 1024*1024*2;
                    long curBytesWrittenToFile = 0;
					Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: downloading url = " +url+" to path "+VocUtils.getContentPath(mContext, mFeedItem));
					// A separate download URL, when present, is what gets fetched. The original
					// url is still used for cookies, the TLS parameter lookup and logging.
					if (TextUtils.isEmpty(mFeedItem.getDownloadUrl())) {
						Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: downloading url = " +url+" to path "+VocUtils.getContentPath(mContext, mFeedItem));
					} else {
						downloadUrl = mFeedItem.getDownloadUrl();
						Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: orig url = " +url+" ; downloading url = "+downloadUrl+" ; Saving to path "+VocUtils.getContentPath(mContext, mFeedItem));
					}
                    // The scheme of the URL actually fetched decides whether the stream handler
                    // opens a secure connection.
                    boolean isHttps = new URL(downloadUrl).getProtocol ( ).equalsIgnoreCase("https");
                	AkaURLStreamHandler streamHandler = new AkaURLStreamHandler(isHttps);
	                u = new URL(null, downloadUrl, streamHandler);
                	/* Open a connection to that URL. */
                    
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                                      
    				String userAgent = WebSettings.getDefaultUserAgent(mContext);
                    // For an existing copy, the stored etag (quoted) and last-modified are sent as
                    // conditional headers, so an unchanged resource returns 304 and the file is
                    // left as it is. Otherwise an empty file is created.
                    if(file.exists()){
                    	String etag = null;
                    	mResponseHeaders = AkaHttpUtils.parseHeadersFromString(mFeedItem.getRespHeaders());
                    	if (!TextUtils.isEmpty(etag = mResponseHeaders.get("etag"))) {
                    		conn.setRequestProperty("If-None-Match", AkaHttpUtils.getQuotedString(etag));
                    	}
	                    String lastModified = mResponseHeaders.get("last-modified");
	                    if (!TextUtils.isEmpty(lastModified)) {
	                        conn.setRequestProperty("If-Modified-Since", lastModified);
	                    }
                    } else {
                    	file.createNewFile();
                    }

        			conn.setRequestProperty("x-user-type", "sdk");
        			conn.setRequestProperty("User-Agent", userAgent);
        			// Only a non-empty host overrides the Host header; downloadUrl always passes
        			// null.
        			if(!TextUtils.isEmpty(host)){
        				conn.setRequestProperty("Host",host);
        			}
					// The SSL socket factory and hostname verifier come from the connection
					// parameters for the original url's host, not the download URL's host.
					if(conn instanceof  AkaSURLConnection) {
						String hostname = new URI(url).getHost();
						if (!TextUtils.isEmpty(hostname)) {
							MapConnectionParameters params = AkaMap.getInstance().getConnectionParameters(hostname);
							if (params != null) {
								if (params.getSSLSocketFactory() != null) {
									((AkaSURLConnection) conn).setSSLSocketFactory(params.getSSLSocketFactory());
								}
								if (params.getHostnameVerifier() != null) {
									((AkaSURLConnection) conn).setHostnameVerifier(params.getHostnameVerifier());
								}
							}
						}
					}
    				conn.setRequestMethod("GET");
                    conn.setReadTimeout(CONNECTION_READ_TIMEOUT);
    				// The caller's headers are applied last, so they replace any request property
    				// of the same name set above.
    				if(!requestHeaders.isEmpty()){
    					Set<Map.Entry<String, String>> reqHeaders = requestHeaders.entrySet();
    					for (Map.Entry<String, String> entry: reqHeaders) {
    						conn.setRequestProperty(entry.getKey(), entry.getValue());
    					}
    				}
                    conn.connect();

                    AkaCookieManager cm;

                    AkaResponseHeaderParser parser = null;
                    
					httpResponseCode = conn.getResponseCode();
					// Kept so run can store the content type as feedtype when it differs from the
					// item's MIME type.
					mFeedType = conn.getContentType();

                    /* We will get the response headers. */
                    if(conn instanceof AkaSURLConnection){
                    	Map<String, String> hdrs = ((AkaSURLConnection) conn).getResponseHeaders(true);
                    	parser = new AkaResponseHeaderParser(hdrs);
                    } else if(conn instanceof AkaURLConnection){
                    	Map<String, String> hdrs = ((AkaURLConnection) conn).getResponseHeaders(true);
                    	parser = new AkaResponseHeaderParser(hdrs);
                    }
		    		cm = AkaCookieManager.getInstance();
                    // 304 stores response cookies, records duration, merges headers and returns
                    // true without touching the file. The finally block still disconnects.
                    if (httpResponseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    	String akaUrl = AnaResourceDownloadRunnable.getUrl(url, host);
                		cm.put(new URI(akaUrl), conn.getHeaderFields());
						mDuration = System.currentTimeMillis() - start;
						Logger.dd("AkaSdkLogger-map", LOG_TAG+": 304 not modified: "+ url);
                        updateResponseHeaders(parser);
                        return true;
                    }
					// This retry goes out immediately; only the exception path waits between
					// attempts.
					if (httpResponseCode != HttpURLConnection.HTTP_OK && httpResponseCode != HttpURLConnection.HTTP_PARTIAL) {
						// Any other status: try again
						continue;
					}
                   	String akaUrl = AnaResourceDownloadRunnable.getUrl(url, host);
                   	cm.put(new URI(akaUrl), conn.getHeaderFields());
                    
                    if (parser != null && !parser.canDownload()) {
                    	Logger.e("AkaSdkLogger-map", LOG_TAG+": Content not downloadable: "+url);
                    	return false;
                    }
                    // FileOutputStream truncates, so any older copy is rewritten from byte zero.
                    out = new BufferedOutputStream(new FileOutputStream(file));
					is = conn.getInputStream();

					// On https the body is wrapped by SecureWriter's getEncryptedInputStream, and
					// the file receives that wrapper's output.
					if(u.getProtocol().equals("https")) {
						is = new SecureWriter(mContext).getEncryptedInputStream(is);
					}
					int read;
					// A positive Content-Length replaces the size and re-runs the size policy
					// before any byte is read. A refusal deletes the file and returns false; -1
					// skips this check.
					int contentLength = conn.getContentLength();
					if(contentLength > 0) {
						mFeedSize = contentLength;
						mFeedItem.setSize(contentLength);
						if (isDownloadPolicyAllowed(mContext, mDownloadPolicyManager, mFeedSize, mFeedItem) != 0) {
							if(file.exists()){
								try {
									file.delete();
								} catch (Exception e) {
								}
							}
							return false;
						}
					}
					// Bytes are written freely until readLimit; after that the next chunk first
					// asks for permission. For a 5 MB body there are checks at about 2 MB and 4
					// MB. A refusal deletes the file and throws, which lands in the catch below
					// and leads to another attempt.
					while ((read = is.read(buffer)) > 0) {
						if(mTTFB <= 0){
							mTTFB = System.currentTimeMillis()-start;
						}
						if(curBytesWrittenToFile < readLimit){
							out.write(buffer, 0, read);
							out.flush();
							curBytesWrittenToFile+=read;
							continue;
						} else {
							int permitted = mDownloadPolicyManager.isDownloadPermitted();
							if(permitted == 0) {
								readLimit += 1024 * 1024 * 2;
								out.write(buffer, 0, read);
								out.flush();
								curBytesWrittenToFile += read;
								continue;
							} else {
								if(file.exists()){
									try {
										file.delete();
									} catch (Exception e) {
									}
								}
								throw new Exception("Out of Policy break, result: " + AnaDownloadPolicyManager.valueOf(permitted));
							}

						}

					}
					is.close();
					// Only differs when Content-Length was absent or not positive. The size is
					// then taken from the written file and checked against policy again.
					if(mFeedSize!=contentLength){
						mFeedSize = file.length();
						mFeedItem.setSize(mFeedSize);
						if (isDownloadPolicyAllowed(mContext, mDownloadPolicyManager, mFeedSize, mFeedItem) != 0) {
							if(file.exists()){
								try {
									file.delete();
								} catch (Exception e) {
								}
							}
							return false;
						}
					}
					AnaDiskUtils.addToUsedMemory(file.length());
					// When the size was unknown, contentLen is Long.MIN_VALUE, so any file length
					// passes the first test. On success contentLen becomes the file length, and
					// day usage counts the bytes written.
					if(file.length()>=contentLen || curBytesWrittenToFile>=contentLength){
						mDuration = System.currentTimeMillis() - start;
                    	Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: Downloaded  file with size "+file.getName()+" " +file.length()+" took " + mDuration+" "+curBytesWrittenToFile);
                    	if(file.length() != contentLen){
                    		contentLen = file.length();
                    	}
						mDownloadPolicyManager.updateDayUsage(curBytesWrittenToFile);
                    	updateResponseHeaders(parser);
						completed = true;
						// Download complete
						break;
                    }
				} catch (Exception e) {
					// freeMemory's result is scaled by 1024*1024 and compared with 4096. Below
					// that, the low-disk flag is set and no more attempts are made; otherwise the
					// thread waits on this object's monitor for 2 seconds before the next attempt.
					Logger.e("AkaSdkLogger-map", LOG_TAG+": "+e.getMessage());
					float freeMb = AnaDiskUtils.freeMemory(VocUtils.getMediaPath(mContext))*1024f*1024f;
					if(freeMb<4096){
						downloadResult.isDiskSpaceNotEnough = true;
						break;
					} else {
						synchronized (this) {
							try {
								Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: Cannot get connection, wait and attempt "+i);
								wait(CONNECTION_RETRY_INTERVAL);
							} catch (InterruptedException e1) {
							}
						}
					}
                } finally {
                	// Streams and the connection are closed and nulled after every attempt, so
                	// each retry starts with fresh objects.
                	if (out != null) {
                		try {
                			out.flush();
                			out.close();
                		} catch (Exception e) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                	is = null;
                	conn = null;
                	out = null;
				}
            }
        } catch (Exception e) {
        	Logger.d("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: Cannot download file "+file.getName());
        } finally {
        	// Stores the last policy value seen; congestion is always reported as false here.
        	if (downloadResult != null) {
        		downloadResult.resultCongestion = false;
        		downloadResult.resultPolicy = policy;
        	}
        }
        // Reached when the loop ends without returning. Example: contentLen 1000 and 400 bytes
        // left on disk: the 400 bytes are counted to day usage, the file is renamed to a
        // timestamp-suffixed name, that file is deleted, and false is returned. If an earlier copy
        // already matches contentLen, it is kept and completed decides the result.
        if(file.length() != contentLen){
        	long fileSize = file.length();
        	if(fileSize > 0){
	        	Logger.dd("AkaSdkLogger-map", LOG_TAG+": downloadMAPUrl: Partial download "+file.getName()+" " +fileSize+" took " + mDuration);
	        	mDownloadPolicyManager.updateDayUsage(fileSize);
        	}
            Logger.e("AkaSdkLogger-map", LOG_TAG+": deleting file: "+file.getName()+", rangeSupported: "+rangeSupported+", file len: "+fileSize);
            File fileToDelete = new File(file.getAbsolutePath()+System.currentTimeMillis());
            file.renameTo(fileToDelete);
            fileToDelete.delete();
            return false;
        }
        return completed;

    }
	
	/**
	 * Host is always null here, so getUrl returns url unchanged and no Host header is set. Only
	 * the boolean result reaches run.
	 */
	private boolean downloadUrl() {
		DownloadResult downloadResult = new DownloadResult();
		String url = mFeedItem.getUrl();
		String host = null;
		HashMap<String, String> requestHeaders = new HashMap<String, String>();
		addCookiesToRequestHeadersFor(url, host, requestHeaders);
		
		return this.downloadMAPUrl(url, host, requestHeaders, downloadResult);

    }
	
	private static String getUrl(String requestedUrl, String host) {
		String resultUrl = requestedUrl;
		if (!TextUtils.isEmpty(host)) {
			try {
				resultUrl = resultUrl.replaceFirst(new URL(requestedUrl).getHost(), host);
			} catch (Exception e) {
			}
		}
		return resultUrl;
	}

    /**
     * A stored copy is fetched again once less than 15 minutes remain before it expires.
     */
    private static final long sExpirationBuffer = TimeUnit.MINUTES.toMillis(15);
    private String mFeedType = "";

    /**
     * Returns the policy manager's code for this size, where 0 means allowed. Code 4 also prunes
     * the cache but is still returned, so the caller still treats the download as refused.
     */
    public static int isDownloadPolicyAllowed(Context context, AnaDownloadPolicyManager policyManager, long feedSize, AnaFeedItem feed) {
		String tempFilePath = AnaDiskUtils.getInternalStoragePath(context);
		int policy=policyManager.isDownloadPermittedForSize(feedSize,feed,VocUtils.getMediaPath(context));
		if(policy != 0){
			Logger.dd("AkaSdkLogger-map", LOG_TAG+": WebContent: Download failed for url "+feed.getUrl()+",  policy  "+policy);
			if(policy == 4){
				AkaWebContentDownloader.pruneCacheIfNeeded(context, policyManager);
			}
		}
		return policy;
    }

    /**
     * Sends a HEAD request with the same Host and extra headers, and returns true only if
     * Accept-Ranges is exactly "bytes". An IOException yields false.
     */
    private boolean isRangeSupported(String url, String host, HashMap<String, String> requestHeaders) {

        boolean rangeSupported = false;

        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());

            conn.setRequestMethod("HEAD");
			if(!TextUtils.isEmpty(host)){
				conn.setRequestProperty("Host",host);
			}
			if(!requestHeaders.isEmpty()){
				Set<Map.Entry<String, String>> reqHeaders = requestHeaders.entrySet();
				for (Map.Entry<String, String> entry: reqHeaders) {
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}

            int status = conn.getResponseCode();

            String rangeValue = conn.getHeaderField("Accept-Ranges");

            if (rangeValue != null && rangeValue.equals("bytes")) {
                rangeSupported = true;
            }
        } catch (IOException e1) {
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return rangeSupported;
    }

    /**
     * Fresh bare headers overwrite stored ones with the same key. Max age comes from the parser's
     * expiry in milliseconds, so 3,600,000 becomes 3600. A null parser leaves all three fields
     * unchanged.
     */
    private void updateResponseHeaders(AkaResponseHeaderParser parser) {
        if (parser != null) {
            Map<String, String> replaceHeaders = parser.getBareHeaders();
            if (mResponseHeaders == null) {
                mResponseHeaders = replaceHeaders;
            } else {
                for (String key : replaceHeaders.keySet()) {
                    mResponseHeaders.put(key, replaceHeaders.get(key));
                }
            }
            mMaxAgeInSeconds = parser.getExpiry() / 1000;
            mMustRevalidate = parser.mustRevalidate();
        }
    }

	/**
	 * isParse is auto-unboxed by the if, so passing null throws a NullPointerException.
	 */
	public AnaResourceDownloadRunnable(AnaFeedItem feedItem, AnaDownloadPolicyManager downloadPolicyMgr,
									   Context context, Boolean isParse, boolean isForeground) {
		mDownloadPolicyManager = downloadPolicyMgr;
		mContext= context;
		this.mFeedItem = feedItem;
		if(isParse){
			
		}
		mForegroundDownload = isForeground;
	}
	@Override
	public void run() {
		Boolean ready = true;
		AnaDownloadManager aDnDManager = AnaDownloadManager.getInstance(mContext);
		DownloadResult downloadResult = new DownloadResult();
		// If addFeed returns false, nothing runs and removeFeed is not called.
		if (aDnDManager.addFeed(mFeedItem.getId())) {
			try {
				long originalSize = mFeedItem.getSize();
				mFeedSize = originalSize;
				// Long.MIN_VALUE marks an unknown size; downloadMAPUrl's length comparison then
				// accepts any file length.
				if(mFeedSize <=0)
					mFeedSize = Long.MIN_VALUE;
				int policy = mDownloadPolicyManager.isDownloadPermitted(mFeedItem);
				if (policy == 0) {
					mFeedItem.setSize(mFeedSize);
					// Returning here still runs the finally block, so the item is removed from the
					// download manager.
					if (isDownloadPolicyAllowed(mContext, mDownloadPolicyManager, mFeedSize, mFeedItem) != 0) {
						return;
					}
				}

				ContentValues values = new ContentValues();
				// do/while(false) lets each break jump past the remaining steps while the finally
				// block still runs.
				do {
					if (policy != 0) {
						Logger.d("AkaSdkLogger-map", LOG_TAG+":  Out of policy window for "+mFeedItem.getUrl()+" under segment "+mFeedItem.getSegment()+", policy - "+policy);
						break;
					}
					boolean isPrepositionEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("preposition", true);
					boolean isDownloadEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_fgsegments", false);
					boolean isFg = AkaSessionHandler.isFgSegment(mFeedItem.getSegment());
					// A foreground-segment item needs enable_fgsegments (default false); any other
					// item needs preposition (default true).
					if (!((isPrepositionEnabled || isFg) && (isDownloadEnabled || !isFg))){
						return;
					}

					boolean enqueue;
					// Downloads when the item was never refreshed or is not ready. Otherwise the
					// expiry is the refresh time plus max age. Example: max age 3600 s gives
					// expiry 60 minutes after refresh, so from minute 45 on the remaining time is
					// below 15 minutes and the item is fetched again.
					if (mFeedItem.getRefreshTimeStamp() <= 0 || !mFeedItem.isResourceReady()) {
						enqueue = true;
					} else {
						long refreshMillis = mFeedItem.getRefreshTimeStamp() + TimeUnit.SECONDS.toMillis(AkaHttpUtils.getMaxAge(mFeedItem, AnaUtils.getSDKSharedPreferences(mContext)));
						if (refreshMillis - System.currentTimeMillis() < sExpirationBuffer) {
							enqueue = true;
						} else {
							enqueue = false;
						}
					}

					// Still fresh: the row is marked ready and no request is made.
					if (!enqueue) {
						Logger.dd("AkaSdkLogger-map", LOG_TAG+": Web Content not expired, url: " + mFeedItem.getUrl());
						values.clear();
						values.put("resourceready", ready);
						mContext.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + mFeedItem.getId()), values, null,null);
						break;
					}

					// The row stays not ready for the whole download. On failure, values still
					// holds resourceready false when it is written again below.
					values.clear();
					values.put("resourceready", Boolean.FALSE);
					mContext.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()+"/"+mFeedItem.getId()), values, null, null);

					// Success stores ready, status 0, a changed known size, serialized headers,
					// max age, the current time as refresh timestamp, a changed feedtype and
					// mustRevalidate as 1 or 0.
					if (downloadUrl()) {
						values.clear();
						values.put("resourceready", ready);
						values.put("status", 0);

						if (mFeedSize > 0 && mFeedSize != originalSize)
							values.put("size", mFeedSize);

                        values.put("responseheaders", AkaHttpUtils.convertToStringHeaders(mResponseHeaders));
                        values.put("maxage", mMaxAgeInSeconds);
                        values.put("refreshtimestamp", System.currentTimeMillis());
                        
                        if (TextUtils.isEmpty(mFeedType) == false) {
                        	 if(!mFeedType.equals(mFeedItem.getMimeType())){
                      	       values.put("feedtype", mFeedType);
                   			}
                        }
						values.put("mustRevalidate", mMustRevalidate ? 1 : 0);

                        
						mContext.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + mFeedItem.getId()), values, null,null);
                    } else {
						if (mFeedSize > 0 && mFeedSize != originalSize)
							values.put("size", mFeedSize);
                        if (TextUtils.isEmpty(mFeedType) == false) {
                            if (!mFeedType.equals(mFeedItem.getMimeType())) {
                                values.put("feedtype", mFeedType);
                            }
                        }
						mContext.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + mFeedItem.getId()), values, null,null);
					}
				} while (false);
			} catch (Exception e) {
				// Any exception is logged, and the free-space check sets the low-disk flag on the
				// local result.
				Logger.e("AkaSdkLogger-map", LOG_TAG, e);
				float freeMb = AnaDiskUtils.freeMemory(VocUtils.getMediaPath(mContext))*1024f*1024f;
				if(freeMb<1024*1024){
					downloadResult.isDiskSpaceNotEnough = true;
				}
			} finally {
				// Runs for every path after addFeed succeeded, including the early returns.
				aDnDManager.removeFeed(mFeedItem.getId(), mForegroundDownload);
			}
		}
	}
}

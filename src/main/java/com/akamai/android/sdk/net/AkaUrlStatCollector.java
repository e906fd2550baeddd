/*
 * Fans out the start and end of URL requests to every registered AkaUrlStatListener. The listener
 * set is static, so listeners added through any AkaUrlStatCollector object returned by getInstance
 * are shared by all of them.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.util.HashSet;
import java.util.Set;

@AkamaiInternal
public class AkaUrlStatCollector {

	/**
	 * A HashSet ignores a listener that is added twice, so that listener is still called once per
	 * event.
	 */
	private static Set<AkaUrlStatListener> listeners = new HashSet<>();

	@Keep
	@AkamaiInternal
	public static synchronized AkaUrlStatCollector getInstance() {
		return (instance != null) ? instance : (new AkaUrlStatCollector());
	}

	@Keep
	@AkamaiInternal
	public synchronized void addListener(AkaUrlStatListener listener) {
		listeners.add(listener);
	}

	@Keep
	@AkamaiInternal
	public int listenerCount() {
		return (listeners == null) ? 0 : listeners.size();
	}

	@Keep
	@AkamaiInternal
	public synchronized void urlReqEnd(Object caller, AkaUrlStat record) {
		// Each listener is called in turn on the caller's thread, in HashSet iteration order
		// rather than registration order.
		for (AkaUrlStatListener listener : listeners) {
			listener.onHandleUrlReqEnd(caller, record);
		}
	}

	@Keep
	@AkamaiInternal
	public void urlReqStart(Object caller, AkaUrlStat record) {
		for (AkaUrlStatListener listener : listeners) {
			listener.onHandleUrlReqStart(caller, record);
		}
	}

	private static AkaUrlStatCollector instance = null;

	@AkamaiInternal
	public interface AkaUrlStatListener {

		@Keep
		@AkamaiInternal
		public void onHandleUrlReqEnd(Object caller, AkaUrlStat record);

		@Keep
		@AkamaiInternal
		public void onHandleUrlReqStart(Object caller, AkaUrlStat record);

	}
}

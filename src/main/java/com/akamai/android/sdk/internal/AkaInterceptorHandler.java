package com.akamai.android.sdk.internal;

import android.content.Context;
import android.os.Build;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.net.AkaHttpHelper;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class AkaInterceptorHandler {
	
	/*
	 * remove all cookies
	 */
    public static void removeCookies() {
    	try{
	        // Errors are swallowed, including when the default handler is not a CookieManager or
	        // is null.
	        CookieManager cookieManager = (CookieManager)CookieManager.getDefault();
	        CookieStore cookieStore = cookieManager.getCookieStore();
	        cookieStore.removeAll();
    	}catch(Exception e){
    	}
    }

    /**
     * Remove cookies and reset the URL stream handler
     */
	public static void removeData(Context context) {
		// Cookies are cleared first, then URL handlers are reset.
		removeCookies();
		resetURLStreamHandlerToDefault();
	}

	/**
	 * Resets the stream handler factory field of the URL class to null and installs a factory
	 * that returns the default http and https handlers.
	 */
	private static void resetURLStreamHandlerToDefault() {
		try {
			/* From Android 7.0 on the field is named factory instead of streamHandlerFactory */
            String field = "streamHandlerFactory";
            // On Android 7.0 and later (API 24+, or the N preview codename) the static field is
            // named "factory".
            if (Build.VERSION.CODENAME.equalsIgnoreCase("N") || Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        	{
        		field = "factory";
        	} 
            
			Field streamHandlerFactoryField = URL.class.getDeclaredField(field);
			streamHandlerFactoryField.setAccessible(true);

			// Clearing the field through reflection is required because
			// URL.setURLStreamHandlerFactory throws an Error if a factory is already set.
			streamHandlerFactoryField.set(null, null);
			
			URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
				@Override
				public URLStreamHandler createURLStreamHandler(String protocol) {
					try {
						if (protocol.equals("http"))
							return AkaHttpHelper.getDefaultHandler(false);
						else if (protocol.equals("https"))
							return AkaHttpHelper.getDefaultHandler(true);
					} catch (Exception e) { 
					}
					// Returning null for other protocols lets URL fall back to its built-in
					// handlers.
					return null;
				}
			});

		} catch (Exception e) {
			Logger.dd("Exception in resetURLStreamHandlerToDefault : ", e);
		}
	}
}

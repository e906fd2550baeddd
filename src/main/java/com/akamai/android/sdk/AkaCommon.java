/*
 * Keeps one process-wide instance and builds its component runtime on a background thread. That
 * thread discovers registrars, reads options from the context, and builds a ComponentRuntime with
 * the options and context added as extra components. It then sets the initialized flag and tells
 * each registered listener the result. Changes to shared static state, and the whole background
 * setup, run under one lock object, so callers that take the lock wait for setup to finish. Once
 * the runtime exists, URL stream and push requests go to the components that implement the
 * matching interface.
 */
package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.AkaOptions;
import com.akamai.android.AkaPushNotificationHandler;
import com.akamai.android.AkaStreamHandler;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentDiscovery;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.ComponentRuntime;
import com.akamai.android.exception.MainComponentsMissingException;
import com.akamai.android.exception.MissingDependencyException;
import com.akamai.android.validation.Preconditions;

import java.net.URLStreamHandler;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is the one which starts up, intializes and manages all other AkamaiSDKs.
 * It also provides the common APIs for managing the sdk startup and common features to other AkamaiSdks.
 */
@PublicApi
public class AkaCommon implements AkaPushNotificationHandler {

    /**
     * Becomes true only after the runtime is built, and stays false after a failed attempt;
     * isInitialized reads it without taking the lock.
     */
    private static boolean initialized = false;
    private static AkaCommon instance = null;
    private static List<ComponentRegistrar> registrars;
    /**
     * Held by initialize, getInstance, listener changes and the entire background setup body.
     */
    private static final Object lock = new Object();

    /**
     * A HashSet, so adding the same listener twice keeps one entry and it is notified once per
     * attempt.
     */
    private static Set<AkaCommonInitialization> sListeners = new HashSet<>();
    /**
     * Null until the background thread builds the runtime; a failed attempt leaves it unchanged.
     */
    public ComponentRuntime componentRuntime = null;
    private static Context context = null;

    private static final String LOG_TAG = "AkaSdkLogger-common";

    /**
     * Called on the background thread while the lock is held, once per initialization attempt,
     * whether it succeeded or failed.
     */
    public interface AkaCommonInitialization {
        void initializationStatus(boolean isInitialized);
    }


    private AkaCommon() {
    }

    /**
     * Returns at once; the thread it starts cannot enter its synchronized block until initialize
     * releases the lock.
     */
    private AkaCommon(final Context context) {
        synchronized (AkaCommon.getLock()) {
            Logger.d(LOG_TAG,"Initialized" + new ComponentInfo("com.akamai.android.aka_common", "21.50.4").toString());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (AkaCommon.getLock()) {
                        try {

                            List<ComponentRegistrar> componentRegistrars = ComponentDiscovery.forContext(context).discoverRegistrars();
                            setRegistrars(componentRegistrars);
                            AkaOptions sdkOptions = AkaOptions.fromContext(context);
                            // Besides the discovered registrars, the options are registered under
                            // AkaOptions.class and the context under Context.class, so components
                            // can depend on them.
                            componentRuntime = new ComponentRuntime(
                                    componentRegistrars,
                                    Component.of(sdkOptions, AkaOptions.class),
                                    Component.of(context, Context.class));
                            // Reached only if discovery and runtime construction did not throw.
                            setInitialized(true);
                        } catch(MissingDependencyException ex) {
                            Logger.e(LOG_TAG,"Registration failed.Missing component dependencies",ex);
                        }
                        catch(MainComponentsMissingException ex) {
                            Logger.e(LOG_TAG,"Registration failed. Main component list is empty",ex);
                        }
                        catch (Exception ex) {
                            Logger.e(LOG_TAG,"Registration failed.", ex);
                        }

                        // Listeners added after this loop are not told about this attempt.
                        for (AkaCommonInitialization listener : (Set<AkaCommonInitialization>) getListeners()) {
                            listener.initializationStatus(AkaCommon.isInitialized());
                        }
                    }
                }
            }).start();
        }

    }


    /**
     * Exposed so other code can synchronize with initialization.
     */
    public static Object getLock(){
        return lock;
    }

    @Keep
    @AkamaiInternal
    public static void addListener(AkaCommonInitialization listener) {
        synchronized (lock) {
            sListeners.add(listener);
        }
    }

    /**
     * Returns the live set itself, without taking the lock.
     */
    public static Set getListeners() {
        return sListeners;
    }


    public static boolean isInitialized() {
        return initialized;
    }

    @Keep
    @AkamaiInternal
    public static void clearListener() {
        synchronized (lock) {
            // An empty set only logs at debug level.
            if (sListeners.isEmpty()) {
                Logger.dd(LOG_TAG,"AkaCommon No registered sListeners");
            } else {
                sListeners.clear();
            }
        }
    }

    /**
     * This method returns dependency injected AkaCommon instance. Before calling this method,
     * {@link AkaCommon#initialize(Context)} should be called with application context
     *
     * @return AkaCommon instance
     */
    @Keep
    @PublicApi
    public synchronized static AkaCommon getInstance() {
        // Because setup holds the lock, a call made while setup runs waits here. If it succeeded,
        // the stored instance is returned. If it failed, initialize is called again, which starts
        // a new attempt.
        synchronized (lock) {
            if (instance == null) {
                Logger.e(LOG_TAG,"AkaCommon is not yet initialized.. Make sure to call AkaCommon.initialize(Context) first.");
            } else if(!initialized && context != null) {
                Logger.e(LOG_TAG,"AkaCommon initialization is not yet complete. Reinitializing");
                return initialize(context);
            }
            // When initialize was never called, the new instance is neither stored nor given a
            // runtime.
            return instance == null ? new AkaCommon() : instance;
        }
    }

    @Keep
    @PublicApi
    public synchronized static AkaCommon initialize(Context context) {

        synchronized (lock) {
            // The stored instance is reused only if one exists and setup succeeded. Otherwise a
            // new instance and a new setup thread replace it.
            if (instance != null & initialized) {
                return instance;
            }
            // Falls back to the given context when it has no application context.
            if (context.getApplicationContext() == null) {
                AkaCommon.context = context;
            } else {
                AkaCommon.context = context.getApplicationContext();
            }

            // The runtime is not built yet when this instance is returned.
            instance = new AkaCommon(AkaCommon.context);
            return instance;
        }

    }

    @Keep
    @AkamaiInternal
    public static void removeListener(AkaCommonInitialization listener) {
        synchronized (lock) {
            // An empty set only logs; otherwise an absent listener is simply not removed.
            if (sListeners.isEmpty()) {
                Logger.dd(LOG_TAG,"AkaCommon No registered sListeners");
            } else {
                sListeners.remove(listener);
            }
        }
    }


    /**
     * This method returns the component registered for the particular class
     * @param clazz Class for which component is required
     * @param <T> Component type
     * @return Component Object
     */
    @Keep
    @AkamaiInternal
    public <T> T get(Class<T> clazz) {
        // Before setup succeeds, componentRuntime is null and this call throws
        // NullPointerException.
        return componentRuntime.get(clazz);
    }

    /**
     * This method returns application context configured in {@link AkaCommon#initialize(Context)}
     * @return Common context
     */
    @Keep
    @PublicApi
    public Context getContext() {
        return context;
    }

    /**
     * This method returns the URL stream handler of the registered component with the highest priority
     * @param protocol protocol
     * @return UrlStreamHandler URLStreamHandler for the protocol, or null if no component handles it
     */
    @Keep
    @PublicApi
    public URLStreamHandler getUrlStreamHandler(String protocol) {
        // Returns null instead of failing while the runtime is missing.
        if (this.componentRuntime == null) {
            Logger.e(LOG_TAG,"AkaCommon componentRuntime is NULL");
            return null;
        }

        try {
            AkaStreamHandler streamHandler = null;
            String fqdn = null;
            final Set entries = this.componentRuntime.getComponents().entrySet();
            final Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object service = null;
                Map.Entry component = (Map.Entry) iterator.next();
                // The key of each entry is the component's class; the component is looked up by
                // that class and kept only if it is a stream handler.
                if (this.componentRuntime.get((Class) component.getKey()) instanceof AkaStreamHandler) {
                    service = (AkaStreamHandler) this.componentRuntime.get((Class) component.getKey());
                }else continue;

                AkaStreamHandler provider = ((AkaStreamHandler) service);
                URLStreamHandler streamHandler2 = provider.getUrlStreamHandler(protocol);
                // A provider that returns null for this protocol is not a candidate.
                if (streamHandler2 == null) {
                    continue;
                }
                // Select a handler with the highest priority
                if (streamHandler == null) {
                    streamHandler = provider;
                    fqdn = ((Class) component.getKey()).getName();
                } else if (streamHandler.getStreamHandlerPriority() < provider.getStreamHandlerPriority()) {
                    streamHandler = provider;
                    fqdn = ((Class) component.getKey()).getName();
                }
            }

            if (streamHandler == null) {
                Logger.d(LOG_TAG,"AkaCommon No external URL handler to handle http/s stream");
                return null;
            }
            if (fqdn != null) {
                Logger.d(LOG_TAG,"External Url Stream handler to handle http/s stream: " + fqdn);
            }

            // The chosen provider is asked again; the handler it returned inside the loop is not
            // reused.
            return streamHandler.getUrlStreamHandler(protocol);
        } catch (Exception ex) {
           Logger.e(LOG_TAG,"AkaCommon Exception - " + ex.getMessage());
            return null;
        }
    }


    /**
     * The method iterates through all the available Akamai APIs, if any, which implement
     * AkaPushNotificationHandler and invoke the method handlePushNotification.
     *
     * @param messageData The message contained in the notification is provided to the handler
     * @return boolean telling if any of the sdk recognized the message and handled it.
     */
    @Override
    @Keep
    @PublicApi
    public boolean handlePushNotification(Map<String, String> messageData) {

        Preconditions.checkNotNull(messageData, "Firebase messageData cannot be null");
        // The runtime must already exist, meaning initialization succeeded.
        Preconditions.checkNotNull(componentRuntime, "Component runtime cannot be null");

        boolean isMessageHandled = false;

        // Every push handler is called, even after one has handled the message. With results
        // false, true, false the method returns true.
        Iterator itr = componentRuntime.getComponents().entrySet().iterator();
        while (itr.hasNext()) {
            final Map.Entry entry = (Map.Entry) itr.next();
            if (componentRuntime.get((Class) entry.getKey()) instanceof AkaPushNotificationHandler) {
                AkaPushNotificationHandler akamaiSdk = (AkaPushNotificationHandler) componentRuntime.get((Class) entry.getKey());
                isMessageHandled |= akamaiSdk.handlePushNotification(messageData);
            }
        }

        return isMessageHandled;
    }


    /**
     * Called from the setup thread to keep the discovered registrars.
     */
    public static  List setRegistrars(List componentRegistrars) {
        registrars = componentRegistrars;
        return registrars;
    }

    /**
     * Called with true only by the setup thread, after the runtime is built.
     */
    public static boolean setInitialized(boolean init) {
        initialized = init;
        return initialized;
    }



}

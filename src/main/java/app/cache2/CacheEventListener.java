/*
 * Empty type; CacheClearTask requires CacheManager's instance of it to be non-null.
 */
package app.cache2;

public class CacheEventListener {
}

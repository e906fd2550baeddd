/*
 * Two cache policy constants, NONE and FIFO, with no behavior of their own.
 */
package com.library.zomato.jumbo2.structure;

public enum CachePolicy {
    NONE,
    FIFO
}

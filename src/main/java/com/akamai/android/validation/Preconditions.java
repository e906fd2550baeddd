/*
 * Static guard checks that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException when a condition fails, using String.valueOf of the given message, so a
 * null message becomes "null".
 */
package com.akamai.android.validation;

import com.akamai.android.annotations.AkamaiInternal;

@AkamaiInternal
public final class Preconditions {

	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}
	
	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}

	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		// The checked reference is returned, so the call can wrap a value inline in an assignment.
		return reference;
	}

}

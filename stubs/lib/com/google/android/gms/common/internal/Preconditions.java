// Stand-in for the play services' argument checks (Preconditions): a non-null check.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}

/*
 * Plain stand-in for a class of the ad service's library (not rebuilt), with just what
 * zzwl$zza calls.
 */
package com.google.android.gms.internal.ads;

public abstract class zzdob {

    protected abstract Object zza(int i, Object obj, Object obj2);

    protected static Object zza(zzdob message, String info, Object[] objects) {
        return null;
    }

    protected static void zza(Class<?> type, zzdob defaultInstance) {
    }
}

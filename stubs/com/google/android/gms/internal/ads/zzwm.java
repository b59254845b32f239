/*
 * Plain stand-in for a class of the ad service's library (not rebuilt), with just what
 * zzwl$zza reads.
 */
package com.google.android.gms.internal.ads;

final class zzwm {

    static final int[] zzdi = {1, 2, 3, 4, 5, 6, 7};
}

/*
 * Plain stand-in for a class of the ad service's library (not rebuilt), with just what
 * zzwl$zza calls.
 */
package com.google.android.gms.internal.ads;

public class zzdob$zzb implements zzdpv {

    public zzdob$zzb(zzdob defaultInstance) {
    }
}

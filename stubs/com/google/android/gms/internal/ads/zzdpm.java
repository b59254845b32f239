/*
 * Plain stand-in for an interface of the ad service's library (not rebuilt).
 */
package com.google.android.gms.internal.ads;

public interface zzdpm {
}

package com.google.android.gms.internal.ads;

public final class zzwl$zza extends zzdob implements zzdpm {
    static final zzwl$zza zzbxn = new zzwl$zza();
    private static volatile zzdpv zzdv;

    private zzwl$zza() {
    }

    @Override
    protected final Object zza(int i, Object obj, Object obj2) {
        switch (zzwm.zzdi[i - 1]) {
            case 1:
                return new zzwl$zza();
            case 2:
                return new zzwl$zza$zza();
            case 3:
                return zza(zzbxn, "\u0001\u0000", (Object[]) null);
            case 4:
                return zzbxn;
            case 5:
                // Lazily create the shared parser with double-checked locking.
                zzdpv parser = zzdv;
                if (parser == null) {
                    synchronized (zzwl$zza.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzdob$zzb(zzbxn);
                            zzdv = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        zzdob.zza(zzwl$zza.class, zzbxn);
    }
}

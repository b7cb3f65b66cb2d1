package app.typeface;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpn;

import flags.FlagProvider;
import suppliers.ValueSupplier;

/**
 * Reports value as the local version and 0 as the remote one; get() picks a getter by the same
 * value.
 */
public final class FlagValueProvider implements FlagProvider, ValueSupplier {
    /**
     * Public and mutable; the no-argument constructor leaves it 0, so get() then takes case 0.
     */
    public int value;

    public FlagValueProvider() {}

    public FlagValueProvider(int value) {
        this.value = value;
    }

    @Override
    public int getLocalVersion(Context context, String name) {
        return value;
    }

    @Override
    public int getRemoteVersion(Context context, String name, boolean route) {
        return 0;
    }

    @Override
    public Object get() {
        // Values 0 to 28 select a case; negative or larger values take the default branch. Cases
        // with an (int) cast return a narrowed Integer.
        switch (value) {
            case 0:
                return zzng.zzbb();
            case 1:
                return zzng.zzab();
            case 2:
                return zznm.zzc();
            case 3:
                return zzng.zzad();
            case 4:
                return zzng.zze();
            case 5:
                return zzng.zzr();
            case 6:
                return zzng.zzv();
            case 7:
                return zzng.zzap();
            case 8:
                return (int) zzng.zzao();
            case 9:
                return zzng.zzal();
            case 10:
                return (int) zzng.zzh();
            case 11:
                return zzng.zzw();
            case 12:
                return zzph.zze();
            case 13:
                return zznm.zze();
            case 14:
                return (int) zzph.zzc();
            case 15:
                return zzph.zza();
            case 16:
                return (int) zzng.zzn();
            case 17:
                return (int) zzng.zzc();
            case 18:
                return zzng.zzaa();
            case 19:
                return (int) zzng.zzq();
            case 20:
                return zzng.zzba();
            case 21:
                return zzng.zzax();
            case 22:
                return zzng.zzf();
            case 23:
                return zzng.zzbc();
            case 24:
                return zzpn.zzd();
            case 25:
                return zzng.zzy();
            case 26:
                return (int) zzng.zzo();
            case 27:
                return zzng.zzbd();
            case 28:
                return zzpi.zza();
            default:
                return zzoe.zzb();
        }
    }
}

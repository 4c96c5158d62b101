package location.fused;

import android.os.IBinder;

/**
 * Proxy for a callback binder in another process. Its descriptor must match the one used by
 * FusedLocationCallbackStub.
 */
public final class FusedLocationCallbackProxy extends BaseProxy implements FusedLocationCallback {
   FusedLocationCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
   }
}

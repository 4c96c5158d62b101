/*
 * Client-side proxy that forwards FusedLocationCallback calls over a binder, using the same
 * descriptor and codes as FusedLocationCallbackStub.
 */
package location.fused;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends BaseProxy implements FusedLocationCallback {
   FusedLocationCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
   }

   @Override
   public final void onLocationAvailability() throws RemoteException {
      // Code 2 sends an empty request parcel, while code 1 sends the typed result, matching the
      // stub's dispatch.
      this.transactWithoutResult(2, this.obtainRequest());
   }

   @Override
   public final void onLocationResult(LocationResultParcel result) throws RemoteException {
      Parcel data = this.obtainRequest();
      ParcelHelper.writeTypedObject(data, result);
      this.transactWithoutResult(1, data);
   }
}

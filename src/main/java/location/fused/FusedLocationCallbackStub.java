/*
 * Receiving side of FusedLocationCallback: dispatchTransaction maps incoming codes to the abstract
 * callback methods that a subclass implements.
 */
package location.fused;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
   public FusedLocationCallbackStub() {
      super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 reads a typed LocationResultParcel and code 2 reads nothing. Any other code returns
      // false instead of true.
      switch (code) {
         case 1:
            this.onLocationResult(ParcelHelper.createTypedObject(data, LocationResultParcel.CREATOR));
            break;
         case 2:
            this.onLocationAvailability();
            break;
         default:
            return false;
      }

      return true;
   }
}

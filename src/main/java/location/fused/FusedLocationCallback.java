/*
 * Binder callback interface for fused location results and availability notices, either of which
 * can fail remotely.
 */
package location.fused;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {
   void onLocationAvailability() throws RemoteException;

   void onLocationResult(LocationResultParcel result) throws RemoteException;
}

/*
 * Status-returning API call that adds geofences. When run against a client, q casts it to
 * LocationClientImpl and passes the stored request along with this operation itself.
 */
package location.fused;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import locationapi.GeofenceRequest;

final class SetCallbackOperation extends StatusResultHolder {
   private final GeofenceRequest locationRequest;


   SetCallbackOperation(GeofencingApiImpl apiImpl, d_2 apiClient, GeofenceRequest request) {
      super(apiClient);
      this.locationRequest = request;
   }

   @Override
   protected final void q(a_2.b_2 client) throws RemoteException {
      ((LocationClientImpl)client).addGeofences(this.locationRequest, this);
   }
}

/*
 * Binder interface of the location manager service used by the fused location client, covering
 * geofences, last known location, activity and orientation updates, location update requests and
 * mock mode. LocationManagerServiceProxy implements it by sending each call as a numbered
 * transaction. The two last-location methods return a Location, and the rest return nothing.
 */
package location.fused;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import locationapi.ActivityUpdateRequest;
import locationapi.GeofenceIntentRequest;
import locationapi.GeofenceRequest;

public interface LocationManagerService extends IInterface {
   void addGeofences(GeofenceRequest request, GeofencerCallbacks callbacks) throws RemoteException;

   void addGeofencesByIntent(GeofenceIntentRequest request, PendingIntent pendingIntent, GeofencerCallbacks callbacks) throws RemoteException;

   @Deprecated
   Location getLastLocation() throws RemoteException;

   Location getLastLocationForProvider(String provider) throws RemoteException;

   void requestActivityUpdates(ActivityUpdateRequest request, DeviceOrientationListener listener, String tag) throws RemoteException;

   void requestDeviceOrientationUpdates(DeviceOrientationUpdateRequest request) throws RemoteException;

   void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException;

   void setMockMode(boolean enabled) throws RemoteException;
}

/*
 * Client-side proxy for LocationManagerService that writes each call's arguments into a request
 * parcel in a fixed order and sends it under a fixed transaction code. Calls without a result use
 * transactWithoutResult. The two last-location queries use transactForResult, read a typed
 * Location from the reply and recycle the reply themselves.
 */
package location.fused;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import locationapi.ActivityUpdateRequest;
import locationapi.GeofenceIntentRequest;
import locationapi.GeofenceRequest;

public final class LocationManagerServiceProxy extends BaseProxy implements LocationManagerService {
   LocationManagerServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
   }

   @Override
   public final void addGeofences(GeofenceRequest request, GeofencerCallbacks callbacks) throws RemoteException {
      Parcel data = this.obtainRequest();
      // The argument order here is the wire order: the request, then the callbacks binder, under
      // code 74.
      ParcelHelper.writeTypedObject(data, request);
      ParcelHelper.writeStrongInterface(data, callbacks);
      this.transactWithoutResult(74, data);
   }

   @Override
   public final void addGeofencesByIntent(GeofenceIntentRequest request, PendingIntent pendingIntent, GeofencerCallbacks callbacks) throws RemoteException {
      Parcel data = this.obtainRequest();
      ParcelHelper.writeTypedObject(data, request);
      ParcelHelper.writeTypedObject(data, pendingIntent);
      ParcelHelper.writeStrongInterface(data, callbacks);
      // Code 57 carries the geofence request, the pending intent and the callbacks, in that order.
      this.transactWithoutResult(57, data);
   }

   @Override
   public final Location getLastLocation() throws RemoteException {
      Parcel reply = this.transactForResult(7, this.obtainRequest());
      Location location = ParcelHelper.createTypedObject(reply, Location.CREATOR);
      // The reply is recycled only after the Location has been read, since reading needs the
      // parcel's data.
      reply.recycle();
      return location;
   }

   @Override
   public final Location getLastLocationForProvider(String provider) throws RemoteException {
      Parcel data = this.obtainRequest();
      // The provider name is the only argument, sent under code 80.
      data.writeString(provider);
      Parcel reply = this.transactForResult(80, data);
      Location location = ParcelHelper.createTypedObject(reply, Location.CREATOR);
      reply.recycle();
      return location;
   }

   @Override
   public final void requestActivityUpdates(ActivityUpdateRequest request, DeviceOrientationListener listener, String tag) throws RemoteException {
      Parcel data = this.obtainRequest();
      ParcelHelper.writeTypedObject(data, request);
      ParcelHelper.writeStrongInterface(data, listener);
      // The tag string is written last, after the request and the listener binder, under code 63.
      data.writeString(tag);
      this.transactWithoutResult(63, data);
   }

   @Override
   public final void requestDeviceOrientationUpdates(DeviceOrientationUpdateRequest request) throws RemoteException {
      Parcel data = this.obtainRequest();
      ParcelHelper.writeTypedObject(data, request);
      this.transactWithoutResult(75, data);
   }

   @Override
   public final void requestLocationUpdates(LocationUpdateRequest request) throws RemoteException {
      Parcel data = this.obtainRequest();
      ParcelHelper.writeTypedObject(data, request);
      // Both update calls send a single typed request: orientation uses code 75 and location uses
      // code 59.
      this.transactWithoutResult(59, data);
   }

   @Override
   public final void setMockMode(boolean enabled) throws RemoteException {
      Parcel data = this.obtainRequest();
      // Mock mode is sent as a single boolean under code 12.
      ParcelHelper.writeBoolean(data, enabled);
      this.transactWithoutResult(12, data);
   }
}

/*
 * Client-side front end that sends location, mock-mode and removal requests to a
 * LocationManagerService obtained from a ServiceSupplier. Location listener holders are turned
 * into transports cached by key, so a later removal can send the same transport back to the
 * service. Each of the three transport maps is guarded by its own monitor, and removeAllUpdates
 * drains all of them. Most public methods call disconnect on the supplier before getService.
 * mockMode mirrors the last value the service accepted.
 */
package location.fused;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationRequest;

import common.Checks;
import locationapi.LocationResultListener;
import locationapi.LocationUpdateListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FusedLocationClientImpl {
   private final Context context;
   private final ServiceSupplier<LocationManagerService> serviceConnector;
   /**
    * Keys are the a_2 values taken from listener holders. Each map is read and changed only while
    * synchronized on that map.
    */
   private final Map<d_2.a_2<LocationUpdateListener>, LocationListenerTransport> geofencingListeners = new HashMap<>();
   private final Map<d_2.a_2<Object>, OrientationListenerTransport> deviceOrientationListeners = new HashMap<>();
   private final Map<d_2.a_2<LocationResultListener>, LocationCallbackTransport> locationListeners = new HashMap<>();
   /**
    * Set only after the service call in setMockMode returns, so a failed call leaves the old value
    * in place.
    */
   private boolean mockMode = false;

   public FusedLocationClientImpl(Context context, ServiceSupplier<LocationManagerService> serviceConnector) {
      this.context = context;
      this.serviceConnector = serviceConnector;
   }

   // Returns the transport registered for the holder's key, creating one if needed.
   private final LocationCallbackTransport getListenerHolder(d_2<LocationResultListener> holder) {
      // A null key means there is nothing to register: null is returned, and
      // requestLocationUpdatesWithListener then sends no request.
      d_2.a_2<LocationResultListener> key = holder.b();
      if(key == null) {
         return null;
      } else {
         synchronized(this.locationListeners) {
            LocationCallbackTransport transport = this.locationListeners.get(key);
            if(transport == null) {
               transport = new LocationCallbackTransport(holder);
            }

            // Reusing the existing transport keeps one transport per key, so repeated
            // registrations with the same holder hand the service the same object that
            // removeLocationUpdates later removes.
            this.locationListeners.put(key, transport);
            return transport;
         }
      }
   }

   @Deprecated
   public final Location getLastLocation() throws RemoteException {
      this.serviceConnector.disconnect();
      return this.serviceConnector.getService().getLastLocation();
   }

   public final Location getLastLocationForProvider(String provider) throws RemoteException {
      this.serviceConnector.disconnect();
      return this.serviceConnector.getService().getLastLocationForProvider(provider);
   }

   public final void requestLocationUpdates(PendingIntent pendingIntent, FusedLocationCallback callback) throws RemoteException {
      this.serviceConnector.disconnect();
      // The first argument is 2 and no location request is given, as in the removal factories.
      // createForIntent uses 1 when a request is present.
      this.serviceConnector.getService().requestLocationUpdates(new LocationUpdateRequest(2, null, null, pendingIntent, null, callback != null?callback.asBinder():null));
   }

   public final void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent pendingIntent, FusedLocationCallback callback) throws RemoteException {
      this.serviceConnector.disconnect();
      // The public LocationRequest is wrapped by InternalLocationRequest.create, with a null first
      // argument, before it is sent as type 1.
      this.serviceConnector.getService().requestLocationUpdates(LocationUpdateRequest.createForIntent(InternalLocationRequest.create(null, request), pendingIntent, callback));
   }

   public final void requestLocationUpdatesWithListener(InternalLocationRequest request, d_2<LocationResultListener> holder, FusedLocationCallback callback) throws RemoteException {
      this.serviceConnector.disconnect();
      LocationCallbackTransport transport = this.getListenerHolder(holder);
      if(transport != null) {
         // The transport goes into the fifth constructor slot, the same one createForListener
         // fills, so removeLocationUpdates can later address it.
         this.serviceConnector.getService().requestLocationUpdates(new LocationUpdateRequest(1, request, null, null, transport.asBinder(), callback != null?callback.asBinder():null));
      }

   }

   // Unregisters every stored listener with the service and forgets it.
   public final void removeAllUpdates() throws RemoteException {
      // Each map is drained under its own lock while the remote calls are made. A RemoteException
      // partway through skips the clear, so that map keeps its entries for a later call.
      synchronized(this.geofencingListeners) {
         Iterator<LocationListenerTransport> listenerIterator = this.geofencingListeners.values().iterator();

         while(listenerIterator.hasNext()) {
            LocationListenerTransport listenerTransport = listenerIterator.next();
            if(listenerTransport != null) {
               // Geofencing transports fill the listener slot through createForCallback. Location
               // transports below fill the status slot through createForListener.
               this.serviceConnector.getService().requestLocationUpdates(LocationUpdateRequest.createForCallback(listenerTransport, null));
            }
         }

         this.geofencingListeners.clear();
      }

      synchronized(this.locationListeners) {
         Iterator<LocationCallbackTransport> callbackIterator = this.locationListeners.values().iterator();

         while(callbackIterator.hasNext()) {
            LocationCallbackTransport callbackTransport = callbackIterator.next();
            if(callbackTransport != null) {
               this.serviceConnector.getService().requestLocationUpdates(LocationUpdateRequest.createForListener(callbackTransport, null));
            }
         }

         this.locationListeners.clear();
      }

      synchronized(this.deviceOrientationListeners) {
         Iterator<OrientationListenerTransport> orientationIterator = this.deviceOrientationListeners.values().iterator();

         while(orientationIterator.hasNext()) {
            OrientationListenerTransport orientationTransport = orientationIterator.next();
            if(orientationTransport != null) {
               // Orientation transports are removed with version 2, no request and no completion
               // callback.
               this.serviceConnector.getService().requestDeviceOrientationUpdates(new DeviceOrientationUpdateRequest(2, null, orientationTransport.asBinder(), null));
            }
         }

         this.deviceOrientationListeners.clear();
      }

   }

   public final void disableMockModeIfEnabled() throws RemoteException {
      if(this.mockMode) {
         this.setMockMode(false);
      }

   }

   public final void removeLocationUpdates(d_2.a_2<LocationResultListener> key, FusedLocationCallback callback) throws RemoteException {
      this.serviceConnector.disconnect();
      // Checked after disconnect, so a null key fails with this message before the map is touched.
      Checks.checkNotNull(key, "Invalid null listener key");
      synchronized(this.locationListeners) {
         // Removing the entry first means a second call with the same key finds nothing and sends
         // no request.
         LocationCallbackTransport transport = this.locationListeners.remove(key);
         if(transport != null) {
            // The transport is released before the request is sent, so it stays released even if
            // the remote call fails.
            transport.release();
            this.serviceConnector.getService().requestLocationUpdates(LocationUpdateRequest.createForListener(transport, callback));
         }
      }

   }

   public final void setMockMode(boolean enabled) throws RemoteException {
      this.serviceConnector.disconnect();
      this.serviceConnector.getService().setMockMode(enabled);
      this.mockMode = enabled;
   }
}

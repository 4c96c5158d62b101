/*
 * Parcelable request sent to the location manager service to start or stop location updates. It
 * carries a type int, an optional internal request, up to two listener binders, an optional
 * pending intent and an optional completion callback, written as fields 1 to 6. Each static
 * factory fills one slot: a request plus a pending intent for type 1, or a listener binder in slot
 * 3 or slot 5 for type 2. FusedLocationClientImpl uses the type 2 forms for removal.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.LocationCallbackBinder;
import locationapi.LocationCallbackBinderStub;
import locationapi.LocationListenerBinder;
import locationapi.LocationListenerBinderStub;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class LocationUpdateRequest extends ParcelableBase {
   public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();

   private int priority;
   private InternalLocationRequest locationRequest;
   private LocationListenerBinder locationCallbacks;
   private PendingIntent pendingIntent;
   private LocationCallbackBinder statusCallbacks;
   private FusedLocationCallback callback;

   LocationUpdateRequest(int priority, InternalLocationRequest locationRequest, IBinder listenerBinder, PendingIntent pendingIntent, IBinder statusBinder, IBinder callbackBinder) {
      this.priority = priority;
      this.locationRequest = locationRequest;
      // Raw binders are wrapped into stub interfaces here and unwrapped again in writeToParcel. A
      // null binder stays null in both steps.
      this.locationCallbacks = listenerBinder == null?null: LocationListenerBinderStub.asInterface(listenerBinder);
      this.pendingIntent = pendingIntent;
      this.statusCallbacks = statusBinder == null?null: LocationCallbackBinderStub.asInterface(statusBinder);
      if(callbackBinder != null) {
         // Prefer the local implementation when the binder lives in this process.
         IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
         // A remote callback binder is wrapped in a FusedLocationCallbackProxy. A null binder
         // leaves callback null.
         this.callback = localInterface instanceof FusedLocationCallback ? (FusedLocationCallback)localInterface : new FusedLocationCallbackProxy(callbackBinder);
      }

   }

   public static LocationUpdateRequest createForCallback(LocationListenerBinder listener, FusedLocationCallback callback) {
      // The listener must be non-null because asBinder is called on it, while the callback may be
      // null.
      return new LocationUpdateRequest(2, null, listener.asBinder(), null, null, callback != null?callback.asBinder():null);
   }

   public static LocationUpdateRequest createForIntent(InternalLocationRequest request, PendingIntent pendingIntent, FusedLocationCallback callback) {
      return new LocationUpdateRequest(1, request, null, pendingIntent, null, callback != null?callback.asBinder():null);
   }

   public static LocationUpdateRequest createForListener(LocationCallbackBinder listener, FusedLocationCallback callback) {
      // Unlike createForCallback, the listener binder lands in the fifth slot, so it is written as
      // field 5 instead of field 3.
      return new LocationUpdateRequest(2, null, null, null, listener.asBinder(), callback != null?callback.asBinder():null);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.priority);
      ParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
      IInterface binderInterface = this.locationCallbacks;
      ParcelWriter.writeBinder(parcel, 3, binderInterface == null?null:binderInterface.asBinder(), false);
      ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
      binderInterface = this.statusCallbacks;
      ParcelWriter.writeBinder(parcel, 5, binderInterface == null?null:binderInterface.asBinder(), false);
      binderInterface = this.callback;
      ParcelWriter.writeBinder(parcel, 6, binderInterface != null?binderInterface.asBinder():null, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }

}

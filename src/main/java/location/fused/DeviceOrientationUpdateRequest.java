/*
 * Parcelable request for device orientation updates, holding a version number, an optional
 * internal orientation request and two optional binder callbacks. The constructor wraps the raw
 * binders into interfaces, and writeToParcel unwraps them back into binders as fields 3 and 4,
 * after the version and request in fields 1 and 2.
 */
package location.fused;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import locationapi.OrientationListenerBinder;
import locationapi.OrientationListenerBinderStub;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class DeviceOrientationUpdateRequest extends ParcelableBase {
   public static final Parcelable.Creator<DeviceOrientationUpdateRequest> CREATOR = new DeviceOrientationUpdateRequestCreator();
   private int version;
   private DeviceOrientationRequestInternal deviceOrientationRequest;
   private OrientationListenerBinder orientationCallbacks;
   private FusedLocationCallback callback;

   DeviceOrientationUpdateRequest(int version, DeviceOrientationRequestInternal deviceOrientationRequest, IBinder listenerBinder, IBinder callbackBinder) {
      this.version = version;
      this.deviceOrientationRequest = deviceOrientationRequest;
      // A null listener binder leaves this field null, and writeToParcel then writes field 3 as a
      // null binder.
      this.orientationCallbacks = listenerBinder == null?null: OrientationListenerBinderStub.asInterface(listenerBinder);
      if(callbackBinder != null) {
         // Prefer the local implementation when the binder lives in this process.
         IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
         // A remote binder is wrapped in a FusedLocationCallbackProxy. A null binder leaves
         // callback null.
         this.callback = localInterface instanceof FusedLocationCallback ? (FusedLocationCallback)localInterface : new FusedLocationCallbackProxy(callbackBinder);
      }

   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.version);
      ParcelWriter.writeParcelable(parcel, 2, this.deviceOrientationRequest, flags, false);
      // Each binder field is unwrapped with asBinder only when its interface is set, so an absent
      // callback is written as null instead of throwing.
      IInterface binderInterface = this.orientationCallbacks;
      ParcelWriter.writeBinder(parcel, 3, binderInterface == null?null:binderInterface.asBinder(), false);
      binderInterface = this.callback;
      ParcelWriter.writeBinder(parcel, 4, binderInterface != null?binderInterface.asBinder():null, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}

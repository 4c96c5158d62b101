/*
 * Parcelable value that bundles an orientation request with a client list and a tag so they can
 * cross a binder. Instances come from the package-private constructor or from CREATOR.
 * writeToParcel writes them in a fixed numbered field layout, and equals compares them field by
 * field.
 */
package location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import common.ClientInfo;
import common.ObjectUtils;
import locationapi.DeviceOrientationRequest;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

import java.util.Collections;
import java.util.List;

public final class DeviceOrientationRequestInternal extends ParcelableBase {
   public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = new DeviceOrientationRequestInternalCreator();
   private DeviceOrientationRequest deviceOrientationRequest;
   private List<ClientInfo> clients;
   private String tag;
   static final List<ClientInfo> EMPTY_CLIENTS = Collections.emptyList();
   static final DeviceOrientationRequest DEFAULT_REQUEST = new DeviceOrientationRequest();

   DeviceOrientationRequestInternal(DeviceOrientationRequest deviceOrientationRequest, List<ClientInfo> clients, String tag) {
      this.deviceOrientationRequest = deviceOrientationRequest;
      this.clients = clients;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object o) {
      if(!(o instanceof DeviceOrientationRequestInternal)) {
         return false;
      } else {
         DeviceOrientationRequestInternal other = (DeviceOrientationRequestInternal)o;
         // Two instances are equal only when the request, the client list and the tag each match
         // under ObjectUtils.equal. A null argument or any other type fails the instanceof test
         // and yields false.
         return ObjectUtils.equal(this.deviceOrientationRequest, other.deviceOrientationRequest) && ObjectUtils.equal(this.clients, other.clients) && ObjectUtils.equal(this.tag, other.tag);
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field ids 1 to 3 are the wire layout, and CREATOR must read the same ids. The header value
      // must be handed back to finishObjectHeader after the last field is written.
      int header = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeParcelable(parcel, 1, this.deviceOrientationRequest, flags, false);
      ParcelWriter.writeTypedList(parcel, 2, this.clients, false);
      ParcelWriter.writeString(parcel, 3, this.tag, false);
      ParcelWriter.finishObjectHeader(parcel, header);
   }

   @Override
   public final int hashCode() {
      // Hashes only the request, which stays consistent with equals because equal instances always
      // have equal requests.
      return this.deviceOrientationRequest.hashCode();
   }

   @Override
   public final String toString() {
      String requestText = String.valueOf(this.deviceOrientationRequest);
      String clientsText = String.valueOf(this.clients);
      String tag = this.tag;
      // The initial capacity 77 is the combined length of the four literal pieces (58 + 10 + 7 +
      // 2), so the builder never has to grow for these three texts.
      return (new StringBuilder(requestText.length() + 77 + clientsText.length() + String.valueOf(tag).length())).append("DeviceOrientationRequestInternal{deviceOrientationRequest=").append(requestText).append(", clients=").append(clientsText).append(", tag='").append(tag).append("'}").toString();
   }
}

/*
 * Parcelable creator that rebuilds a ParcelableLocationData from a parcel holding numbered fields
 * 1 to 9 in any order. Each field id fills one local, and any field not seen keeps its starting
 * value. The locals are then passed to the constructor in its own argument order.
 */
package location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableLocationDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      double firstDouble = 0.0D;
      String stringValue = null;
      long longValue = 0L;
      double secondDouble = 0.0D;
      float floatValue = 0.0F;
      int end = SafeParcelReader.A(parcel);
      short shortValue = 0;
      int firstInt = 0;
      int secondInt = 0;
      // The third int starts at -1, unlike every other local. A parcel without field 9 therefore
      // yields -1 there, while missing fields 1 to 8 yield null or zero.
      int thirdInt = -1;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.q(parcel);
         switch(SafeParcelReader.i(header)) {
         case 1:
            stringValue = SafeParcelReader.d(parcel, header);
            break;
         case 2:
            longValue = SafeParcelReader.v(parcel, header);
            break;
         case 3:
            shortValue = SafeParcelReader.x(parcel, header);
            break;
         case 4:
            firstDouble = SafeParcelReader.m(parcel, header);
            break;
         case 5:
            secondDouble = SafeParcelReader.m(parcel, header);
            break;
         case 6:
            floatValue = SafeParcelReader.o(parcel, header);
            break;
         case 7:
            firstInt = SafeParcelReader.s(parcel, header);
            break;
         case 8:
            secondInt = SafeParcelReader.s(parcel, header);
            break;
         case 9:
            thirdInt = SafeParcelReader.s(parcel, header);
            break;
         default:
            // Ids without a case are handed to z instead of being stored.
            SafeParcelReader.z(parcel, header);
         }
      }

      SafeParcelReader.h(parcel, end);
      // Arguments follow the constructor, not the field ids: for example, field 7 comes second,
      // field 3 third and field 2 seventh.
      return new ParcelableLocationData(stringValue, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableLocationData[size];
   }
}

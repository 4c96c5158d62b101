/*
 * Receiving side of GeofencerCallbacks that decodes each incoming transaction and calls the
 * matching abstract method.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbacksStub extends BinderStub implements GeofencerCallbacks {
    public GeofencerCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Every code reads the status int first and then its payload, so the sender must write
        // them in that order. Code 3 reads a typed PendingIntent, and unknown codes return false.
        switch(code) {
            case 1:
                this.onAddGeofencesResult(data.readInt(), data.createStringArray());
                break;
            case 2:
                this.onRemoveGeofencesByIdsResult(data.readInt(), data.createStringArray());
                break;
            case 3:
                this.onRemoveGeofencesByIntentResult(data.readInt(), ParcelHelper.createTypedObject(data, PendingIntent.CREATOR));
                break;
            default:
                return false;
        }

        return true;
    }
}

/*
 * Binder callback interface that reports geofence add and remove results, each with an int status
 * code plus either the affected ids or the pending intent.
 */
package location.fused;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface GeofencerCallbacks extends IInterface {
   void onAddGeofencesResult(int statusCode, String[] geofenceIds) throws RemoteException;

   void onRemoveGeofencesByIdsResult(int statusCode, String[] geofenceIds) throws RemoteException;

   void onRemoveGeofencesByIntentResult(int statusCode, PendingIntent pendingIntent) throws RemoteException;
}

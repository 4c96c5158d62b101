/*
 * ServiceSupplier backed by a LocationServiceClient. disconnect only runs checkConnected on the
 * client, and getService casts the client's service to LocationManagerService, so any other type
 * fails with ClassCastException.
 */
package location.fused;

import android.os.DeadObjectException;
import android.os.IInterface;

final class LocationManagerConnector implements ServiceSupplier {
   private final LocationServiceClient service;

   LocationManagerConnector(LocationServiceClient service) {
      this.service = service;
   }

   @Override
   public final void disconnect() {
      this.service.checkConnected();
   }

   @Override
   public final IInterface getService() throws DeadObjectException {
      return (LocationManagerService)this.service.getService();
   }
}

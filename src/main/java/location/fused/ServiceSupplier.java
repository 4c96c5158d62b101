/*
 * Source of a binder service interface, with a disconnect hook that callers run before getService.
 */
package location.fused;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceSupplier<T extends IInterface> {
   void disconnect();

   T getService() throws DeadObjectException;
}

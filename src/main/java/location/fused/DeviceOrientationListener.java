/*
 * Binder interface through which device orientation changes arrive, one DeviceOrientation per
 * call, each call able to fail remotely.
 */
package location.fused;

import android.os.IInterface;
import android.os.RemoteException;

import locationapi.DeviceOrientation;

public interface DeviceOrientationListener extends IInterface {
   void onDeviceOrientationChanged(DeviceOrientation orientation) throws RemoteException;
}

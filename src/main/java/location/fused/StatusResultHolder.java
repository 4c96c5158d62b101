/*
 * Base for location API calls whose result is the Status itself: e returns the given status
 * unchanged.
 */
package location.fused;

import com.google.android.gms.common.api.Status;

import locationapi.LocationServicesApi;

abstract class StatusResultHolder extends LocationServicesApi.ApiCall {
   public StatusResultHolder(com.google.android.gms.common.api.d_2 apiClient) {
      super(apiClient);
   }

   @Override
   public com.google.android.gms.common.api.i_2 e(Status status) {
      return status;
   }
}

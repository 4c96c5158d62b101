/*
 * Declares the customer-side HTTP endpoints for Retrofit: ordering and order status, wallet
 * balances, payment methods, promotions, delivery sub-districts and pickup store discovery. The
 * older endpoints return Call, which does nothing until the caller executes or enqueues it. The
 * suspend endpoints return Response, which does not throw on an HTTP error status, so callers must
 * check it themselves. Many bodies and results use Gson's JsonObject under the alias
 * AnalyticsEventParams, so the caller builds or reads their fields.
 */
package app.customer.api

import app.dto.CancelOrderResponse
import app.dto.NearStores
import app.dto.ReferralResponse
import app.dto.Polygon as SubDistrictPolygonResponse
import app.modifiers.AverageRatingResponse
import app.modifiers.MapPickUpStoresResponse
import app.modifiers.PaginatedPickUpStoresResponse
import app.modifiers.PickUpStoreItem
import app.request.CancelOrderRequest
import app.request.CancellationReasonRequest
import app.request.ListOfStoresIdsRequests
import app.request.OrderIdRequest
import app.request.OrderRequest
import app.request.OrderTypeRequest
import app.store.details.OrderTracking
import com.google.gson.JsonObject as AnalyticsEventParams
import okhttp3.ResponseBody
import payment.PaymentMethodsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tech.renlerex.shopx.data.models.EligibleStoresResponse
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.order_promotions.StoreSuggestedPromos

interface OrderingApi {

    /**
     * branchId fills the {branchId} path segment and orderType is sent as the ordering_type query
     * parameter; the answer comes back as untyped JSON.
     */
    @GET("/api/customer/branch-accepts-orders/{branchId}")
    fun getBranchAcceptsOrders(
        @Path("branchId")
        branchId: String,
        @Query("ordering_type")
        orderType: String
    ): Call<AnalyticsEventParams>

    @POST("/api/customer/customer-close-order")
    fun closeCustomerOrder(
        @Body receiveOrderBody: OrderIdRequest
    ): Call<ResponseBody>

    @GET("/api/customer/tutorial-status")
    fun getTutorialStatus(): Call<AnalyticsEventParams>

    /**
     * This uses the same path as the GET above; with no parameters, Retrofit sends this PUT with
     * an empty body.
     */
    @PUT("/api/customer/tutorial-status")
    fun updateTutorialStatus(

    ): Call<AnalyticsEventParams>

    @GET("/api/customer/current-active-orders")
    fun getCurrentActiveOrders(): Call<AnalyticsEventParams>

    @POST("/api/customer/orders")
    fun createOrder(
        @Body request: OrderRequest
    ): Call<AnalyticsEventParams>

    @POST("/api/customer/delivery/orders")
    fun createDeliveryOrder(
        @Body request: OrderRequest
    ): Call<AnalyticsEventParams>


    @GET("/api/customer/order-status")
    fun getOrderStatus(
        @Query("order_id") orderId: String
    ): Call<OrderTracking>

    /**
     * The whole storesIds string is sent as a single store_id query value.
     */
    @GET("/api/customer/stores-suggested-promos")
    fun getSuggestedPromos(
        @Query("store_id") storesIds: String
    ): Call<StoreSuggestedPromos>

    @GET("/api/customer/wallet/balance")
    fun getWalletBalance(): Call<WalletBalance>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @GET("api/customer/wallet/referral-balance")
    fun getReferralBalance(): Call<WalletBalance>

    @POST("/api/v2/customer/get-payment-methods")
    fun getPaymentMethods(
        @Body request: AnalyticsEventParams
    ): Call<PaymentMethodsResponse>

    @PUT("/api/customer/select-order-type")
    fun selectOrderType(
        @Body orderTypRequest: OrderTypeRequest
    ): Call<ResponseBody>

    @POST("/api/customer/evaluate-experience")
    fun evaluateExperience(
        @Body request: AnalyticsEventParams
    ): Call<ResponseBody>

    @PUT("/api/customer/delivery/order-hasnt-arrived")
    fun markOrderHasntArrived(@Body request: AnalyticsEventParams): Call<ResponseBody>


    @GET("/api/customer/hyperpay-cards-deletion-alert-status")
    fun getHyperpayCardsDeletionAlertStatus(): Call<AnalyticsEventParams>

    /**
     * This is the PUT counterpart of the status read above; it takes no parameters, so it is sent
     * with an empty body.
     */
    @PUT("/api/customer/hyperpay-cards-deletion-alert-status")
    fun updateHyperpayCardsDeletionAlertStatus(): Call<AnalyticsEventParams>

    @GET("/api/customer/sub-districts/{sub-district-Id}/polygon")
    fun getSubDistrictPolygon(
        @Path("sub-district-Id") subDistrictID: String
    ): Call<SubDistrictPolygonResponse>


    /**
     * From here on the methods are suspend functions returning Response; a non-2xx status arrives
     * as a Response with a null body rather than as an exception.
     */
    @GET("/api/customer/store-sub-districts")
    suspend fun getStoreSubDistricts(
        @Query("store_id") storeId: String
    ): Response<List<DeliverySubDistrict>>

    @GET("/api/customer/detect-sub-district")
    suspend fun detectSubDistrict(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("store_id") storeId: String
    ): Response<DeliverySubDistrict>

    /**
     * This hits the same endpoint as detectSubDistrict but without store_id, and the body is
     * parsed as DeliveryLocation instead of DeliverySubDistrict.
     */
    @GET("/api/customer/detect-sub-district")
    suspend fun detectSubDistrictAt(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): Response<DeliveryLocation>

    @GET("/api/customer/promo-code/eligible-stores")
    suspend fun getEligibleStoresForPromo(
        @Query("promo_code") promoCode: String,
        @Query("page") page: Int,
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): Response<EligibleStoresResponse>

    @POST("/api/customer/store/average-rating")
    suspend fun getStoreAverageRating(
        @Body listOfStoresIdsRequests: ListOfStoresIdsRequests
    ): Response<AverageRatingResponse>


    @GET("/api/customer/pickup/store-near-branches")
    suspend fun getPickupStoreNearBranches(
        @Query("store_id") storeId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("country_iso_code") countryISOCode: String
    ): Response<PickUpStoreItem>

    /**
     * Coordinates go out as strings here, unlike the Double coordinates elsewhere. All parameters
     * are non-null, so each is always sent, and an empty search goes out as search= with no value;
     * favourite_stores[0] is a literal key carrying one value.
     */
    @GET("/api/customer/pickup/near-merchants")
    suspend fun getNearMerchants(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("country_iso_code") countryIsoCode: String,
        @Query("stores_categories[]") storeCategories: String,
        @Query("favourite_stores[0]") favouriteStores: String,
        @Query("search") search: String,
    ): Response<PaginatedPickUpStoresResponse>


    @GET("/api/customer/pickup/map-branches")
    suspend fun getPickupMapBranches(
        @Query("country_iso_code") countryIsoCode: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Response<MapPickUpStoresResponse>

    /**
     * Each element of currentStoreId becomes a separate excluded_store_ids[] parameter; an empty
     * array adds none.
     */
    @GET("/api/customer/pickup/near-stores-to-branch")
    suspend fun getNearStoresToBranch(
        @Query("country_iso_code") countryIsoCode: String,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int,
        @Query("branch_lng") branchLng: Double,
        @Query("branch_lat") branchLat: Double,
        @Query("excluded_store_ids[]") currentStoreId: Array<String>,
    ): Response<NearStores>

    @PUT("/api/customer/cancel-order")
    suspend fun cancelOrder(
        @Body request: CancelOrderRequest
    ): Response<CancelOrderResponse>

    /**
     * order_id goes in the path and the reason in the JSON body; the result is typed Any, so its
     * shape is left to the caller.
     */
    @PUT("/api/customer/cancel-order-status/{order_id}")
    suspend fun cancelOrderStatus(
        @Path("order_id") orderId: String,
        @Body cancellationReasonRequest: CancellationReasonRequest
    ): Response<Any>

    @GET("/api/customer/promo-code/referral")
    suspend fun getReferralPromoCode(): Response<ReferralResponse>

    /**
     * apiVersion is sent as the api-version header, and each store id becomes its own stores_id[]
     * query parameter.
     */
    @GET("/api/customer/home-promotions")
    suspend fun getHomePromotions(
        @Header("api-version") apiVersion: Int,
        @Query("stores_id[]")
        storeIds: List<String>
    ) : Response<AnalyticsEventParams>
}

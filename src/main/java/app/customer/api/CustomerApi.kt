/*
 * Declares the Retrofit endpoints the customer app calls for geography, sign-up and login, stores
 * and pickup branches, delivery addresses, the gift inbox, payment cards, stories, store search
 * and sync. Retrofit builds the implementation at runtime. A method returning Call sends nothing
 * until the caller executes or enqueues it, while a suspend method sends when called. A suspend
 * method returning Response hands back non-2xx replies as values instead of throwing. Many paths
 * are declared several times with different parameters or result types, and Gson maps the same
 * JSON into whichever type the chosen method declares. The aliased imports RedeemGiftResponse and
 * StoresFilterResult are plain JsonObject.
 */
package app.customer.api

import com.google.gson.JsonObject
import responses.CountryResponse as CountriesWithVersionResponse
import app.data.BlockedMessage
import app.dto.AnnouncementsResponse
import app.dto.AutoFollowResponse
import app.dto.ChatThread
import app.dto.CityResponse
import app.dto.CountriesResponse
import app.dto.CustomerLoginResponse
import app.dto.CustomerResponse
import app.dto.GetStoreResponse
import app.dto.OrderSelectionState
import app.dto.OtpResponse
import com.google.gson.JsonObject as RedeemGiftResponse
import app.dto.StoreAsStory
import app.dto.StoreBundle
import app.dto.StoreListResponse
import app.dto.StoreCategoriesResponse
import app.dto.StoreList as StoreSearchResponse
import com.google.gson.JsonObject as StoresFilterResult
import app.dto.VerificationCodeOldResponse
import app.dto.VerificationCodeResponse
import app.dto.JalrotiaContact
import app.dto.JalrotiaReminderFriendsResponse
import app.dto.JalrotiaReminderResponse
import app.dto.JalrotiaSendPointsToUserResponse
import shop.filter.FilterStoresRequest
import shop.filter.FilterStoresResponse
import gift.GiftRedemptionCode
import gift.GiftRequest
import app.governments.GetGovernmentsResponse
import app.modifiers.AverageDuration
import app.modifiers.OrderingMenu
import app.modifiers.PickupOrder
import okhttp3.ResponseBody
import payment.PaymentCardsDetails
import app.payment2.AddCardResponse
import payment.registration.PaymentCardRegistrationResponse
import app.request.CustomerSignupRequest
import app.request.DisableAutoFollowRequest
import app.request.FollowStatusRequest
import app.request.GetStoreRequest
import app.request.GiftInboxConversationMessagesSeenRequest
import app.request.ListOfStoresIdsRequests
import app.request.PromoValidationRequest
import app.request.SendReviewRequest
import app.request.SendJalrotiaPointsToFriendsRequest
import app.request.SnapClickedRequest
import app.request.SnapSeenRequest
import app.request.SurveyResponse
import app.request.UserDataUpdateRequest
import app.request.VerifyOtpRequest
import app.payments.SDKTokenResponse
import signup2.SignUpResponse
import app.store.details.BranchTravelDetails
import app.store.details.StaticMap
import app.store.details.StoreBranches
import app.store.details.StoreClassification
import app.sync.SyncPayload
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.FollowStoreResponse
import tech.renlerex.shopx.data.models.RoutingItem
import tech.renlerex.shopx.data.models.ThreadMessage
import tech.renlerex.shopx.data.models.ChatSummary
import tech.renlerex.shopx.data.models.Leaderboard
import tech.renlerex.shopx.data.models.WalletTransaction
import tech.renlerex.shopx.data.models.SurveyQuestion
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLocation
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.DeliveryLeafEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryNamedEntity
import tech.renlerex.shopx.data.models.delivery_models.DeliveryStoreList
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import tech.renlerex.shopx.data.models.reordering_models.ReorderOrder
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

    /**
     * The same countries path as getCountries, sent without the version headers and read into
     * app.dto.CountriesResponse rather than the aliased responses.CountryResponse.
     */
    @GET("/api/getCountries")
    fun getCountriesList():Call<CountriesResponse>

    /**
     * Sends versionName and versionCode as headers. The result type is the aliased
     * responses.CountryResponse, a different class from the CountriesResponse that
     * getCountriesList returns.
     */
    @GET("/api/getCountries")
    suspend fun getCountries(
        @Header("versionName") versionName:String,
        @Header("versionCode") versionCode:Int): Response<CountriesWithVersionResponse>

    /**
     * A POST that carries ISO_code in the query string and has no body. A null code leaves
     * ISO_code out of the URL, so the request is the same one fetchGovernments sends.
     */
    @POST("/api/getGovernments")
    fun getGovernmentsByIsoCode(
        @Query("ISO_code") countryISOCode: String?
    ): Call<CityResponse>

    @POST("/api/getGovernments")
    suspend fun fetchGovernmentsByIso(
        @Query("ISO_code") countryISOCode: String
    ): Response<GetGovernmentsResponse>

    /**
     * Sends no ISO_code at all.
     */
    @POST("/api/getGovernments")
    suspend fun fetchGovernments(): Response<GetGovernmentsResponse>

    /**
     * Sends the country inside a JSON body instead of the query string. The raw ResponseBody has
     * to be read and closed by the caller.
     */
    @POST("/api/getGovernments")
    fun getGovernmentsForBody(
        @Body countryISOCode: JsonObject
    ): Call<ResponseBody>

    /**
     * Retrofit URL-encodes cityId before inserting it into the path, so a slash in the id cannot
     * add a path segment.
     */
    @GET("/api/districts/{cityId}")
    fun getDistrictsByCity(
        @Path(value = "cityId") cityId: String
    ): Call<List<DeliveryLeafEntity>>

    @GET("/api/sub-districts/{districtId}")
    fun getSubDistrictsByDistrict(
        @Path(value = "districtId") districtId: String
    ): Call<List<DeliverySubDistrict>>

    /**
     * A null storeId drops store_id from the query.
     */
    @GET("/api/customer/store-promotions")
    fun getStorePromotions(@Query("store_id") storeId: String?): Call<List<OrderPromotion>>


    /**
     * Callback form of send-otp. sendOtp below posts the same JSON to the same path from a
     * coroutine.
     */
    @POST("/api/customer/send-otp")
    fun requestOtp(@Body request: JsonObject): Call<OtpResponse>

    @POST("/api/customer/send-otp")
    suspend fun sendOtp(@Body request: JsonObject): Response<OtpResponse>

    /**
     * Sends the app version as a header. Its path is hyphenated and host-absolute, unlike signUp
     * below.
     */
    @POST("/api/customer/sign-up")
    fun signUpCustomer(
        @Header("app-version") appVersion: String,
        @Body customerSignupRequest: CustomerSignupRequest
    ): Call<CustomerLoginResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path. The
     * leading-slash paths replace that path from the host root, so the two forms differ whenever
     * the base URL has a path segment.
     */
    @POST("api/customer/signup")
    suspend fun signUp(@Body request: JsonObject): Response<SignUpResponse>

    /**
     * Google sign-up posts the same CustomerSignupRequest as signUpCustomer, but without the
     * app-version header.
     */
    @POST("/api/customer/social/signup/google")
    fun signUpWithGoogle(@Body customerSignupRequest: CustomerSignupRequest): Call<CustomerLoginResponse>

    @POST("/api/customer/login")
    fun loginCustomer(@Body customerLoginReq: JsonObject): Call<CustomerLoginResponse>

    /**
     * The token travels in a JsonObject body, and the reply has the same CustomerLoginResponse
     * shape as password login.
     */
    @POST("/api/customer/social/login/google")
    fun loginWithGoogle(@Body googleToken: JsonObject): Call<CustomerLoginResponse>

    @POST("/api/customer/logout")
    fun logout(): Call<ResponseBody>


    @POST("/api/customer/forget-password")
    fun forgetPassword(@Body request: JsonObject): Call<ResponseBody>


    @POST("/api/customer/auth-by-otp")
    fun authByOtp(@Body request: VerifyOtpRequest): Call<VerificationCodeResponse>

    /**
     * Lists every saved card. getStoreOnlineCards reads the same data scoped to one store id in
     * the path.
     */
    @GET("/api/v2/customer/online-payment/cards")
    fun getOnlineCards(
    ):Call<PaymentCardsDetails>

    @GET("/api/v2/customer/online-payment/cards/{store_id}")
    fun getStoreOnlineCards(@Path("store_id") storeId: String): Call<PaymentCardsDetails>

    @GET("/api/customer/zendesk-jwt")
    fun getZendeskJwt():Call<JsonObject>


    /**
     * Three methods share get-store. This one puts store_id in the query of a bodiless POST,
     * fetchStore sends a JsonObject body, and getStoreDetails sends a typed request and gets a
     * typed GetStoreResponse.
     */
    @POST("/api/customer/get-store")
    fun getStore(@Query("store_id") storeId:String):Call<StoreBundle>

    @POST("/api/customer/get-store")
    fun fetchStore(@Body request: JsonObject): Call<StoreBundle>

    @POST("/api/customer/get-store")
    suspend fun getStoreDetails(@Body getStoreRequest: GetStoreRequest):Response<GetStoreResponse>

    @GET("/api/customer/country-cities")
    fun getCountryCities():Call<List<DeliveryNamedEntity>>

    /**
     * Callers that omit the size get a 320 by 640 image with the default marker colour. A null lat
     * or lng is left out of the query.
     */
    @GET("/api/customer/static-map")
    fun getStaticMap(
        @Query("lat") lat: Float?,
        @Query("lng") lng: Float?,
        @Query("height") imageHeight: Int = 320,
        @Query("width") imageWidth: Int = 640,
        @Query("marker_color") markerColor: String = "FFCA28"): Call<StaticMap>

    @GET("/api/customer/ordering-info")
    fun getOrderingInfo(): Call<OrderSelectionState>

    /**
     * This endpoint names its size parameters image_width and image_height, not the width and
     * height that getStaticMap uses, and its defaults are 360 by 763.
     */
    @GET("/api/customer/pickup/map-static")
    fun getStaticMapBranch(@Query("branch_id") branchId: String?,
                           @Query("lat") lat: Double,
                           @Query("lng") lng: Double,
                           @Query("image_width") imageWidth: Int = 360,
                           @Query("image_height") imageHeight: Int = 763,
    ): Call<StaticMap>

    /**
     * How far the branch is from the point and how long the way takes, walking or driving, measured
     * against the branch's longest preparation time.
     */
    @GET("/api/customer/pickup/branch-travel-time")
    fun getBranchTravelTimeDetails(@Query("branch_id") branchId: String?,
                                   @Query("lat") lat: Double,
                                   @Query("lng") lng: Double,
                                   @Query("max_preparation_time") maxPreparationTime: Int): Call<BranchTravelDetails>

    /** The store's category and tags. */
    @GET("/api/customer/pickup/store-category_tags")
    fun getStoreAdditionalDetails(@Query("store_id") storeId: String?): Call<StoreClassification>

    /** Stores the pickup introduction flags sent in the body, such as intro_status. */
    @PUT("/api/customer/set-pickup-intro")
    fun setIntroductionTutorialSeenStatus(@Body params: JsonObject): Call<ResponseBody>

    /**
     * Takes a store id rather than a branch id and suspends until the branch list arrives.
     */
    @GET("/api/customer/pickup/all-nearby-branches")
    suspend fun getAllNearbyBranches(
        @Query("store_id") storeId: String, @Query("lat") lat: Double, @Query("lng") lng: Double
    ): Response<StoreBranches>

    /**
     * Coroutine form of getFarawayNearbyBranches below. Both send the preparation limit as
     * pickup_prep_max.
     */
    @GET("/api/customer/pickup/faraway-nearby-branches")
    suspend fun fetchFarawayNearbyBranches(
        @Query("branch_id") branchId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("pickup_prep_max") prepMax: Int
    ): Response<BranchTravelDetails>

    @GET("/api/customer/pickup/faraway-nearby-branches")
    fun getFarawayNearbyBranches(@Query("branch_id") branchId: String,
                                 @Query("lat") lat: Double,
                                 @Query("lng") lng: Double,
                                 @Query("pickup_prep_max") prepMax: Int
    ): Call<BranchTravelDetails>

    /**
     * Same path as getStoreAdditionalDetails, but the store id cannot be null here, so store_id is
     * always sent.
     */
    @GET("/api/customer/pickup/store-category_tags")
    fun getStoreCategoryTags(@Query("store_id") storeId: String
    ): Call<StoreClassification>

    /**
     * Two methods share branch-menu. This one sends branch_id and getPickupBranchMenu sends
     * store_id.
     */
    @GET("/api/customer/pickup/branch-menu")
    fun getBranchMenu(@Query("branch_id") branchId: String): Call<OrderingMenu>

    @GET("/api/customer/pickup/branch-menu")
    fun getPickupBranchMenu(@Query("store_id") storeId: String): Call<OrderingMenu>

    /**
     * The store id fills the path, and the follow flag goes in a FollowStatusRequest body.
     * updateFollowStatusSuspend is the coroutine form.
     */
    @PUT("/api/customer/follow-store/{store_id}")
    fun updateFollowStatus(@Path("store_id") storeId:String , @Body isFollowed:FollowStatusRequest): Call<FollowStoreResponse>

    @PUT("/api/customer/follow-store/{store_id}")
    suspend fun updateFollowStatusSuspend(@Path("store_id") storeId:String , @Body isFollowed:FollowStatusRequest): Response<FollowStoreResponse>

    /**
     * The page number has no default, so every caller picks the page.
     */
    @GET("/api/customer/orders-history")
    fun getOrdersHistory(@Query("page") page:Int): Call<List<ReorderOrder>>

    @GET("/api/customer-survey")
    suspend fun getCustomerSurvey(): Response<List<SurveyQuestion>>

    /**
     * Relative path, resolved against the base URL's path. The body is read as Any, so Gson yields
     * untyped maps or lists.
     */
    @POST("api/customer-survey/responses")
    suspend fun postSurveyResponses(@Body surveyResponses: SurveyResponse): Response<Any>

    /**
     * Callers that omit the arguments send last_updated_time 0 and Accept-Version 2.
     */
    @GET("/api/customer/mobile-carousel")
    fun getMobileCarouselSince(@Query("last_updated_time") lastUpdatedTime:Long = 0,
                               @Header("Accept-Version" ) apiVersion : Int = 2): Call<AnnouncementsResponse>

    /**
     * Same carousel path without last_updated_time. Only the Accept-Version header, 2 by default,
     * is sent.
     */
    @GET("/api/customer/mobile-carousel")
    suspend fun getMobileCarousel( @Header("Accept-Version" ) apiVersion : Int = 2): Response<AnnouncementsResponse>

    /**
     * The same order read for reordering; the caller takes a null order as an error.
     */
    @GET("/api/customer/order-history-details/{orderId}")
    fun getReorderDetails(@Path("orderId") orderId: String?): Call<ReorderOrder?>

    /**
     * Same order-history path as getReorderDetails and getOrder, with a non-null id and result
     * type.
     */
    @GET("/api/customer/order-history-details/{orderId}")
    fun getOrderHistoryDetails(@Path("orderId") orderId: String): Call<ReorderOrder>

    /** The same order as the tracking screen shows it; OrderDeserializer reads its items and points. */
    @GET("/api/customer/order-history-details/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Call<PickupOrder>

    /**
     * The token header is optional, and a null token omits it. Accept-Version defaults to 2, and
     * the reply is read into BlockedMessage.
     */
    @PUT("/api/customer/sign-up/update-customer-data")
    fun updateCustomerData(@Header("token")token: String? = null,
                           @Body request: UserDataUpdateRequest,
                           @Header("Accept-Version" ) apiVersion : Int = 2): Call<BlockedMessage>

    /**
     * Same set-pickup-intro PUT as setIntroductionTutorialSeenStatus, sent with a caller-built
     * JsonObject.
     */
    @PUT("/api/customer/set-pickup-intro")
    fun setPickupIntro( @Body request: JsonObject): Call<ResponseBody>

    /**
     * Posts a JsonObject with Accept-Version 2 by default, and the reply is read into ChatThread.
     */
    @POST("/api/customer/get-account-type")
    fun getCustomerAccountType(@Body jsonObject: JsonObject,@Header("Accept-Version" ) apiVersion : Int = 2): Call<ChatThread>

    /**
     * Same record-permission path as getCanRecord, returned as a raw JsonObject.
     */
    @GET("/api/customer/smartlook/record-permission")
    fun getSmartlookRecordPermission(): Call<JsonObject>

    /** can_record 1 lets the session be recorded. */
    @GET("/api/customer/smartlook/record-permission")
    fun getCanRecord(): Call<JsonObject>

    @GET("/api/customer/app-features/app-review")
    fun getAppReview(): Call<JsonObject>

    /**
     * Same path as getAppReview: GET reads the review state and POST submits the caller's
     * JsonObject.
     */
    @POST("/api/customer/app-features/app-review")
    fun submitAppReview(@Body request: JsonObject): Call<JsonObject>

    @GET("/api/customer/get-branch-by-last-sub-district")
    fun getBranchByLastSubDistrict(@Query("store_id") storeId:String, @Query("sub_district_id") subDistrictId:String): Call<DeliveryLocation>

    /**
     * The district id goes in the path and store_id in the query, and the reply is a list of
     * sub-districts.
     */
    @GET("/api/sub-districts/check-store-availability/{districtId}")
    fun checkStoreAvailability(@Path(value ="districtId") districtId: String, @Query("store_id") storeId:String): Call<List<DeliverySubDistrict>>

    @GET("/api/customer/store-sub-districts")
    fun getStoreSubDistricts(@Query("store_id") storeId:String): Call<List<DeliverySubDistrict>>

    @GET("/api/customer/sub-districts")
    fun getSubDistricts(): Call<List<DeliverySubDistrict>>

    /**
     * The GET and the POST share the sub-districts path. The POST returns a single
     * DeliverySubDistrict rather than a list.
     */
    @POST("/api/customer/sub-districts")
    fun postSubDistricts(@Body body: JsonObject): Call<DeliverySubDistrict>

    /**
     * All three parameters are non-null, so store_id is always sent. detectSubDistrictNear is the
     * form that may omit it.
     */
    @GET("/api/customer/detect-sub-district")
    fun detectSubDistrict(@Query("lat") lat: Double,
                          @Query("lng") lng: Double,
                          @Query("store_id") storeId: String): Call<DeliverySubDistrict>

    /**
     * The same lookup with the store optional: a null store id leaves store_id out of the query.
     */
    @GET("/api/customer/detect-sub-district")
    fun detectSubDistrictNear(@Query("lat") lat: Double,
                              @Query("lng") lng: Double,
                              @Query("store_id") storeId: String?): Call<DeliverySubDistrict>

    /**
     * The app version and device type go as headers and the phone details go in the JSON body. The
     * result is a raw ResponseBody.
     */
    @POST("/api/customer/generate-phone-verification-code")
    fun generatePhoneVerificationCode(@Header("app-version") appVersion: String,
                                      @Header("device-type") deviceType: String,
                                      @Body body: JsonObject): Call<ResponseBody>

    /**
     * The country code, phone number and code travel in the query string of a GET, and the reply
     * is read into VerificationCodeOldResponse.
     */
    @GET("/api/customer/verify-phone-verification-code")
    fun verifyPhoneVerificationCode(@Query("country_code") countryCode: String,
                                    @Query("phone_number") phoneNumber: String,
                                    @Query("verification_code") verificationCode: String
                                    ): Call<VerificationCodeOldResponse>

    @GET("/api/customer/gift-inbox/messages")
    fun getGiftMessages(): Call<List<ChatSummary>>

    @PUT("/api/customer/gift-inbox/messages/mark-as-seen")
    fun markGiftMessagesAsSeen(@Body request: GiftInboxConversationMessagesSeenRequest): Call<ResponseBody>

    /**
     * A null storeId drops store_id. The result is a mutable ArrayList of ThreadMessage.
     */
    @GET("/api/customer/gift-inbox/messages/store")
    fun getStoreGiftMessages(@Query("store_id") storeId: String?): Call<ArrayList<ThreadMessage>>

    @POST("/api/customer/gift-inbox/generate-redeem-code")
    fun generateRedeemCode( @Body request: GiftRequest): Call<GiftRedemptionCode>

    @POST("/api/customer/delivery-addresses")
    fun createDeliveryAddress( @Body request: JsonObject): Call<DeliveryAddress>

    /**
     * The first argument fills {addressId} in the path whatever its Kotlin name, and the
     * JsonObject body carries the new fields.
     */
    @PUT("/api/customer/delivery-addresses/{addressId}")
    fun updateDeliveryAddress( @Path(value ="addressId") subDistrictId: String ,@Body request: JsonObject): Call<DeliveryAddress>

    @GET("/api/customer/delivery-addresses")
    fun getDeliveryAddresses(): Call<List<DeliveryAddress>>

    @DELETE("/api/customer/delivery-addresses/{addressId}")
    fun deleteDeliveryAddress( @Path(value ="addressId") addressId: String): Call<ResponseBody>

    /**
     * A null subDistrictId drops sub_district_id, while branch_id is always sent.
     */
    @GET("/api/customer/delivery-addresses/last-address")
    fun getLastDeliveryAddress(@Query("sub_district_id") subDistrictId:String?, @Query("branch_id") branchId:String): Call<DeliveryAddress>

    @GET("/api/customer/delivery-addresses/check-branch")
    fun checkBranch(@Query("branch_id") branchID:String): Call<List<DeliveryAddress>>

    @POST("/api/customer/edit-profile")
    fun editProfile(@Body customer: Customer): Call<CustomerResponse>

    /**
     * api_version is a query parameter here, not a header. explore-stores and favourite-stores
     * take the same pair of arguments.
     */
    @GET("/api/customer/delivery/explore-stores")
    fun exploreDeliveryStores(  @Query("api_version") api_version:Int,
                                @Query("sub_district_id") subDistrictId:String,
    ): Call<DeliveryStoreList>

    @GET("/api/customer/delivery/favourite-stores")
    fun getFavouriteStores(  @Query("api_version") api_version:Int,
                             @Query("sub_district_id") subDistrictId:String,
    ): Call<DeliveryStoreList>

    /**
     * Relative path, so it resolves against the base URL's path. leaderboard_order is sent as an
     * integer.
     */
    @GET("api/customer/leaderboard")
    fun getLeaderboard(@Query("store_id") storeId: String,@Query("leaderboard_order") leaderBoardOrder:Int): Call<Leaderboard>

    @GET("/api/customer/myrank")
    fun getMyRank(@Query("store_id") storeId: String): Call<JsonObject>

    @POST("/api/v2/customer/promo-code/store-validation")
    fun validatePromoCode(@Body promoValidationRequest: PromoValidationRequest): Call<OrderPromotion>

    /**
     * Callers that omit the page ask for page 1.
     */
    @GET("/api/customer/wallet/transactions")
    fun getWalletTransactions(@Query("page") page: Int = 1): Call<List<WalletTransaction>>

    /**
     * An overload of getAnnouncements, told apart by its parameter list. This one sends only the
     * api-version header and returns routing items.
     */
    @GET("/api/customer/koinz-announcement")
    fun getAnnouncements(@Header("api-version") apiVersion:Int): Call<List<RoutingItem>>

    /**
     * The announcements changed since syncedAt, with how long to wait before asking again.
     */
    @GET("/api/customer/announcements")
    fun getAnnouncements(@Query("synced_at") syncedAt: Long,
                         @Header("api-version") apiVersion: Int): Call<AnnouncementsResponse>

    @POST("/api/v2/customer/online-payment/card")
    fun addOnlineCard(@Body request: JsonObject): Call<AddCardResponse>

    /**
     * The card id fills the path, and the reply body is declared nullable.
     */
    @DELETE("/api/v2/customer/online-payment/amazon/cards/{paymentCardId}")
    fun deleteAmazonCard(@Path("paymentCardId") cardId: String): Call<ResponseBody?>

    /**
     * Sent as a form-encoded body. A null storeId is left out of the form, while device_id is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/api/v2/customer/online-payment/amazon/sdk-token")
    fun getAmazonSdkToken(@Field("device_id") deviceId: String,
                          @Field("store_id") storeId: String?): Call<SDKTokenResponse>

    @GET("/api/v2/customer/online-payment/amazon/card-registeration-data")
    fun getCardRegistrationData(): Call<PaymentCardRegistrationResponse>

    /**
     * Builds an OAuth 2.0 token request as a form with code, client credentials, grant type and
     * redirect URI. The host-absolute path resolves on whatever host the building Retrofit
     * instance uses.
     */
    @POST("/oauth2/v4/token")
    @FormUrlEncoded
    fun requestOAuthToken(@Field("code") code: String,
                          @Field("client_id") clientId: String,
                          @Field("client_secret") clientSecret: String,
                          @Field("grant_type") grantType: String,
                          @Field("redirect_uri") redirectUri: String): Call<JsonObject>

    /**
     * The order id fills the path, and the JSON reply is declared nullable.
     */
    @POST("/api/customer/online-payment/reject-order-for-payment/{order_id}")
    fun rejectOrderForPayment(@Path(value ="order_id") orderId: String): Call<JsonObject?>

    @POST("/api/install-device")
    fun installDevice( @Body jsonObject: JsonObject): Call<ResponseBody>

    @GET("/api/store-tags")
    fun getStoreTags(): Call<List<StoreTag>>

    @GET("/api/stores-categories")
    fun getStoresCategories(): Call<StoreCategoriesResponse>

    @GET("/api/customer/store/online-gifts")
    fun getOnlineGifts(@Query("store_id") storeId: String): Call<JsonObject>

    /**
     * Two methods share redeem-gift. This one returns a raw JsonObject through the
     * RedeemGiftResponse alias, and redeem maps the same reply into dto.RedeemResponse.
     */
    @POST("/api/customer/redeem-gift")
    fun redeemGift(@Body request:JsonObject): Call<RedeemGiftResponse>

    @POST("/api/customer/redeem-gift")
    fun redeem(@Body request: JsonObject): Call<dto.RedeemResponse>

    @POST("/api/customer/kpis/track-notification")
    fun trackNotification(@Body notificationBody:JsonObject): Call<ResponseBody>

    /**
     * Relative path. store, branch and ordering type are all required query values.
     */
    @GET("api/customer/suggested-promotion")
    fun getSuggestedPromotion(@Query("store_id") storeId: String,
                              @Query("branch_id") branchId: String,
                              @Query("ordering_type") orderingType: String): Call<OrderPromotion>

    /**
     * Both story tracking calls PUT a typed request and read the body as Any.
     */
    @PUT("/api/stories/snap-seen")
    suspend fun postSnapSeen(@Body snapSeenRequest:SnapSeenRequest): Response<Any>

    @PUT("/api/stories/snap-clicked")
    suspend fun postSnapClicked(@Body snapClickedRequest:SnapClickedRequest): Response<Any>

    /**
     * Both query values are non-null, so both are always sent.
     */
    @GET("/api/customer/store-stories")
    suspend fun getStoreStories(@Query("store_id") storeId: String,
                                @Query("ordering_type") orderingType: String,
    ): Response<StoreAsStory>


    /**
     * Relative path, so it resolves against the base URL's path.
     */
    @GET("api/customer/jalrotia/past-operations")
    suspend fun getPastJalrotiaOperations():Response<List<JalrotiaReminderFriendsResponse>>


    /**
     * Returns the list directly rather than a Response, so Retrofit throws HttpException on a
     * non-2xx reply and no status is left to inspect.
     */
    @GET("/api/customer/jalrotia-sent-users")
    suspend fun getJalrotiaSentUsers():List<JalrotiaContact>

    @GET("/api/customer/jalrotia/friend-reminder")
    suspend fun getFriendReminder():Response<JalrotiaReminderResponse>

    /**
     * Relative path. The reply is read into JalrotiaSendPointsToUserResponse.
     */
    @POST("api/customer/send-jalrotia-points-to-friends")
    suspend fun sendJalrotiaPointsToFriends(@Body sendJalrotiaPointsToFriendsRequest: SendJalrotiaPointsToFriendsRequest):Response<JalrotiaSendPointsToUserResponse>

    @POST("/api/customer/review-store")
    fun reviewStore(@Body request: SendReviewRequest):Call<ResponseBody>

    @GET("api/customer/follow-store/show-auto-follow-popup")
    fun getAutoFollowPopup(@Query("store_id") storeId: String):Call<AutoFollowResponse>

    /**
     * Relative path. page and page_size let the caller fetch results in slices, scoped by
     * country_iso_code.
     */
    @GET("api/customer/search-stores")
    suspend fun searchStores(@Query("keyword") searchQuery: String,
                             @Query("page") page: Int,
                             @Query("page_size") pageSize: Int,
                             @Query("country_iso_code") countryIsoCode: String): Response<StoreSearchResponse>

    /**
     * Three methods share filter-stores. This suspending one sends Accept-Version 2 by default,
     * and the result is mapped into FilterStoresResponse.
     */
    @POST("/api/customer/filter-stores")
    suspend fun filterStores(@Header("Accept-Version") acceptVersion: Int = 2,
                             @Body filterStoresRequest: FilterStoresRequest? = null): Response<FilterStoresResponse>

    /**
     * The same filter read as a list of stores.
     */
    @POST("/api/customer/filter-stores")
    fun getStores(@Header("Accept-Version") acceptVersion: Int,
                  @Body request: FilterStoresRequest): Call<StoreListResponse>

    /**
     * StoresFilterResult is an alias of JsonObject, so this reply stays untyped JSON.
     */
    @POST("/api/customer/filter-stores")
    fun getFilteredStores(@Header("Accept-Version") acceptVersion: Int,
                          @Body request: FilterStoresRequest): Call<StoresFilterResult>

    /**
     * Coordinates travel in the query and store ids in the body. Note that lng comes before lat in
     * the parameter list.
     */
    @POST("api/customer/store/average-duration")
    suspend fun getStoresAverageDuration(@Query("lng") lng: Double,
                                         @Query("lat") lat: Double,
                                         @Body listOfStoresIdsRequests: ListOfStoresIdsRequests): Response<List<AverageDuration>>

    /**
     * token and version go as headers. ordering_statuses_updated defaults to false and is sent as
     * the text false or true.
     */
    @POST("/api/customer/sync")
    fun syncCustomer(@Header("token") token:String,
                     @Header("version") version:String,
                     @Query("ordering_statuses_updated") orderingStatusesUpdated:Boolean = false,
                     @Body jsonObject: JsonObject): Call<SyncPayload>

    /**
     * The result is Response<Void>, so there is no body and only the status tells the outcome.
     */
    @PUT("api/customer/follow-store/auto-follow-status")
    suspend fun setAutoFollowStatus(@Body enableAutoFollow: DisableAutoFollowRequest): Response<Void>
}

/*
 * Holds one store as decoded from JSON through Gson's @SerializedName keys, and moves it between
 * Android components as a Parcelable. Besides plain data, it derives values for display and
 * filtering: a case-insensitive name match, a tag match delegated to each StoreTag, percentage
 * strings from the ratio fields, a bullet-joined tag line, the localized name, and ordering and
 * online/offline types computed from the pickup and delivery status strings. writeToParcel and the
 * private Parcel constructor must stay in lockstep, writing and reading each field in the same
 * order with the same primitive; storeTags and category are each preceded by an int presence flag.
 * Every field is a public mutable var except deliveryMinOrderEnabled, so derived values reflect
 * the contents at the moment of each call.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import app.util.sortStoreTags
import app.util2.CommonUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion
import com.google.gson.annotations.SerializedName

/**
 * Open, so subclasses inherit the Parcel layout; a subclass adding fields would have to extend
 * both writeToParcel and the Parcel constructor in the same order.
 */
open class Store : Parcelable {

    /**
     * Non-null and defaulting to empty; the Parcel constructor relies on it being non-null when it
     * unwraps the read string with !!.
     */
    var id = ""
    @SerializedName("en_name") var enName: String? = null
    @SerializedName("ar_name") var arName: String? = null
    var bio: String? = null
    var location: String? = null
    @SerializedName("followers_count") var followersCount: Int = 0
    @SerializedName("is_followed") var isFollowed = false
    var points: Int = 0
    /**
     * Defaults to 1 rather than 0, so a JSON payload without this key still yields status 1 when
     * Gson builds the object through the no-argument constructor.
     */
    var status = 1
    var visited: Int = 0
    var locationsCount: Int = 0
    var unLockedGiftCounter: Int = 0
    /**
     * The Kotlin name differs from the JSON key money_points_toggle; renaming either side changes
     * what Gson fills.
     */
    @SerializedName("money_points_toggle") var nextGiftRemainderState: Int = 0
    @SerializedName("visits_count") var visitsCount: Int = 0
    var expirationPoints: Int = 0
    var remainderExpirationDays: Int = 0
    @SerializedName("store_image") var storeImage: String? = null
    @SerializedName("cover_image") var coverImage: String? = null
    @SerializedName("facebook_link") var facebookLink: String? = null
    @SerializedName("twitter_link") var twitterLink: String? = null
    @SerializedName("instagram_link") var instagramLink: String? = null
    @SerializedName("snapchat_link") var snapchatLink: String? = null
    /**
     * Default applied whenever the JSON omits country_iso_code, because property initializers run
     * before Gson sets the keys that are present.
     */
    @SerializedName("country_iso_code") var countryIsoCode: String? = "eg"
    @SerializedName("background_color") var backgroundColor: String? = null
    /**
     * Kept as a string, like the two converting ratios below, and defaulting to "4" when the key
     * is absent.
     */
    @SerializedName("points_exchange_rate") var pointsExchangeRate: String? = "4"
    /**
     * Parsed as a fraction by conversionPercentage; a value such as "0.125" becomes "12.5".
     */
    @SerializedName("converting_ratio") var convertingRatio: String? = null
    /**
     * Same format as convertingRatio, read by getFollowerConversionPercentage.
     */
    @SerializedName("follower_converting_ratio") var followerConvertingRatio: String? = null
    /**
     * Only the values ORDERING_SERVICE_ENABLED and ORDERING_SERVICE_PAUSED_OUTSIDE_WORKING_HOURS
     * count as an available service; null or any other string counts as none.
     */
    @SerializedName("pickup_status") var pickupStatus: String? = null
    /**
     * Interpreted exactly like pickupStatus, by hasDeliveryService.
     */
    @SerializedName("delivery_status") var deliveryStatus: String? = null
    @SerializedName("active_leaderboard") var activeLeaderboard: Int = 0
    /**
     * BigDecimal fields travel through the Parcel as Serializable, not as strings or doubles.
     */
    var vat: BigDecimal? = null
    /**
     * An array, so toString prints it with contentToString instead of the array's identity.
     */
    @SerializedName("store_tags_ids") var storeTagsId: Array<String>? = null
    @SerializedName("money_to_unlock") var moneyToUnlock: Double = 0.toDouble()
    @SerializedName("store_category_id") var categoryId: String? = null
    @SerializedName("is_favourite_brand") var isFavouriteBrand: String? = null
    @SerializedName("pickup_cover_image") var pickupCoverImage: String? = null
    @SerializedName("promotion") var orderPromotion: OrderPromotion? = null
    @SerializedName("promotion_id") var pickupPromotionId: String? = null
    @SerializedName("delivery_fees") var storeDeliveryFees: BigDecimal? = null
    @SerializedName("last_visit_time") var lastVisitTime = 0L
    /**
     * Private Int flag exposed only through isDeliveryMinOrderEnabled, which treats exactly 1 as
     * enabled.
     */
    @SerializedName("minimum_order_value_enabled") private var deliveryMinOrderEnabled: Int = 0
    @SerializedName("minimum_order_value") var deliveryMinOrderValue: BigDecimal? = null
    /**
     * getStoreTagsString sorts this list in place when it is a MutableList, so its order can
     * change after that call.
     */
    @SerializedName("tags") var storeTags: List<StoreTag>? = null
    var category: SelectableItem? = null
    @SerializedName("branches_count") var branchesCount = 0
    /**
     * Represent the ids of the filters the store assigned to.
     */
    @SerializedName("pickup_map_category_id") var pickupMapFiltersIds: List<String>? = null
    @SerializedName("has_gift") var isHasGift = false
    @SerializedName("enable_pickup_time_confirmation") var enablePickupTimeConfirmation = false
    @SerializedName("points_to_unlock") var pointsToUnlock: Int = 0
    @SerializedName("online_redemption_status") var onlineRedemptionStatus: String? = null
    @SerializedName("joined_follow_experience") var joinedFollowExperience: Int = 0

    /**
     * A call to Store() with no arguments resolves here rather than to the all-defaults
     * constructor, because Kotlin prefers the overload that needs no default values.
     */
    constructor()

    /**
     * Every parameter mirrors a property and its default, so named arguments can set any subset;
     * keep the defaults equal to the property initializers or the two construction paths will
     * disagree.
     */
    constructor(
        id: String = "",
        enName: String? = null,
        arName: String? = null,
        bio: String? = null,
        location: String? = null,
        followersCount: Int = 0,
        isFollowed: Boolean = false,
        points: Int = 0,
        status: Int = 1,
        visited: Int = 0,
        locationsCount: Int = 0,
        unLockedGiftCounter: Int = 0,
        nextGiftRemainderState: Int = 0,
        visitsCount: Int = 0,
        expirationPoints: Int = 0,
        remainderExpirationDays: Int = 0,
        storeImage: String? = null,
        coverImage: String? = null,
        facebookLink: String? = null,
        twitterLink: String? = null,
        instagramLink: String? = null,
        snapchatLink: String? = null,
        countryIsoCode: String? = "eg",
        backgroundColor: String? = null,
        pointsExchangeRate: String? = "4",
        convertingRatio: String? = null,
        followerConvertingRatio: String? = null,
        pickupStatus: String? = null,
        deliveryStatus: String? = null,
        activeLeaderboard: Int = 0,
        vat: BigDecimal? = null,
        storeTagsId: Array<String>? = null,
        moneyToUnlock: Double = 0.0,
        categoryId: String? = null,
        isFavouriteBrand: String? = null,
        pickupCoverImage: String? = null,
        orderPromotion: OrderPromotion? = null,
        pickupPromotionId: String? = null,
        storeDeliveryFees: BigDecimal? = null,
        lastVisitTime: Long = 0L,
        deliveryMinOrderEnabled: Int = 0,
        deliveryMinOrderValue: BigDecimal? = null,
        storeTags: List<StoreTag>? = null,
        category: SelectableItem? = null,
        branchesCount: Int = 0,
        pickupMapFiltersIds: List<String>? = null,
        isHasGift: Boolean = false,
        enablePickupTimeConfirmation: Boolean = false,
        pointsToUnlock: Int = 0,
        onlineRedemptionStatus: String? = null,
        joinedFollowExperience: Int = 0
    ) {
        // Assigns every parameter back to its property in declaration order; a new field needs a
        // parameter here as well as a line in both Parcel methods.
        this.id = id
        this.enName = enName
        this.arName = arName
        this.bio = bio
        this.location = location
        this.followersCount = followersCount
        this.isFollowed = isFollowed
        this.points = points
        this.status = status
        this.visited = visited
        this.locationsCount = locationsCount
        this.unLockedGiftCounter = unLockedGiftCounter
        this.nextGiftRemainderState = nextGiftRemainderState
        this.visitsCount = visitsCount
        this.expirationPoints = expirationPoints
        this.remainderExpirationDays = remainderExpirationDays
        this.storeImage = storeImage
        this.coverImage = coverImage
        this.facebookLink = facebookLink
        this.twitterLink = twitterLink
        this.instagramLink = instagramLink
        this.snapchatLink = snapchatLink
        this.countryIsoCode = countryIsoCode
        this.backgroundColor = backgroundColor
        this.pointsExchangeRate = pointsExchangeRate
        this.convertingRatio = convertingRatio
        this.followerConvertingRatio = followerConvertingRatio
        this.pickupStatus = pickupStatus
        this.deliveryStatus = deliveryStatus
        this.activeLeaderboard = activeLeaderboard
        this.vat = vat
        this.storeTagsId = storeTagsId
        this.moneyToUnlock = moneyToUnlock
        this.categoryId = categoryId
        this.isFavouriteBrand = isFavouriteBrand
        this.pickupCoverImage = pickupCoverImage
        this.orderPromotion = orderPromotion
        this.pickupPromotionId = pickupPromotionId
        this.storeDeliveryFees = storeDeliveryFees
        this.lastVisitTime = lastVisitTime
        this.deliveryMinOrderEnabled = deliveryMinOrderEnabled
        this.deliveryMinOrderValue = deliveryMinOrderValue
        this.storeTags = storeTags
        this.category = category
        this.branchesCount = branchesCount
        this.pickupMapFiltersIds = pickupMapFiltersIds
        this.isHasGift = isHasGift
        this.enablePickupTimeConfirmation = enablePickupTimeConfirmation
        this.pointsToUnlock = pointsToUnlock
        this.onlineRedemptionStatus = onlineRedemptionStatus
        this.joinedFollowExperience = joinedFollowExperience
    }

    /**
     * Sets only the eight given fields; all others keep their initializer defaults, such as status
     * 1 and pointsExchangeRate "4".
     */
    constructor(
        id: String,
        enName: String?,
        arName: String?,
        points: Int,
        categoryId: String?,
        storeImage: String?,
        storeTags: List<StoreTag>?,
        pickupPromotionId: String?
    ) {
        this.id = id
        this.enName = enName
        this.arName = arName
        this.points = points
        this.categoryId = categoryId
        this.storeImage = storeImage
        this.storeTags = storeTags
        this.pickupPromotionId = pickupPromotionId
    }

    /**
     * Delegates to the no-argument constructor first, then overwrites each field in exactly the
     * order writeToParcel wrote it; a single mismatch shifts every later read.
     */
    private constructor(parcel: Parcel) : this() {
        // writeToParcel writes the non-null id property, so the read string is non-null here.
        id = parcel.readString()!!
        enName = parcel.readString()
        arName = parcel.readString()
        bio = parcel.readString()
        location = parcel.readString()
        followersCount = parcel.readInt()
        // Booleans are stored as ints, so any non-zero value reads back as true.
        isFollowed = parcel.readInt() != 0
        points = parcel.readInt()
        status = parcel.readInt()
        visited = parcel.readInt()
        locationsCount = parcel.readInt()
        unLockedGiftCounter = parcel.readInt()
        nextGiftRemainderState = parcel.readInt()
        visitsCount = parcel.readInt()
        expirationPoints = parcel.readInt()
        remainderExpirationDays = parcel.readInt()
        storeImage = parcel.readString()
        coverImage = parcel.readString()
        facebookLink = parcel.readString()
        twitterLink = parcel.readString()
        instagramLink = parcel.readString()
        snapchatLink = parcel.readString()
        countryIsoCode = parcel.readString()
        backgroundColor = parcel.readString()
        pointsExchangeRate = parcel.readString()
        convertingRatio = parcel.readString()
        followerConvertingRatio = parcel.readString()
        pickupStatus = parcel.readString()
        deliveryStatus = parcel.readString()
        activeLeaderboard = parcel.readInt()
        // Reads back the Serializable written for vat; a null written value reads back as null and
        // passes the nullable cast.
        vat = parcel.readSerializable() as BigDecimal?
        storeTagsId = parcel.createStringArray()
        moneyToUnlock = parcel.readDouble()
        categoryId = parcel.readString()
        isFavouriteBrand = parcel.readString()
        pickupCoverImage = parcel.readString()
        // Uses this class's loader to resolve the OrderPromotion type written by writeParcelable.
        orderPromotion = parcel.readParcelable(Store::class.java.classLoader)
        pickupPromotionId = parcel.readString()
        storeDeliveryFees = parcel.readSerializable() as BigDecimal?
        lastVisitTime = parcel.readLong()
        deliveryMinOrderEnabled = parcel.readInt()
        deliveryMinOrderValue = parcel.readSerializable() as BigDecimal?
        // A leading flag tells whether the tag list is present
        storeTags = if (parcel.readInt() == 0) {
            null
        } else {
            // Only read after a presence flag of 1; the count then says how many StoreTag records
            // follow, for example flag 1, count 2, then two tags.
            val tagsSize = parcel.readInt()
            // Pre-sizes the list with the count read just above.
            val tags = ArrayList<StoreTag>(tagsSize)
            for (i in 0 until tagsSize) {
                tags.add(StoreTag.CREATOR.createFromParcel(parcel))
            }
            tags
        }
        // Same presence-flag scheme as storeTags: 0 means null, and any other value means a
        // SelectableItem follows.
        category = if (parcel.readInt() != 0) SelectableItem.CREATOR.createFromParcel(parcel) else null
        branchesCount = parcel.readInt()
        // Pairs with writeStringList, which also encodes a null list, so null survives the round
        // trip.
        pickupMapFiltersIds = parcel.createStringArrayList()
        isHasGift = parcel.readInt() != 0
        enablePickupTimeConfirmation = parcel.readInt() != 0
        pointsToUnlock = parcel.readInt()
        onlineRedemptionStatus = parcel.readString()
        joinedFollowExperience = parcel.readInt()
    }


    /**
     * Check if the store contains or match the search name.
     *
     * @param searchName search name to be checked
     */
    fun containsSearchName(searchName: String?): Boolean {
        // Check if the search name is null
        return if (searchName != null &&
            (enName?.toLowerCase(Locale.getDefault())?.contains(
                searchName.toLowerCase(
                    Locale.getDefault()
                )
            ) == true
                    || arName?.toLowerCase(Locale.getDefault())?.contains(
                searchName.toLowerCase(
                    Locale.getDefault()
                )
            ) == true)
        ) {
            // Reached only when searchName is non-null and either localized name contains it,
            // ignoring case under the default locale; an empty searchName matches any store with
            // at least one non-null name.
            true
        } else false

    }

    /**
     * Check if the store contains or match the search tag name.
     *
     * @param tagName search name to be checked
     */
    fun containsTagName(tagName: String?): Boolean {
        // Check if the search name is null
        if (tagName != null && storeTags != null) {

            // Returns on the first tag whose own containsSearchName matches; a null tagName or a
            // null or empty tag list falls through to false.
            if (storeTags!!.isNotEmpty()) {
                for (storeTag in storeTags!!) {
                    if (storeTag.containsSearchName(tagName)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Return the conversion percentage from currency to points
     */
    val conversionPercentage: String?
        get() {
            // Any failure, a null ratio or a non-numeric string, makes the result null instead of
            // throwing.
            return try {
                // US symbols force a dot as the decimal separator whatever the device locale is.
                val symbols = DecimalFormatSymbols(Locale.US)
                // Pattern "0.#" keeps at most one fraction digit and drops a trailing zero: 0.05
                // gives "5", and 0.1234 gives 12.34, printed as "12.3".
                val decimalFormat = DecimalFormat("0.#", symbols)
                decimalFormat.format((convertingRatio!!.toDouble() * 100).toDouble())
            } catch (e: Exception) {
                null
            }

        }

    /**
     * Returns the follower's conversion percentage from currency to points
     *
     */
    fun getFollowerConversionPercentage(): String? {
        // Same computation as conversionPercentage, applied to followerConvertingRatio, returning
        // null on a null or unparsable ratio.
        return try {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("0.#", symbols)
            decimalFormat.format((followerConvertingRatio!!.toDouble() * 100).toDouble())
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Get ordering type for this store.
     *
     * @return [Store.NONE_STORE_ORDERING_TYPE] for the NONE.
     * [Store.PICKUP_STORE_ORDERING_TYPE] for the PICKUP.
     * [Store.DELIVERY_STORE_ORDERING_TYPE] for the DELIVERY.
     * [Store.BOTH_STORE_ORDERING_TYPE] for BOTH
     */
    fun getOrderingType(): String {
        // Checks the combined case first; with delivery "service_enabled" and pickup null, the
        // first branch fails and the second returns "delivery".
        return if (hasDeliveryService() && hasPickupService()) {
            BOTH_STORE_ORDERING_TYPE
        } else if (hasDeliveryService()) {
            DELIVERY_STORE_ORDERING_TYPE
        } else if (hasPickupService()) {
            PICKUP_STORE_ORDERING_TYPE
        } else {
            NONE_STORE_ORDERING_TYPE
        }
    }

    /**
     * Builds one display line from the tag names in the current language, separated by a bullet.
     */
    fun getStoreTagsString(): String {

        // A null or empty list gives an empty string, and no sorting happens.
        if (storeTags == null || storeTags!!.isEmpty()) {
            return ""
        } else {
            (storeTags as? MutableList<StoreTag>).sortStoreTags()// Sort the tags
            // Seeds the builder with the first name so separators appear only between names;
            // CommonUtils.isArabic() chooses nameAr over nameEn.
            val sb: StringBuilder = if (CommonUtils.isArabic()) {
                StringBuilder(storeTags!![0].nameAr!!)
            } else {
                StringBuilder(storeTags!![0].nameEn!!)
            }
            // For tags A, B and C this loop appends " • B" and " • C", giving "A • B • C".
            val tagsSize = storeTags!!.size
            for (i in 1 until tagsSize) {
                sb.append(" \u2022 ")
                sb.append(if (CommonUtils.isArabic()) storeTags!![i].nameAr else storeTags!![i].nameEn)
            }
            return sb.toString()
        }
    }

    /**
     * True for both the enabled and the paused-outside-working-hours states, so a paused store
     * still counts as offering delivery.
     */
    fun hasDeliveryService(): Boolean {
        return (deliveryStatus != null
                && (deliveryStatus == ORDERING_SERVICE_ENABLED
                || deliveryStatus == ORDERING_SERVICE_PAUSED_OUTSIDE_WORKING_HOURS))
    }

    /**
     * Same rule as hasDeliveryService, applied to pickupStatus.
     */
    fun hasPickupService(): Boolean {
        return (pickupStatus != null
                && (pickupStatus == ORDERING_SERVICE_ENABLED
                || pickupStatus == ORDERING_SERVICE_PAUSED_OUTSIDE_WORKING_HOURS))
    }

    /**
     * Lists every field in declaration order; storeTagsId goes through contentToString so the
     * array prints its elements.
     */
    override fun toString(): String {
        return "Store(id='$id', enName=$enName, arName=$arName, bio=$bio, location=$location, " +
                "followersCount=$followersCount, isFollowed=$isFollowed, points=$points, status=$status, " +
                "visited=$visited, locationsCount=$locationsCount, unLockedGiftCounter=$unLockedGiftCounter, " +
                "nextGiftRemainderState=$nextGiftRemainderState, visitsCount=$visitsCount, " +
                "expirationPoints=$expirationPoints, remainderExpirationDays=$remainderExpirationDays, " +
                "storeImage=$storeImage, coverImage=$coverImage, facebookLink=$facebookLink, " +
                "twitterLink=$twitterLink, instagramLink=$instagramLink, snapchatLink=$snapchatLink, " +
                "countryIsoCode=$countryIsoCode, backgroundColor=$backgroundColor, " +
                "pointsExchangeRate=$pointsExchangeRate, convertingRatio=$convertingRatio, " +
                "followerConvertingRatio=$followerConvertingRatio, pickupStatus=$pickupStatus, " +
                "deliveryStatus=$deliveryStatus, activeLeaderboard=$activeLeaderboard, vat=$vat, " +
                "storeTagsId=${storeTagsId?.contentToString()}, moneyToUnlock=$moneyToUnlock, categoryId=$categoryId, " +
                "isFavouriteBrand=$isFavouriteBrand, pickupCoverImage=$pickupCoverImage, " +
                "orderPromotion=$orderPromotion, pickupPromotionId=$pickupPromotionId, " +
                "storeDeliveryFees=$storeDeliveryFees, lastVisitTime=$lastVisitTime, " +
                "deliveryMinOrderEnabled=$deliveryMinOrderEnabled, deliveryMinOrderValue=$deliveryMinOrderValue, " +
                "storeTags=$storeTags, category=$category, " +
                "branchesCount=$branchesCount, pickupMapFiltersIds=$pickupMapFiltersIds, " +
                "isHasGift=$isHasGift, enablePickupTimeConfirmation=$enablePickupTimeConfirmation, " +
                "pointsToUnlock=$pointsToUnlock, onlineRedemptionStatus=$onlineRedemptionStatus, " +
                "joinedFollowExperience=$joinedFollowExperience)"
    }
    /**
     * Check if customer has points in this store
     *
     * @return true, customer has points otherwise false
     */
    fun customerHasPoints(): Boolean {
        // Strictly positive: zero or negative points give false.
        return points > 0
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Get store name depend on the selected locale
     *
     * @return selected name based on current locale
     */
    fun getName(): String {
        // Falls back to an empty string when CommonUtils.selectLocalizedText returns null, so
        // callers always receive non-null text.
        return CommonUtils.selectLocalizedText(enName, arName) ?: ""
    }

    /** The same localized name, for callers that read it as a property; not a column. */
    val name: String
        @JvmName("localizedName") get() = getName()

    /**
     * Return the store type based on the store ordering options.
     * "offline" if the store has no service (None of the ordering options are available),
     * "online" if at least one of the ordering options is available
     *
     * @return Online or Offline type for the store
     */
    fun getStoreType(): String {
        // Online when either service counts as available under hasDeliveryService or
        // hasPickupService, paused states included.
        return if (hasDeliveryService() || hasPickupService()) {
            ONLINE_STORE_TYPE
        } else {
            OFFLINE_STORE_TYPE
        }
    }

    fun isDeliveryMinOrderEnabled(): Boolean {
        // Any value other than 1, including 0 from a missing JSON key, means the minimum order is
        // not enforced.
        return deliveryMinOrderEnabled == 1
    }

    @Suppress("EXTENSION_SHADOWED_BY_MEMBER")
    fun hasGift(): Boolean {
        return isHasGift
    }

    /**
     * Field order and primitive types here define the Parcel layout that the private constructor
     * reads back; change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(enName)
        parcel.writeString(arName)
        parcel.writeString(bio)
        parcel.writeString(location)
        parcel.writeInt(followersCount)
        // Booleans go out as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isFollowed) 1 else 0)
        parcel.writeInt(points)
        parcel.writeInt(status)
        parcel.writeInt(visited)
        parcel.writeInt(locationsCount)
        parcel.writeInt(unLockedGiftCounter)
        parcel.writeInt(nextGiftRemainderState)
        parcel.writeInt(visitsCount)
        parcel.writeInt(expirationPoints)
        parcel.writeInt(remainderExpirationDays)
        parcel.writeString(storeImage)
        parcel.writeString(coverImage)
        parcel.writeString(facebookLink)
        parcel.writeString(twitterLink)
        parcel.writeString(instagramLink)
        parcel.writeString(snapchatLink)
        parcel.writeString(countryIsoCode)
        parcel.writeString(backgroundColor)
        parcel.writeString(pointsExchangeRate)
        parcel.writeString(convertingRatio)
        parcel.writeString(followerConvertingRatio)
        parcel.writeString(pickupStatus)
        parcel.writeString(deliveryStatus)
        parcel.writeInt(activeLeaderboard)
        parcel.writeSerializable(vat)
        // Handles a null array, which createStringArray reads back as null.
        parcel.writeStringArray(storeTagsId)
        parcel.writeDouble(moneyToUnlock)
        parcel.writeString(categoryId)
        parcel.writeString(isFavouriteBrand)
        parcel.writeString(pickupCoverImage)
        // Passes the same flags on to the nested OrderPromotion.
        parcel.writeParcelable(orderPromotion, flags)
        parcel.writeString(pickupPromotionId)
        parcel.writeSerializable(storeDeliveryFees)
        parcel.writeLong(lastVisitTime)
        parcel.writeInt(deliveryMinOrderEnabled)
        parcel.writeSerializable(deliveryMinOrderValue)
        // Copies to a local so the null check and the loop see the same list; writes 0 for null,
        // otherwise 1, the size, then each tag in list order.
        val tags = storeTags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        // Writes the same 0 or 1 presence flag before the category body that the reader checks.
        val storeCategory = category
        if (storeCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeCategory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(branchesCount)
        // Pairs with createStringArrayList in the reader.
        parcel.writeStringList(pickupMapFiltersIds)
        parcel.writeInt(if (isHasGift) 1 else 0)
        parcel.writeInt(if (enablePickupTimeConfirmation) 1 else 0)
        parcel.writeInt(pointsToUnlock)
        parcel.writeString(onlineRedemptionStatus)
        parcel.writeInt(joinedFollowExperience)
    }

    /**
     * Holds the string values that the status checks and the type methods compare against and
     * return.
     */
    companion object {

        /**
         * Name used for this entity's table.
         */
        const val TABLE_NAME = "store"
        @Suppress("unused")
        const val ENABLED = "enabled"
        const val FAVOURITE_BRAND_KEY = "favourite"

        private const val NONE_STORE_ORDERING_TYPE = "none"
        private const val PICKUP_STORE_ORDERING_TYPE = "pickup"
        private const val DELIVERY_STORE_ORDERING_TYPE = "delivery"
        private const val BOTH_STORE_ORDERING_TYPE = "both"
        /**
         * These two status values are the only ones the has-service checks accept.
         */
        const val ORDERING_SERVICE_ENABLED = "service_enabled"
        const val ORDERING_SERVICE_PAUSED_OUTSIDE_WORKING_HOURS = "paused_outside_working_hours"
        private const val OFFLINE_STORE_TYPE = "offline"
        private const val ONLINE_STORE_TYPE = "online"
        const val SHOW_REMAINDER_WITH_POINTS = 0
        const val SHOW_REMAINDER_WITH_PRICE = 1

        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<Store> {
            // Routes through the private Parcel constructor, the only path that reads this layout.
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }


    }
}

/*
 * Pairs each banner kind with a fixed string label held in value.
 */
package analytics

//Banners
enum class BannerSource(val value: String) {
    UpsellingBanner("Upselling Banner")
}

package tech.renlerex.shopx.data.models

/**
 * Both fields are mutable and set separately; nothing keeps the label and value consistent.
 */
data class PickupTimerConfirmationPair(
        var rangeString: String,
        var timeValue: Int
)

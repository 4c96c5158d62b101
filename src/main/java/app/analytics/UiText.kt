package app.analytics

import android.content.Context
import app.util2.CommonUtils
import java.util.Locale

/**
 * Represents text that can be resolved in the UI — either static, localized, or dynamic.
 */
sealed class UiText {

    /** A dynamic text provided at runtime. */
    data class DynamicText(val value: String) : UiText() {
        /**
         * Each toString label differs from its class name, so logs show these labels instead.
         */
        override fun toString(): String = "DynamicString(value=$value)"
    }

    /** A string resource formatted with [args]. */
    data class ResourceText(val resId: Int, val args: List<Any> = emptyList()) : UiText() {
        override fun toString(): String = "StringResource(resId=$resId, args=$args)"
    }

    /** A string resource that depends on numeric quantity. */
    data class QuantityText(
        val resId: Int,
        val quantity: Int,
        val args: List<Any>,
    ) : UiText() {
        override fun toString(): String =
            "QuantityStringResource(resId=$resId, quantity=$quantity, args=$args)"
    }

    /** A text pair where one value is shown based on language. */
    data class LocalizedText(val enValue: String, val arValue: String) : UiText() {
        /**
         * Both values are kept. Which one is shown is chosen only when the text is resolved.
         */
        override fun toString(): String = "Localized(enValue=$enValue, arValue=$arValue)"
    }

    /** A points value shown with its acronym. */
    data class PointsAcronymText(val points: Int) : UiText() {
        override fun toString(): String = "StringPointsWithAcronym(points=$points)"
    }


    /**
     * Resolves the UI text to a final [String] using the application [Context].
     *
     * Handles resource lookups, formatted strings, and quantity plurals.
     */
    fun resolve(context: Context): String =
        when (this) {
            is DynamicText -> value
            is ResourceText -> String.format(
                Locale.ENGLISH, context.getString(resId), *args.toTypedArray()
            )
            is QuantityText -> CommonUtils.getQuantityText(
                context, resId, quantity, *args.toTypedArray()
            )
            is LocalizedText -> CommonUtils.selectLocalizedText(enValue, arValue)!!
            is PointsAcronymText -> AppUtils.pointsLabelForLocale(context, points)

        }
}

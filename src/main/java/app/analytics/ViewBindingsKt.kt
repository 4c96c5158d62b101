/*
 * Top-level helpers that push values into Android views: setting or formatting text, switching
 * visibility, loading images through Glide, and attaching listeners. Each function takes the
 * target view first and acts on it at once, and none of them keeps state between calls. The
 * JvmName annotation fixes the Java class that holds them as ViewBindingsKt. The text-watcher
 * helpers add one more watcher on every call, while the other listener helpers replace the
 * previous listener.
 */
@file:JvmName("ViewBindingsKt")

package app.analytics

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.MapView
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.customView.CustomTextInputEditText
import java.math.BigDecimal
import java.util.Locale

/**
 * Only afterTextChanged forwards, passing the whole current Editable after each edit. Calling this
 * twice on one field makes the lambda run twice per edit.
 */
fun addTextWatcher(editText: EditText, textWatcher : (Editable?) -> Unit) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            textWatcher(s)
        }
    })
}

/**
 * Null or "" hides the view with GONE and leaves its old text in place. Whitespace-only text is
 * shown.
 */
fun setTextOrHide(textView: TextView, text: String?) {
    if (text.isNullOrEmpty()) {
        textView.visibility = View.GONE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = text
    }
}

/**
 * INVISIBLE keeps the view's layout space, unlike the GONE used by setViewVisible.
 */
fun setVisibleOrInvisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * The value is inserted with %s, so 5.50 and "USD" give "5.50 USD", which then fills the
 * minus_value string. A null value prints as null.
 */
fun bindMinusValue(textView: TextView, value: BigDecimal?, currency: String) {
    val valueStringFormat = textView.context.getString(R.string.minus_value)
    val valueML = String.format(Locale.US, "%s %s", value, currency)
    textView.text = String.format(valueStringFormat, valueML)
}

/**
 * The back-key hook is attached only to CustomTextInputEditText, and it clears focus so that the
 * label colour below switches back. setOnFocusChangeListener replaces any earlier focus listener
 * on the field.
 */
fun bindFocusChange(editText: EditText, textView: TextView) {
    if (editText is CustomTextInputEditText) {
        editText.setOnBackKeyboardClickListener { editText.clearFocus() }
    }
    editText.setOnFocusChangeListener { _, focused ->
        if (focused) {
            // The label takes the primary colour while the field is focused and the _1c1c1e_high
            // colour otherwise.
            textView.setTextColor(CommonUtils.getColor(textView, R.color.primary_a))
        } else {
            textView.setTextColor(CommonUtils.getColor(textView, R.color._1c1c1e_high))
        }
    }
}

/**
 * The price is formatted by CommonUtils.formatDecimal, followed by a space and the currency. The
 * result is inserted as the argument of cashback_added_value.
 */
fun bindCashbackText(textView: TextView, price : BigDecimal, currency : String) {
    val cashbackText = CommonUtils.formatDecimal(price) + " " + currency
    textView.text = textView.context.getString(R.string.cashback_added_value,cashbackText)
}

fun setMapVisible(mapView: MapView, visible: Boolean){
    if (visible)
        mapView.visible()
    else
        mapView.gone()
}

fun setViewVisible(view: View, visible: Boolean){
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Placeholder, fallback and error drawables are requested only when non-null. skipCache turns off
 * both the memory cache and the disk cache for this load.
 */
@SuppressLint("CheckResult")
fun loadImage(
    imageView: ImageView,
    url: String?,
    placeHolder: Drawable?,
    fallBackDrawable: Drawable?,
    error: Drawable?,
    skipCache: Boolean
) {
    val request = Glide.with(imageView)
        .load(url)
    placeHolder?.let { request.placeholder(it) }
    fallBackDrawable?.let { request.fallback(it) }
    error?.let { request.error(it) }
    if (skipCache)
        request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    request.into(imageView)
}

@SuppressLint("CheckResult")
fun loadImageOrHide(
    imageView: ImageView,
    url: String?,
    placeHolder: Drawable?,
    placeHolderInt: Int,
    skipCache: Boolean
){
    // A null, empty or whitespace url hides the view with GONE and starts no request. Otherwise
    // the view is made visible before the load.
    if (url.isNullOrBlank()){
        imageView.visibility = View.GONE
    }else{
        imageView.visibility = View.VISIBLE
        val request = Glide.with(imageView)
            .load(url)
        placeHolder?.let { request.placeholder(it) }
        // 0 is never a valid resource id, so it stands for no placeholder resource. A non-zero id
        // is requested after the drawable.
        if (placeHolderInt != 0)
            request.placeholder(placeHolderInt)
        if (skipCache)
            request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        request.into(imageView)
    }
}

fun loadImageWithFallback(
    imageView: ImageView,
    glideImageUrl: String?,
    imageBaseUrl: String?,
    placeHolder: Drawable?,
    sourceFlagBaseUrl: String?
){
    // A null url, or any path containing "item-default", loads only the placeholder drawable and
    // skips the network.
    if (glideImageUrl == null){
        Glide.with(imageView).load(placeHolder).into(imageView)
        return
    }else if (glideImageUrl.contains("item-default")){
        Glide.with(imageView).load(placeHolder).into(imageView)
        return
    }
    // Any colour filter set earlier on the view is cleared before the real image loads.
    imageView.setColorFilter(null)
    // A null base falls back to the fixed host, and the path is joined to it with "/".
    val baseUrl = imageBaseUrl ?: "https://api-core.example/"
    var loader: RequestBuilder<Drawable> = Glide.with(imageView).load("$baseUrl/$glideImageUrl")
    if (placeHolder != null) {
        // The same drawable serves as both the placeholder and the error image.
        loader = loader.placeholder(placeHolder).error(placeHolder)
    }
    loader.into(imageView)
}

/**
 * The url is loaded as given, with no base prepended. A null placeholder leaves Glide's defaults.
 */
fun loadImageWithPlaceholder(imageView: ImageView, completeImageUrl: String?, imagePlaceHolder: Drawable?){
    var loader: RequestBuilder<Drawable> = Glide.with(imageView).load(completeImageUrl)
    if (imagePlaceHolder != null)
        loader = loader.placeholder(imagePlaceHolder).error(imagePlaceHolder)
    loader.into(imageView)
}

/**
 * Unlike loadImageWithFallback, this does not check glideImageUrl first, so a null value is
 * interpolated into the path as the text null.
 */
fun loadImageWithBase(imageView: ImageView, glideImageUrl: String?, imageBaseUrl: String?, placeHolder: Drawable?){
    val baseUrl = imageBaseUrl ?: "https://api-core.example/"
    var loader: RequestBuilder<Drawable> = Glide.with(imageView).load("$baseUrl/$glideImageUrl")
    if (placeHolder != null)
        loader = loader.placeholder(placeHolder).error(placeHolder)
    loader.into(imageView)
}

/**
 * buttonView.isPressed is passed first, so the callback can tell a change made by touch, while the
 * button is pressed, from one made in code.
 */
fun bindCheckChangeListener(compoundButton: CompoundButton, onCheckChange: (Boolean, Boolean) -> Unit) {
    compoundButton.setOnCheckedChangeListener { buttonView, isChecked ->
        onCheckChange(buttonView.isPressed, isChecked)
    }
}

/**
 * This behaves the same as addTextWatcher: only afterTextChanged forwards, and each call adds
 * another watcher.
 */
fun addTextChangeListener(editText: EditText, onTextChange: (Editable?) -> Unit) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onTextChange(s)
        }
    })
}

fun bindTextResource(textView: TextView, stringRes: Int) {
    textView.text = AppUtils.pointsLabelForLocale(textView.context, stringRes)
}

/**
 * A null price is shown as formatPrice of zero, and a null currency prints as null. For example,
 * null and "USD" give the zero amount followed by " USD".
 */
@SuppressLint("SetTextI18n")
fun setPriceText(textView: TextView, price: BigDecimal?, currency: String?) {
    textView.text = "${CommonUtils.formatPrice(price ?: BigDecimal.ZERO)} $currency"
}

/**
 * Any price whose double value is 0.0, such as 0 or 0.00, shows the free string, and so does null.
 * 12.5 with "USD" gives the formatDecimal output followed by " USD".
 */
fun setPriceOrFree(textView: TextView, price: BigDecimal?, currency: String?) {
    if (price == null || price.toDouble() == 0.0) {
        textView.text = textView.context.getString(R.string.free)
    } else {
        val productPrice = String.format(
            Locale.US,
            "%s %s",
            CommonUtils.formatDecimal(price),
            currency
        )
        textView.text = productPrice
    }
}

/**
 * The selected state wins over multi-selected, and the light-grey background appears only when
 * neither is set. color holds a drawable id, not a colour.
 */
fun setCardBackground(constraintLayout: ConstraintLayout, isMultiSelected: Boolean, isSelected: Boolean){
    val color =  if (isSelected){
        R.drawable.rectangle_4radius_success_a_stroke_1dp_success_c_round_corners
    }else{
        if (isMultiSelected){
            R.drawable.rectangle_4radius_white_round_corners
        }else{
            R.drawable.rectangle_4radius_f9f9fb_round_corners
        }
    }
    constraintLayout.background = ContextCompat.getDrawable(constraintLayout.context,color)
}

fun bindExpiryDate(textView: TextView, expiresAt: Long) {
    var validTillText: String
    val lang = CommonUtils.getAppLanguage(textView.context)
    // An expiresAt of 0 means no date, so only the valid label is shown. Any other value gives
    // valid_till, a space and the date formatted for the app language.
    if (expiresAt == 0L) {
        validTillText = textView.context.resources.getString(R.string.valid)
    } else {
        val promocodeExpire = CommonUtils.formatLongDate(expiresAt, lang)
        validTillText = textView.context.resources.getString(R.string.valid_till)
        validTillText = "$validTillText $promocodeExpire"
    }
    textView.text = validTillText
}

fun setImageRes(imageView: ImageView, res: Int) {
    imageView.setImageResource(res)
}

fun setEditorAction(editText: EditText, editorAction: (TextView, Int, KeyEvent?) -> Boolean){
    // The lambda's return value is passed back as the listener result, which tells the field
    // whether the action was handled.
    editText.setOnEditorActionListener { v, actionId, event ->
        editorAction(v,actionId,event)
    }
}

fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>){
    recyclerView.adapter = adapter
}

/**
 * A resource id of 0 leaves the current text untouched, whereas setTextRes clears it.
 */
fun setFormattedText(textView: TextView, textFormatRes: Int, textFormatItem: String?){
    if (textFormatRes != 0){
        textView.text = String.format(
            textView.context.getString(textFormatRes),textFormatItem)
    }
}

fun setTextRes(textView: TextView, textRes: Int, textItem: String?){
    // A resource id of 0 leaves the view without text.
    textView.text = if (textRes != 0) String.format(textView.context.getString(textRes), textItem) else ""
}

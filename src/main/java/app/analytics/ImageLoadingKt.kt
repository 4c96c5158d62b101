/*
 * Loads a URL into an image view with Glide and reports the outcome to an ImageLoadListener. A
 * spinning progress drawable shows while the image loads and again if the load fails.
 * loadImageInto builds the request from defaultRequestOptions, which creates a new indicator on
 * each call. It then adds a 200 ms cross-fade and the listener, and targets the view itself.
 */
package app.analytics

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Builds an animated ring spinner that cycles through four colours, and starts it already running.
 */
private fun createLoadingIndicator(context: Context): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        this.strokeWidth = 5f
        this.centerRadius = 40f
        this.setColorSchemeColors(
            Color.YELLOW, Color.MAGENTA, Color.GREEN,
            Color.WHITE
        )
        start()
    }
}

fun AppCompatImageView.loadImageInto(
    imageUrl: String?,
    imageLoadingListener: ImageLoadListener
) {
    try {
        Glide.with(context)
            .load(imageUrl)
            .apply(defaultRequestOptions(context))
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadingListener.onImageFailed()
                    // Returning false lets Glide still put the error drawable on the view; the
                    // listener only observes.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // toBitmap renders the loaded drawable into a bitmap, so the listener gets
                    // both forms.
                    resource?.let { imageLoadingListener.onImageLoaded(it.toBitmap(), it) }
                    // Returning false leaves Glide to set the drawable on the view as usual.
                    return false
                }
            })
            .into(this)

    } catch (e: Exception) {
        // An exception thrown while building the request is only logged, and the listener is not
        // told about it.
        e.printStackTrace()
    }
}

private fun defaultRequestOptions(context: Context): RequestOptions {
    // the same indicator drawable serves both slots
    val loadingIndicator = createLoadingIndicator(context)
    return RequestOptions()
        .error(loadingIndicator)
        .placeholder(loadingIndicator)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .skipMemoryCache(true)
        .format(DecodeFormat.PREFER_ARGB_8888)
}

package preload

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Warms Lottie's composition cache for a raw animation that an order animator plays next, so the
 * clip is parsed before setAnimation asks for it. Loading runs in the background and its result
 * stays in Lottie's cache under the raw resource's key.
 */
object AnimationPreloader {
    fun preload(context: Context, @RawRes rawRes: Int) {
        LottieCompositionFactory.fromRawRes(context, rawRes)
    }
}

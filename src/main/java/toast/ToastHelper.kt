package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast of a string resource; without a context nothing is shown. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context?, resId: Int) {
        if (context == null) return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}

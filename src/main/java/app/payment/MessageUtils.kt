package app.payment

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import tech.renlerex.shopx.R

/**
 * Short user messages of the card payment flow.
 */
object MessageUtils {

    /**
     * Tells the user there is no connection: a snackbar on view, or a toast when there is no view.
     */
    fun showNoConnection(view: View?, context: Context) {
        val message = context.getString(R.string.failed_to_connect_internet)
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Loads, off the main thread, the ReviewCategory list that the offer DAO returns for one type
 * string. The constructor requires a non-null context.
 */
package app.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.ReviewCategory

internal class ReviewCategoryLoader(context: Context?, private val type: String) : AsyncTaskLoader<List<ReviewCategory>>(context!!) {

    override fun loadInBackground(): List<ReviewCategory> = context.let {
        AppDatabase.getInstance(it).getOfferDao().getByType(type)
    }
}

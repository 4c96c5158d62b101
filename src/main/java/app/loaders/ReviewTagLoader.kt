/*
 * Loads ReviewTag rows from the points DAO off the main thread, filtered by category and rating
 * when both are set.
 */
package app.loaders

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.ReviewTag

internal class ReviewTagLoader(
    context: Context?,
    private var categoryId: String?,
    private var rate: Int
) : AsyncTaskLoader<List<ReviewTag>>(context!!) {

    override fun loadInBackground(): List<ReviewTag> = context.let {
        AppDatabase.getInstance(it).run {
            // A null categoryId or a zero rate falls back to every tag. For example, rate 0 with a
            // category set still calls getAllTags.
            if(categoryId != null && rate != 0) {
                getPointsDao().getByCategoryAndRate(
                    categoryId,
                    rate
                )
            } else {
                getPointsDao().getAllTags()
            }
        }
    }
}

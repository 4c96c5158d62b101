/*
 * Exposes the customer's top-ranked promotion as a Flow of Resource results.
 */
package whatsnext.data

import app.data.Resource
import kotlinx.coroutines.flow.Flow
import tech.renlerex.shopx.data.models.WhatsNextPromo

interface WhatsNextRepo {
    fun getCustomerTopRankedPromo(): Flow<Resource<WhatsNextPromo>>
}

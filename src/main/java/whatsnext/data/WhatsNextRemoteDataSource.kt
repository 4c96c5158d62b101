/*
 * Declares a suspending fetch of the customer's top-ranked promotion from a remote source.
 */
package whatsnext.data

import tech.renlerex.shopx.data.models.WhatsNextPromo

interface WhatsNextRemoteDataSource {
    suspend fun fetchCustomerTopRankedPromo(): WhatsNextPromo
}

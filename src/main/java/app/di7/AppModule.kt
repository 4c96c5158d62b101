/*
 * Koin factory builds a fresh StoreSearch from the resolved StoreRepo on each request.
 */
package app.di7

import app.store.datasource.StoreRepo
import app.stores.StoreSearch

val module = org.koin.dsl.module {
    factory {
        val storeRepo = get<StoreRepo>()
        StoreSearch(repository = storeRepo)
    }
}

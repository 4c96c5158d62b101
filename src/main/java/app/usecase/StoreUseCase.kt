/*
 * Keeps a StoreRepo reference and declares no other members.
 */
package app.usecase

import app.store.datasource.StoreRepo

class StoreUseCase(private val storeRepo: StoreRepo) {

}

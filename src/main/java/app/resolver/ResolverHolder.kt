/*
 * Holds the given resolvers and a Descriptor-to-nullable-Category2 cache created by the supplied
 * StorageManager.
 */
package app.resolver

import descriptors.Descriptor

import storage.Cache
import storage.StorageManager

import types.Category2

class ResolverHolder(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : ResolverProvider {

    private val cache: Cache<Descriptor, Category2?> = storageManager.createCache()
}

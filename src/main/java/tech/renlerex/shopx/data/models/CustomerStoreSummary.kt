/*
 * Pairs a customer with their most visited store; either may be null.
 */
package tech.renlerex.shopx.data.models

import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store

class CustomerStoreSummary(var customer: Customer?, var topVisitedStore: Store?)

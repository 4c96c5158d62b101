package app.promotion

import app.modifiers.PickUpStoreItem

/**
 * A branch's "working_status" (opened, closed, closed_by_working_hours): the same values the
 * pickup store items read.
 */
typealias WorkingStatus = PickUpStoreItem.StoreStatus

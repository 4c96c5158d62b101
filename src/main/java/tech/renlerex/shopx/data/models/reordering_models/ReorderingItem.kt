package tech.renlerex.shopx.data.models.reordering_models

/** A line of a past order offered for reordering, as some callers name it. */
typealias ReorderingItem = ReorderItem

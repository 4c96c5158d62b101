package tech.renlerex.shopx.data.models.delivery_models

/** A delivery sub-district (the area an address belongs to), as many callers name it. */
typealias DeliverySubDistrict = DeliveryLocation2

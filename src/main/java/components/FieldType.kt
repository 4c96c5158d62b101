package components

/**
 * The kind of card form field a BaseFieldView holds.
 */
enum class FieldType {
    CARD_EXPIRY,
    CARD_HOLDER_NAME
}

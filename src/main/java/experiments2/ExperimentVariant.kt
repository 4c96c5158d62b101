/*
 * Lists experiment variants, each paired with a readable label string.
 */
package experiments2

enum class ExperimentVariant(
    val label: String
) {
    WHATS_NEXT_V1("Experiment: What's next V1"),
    WHATS_NEXT_V2("Experiment: What's next V2"),
    WHATS_NEXT_V3("Experiment: What's next V3"),
    /**
     * Here X stands for a dot: V5X1 carries the label V5.1.
     */
    WHATS_NEXT_V5X1("Experiment: What's next V5.1"),
    WHATS_NEXT_V5X2("Experiment: What's next V5.2"),
    JALROTIA_V13("Experiment: Jalrotia V1.3")
}

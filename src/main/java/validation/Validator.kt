package validation

import com.lannotix.fortpaymentsdk.domain.model.FortError

/**
 * One check of the card form. validate answers (failed, error): failed is true when the check
 * does not pass, and error names the reason, or is null when it passes.
 */
interface Validator {
    fun validate(): Pair<Boolean, FortError?>
}

/*
 * Flags a non-empty CVC that contains anything but digits with INVALID_CVC_FORMAT; a null or empty
 * CVC passes.
 */
package cardvalidation

import app.payment.ExpiryDateUtils
import com.lannotix.fortpaymentsdk.domain.model.FortError
import validation.Validator
import kotlin.Pair as DefinitionRegistrar

class CvcFormatValidator(private var cvc: String?) : Validator {

    override fun validate(): DefinitionRegistrar<Boolean, FortError?> {
        if (cvc != null){
            // An empty string stops the check before ExpiryDateUtils.isDigitsOnly is called.
            if (!(cvc ?: "").isEmpty() && !cvc?.let { ExpiryDateUtils.isDigitsOnly(it.toString()) }!!) {
                return DefinitionRegistrar(true, FortError.INVALID_CVC_FORMAT)
            }
        }
        return DefinitionRegistrar(false, null)
    }
}

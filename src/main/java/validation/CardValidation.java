package validation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cardvalidation.CardBrandValidator;
import cardvalidation.CardNumberLengthValidator;
import cardvalidation.CvcFormatValidator;
import cardvalidation.CvcLengthValidator;
import cardvalidation.ExpiryValidator;
import cardvalidation.LuhnValidator;
import cardvalidation.RequiredFieldValidator;
import com.lannotix.fortpaymentsdk.domain.model.CardBrand;
import com.lannotix.fortpaymentsdk.domain.model.FortError;
import kotlin.Pair;

/**
 * The outcome of a chain of card form checks: the error of the first check that failed, or null
 * when every check passed. Checks run in the order they were added to the builder.
 */
public final class CardValidation {

    private final FortError error;

    private CardValidation(FortError error) {
        this.error = error;
    }

    /** The first failed check's error, or null when the field is valid. */
    public FortError getError() {
        return error;
    }

    public static final class Builder {

        private final List<Validator> validators = new ArrayList<>();

        public Builder requireNotEmpty(String value, FortError error) {
            validators.add(new RequiredFieldValidator(value, error));
            return this;
        }

        public Builder checkCvcForBrand(String cvc, CardBrand cardBrand) {
            validators.add(new CvcLengthValidator(cvc, cardBrand));
            return this;
        }

        public Builder checkCvc(String cvc) {
            validators.add(new CvcFormatValidator(cvc));
            return this;
        }

        public Builder checkExpiry(Calendar calendar, Integer expiryMonth, Integer expiryYear) {
            validators.add(new ExpiryValidator(calendar, expiryMonth, expiryYear));
            return this;
        }

        public Builder checkCardBrand(String cardNumber, CardBrand defaultPaymentOption, CardBrand serverCardBrand) {
            validators.add(new CardBrandValidator(cardNumber, defaultPaymentOption, serverCardBrand));
            return this;
        }

        public Builder checkCardNumberFormat(String cardNumber) {
            validators.add(new CardNumberLengthValidator(cardNumber));
            return this;
        }

        public Builder checkCardNumberValidity(String cardNumber) {
            validators.add(new LuhnValidator(cardNumber));
            return this;
        }

        /** Runs the checks in order and stops at the first one that fails. */
        public CardValidation build() {
            for (Validator validator : validators) {
                Pair<Boolean, FortError> result = validator.validate();
                if (Boolean.TRUE.equals(result.getFirst())) {
                    return new CardValidation(result.getSecond());
                }
            }
            return new CardValidation(null);
        }
    }
}

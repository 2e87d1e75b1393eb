/*
 * Immutable model of the multi-page registration form: the current page, the list of validation
 * errors, and every value the user enters. Fields change only by copying, as the lenses in
 * RegisterDataZoom do, so each edit yields a new RegisterData and the old one stays as it was.
 */
package app.ui.register

import sk.welriro.R

/**
 * The defaults describe an empty form. RegisterData() is on REGISTER_PAGE_1 with no errors, every
 * string empty, country null, the three agreement flags false, and gender preset to Male even
 * though the field is nullable.
 */
data class RegisterData(
        val page: Step = Step.REGISTER_PAGE_1,
        val errors: List<Error> = listOf(),
        val email: String = "",
        val password: String = "",
        val gender: Gender? = Gender.Male,
        val name: String = "",
        val surname: String = "",
        val birthDate: String = "",
        val callCode: String = "",
        val phone: String = "",
        val street: String = "",
        val streetNumber: String = "",
        val city: String = "",
        val postalCode: String = "",
        val country: Country? = null,
        val termsAgreement: Boolean = false,
        val newsAgreement: Boolean = false,
        val salesAgreement: Boolean = false) {
    /**
     * Validation failures, each tied to the Android string resource it displays. Many entries
     * share error_empty_field, so two different failures, such as EmptyEmail and EmailFormat, can
     * show the same message. The UI text therefore cannot tell them apart; only the enum value
     * can.
     */
    enum class Error(val stringId: Int) {
        EmptyEmail(R.string.error_empty_field),
        EmptyPassword(R.string.error_empty_field),
        EmptyRetype(R.string.error_empty_field),
        EmailFormat(R.string.error_empty_field),
        PasswordRules(R.string.register_password_rules),
        PasswordMatch(R.string.register_error_password_match),
        PasswordWeak(R.string.register_error_password_weak),
        EmptyGender(R.string.error_empty_field),
        EmptyName(R.string.error_empty_field),
        EmptySurname(R.string.error_empty_field),
        EmptyBirthDate(R.string.error_empty_field),
        EmptyPhone(R.string.error_empty_field),
        EmptyCallCode(R.string.error_empty_field),
        PhoneFormat(R.string.register_error_phone_format),
        NameFormat(R.string.error_empty_field),
        SurnameFormat(R.string.error_empty_field),
        EmptyStreet(R.string.error_empty_field),
        EmptyStreetNumber(R.string.error_empty_field),
        EmptyCity(R.string.error_empty_field),
        EmptyCountry(R.string.error_empty_field),
        EmptyPostalCode(R.string.error_empty_field),
        StreetFormat(R.string.register_error_street_format),
        StreetNumberFormat(R.string.register_error_street_number_format),
        TermsNotAgreed(R.string.register_terms_not_agreed),
        CityFormat(R.string.register_error_city_format)
    }

    /**
     * Form pages in declared order. Their ordinal and compareTo follow that order, from
     * REGISTER_PAGE_1 at ordinal 0 to REGISTER_PAGE_8 at ordinal 7, so reordering entries changes
     * any comparison made between pages.
     */
    enum class Step {
        REGISTER_PAGE_1,
        REGISTER_PAGE_2,
        REGISTER_PAGE_3,
        REGISTER_PAGE_4,
        REGISTER_PAGE_5,
        REGISTER_PAGE_6,
        REGISTER_PAGE_7,
        REGISTER_PAGE_8
    }
}

package money

/**
 * An amount of money with its currency; the app's one money type is currency.Currency.
 */
typealias Money = currency.Currency

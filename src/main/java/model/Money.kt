/*
 * model.Money is a second alias of money.Money, so both resolve to currency.Currency.
 */
package model

typealias Money = money.Money

/*
 * Lets code in this package write Money for money.Money.
 */
package app.convert

typealias Money = money.Money

/*
 * Bill rows expose an Int id, and every implementation here returns a BillsEnum ordinal.
 */
package app.bills

interface BillsItem {
    val id: Int
}

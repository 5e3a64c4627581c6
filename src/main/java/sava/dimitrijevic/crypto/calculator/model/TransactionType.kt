/*
 * Marks whether a wallet transaction is a purchase or a sale.
 */
package sava.dimitrijevic.crypto.calculator.model

enum class TransactionType {
    BUY, SELL;
}

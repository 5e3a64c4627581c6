/*
 * Calculation kinds; Calculation stores the chosen one by its name string.
 */
package sava.dimitrijevic.crypto.calculator.model

enum class CalculationType {
    MONEY,
    UNIT
}

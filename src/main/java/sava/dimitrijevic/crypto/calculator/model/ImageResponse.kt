/*
 * Three optional image URLs; CoinResponse.toCoin takes the largest one present.
 */
package sava.dimitrijevic.crypto.calculator.model

data class ImageResponse(
    val thumb: String? = null,
    val small: String? = null,
    val large: String? = null,
)

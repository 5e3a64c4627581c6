// Stand-in for Google Play Billing (not served by the registries): connects at once, knows every product asked for,
// and its purchase screen answers "not paid" (user cancelled). Only the members the app calls are here.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    /**
     * Calls back with OK at once, before returning; the library binds to the Play service and
     * reports setup later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    /**
     * Returns details for every product asked, unlike the library, which returns only products
     * configured for the app.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(
            result(BillingResponseCode.OK),
            params.productList.map { ProductDetails(it.productId, it.productType) }
        )
    }

    /**
     * No purchase screen is shown, and the listener gets the result before OK is returned; the
     * library shows the Play purchase flow and reports its outcome later.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val (result, purchases) = purchaseScreen(params)
        purchasesUpdatedListener.onPurchasesUpdated(result, purchases)
        return result(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(checkNotNull(listener) { "Please provide a valid listener" })
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    companion object {
        fun newBuilder(context: Context) = Builder()

        /** What the purchase screen answers: always "not paid" here. */
        var purchaseScreen: (BillingFlowParams) -> Pair<BillingResult, List<Purchase>?> =
            { result(BillingResponseCode.USER_CANCELED) to null }

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class BillingResult private constructor(val responseCode: Int) {
    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.OK

        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }

        fun build() = BillingResult(responseCode)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

/**
 * Read from the purchase's JSON: "productIds" and "purchaseState".
 */
class Purchase(originalJson: String, signature: String) {
    private val json = JSONObject(originalJson)
    val products: List<String> = json.getJSONArray("productIds").let { ids -> List(ids.length()) { ids.getString(it) } }
    val purchaseState: Int = json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
    }
}

class ProductDetails internal constructor(val productId: String, val productType: String)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Builder internal constructor() {
        private var productList = listOf<Product>()

        fun setProductList(productList: List<Product>) = apply { this.productList = productList }

        fun build() = QueryProductDetailsParams(productList)
    }

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String) = apply { this.productId = productId }

            fun setProductType(productType: String) = apply { this.productType = productType }

            fun build() = Product(productId, productType)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class Builder internal constructor() {
        private var productDetailsParamsList = listOf<ProductDetailsParams>()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }

        fun build() = BillingFlowParams(productDetailsParamsList)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }

            fun build() = ProductDetailsParams(checkNotNull(productDetails))
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

/*
 * Wraps the one required navigation argument, a Coin, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "coin". Both writers pick the storage form by checking whether
 * Coin is Parcelable first and Serializable second, and throw UnsupportedOperationException if it
 * is neither. Both readers need the key to be present and its value to be non-null; otherwise they
 * throw IllegalArgumentException rather than return a partial object.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import sava.dimitrijevic.crypto.calculator.model.Coin

data class AddWalletTransactionFragmentArgs(
    val coin: Coin
) : NavArgs {
    /**
     * Builds a fresh Bundle holding only the coin, in the form fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a Coin that implements both is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Coin::class.java)) {
            result.putParcelable("coin", this.coin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coin::class.java)) {
            result.putSerializable("coin", this.coin as Serializable)
        } else {
            throw UnsupportedOperationException(Coin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same checks and key as toBundle, but stores into a new SavedStateHandle for
     * fromSavedStateHandle to read.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Coin::class.java)) {
            result.set("coin", this.coin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Coin::class.java)) {
            result.set("coin", this.coin as Serializable)
        } else {
            throw UnsupportedOperationException(Coin::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddWalletTransactionFragmentArgs {
            // The bundle's class loader is set before reading so that a Parcelable Coin can be
            // rebuilt from its parcel.
            bundle.classLoader = AddWalletTransactionFragmentArgs::class.java.classLoader
            val __coin : Coin?
            if (bundle.containsKey("coin")) {
                if (Parcelable::class.java.isAssignableFrom(Coin::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coin::class.java)) {
                    // Either storage form is read with the same get call and cast back to Coin.
                    __coin = bundle.get("coin") as Coin?
                } else {
                    throw UnsupportedOperationException(Coin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null counts as an error, not as an absent argument.
                if (__coin == null) {
                    throw IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue")
            }
            return AddWalletTransactionFragmentArgs(__coin)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddWalletTransactionFragmentArgs {
            val __coin : Coin?
            if (savedStateHandle.contains("coin")) {
                if (Parcelable::class.java.isAssignableFrom(Coin::class.java) ||
                        Serializable::class.java.isAssignableFrom(Coin::class.java)) {
                    __coin = savedStateHandle.get<Coin?>("coin")
                } else {
                    throw UnsupportedOperationException(Coin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__coin == null) {
                    throw IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue")
            }
            return AddWalletTransactionFragmentArgs(__coin)
        }
    }
}

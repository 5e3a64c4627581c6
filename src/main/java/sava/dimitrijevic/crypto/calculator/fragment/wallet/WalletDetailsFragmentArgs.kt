/*
 * Carries the required coinId navigation argument for the wallet details screen and converts it to
 * and from a Bundle or a SavedStateHandle, always under the key "coinId". Both factory methods
 * reject a missing key or a null value with IllegalArgumentException, so a built instance always
 * holds a non-null coinId.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WalletDetailsFragmentArgs(
  public val coinId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("coinId", this.coinId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("coinId", this.coinId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WalletDetailsFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(WalletDetailsFragmentArgs::class.java.classLoader)
      val __coinId : String?
      if (bundle.containsKey("coinId")) {
        __coinId = bundle.getString("coinId")
        // A key that is present but holds null fails separately from a missing key, each with its
        // own message.
        if (__coinId == null) {
          throw IllegalArgumentException("Argument \"coinId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinId\" is missing and does not have an android:defaultValue")
      }
      return WalletDetailsFragmentArgs(__coinId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletDetailsFragmentArgs {
      val __coinId : String?
      if (savedStateHandle.contains("coinId")) {
        __coinId = savedStateHandle["coinId"]
        if (__coinId == null) {
          throw IllegalArgumentException("Argument \"coinId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coinId\" is missing and does not have an android:defaultValue")
      }
      return WalletDetailsFragmentArgs(__coinId)
    }
  }
}

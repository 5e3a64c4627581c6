/*
 * Wraps the item_wallet_ad layout, whose root element is itself an AdView. The binding therefore
 * exposes that one view twice, as the root and as adView. inflate builds the view and passes it to
 * bind, which only checks for null and casts.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemWalletAdBinding implements ViewBinding {
  @NonNull
  private final AdView rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final AdView adView;

  private ItemWalletAdBinding(@NonNull AdView rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public AdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAdBinding bind(@NonNull View rootView) {
    // A null view fails here with a named exception. A non-null view that is not an AdView fails
    // at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdView adView = (AdView) rootView;

    return new ItemWalletAdBinding((AdView) rootView, adView);
  }
}

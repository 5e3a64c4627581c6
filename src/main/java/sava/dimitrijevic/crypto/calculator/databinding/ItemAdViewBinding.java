/*
 * Gives typed access to a layout that consists of a single AdView, so getRoot and the adConverter
 * field return one and the same object. inflate builds R.layout.item_ad_view, and bind casts it
 * without any child lookup.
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

public final class ItemAdViewBinding implements ViewBinding {
  @NonNull
  private final AdView rootView;

  @NonNull
  public final AdView adConverter;

  private ItemAdViewBinding(@NonNull AdView rootView, @NonNull AdView adConverter) {
    this.rootView = rootView;
    this.adConverter = adConverter;
  }

  @Override
  @NonNull
  public AdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewBinding bind(@NonNull View rootView) {
    // The only checks are this null test and the AdView cast below, which throws a
    // ClassCastException if the root is any other view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdView adConverter = (AdView) rootView;

    return new ItemAdViewBinding((AdView) rootView, adConverter);
  }
}

/*
 * Holds typed references to the choose token bottom sheet layout under a ConstraintLayout root:
 * two filter buttons, a toggle group, a search TextInputLayout with its TextInputEditText, and a
 * RecyclerView. The inflate overloads build the layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up all six views in order and throws on
 * the first one that is absent, so every field of a returned binding is non-null.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sava.dimitrijevic.crypto.calculator.R;

public final class FragmentChooseTokenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilterCrypto;

  @NonNull
  public final MaterialButton btnFilterFiat;

  /**
   * etSearch is the TextInputLayout wrapper and etSearchField is the edit field inside it. Each is
   * looked up under its own id, so the layout must give the inner field the id et_search_field.
   */
  @NonNull
  public final TextInputLayout etSearch;

  @NonNull
  public final TextInputEditText etSearchField;

  @NonNull
  public final RecyclerView rvChooseTokens;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupCurrency;

  /**
   * Private, so instances come only from bind, and the argument order must match the call there.
   */
  private FragmentChooseTokenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilterCrypto, @NonNull MaterialButton btnFilterFiat,
      @NonNull TextInputLayout etSearch, @NonNull TextInputEditText etSearchField,
      @NonNull RecyclerView rvChooseTokens,
      @NonNull MaterialButtonToggleGroup toggleGroupCurrency) {
    this.rootView = rootView;
    this.btnFilterCrypto = btnFilterCrypto;
    this.btnFilterFiat = btnFilterFiat;
    this.etSearch = etSearch;
    this.etSearchField = etSearchField;
    this.rvChooseTokens = rvChooseTokens;
    this.toggleGroupCurrency = toggleGroupCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot to a container itself.
   */
  @NonNull
  public static FragmentChooseTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root, not the parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_choose_token_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTokenBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_filter_crypto;
      MaterialButton btnFilterCrypto = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCrypto == null) {
        break missingId;
      }

      id = R.id.btn_filter_fiat;
      MaterialButton btnFilterFiat = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterFiat == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputLayout etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_field;
      TextInputEditText etSearchField = ViewBindings.findChildViewById(rootView, id);
      if (etSearchField == null) {
        break missingId;
      }

      id = R.id.rv_choose_tokens;
      RecyclerView rvChooseTokens = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseTokens == null) {
        break missingId;
      }

      id = R.id.toggle_group_currency;
      MaterialButtonToggleGroup toggleGroupCurrency = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all six lookups passed.
      return new FragmentChooseTokenBottomSheetBinding((ConstraintLayout) rootView, btnFilterCrypto,
          btnFilterFiat, etSearch, etSearchField, rvChooseTokens, toggleGroupCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

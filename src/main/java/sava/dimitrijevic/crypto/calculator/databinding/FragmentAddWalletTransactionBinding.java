/*
 * Holds typed references to the views of the add wallet transaction layout, so callers reach each
 * view through a field instead of repeated id lookups. Callers get an instance from an inflate
 * method, which inflates the layout and hands its root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up twenty-one child views by id in a fixed order and
 * throws as soon as one is absent, so every field of a returned binding is filled. The
 * NestedScrollView root is reached through getRoot.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import sava.dimitrijevic.crypto.calculator.R;

public final class FragmentAddWalletTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so code holding this binding can use the fields without null checks.
   */
  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final MaterialButton btnAddTransaction;

  @NonNull
  public final MaterialButton btnBuyType;

  @NonNull
  public final MaterialButton btnSellType;

  @NonNull
  public final MaterialCardView containerDate;

  @NonNull
  public final MaterialCardView containerPrices;

  @NonNull
  public final LinearLayout currentPriceContainer;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCurrentPrice;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final ImageView ivAmountImage;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupType;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvPricePerCoinTitle;

  @NonNull
  public final TextView tvTokenFlag;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Private, so every instance comes through bind, the only place the null checks happen. The
   * argument order must match the call at the end of bind, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private FragmentAddWalletTransactionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout amountContainer, @NonNull MaterialButton btnAddTransaction,
      @NonNull MaterialButton btnBuyType, @NonNull MaterialButton btnSellType,
      @NonNull MaterialCardView containerDate, @NonNull MaterialCardView containerPrices,
      @NonNull LinearLayout currentPriceContainer, @NonNull EditText etAmount,
      @NonNull EditText etCurrentPrice, @NonNull TextInputEditText etNote,
      @NonNull ImageView ivAmountImage, @NonNull ImageView ivTokenImage,
      @NonNull MaterialButtonToggleGroup toggleGroupType, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvInvestmentAmount,
      @NonNull TextView tvNotesTitle, @NonNull TextView tvPricePerCoinTitle,
      @NonNull TextView tvTokenFlag, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.btnAddTransaction = btnAddTransaction;
    this.btnBuyType = btnBuyType;
    this.btnSellType = btnSellType;
    this.containerDate = containerDate;
    this.containerPrices = containerPrices;
    this.currentPriceContainer = currentPriceContainer;
    this.etAmount = etAmount;
    this.etCurrentPrice = etCurrentPrice;
    this.etNote = etNote;
    this.ivAmountImage = ivAmountImage;
    this.ivTokenImage = ivTokenImage;
    this.toggleGroupType = toggleGroupType;
    this.topContainer = topContainer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvNotesTitle = tvNotesTitle;
    this.tvPricePerCoinTitle = tvPricePerCoinTitle;
    this.tvTokenFlag = tvTokenFlag;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached, so its root's layout parameters are not
   * resolved against any container, and the caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentAddWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAddWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. The parent is still passed so the root gets layout parameters
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_add_wallet_transaction, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view that bind
      // needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWalletTransactionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each step assigns id before its lookup and breaks out on a null result, so only the first
    // missing view in this order is reported. For example, if both et_amount and tv_date are
    // absent, the error names et_amount.
    missingId: {
      id = R.id.amount_container;
      // findChildViewById returns null, not an exception, when no descendant has the id, and the
      // null check below relies on that.
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.btn_add_transaction;
      MaterialButton btnAddTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTransaction == null) {
        break missingId;
      }

      id = R.id.btn_buy_type;
      MaterialButton btnBuyType = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyType == null) {
        break missingId;
      }

      id = R.id.btn_sell_type;
      MaterialButton btnSellType = ViewBindings.findChildViewById(rootView, id);
      if (btnSellType == null) {
        break missingId;
      }

      id = R.id.container_date;
      MaterialCardView containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_prices;
      MaterialCardView containerPrices = ViewBindings.findChildViewById(rootView, id);
      if (containerPrices == null) {
        break missingId;
      }

      id = R.id.current_price_container;
      LinearLayout currentPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceContainer == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_current_price;
      EditText etCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPrice == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_amount_image;
      ImageView ivAmountImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountImage == null) {
        break missingId;
      }

      id = R.id.iv_token_image;
      ImageView ivTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenImage == null) {
        break missingId;
      }

      id = R.id.toggle_group_type;
      MaterialButtonToggleGroup toggleGroupType = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupType == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_per_coin_title;
      TextView tvPricePerCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_flag;
      TextView tvTokenFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenFlag == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the root is not a NestedScrollView, and that can only happen once no view was found
      // missing.
      return new FragmentAddWalletTransactionBinding((NestedScrollView) rootView, amountContainer,
          btnAddTransaction, btnBuyType, btnSellType, containerDate, containerPrices,
          currentPriceContainer, etAmount, etCurrentPrice, etNote, ivAmountImage, ivTokenImage,
          toggleGroupType, topContainer, tvAmount, tvDate, tvInvestmentAmount, tvNotesTitle,
          tvPricePerCoinTitle, tvTokenFlag, tvTokenName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local variable share the name missingId, which Java allows because labels
    // live in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

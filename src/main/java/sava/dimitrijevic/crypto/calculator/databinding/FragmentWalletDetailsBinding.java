/*
 * Gives callers typed, final references to the seventeen views inside the wallet-details layout,
 * whose root is a NestedScrollView, in place of repeated id lookups. Both inflate overloads build
 * the tree from R.layout.fragment_wallet_details and pass it to bind. bind resolves every child by
 * id and either returns an instance with all fields set or throws on the first one missing. An
 * instance only stores references and never re-inflates or re-queries, so its fields keep pointing
 * at the views found when bind ran.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sava.dimitrijevic.crypto.calculator.R;

public final class FragmentWalletDetailsBinding implements ViewBinding {
  /**
   * Private root of the tree. bind's cast requires it to be a NestedScrollView, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once. bind calls the constructor only after each lookup
   * has returned non-null, which is what backs these NonNull annotations.
   */
  @NonNull
  public final MaterialButton btnAddTransaction;

  @NonNull
  public final ConstraintLayout changeContainer;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final LinearLayout coinTitleContainer;

  @NonNull
  public final LinearLayout container24hPercentage;

  @NonNull
  public final LinearLayout containerTotalChangePercentage;

  @NonNull
  public final ImageView iv24hChangePercentage;

  @NonNull
  public final ImageView ivTotalChangePercentage;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvWalletDetails;

  @NonNull
  public final ConstraintLayout totalContainer;

  @NonNull
  public final TextView tv24hChange;

  @NonNull
  public final TextView tv24hChangePercentage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalChange;

  @NonNull
  public final TextView tvTotalChangePercentage;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The constructor
   * checks nothing and simply stores its arguments.
   */
  private FragmentWalletDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddTransaction, @NonNull ConstraintLayout changeContainer,
      @NonNull ImageView coinIcon, @NonNull LinearLayout coinTitleContainer,
      @NonNull LinearLayout container24hPercentage,
      @NonNull LinearLayout containerTotalChangePercentage, @NonNull ImageView iv24hChangePercentage,
      @NonNull ImageView ivTotalChangePercentage, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView rvWalletDetails, @NonNull ConstraintLayout totalContainer,
      @NonNull TextView tv24hChange, @NonNull TextView tv24hChangePercentage,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalChange,
      @NonNull TextView tvTotalChangePercentage, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.btnAddTransaction = btnAddTransaction;
    this.changeContainer = changeContainer;
    this.coinIcon = coinIcon;
    this.coinTitleContainer = coinTitleContainer;
    this.container24hPercentage = container24hPercentage;
    this.containerTotalChangePercentage = containerTotalChangePercentage;
    this.iv24hChangePercentage = iv24hChangePercentage;
    this.ivTotalChangePercentage = ivTotalChangePercentage;
    this.rootContainer = rootContainer;
    this.rvWalletDetails = rvWalletDetails;
    this.totalContainer = totalContainer;
    this.tv24hChange = tv24hChange;
    this.tv24hChangePercentage = tv24hChangePercentage;
    this.tvTotal = tvTotal;
    this.tvTotalChange = tvTotalChange;
    this.tvTotalChangePercentage = tvTotalChangePercentage;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from any container. Use the
   * three-argument form when those matter.
   */
  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since this method calls parent.addView
   * itself.
   */
  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach always false makes LayoutInflater return the layout's own root rather
    // than parent. A non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed. The block cannot complete normally because it ends in a return.
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if btn_add_transaction
      // and changeContainer resolve but coinIcon does not, id is left at R.id.coinIcon, that name
      // goes into the message, and the later ids are never checked.
      id = R.id.btn_add_transaction;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. Its result is not type-checked, so a view with the right id but another class fails at
      // this assignment with a ClassCastException.
      MaterialButton btnAddTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTransaction == null) {
        break missingId;
      }

      id = R.id.changeContainer;
      ConstraintLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinTitleContainer;
      LinearLayout coinTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleContainer == null) {
        break missingId;
      }

      id = R.id.container24hPercentage;
      LinearLayout container24hPercentage = ViewBindings.findChildViewById(rootView, id);
      if (container24hPercentage == null) {
        break missingId;
      }

      id = R.id.containerTotalChangePercentage;
      LinearLayout containerTotalChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (containerTotalChangePercentage == null) {
        break missingId;
      }

      id = R.id.iv24hChangePercentage;
      ImageView iv24hChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (iv24hChangePercentage == null) {
        break missingId;
      }

      id = R.id.ivTotalChangePercentage;
      ImageView ivTotalChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalChangePercentage == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rv_wallet_details;
      RecyclerView rvWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletDetails == null) {
        break missingId;
      }

      id = R.id.totalContainer;
      ConstraintLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.tv24hChange;
      TextView tv24hChange = ViewBindings.findChildViewById(rootView, id);
      if (tv24hChange == null) {
        break missingId;
      }

      id = R.id.tv24hChangePercentage;
      TextView tv24hChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tv24hChangePercentage == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalChange;
      TextView tvTotalChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChange == null) {
        break missingId;
      }

      id = R.id.tvTotalChangePercentage;
      TextView tvTotalChangePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChangePercentage == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two TextViews, would still compile but wire fields to the wrong views.
      return new FragmentWalletDetailsBinding((NestedScrollView) rootView, btnAddTransaction,
          changeContainer, coinIcon, coinTitleContainer, container24hPercentage,
          containerTotalChangePercentage, iv24hChangePercentage, ivTotalChangePercentage,
          rootContainer, rvWalletDetails, totalContainer, tv24hChange, tv24hChangePercentage,
          tvTotal, tvTotalChange, tvTotalChangePercentage, tvTotalTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

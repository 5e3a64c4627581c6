/*
 * Binds item_wallet_details, a swipeable row with main, expanded and note sections, to fifteen
 * typed child fields plus its SwipeRevealLayout root. inflate creates the tree and calls bind.
 * bind resolves the children by ID in the order the fields are declared, and at the first absent
 * one it throws with that ID's resource name. Otherwise it returns an instance whose final fields
 * hold those exact view objects. Every child is required, so a layout that leaves out any of them,
 * for instance the note views, cannot be bound by this class.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.button.MaterialButton;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemWalletDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's outer element has to be a SwipeRevealLayout.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final FrameLayout containerDelete;

  /**
   * Typed as a plain View, so only View methods are available without a cast. The lookup accepts
   * any view that carries the divider ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvInvestmentAmountTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPricePerCoin;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null first.
   */
  private ItemWalletDetailsBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialButton btnExpand, @NonNull ImageView coinIcon,
      @NonNull FrameLayout containerDelete, @NonNull View divider,
      @NonNull ConstraintLayout expandedContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull LinearLayout noteContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvInvestmentAmount, @NonNull TextView tvInvestmentAmountTitle,
      @NonNull TextView tvNote, @NonNull TextView tvPricePerCoin,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionType,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.coinIcon = coinIcon;
    this.containerDelete = containerDelete;
    this.divider = divider;
    this.expandedContainer = expandedContainer;
    this.mainContainer = mainContainer;
    this.noteContainer = noteContainer;
    this.tvAmount = tvAmount;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvInvestmentAmountTitle = tvInvestmentAmountTitle;
    this.tvNote = tvNote;
    this.tvPricePerCoin = tvPricePerCoin;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionType = tvTransactionType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params come out unresolved and the row stays detached
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout-param generation only; attaching is always left
    // to the branch below.
    View root = inflater.inflate(R.layout.item_wallet_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // These IDs mix camelCase names such as btnExpand with snake_case names such as
      // container_delete. Each one must match the layout exactly, because resource names are
      // case-sensitive.
      id = R.id.btnExpand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.container_delete;
      FrameLayout containerDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerDelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      ConstraintLayout expandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.note_container;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvInvestmentAmount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInvestmentAmountTitle;
      TextView tvInvestmentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPricePerCoin;
      TextView tvPricePerCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerCoin == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded at this point, so the only failure left is the cast, if
      // the root is not a SwipeRevealLayout.
      return new ItemWalletDetailsBinding((SwipeRevealLayout) rootView, btnExpand, coinIcon,
          containerDelete, divider, expandedContainer, mainContainer, noteContainer, tvAmount,
          tvInvestmentAmount, tvInvestmentAmountTitle, tvNote, tvPricePerCoin, tvTransactionDate,
          tvTransactionType, tvValue);
    }
    // id names the first child missing in declaration order. For example, if both tvNote and
    // tvValue are absent, only tvNote is reported, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

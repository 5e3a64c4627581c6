/*
 * Gives typed, final references to the sixteen views inside the calculation-history item layout,
 * whose root is a MaterialCardView. Both inflate overloads build R.layout.item_calculation_history
 * and pass it to bind. bind looks up each child by id in a fixed order and either returns an
 * instance with every field set or throws, naming the first missing view. Once built, the binding
 * never re-queries the tree, so a holder can keep it and write to its fields directly.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemCalculationHistoryBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot. bind's cast fails with a ClassCastException
   * unless the inflated root really is a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group has no children of its own. It references other views by id, and
   * setting its visibility applies to those views. It still needs its own id lookup here.
   */
  @NonNull
  public final Group calculationTypeMoneyGroup;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup and the
   * assignment cannot fail on type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCoinSymbol;

  @NonNull
  public final TextView tvFuturePrice;

  /**
   * Each field ending in Title is a separate view from its unsuffixed partner and is looked up on
   * its own. Removing only one of the two from the layout still makes bind throw.
   */
  @NonNull
  public final TextView tvFuturePriceTitle;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvInvestmentAmountTitle;

  @NonNull
  public final TextView tvPriceAtTime;

  @NonNull
  public final TextView tvPriceAtTimeTitle;

  @NonNull
  public final TextView tvPriceMultiplied;

  @NonNull
  public final TextView tvPriceMultipliedTitle;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitPercentage;

  @NonNull
  public final TextView tvProfitPercentageTitle;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvTimeCreated;

  private ItemCalculationHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull Group calculationTypeMoneyGroup, @NonNull View divider,
      @NonNull ImageView ivCoinSymbol, @NonNull TextView tvFuturePrice,
      @NonNull TextView tvFuturePriceTitle, @NonNull TextView tvInvestmentAmount,
      @NonNull TextView tvInvestmentAmountTitle, @NonNull TextView tvPriceAtTime,
      @NonNull TextView tvPriceAtTimeTitle, @NonNull TextView tvPriceMultiplied,
      @NonNull TextView tvPriceMultipliedTitle, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitPercentage, @NonNull TextView tvProfitPercentageTitle,
      @NonNull TextView tvProfitTitle, @NonNull TextView tvTimeCreated) {
    this.rootView = rootView;
    this.calculationTypeMoneyGroup = calculationTypeMoneyGroup;
    this.divider = divider;
    this.ivCoinSymbol = ivCoinSymbol;
    this.tvFuturePrice = tvFuturePrice;
    this.tvFuturePriceTitle = tvFuturePriceTitle;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvInvestmentAmountTitle = tvInvestmentAmountTitle;
    this.tvPriceAtTime = tvPriceAtTime;
    this.tvPriceAtTimeTitle = tvPriceAtTimeTitle;
    this.tvPriceMultiplied = tvPriceMultiplied;
    this.tvPriceMultipliedTitle = tvPriceMultipliedTitle;
    this.tvProfit = tvProfit;
    this.tvProfitPercentage = tvProfitPercentage;
    this.tvProfitPercentageTitle = tvProfitPercentageTitle;
    this.tvProfitTitle = tvProfitTitle;
    this.tvTimeCreated = tvTimeCreated;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalculationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because this method calls parent.addView
   * itself instead of letting LayoutInflater attach.
   */
  @NonNull
  public static ItemCalculationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the card itself rather than parent. A
    // given parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_calculation_history, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view leaves the card already added to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalculationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // After a break, control skips the return and reaches the code below with id still set to the
    // lookup that failed.
    missingId: {
      // Example: if the group, divider and iv_coin_symbol resolve but tv_future_price does not, id
      // stays R.id.tv_future_price. Its name is reported, and the twelve lookups after it never
      // run.
      id = R.id.calculation_type_money_group;
      Group calculationTypeMoneyGroup = ViewBindings.findChildViewById(rootView, id);
      if (calculationTypeMoneyGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_coin_symbol;
      // findChildViewById returns null when no descendant has the id. Its result is not
      // type-checked, so a view of another class under this id fails here with a
      // ClassCastException.
      ImageView ivCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_future_price;
      TextView tvFuturePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturePrice == null) {
        break missingId;
      }

      id = R.id.tv_future_price_title;
      TextView tvFuturePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount_title;
      TextView tvInvestmentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_at_time;
      TextView tvPriceAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAtTime == null) {
        break missingId;
      }

      id = R.id.tv_price_at_time_title;
      TextView tvPriceAtTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAtTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_multiplied;
      TextView tvPriceMultiplied = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMultiplied == null) {
        break missingId;
      }

      id = R.id.tv_price_multiplied_title;
      TextView tvPriceMultipliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMultipliedTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_percentage;
      TextView tvProfitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPercentage == null) {
        break missingId;
      }

      id = R.id.tv_profit_percentage_title;
      TextView tvProfitPercentageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPercentageTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_created;
      TextView tvTimeCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreated == null) {
        break missingId;
      }

      // Argument order must match the constructor. The many TextView parameters share one type, so
      // a swap would compile yet bind fields to the wrong views.
      return new ItemCalculationHistoryBinding((MaterialCardView) rootView,
          calculationTypeMoneyGroup, divider, ivCoinSymbol, tvFuturePrice, tvFuturePriceTitle,
          tvInvestmentAmount, tvInvestmentAmountTitle, tvPriceAtTime, tvPriceAtTimeTitle,
          tvPriceMultiplied, tvPriceMultipliedTitle, tvProfit, tvProfitPercentage,
          tvProfitPercentageTitle, tvProfitTitle, tvTimeCreated);
    }
    // The numeric id is converted to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the future-investment layout to typed final fields, so callers reach each
 * widget without repeated lookups. An instance comes from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a root inflated
 * elsewhere. bind looks up 28 required children by id in a fixed order and reaches the private
 * constructor only when all are found; otherwise it throws, naming the first missing id. The
 * fields never change after construction, and the root CoordinatorLayout is exposed both through
 * getRoot and as rootContainer.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import sava.dimitrijevic.crypto.calculator.R;

/**
 * Holds one non-null reference per required view, and nothing else.
 */
public final class FragmentFutureInvestmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object as rootContainer, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adBanner;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnFiftyPercent;

  @NonNull
  public final MaterialButton btnTenPercent;

  @NonNull
  public final MaterialButton btnTwoTimes;

  @NonNull
  public final HorizontalScrollView containerAdditionButtons;

  @NonNull
  public final LinearLayout currentPriceContainer;

  @NonNull
  public final EditText etCurrentPrice;

  /**
   * Holds the TextInputLayout itself, not an EditText, so reading or setting its text goes through
   * its inner edit text (getEditText()); etCurrentPrice, by contrast, is a plain EditText.
   */
  @NonNull
  public final TextInputLayout etFuturePrice;

  @NonNull
  public final TextInputLayout etInvestmentAmount;

  @NonNull
  public final MaterialCardView explanationContainer;

  @NonNull
  public final ConstraintLayout fiaContainer;

  @NonNull
  public final MaterialCardView fieldsContainer;

  @NonNull
  public final ConstraintLayout fieldsInnerLayout;

  @NonNull
  public final ConstraintLayout informationContainer;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final MaterialCardView profitContainer;

  /**
   * Not a separate child of the layout: bind assigns the cast root here instead of looking
   * anything up, so this is the view that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final TextView tvAmountOfCoins;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvMultipliedAmount;

  @NonNull
  public final TextView tvProfitPercentage;

  @NonNull
  public final TextView tvProfitText;

  @NonNull
  public final TextView tvProfitValue;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every child argument;
   * the constructor only stores the values.
   */
  private FragmentFutureInvestmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adBanner, @NonNull MaterialButton btnCalculate,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnFiftyPercent,
      @NonNull MaterialButton btnTenPercent, @NonNull MaterialButton btnTwoTimes,
      @NonNull HorizontalScrollView containerAdditionButtons,
      @NonNull LinearLayout currentPriceContainer, @NonNull EditText etCurrentPrice,
      @NonNull TextInputLayout etFuturePrice, @NonNull TextInputLayout etInvestmentAmount,
      @NonNull MaterialCardView explanationContainer, @NonNull ConstraintLayout fiaContainer,
      @NonNull MaterialCardView fieldsContainer, @NonNull ConstraintLayout fieldsInnerLayout,
      @NonNull ConstraintLayout informationContainer, @NonNull ImageView ivInfo,
      @NonNull ImageView ivTokenImage, @NonNull MaterialCardView profitContainer,
      @NonNull CoordinatorLayout rootContainer, @NonNull TextView tvAmountOfCoins,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvExplanation,
      @NonNull TextView tvInvestmentAmount, @NonNull TextView tvMultipliedAmount,
      @NonNull TextView tvProfitPercentage, @NonNull TextView tvProfitText,
      @NonNull TextView tvProfitValue, @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.btnCalculate = btnCalculate;
    this.btnClear = btnClear;
    this.btnFiftyPercent = btnFiftyPercent;
    this.btnTenPercent = btnTenPercent;
    this.btnTwoTimes = btnTwoTimes;
    this.containerAdditionButtons = containerAdditionButtons;
    this.currentPriceContainer = currentPriceContainer;
    this.etCurrentPrice = etCurrentPrice;
    this.etFuturePrice = etFuturePrice;
    this.etInvestmentAmount = etInvestmentAmount;
    this.explanationContainer = explanationContainer;
    this.fiaContainer = fiaContainer;
    this.fieldsContainer = fieldsContainer;
    this.fieldsInnerLayout = fieldsInnerLayout;
    this.informationContainer = informationContainer;
    this.ivInfo = ivInfo;
    this.ivTokenImage = ivTokenImage;
    this.profitContainer = profitContainer;
    this.rootContainer = rootContainer;
    this.tvAmountOfCoins = tvAmountOfCoins;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvExplanation = tvExplanation;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvMultipliedAmount = tvMultipliedAmount;
    this.tvProfitPercentage = tvProfitPercentage;
    this.tvProfitText = tvProfitText;
    this.tvProfitValue = tvProfitValue;
    this.tvTokenName = tvTokenName;
  }

  /**
   * Returns the root as CoordinatorLayout, narrowing the View type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentFutureInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params that fit it, but attachment is always
    // false here. Attaching separately below keeps root as the layout's own root; attaching inside
    // inflate would return parent instead, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.fragment_future_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws, but in the attach case root has already been added
    // to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentFutureInvestmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block is a single exit for every failed lookup: break jumps past the return to
    // the throw below, and id still holds the id that failed. Example: if ad_banner is found but
    // btn_calculate is not, id is R.id.btn_calculate at the break, that name is reported, and the
    // later ids are never checked.
    missingId: {
      id = R.id.ad_banner;
      // Each lookup's type comes from its target variable, so a view with the right id but an
      // unrelated class fails with a ClassCastException, not with the missing-view error.
      AdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      MaterialButton btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_fifty_percent;
      MaterialButton btnFiftyPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnFiftyPercent == null) {
        break missingId;
      }

      id = R.id.btn_ten_percent;
      MaterialButton btnTenPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnTenPercent == null) {
        break missingId;
      }

      id = R.id.btn_two_times;
      MaterialButton btnTwoTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoTimes == null) {
        break missingId;
      }

      id = R.id.container_addition_buttons;
      HorizontalScrollView containerAdditionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditionButtons == null) {
        break missingId;
      }

      id = R.id.current_price_container;
      LinearLayout currentPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceContainer == null) {
        break missingId;
      }

      id = R.id.et_current_price;
      EditText etCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPrice == null) {
        break missingId;
      }

      id = R.id.et_future_price;
      TextInputLayout etFuturePrice = ViewBindings.findChildViewById(rootView, id);
      if (etFuturePrice == null) {
        break missingId;
      }

      id = R.id.et_investment_amount;
      TextInputLayout etInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.explanation_container;
      MaterialCardView explanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer == null) {
        break missingId;
      }

      id = R.id.fia_container;
      ConstraintLayout fiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiaContainer == null) {
        break missingId;
      }

      id = R.id.fields_container;
      MaterialCardView fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.fields_inner_layout;
      ConstraintLayout fieldsInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsInnerLayout == null) {
        break missingId;
      }

      id = R.id.information_container;
      ConstraintLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_token_image;
      ImageView ivTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenImage == null) {
        break missingId;
      }

      id = R.id.profit_container;
      MaterialCardView profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
        break missingId;
      }

      // No lookup is made for rootContainer; the root itself is used. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException before the remaining TextView
      // lookups run.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.tv_amount_of_coins;
      TextView tvAmountOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfCoins == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_multiplied_amount;
      TextView tvMultipliedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipliedAmount == null) {
        break missingId;
      }

      id = R.id.tv_profit_percentage;
      TextView tvProfitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPercentage == null) {
        break missingId;
      }

      id = R.id.tv_profit_text;
      TextView tvProfitText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitText == null) {
        break missingId;
      }

      id = R.id.tv_profit_value;
      TextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the root is cast again here and passed as both
      // rootView and rootContainer.
      return new FragmentFutureInvestmentBinding((CoordinatorLayout) rootView, adBanner,
          btnCalculate, btnClear, btnFiftyPercent, btnTenPercent, btnTwoTimes,
          containerAdditionButtons, currentPriceContainer, etCurrentPrice, etFuturePrice,
          etInvestmentAmount, explanationContainer, fiaContainer, fieldsContainer,
          fieldsInnerLayout, informationContainer, ivInfo, ivTokenImage, profitContainer,
          rootContainer, tvAmountOfCoins, tvCurrentPrice, tvExplanation, tvInvestmentAmount,
          tvMultipliedAmount, tvProfitPercentage, tvProfitText, tvProfitValue, tvTokenName);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The signal is a NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the item_wallet row layout, rooted in a SwipeRevealLayout, onto typed fields for its expand
 * button, delete container, token image, name, amount and value texts, and their containers.
 * inflate creates the row and delegates to bind. bind looks up eight children in a fixed order and
 * builds one instance, or throws an exception naming the first ID it could not find. The fields
 * are final, so a binding keeps pointing at the views it found when it was created.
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

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final FrameLayout containerDelete;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final ConstraintLayout tokenContainer;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTokenValue;

  @NonNull
  public final LinearLayout valueAmountContainer;

  private ItemWalletBinding(@NonNull SwipeRevealLayout rootView, @NonNull MaterialButton btnExpand,
      @NonNull FrameLayout containerDelete, @NonNull ImageView ivTokenImage,
      @NonNull ConstraintLayout tokenContainer, @NonNull TextView tvTokenAmount,
      @NonNull TextView tvTokenName, @NonNull TextView tvTokenValue,
      @NonNull LinearLayout valueAmountContainer) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.containerDelete = containerDelete;
    this.ivTokenImage = ivTokenImage;
    this.tokenContainer = tokenContainer;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenName = tvTokenName;
    this.tvTokenValue = tvTokenValue;
    this.valueAmountContainer = valueAmountContainer;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-specific layout params are applied and the row is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params; the false
    // flag keeps the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.btn_expand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.container_delete;
      FrameLayout containerDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerDelete == null) {
        break missingId;
      }

      // iv_token_image, token_container and tv_token_name are the same ID names that
      // ItemEditTokenBinding uses. The search is confined to this rootView, so identical IDs in
      // other rows do not interfere.
      id = R.id.iv_token_image;
      ImageView ivTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenImage == null) {
        break missingId;
      }

      id = R.id.token_container;
      ConstraintLayout tokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenContainer == null) {
        break missingId;
      }

      id = R.id.tv_token_amount;
      TextView tvTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_token_value;
      TextView tvTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenValue == null) {
        break missingId;
      }

      // This is the last required lookup; if it fails, id holds R.id.valueAmountContainer when the
      // exception is built.
      id = R.id.valueAmountContainer;
      LinearLayout valueAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueAmountContainer == null) {
        break missingId;
      }

      // The cast here is what makes a root of any other type fail with a ClassCastException rather
      // than returning a binding.
      return new ItemWalletBinding((SwipeRevealLayout) rootView, btnExpand, containerDelete,
          ivTokenImage, tokenContainer, tvTokenAmount, tvTokenName, tvTokenValue,
          valueAmountContainer);
    }
    // The message carries the resource name of the first missing child in lookup order, not a list
    // of all the absent ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

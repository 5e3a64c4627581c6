/*
 * Gives typed, final references to the image and two text views of the token-picker row layout,
 * whose root is a ConstraintLayout. Both inflate overloads build R.layout.item_choose_token and
 * end in bind. bind finds the three children by id and either returns a complete instance or
 * throws, naming the first one missing.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemChooseTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvTokenFlag;

  @NonNull
  public final TextView tvTokenName;

  private ItemChooseTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTokenImage, @NonNull TextView tvTokenFlag,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.ivTokenImage = ivTokenImage;
    this.tvTokenFlag = tvTokenFlag;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned. parent only lends
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTokenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups stop at the first null. If iv_token_image resolves but tv_token_flag does not, id
      // stays R.id.tv_token_flag, that name is reported, and tv_token_name is never checked.
      id = R.id.iv_token_image;
      ImageView ivTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenImage == null) {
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

      // The cast fails with a ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemChooseTokenBinding((ConstraintLayout) rootView, ivTokenImage, tvTokenFlag,
          tvTokenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

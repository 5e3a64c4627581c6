/*
 * Binds the item_edit_token layout to typed fields, so callers can reach its delete button, move
 * handle, image views, container and two text views without doing their own lookups. Either
 * inflate overload builds the view tree and passes it to bind. bind resolves every required child
 * by ID and wraps them, together with the root, in one instance whose fields are final. bind can
 * also be called directly on a view inflated elsewhere, as long as its root is a FrameLayout that
 * holds all seven IDs.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemEditTokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final ImageView btnMove;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final ConstraintLayout tokenContainer;

  @NonNull
  public final TextView tvTokenFlag;

  @NonNull
  public final TextView tvTokenName;

  private ItemEditTokenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnDelete,
      @NonNull ImageView btnMove, @NonNull ImageView ivDelete, @NonNull ImageView ivTokenImage,
      @NonNull ConstraintLayout tokenContainer, @NonNull TextView tvTokenFlag,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.ivDelete = ivDelete;
    this.ivTokenImage = ivTokenImage;
    this.tokenContainer = tokenContainer;
    this.tvTokenFlag = tvTokenFlag;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for the parent's type
    // without attaching. Attaching, if wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.item_edit_token, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTokenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_move;
      ImageView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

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

      // Reached only after all seven lookups have succeeded, so every constructor argument is
      // non-null.
      return new ItemEditTokenBinding((FrameLayout) rootView, btnDelete, btnMove, ivDelete,
          ivTokenImage, tokenContainer, tvTokenFlag, tvTokenName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full
    // package:id/name form. For example, if tv_token_flag is absent, the message names
    // tv_token_flag; the IDs before it were found, and the ones after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

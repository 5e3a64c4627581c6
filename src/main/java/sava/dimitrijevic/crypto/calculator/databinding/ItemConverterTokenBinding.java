/*
 * Gives typed, final references to the nine views inside the converter row layout, whose root is a
 * SwipeRevealLayout; among them are an EditText and separate copy and delete containers. Both
 * inflate overloads build R.layout.item_converter_token and end in bind. bind resolves each child
 * by id in a fixed order and either returns a complete instance or throws, naming the first
 * missing view. The instance only stores references and never re-queries the tree.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.button.MaterialButton;

import sava.dimitrijevic.crypto.calculator.R;

public final class ItemConverterTokenBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as its SwipeRevealLayout type. bind's cast throws a
   * ClassCastException if the layout root is any other class.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final FrameLayout containerDelete;

  @NonNull
  public final FrameLayout copyContainer;

  @NonNull
  public final EditText etTokenValue;

  @NonNull
  public final ImageView ivCopySuccess;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final ConstraintLayout tokenContainer;

  @NonNull
  public final TextView tvTokenFlag;

  @NonNull
  public final TextView tvTokenName;

  private ItemConverterTokenBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull FrameLayout containerDelete,
      @NonNull FrameLayout copyContainer, @NonNull EditText etTokenValue,
      @NonNull ImageView ivCopySuccess, @NonNull ImageView ivTokenImage,
      @NonNull ConstraintLayout tokenContainer, @NonNull TextView tvTokenFlag,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.containerDelete = containerDelete;
    this.copyContainer = copyContainer;
    this.etTokenValue = etTokenValue;
    this.ivCopySuccess = ivCopySuccess;
    this.ivTokenImage = ivTokenImage;
    this.tokenContainer = tokenContainer;
    this.tvTokenFlag = tvTokenFlag;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConverterTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConverterTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the SwipeRevealLayout itself. A
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_converter_token, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind, so
      // it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConverterTokenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if btn_copy, container_delete and copy_container resolve but et_token_value is
      // absent, id stays R.id.et_token_value. That name is reported, and the five remaining
      // lookups are skipped.
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.container_delete;
      FrameLayout containerDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerDelete == null) {
        break missingId;
      }

      id = R.id.copy_container;
      FrameLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.et_token_value;
      EditText etTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (etTokenValue == null) {
        break missingId;
      }

      id = R.id.iv_copy_success;
      ImageView ivCopySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySuccess == null) {
        break missingId;
      }

      // iv_token_image, tv_token_flag and tv_token_name share id names with the token-picker row.
      // Each lookup searches only this rootView's descendants, so the same id in another inflated
      // tree is never matched.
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

      return new ItemConverterTokenBinding((SwipeRevealLayout) rootView, btnCopy, containerDelete,
          copyContainer, etTokenValue, ivCopySuccess, ivTokenImage, tokenContainer, tvTokenFlag,
          tvTokenName);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

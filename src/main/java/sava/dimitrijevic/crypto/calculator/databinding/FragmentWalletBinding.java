/*
 * Binds the wallet layout's views to typed final fields, with a SwipeRefreshLayout as the root
 * returned by getRoot. It follows the same flow as the future-investment binding: the inflate
 * overloads build the layout and hand its root to bind, and bind looks up 16 required ids in a
 * fixed order. It constructs the binding only when every id is found; otherwise it throws with the
 * resource name of the first missing id. Here the root is not also exposed as a public field, so
 * all 16 public fields are children found by lookup.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sava.dimitrijevic.crypto.calculator.R;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind stores the cast root here and does not look it
   * up.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout changeContainer;

  @NonNull
  public final LinearLayout container24hPercentage;

  @NonNull
  public final LinearLayout containerTotalChangePercentage;

  @NonNull
  public final FloatingActionButton fabAddToken;

  @NonNull
  public final ImageView iv24hChangePercentage;

  @NonNull
  public final ImageView ivTotalChangePercentage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvWallet;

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

  @NonNull
  public final TextView tvWalletEmpty;

  private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout changeContainer,
      @NonNull LinearLayout container24hPercentage,
      @NonNull LinearLayout containerTotalChangePercentage,
      @NonNull FloatingActionButton fabAddToken, @NonNull ImageView iv24hChangePercentage,
      @NonNull ImageView ivTotalChangePercentage, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvWallet, @NonNull ConstraintLayout totalContainer,
      @NonNull TextView tv24hChange, @NonNull TextView tv24hChangePercentage,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalChange,
      @NonNull TextView tvTotalChangePercentage, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvWalletEmpty) {
    this.rootView = rootView;
    this.changeContainer = changeContainer;
    this.container24hPercentage = container24hPercentage;
    this.containerTotalChangePercentage = containerTotalChangePercentage;
    this.fabAddToken = fabAddToken;
    this.iv24hChangePercentage = iv24hChangePercentage;
    this.ivTotalChangePercentage = ivTotalChangePercentage;
    this.nestedScrollView = nestedScrollView;
    this.rvWallet = rvWallet;
    this.totalContainer = totalContainer;
    this.tv24hChange = tv24hChange;
    this.tv24hChangePercentage = tv24hChangePercentage;
    this.tvTotal = tvTotal;
    this.tvTotalChange = tvTotalChange;
    this.tvTotalChangePercentage = tvTotalChangePercentage;
    this.tvTotalTitle = tvTotalTitle;
    this.tvWalletEmpty = tvWalletEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that root stays the layout's own root and not the parent.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent remains attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out to the throw with id left at the id that failed. Example: if
    // changeContainer and container24hPercentage are found but containerTotalChangePercentage is
    // not, that name goes into the message, and fab_add_token and the later ids are never checked.
    missingId: {
      id = R.id.changeContainer;
      ConstraintLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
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

      id = R.id.fab_add_token;
      // As with every lookup here, the target type is checked on assignment, so a view with this
      // id but an unrelated class throws ClassCastException instead of reporting a missing view.
      FloatingActionButton fabAddToken = ViewBindings.findChildViewById(rootView, id);
      if (fabAddToken == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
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

      id = R.id.tv_wallet_empty;
      TextView tvWalletEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletEmpty == null) {
        break missingId;
      }

      // This cast is the only check that the root is a SwipeRefreshLayout, and it runs after all
      // lookups. A wrong root type therefore surfaces as a ClassCastException only when every
      // child is present.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, changeContainer,
          container24hPercentage, containerTotalChangePercentage, fabAddToken,
          iv24hChangePercentage, ivTotalChangePercentage, nestedScrollView, rvWallet,
          totalContainer, tv24hChange, tv24hChangePercentage, tvTotal, tvTotalChange,
          tvTotalChangePercentage, tvTotalTitle, tvWalletEmpty);
    }
    // Only reached through a break; the integer id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, the same type the future-investment binding
    // uses, so callers handle both bindings the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

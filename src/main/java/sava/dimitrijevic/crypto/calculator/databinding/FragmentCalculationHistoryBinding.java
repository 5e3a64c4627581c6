/*
 * Holds typed references to the calculation history layout: its CoordinatorLayout root, a
 * RecyclerView and a TextView. inflate builds the layout and passes its root to bind, which checks
 * the two child lookups and throws, naming the first id that is missing.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sava.dimitrijevic.crypto.calculator.R;

public final class FragmentCalculationHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final RecyclerView rvCalculationHistory;

  @NonNull
  public final TextView tvNoHistory;

  private FragmentCalculationHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootContainer, @NonNull RecyclerView rvCalculationHistory,
      @NonNull TextView tvNoHistory) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.rvCalculationHistory = rvCalculationHistory;
    this.tvNoHistory = tvNoHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_calculation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootContainer is the root itself, cast rather than looked up, so it and getRoot return the
      // same view. The cast also runs before any lookup, so a root of another type fails with
      // ClassCastException before any missing id is reported.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.rv_calculation_history;
      RecyclerView rvCalculationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCalculationHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      return new FragmentCalculationHistoryBinding((CoordinatorLayout) rootView, rootContainer,
          rvCalculationHistory, tvNoHistory);
    }
    // id holds whichever of the two lookups broke out of the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the navigation_drawer_header layout and exposes only its LinearLayout root; no child views
 * are looked up. inflate creates the header and passes it to bind, which checks for null and
 * casts.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sava.dimitrijevic.crypto.calculator.R;

public final class NavigationDrawerHeaderBinding implements ViewBinding {
  /**
   * This is the only field. Callers that need views inside the header must find them from getRoot
   * themselves.
   */
  @NonNull
  private final LinearLayout rootView;

  private NavigationDrawerHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent-based layout params are applied to the
    // header.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    // Attaching with a null parent throws at addView, so a container must be supplied whenever
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Fails early with a named exception; a non-null view of another type fails at the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only if the root is a LinearLayout; any other view type throws a ClassCastException
    // here.
    return new NavigationDrawerHeaderBinding((LinearLayout) rootView);
  }
}

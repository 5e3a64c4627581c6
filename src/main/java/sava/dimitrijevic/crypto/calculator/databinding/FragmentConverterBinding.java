/*
 * Holds typed references to the converter layout under a SwipeRefreshLayout root, including a
 * TokenConverterView, an edit-mode RecyclerView, a floating action button and two scroll
 * containers. The inflate overloads build the layout and pass its root to bind. bind looks up
 * seven child views by id in order and throws, naming the first one that is missing, so a returned
 * binding has every field non-null.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
import sava.dimitrijevic.crypto.calculator.fragment.converter.TokenConverterView;

public final class FragmentConverterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout converterDrawerLayout;

  @NonNull
  public final TextView converterEmptyText;

  @NonNull
  public final FloatingActionButton fabAddToken;

  /**
   * This field and scrollView are separate containers of different classes, found under the ids
   * nestedScrollView and scroll_view. The two ids follow different naming styles, so each must be
   * referenced exactly as written.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvEditMode;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the project's TokenConverterView, so the layout's token_converter element must be
   * that class or a subclass. Otherwise the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TokenConverterView tokenConverter;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private FragmentConverterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout converterDrawerLayout, @NonNull TextView converterEmptyText,
      @NonNull FloatingActionButton fabAddToken, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvEditMode, @NonNull ScrollView scrollView,
      @NonNull TokenConverterView tokenConverter) {
    this.rootView = rootView;
    this.converterDrawerLayout = converterDrawerLayout;
    this.converterEmptyText = converterEmptyText;
    this.fabAddToken = fabAddToken;
    this.nestedScrollView = nestedScrollView;
    this.rvEditMode = rvEditMode;
    this.scrollView = scrollView;
    this.tokenConverter = tokenConverter;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the SwipeRefreshLayout itself. Attaching, when
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.converter_drawer_layout;
      ConstraintLayout converterDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (converterDrawerLayout == null) {
        break missingId;
      }

      id = R.id.converter_empty_text;
      TextView converterEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (converterEmptyText == null) {
        break missingId;
      }

      id = R.id.fab_add_token;
      FloatingActionButton fabAddToken = ViewBindings.findChildViewById(rootView, id);
      if (fabAddToken == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_edit_mode;
      RecyclerView rvEditMode = ViewBindings.findChildViewById(rootView, id);
      if (rvEditMode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.token_converter;
      TokenConverterView tokenConverter = ViewBindings.findChildViewById(rootView, id);
      if (tokenConverter == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. A root that is not a SwipeRefreshLayout fails
      // here with ClassCastException.
      return new FragmentConverterBinding((SwipeRefreshLayout) rootView, converterDrawerLayout,
          converterEmptyText, fabAddToken, nestedScrollView, rvEditMode, scrollView, tokenConverter);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

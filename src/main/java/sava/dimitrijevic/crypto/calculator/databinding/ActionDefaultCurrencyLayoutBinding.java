/*
 * Binds the action_default_currency_layout layout to typed fields. Both inflate overloads build
 * the view tree and end in bind, which finds the one required TextView child and wraps it with the
 * root RelativeLayout. Any returned instance has passed the null check, so tvTokenFlag is never
 * null.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sava.dimitrijevic.crypto.calculator.R;

public final class ActionDefaultCurrencyLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvTokenFlag;

  private ActionDefaultCurrencyLayoutBinding(RelativeLayout rootView,
      TextView tvTokenFlag) {
    this.rootView = rootView;
    this.tvTokenFlag = tvTokenFlag;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActionDefaultCurrencyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionDefaultCurrencyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind gets
    // the layout's own root. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.action_default_currency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionDefaultCurrencyLayoutBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still naming the missing view, so
    // the exception after it can report that resource.
    missingId: {
      id = R.id.tv_token_flag;
      TextView tvTokenFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenFlag == null) {
        break missingId;
      }

      return new ActionDefaultCurrencyLayoutBinding((RelativeLayout) rootView, tvTokenFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the action_switch_layout layout to typed fields. inflate builds the view tree and
 * delegates to bind, which finds the required MaterialSwitch child and pairs it with the root
 * RelativeLayout. Every path that returns an instance has passed the null check, so switchDarkMode
 * is never null in a constructed binding.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import sava.dimitrijevic.crypto.calculator.R;

public final class ActionSwitchLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialSwitch switchDarkMode;

  private ActionSwitchLayoutBinding(RelativeLayout rootView,
      MaterialSwitch switchDarkMode) {
    this.rootView = rootView;
    this.switchDarkMode = switchDarkMode;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActionSwitchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionSwitchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, so bind gets the
    // layout's own root. A true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.action_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionSwitchLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.switch_dark_mode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      return new ActionSwitchLayoutBinding((RelativeLayout) rootView, switchDarkMode);
    }
    // Reached only through the break. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

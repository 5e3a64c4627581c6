/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to one typed field per named view.
 * inflate builds the tree and delegates to bind. bind looks up fifteen descendants in a fixed
 * order, stops at the first one absent and names its resource in the exception. On success every
 * public field is non-null, so callers can use them without checks.
 */
package sava.dimitrijevic.crypto.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import sava.dimitrijevic.crypto.calculator.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as converterDrawerLayout, since both are set from the layout root.
   */
  private final DrawerLayout rootView;

  public final BottomNavigationView bottomNavigationView;

  public final ConstraintLayout coingeckoContainer;

  public final TextView coinsFetchingText;

  public final AppBarLayout converterAppbarlayout;

  /**
   * Not found by id: bind assigns it the root view itself, so it is the object getRoot returns.
   */
  public final DrawerLayout converterDrawerLayout;

  public final NavigationView converterNavigationView;

  public final MaterialToolbar converterToolbar;

  public final LinearLayout customTitleContainer;

  public final LinearLayout infoContainer;

  public final ImageView ivCoinIcon;

  public final ImageView ivGecko;

  public final FragmentContainerView navHostFragment;

  public final TextView noInternetText;

  public final TextView tvCustomTitle;

  public final TextView tvNumOfCoins;

  public final TextView tvPoweredBy;

  private ActivityMainBinding(DrawerLayout rootView,
      BottomNavigationView bottomNavigationView,
      ConstraintLayout coingeckoContainer, TextView coinsFetchingText,
      AppBarLayout converterAppbarlayout, DrawerLayout converterDrawerLayout,
      NavigationView converterNavigationView, MaterialToolbar converterToolbar,
      LinearLayout customTitleContainer, LinearLayout infoContainer,
      ImageView ivCoinIcon, ImageView ivGecko,
      FragmentContainerView navHostFragment, TextView noInternetText,
      TextView tvCustomTitle, TextView tvNumOfCoins,
      TextView tvPoweredBy) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.coingeckoContainer = coingeckoContainer;
    this.coinsFetchingText = coinsFetchingText;
    this.converterAppbarlayout = converterAppbarlayout;
    this.converterDrawerLayout = converterDrawerLayout;
    this.converterNavigationView = converterNavigationView;
    this.converterToolbar = converterToolbar;
    this.customTitleContainer = customTitleContainer;
    this.infoContainer = infoContainer;
    this.ivCoinIcon = ivCoinIcon;
    this.ivGecko = ivGecko;
    this.navHostFragment = navHostFragment;
    this.noInternetText = noInternetText;
    this.tvCustomTitle = tvCustomTitle;
    this.tvNumOfCoins = tvNumOfCoins;
    this.tvPoweredBy = tvPoweredBy;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's declared layout parameters have no container to be resolved
   * against.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the DrawerLayout root itself, which bind requires. When
    // attachToParent is true, the manual addView after this needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the absent view.
    // For example, if iv_gecko is missing, the nine lookups before it have succeeded and the
    // message names iv_gecko.
    missingId: {
      id = R.id.bottomNavigationView;
      // The search covers the root's descendants, so each id here must belong to a view nested
      // inside activity_main.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.coingecko_container;
      ConstraintLayout coingeckoContainer = ViewBindings.findChildViewById(rootView, id);
      if (coingeckoContainer == null) {
        break missingId;
      }

      id = R.id.coins_fetching_text;
      TextView coinsFetchingText = ViewBindings.findChildViewById(rootView, id);
      if (coinsFetchingText == null) {
        break missingId;
      }

      id = R.id.converter_appbarlayout;
      AppBarLayout converterAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (converterAppbarlayout == null) {
        break missingId;
      }

      // The drawer is the root rather than a descendant, so it is taken by a cast instead of a
      // search. A root of another type throws ClassCastException here, after the first four
      // lookups and before the rest.
      DrawerLayout converterDrawerLayout = (DrawerLayout) rootView;

      id = R.id.converter_navigation_view;
      NavigationView converterNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (converterNavigationView == null) {
        break missingId;
      }

      id = R.id.converter_toolbar;
      MaterialToolbar converterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (converterToolbar == null) {
        break missingId;
      }

      id = R.id.customTitleContainer;
      LinearLayout customTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTitleContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_gecko;
      ImageView ivGecko = ViewBindings.findChildViewById(rootView, id);
      if (ivGecko == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // Only the container's presence is checked, not whether any fragment is hosted in it.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.no_internet_text;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_of_coins;
      TextView tvNumOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfCoins == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as converterDrawerLayout, which is why
      // both fields hold the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationView,
          coingeckoContainer, coinsFetchingText, converterAppbarlayout, converterDrawerLayout,
          converterNavigationView, converterToolbar, customTitleContainer, infoContainer, ivCoinIcon,
          ivGecko, navHostFragment, noInternetText, tvCustomTitle, tvNumOfCoins, tvPoweredBy);
    }
    // Reached only through a break. The exception is a NullPointerException carrying the missing
    // view's resource name, though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

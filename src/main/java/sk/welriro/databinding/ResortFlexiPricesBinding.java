/*
 * Binds the resort_flexi_prices layout, whose root is a MaterialCardView containing a
 * RecyclerListView and a TextView. The inflate overloads create the layout and pass its root to
 * bind. bind resolves the two children by id and fails with a NullPointerException naming the
 * first missing one.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ResortFlexiPricesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerListView flexiPricesRecycler;

  /**
   * Same object as rootView: bind fills it from the root itself rather than from a lookup, so
   * getRoot and this field return one card.
   */
  @NonNull
  public final MaterialCardView flexiPricesRoot;

  @NonNull
  public final TextView flexiPricesWeb;

  private ResortFlexiPricesBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerListView flexiPricesRecycler, @NonNull MaterialCardView flexiPricesRoot,
      @NonNull TextView flexiPricesWeb) {
    this.rootView = rootView;
    this.flexiPricesRecycler = flexiPricesRecycler;
    this.flexiPricesRoot = flexiPricesRoot;
    this.flexiPricesWeb = flexiPricesWeb;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortFlexiPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortFlexiPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resort_flexi_prices, parent, false);
    // A true flag with a null parent fails at addView, since attaching is done by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortFlexiPricesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexiPricesRecycler;
      RecyclerListView flexiPricesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flexiPricesRecycler == null) {
        break missingId;
      }

      // Not searched for by id: the root itself is taken, and if the root is not a
      // MaterialCardView this cast throws ClassCastException before flexiPricesWeb is looked up.
      MaterialCardView flexiPricesRoot = (MaterialCardView) rootView;

      id = R.id.flexiPricesWeb;
      TextView flexiPricesWeb = ViewBindings.findChildViewById(rootView, id);
      if (flexiPricesWeb == null) {
        break missingId;
      }

      return new ResortFlexiPricesBinding((MaterialCardView) rootView, flexiPricesRecycler,
          flexiPricesRoot, flexiPricesWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to an address item layout: a city text, a country image and a full
 * address text. The root LinearLayout itself also serves as the click container. inflate builds
 * the tree from R.layout.dialog_address_item and passes it to bind, or callers bind an existing
 * tree. bind finds three children by ID and reuses the root for the container. It throws if a
 * child is missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class DialogAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  /**
   * The same object as the root returned by getRoot, since bind assigns the root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout clickContainer;

  @NonNull
  public final ImageView country;

  @NonNull
  public final TextView fullAddress;

  private DialogAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout clickContainer, @NonNull ImageView country,
      @NonNull TextView fullAddress) {
    this.rootView = rootView;
    this.city = city;
    this.clickContainer = clickContainer;
    this.country = country;
    this.fullAddress = fullAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches it below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // No lookup and no ID change here, so a later failure still reports the country or
      // fullAddress ID, not this one.
      LinearLayout clickContainer = (LinearLayout) rootView;

      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.fullAddress;
      TextView fullAddress = ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as clickContainer. Both casts require it
      // to be a LinearLayout.
      return new DialogAddressItemBinding((LinearLayout) rootView, city, clickContainer, country,
          fullAddress);
    }
    // id holds the ID of the first failed lookup, checked in the order city, country, fullAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

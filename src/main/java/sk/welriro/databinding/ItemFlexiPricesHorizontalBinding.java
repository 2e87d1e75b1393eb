package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * Binding for item_flexi_prices_horizontal. flexiItemRoot and rootView always refer to the same
 * LinearLayout.
 */
public final class ItemFlexiPricesHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout flexiItemRoot;

  @NonNull
  public final TextView price;

  private ItemFlexiPricesHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout flexiItemRoot, @NonNull TextView price) {
    this.rootView = rootView;
    this.date = date;
    this.flexiItemRoot = flexiItemRoot;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexiPricesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexiPricesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flexi_prices_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexiPricesHorizontalBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error names the first view missing in this order.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // flexiItemRoot is the root itself, which a child lookup does not match, so it is cast.
      LinearLayout flexiItemRoot = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFlexiPricesHorizontalBinding((LinearLayout) rootView, date, flexiItemRoot,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

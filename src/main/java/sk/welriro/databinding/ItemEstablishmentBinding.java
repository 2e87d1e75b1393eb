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

/**
 * Binding for item_establishment. openCloseTime is an included layout exposed as its own binding.
 */
public final class ItemEstablishmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final WidgetOpenClosedTimeBinding openCloseTime;

  @NonNull
  public final TextView title;

  private ItemEstablishmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBackground, @NonNull WidgetOpenClosedTimeBinding openCloseTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.openCloseTime = openCloseTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstablishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_establishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstablishmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error names the first view missing in this order.
    int id;
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.openCloseTime;
      View openCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (openCloseTime == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it throws from
      // WidgetOpenClosedTimeBinding.bind.
      WidgetOpenClosedTimeBinding binding_openCloseTime = WidgetOpenClosedTimeBinding.bind(openCloseTime);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEstablishmentBinding((LinearLayout) rootView, imageBackground,
          binding_openCloseTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

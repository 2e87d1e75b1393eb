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
 * Binding for item_welriro_benefits. benefitMain holds the benefit itself, showMoreRoot the
 * show-more tile; code switches between them.
 */
public final class ItemWelriroBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout benefitMain;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout showMoreRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemWelriroBenefitsBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeText,
      @NonNull LinearLayout benefitMain, @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout showMoreRoot, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.benefitMain = benefitMain;
    this.description = description;
    this.image = image;
    this.showMoreRoot = showMoreRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelriroBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelriroBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welriro_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelriroBenefitsBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error names the first view missing in this order.
    int id;
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.benefitMain;
      LinearLayout benefitMain = ViewBindings.findChildViewById(rootView, id);
      if (benefitMain == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.showMoreRoot;
      LinearLayout showMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRoot == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWelriroBenefitsBinding((LinearLayout) rootView, badgeText, benefitMain,
          description, image, showMoreRoot, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

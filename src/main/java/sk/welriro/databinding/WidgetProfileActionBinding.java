/*
 * Binds the widget_profile_action layout, whose views are merged straight into a caller-supplied
 * parent, so the parent itself serves as the binding's root. inflate adds the layout's children to
 * that parent and then binds against it. bind looks up two image views, a ConstraintLayout and two
 * text views by ID and throws for the first one it cannot find.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_profile_action} layout, which is merged into its parent.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetProfileActionBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which for inflate is the parent container rather than a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  private WidgetProfileActionBinding(@NonNull View rootView, @NonNull ImageView actionIcon,
      @NonNull ConstraintLayout content, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.content = content;
    this.icon = icon;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProfileActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merged layout needs since it has no
    // root view of its own.
    inflater.inflate(R.layout.widget_profile_action, parent);
    // Binding against parent works because the merged children are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static WidgetProfileActionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetProfileActionBinding(rootView, actionIcon, content, icon, label, text);
    }
    // Only reached by a break; if actionIcon and content are found but icon is not, the message
    // names icon, and label and text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

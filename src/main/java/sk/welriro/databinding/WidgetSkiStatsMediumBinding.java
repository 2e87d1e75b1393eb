/*
 * Wraps the widget_ski_stats_medium view tree: a RelativeLayout root holding a badge image, a
 * vertical separator, three LinearLayout groups and five text views. Both inflate overloads create
 * the tree and pass its root to bind, which looks up ten children by ID in a fixed order and
 * builds the binding only when all are found. The root is exposed twice, through getRoot and
 * through rootWidget, which refer to the same object.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_ski_stats_medium} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetSkiStatsMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout distanceRoot;

  @NonNull
  public final LinearLayout elevationRoot;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rootWidget;

  @NonNull
  public final LinearLayout skierDaysRoot;

  @NonNull
  public final TextView textViewDistanceValue;

  @NonNull
  public final TextView textViewElevationValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRole;

  @NonNull
  public final TextView textViewSkierDaysValue;

  @NonNull
  public final ImageView verticalSeparator;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private WidgetSkiStatsMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeImage, @NonNull LinearLayout distanceRoot,
      @NonNull LinearLayout elevationRoot, @NonNull RelativeLayout rootWidget,
      @NonNull LinearLayout skierDaysRoot, @NonNull TextView textViewDistanceValue,
      @NonNull TextView textViewElevationValue, @NonNull TextView textViewName,
      @NonNull TextView textViewRole, @NonNull TextView textViewSkierDaysValue,
      @NonNull ImageView verticalSeparator) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.distanceRoot = distanceRoot;
    this.elevationRoot = elevationRoot;
    this.rootWidget = rootWidget;
    this.skierDaysRoot = skierDaysRoot;
    this.textViewDistanceValue = textViewDistanceValue;
    this.textViewElevationValue = textViewElevationValue;
    this.textViewName = textViewName;
    this.textViewRole = textViewRole;
    this.textViewSkierDaysValue = textViewSkierDaysValue;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSkiStatsMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkiStatsMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_ski_stats_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root whose descendants carry all ten IDs; a wrong root type ends in
   * ClassCastException, a missing child in NullPointerException.
   */
  @NonNull
  public static WidgetSkiStatsMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.distanceRoot;
      LinearLayout distanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (distanceRoot == null) {
        break missingId;
      }

      id = R.id.elevationRoot;
      LinearLayout elevationRoot = ViewBindings.findChildViewById(rootView, id);
      if (elevationRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants and would miss the root's own ID; since the cast sits between lookups, a wrong
      // root type fails only after the first three views are found.
      RelativeLayout rootWidget = (RelativeLayout) rootView;

      id = R.id.skierDaysRoot;
      LinearLayout skierDaysRoot = ViewBindings.findChildViewById(rootView, id);
      if (skierDaysRoot == null) {
        break missingId;
      }

      id = R.id.textViewDistanceValue;
      TextView textViewDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceValue == null) {
        break missingId;
      }

      id = R.id.textViewElevationValue;
      TextView textViewElevationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewElevationValue == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRole;
      TextView textViewRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewRole == null) {
        break missingId;
      }

      id = R.id.textViewSkierDaysValue;
      TextView textViewSkierDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkierDaysValue == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      ImageView verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      // Several neighbouring parameters share a type, so this argument order must match the
      // constructor exactly; a swap would still compile.
      return new WidgetSkiStatsMediumBinding((RelativeLayout) rootView, badgeImage, distanceRoot,
          elevationRoot, rootWidget, skierDaysRoot, textViewDistanceValue, textViewElevationValue,
          textViewName, textViewRole, textViewSkierDaysValue, verticalSeparator);
    }
    // Only reached by a break, so id holds the first failed lookup; if badgeImage through
    // textViewName are found but textViewRole is not, the message names textViewRole and the last
    // two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

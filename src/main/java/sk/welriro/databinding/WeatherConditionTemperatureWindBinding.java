/*
 * Binds the weather_condition_temperature_wind layout, a LinearLayout root, to typed fields. These
 * are the min and max temperature texts, each with its own LinearLayout group, a wind value with
 * its unit text, and two separator views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up all eight children in a fixed order and builds the binding only if
 * each exists, so every field is non-null; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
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

public final class WeatherConditionTemperatureWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView max;

  @NonNull
  public final LinearLayout maxTemperatureGroup;

  @NonNull
  public final TextView min;

  @NonNull
  public final LinearLayout minTemperatureGroup;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id; only its presence is
   * checked.
   */
  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final View verticalSeparator2;

  @NonNull
  public final TextView wind;

  @NonNull
  public final TextView windUnit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private WeatherConditionTemperatureWindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView max, @NonNull LinearLayout maxTemperatureGroup, @NonNull TextView min,
      @NonNull LinearLayout minTemperatureGroup, @NonNull View verticalSeparator,
      @NonNull View verticalSeparator2, @NonNull TextView wind, @NonNull TextView windUnit) {
    this.rootView = rootView;
    this.max = max;
    this.maxTemperatureGroup = maxTemperatureGroup;
    this.min = min;
    this.minTemperatureGroup = minTemperatureGroup;
    this.verticalSeparator = verticalSeparator;
    this.verticalSeparator2 = verticalSeparator2;
    this.wind = wind;
    this.windUnit = windUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherConditionTemperatureWindBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherConditionTemperatureWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.weather_condition_temperature_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherConditionTemperatureWindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if max and
    // maxTemperatureGroup are found but min is not, id equals R.id.min and the message names that
    // resource.
    missingId: {
      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      // Searched from the root like every other lookup, so max and its group are each found
      // anywhere under the root, whatever their nesting.
      id = R.id.maxTemperatureGroup;
      LinearLayout maxTemperatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxTemperatureGroup == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minTemperatureGroup;
      LinearLayout minTemperatureGroup = ViewBindings.findChildViewById(rootView, id);
      if (minTemperatureGroup == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.verticalSeparator2;
      View verticalSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator2 == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windUnit;
      TextView windUnit = ViewBindings.findChildViewById(rootView, id);
      if (windUnit == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new WeatherConditionTemperatureWindBinding((LinearLayout) rootView, max,
          maxTemperatureGroup, min, minTemperatureGroup, verticalSeparator, verticalSeparator2, wind,
          windUnit);
    }
    // The full resource name makes the exception identify the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

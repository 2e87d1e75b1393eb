/*
 * Holds typed references to the views of the home_section_weather layout, including nested holders
 * for three day-forecast rows and a temperature and wind block. The inflate overloads create the
 * view tree and pass it to bind. bind resolves the required children in order and throws a
 * NullPointerException naming the first ID it cannot find. Included sub-layouts are first found as
 * plain views and then wrapped by their own bind methods; any exception from those nested calls
 * propagates out of this bind unchanged. The root must be a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class HomeSectionWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomHelper;

  /**
   * A nested holder rather than a raw view; reach the row's inner views through this holder's own
   * fields.
   */
  @NonNull
  public final ItemDayForecastWeatherBinding forecastDay1;

  @NonNull
  public final ItemDayForecastWeatherBinding forecastDay2;

  @NonNull
  public final ItemDayForecastWeatherBinding forecastDay3;

  @NonNull
  public final TextView locationWeather;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView temperature;

  /**
   * Also a nested holder, built by wrapping the found temperatureWind view.
   */
  @NonNull
  public final WeatherConditionTemperatureWindBinding temperatureWind;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView weatherCircle;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Found by searching the root's descendants, whereas the outer LinearLayout is held in rootView
   * and returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout weatherRoot;

  private HomeSectionWeatherBinding(@NonNull LinearLayout rootView, @NonNull View bottomHelper,
      @NonNull ItemDayForecastWeatherBinding forecastDay1,
      @NonNull ItemDayForecastWeatherBinding forecastDay2,
      @NonNull ItemDayForecastWeatherBinding forecastDay3, @NonNull TextView locationWeather,
      @NonNull View separator1, @NonNull View separator2, @NonNull TextView temperature,
      @NonNull WeatherConditionTemperatureWindBinding temperatureWind, @NonNull TextView title,
      @NonNull ImageView weatherCircle, @NonNull ImageView weatherIcon,
      @NonNull ConstraintLayout weatherRoot) {
    // Only assigns fields; no checks happen here, because bind has already confirmed that every
    // reference is non-null.
    this.rootView = rootView;
    this.bottomHelper = bottomHelper;
    this.forecastDay1 = forecastDay1;
    this.forecastDay2 = forecastDay2;
    this.forecastDay3 = forecastDay3;
    this.locationWeather = locationWeather;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.temperature = temperature;
    this.temperatureWind = temperatureWind;
    this.title = title;
    this.weatherCircle = weatherCircle;
    this.weatherIcon = weatherIcon;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the result is detached and is not given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields correct layout params while still returning
    // the inflated view rather than parent.
    View root = inflater.inflate(R.layout.home_section_weather, parent, false);
    // A null parent combined with true fails at addView, so callers must pair true with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionWeatherBinding bind(@NonNull View rootView) {
    // Records the last ID attempted; the failure path after the labeled block reads it.
    int id;
    // Every break below jumps past the return to the shared error report.
    missingId: {
      id = R.id.bottomHelper;
      View bottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (bottomHelper == null) {
        break missingId;
      }

      id = R.id.forecastDay1;
      View forecastDay1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay1 == null) {
        break missingId;
      }
      // The found view is wrapped right away, before the next lookup, so nested resolution also
      // happens in layout order.
      ItemDayForecastWeatherBinding forecastDay1Binding = ItemDayForecastWeatherBinding.bind(forecastDay1);

      id = R.id.forecastDay2;
      View forecastDay2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay2 == null) {
        break missingId;
      }
      ItemDayForecastWeatherBinding forecastDay2Binding = ItemDayForecastWeatherBinding.bind(forecastDay2);

      id = R.id.forecastDay3;
      View forecastDay3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay3 == null) {
        break missingId;
      }
      ItemDayForecastWeatherBinding forecastDay3Binding = ItemDayForecastWeatherBinding.bind(forecastDay3);

      id = R.id.locationWeather;
      TextView locationWeather = ViewBindings.findChildViewById(rootView, id);
      if (locationWeather == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // The view is looked up under its include ID and then wrapped below, just like the three
      // forecast rows.
      id = R.id.temperatureWind;
      View temperatureWind = ViewBindings.findChildViewById(rootView, id);
      if (temperatureWind == null) {
        break missingId;
      }
      WeatherConditionTemperatureWindBinding temperatureWindBinding = WeatherConditionTemperatureWindBinding.bind(temperatureWind);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weatherCircle;
      ImageView weatherCircle = ViewBindings.findChildViewById(rootView, id);
      if (weatherCircle == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherRoot;
      ConstraintLayout weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      // The root is cast only after all children are resolved, so a root of the wrong type throws
      // ClassCastException only when every child is present.
      return new HomeSectionWeatherBinding((LinearLayout) rootView, bottomHelper, forecastDay1Binding,
          forecastDay2Binding, forecastDay3Binding, locationWeather, separator1, separator2,
          temperature, temperatureWindBinding, title, weatherCircle, weatherIcon, weatherRoot);
    }
    // Turns the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

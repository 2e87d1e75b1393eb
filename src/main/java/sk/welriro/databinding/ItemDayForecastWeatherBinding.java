/*
 * Connects an inflated item_day_forecast_weather layout to typed fields: inflate builds the view
 * tree and hands it to bind, which looks up the five children by id before it constructs the
 * binding. A missing child makes bind throw a NullPointerException naming that id, and a root of
 * another type a ClassCastException, so no half-built binding exists.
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

/**
 * Binding for item_day_forecast_weather, one day of the weather forecast. All fields are non-null
 * once bind returns.
 */
public final class ItemDayForecastWeatherBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayTemp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nightTemp;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ItemDayForecastWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView day, @NonNull TextView dayTemp, @NonNull ImageView icon,
      @NonNull TextView nightTemp) {
    this.rootView = rootView;
    this.date = date;
    this.day = day;
    this.dayTemp = dayTemp;
    this.icon = icon;
    this.nightTemp = nightTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayForecastWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayForecastWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_forecast_weather, parent, false);
    if (attachToParent) {
      // Added here, after inflating with attach false, so inflate still gets the layout root
      // itself rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayForecastWeatherBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error names the first view missing in this order.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayTemp;
      TextView dayTemp = ViewBindings.findChildViewById(rootView, id);
      if (dayTemp == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nightTemp;
      TextView nightTemp = ViewBindings.findChildViewById(rootView, id);
      if (nightTemp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDayForecastWeatherBinding((LinearLayout) rootView, date, day, dayTemp, icon,
          nightTemp);
    }
    // getResourceName gives the package:type/entry form, e.g. sk.welriro:id/date when the date
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

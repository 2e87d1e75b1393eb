/*
 * Wraps the widget_detail_weather layout so callers reach its temperature, wind, icon and label
 * views through typed final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child and wraps the two min/max sub-layouts in their own
 * WidgetTempMinMaxBinding objects before building the instance. A missing child stops construction
 * with a NullPointerException, so any binding that is returned has every field set.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetDetailWeatherBinding implements ViewBinding {
    /**
     * Held as a CardView because bind casts the root to that type, and getRoot returns it with
     * that narrowed type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline guideline50;

    @NonNull
    public final TextView temperature;

    @NonNull
    public final TextView temperatureUnit;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView weatherLabel;

    /**
     * A nested binding for a sub-layout, not a plain view, so the inner views are reached through
     * weatherMax's own fields.
     */
    @NonNull
    public final WidgetTempMinMaxBinding weatherMax;

    @NonNull
    public final WidgetTempMinMaxBinding weatherMin;

    @NonNull
    public final TextView windLabel;

    @NonNull
    public final TextView windUnit;

    @NonNull
    public final TextView windValue;

    private WidgetDetailWeatherBinding(@NonNull CardView rootView, @NonNull Guideline guideline50,
            @NonNull TextView temperature, @NonNull TextView temperatureUnit,
            @NonNull ImageView weatherIcon, @NonNull TextView weatherLabel,
            @NonNull WidgetTempMinMaxBinding weatherMax, @NonNull WidgetTempMinMaxBinding weatherMin,
            @NonNull TextView windLabel, @NonNull TextView windUnit, @NonNull TextView windValue) {
        this.rootView = rootView;
        this.guideline50 = guideline50;
        this.temperature = temperature;
        this.temperatureUnit = temperatureUnit;
        this.weatherIcon = weatherIcon;
        this.weatherLabel = weatherLabel;
        this.weatherMax = weatherMax;
        this.weatherMin = weatherMin;
        this.windLabel = windLabel;
        this.windUnit = windUnit;
        this.windValue = windValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root is left unattached for the caller to add, and it gets no
     * layout params from a container.
     */
    @NonNull
    public static WidgetDetailWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetDetailWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params, and attachment is left
        // to addView below. Passing attachToParent as true requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.widget_detail_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required id in a fixed order inside the labeled block. The first lookup that
     * returns null breaks out with id still holding that id, so the message names exactly that
     * view. For example, if temperature is absent, the guideline check passes, id becomes
     * R.id.temperature, and the thrown message ends with that resource's name.
     */
    @NonNull
    public static WidgetDetailWeatherBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.guideline50;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself.
            Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
            if (guideline50 == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.temperatureUnit;
            TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUnit == null) {
                break missingId;
            }

            id = R.id.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = R.id.weatherLabel;
            TextView weatherLabel = ViewBindings.findChildViewById(rootView, id);
            if (weatherLabel == null) {
                break missingId;
            }

            id = R.id.weatherMax;
            View weatherMax = ViewBindings.findChildViewById(rootView, id);
            if (weatherMax == null) {
                break missingId;
            }
            // The sub-binding is built before the remaining lookups, so any exception from
            // WidgetTempMinMaxBinding.bind propagates ahead of a later missing-id error.
            WidgetTempMinMaxBinding binding_weatherMax = WidgetTempMinMaxBinding.bind(weatherMax);

            id = R.id.weatherMin;
            View weatherMin = ViewBindings.findChildViewById(rootView, id);
            if (weatherMin == null) {
                break missingId;
            }
            WidgetTempMinMaxBinding binding_weatherMin = WidgetTempMinMaxBinding.bind(weatherMin);

            id = R.id.windLabel;
            TextView windLabel = ViewBindings.findChildViewById(rootView, id);
            if (windLabel == null) {
                break missingId;
            }

            id = R.id.windUnit;
            TextView windUnit = ViewBindings.findChildViewById(rootView, id);
            if (windUnit == null) {
                break missingId;
            }

            id = R.id.windValue;
            TextView windValue = ViewBindings.findChildViewById(rootView, id);
            if (windValue == null) {
                break missingId;
            }

            // The cast requires rootView to be a CardView, and any other type throws
            // ClassCastException here, after every lookup has already succeeded.
            return new WidgetDetailWeatherBinding((CardView) rootView, guideline50, temperature,
                    temperatureUnit, weatherIcon, weatherLabel, binding_weatherMax,
                    binding_weatherMin, windLabel, windUnit, windValue);
        }
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the widget_mini_player layout, a LinearLayout root. It combines an ExoPlayer PlayerView
 * with a loading bar, a cover image, an error panel and a title. A weather group shows altitude,
 * temperature and an icon. Either inflate overload builds the tree and passes it to bind, which
 * looks up all nine children in a fixed order. The instance is created only after every lookup
 * succeeds, and the first missing view ends the method with a NullPointerException naming its id,
 * so callers never get a partly filled binding.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import sk.welriro.R;

public final class WidgetMiniPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView altitude;

    @NonNull
    public final ImageView playerCover;

    /**
     * playerError and weather are typed as LinearLayout, so callers get that type's group methods
     * without a cast.
     */
    @NonNull
    public final LinearLayout playerError;

    @NonNull
    public final TextView temperature;

    @NonNull
    public final TextView title;

    @NonNull
    public final ProgressBar videoLoading;

    /**
     * PlayerView comes from the ExoPlayer UI library. The lookup returns it already typed, with no
     * check beyond null.
     */
    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final LinearLayout weather;

    @NonNull
    public final ImageView weatherIcon;

    private WidgetMiniPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView altitude,
            @NonNull ImageView playerCover, @NonNull LinearLayout playerError,
            @NonNull TextView temperature, @NonNull TextView title,
            @NonNull ProgressBar videoLoading, @NonNull PlayerView videoPlayer,
            @NonNull LinearLayout weather, @NonNull ImageView weatherIcon) {
        this.rootView = rootView;
        this.altitude = altitude;
        this.playerCover = playerCover;
        this.playerError = playerError;
        this.temperature = temperature;
        this.title = title;
        this.videoLoading = videoLoading;
        this.videoPlayer = videoPlayer;
        this.weather = weather;
        this.weatherIcon = weatherIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, which leaves the root unattached and without layout params from a
     * parent.
     */
    @NonNull
    public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so attachment happens only through
        // addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_mini_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMiniPlayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order. For example, if both title and weatherIcon are absent, the
        // break at title leaves id as R.id.title, and weatherIcon is never searched.
        missingId: {
            id = R.id.altitude;
            TextView altitude = ViewBindings.findChildViewById(rootView, id);
            if (altitude == null) {
                break missingId;
            }

            id = R.id.playerCover;
            ImageView playerCover = ViewBindings.findChildViewById(rootView, id);
            if (playerCover == null) {
                break missingId;
            }

            id = R.id.playerError;
            LinearLayout playerError = ViewBindings.findChildViewById(rootView, id);
            if (playerError == null) {
                break missingId;
            }

            id = R.id.temperature;
            TextView temperature = ViewBindings.findChildViewById(rootView, id);
            if (temperature == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.videoLoading;
            ProgressBar videoLoading = ViewBindings.findChildViewById(rootView, id);
            if (videoLoading == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            // The generic return type of findChildViewById is inferred from this variable. A view
            // with this id but of another type therefore fails with ClassCastException, not with
            // the missing-id error.
            PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.weather;
            LinearLayout weather = ViewBindings.findChildViewById(rootView, id);
            if (weather == null) {
                break missingId;
            }

            id = R.id.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root, and any other type throws ClassCastException.
            return new WidgetMiniPlayerBinding((LinearLayout) rootView, altitude, playerCover,
                    playerError, temperature, title, videoLoading, videoPlayer, weather,
                    weatherIcon);
        }
        // Only the break paths reach here, with id still holding the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the widget_switch layout, which is merged straight into a caller-supplied parent that then
 * acts as the root. inflate adds the layout's children to parent and binds against it. bind finds
 * an indicator view and two text views by ID and throws for the first one missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_switch} layout, which is merged into its parent.
 */
public final class WidgetSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView switchFirst;

  @NonNull
  public final TextView switchSecond;

  private WidgetSwitchBinding(@NonNull View rootView, @NonNull View indicator,
      @NonNull TextView switchFirst, @NonNull TextView switchSecond) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at runtime because @NonNull is only an annotation; a merged layout cannot be
    // inflated without a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.switch_first;
      TextView switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_second;
      TextView switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      // rootView is whatever was passed in, which is the parent container when called from
      // inflate.
      return new WidgetSwitchBinding(rootView, indicator, switchFirst, switchSecond);
    }
    // If indicator is found but switch_first is not, the message names switch_first and
    // switch_second is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

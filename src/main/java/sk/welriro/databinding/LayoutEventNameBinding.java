/*
 * Binds the event card layout: a CardView root holding TextViews for the event's name, type, time,
 * location and calendar date, an add-to-calendar text, and a LinearLayoutCompat named
 * selectResort. inflate creates the tree and, when asked, attaches it to a parent. bind then looks
 * up each required child by id and stops at the first absent one, throwing an exception that names
 * it. The root is exposed both through getRoot and through the public cardView field.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class LayoutEventNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addToCalendar;

  @NonNull
  public final TextView calendarDate;

  /**
   * Same object as the root view, not a separate child; bind sets it by casting rootView instead
   * of looking it up by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final LinearLayoutCompat selectResort;

  private LayoutEventNameBinding(@NonNull CardView rootView, @NonNull TextView addToCalendar,
      @NonNull TextView calendarDate, @NonNull CardView cardView, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull TextView eventTime, @NonNull TextView eventType,
      @NonNull LinearLayoutCompat selectResort) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.calendarDate = calendarDate;
    this.cardView = cardView;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.eventType = eventType;
    this.selectResort = selectResort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent lets the card take that parent's layout params while the
    // inflater still returns the card itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_event_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addToCalendar;
      TextView addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.calendarDate;
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      // No null check is needed because this is the root and not a looked-up child; the cast
      // throws ClassCastException if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.eventLocation;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventType;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.selectResort;
      // findChildViewById is generic, so the declared type sets the cast; a view with this id but
      // another type throws ClassCastException instead of causing a break.
      LinearLayoutCompat selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }

      return new LayoutEventNameBinding((CardView) rootView, addToCalendar, calendarDate, cardView,
          eventLocation, eventName, eventTime, eventType, selectResort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

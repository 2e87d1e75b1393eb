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
 * Binding for item_entrance, one page of the entrances pager. All fields are non-null once bind
 * returns.
 */
public final class ItemEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entrancesDate;

  @NonNull
  public final TextView personName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketPlace;

  private ItemEntranceBinding(@NonNull LinearLayout rootView, @NonNull TextView entrancesDate,
      @NonNull TextView personName, @NonNull ImageView qrCode, @NonNull TextView ticketName,
      @NonNull TextView ticketNumber, @NonNull TextView ticketPlace) {
    this.rootView = rootView;
    this.entrancesDate = entrancesDate;
    this.personName = personName;
    this.qrCode = qrCode;
    this.ticketName = ticketName;
    this.ticketNumber = ticketNumber;
    this.ticketPlace = ticketPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntranceBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so the error names the first view missing in this order.
    int id;
    missingId: {
      id = R.id.entrancesDate;
      TextView entrancesDate = ViewBindings.findChildViewById(rootView, id);
      if (entrancesDate == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketPlace;
      TextView ticketPlace = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEntranceBinding((LinearLayout) rootView, entrancesDate, personName, qrCode,
          ticketName, ticketNumber, ticketPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

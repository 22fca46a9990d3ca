/*
 * Stand-in for the Mapbox places plugin (com.mapbox.mapboxsdk:mapbox-android-plugin-places, not served):
 * place search is a hosted geocoding service, so this search screen keeps its options and finds only a
 * query typed as coordinates, "latitude, longitude" in decimal degrees: on the keyboard's search action
 * it hands the listener a CarmenFeature centred there; any other query finds no places. Backing out of
 * it reports a cancel.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

public class PlaceAutocompleteFragment extends Fragment {
    private static final String ARG_ACCESS_TOKEN = "com.mapbox.mapboxsdk.plugins.places.accessToken";

    private PlaceOptions placeOptions;
    private PlaceSelectionListener placeSelectionListener;

    public static PlaceAutocompleteFragment newInstance(String accessToken, PlaceOptions placeOptions) {
        PlaceAutocompleteFragment fragment = new PlaceAutocompleteFragment();
        Bundle args = new Bundle();
        // The access token is stored in the arguments but never read again, whereas the plugin's
        // fragment uses it for its geocoding requests.
        args.putString(ARG_ACCESS_TOKEN, accessToken);
        fragment.setArguments(args);
        fragment.placeOptions = placeOptions;
        return fragment;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        placeSelectionListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        if (placeOptions != null && placeOptions.backgroundColor() != 0) {
            root.setBackgroundColor(placeOptions.backgroundColor());
        }
        Button back = new Button(inflater.getContext());
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (placeSelectionListener != null) placeSelectionListener.onCancel();
        });
        EditText query = new EditText(inflater.getContext());
        query.setSingleLine(true);
        query.setHint(placeOptions != null && placeOptions.hint() != null ? placeOptions.hint() : "Search");
        query.setTextColor(Color.BLACK);
        TextView results = new TextView(inflater.getContext());
        query.setOnEditorActionListener((v, actionId, event) -> {
            CarmenFeature place = placeAt(query.getText().toString());
            results.setText(place == null ? "No places found" : "");
            if (place != null && placeSelectionListener != null) placeSelectionListener.onPlaceSelected(place);
            return true;
        });
        root.addView(back);
        root.addView(query, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(results);
        return root;
    }

    private static CarmenFeature placeAt(String query) {
        String[] parts = query.split(",");
        // Only a query with exactly one comma is a place here; the plugin would geocode any text
        // instead. For example, "10, 20" gives latitude 10, longitude 20 and a point at (20, 10),
        // while "91, 0" or "Paris" gives null.
        if (parts.length != 2) return null;
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) return null;
            return CarmenFeature.builder()
                    .text(query.trim())
                    .placeName(query.trim())
                    .geometry(Point.fromLngLat(longitude, latitude))
                    .rawCenter(new double[] {longitude, latitude})
                    .build();
        } catch (NumberFormatException notCoordinates) {
            return null;
        }
    }
}

/*
 * Fills a list with option rows, each showing an item's label and icon from the option_item
 * layout. getView reuses the recycled row when one is passed and inflates a new one otherwise. It
 * then copies the item at that position into the row's label and icon views.
 */
package com.zenviria.presentation.home.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenviria.R;

import java.util.List;

public class OptionsAdapter extends ArrayAdapter<OptionItem> {

    public OptionsAdapter(@NonNull Context context, @NonNull List<OptionItem> objects) {
        super(context, R.layout.option_item, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.option_item, null);
        }
        OptionItem item = this.getItem(position);
        // A null item leaves the row untouched, so a recycled row keeps whatever it last showed.
        if (item != null) {
            TextView label = view.findViewById(R.id.label);
            ImageView icon = view.findViewById(R.id.icon);

            label.setText(item.getName());
            icon.setImageResource(item.getImageResource());


        }
        return view;

    }
}

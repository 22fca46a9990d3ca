/*
 * Shows a single-selection list of PrintTypeItem cards. The selected card gets checked colours and
 * a checked background, and tapping a card moves the selection and reports the new item to the
 * PrintTypeListener. The selection is held both in selectedPosition and in each item's selected
 * flag, and onClick updates both together. The item list is kept by reference and not copied.
 */
package com.zenviria.presentation.home.printtypes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.home.printtypes.PrintTypeItem;
import com.zenviria.presentation.home.printtypes.PrintTypeListener;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.services.orders.model.LabelType;

import java.util.List;

public class PrintTypesAdapter extends RecyclerView.Adapter<PrintTypesAdapter.PrintTypesViewHolder> implements View.OnClickListener {


    private  List<PrintTypeItem> mDataset;
    private PrintTypeListener printTypeListener;
    /**
     * Index of the item whose selected flag is set. It starts at 0.
     */
    private int selectedPosition;
    private Context mContext;

    public PrintTypesAdapter(Context context, List<PrintTypeItem> dataset, PrintTypeListener printTypeListener) {
        mDataset = dataset;
        this.printTypeListener = printTypeListener;
        selectedPosition = 0;
        // The first item is preselected, so the dataset must be non-null and non-empty or the
        // constructor throws.
        mDataset.get(selectedPosition).setSelected(true);
        mContext = context;
    }

    /**
     * Returns the first DELIVERY item in list order, or null when there is none.
     */
    public PrintTypeItem getDeliveryPrintTypeItem() {
        for (PrintTypeItem item : mDataset) {
            if (item.getType() == ServiceType.DELIVERY) {
                return item;
            }
        }
        return null;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PrintTypesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_printt_type, parent, false);
        return new PrintTypesViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(PrintTypesViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        PrintTypeItem item = mDataset.get(position);
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.pricePerPages.setText(item.getPrice());
        // The adapter itself handles taps. The tag carries the bound position so onClick knows
        // which card was hit, and it is set again on every bind because holders are recycled.
        holder.background.setOnClickListener(this);
        holder.background.setTag(position);

        // Title and description colours follow the item's selected flag. This is why onClick
        // redraws both the old and the new position.
        holder.title.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.catalogue_selected_item_title : R.color.text_blue_dark));
        holder.description.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.catalogue_selected_item_description : R.color.catalogue_default_item_description));

        holder.background.setBackgroundResource(item.isSelected()? R.drawable.print_type_item_checked : R.drawable.print_type_item_unchecked);
        holder.image.setImageDrawable(item.getImage());

        // A Warning label gets the warning colour and background. Every other label type gets the
        // blue info style.
        holder.label.setTextColor(ContextCompat.getColor(mContext,
                                                         item.getCatalogueLabel().getType() == LabelType.Warning.INSTANCE ?
                                                         R.color.warning :
                                                         R.color.blue_sky));
        holder.label.setBackgroundResource(item.getCatalogueLabel().getType() == LabelType.Warning.INSTANCE ?
                                           R.drawable.warning_bg :
                                           R.drawable.bg_info_label);
        holder.label.setText(item.getCatalogueLabel().getText());

        // The empty listener makes the overlay clickable, so while it is visible over a disabled
        // card it takes the taps and the card cannot be selected.
        holder.serviceDisabledOverlay.setOnClickListener(v -> {
            // swallow clicks on the disabled overlay
        });
        holder.serviceDisabledOverlay.setVisibility(item.isDisabled() ? View.VISIBLE : View.GONE);
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    @Override
    public void onClick(View view) {
        // Clears and redraws the old item, then sets and redraws the tapped one. For example, with
        // selectedPosition 0 and a tap on tag 2, items 0 and 2 are both notified. Tapping the card
        // that is already selected clears it and sets it again, so it stays selected.
        PrintTypeItem item = null;
        if(selectedPosition >= 0 && selectedPosition < mDataset.size()) {
            //Unselect current
            item = mDataset.get(selectedPosition);
            item.setSelected(false);
            notifyItemChanged(selectedPosition);
            selectedPosition = (int)view.getTag();
            item = mDataset.get(selectedPosition);
            item.setSelected(true);
            notifyItemChanged(selectedPosition);
        } else if (selectedPosition < mDataset.size()) {
            selectedPosition = (int)view.getTag();
            item = mDataset.get(selectedPosition);
            item.setSelected(true);
            notifyItemChanged(selectedPosition);
        }
        // The listener is called on every tap. If selectedPosition was at or beyond the end of the
        // list, neither branch ran and item is null here.
        printTypeListener.printTypeItemClicked(item);
    }

    /**
     * Returns null for any index outside 0 to size minus 1.
     */
    public PrintTypeItem getItemAt(int index) {
        if (index >= 0 && index < mDataset.size())
            return mDataset.get(index);
        else
            return null;
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class PrintTypesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.pricePerPages)
        public TextView pricePerPages;

        @BindView(R.id.serviceImage)
        public ImageView image;

        @BindView(R.id.background)
        public View background;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.service_disabled_overlay)
        public TextView serviceDisabledOverlay;

        public PrintTypesViewHolder(View v) {
            super(v);
            // Binds against itemView, which super(v) has just set to the same view.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a list of captured document images in a RecyclerView, one row per entry. Each entry's file
 * is decoded into a downscaled bitmap when its row is bound, and taps are reported to the callback
 * given at construction. setData replaces the whole list and redraws every row. The adapter keeps
 * its own list, so the caller's list can change afterwards without affecting what is shown.
 */
package com.zenviria.presentation.camera_scan.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.camera_scan.view_model.DocumentCollectionViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentCollectionAdapter extends RecyclerView.Adapter<DocumentCollectionAdapter.ViewHolder> {
    private List<DocumentCollectionViewModel> documentsModels = new ArrayList<>();
    private DocumentsCollectionAdapterCallback documentsAdapterCallback;

    public DocumentCollectionAdapter(DocumentsCollectionAdapterCallback documentsAdapterCallback) {
        this.documentsAdapterCallback = documentsAdapterCallback;
    }

    @Override
    public DocumentCollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_collection_item_row, parent, false);
        return new DocumentCollectionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentCollectionAdapter.ViewHolder holder, int position) {
        final DocumentCollectionViewModel doc = documentsModels.get(position);

        ImageView imageView = holder.image;
        File imgFile = doc.getFile();

        // Sample size 4 keeps one pixel in four along each side, so a 4000x3000 photo decodes to
        // 1000x750. RGB_565 stores 2 bytes per pixel, which makes that bitmap about 1.5 MB instead
        // of roughly 48 MB at full size in ARGB_8888.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inSampleSize = 4;

        // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null) then
        // leaves the row with no image.
        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        imageView.setImageBitmap(myBitmap);
        // The listener captures the model for this position, so a recycled holder gets a fresh
        // listener on each bind and never reports a stale entry.
        imageView.setOnClickListener(v -> documentsAdapterCallback.imageClicked(doc));
    }


    @Override
    public int getItemCount() {
        return documentsModels.size();
    }

    public void setData(List<DocumentCollectionViewModel> docs) {
        documentsModels.clear();
        documentsModels.addAll(docs);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface DocumentsCollectionAdapterCallback {
        void imageClicked(DocumentCollectionViewModel model);
    }
}

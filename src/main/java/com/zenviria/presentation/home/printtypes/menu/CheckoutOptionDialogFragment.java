/*
 * Dialog that lists the checkout options, one row per CheckouOptionItem constant in declaration
 * order, and reports the tapped one to the host activity. onAttach requires that activity to
 * implement Listener. onCreateDialog resolves each constant's label string and maps the tapped
 * index back to its constant.
 */
package com.zenviria.presentation.home.printtypes.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenviria.R;

/**
 * Lets the user choose how to check out (print now or have it delivered) and tells the host
 * activity, which must implement Listener.
 */
public class CheckoutOptionDialogFragment extends DialogFragment {

    private Listener listener;

    public static CheckoutOptionDialogFragment newInstance() {
        return new CheckoutOptionDialogFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CheckoutOptionDialogFragment.Listener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The labels are built from this same array, so the tapped index selects the constant
        // directly; a new constant adds a row.
        CheckouOptionItem[] items = CheckouOptionItem.values();
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = getString(items[i].label);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.checkout_option_title)
                .setItems(labels, (dialog, which) -> listener.onCheckoutOptionItemClicked(items[which]))
                .create();
    }

    public enum CheckouOptionItem {
        PRINT_NOW(R.string.printt_now),
        DELIVERY(R.string.catalogue_delivery_title);

        /**
         * String resource id shown as the row's label.
         */
        final int label;

        CheckouOptionItem(int label) {
            this.label = label;
        }
    }

    public interface Listener {
        void onCheckoutOptionItemClicked(CheckouOptionItem item);
    }
}

/*
 * Chooser for where an upload comes from. Each of the three options dismisses the dialog and
 * reports its UploadFileMode to a listener. onAttach picks that listener: a parent fragment that
 * implements Listener wins over the host activity. The same dialog therefore works whether it is
 * shown from a fragment's child fragment manager or directly from an activity.
 */
package com.zenviria.presentation.home.files.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zenviria.R;
import com.zenviria.sdk.utils.PermissionHelper;

/**
 * Asks where to upload from (files, photo gallery, or a scan) and tells the Listener, which is
 * the fragment that showed it with its child fragment manager, or else the activity.
 */
public class FragmentFilesDialog extends DialogFragment {

    private Listener listener;

    public static FragmentFilesDialog newInstance() {
        return new FragmentFilesDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof Listener) {
            listener = (Listener) parent;
        } else if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            // Neither the parent fragment nor the activity implements Listener, so attaching fails
            // at once instead of on the first tap.
            throw new ClassCastException(context.toString() + " must implement FragmentFilesDialog.Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files_dialog, container, false);
        view.findViewById(R.id.upload_from_files).setOnClickListener(v -> choose(PermissionHelper.UploadFileMode.FILE));
        view.findViewById(R.id.upload_from_gallery).setOnClickListener(v -> choose(PermissionHelper.UploadFileMode.GALLERY));
        view.findViewById(R.id.upload_from_scan).setOnClickListener(v -> choose(PermissionHelper.UploadFileMode.SCAN));
        return view;
    }

    private void choose(PermissionHelper.UploadFileMode mode) {
        // The dialog is closed before the listener starts whatever the chosen mode leads to.
        dismiss();
        listener.onUploadModeItemClicked(mode);
    }

    public interface Listener {
        void onUploadModeItemClicked(PermissionHelper.UploadFileMode mode);
    }
}

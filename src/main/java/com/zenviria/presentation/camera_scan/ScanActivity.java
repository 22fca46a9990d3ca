/*
 * Runs a document-scanning screen that moves between a live camera preview and a review of the
 * last image, which can be cropped, deleted, or followed by another capture. Each capture is
 * written to a JPEG on a background HandlerThread, then decoded and shown through a post to the
 * main looper. layoutState records scanState and posts the matching layout setup to mainThread,
 * which exists only between onResume and onPause. mFile names the image under review, and
 * documents gathers every kept image and is handed to the document list and save fragments shown
 * in container.
 */
package com.zenviria.presentation.camera_scan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.camera_scan.view_model.DocumentCollectionViewModel;
import com.zenviria.sdk.utils.FilePickerHelper;
import com.zenviria.sdk.utils.FileUtils;
import com.zenviria.sdk.utils.PermissionHelper;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

public class ScanActivity extends BaseActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback,
        DocumentCollectionFragment.DocumentCollectionCallback,
        SaveScansFragment.SaveScansFragmentCallback {

    /**
     * These public fields are filled by ScanActivity_ViewBinding, which looks each one up by the
     * id shown, so they must stay public and match views in activity_camera.
     */
    @BindView(R.id.camera)
    public CameraView mCameraView;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.picture)
    public ImageView picture;
    @BindView(R.id.backButton)
    public ImageView backButton;
    @BindView(R.id.addImage)
    public ImageView addImage;
    @BindView(R.id.left_bottom_button)
    public TextView left_bottom_button;
    @BindView(R.id.right_bottom_button)
    public TextView right_bottom_button;
    @BindView(R.id.upperRightButton)
    public TextView upperRightButton;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.control)
    public FrameLayout control;

    /**
     * Non-null only between onResume and onPause; showImage and takePicture test it for null to
     * learn whether the screen is in the foreground.
     */
    private Handler mainThread;
    /**
     * Toggled by the upper-right button in preview; when true, takePicture turns on the torch
     * before shooting and onPictureTaken turns it off again.
     */
    private boolean shouldFlash = false;
    /**
     * The image under review; replaced by each capture, by a document picked from the list and by
     * a crop result, and it is the file that delete and crop act on.
     */
    private File mFile;
    /**
     * Every captured or cropped image kept so far, in order of arrival; delete and crop remove
     * entries by building a new view model around mFile.
     */
    private List<DocumentCollectionViewModel> documents;
    /**
     * Created lazily by getBackgroundHandler and reused for every capture.
     */
    private Handler mBackgroundHandler;
    /**
     * Last state passed to layoutState, or set directly by showImage while paused; onResume
     * reapplies it.
     */
    private ScanState scanState;

    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Timber.d("onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Timber.d("onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Toast.makeText(cameraView.getContext(), R.string.picture_taken,
                    Toast.LENGTH_SHORT).show();
            progress.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            control.setBackgroundColor(ContextCompat.getColor(ScanActivity.this, R.color.black));
            mCameraView.setFlash(CameraView.FLASH_OFF);
            getBackgroundHandler().post(() -> {
                File file = saveDataToFile(data);
                if (file.exists()) {
                    // saveDataToFile sets mFile to the same file it returns, so mFile and file
                    // name one file here.
                    documents.add(new DocumentCollectionViewModel(mFile));
                    showImage(BitmapFactory.decodeFile(mFile.getAbsolutePath()));
                }
            });
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_camera;
    }

    /**
     * Only the state is set here; the layout is applied in onResume, because layoutState needs
     * mainThread, which is created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanState = ScanState.PREVIEW;
        documents = new ArrayList<>();
        setAspectRatio();
        mCameraView.addCallback(mCallback);
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainThread = new Handler(Looper.getMainLooper());
        // Restores the layout for the saved state, so a capture finished while paused still opens
        // the review layout on return.
        layoutState(scanState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.stop();
        mainThread = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // A picked gallery image goes straight into the crop flow; a crop result is handled for
        // any result code, and handleCrop sorts them.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            Uri source = result.getData();
            beginCrop(source);
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.CAMERA_REQUEST) {
            // Without the camera permission the preview cannot run, so denial closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments are popped first; the default back action runs only when nothing was on the
        // back stack.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        } else {
            // Once the last fragment is gone, the camera area shows again in the review layout.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                container.setVisibility(View.GONE);
                layoutState(ScanState.IMAGE_TAKEN);
            }
        }
    }

    @Override
    public void saveScansBackPressed() {
        // Pops only the save screen, leaving the document list below it on the back stack.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void documentsBackPressed() {
        getSupportFragmentManager().popBackStackImmediate();
        container.setVisibility(View.GONE);
        layoutState(ScanState.IMAGE_TAKEN);
    }

    @Override
    public void saveAllButtonPressed() {
        // Added to the back stack above the document list, so back returns to the list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SaveScansFragment.newInstance(documents))
                .addToBackStack(SaveScansFragment.class.getName())
                .commit();
    }

    /**
     * Makes the picked document the image under review, so delete and crop then act on it.
     */
    @Override
    public void documentClicked(DocumentCollectionViewModel clickedDocument) {
        getSupportFragmentManager().popBackStackImmediate();
        mFile = clickedDocument.getFile();
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(mFile.getAbsolutePath()));
        container.setVisibility(View.GONE);
        layoutState(ScanState.IMAGE_TAKEN);
    }

    @Override
    public File createFile(File file, String extension) {
        // The name is "Scan " plus a day-month-year-hour-minute-second stamp and the extension,
        // placed in the given file's folder; two calls in the same second give the same name.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy-HHmmss");
        String name = "Scan " + sdf.format(date) + "." + extension;
        return new File(file.getParent(), name);
    }

    public enum ScanState {
        PREVIEW,
        IMAGE_TAKEN;
    }

    @OnClick(R.id.picture)
    public void takePicture() {
        // When flash is on, the torch is switched on first and the shot waits 200 ms so the light
        // is already on when the picture is taken.
        Observable.defer(() -> {
            if (shouldFlash) {
                mainThread.post(() -> {
                    if (mCameraView != null) {
                        mCameraView.setFlash(CameraView.FLASH_TORCH);
                    }
                });
            }

            // The emitted value is not read by the subscriber; the emission only starts the delay.
            return Observable.just(shouldFlash);
        })
                .delay(200, TimeUnit.MILLISECONDS)
                .first()
                .subscribe(
                        isFlashEnabled -> new Handler(Looper.getMainLooper()).post(() -> {
                            if (mainThread != null && mCameraView != null) {
                                // The shot is taken only if the screen is still resumed when the
                                // delay ends.
                                mCameraView.takePicture();
                            }
                        })
                );
    }


    /**
     * Needs mainThread to be non-null, so it is called only while resumed; showImage checks this
     * before calling it.
     */
    private void layoutState(ScanState state) {
        scanState = state;
        switch (state) {
            case PREVIEW:
                mainThread.post(this::setupLayoutForPreview);
                break;
            case IMAGE_TAKEN:
                mainThread.post(this::setupLayoutForCapturedImage);
                break;
            default:
                mainThread.post(this::setupLayoutForPreview);
                break;
        }
    }

    /**
     * Restarts the camera, turns the upper-right button back into the flash toggle, and hides and
     * clears all review controls and the shown image.
     */
    private void setupLayoutForPreview() {
        // ensure camera is started
        startCamera();

        upperRightButton.setOnClickListener(view -> {
            shouldFlash = !shouldFlash;
            setFlash(shouldFlash);
        });

        right_bottom_button.setVisibility(View.GONE);
        left_bottom_button.setVisibility(View.GONE);
        left_bottom_button.setOnClickListener(null);
        right_bottom_button.setOnClickListener(null);
        image.setVisibility(View.GONE);
        image.setImageBitmap(null);
        addImage.setVisibility(View.GONE);
        addImage.setOnClickListener(null);
        control.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Restores the flash label and icon, which the review layout replaced with the done text.
        setFlash(shouldFlash);
    }

    /**
     * Repurposes the controls for reviewing mFile: upper-right opens the document list,
     * right-bottom deletes after a prompt, addImage returns to preview for another shot, and
     * left-bottom crops.
     */
    private void setupLayoutForCapturedImage() {
        Timber.d("setupLayoutForCapturedImage");
        upperRightButton.setText(R.string.done);
        upperRightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        upperRightButton.setOnClickListener(view -> {
            addImage.setVisibility(View.GONE);
            // The camera is stopped while the document list covers it; it restarts when preview is
            // set up again.
            mCameraView.stop();
            container.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DocumentCollectionFragment.newInstance(documents))
                    .addToBackStack(DocumentCollectionFragment.class.getName())
                    .commit();
        });

        right_bottom_button.setVisibility(View.VISIBLE);
        right_bottom_button.setOnClickListener(view -> {
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Removes the file and its entry, then returns to preview for a new shot.
                        deleteFile();
                        dialog.dismiss();
                        layoutState(ScanState.PREVIEW);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            };

            new AlertDialog.Builder(ScanActivity.this)
                    .setTitle(R.string.delete_photo_title)
                    .setMessage(R.string.delete_photo_message)
                    .setNegativeButton(R.string.cancel_button_text_utp, dialogClickListener)
                    .setPositiveButton(R.string.snackbar_delete, dialogClickListener)
                    .show();
        });

        control.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        addImage.setVisibility(View.VISIBLE);
        addImage.setOnClickListener(view -> layoutState(ScanState.PREVIEW));

        left_bottom_button.setVisibility(View.VISIBLE);
        left_bottom_button.setOnClickListener(view -> beginCrop(Uri.fromFile(mFile)));
    }


    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file, so each new crop overwrites the last one
        // unless renameCroppedFile has already moved it away.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // A cancelled crop, which is neither OK nor an error, leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            Uri croppedFile = Crop.getOutput(result);

            try {
                File file = renameCroppedFile(croppedFile);
                setupCroppedFile(file);
            } catch (IOException e) {
                Toast.makeText(this, "Crop error", Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves the crop output to a scan-stamped name in the same cache folder, which also keeps the
     * next crop from overwriting it; failure is thrown as IOException and shown by handleCrop.
     */
    private File renameCroppedFile(Uri croppedUri) throws IOException {
        File croppedFile = FileUtils.getFile(this, croppedUri);
        File renamedFile = createFile(croppedFile, "jpg");

        boolean isFileRenamed = croppedFile.renameTo(renamedFile);
        if (isFileRenamed) {
            return renamedFile;
        } else {
            throw new IOException("Failed renaming file");
        }
    }

    /**
     * Swaps the entry for the uncropped file for one holding the cropped file; the old file itself
     * stays on disk.
     */
    private void setupCroppedFile(File file) {
        // Remove old photo from collection and attach cropped
        documents.remove(new DocumentCollectionViewModel(mFile));
        mFile = file;
        documents.add(new DocumentCollectionViewModel(mFile));
        // And update image preview
        image.setImageBitmap(BitmapFactory.decodeFile(mFile.getAbsolutePath()));
    }

    /**
     * Updates only the button's text and icon; the torch itself is switched in takePicture and
     * onPictureTaken.
     */
    private void setFlash(boolean shouldFlash) {
        if (shouldFlash) {
            upperRightButton.setText(R.string.on);
            upperRightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flash_on, 0, 0, 0);
        } else {
            upperRightButton.setText(R.string.off);
            upperRightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flash_off, 0, 0, 0);
        }
        Timber.d("shouldFlash:" + shouldFlash);
    }

    /**
     * Tries three ways to remove the file: its own path, its canonical path, then
     * Context.deleteFile by name, which looks in the app's private files folder; mFile still names
     * the file afterwards.
     */
    private void deleteFile() {
        if (mFile != null) {
            mFile.delete();
            if (mFile.exists()) {
                try {
                    mFile.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mFile.exists()) {
                    deleteFile(mFile.getName());
                }
            }
            if (documents != null && documents.size() > 0) {
                documents.remove(new DocumentCollectionViewModel(mFile));
            }
        }
    }

    /**
     * Starts one background HandlerThread on first use and reuses its looper for every later
     * capture.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    private void setAspectRatio() {
        try {
            // If 3:2 is refused, the error is logged and the camera keeps its current ratio.
            mCameraView.setAspectRatio(AspectRatio.of(3, 2)); // Force aspect ratio
        } catch (Exception e) {
            Timber.e(e, "Failed setting camera aspect ratio");
        }
    }

    private void startCamera() {
        // The preview needs the camera permission; onRequestPermissionsResult starts it once given.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.checkCameraPermission(this);
            return;
        }
        try {
            mCameraView.start();
        } catch (Exception e) {
            // After a failed start, the camera is retried once with a 4:3 ratio.
            if (mCameraView != null) {
                mCameraView.setAspectRatio(AspectRatio.of(4, 3));
                mCameraView.start();
            }
            Timber.e(e, "Failed setting camera aspect ratio");
        }
    }

    private File saveDataToFile(byte[] data) {
        FileOutputStream os = null;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy-HHmmss");
        // Sets mFile as a side effect, in the app's external files folder, named by the current
        // second.
        mFile = new File(getExternalFilesDir(null), sdf.format(date) + ".jpg");

        try {
            // A write failure is only logged; the file is still passed on and returned.
            os = new FileOutputStream(mFile);
            os.write(data);
            os.close();
        } catch (IOException e) {
            Timber.e(e, "Cannot write to " + mFile);
        } finally {
            // Closing a second time after the close in the try block does nothing for a
            // FileOutputStream, and this also closes the stream when write fails.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Timber.e(e, "Failed closing output stream");
                }
            }
        }
        FilePickerHelper.sampleAndRotateIfNeeded(mFile, 2);
        return mFile;
    }


    private void showImage(final Bitmap bitmap) {
        // Runs on the main looper because it is called from the background thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            progress.setVisibility(View.GONE);
            image.setImageBitmap(bitmap);
            if (mainThread != null) {
                layoutState(ScanState.IMAGE_TAKEN);
            } else {
                // While paused, only the state is recorded and onResume applies it, since
                // layoutState needs mainThread.
                scanState = ScanState.IMAGE_TAKEN;
            }
            // The preview is replaced by the still image, so the camera stops until preview is set
            // up again.
            mCameraView.stop();
        });
    }

}

/*
 * Stand-in for Google's CameraView (com.google.android.cameraview, never published): a camera is a
 * device. This view opens and closes like the camera would and takePicture() hands the callbacks a
 * small JPEG it draws itself (a blank page in the set aspect ratio).
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 2;

    /** Long side of the pictures taken, in pixels. */
    private static final int PICTURE_LONG_SIDE = 640;

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AspectRatio aspectRatio = AspectRatio.of(4, 3);
    private int flash = FLASH_OFF;
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void start() {
        if (opened) return;
        opened = true;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onCameraOpened(this);
    }

    public void stop() {
        if (!opened) return;
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onCameraClosed(this);
    }

    /** Takes a picture when the camera is open; the JPEG reaches the callbacks on the main thread. */
    public void takePicture() {
        if (!opened) return;
        // Unlike the real view, which delivers the camera's capture, this stub draws the picture
        // itself; only the aspect ratio and flash setting change it.
        final byte[] jpeg = picture();
        mainHandler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) callback.onPictureTaken(this, jpeg);
        });
    }

    /** A white sheet with a grey frame, in the current aspect ratio, landscape like the sensor. */
    private byte[] picture() {
        int longRatio = Math.max(aspectRatio.getX(), aspectRatio.getY());
        int shortRatio = Math.min(aspectRatio.getX(), aspectRatio.getY());
        int width = PICTURE_LONG_SIDE;
        int height = Math.max(1, PICTURE_LONG_SIDE * shortRatio / longRatio);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(flash == FLASH_TORCH ? Color.WHITE : Color.rgb(0xF2, 0xF2, 0xF2));
        Paint frame = new Paint();
        frame.setColor(Color.GRAY);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        canvas.drawRect(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f, frame);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}

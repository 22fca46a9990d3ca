/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, not served): a plain
 * view that draws the document's pages one under the other with the platform's PdfRenderer, spaced as
 * configured. Where the document cannot be opened it shows nothing and keeps what it was asked to load.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PDFView extends RelativeLayout {
    private Uri uri;
    private int spacingPx;
    private int pageCount;
    private boolean loaded;
    private final List<Bitmap> pages = new ArrayList<>();
    private int renderedWidth;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public Uri getUri() {
        return uri;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void load(Uri uri, int spacingDp) {
        this.uri = uri;
        this.spacingPx = Math.round(spacingDp * getResources().getDisplayMetrics().density);
        recycle();
        pageCount = 0;
        loaded = false;
        // Opens the document synchronously on the calling thread, only to count its pages, whereas
        // the library decodes in a background task.
        try (PdfRenderer renderer = open()) {
            pageCount = renderer.getPageCount();
            loaded = true;
        } catch (Exception | LinkageError e) {
            Log.w("PDFView", "Cannot open " + uri, e);
        }
        requestLayout();
        invalidate();
    }

    private PdfRenderer open() throws java.io.IOException {
        ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
        if (fd == null) throw new java.io.FileNotFoundException(String.valueOf(uri));
        return new PdfRenderer(fd);
    }

    /** Renders every page at the view's width, once per width. */
    private void render(int width) {
        recycle();
        renderedWidth = width;
        try (PdfRenderer renderer = open()) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) page.getHeight() * width / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (Exception | LinkageError e) {
            Log.w("PDFView", "Cannot draw " + uri, e);
        }
    }

    private void recycle() {
        for (Bitmap page : pages) page.recycle();
        pages.clear();
        renderedWidth = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loaded || getWidth() == 0) return;
        // Every page is rendered at once to a full-width bitmap, and the pages are drawn without
        // scrolling or zoom, unlike the library, which renders visible parts and lets the user
        // scroll and zoom.
        if (renderedWidth != getWidth()) render(getWidth());
        int top = 0;
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, 0, top, null);
            top += page.getHeight() + spacingPx;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final Uri uri;
        private int spacing;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(uri, spacing);
        }
    }
}

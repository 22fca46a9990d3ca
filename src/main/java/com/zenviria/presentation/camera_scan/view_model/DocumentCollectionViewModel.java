package com.zenviria.presentation.camera_scan.view_model;

import java.io.File;

/**
 * One scanned page: the JPEG file it was saved to. Two models are equal when they hold the same
 * file, so a page can be removed from a list through a new model of its file.
 */
public class DocumentCollectionViewModel {

    private final File file;

    public DocumentCollectionViewModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentCollectionViewModel)) {
            return false;
        }
        File otherFile = ((DocumentCollectionViewModel) other).file;
        // Two models without a file are equal.
        return file == null ? otherFile == null : file.equals(otherFile);
    }

    @Override
    public int hashCode() {
        // This agrees with equals: the same file gives the same hash, and a null file gives 0.
        return file == null ? 0 : file.hashCode();
    }
}

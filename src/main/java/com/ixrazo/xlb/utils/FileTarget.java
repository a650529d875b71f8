/*
 * Glide target that saves the loaded Bitmap into the given file as JPEG at quality 100 and
 * overwrites any existing content; an IOException is printed and not rethrown.
 */
package com.ixrazo.xlb.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileTarget extends CustomTarget<Bitmap> {
    private final File file;

    public FileTarget(File file) {
        this.file = file;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // 将Bitmap保存到File
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to release here, because the Bitmap is only written out and never kept by this
     * target.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

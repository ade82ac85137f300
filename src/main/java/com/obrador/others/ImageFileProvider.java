/*
 * Shares files through FileProvider but reports every URI's MIME type as JPEG.
 */
package com.obrador.others;

import android.net.Uri;

import androidx.core.content.FileProvider;

public class ImageFileProvider extends FileProvider {
    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}

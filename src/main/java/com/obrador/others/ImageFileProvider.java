package com.obrador.others;

import android.net.Uri;

import b.i.f.b_2;

public class ImageFileProvider extends b_2 {
    @Override
    public String getType(Uri uri) {
        // Every URI reports a JPEG type, whatever file it points to.
        return "image/jpeg";
    }
}

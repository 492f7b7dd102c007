/*
 * Builds a Typeface from an asset font path, using the Context given at construction.
 */
package com.gd.cookbook.utils;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFont {

    Context mContext;

    public CustomFont(Context context) {
        this.mContext=context;
    }
    public Typeface setFontStyle(String fontPath) {
        // Each call loads the font again; no result is cached here.
        return Typeface.createFromAsset(mContext.getAssets(),fontPath);
    }
}

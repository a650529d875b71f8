// Stand-in for the AMap SDK's BitmapDescriptor: the image a marker or the my-location dot shows.
// Holds a bitmap, or a drawable resource that is rendered the first time the map draws it.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image; a resource is rendered with the given context on first use. */
    public Bitmap getBitmap(Context context) {
        // AMap's getBitmap takes no argument; here a resource gives null until a non-null context
        // is passed.
        if (bitmap == null && resourceId != 0 && context != null) {
            Drawable d = context.getResources().getDrawable(resourceId, context.getTheme());
            int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}

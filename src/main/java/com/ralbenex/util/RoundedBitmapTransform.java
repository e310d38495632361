/*
 * Implements a Picasso Transformation: transform crops, draws the rounded copy and takes ownership
 * of the source bitmap, and key names the result for Picasso's cache.
 */
package com.ralbenex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the source to a centered square and draws it with rounded corners
 * and a black outline.
 */
public class RoundedBitmapTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The square side is the shorter edge, and the crop is centred. Example: 200×120 gives
        // size 120, x 40 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers the whole image; Picasso
        // expects the source to be recycled only when a different bitmap is returned.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader paints the square's pixels into whatever shape is drawn, and CLAMP repeats
        // the edge pixels past its bounds.
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = 10.0f;
        // The shape is inset 2 px on every side with 10 px corner radii; the 2 px black stroke is
        // drawn on the same rectangle, so it lies over the image's edge.
        canvas.drawRoundRect(new RectF(2, 2, size-2, size-2), r, r, paint);

        Paint outline = new Paint();
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2);
        outline.setColor(Color.BLACK);
        outline.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(2, 2, size-2, size-2), r, r, outline);

        // Safe to recycle only now, after both draws have read from it.
        squaredBitmap.recycle();
        return bitmap;
    }

    // Cache key of this transformation
    @Override
    public String key() {
        // Every instance shares this key, so Picasso treats any two of them as the same
        // transformation.
        return "rounded";
    }
}

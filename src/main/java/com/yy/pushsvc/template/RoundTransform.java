/*
 * Picasso transformation returning a copy of each loaded bitmap with corners rounded by a radius
 * given in density-independent pixels, recycling the source.
 */
package com.yy.pushsvc.template;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class RoundTransform implements Transformation{
    public float radius = 0f;

    public int width;
    public int height;

    /**
     * Negative radii become 0, giving square corners; the value is scaled by display density, so 8
     * at density 2.0 gives 16 pixels.
     */
    public RoundTransform(int radius) {
        if(radius < 0){
            radius = 0;
        }
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    private Bitmap roundCrop(Bitmap source) {
        if (source == null) return null;

        if (width ==0 ) {
            width =  source.getWidth();
        }

        if (height == 0 ) {
            height = source.getHeight();
        }

        // ARGB_8888 keeps alpha, so the area outside the rounded rectangle stays transparent; the
        // output keeps the source's size.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Recycled because a new bitmap is returned, so the source must not be used after this.
        source.recycle();
        return output;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return roundCrop(source);
    }

    @Override
    public String key() {
        // Includes the rounded pixel radius so different radii cache apart; 16.0 gives the class
        // name followed by 16.
        return RoundTransform.class.getName() + Math.round(radius);
    }
}

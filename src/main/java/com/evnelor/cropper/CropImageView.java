/*
 * Shows an image and crops it in the background. setImageUriAsync decodes a URI into the kept
 * bitmap on a worker thread, and getCroppedImageAsync cuts the crop rectangle out of that bitmap
 * on another. Both hand their outcome back through the main-thread handler, so the listeners run
 * and the bitmap field is replaced on the main thread. One cropRect computation serves both
 * drawing, over the displayed image in view coordinates, and cropping, over the bitmap's own
 * pixels; under the FIT_CENTER scale set in the constructor the drawn frame and the cut region
 * have the same proportions.
 */
package com.evnelor.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * An image view that crops the largest centred region of its image with the aspect ratio set
 * (fixed) and the shape set (an oval crop leaves the corners transparent). The crop frame is drawn
 * over the image; the result comes to the OnCropImageCompleteListener on the main thread.
 */
public class CropImageView extends ImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** The cropped bitmap, or the error that stopped the crop. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() { return bitmap; }

        public Exception getError() { return error; }

        public boolean isSuccessful() { return error == null; }
    }

    /**
     * Carries results from the worker threads back to the main thread, where the view may be
     * touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * cropRect shrinks the area only when this is true and both aspect parts are positive;
     * otherwise the whole image is the crop.
     */
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;
    private OnSetImageUriCompleteListener imageListener;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        // A stroke of 2 dp: on a density of 3 the frame is 6 px wide.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public Guidelines getGuidelines() { return guidelines; }

    public void setGuidelines(Guidelines guidelines) { this.guidelines = guidelines; }

    public CropShape getCropShape() { return cropShape; }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) { this.listener = listener; }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) { this.imageListener = listener; }

    /** Decodes the image off the main thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap decoded = null;
            Exception failure = null;
            // try-with-resources closes the stream; an exception from opening or reading becomes
            // the error passed to the listener, with a null bitmap, so the view then shows no
            // image.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                failure = e;
            }
            // Copied into final locals because the lambda below may only capture effectively final
            // values.
            final Bitmap result = decoded;
            final Exception error = failure;
            main.post(() -> {
                // Replacing the field here means later crops use this image.
                bitmap = result;
                setImageBitmap(result);
                if (imageListener != null) imageListener.onSetImageUriComplete(this, uri, error);
            });
        }).start();
    }

    public void clearImage() {
        bitmap = null;
        setImageDrawable(null);
    }

    public void getCroppedImageAsync() {
        // The bitmap is read once before the thread starts, so a clearImage or new image after
        // this call does not change what this crop uses.
        final Bitmap source = bitmap;
        new Thread(() -> {
            CropResult result;
            try {
                // With no image, the listener gets a CropResult holding this error instead of a
                // bitmap.
                if (source == null) throw new IllegalStateException("no image to crop");
                RectF r = cropRect(source.getWidth(), source.getHeight());
                // For example, a 1000x600 source at 1:1 gives a 600x600 rect with left 200 and top
                // 0, so out is 600x600.
                Bitmap out = Bitmap.createBitmap(Math.round(r.width()), Math.round(r.height()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                if (cropShape == CropShape.OVAL) {
                    Path oval = new Path();
                    oval.addOval(new RectF(0, 0, out.getWidth(), out.getHeight()), Path.Direction.CW);
                    // Clipping to the oval before drawing leaves the pixels outside it at the
                    // transparent ARGB_8888 default.
                    canvas.clipPath(oval);
                }
                // Shifting by the rect's top-left places exactly the crop region at the origin of
                // out.
                canvas.drawBitmap(source, -r.left, -r.top, null);
                result = new CropResult(out, null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            final CropResult done = result;
            main.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, done);
            });
        }).start();
    }

    /** The largest centred rectangle of a width x height area with the aspect ratio (or all of it). */
    private RectF cropRect(float width, float height) {
        if (!fixedAspectRatio || aspectX <= 0 || aspectY <= 0) return new RectF(0, 0, width, height);
        // A 1000x600 area at 16:9 gives w = min(1000, about 1066.7) = 1000 and h = 562.5, centred
        // with top 18.75.
        float w = Math.min(width, height * aspectX / aspectY);
        float h = w * aspectY / aspectX;
        return new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no drawable there is nothing to frame.
        if (getDrawable() == null) return;
        RectF image = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        // Maps the drawable's intrinsic bounds through the image matrix to where it appears in the
        // view, so the frame covers the shown image, not the whole view.
        getImageMatrix().mapRect(image);
        RectF frame = cropRect(image.width(), image.height());
        // cropRect works from 0,0 of the image; this offset moves the frame to the image's place
        // in the view.
        frame.offset(image.left, image.top);
        if (cropShape == CropShape.OVAL) canvas.drawOval(frame, framePaint);
        else canvas.drawRect(frame, framePaint);
    }
}

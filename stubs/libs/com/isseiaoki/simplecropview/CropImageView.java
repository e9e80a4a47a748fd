// Stand-in for com.isseiaoki.simplecropview.CropImageView of SimpleCropView (not served). It loads an
// image from a Uri off the main thread and shows it fitted to the view, with the crop frame drawn on top:
// the largest centred rectangle of the custom ratio (the whole image without one). The frame can't be
// dragged here. crop() decodes the source again and cuts that same frame out of it. Callbacks come on
// the main thread.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends AppCompatImageView {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int ratioX;
    private int ratioY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    /** The library animates the frame to the new ratio over this many ms; this one moves it at once. */
    public void setCustomRatio(int ratioX, int ratioY, int animationDurationMillis) {
        setCustomRatio(ratioX, ratioY);
    }

    /** The frame inside an image of this size. */
    private Rect frame(int width, int height) {
        if (ratioX <= 0 || ratioY <= 0) return new Rect(0, 0, width, height);
        int w = width, h = (int) ((long) width * ratioY / ratioX);
        if (h > height) {
            h = height;
            w = (int) ((long) height * ratioX / ratioY);
        }
        int left = (width - w) / 2, top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    private Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null) throw new IllegalArgumentException("Not an image: " + uri);
            return b;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = new RectF(frame(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(LoadCallback callback) {
            WORKER.execute(() -> {
                try {
                    Bitmap b = decode(uri);
                    main.post(() -> {
                        bitmap = b;
                        setImageBitmap(b);
                        callback.onSuccess();
                    });
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            });
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(CropCallback callback) {
            WORKER.execute(() -> {
                try {
                    Bitmap source = decode(uri);
                    Rect f = frame(source.getWidth(), source.getHeight());
                    Bitmap cropped = Bitmap.createBitmap(source, f.left, f.top, f.width(), f.height());
                    main.post(() -> callback.onSuccess(cropped));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e));
                }
            });
        }
    }
}

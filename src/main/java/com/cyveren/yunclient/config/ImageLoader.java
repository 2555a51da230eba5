/*
 * Wraps Glide requests so screens load URLs into ImageViews with a shared placeholder and error
 * image, optional center crop and corner rounding. The rounding methods chain CenterCrop with
 * RoundTransform, whose radius in dp becomes a circle when negative. clearCache empties Glide's
 * memory and disk caches.
 */
package com.cyveren.yunclient.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyveren.yunclient.R;

/**
 * Glide facade for loading network images into views.
 */
public class ImageLoader {

    public static void displayByUrl(Context context, String url, ImageView imageView) {
        // Uses the light grey colour resource for both the placeholder and the error state.
        displayByUrlWithError(context, url, R.color.c_f1f1f1, imageView);
    }

    public static void displayByUrlWithError(Context context, String url, int errorRes, ImageView imageView) {
        // The same resource serves as the placeholder while loading and as the image on failure.
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes).into(imageView);
    }

    public static void displayByUrlWithErrorPortrait(Context context, String url, ImageView imageView) {
        displayByUrlWithError(context, url, R.mipmap.icon_morentouxiang, imageView);
    }

    public static void displayByUrlWithErrorPortrait_Round(Context context, String url, ImageView imageView) {
        // CenterCrop runs first, so the circle is cut from an image that already fills the view.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_morentouxiang).error(R.mipmap.icon_morentouxiang)
                .transform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    public static void displayCircleByUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.color.c_f1f1f1).error(R.color.c_f1f1f1).transform(new CenterCrop(context), new RoundTransform(context, -1)).into(imageView);
    }

    public static void displayCornerByUrlAndRadius(Context context, String url, ImageView imageView, int radius) {
        // radius is in dp; 8 at density 3.0 rounds the corners by 24 px.
        Glide.with(context).load(url).placeholder(R.color.c_f1f1f1).error(R.color.c_f1f1f1).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    /** White placeholder, cropped to fill. */
    public static void displayByUrlWhile2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.color.white).centerCrop().into(imageView);
    }

    /** White placeholder, whole image shown. */
    public static void displayByUrlWhile3(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.color.white).fitCenter().into(imageView);
    }

    /** White placeholder without fade, for views that draw their own shape (CircleImageView). */
    public static void displayByUrlWhile4(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.color.white).dontAnimate().into(imageView);
    }

    public static void displayGif(ImageView imageView, int res) {
        // Loads a drawable resource id, decoded as an animated GIF.
        Glide.with(imageView.getContext()).load(res).asGif().into(imageView);
    }

    public static void loarUrl(ImageView imageView, String url) {
        displayByUrl(imageView.getContext(), url, imageView);
    }

    public static void clearCache(final Context context) {
        // Glide's memory cache is cleared on the calling thread, which Glide requires to be the
        // main thread. Its disk cache must be cleared off the main thread, hence the new thread.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Rounds the corners by radius in dp; a negative radius makes a circle.
     */
    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converted to pixels once; a negative dp value stays negative and so still selects
            // the circle.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Reuses a pooled bitmap of the source size when one is available, else allocates one.
            // The output keeps the source size, and outWidth and outHeight are not used.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            // A negative radius gives half the shorter side: for 300x200 px, r is 100. That makes
            // a full circle only when the bitmap is square, as CenterCrop into a square view
            // yields.
            float r = radius < 0 ? Math.min(width, height) / 2f : radius;
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached transformed images by this id, so including the radius keeps the
            // results of different radii apart.
            return "RoundTransform" + radius;
        }
    }
}

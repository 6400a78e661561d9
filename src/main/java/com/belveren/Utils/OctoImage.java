/*
 * Collects a context, a URL, a size and a placeholder through chained calls on one instance, then
 * builds and starts a single Glide request from them in intoImageView. Each call before it only
 * stores a value and returns the same object, so those calls may come in any order, but values set
 * after intoImageView are not used.
 */
package com.belveren.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView through Glide at a fixed size. The placeholder shows while
 * the image loads, and stays when the URL is null or the load fails.
 */
public class OctoImage {

    private Context context;
    private String url;
    private int width;
    private int height;
    private int placeholder;

    private OctoImage(Context context) {
        this.context = context;
    }

    public static OctoImage withContext(Context context) {
        return new OctoImage(context);
    }

    public OctoImage loadURLWithSize(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
        return this;
    }

    public OctoImage withPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public void intoImageView(ImageView imageView) {
        // override asks Glide for a result of width by height rather than one sized to the view.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().override(width, height).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

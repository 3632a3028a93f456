/*
 * Supplies a Gallery with one ImageView per PromoAd, each showing that promo's image resource. The
 * constructor resolves the theme's galleryItemBackground through the PromoGallery styleable and
 * picks the image size from the screen size class. getView then applies both values to every view
 * it builds. getItem and getItemId both return the position itself.
 */
package com.telrelor.promolib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    int mGalleryItemBackground;
    private PromoAd[] mPromos;
    private int imgWidth = 297, imgHeight = 209;

    public ImageAdapter(final Context context, final PromoAd[] promos) {
        mContext = context;
        mPromos = promos;
        final TypedArray attrs = mContext
            .obtainStyledAttributes(R.styleable.PromoGallery);
        // Index 0 of PromoGallery holds this attribute, and the default 0 applies when the theme
        // does not define it.
        mGalleryItemBackground = attrs.getResourceId(
            R.styleable.PromoGallery_android_galleryItemBackground, 0);
        attrs.recycle();
        // Larger promo images on extra-large screens
        if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Every other screen size class keeps the 297x209 default.
            imgWidth = 540;
            imgHeight = 360;
        }
    }

    public int getCount() {
        return mPromos.length;
    }

    public Object getItem(final int position) {
        return position;
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // convertView is not reused, so each call builds a new view, and position must lie in
        // 0..getCount()-1.
        final ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mPromos[position].getImgResId());
        imageView.setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundResource(mGalleryItemBackground);
        return imageView;
    }
}

/*
 * Supplies a ViewPager with one zoomable page per local image path, loading each file through the
 * shared ImageLoader while a progress bar and an overlay cover the page. instantiateItem inflates
 * a page, starts the load and adds the page to the container; destroyItem removes it again.
 * isViewFromObject matches the two because the page view itself serves as the page key. Taps on a
 * page go to whichever ClickPhotoView was set, so setClickPhotoView must come before the first
 * tap.
 */
package com.galletor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galletor.app.R;
import com.galletor.app.view.CircleProgressBar;
import com.galletor.app.view.HackyViewPager;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewPagerAdapter extends PagerAdapter {

    /**
     * Paths of the images, one per page in pager order; its size is the page count.
     */
    private List<String> lish;
    private LayoutInflater inflater;
    /**
     * Screen width in pixels, read once in the constructor.
     */
    int width;
    private ClickPhotoView clickPhotoView;

    /**
     * ctx must be an Activity, since its window manager supplies the display metrics; any other
     * Context fails the cast.
     */
    public PhotoViewPagerAdapter(Context ctx, List<String> list) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        lish = list;
    }

    @Override
    public View instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.image_view_item, view, false);

        // position runs from 0 to getCount() minus one, so it indexes the path list directly.
        String imagePath = lish.get(position);

        final RelativeLayout photo_relly = (RelativeLayout) imageLayout.findViewById(R.id.photo_relly);
        final View dialogbody = imageLayout.findViewById(R.id.dialogbody);

        PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.iv_photo);
        final CircleProgressBar cBar = (CircleProgressBar) imageLayout.findViewById(R.id.circleProgressbar);
        cBar.setProgressStrokeWidth(6);

        // The path is turned into a file URI, so each entry must be an absolute path on local
        // storage. Loading is asynchronous, and the listener below reacts once it ends.
        ImageLoader.getInstance().displayImage("file://" + imagePath, photoView, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // Only a finished load hides the overlay and the progress bar; after a failure or
                // a cancel both stay visible as inflated.
                dialogbody.setVisibility(View.GONE);
                cBar.setVisibility(View.GONE);
                cBar.setVisibility(View.GONE);
                if (bitmap != null) {
                    view.setBackgroundDrawable(null);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        // The page must be attached here, since the pager shows only what instantiateItem adds to
        // the container.
        view.addView(imageLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photo_relly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener field is used without a check, so a tap before setClickPhotoView
                // throws.
                clickPhotoView.doClick();
            }
        });

        // The same view is returned as the page key, which isViewFromObject later compares
        // against.
        return imageLayout;
    }

    /**
     * The cast ties this adapter to a HackyViewPager container; any other ViewGroup fails here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((HackyViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return lish.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


    public ClickPhotoView getClickPhotoView() {
        return clickPhotoView;
    }

    public void setClickPhotoView(ClickPhotoView clickPhotoView) {
        this.clickPhotoView = clickPhotoView;
    }


    /**
     * Callback raised whenever the photo_relly layout of any page is tapped.
     */
    public interface ClickPhotoView {
        void doClick();
    }
}

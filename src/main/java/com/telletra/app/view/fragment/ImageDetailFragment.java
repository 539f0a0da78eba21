/*
 * Shows one remote image in a zoomable view while a spinner runs. newInstance puts the URL in the
 * arguments, onCreate reads it back, onCreateView inflates the layout and attaches
 * PhotoViewAttacher, and onViewCreated starts the Universal Image Loader request. The load
 * callbacks use the spinner and attacher fields, which onCreateView sets before that request
 * begins.
 */
package com.telletra.app.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telletra.app.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable image of ScrollImagePagerActivity, loaded from the "url" argument. A tap on the
 * image or outside it finishes the activity.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Read from the arguments in onCreate and used once in onViewCreated as the address to load.
     */
    private String mImageUrl;

    private ImageView mImageView;

    private ProgressBar progressBar;

    private PhotoViewAttacher mAttacher;

    /**
     * Keeping the URL in the arguments rather than in a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the inflated tree is returned without being added, because the
        // fragment manager adds it to the container itself.
        final View v = inflater.inflate(R.layout.fragment_image_detail, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        // 把ImageView对象传递到photoViewAttacher中
        mAttacher = new PhotoViewAttacher(mImageView);
        // 设置点击任何位置关闭页面的监听
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            // onPhotoTap fires for taps on the image and onOutsidePhotoTap for taps on the empty
            // area around it, so every tap in the view closes the page.
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }

            @Override
            public void onOutsidePhotoTap() {
                getActivity().finish();
            }
        });
        // Looked up here so the loading listener can show and hide it.
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On completion the attacher is updated so zoom and bounds match the loaded image's size.
        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The spinner is visible only while the request runs; the failure and completion
                // callbacks both hide it again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Maps the failure type to a toast text; for example OUT_OF_MEMORY gives the
                // too-large message.
                String message = null;
                // Each failure type gets its own toast text, as in ImagePagerActivity.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载错误";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message = "未知的错误";
                        break;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                mAttacher.update();
            }
        });
    }
}

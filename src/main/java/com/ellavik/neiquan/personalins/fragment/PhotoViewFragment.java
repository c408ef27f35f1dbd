/*
 * Shows one image in a zoomable PhotoView. The image location is read from the "photoview_img"
 * argument and loaded through GlideUtil. Views are bound when the layout is inflated and unbound
 * in onDestroyView.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看图片
 */
public class PhotoViewFragment extends Fragment {

    private Context context;
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.photoview)
    PhotoView photoview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_photoview, container, false);
        // The Unbinder is kept so onDestroyView can release the bound PhotoView.
        unbinder = ButterKnife.bind(this, view);
        settingContent();//配置内容
        return view;
    }

    private void settingContent() {
        // With no arguments nothing is loaded and the PhotoView stays empty.
        if (getArguments() != null) {
            String url = getArguments().getString("photoview_img");
            if (!url.startsWith("drawable://")) {
                url = "file://" + url;
            }
            GlideUtil.glideImg(context, url,photoview);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set to null after use, so a repeated onDestroyView skips unbinding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

/*
 * Shows a QR code built from the id extra and lets the user save the screen's scroll content to
 * the gallery. onCreate reads the id before binding, then initView draws "@@@" followed by that id
 * as a QR bitmap. Tapping the complete label renders the whole scroll view into a bitmap and
 * inserts it into the media store.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.ToastUtil;

import java.io.File;

public class BarCodeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.scrollView)
    NestedScrollView llContent;
    private Context context = this;
    private String id;
    private File file;
    Handler h = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_barcode);
        // Read before initView so the QR content includes it; a missing extra makes the encoded
        // string "@@@null".
        id = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        h = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is handled: it offers the image at the path in file through a
                // send chooser.
                if (msg.what == 1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(file.toString()));
                    intent = Intent.createChooser(intent, "快来加入我的小组吧");
                    startActivity(intent);
                }
            }
        };
        title.setText("添加新成员");

        // createBarcode returns null when encoding fails, which leaves the image view empty.
        ivBarcode.setImageBitmap(createBarcode("@@@" + id));
        tvComplete.setText("保存到相册");
        tvComplete.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:

                llContent.setDrawingCacheEnabled(true);
                llContent.buildDrawingCache();
                Bitmap shareBitmap = getScrollViewBitmap(llContent);
                Bitmap b = Bitmap.createBitmap(shareBitmap);

                if (b != null) {
                    try {
                        // Failures to write to the gallery are only logged. The success toast
                        // shows only when the insert returns a location for the saved image.
                        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), b, "team", "description");
                        if (saved != null) {
                            LogUtil.d("存储完成");
                            ToastUtil.showCompletedToast(this, "保存到相册了，可以分享给组员了");
                        } else {
                            com.ellavik.neiquan.personalins.util.LogUtil.i("message===insertImage returned null");
                        }
                    } catch (Exception e) {
                        com.ellavik.neiquan.personalins.util.LogUtil.i("message===" + e.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * 生成二维码
     */
    public static Bitmap createBarcode(String str) {

        Bitmap bitmap = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Encodes str as a QR code at a requested 200 by 200, and the bitmap below takes the
            // matrix's own width and height.
            BitMatrix matrix = writer.encode(str,
                    BarcodeFormat.QR_CODE, 200, 200);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // One ARGB pixel per matrix cell in row-major order: cell (x, y) lands at index y *
            // width + x, so (3, 2) in a 200-wide matrix is index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * context must be an Activity, since it is cast to start the screen.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, BarCodeActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Sums the heights of all children, so the bitmap covers the full scrollable content and
        // not just the visible part.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // The view must be laid out first: a zero width or a zero total height makes createBitmap
        // throw.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888); // 创建对应大小的bitmap
        final Canvas canvas = new Canvas(bitmap);
        // A white background keeps unfilled areas of the capture from being transparent, and it
        // also changes the on-screen view's background.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        // draw renders the whole view tree into the bitmap through the canvas.
        scrollView.draw(canvas);
        return bitmap;
    }
}

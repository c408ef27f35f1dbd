/*
 * Lets a page pick images or files through the system picker without handling activity results
 * itself. show attaches a headless framework Fragment; the fragment starts the picker, copies each
 * returned item into the cache directory, appends each copy's path to the static list and then
 * removes itself. type and maxcount are static and are read when the picker starts and when the
 * result arrives, so they must be set before show and stay in effect for later calls. The list is
 * never cleared here.
 */
package com.ellavik.neiquan.personalins.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选图：show 打开系统选择器，选好的图片复制到缓存目录，路径放进 getSelectImgInfos，
 * 页面在 onResume 里读取，用完自己清空
 */
public class HeadImgUtil {
    /**
     * Shared across all picks; paths accumulate until the caller clears the list.
     */
    private static final ArrayList<String> selectImgInfos = new ArrayList<>();
    /**
     * 1 选图片，其他选任意文件
     */
    private static int type = 1;
    /**
     * Upper bound on how many returned items get copied; above 1 it also asks the picker for
     * multiple selection.
     */
    private static int maxcount = 1;

    public static ArrayList<String> getSelectImgInfos() {
        return selectImgInfos;
    }

    public static void setType(int type) {
        HeadImgUtil.type = type;
    }

    public static void setMaxcount(int maxcount) {
        HeadImgUtil.maxcount = maxcount;
    }

    public static void show(Activity activity) {
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(new PickFragment(), "HeadImgUtil").commitAllowingStateLoss();
    }

    /**
     * 无界面的 Fragment，替页面接收选择器的结果
     */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only on first creation: a fragment recreated from saved state does not open a second
            // picker.
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(type == 1 ? "image/*" : "*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxcount > 1);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                // A multiple selection comes back as ClipData; a single pick may come only through
                // getData.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                // Items beyond maxcount are ignored. Each name uses the current millis and the
                // index, so files within one batch do not collide; every copy is named .jpg,
                // whatever type was picked.
                for (int i = 0; i < uris.size() && i < maxcount; i++) {
                    File file = new File(getActivity().getCacheDir(), "select_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    try (InputStream in = getActivity().getContentResolver().openInputStream(uris.get(i));
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        // The path is added only after a complete copy; a failed item is skipped
                        // and the rest continue.
                        selectImgInfos.add(file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs on every result, including a cancel, so each show leaves no fragment attached.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

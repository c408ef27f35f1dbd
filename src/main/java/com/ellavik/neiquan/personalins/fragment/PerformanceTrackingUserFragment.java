/*
 * Shows a performance-tracking list for one user in a RecyclerView and can save the scrolling
 * content as an image in the gallery. initView reads the arguments and computes the current week's
 * start date. It then picks one of two backend queries: the keyword search used when type is
 * "ccm", or the weekly query used otherwise. Both post a JSON body through VolleyUtil, parse the
 * reply with Gson into tsrlistData and call seeting to attach a new adapter. A
 * "refush_performancetracking" broadcast reruns the same query, and row clicks open one of two
 * activities chosen by type. The screenshot path first checks the storage permission, possibly
 * through a dialog and the permission callback.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.PerformanceTrackingUserActivity;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTrackingUserFragment extends BaseFragment implements PerformanceTrackingUserAdapter.OnItemClickListener {
    @BindView(R.id.tv_name_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;//搜索框布局
    @BindView(R.id.search_button)
    TextView tvSearchButton;//搜索按钮
    @BindView(R.id.search_edit)
    EditText editText;//输入框
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;

    private PerformanceTrackingUserAdapter performanceTrackingAdapter;
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    /**
     * Each non-empty response replaces this list. The adapter is built on it and onItemClick reads rows from
     * it by adapter position.
     */
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();

    public String number;
    private String name;
    private String userId, type, userType;
    /**
     * Formatted as yyyy-MM-dd in initView and sent as targetTime. The broadcast refresh reuses it,
     * so a refresh of the weekly list asks for the week computed when the view was created.
     */
    public String nowTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancetracking_user;
    }

    @Override
    protected void initView() {
        // Registered on the host activity here and unregistered in onDestroyView, so each created
        // view holds exactly one registration.
        registerBoradcastReceiver();
        // getArguments() is dereferenced directly, so the fragment needs an arguments Bundle. A
        // missing key yields null, and a null type selects the weekly, non-search path.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        name = getArguments().getString("name");
        number = getArguments().getString("number");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, LinearLayoutManager.VERTICAL);
        //求取本周周一日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        nowTime = sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // Only "ccm" mode makes the search bar visible and starts with an empty keyword. Other
        // modes leave rlSearch as the layout sets it and load by week.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            rlSearch.setVisibility(View.VISIBLE);
            getCCMWeek("");
        } else {
            getWeek(nowTime);
        }

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reacts only to the keyboard's search action. Empty text and non-empty text both
                // end in getCCMWeek, with "" for the empty case. Returning false leaves the event
                // to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<TeamListInfo.Team> teamList = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        getCCMWeek(editText.getText().toString());
                    } else {
                        getCCMWeek("");
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text, so iv_close can only be
                // tapped when there is something to clear.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Sends userId and targetTime. A non-empty reply replaces tsrlistData. A null or empty reply
     * keeps the previous rows, and seeting then leaves the current adapter in place.
     */
    public void getWeek(String targetTime) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            // With no userId argument, the logged-in account saved in spUtil is queried instead.
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", targetTime);
        String json = new Gson().toJson(map);
        try {
            // The request body is built in the shared myJsonObject field by converting the Gson
            // string of the map.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/replay/queryTsrCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                PerformanceTrackingListInfo performanceTrackingListInfo = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                // Only a non-empty list overwrites tsrlistData; an empty result never clears rows
                // already shown.
                if (performanceTrackingListInfo.response != null && performanceTrackingListInfo.response.size() > 0) {
                    tsrlistData = performanceTrackingListInfo.response;
                }
                seeting();
            }
        });
    }

    /**
     * 获取ccm数据
     *
     * @param keyword 搜索网点关键字
     **/
    public void getCCMWeek(String keyword) {
        // The loading dialog opened here is dismissed at the start of the success callback.
        DialogUtil.showLoading(getActivity(), true);
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("keyword", keyword);
        // orgCode is the stored "companyType" value, so results are scoped to the saved
        // organisation as well as the user and keyword.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/replay/queryTeamCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + response);
                // Sets the column title to "网点" whenever a reply arrives, whether or not it
                // contains rows.
                tvTitle.setText("网点");
                PerformanceTrackingListInfo performanceTrackingListInfo = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                if (performanceTrackingListInfo.response != null && performanceTrackingListInfo.response.size() > 0) {
                    tsrlistData = performanceTrackingListInfo.response;
                }
                seeting();
            }
        });
    }

    /**
     * Builds a new adapter over tsrlistData each time rather than updating the old one. The click
     * listener is attached after the adapter is set, so clicks reach onItemClick. When the list is
     * empty nothing happens and the RecyclerView keeps whatever it showed before.
     */
    private void seeting() {
        if (tsrlistData != null && tsrlistData.size() > 0) {
            performanceTrackingAdapter = new PerformanceTrackingUserAdapter(getActivity(), tsrlistData, type);
            xrecycle.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.notifyDataSetChanged();
            performanceTrackingAdapter.setOnItemClickListener(this);
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * A refresh in "ccm" mode reuses the text currently in the search box, so an active filter
     * survives the reload. Other modes re-query the week in nowTime.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_performancetracking")) {
                if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                    getCCMWeek(editText.getText().toString());
                } else {
                    getWeek(nowTime);
                }
            }
        }
    };

    /**
     * position indexes tsrlistData, the same list the current adapter was built from. In "ccm"
     * mode the row's userId and teamName open the per-user screen; otherwise only userId is
     * passed, with two empty strings.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            PerformanceTrackingUserActivity.startIntent(getActivity(), tsrlistData.get(position).userId, tsrlistData.get(position).teamName);
        } else {
            AcquisitionMangerActivity.startIntent(getActivity(), tsrlistData.get(position).userId, "", "");
        }
    }

    /**
     * Handles the three views wired for clicks: the screenshot button, the clear icon and the
     * search button.
     */
    @OnClick({R.id.search_button, R.id.iv_close, R.id.iv_addImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addImage:
                // Without the storage permission the dialog is shown first, and the screenshot is
                // taken later from onRequestPermissionsResult once the permission is granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //未授权时先提示用户开启存储权限
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();
                }
                break;
            case R.id.iv_close:
                // Clearing the text also hides ivClose through the TextWatcher; it does not start
                // a new query.
                editText.setText("");
                break;
            case R.id.search_button:
                // The search button runs the same query as the keyboard search action.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    getCCMWeek(editText.getText().toString());
                } else {
                    getCCMWeek("");
                }
                break;
        }
    }

    /**
     * 截屏
     **/
    private void screenshot() {
        // The saved image comes from getScrollViewBitmap, which draws the view onto its own
        // canvas.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (bitmap != null) {
            try {
                // Failures that throw are only logged; the success toast appears only when the insert
                // returned a URL.
                if (MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "date", "description") != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick a button. "取消"
     * does nothing, and no screenshot is taken in that case.
     */
    private void showDialogTipUserRequestWeiterPermission() {
        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the fragment's requestPermissions, so the result is delivered to
                        // this fragment's onRequestPermissionsResult with the code below.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                // 设置点击外部是否拦截
                .setCancelable(false)
                .show();
    }

    /**
     * The request code shared by the permission request and the switch in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                // Rechecks the permission itself instead of reading grantResults. A denial shows a
                // toast, and a grant goes straight to screenshot.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
                } else {
                    screenshot();
                }
                break;
        }
    }

    /**
     * 获取整个scrollview的bitmap
     **/
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Sizes the bitmap to the full content height, which is the sum of the children's heights,
        // not the visible height. For example, a 1080 px wide view with one child 2400 px tall
        // gives a 1080×2400 ARGB_8888 bitmap of 1080·2400·4 = 10,368,000 bytes. If h or the width
        // is 0, for instance before layout, Bitmap.createBitmap throws IllegalArgumentException.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A white background is set before drawing so areas with no content come out white in the
        // saved image. The color stays on the view afterwards.
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }
}

/*
 * Runs the splash screen, which decides on launch whether to show the privacy-consent dialog, open
 * a spreadsheet handed in by another app, or move on to the main or login screen. onCreate builds
 * the consent dialog and the scaled background; if the launch intent carries a file URI, it parses
 * the Excel data and forwards it, and sets isOpen so that the delayed navigation skips. onStart
 * calls settingContent, which either shows the dialog or starts a 1.5-second thread that routes by
 * whether an account is stored; onStop interrupts that thread. For a logged-in user, isShowBig
 * stores a server flag and then logs in to the IM SDK, reusing cached credentials or fetching new
 * ones through registerTM.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.TUi.UserInfo;
import com.ellavik.neiquan.personalins.info.ExcelInfo;
import com.ellavik.neiquan.personalins.info.ImageBean;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.ExcelUtils;
import com.ellavik.neiquan.personalins.util.FileUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏界面
 *
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
    /**
     * Receives the start-page image that getImage loads; it is only assigned after scaleImage has
     * already set the background on the same view.
     */
    private ImageView ivContent;
    private Context context = this;
    /**
     * Delay in milliseconds that the navigation thread waits before leaving the splash screen.
     */
    private static final long AFTER_SECOND = 1500;

    /** 阻塞时间 */
    private static final int sleepTime = 1800;
    private static final String TAG = "WelcomeActivity";
    private static final int REQUEST_CODE = 0;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Runs on the main thread, so Glide is only called from there; message 1 means imgurl now
     * holds a downloaded start-page image address.
     */
    Handler messageHandler = null;
    private String imgurl = "";
    private TextView cancel;
    private TextView charge;
    private TextView notice;
    private Dialog chargeDialog;
    private View chargeView;
    /**
     * Set when the activity was opened with a file URI, so the delayed thread in settingContent
     * does not start a second screen.
     */
    private boolean isOpen = false;
    /**
     * Held so that onStop can interrupt the pending navigation; null when no delay is running.
     */
    private Thread delayThread;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Only what == 1 is handled, which getImage posts once the server returns code
                // "0".
                switch (msg.what) {
                    case 1:

                        if (!TextUtils.isEmpty(imgurl)) {
                            Glide.with(MyApplication.applicationContext).load(imgurl).into(ivContent);
                        }
                        break;
                    default:
                        break;
                }

            }
        };
        setContentView(R.layout.me_act_welcome);
        // Built here before onStart runs, so settingContent can show the dialog whenever consent
        // is still missing.
        initChargeView();

        // Shared application flag set on every splash launch; its meaning lies outside this class.
        MyApplication.flag = 1;
        scaleImage(this, findViewById(R.id.iv_content), R.mipmap.welcome_bg);

        // Looked up after scaleImage, which receives the same view and only registers a pre-draw
        // listener, so the order does not matter.
        ivContent = (ImageView) findViewById(R.id.iv_content);
        Intent intent = getIntent();
        // A view intent means another app asked this one to open a file, such as a spreadsheet
        // shared from a file manager.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            Log.e("uri",String.valueOf(uri));
            if (uri != null) {
                // Starts empty, so a file that is not Excel, or one whose read throws
                // FileNotFoundException, is still forwarded as an empty list.
                List<ExcelInfo.Info> infoList=new ArrayList<>();
                if (ExcelUtils.checkIfExcelFile(FileUtil.uriToFileApiQ(uri,context))){
                    try {
                        infoList=ExcelUtils.readPerformanceExcel(FileUtil.uriToFileApiQ(uri,context));
                    }catch(FileNotFoundException e){
                        e.printStackTrace();
                    }
                }
                // Set before any screen change so that the delayed thread, if started, sees it and
                // does nothing.
                isOpen = true;
                // The spreadsheet screen is only opened for a stored account; otherwise the user
                // is sent to login and the file is dropped.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
                    OpenPerformanceExeclActivity.startIntent(context,infoList,getFileRealNameFromUri(context,uri));
                }else {
                    ToastUtil.showTest(context,"请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                finish();
            }
        }


    }
    /**
     * Returns the display name of the content behind the URI, or null when the context or URI is
     * null, or when no DocumentFile can be built for it.
     */
    public static String getFileRealNameFromUri(Context context, Uri fileUri) {
        if (context == null || fileUri == null) return null;
        DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);
        if (documentFile == null) {
            return null;
        }
        return  documentFile.getName();

    }

    /**
     * 设置内容、
     */
    private void settingContent() {
        // Decides between the consent dialog and the timed navigation; consent counts as given
        // only when the "isOpen" preference holds exactly "true".
        long start = System.currentTimeMillis();
        SharedPreferences preferences = this.getSharedPreferences("isOpen", Context.MODE_PRIVATE);
        final SharedPreferences.Editor ed = preferences.edit();
        if (TextUtils.isEmpty(preferences.getString("isOpen", "")) || !preferences.getString("isOpen", "").equals("true")){
            if (chargeDialog != null){
                chargeDialog.show();
            }
        }else{
            // Application setup that runs only after consent is recorded, never before the dialog
            // is accepted.
            MyApplication.instance().initUm();
            // The lecture flag and IM login need all three of company type, account and token;
            // missing any one skips them, but the timed navigation still runs.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("companyType"))&&
                    !TextUtils.isEmpty(MyApplication.spUtil.get("account")) && !TextUtils.isEmpty(MyApplication.spUtil.get("token"))){
                isShowBig();

            }
            delayThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // An interrupt from onStop during the sleep ends the thread without
                        // navigating.
                        Thread.sleep(AFTER_SECOND);
                    } catch (InterruptedException e) {
                        return;
                    }

                    // Both checks are needed: isOpen covers a file launch, and the interrupt flag
                    // covers an interrupt that arrives after the sleep has finished.
                    if (!isOpen && !Thread.currentThread().isInterrupted()) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
                            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                            finish();
                        }else {
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }
            });
            delayThread.start();

        }

    }
    /**
     * Logs in to the IM SDK with the user ID and signature cached by registerTM; if either is
     * missing, or the login fails, registerTM asks the server for fresh ones.
     */
    private void login( ) {
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("TUIUSERID"))&&!TextUtils.isEmpty(MyApplication.spUtil.get("TUIsign"))){
            TUILogin.login(MyApplication.spUtil.get("TUIUSERID"), MyApplication.spUtil.get("TUIsign"), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    registerTM();
                }

                @Override
                public void onSuccess() {
                    LogUtil.i("login===========================================" + V2TIMManager.getInstance()
                            .getVersion());
                }
            });
        }else {
            registerTM();
        }

    }
    /**
     * settingContent runs on every start, so returning to this screen shows the dialog again or
     * restarts the delay.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onStart() {
        super.onStart();
        settingContent();
        Log.i(TAG, "onStart called.");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestory called.");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart called.");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume called.");
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause called.");
    }
    @Override
    protected void onStop() {
        // Interrupting here stops a splash screen that is no longer visible from opening
        // MainActivity or LoginActivity later.
        super.onStop();
        if (delayThread != null) {
            delayThread.interrupt();
            delayThread = null;
        }
        Log.i(TAG, "onStop called.");
    }
    /**
     * Shared request body; each request method overwrites it just before posting, so two requests
     * built back to back do not keep each other's data.
     */
    public JSONObject myJsonObject;
    /**
     * Asks the server for the company's start-page image; on code "0" it keeps the address and
     * asks the handler to load it one second later.
     */
    public void getImage() {
        Map<String, Object> params = new HashMap<String, Object>();
        //创建一个String类型对象data将Map集合转化为json类型的数据
        params.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        // The map is turned into JSON text with Gson and then parsed into a JSONObject, which is
        // the type VolleyUtil.postJsonLis takes.
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        }catch(JSONException e){
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/share/startPage.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                try {
                    ImageBean bean = new Gson().fromJson(jsonObject.toString(), ImageBean.class);
                    if (bean.code.equals("0")){
                        imgurl = bean.response;
                        messageHandler.sendEmptyMessageDelayed(1,1000);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * Requests IM credentials for the stored account; on code "0" it logs in with them and, only
     * when that login works, caches them for login() to reuse.
     */
    public void registerTM() {
        Map<String, Object> params = new HashMap<String, Object>();
        //创建一个String类型对象data将Map集合转化为json类型的数据
        params.put("userId", MyApplication.spUtil.get("account"));
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        }catch(JSONException e){
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:9001/jt/team_login/registerIm", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                try {
                    TeamInfo bean = new Gson().fromJson(jsonObject.toString(), TeamInfo.class);
                    if (bean.code.equals("0")){
                        TUILogin.login(bean.response.integral,bean.response. usersig, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {

                                }
                            }

                            @Override
                            public void onSuccess() {
                                // The credentials are cached after a successful login only, so a
                                // rejected pair is fetched again on the next launch.
                                MyApplication.spUtil.put("TUIsign",bean.response. usersig);
                                MyApplication.spUtil.put("TUIUSERID",bean.response. integral);
                                LogUtil.i("login==========================================="  );

                            }
                        });
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * Sends the push registration ID with push type "2" and the account to the server; a code "0"
     * reply starts no further work.
     */
    public void pushRegisId() {
        Map<String, Object> params = new HashMap<String, Object>();
        //创建一个String类型对象data将Map集合转化为json类型的数据
        params.put("pushType", "2");
        params.put("pushtoken", JPushInterface.getRegistrationID(this));
        params.put("account", MyApplication.spUtil.get("account"));
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        }catch(JSONException e){
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/user/updateUserPush.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                try {
                    ImageBean bean = new Gson().fromJson(jsonObject.toString(), ImageBean.class);
                    if (bean.code.equals("0")){

                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * Fetches whether the large-lecture feature is shown for this user and organisation, stores
     * the flag, then starts the IM login.
     */
    public void isShowBig() {
        Map<String, Object> params = new HashMap<String, Object>();
        //创建一个String类型对象data将Map集合转化为json类型的数据
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("orgCode",MyApplication.spUtil.get("companyType") );
        String data = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(data);
        }catch(JSONException e){
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:9001/jt/team_login/isShowBigLecture", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                DialogUtil.dismissLoading();
                try {
                    TeamInfo bean = new Gson().fromJson(jsonObject.toString(), TeamInfo.class);
                    if (bean.code.equals("0")){
                        MyApplication.spUtil.put("isShowBigLecture", bean.response.isShowBigLecture);
                        final UserInfo loginInfo = UserInfo.getInstance();
                        // Both branches call login(); the auto-login branch first initialises the
                        // IM SDK through the application instance.
                        if (loginInfo != null && loginInfo.isAutoLogin()) {
                            // IM SDK app id
                            MyApplication.instance().init(0);

                            login();
                        } else {
                    login();
                        }


                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Stretches the drawable to the screen width while keeping its aspect ratio, then crops top
     * and bottom equally to the view's measured height once it is known.
     */
    public void scaleImage(Activity activity, final View view, int drawableId) {


        //用WindowManager的方法获取屏幕的宽高
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        final int BG_WIDTH = outSize.x;
        //同宽度,高度缩放
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        if (bmp == null) {
            return;
        }
        // 得到新的图片
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, BG_WIDTH, Math.round(BG_WIDTH * 1.0f * bmp.getHeight() / bmp.getWidth()), false);
        // Measured height is only known at draw time, so the crop is done in a pre-draw listener
        // and not right away.
        ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // After the first crop the scaled bitmap is usually recycled, so later passes
                // return here and keep the background already set.
                if (scaledBitmap.isRecycled()) {
                    return true;
                }
                //取出控件的高度
                int height = view.getMeasuredHeight();
                //切图的y坐标
                int offsetY = (scaledBitmap.getHeight() - height) / 2;
                // Crop example: a 2400-pixel bitmap in a 2000-pixel view gives offsetY 200 and
                // keeps rows 200 to 2199; if the view is taller than the bitmap, offsetY is
                // negative and no background is set.
                if (offsetY >= 0) {
                    //切图
                    Bitmap cbBitmap = Bitmap.createBitmap(scaledBitmap, 0, offsetY, scaledBitmap.getWidth(), (scaledBitmap.getHeight() - offsetY * 2));
                    //设置给view
                    if (!cbBitmap.equals(scaledBitmap)) {
                        scaledBitmap.recycle();
                        System.gc();
                    }
                    view.setBackgroundDrawable(new BitmapDrawable(getResources(), cbBitmap));
                }
                return true;
            }
        };
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(preDrawListener);
    }
    /**
     * Inflates the consent dialog, wires the agree and cancel buttons to onClick, and makes the
     * two bracketed titles in the notice clickable links.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge_welcome, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);

        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);

        SpannableStringBuilder style=new SpannableStringBuilder();
        style.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n 2. 约定我们的限制责任、免责条款;\n 3.其他以颜色或加粗进行标识的重要条款。\n您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");

        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlNoXActivity.startIntent(context,"3","隐私政策","http://app.example/agreement/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color3b97fb));
                ds.setUnderlineText(false);
            }
        };
        // Same text as the span builder, so index positions found here line up with the text that
        // receives the spans.
        String str = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n 2. 约定我们的限制责任、免责条款;\n 3.其他以颜色或加粗进行标识的重要条款。\n您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";
        int startIndex = str.indexOf("《");
        // The span covers six characters, which is the length of the first bracketed title
        // including both brackets.
        int endIndex = startIndex + 6;
        style.setSpan(clickableSpan, startIndex, endIndex, 0);


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlNoXActivity.startIntent(context,"3","用户协议","http://app.example/agreement/userAgreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color3b97fb));
                ds.setUnderlineText(false);
            }
        };
        // lastIndexOf finds the second bracketed title; it is also six characters with its
        // brackets, so the same length is used.
        int startIndex2 = str.lastIndexOf("《");
       int endIndex2 = startIndex2 + 6;
        style.setSpan(clickableSpan2, startIndex2, endIndex2, 0);


        // Without LinkMovementMethod the clickable spans would show but not respond to taps.
        notice.setMovementMethod(LinkMovementMethod.getInstance());
        notice.setText(style, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.charge:
                // The isShowing check ignores a second tap that arrives after the dialog has
                // already closed.
                if (chargeDialog.isShowing()){

                    chargeDialog.dismiss();
                    SharedPreferences preferences = this.getSharedPreferences("isOpen", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor ed = preferences.edit();
                    // The consent value is only written when none is stored; commit writes it
                    // right away, so the next launch skips the dialog.
                    if (TextUtils.isEmpty(preferences.getString("isOpen", ""))){
                        ed.putString("isOpen", "true");
                        ed.commit();
                    }
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }else{
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }

                }
                break;
            // Declining closes the dialog and the app without storing consent, so the dialog shows
            // again on the next launch.
            case R.id.cancel:
                if (chargeDialog.isShowing()){

                    chargeDialog.dismiss();
                    finish();
                }

                break;

        }
    }

}

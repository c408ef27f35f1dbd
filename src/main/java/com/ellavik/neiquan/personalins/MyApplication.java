/*
 * Application subclass that, in onCreate, publishes itself and its context through static fields,
 * sets up two preference stores, a Volley request queue and the external storage paths, and writes
 * launch flags. Other code reaches it through instance() or getIntance() and passes state between
 * screens through its many public fields. Later setup is split into calls other code must make
 * after onCreate: initUm creates folders and sets up WeChat, crash handling and the HTTP client,
 * init starts the TUI SDK, and the push methods hand off to one shared PushSetting. A static map
 * lets screens register activities by name and finish them later.
 */
package com.ellavik.neiquan.personalins;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ansen.http.entity.HttpConfig;
import com.ansen.http.net.HTTPCaller;
import com.ellavik.neiquan.personalins.TUi.PushSetting;
import com.ellavik.neiquan.personalins.TUi.TUIUtils;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.DocFileInfo;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.TrackInfo;
import com.ellavik.neiquan.personalins.receiver.CrashHandler;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.SPUtil;
import com.ellavik.neiquan.personalins.util.aliyun.Tools;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    public static IWXAPI api = null;
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static String TAG = "MyApplication";
    public static Context applicationContext;
    public static boolean canNet = false;
    /**
     * Activities keyed by a caller-chosen name; add fills it and delete empties it one entry at a
     * time.
     */
    private static HashMap<String, Activity> activities = new HashMap<>();
    public static int flag = -1;
    /**
     * Assigned only in onCreate, so it is null before then.
     */
    public static String appPath = null;

    public String ip = "http://203.0.113.128/telephone-operator";
    public long time;
    public List<TrackInfo> trackInfos = new ArrayList<>();
    public List<TrackInfo> passList = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> submitContent = new ArrayList<>();
    public PracticeTemplateInfo.Info moni = new PracticeTemplateInfo.Info();
    public List<String> submitLuYin = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    public boolean isStart = false;
    public boolean isStartStudy = false;
    public String mealId;
    public String changeType;
    public String passId;
    public BaseInfo baseInfo;
    public Map<String, Object> policyMap;
    public String taskDayId;
    public Map<String, Object> map;
    public boolean USERSTATE_MANAGE = false;
    public String taskId;
    private final String USERINFO = "userinfo";
    public static SPUtil spUtil;
    private final String USERINFO2 = "userinfo2";
    static public SPUtil spUtil2;
    private static RequestQueue queue;
    public static String currentUserNick = "";
    /**
     * Static initializers run while appPath is still null, so this path and the two below start
     * with the text "null"; onCreate recomputes all three once appPath is set.
     */
    public static String imgpath = appPath + "/img";
    public static String soundpath = appPath + "/sound";
    private File pathFile;
    private File soundFile;
    public static String usericon_path = imgpath + "/usericon.png";
    public static HashMap<String, String> templetDone = new HashMap<>();
    public File storageDir;
    public int recordNum;
    public String paperNum = "";
    public int record;//正误
    public int topic;//采分项
    public int zunitNum;//总共多少个单元
    public int topicNum;//模拟错误多少个采分项
    public int unitNum;//模拟错误多少个单元

    public int factunitNum;//场景实习错误多少单元
    public int recordAnalysis;//场景实习分析正误
    public int recordAnalysisNum;//场景实习分析错误多少问题
    public String unitId;
    public String type;//区分（1单元模拟2场景实习3总结）
    public String dateTime;//上次选择时间
    /**
     * Folder for wav recordings, set by initFile and null until that runs.
     */
    public File WAV_FILE = null;//文件路径
    public File PCM_FILE = null;
    public List<String> filesName = new ArrayList<>();
    public List<File> pcmfileList = new ArrayList<>();
    public List<File> wavFileList = new ArrayList<>();
    public List<File> jiqifileList = new ArrayList<>();
    public static ArrayList<DocFileInfo> filelist = new ArrayList<>();
    private static MyApplication instance;
    private static MyApplication myApplication;
    public String activeId;
    public String pakageId;
    public String MEETINGGROUPID;
    public String MEETINGGROUPNUMBER;
    public String activeNum;
    public String CustomerName;
    public List<SaleListInfo> response = new ArrayList<>();
    public String studyId;
    public String studyPath;

    /**
     * Returns the object stored in onCreate, so it is null if called before the application is
     * created.
     */
    public static MyApplication instance() {
        return instance;
    }

    public MyApplication() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // These static references are set before anything else in onCreate, so code running after
        // onCreate can reach the application and its context.
        myApplication = this;
        applicationContext = this;
        instance = this;
        // Each SPUtil is initialized with its own preference file name, "userinfo" and
        // "userinfo2".
        spUtil = SPUtil.getInstance();
        spUtil.init(applicationContext, USERINFO);
        spUtil2 = SPUtil.getInstance();
        spUtil2.init(applicationContext, USERINFO2);
        queue = Volley.newRequestQueue(applicationContext);
        // Path under the app-specific external pictures directory; getExternalFilesDir returns
        // null when that storage is unavailable, and the path text would then begin with "null".
        appPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/tpersonal";
        imgpath = appPath + "/img";
        soundpath = appPath + "/sound";
        usericon_path = imgpath + "/usericon.png";

        // Writes "0" for "name" in the "isPush" file only when the entry is missing or empty;
        // commit writes synchronously before onCreate goes on.
        SharedPreferences preferences = getSharedPreferences("isPush", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String name = preferences.getString("name", "");
        if (TextUtils.isEmpty(name)) {
            editor.putString("name", "0");
            editor.commit();
        }
        // Written on every launch, not only the first.
        spUtil.put("isfirst2app", "1");
    }

    /**
     * Returns the same object as instance(); both fields are assigned in onCreate.
     */
    public static MyApplication getIntance() {
        return myApplication;
    }

    /**
     * Registers X5 web-core callbacks that only log their progress, then starts initialization;
     * any exception is printed rather than thrown.
     */
    private void initX5() {

        try {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

                @Override

                public void onViewInitFinished(boolean arg0) {

                    Log.e("app", " onViewInitFinished is " + arg0);

                }



                @Override

                public void onCoreInitFinished() {

                }

            };

            QbSdk.setTbsListener(new TbsListener() {

                @Override

                public void onDownloadFinish(int i) {

                    Log.d("app", "onDownloadFinish");

                }



                @Override

                public void onInstallFinish(int i) {

                    Log.d("app", "onInstallFinish");

                }



                @Override

                public void onDownloadProgress(int i) {

                    Log.d("app", "onDownloadProgress:" + i);
                }

            });

            QbSdk.initX5Environment(getApplicationContext(), cb);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Runs before onCreate, so secondary dex files are installed before code in them is loaded.
     */
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Creates the wav and pcm folders under the pictures directory and the img and sound folders
     * under appPath, each only if absent. It uses the imgpath and soundpath values set in
     * onCreate, so it must run after onCreate; mkdirs results are not checked.
     */
    private void initFile() {
        storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        WAV_FILE = new File(storageDir, "/huawuyuan/wav/");
        if (!WAV_FILE.exists()) {
            WAV_FILE.mkdirs();
        }
        PCM_FILE = new File(storageDir, "/huawuyuan/pcm/");
        if (!PCM_FILE.exists()) {
            PCM_FILE.mkdirs();
        }

        pathFile = new File(imgpath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        soundFile = new File(soundpath);
        if (!soundFile.exists()) {
            soundFile.mkdirs();
        }
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. Reusing a name
     * replaces the earlier entry without finishing it, so delete can then reach only the newer
     * activity.
     */
    public static void add(String activityname, Context context) {
        activities.put(activityname, (Activity) context);
        LogUtil.i("activityname   " + activityname);
    }

    /**
     * Finishes the named activity and drops it from the map; an unknown name does nothing.
     */
    public static void delete(String activityname) {
        if (activities.get(activityname) != null) {
            activities.get(activityname).finish();
            activities.remove(activityname);
            LogUtil.i("activityname delete  " + activityname);
        }
    }

    /**
     * Null until onCreate has created the queue.
     */
    public static RequestQueue getQueue() {
        return queue;
    }

    /**
     * True only when the permission is reported as denied for the application context.
     */
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(applicationContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Creates the WeChat API object and registers the app id, then registers the id again each
     * time the refresh broadcast arrives.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);

        //将该app注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Must be called after onCreate, because it uses spUtil and the paths set there. The account
     * and token are read once at this call, and those values are what the HTTP config holds as
     * common fields.
     */
    public void initUm() {

        initFile();
        Tools.setContext(applicationContext);
        regToWx();

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);

        HttpConfig httpConfig = new HttpConfig();
        httpConfig.setAgent(true);
        httpConfig.setDebug(true);   // 日志开关
        httpConfig.setTagName("ansen");
        httpConfig.addCommonField("account", spUtil.get("account"));
        httpConfig.addCommonField("token", spUtil.get("token"));
        HTTPCaller.getInstance().setHttpConfig(httpConfig);

    }
    public String trackInfo;

    public String taskTitle;
    public String taskType;
    public String id;
    public int position;
    public String startType;
    public String passNum;
    public String passIsTrue;

    /**
     * A zero sdkappId selects the built-in id; any other value is passed through unchanged.
     */
    public void init(int sdkappId) {

        if (sdkappId != 0) {
            TUIUtils.init(this, sdkappId, null, null);
        } else {
            TUIUtils.init(this, 1400661946, null, null);
        }

    }

    /**
     * One PushSetting is shared by the four push methods below; each method creates a new one if
     * the field is null before handing off the call.
     */
    private PushSetting pushSetting = new PushSetting();
    //初始化推送
    public void initPush() {
        if (pushSetting == null) {
            pushSetting = new PushSetting();
        }
        pushSetting.initPush();
    }

    public void bindUserID(String userID) {
        if (pushSetting == null) {
            pushSetting = new PushSetting();
        }
        pushSetting.bindUserID(userID);
    }

    public void unBindUserID(String userID) {
        if (pushSetting == null) {
            pushSetting = new PushSetting();
        }
        pushSetting.unBindUserID(userID);
    }

    public void unInitPush() {
        if (pushSetting == null) {
            pushSetting = new PushSetting();
        }
        pushSetting.unInitPush();
    }
}

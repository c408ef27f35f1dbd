/*
 * Turns taps on link spans inside a TextView into quiz and navigation actions. The one onTouch
 * handler finds the span under the finger, reads the first URLSpan's URL on release, and branches
 * on the type string given to getInstance. URLs containing "@@@" send their second part to
 * postPower (type "1") or postHead (any other type); both post JSON with Volley and open
 * DesActivity when the reply code is "0". For type "3", an "@"-separated URL becomes a bottom
 * popup of choices whose picks reach onItemClick; a URL without "@" opens a one-line input popup
 * instead. The widget, popupWindow, optionsAdapter and options fields carry state from onTouch to
 * onItemClick, so onItemClick depends on a choice popup having been built first.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.adapter.OptionsAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickMovementMethod implements View.OnTouchListener, OptionsAdapter.OnItemClickListener {
    private Context context1;
    private String type1;
    public JSONObject myJsonObject;
    /**
     * Static, so every instance shares the last tapped URL rather than each keeping its own.
     */
    private static String url = "";

    /**
     * Creates a new instance on every call rather than reusing one. The context is used to inflate
     * popups and send requests, and type picks the branch in onTouch: "1", "3" or anything else.
     */
    public static ClickMovementMethod getInstance(Context context, String type) {
        ClickMovementMethod instance = new ClickMovementMethod();
        instance.context1 = context;
        instance.type1 = type;
        return instance;
    }

    /**
     * Set on every touch and read again later by onItemClick, so it always refers to the view most
     * recently touched.
     */
    private TextView widget;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret = false;
        widget = (TextView) v;
        CharSequence text = widget.getText();
        // Wrapping the text lets getSpans be called even when the TextView's text is not itself
        // Spannable.
        Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
        //textview中必须设置可以点击和点击事件处理方法才行，在MoveMethod中的onTouch中，如果设置了ClicksableSpan则链接可用
        int action = event.getAction();

        // A DOWN or UP that lands on a link returns true, so the touch is consumed, but the
        // actions below run only on UP.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates. For example, a tap at x=50 with 16
            // px of left padding and no scroll becomes x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // This is the character offset nearest x on the touched line; getSpans(off, off) then
            // returns the spans that cover that character.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
            URLSpan[] urls = stext.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // The presence check uses ClickableSpan, but the URL is taken from the first
                    // URLSpan found at the same offset.
                    url = urls[0].getURL();
                    LogUtil.i("url======+" + url);
                    if (url.contains("@@@")) {
                        // For a URL such as "x@@@42", the split gives ["x", "42"], so "42" is
                        // posted as the id.
                        String[] strs = url.split("@@@");
                        if (type1.equals("1")) {
                            postPower(strs[1]);
                        } else {
                            postHead(strs[1]);
                        }
                    } else if (type1.equals("3")) { //选择题
                        // A URL such as "A@B@C" yields three options, A, B and C, in that order.
                        if (url.contains("@")) {
                            String[] list = url.split("@");
                            View view = LayoutInflater.from(context1).inflate(R.layout.layout_select_option, null);
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                            //设置recyclerView为线性 垂直排列
                            XRecyclerUtil.initRecyclerViewLinearNor(context1, recyclerView, LinearLayoutManager.VERTICAL);
                            // The options list is reused by every popup, so it is cleared here to
                            // keep earlier choices from piling up.
                            options.clear();
                            for (int i = 0; i < list.length; i++) {
                                SaleListInfo info = new SaleListInfo();
                                info.content = list[i];
                                options.add(info);
                            }
                            optionsAdapter = new OptionsAdapter(context1, "", "");
                            recyclerView.setAdapter(optionsAdapter);
                            optionsAdapter.setDatas(options);
                            // Picks made in the adapter come back to onItemClick on this same
                            // instance.
                            optionsAdapter.setOnItemClickListener(this);
                            // Kept in a field so that onItemClick can dismiss it; the popup is 240
                            // dp tall and anchored to the bottom of the screen.
                            popupWindow = new PopupWindow(view,
                                    ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(context1, 240));
                            popupWindow.setFocusable(true);
                            popupWindow.setBackgroundDrawable(new PaintDrawable());
                            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        } else { //填空题
                            View view = LayoutInflater.from(context1).inflate(R.layout.layout_input, null);
                            final EditText etInput = (EditText) view.findViewById(R.id.et_answer);
                            Button btnFillBlank = (Button) view.findViewById(R.id.btn_fill_blank);
                            // 设置输入框内容和光标
                            if (!TextUtils.isEmpty("")) {
                                etInput.setText("");
                                etInput.setSelection("".length());
                            }
                            // 输入框及其视图
                            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(context1, 40));
                            popupWindow.setFocusable(true);
                            popupWindow.setBackgroundDrawable(new PaintDrawable());
                            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                            btnFillBlank.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    String s = etInput.getText().toString();
                                    // 关闭popupWindow
                                    popupWindow.dismiss();
                                }
                            });

                            // 打开键盘
                            InputMethodManager inputMethodManager = (InputMethodManager) context1.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Opens the soft keyboard so the user can type straight into the
                            // popup's field.
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // True for any DOWN or UP that lands on a clickable span, whichever branch ran.
                ret = true;
            }

        }
        return ret;
    }

    private PopupWindow popupWindow;
    private OptionsAdapter optionsAdapter;
    private List<SaleListInfo> options = new ArrayList<>();

    /**
     * Builds the body {"name": dataId} with Gson and stores it in the shared myJsonObject. The
     * reply is parsed as TopicInfo, and a code of "0" opens DesActivity with the reply's dataId,
     * title and type.
     */
    public void postHead(String dataId) {
        Map<String, Object> head = new HashMap();
        head.put("name", dataId + "");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(head);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //post请求
        VolleyUtil.postJsonLis(context1, "https://service.example:8088/telephone-operator/chain/selectData.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String t) {
                Log.i("aa", "post请求成功" + t);
                TopicInfo topicInfo = new Gson().fromJson(t.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    DesActivity.startIntent(context1, false,
                            topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                }
            }
        });
    }

    /**
     * Follows the same flow as postHead, but the body carries userId, read from the stored
     * "account" value, and classId set to dataId.
     */
    public void postPower(String dataId) {
        Map<String, Object> head = new HashMap();
        head.put("userId", MyApplication.spUtil.get("account"));
        head.put("classId", dataId + "");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(head);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //post请求
        VolleyUtil.postJsonLis(context1, "https://service.example:8088/telephone-operator/team/saveClassPower.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String t) {
                Log.i("aa", "post请求成功" + t);
                TopicInfo topicInfo = new Gson().fromJson(t.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {
                    DesActivity.startIntent(context1, false,
                            topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                }
            }
        });

    }

    /**
     * Checks only the chosen option, then turns the widget text into HTML and splits it at "</a>".
     * In each piece that contains the chosen text, every "__________" is replaced by that text.
     * For example, with choice "B", the piece `Q <a href="A@B">__________` becomes `Q <a
     * href="A@B">B`, because the href holds every choice.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).isCheck = false;
        }
        options.get(position).isCheck = true;
        String content = Html.toHtml(Spannable.Factory.getInstance().newSpannable(widget.getText()));

        String[] strings = content.split("</a>");
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].contains(options.get(position).content)) {
                strings[i] = strings[i].replace("__________", options.get(position).content);
            }
        }

        // Joins the pieces again, putting "</a>" back between neighbours so the links survive the
        // round trip.
        String content2 = "";
        for (int i = 0; i < strings.length; i++) {
            if (i == 0) {
                content2 = strings[i];
            } else {
                content2 = content2 + "</a>" + strings[i];
            }

        }
        LogUtil.i("content==" + content2);
        // Shows the filled-in text, closes the choice popup and redraws the list so the check
        // marks match isCheck.
        widget.setText(Html.fromHtml(content2));
        popupWindow.dismiss();
        optionsAdapter.notifyDataSetChanged();
    }

}

/*
 * Shows the comment thread of one hot-topic post and lets the user post a top-level comment, reply
 * to a comment, file a complaint or delete a comment. The post id arrives as the intent extra
 * "id", is kept in commentId, and keys every server request. postCommentList fetches pages of ten:
 * a full load hands the list to settingItem, which builds a new adapter, while load-more appends
 * to the same list. The two popup layouts send their clicks to one handler, and their send buttons
 * share an id, so onClick chooses the action from the isComment and isTouSu flags. These flags are
 * set when a popup or row action opens. Successful writes reload page 1.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区---热议话题---评论详情界面
 */
public class CommentDetailAtivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener, InformationCommentListAdapter.OnItemClickListener,InformationCommentListAdapter.OnItemViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Cancel label in the input popup (etView). Its id tv_diss is shared with the cancel label of
     * the report popup, so both reach the same case in onClick.
     */
    private TextView tvDiss;
    @BindView(R.id.title_iv)
    ImageView title_iv;
    /**
     * Send label in the input popup. It shares the id tv_send with tvSend in the report popup, so
     * onClick cannot tell them apart by id and routes by flags instead.
     */
    private TextView btn_send;
    /**
     * Popup showing AddView. It is kept so that cancel and a successful complaint can dismiss it.
     */
    private PopupWindow sharePop;
    /**
     * Popup showing etView. It is replaced each time the comment field or a reply action opens it.
     */
    private PopupWindow etPop;
    /**
     * This activity itself, captured at construction. The anonymous callbacks use it for toasts,
     * popups and requests.
     */
    private Context context = this;
    /**
     * Text field inside etView. SaveComment and the reply branch of onClick read it.
     */
    private EditText et_comment;


    private TextView addFriend;
    private TextView addGroup;
    /**
     * Report popup layout. In it llAdd holds the menu row and llTouSu the complaint form; title_iv
     * and addFriend switch between them.
     */
    private View AddView;
    private LinearLayout llAdd;
    private LinearLayout llTouSu;
    /**
     * Complaint text field inside AddView, read by ComplaintConsulta.
     */
    private EditText etContent;

    private TextView tvDissAdd;

    private TextView tvSend;


    /**
     * Post id from the launching intent. It is sent as consultationId when listing or posting
     * top-level comments, and as commentId when posting replies.
     */
    private String commentId;

    private InformationCommentListAdapter informationCommentListAdapter;

    /**
     * Page last requested, overwritten after a successful response with the server's currentPage.
     * Example: onLoadMore from page 1 sends pageNum=2 and then stores whatever page the reply
     * reports.
     */
    private int currentpage = 1;//页面
    private TopicInfo.ListInfo info;
    /**
     * List that reply and delete index by row position. settingItem makes it the same object as
     * itemInfos, so rows appended by load-more are visible here too. Until settingItem first runs,
     * it is the empty initial list.
     */
    public List<TopicInfo.ListInfo> commentList = new ArrayList<>();


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private View etView;
    @BindView(R.id.hotdet_comment_et)
    TextView etComment;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.iv_zan)
    ImageView IvZan;
    /**
     * Used when isComment is false: true sends tv_send to ComplaintConsulta, false to a reply. It
     * starts true, a reply action sets it false, and the report entry sets it true again.
     */
    private boolean isTouSu = true;
    /**
     * Set true when the comment field opens the input popup, so the next send posts a top-level
     * comment. Cancel, the title_iv menu, a reply action and a successful SaveComment clear it.
     */
    private boolean isComment = false;
    /**
     * Row chosen by the last reply action; the reply branch of tv_send reads it.
     */
    private int position;
    /**
     * Rows of all loaded pages. A full load replaces it with the response list, and load-more
     * appends to it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotcommentdetails);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // commentId must be set before initView, because initView sends the first page request
        // with it. The popups are built afterwards, since only clicks use them.
        commentId = getIntent().getStringExtra("id");
        info = (TopicInfo.ListInfo) getIntent().getSerializableExtra("info");
        initView();

        initShareView();
        initAddView();


    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("评论详情");
        // The first-page request starts before the list is configured. Its response arrives
        // asynchronously, and settingItem attaches the adapter then.
        postCommentList(false, currentpage);
        title_iv.setImageDrawable(getResources().getDrawable(R.mipmap.point_nav_shequxq));
        title_iv.setVisibility(View.GONE);

        back.setImageDrawable(getResources().getDrawable(R.mipmap.delete_plxq));
        // Vertical linear layout for the list. The pull and scroll events of this list reach
        // onRefresh and onLoadMore.
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview, OrientationHelper.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setPullRefreshEnabled(true);
    }

    @Override
    @OnClick({R.id.title_back, R.id.iv_zan, R.id.title_iv, R.id.hotdet_comment_et})
    public void onClick(View view) {
        // Handles the four views bound by annotation, plus tv_diss and tv_send, which
        // initShareView and initAddView register by hand. iv_zan reaches the default case and does
        // nothing.
        switch (view.getId()) {
            // Cancel in either popup clears isComment and dismisses both popups, whichever one is
            // showing.
            case R.id.tv_diss:
                isComment = false;
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                break;
            case R.id.tv_send:
                // Routing for both send buttons: isComment true posts a top-level comment.
                // Otherwise, isTouSu true files a complaint, and false replies to the comment at
                // position.
                if (isComment) {
                    if (!TextUtils.isEmpty(et_comment.getText().toString())) {

                        SaveComment(commentId);
                    } else {
                        ToastUtil.showTest(context, "请填写评论");
                    }

                } else {
                    if (isTouSu) {
                        // ComplaintConsulta checks etContent for empty text itself, so this branch
                        // has no check.
                        ComplaintConsulta(commentId);
                    } else {
                        if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                            // The reply targets the comment that commentList holds at the position
                            // saved by onViewClick.
                            postComment(et_comment.getText().toString(),commentList.get(position).id);
                        } else {
                            ToastUtil.showTest(context, "请填写评论");
                        }
                    }
                }
                break;

            case R.id.title_back:
                finish();
                break;

            case R.id.hotdet_comment_et:
                // Opening the input popup from the comment field marks the next send as a
                // top-level comment.
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                isComment = true;
                break;


            case R.id.title_iv:
                isComment = false;
                // Shows the menu row and hides the complaint form; addFriend later swaps them.
                llAdd.setVisibility(View.VISIBLE);
                llTouSu.setVisibility(View.GONE);
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);


                break;

            default:
                break;
        }
    }


    /**
     * Puts id and the serializable info into extras. context must be an Activity, because the cast
     * throws ClassCastException otherwise.
     */
    public static void startIntent(Context context, String id, TopicInfo.ListInfo info) {
        Intent intent = new Intent(context, CommentDetailAtivity.class).putExtra("id", id).putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // Re-enables load-more, which a last page (hasNext false) switches off, then reloads page
        // 1 as a full replace.
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        postCommentList(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request; the success callback overwrites it with the
        // page the server reports.
        currentpage += 1;
        postCommentList(true, currentpage);
    }


    private void initShareView() {
        // The input layout is inflated once and etPop shows this same view each time. Text left in
        // et_comment after a cancel is still there when the popup reopens.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        et_comment = (EditText) etView.findViewById(R.id.et_content);
        btn_send = (TextView) etView.findViewById(R.id.tv_send);
        tvDiss = etView.findViewById(R.id.tv_diss);

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Turns the send label red once the field holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    btn_send.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        // Both labels route into onClick, where the shared ids tv_diss and tv_send are resolved.
        tvDiss.setOnClickListener(this);
        btn_send.setOnClickListener(this);

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onViewClick(final int position, int type) {
        // Adapter callback for buttons inside a row: type 0 replies, type 2 deletes after
        // confirmation, and type 1 is ignored.
        switch (type) {
            case 0://回复
                // isComment false together with isTouSu false sends the next tv_send to
                // postComment for this row.
                isComment = false;
                this.position = position;
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                isTouSu = false;
                break;
            case 1:
                break;
            case 2://删除
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is final, so the confirm button deletes the row chosen
                                // when the dialog opened.
                                CommentDelete(commentList.get(position).id, position);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
                break;
        }
    }

    /**
     * Requests one page of comments for commentId. isLoading true appends to itemInfos and
     * refreshes the existing adapter; false replaces itemInfos and rebuilds the adapter through
     * settingItem. Only code "0" with a non-null response changes the list. Any reply still stops
     * the spinners.
     */
    public void postCommentList(final boolean isLoading, int page) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("consultationId", commentId);
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        // The map is serialized with Gson and parsed into the myJsonObject field, which every
        // request method in this class overwrites before posting. All values go out as strings,
        // pageNum and pageSize included.
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "https://personal-api.example:8088/telephone-operator/consultation/consultationComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                // Both the load-more and refresh spinners are stopped, whichever one started the
                // request. The null check covers a view field that has already been cleared.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();

                final InformationInfo informationInfo = gson.fromJson(string.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0")) {
                    if (informationInfo.response != null) {

                        if (isLoading) {
                            currentpage = informationInfo.response.currentPage;
                            itemInfos.addAll(informationInfo.response.list);
                            // The grown list goes to the adapter that settingItem created earlier.
                            informationCommentListAdapter.refresh(itemInfos);
                        } else {
                            currentpage = informationInfo.response.currentPage;
                            // Keeps the response list object itself, so later appends change the
                            // same list that settingItem assigns to commentList.
                            itemInfos = informationInfo.response.list;
                            if (!TextUtils.isEmpty(informationInfo.response.count)) {
                                if (informationInfo.response.count.equals("0")) {
                                }

                            }
                            settingItem(itemInfos);
                        }
                        // On the last page load-more is switched off until onRefresh turns it back
                        // on.
                        if (!informationInfo.response.hasNext) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }

                        }
                    }
                }

            }
        });

    }


    public void postComment(String replay,String twoCommentId) {
        // Shows a loading dialog, which the success callback dismisses.
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<String, String>();

        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("commentId", commentId);
        map.put("content", replay);
        // commentId identifies the post and twoCommentId the comment being replied to.
        map.put("twoCommentId", twoCommentId);
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "https://personal-api.example:8088/telephone-operator/consultation/saveSecondComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();

                final TopicInfo topicInfo = gson.fromJson(string.toString(), TopicInfo.class);
                // On code "0" this reloads page 1 as a full replace, closes the input popup and
                // clears the field. On any other code the popup stays open and keeps the text.
                if (topicInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    currentpage = 1;
                    postCommentList(false, currentpage);
                    PopupWindowUtil.dismiss(context, etPop, popLinear);
                    et_comment.setText("");

                }

            }
        });

    }

    private void settingItem(List<TopicInfo.ListInfo> response) {
        // Returns early only when there are no rows and no adapter yet. An empty first page leaves
        // the list without an adapter, while an empty reload still replaces old rows.
        if(response.size()==0 && informationCommentListAdapter==null){
            return;
        }
        if(xrecyclerview!=null){
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter in "details" mode is created on every full load, and both listeners
            // are registered again on it.
            informationCommentListAdapter = new InformationCommentListAdapter(context,"details");
            xrecyclerview.setAdapter(informationCommentListAdapter);
            informationCommentListAdapter.setDatas(response);
            // commentList becomes this same list object, which reply and delete positions index
            // into.
            commentList = response;
            informationCommentListAdapter.setOnItemClickListener(this);
            informationCommentListAdapter.setOnItemViewClickListener(this);
        }


    }

    //    社区__热议话题---评论
    public void SaveComment(String consultationId) {

        // Posts a top-level comment with the text of et_comment under consultationId, which
        // onClick passes as commentId. No loading dialog is shown here, though the callback
        // dismisses one.
        Map<String, String> map = new HashMap<String, String>();

        map.put("consultationId", consultationId);
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("content", et_comment.getText().toString());


        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "https://personal-api.example:8088/telephone-operator/consultation/saveComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();

                final InformationInfo informationInfo = gson.fromJson(string.toString(), InformationInfo.class);
                // On success this reloads page 1, clears the field, resets isComment and closes
                // the input popup.
                if (informationInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "评论成功");
                    currentpage = 1;
                    postCommentList(false, currentpage);
                    et_comment.setText("");
                    isComment = false;
                    PopupWindowUtil.dismiss(context, etPop, popLinear);

                }

            }
        });

    }

    private void initAddView() {
        // Inflates the report popup once, the same way as the input popup.
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = (TextView) AddView.findViewById(R.id.pop_addfriend);
        llTouSu = AddView.findViewById(R.id.ll_tousu);
        llAdd = AddView.findViewById(R.id.ll_add);
        tvDissAdd = AddView.findViewById(R.id.tv_diss);

        tvSend = AddView.findViewById(R.id.tv_send);

        etContent = AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Typing in the complaint field hides the menu row.
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));

                }
            }
        });
        // The first menu entry is relabelled as the report entry; the second entry is hidden
        // below.
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);

        addGroup = (TextView) AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);


        // Cancel and send in this popup share ids with the input popup, so onClick handles them in
        // the same cases.
        tvDissAdd.setOnClickListener(this);


        tvSend.setOnClickListener(this);

        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets isTouSu so that the next tv_send files a complaint, and swaps the menu row
                // for the complaint form.
                isTouSu = true;
                llAdd.setVisibility(View.GONE);
                llTouSu.setVisibility(View.VISIBLE);

            }
        });




    }
    public void ComplaintConsulta(String contentId) {
        // Returns with a toast when the complaint text is empty, before any request is sent.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtil.showTest(context, "请填写投诉内容");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();

        map.put("contentId", contentId);
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("content", etContent.getText().toString());
        // The fixed type value "2" is sent with every complaint from this screen.
        map.put("type", "2");


        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "https://personal-api.example:8088/telephone-operator/consultation/complaintConsultation.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();

                Gson gson = new Gson();

                final InformationInfo informationInfo = gson.fromJson(string.toString(), InformationInfo.class);
                // On code "0" this closes the report popup and clears the complaint text.
                if (informationInfo.code.equals("0")) {
                    PopupWindowUtil.dismiss(context, sharePop, popLinear);
                    etContent.setText("");
                    ToastUtil.showTest(context, "投诉成功");


                }

            }
        });

    }

    //删除评论
    public void CommentDelete(String id, final int position) {

        // Deletes a comment on the server, then removes its row locally. No loading dialog is
        // used, and only this callback catches a malformed response body, which it logs while the
        // list stays unchanged.
        Map<String, String> map = new HashMap<String, String>();

        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("commentId", id);


        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, "https://personal-api.example:8088/telephone-operator/consultation/deleteComment.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);

                try {
                    Gson gson = new Gson();

                    TopicInfo topicInfo = gson.fromJson(string.toString(), TopicInfo.class);
                    if (topicInfo.code.equals("0")) {

                        // Removes by index from the list the rows came from. The position captured
                        // when the dialog opened must still point to the same row, and the whole
                        // adapter is then redrawn.
                        commentList.remove(position);
                        informationCommentListAdapter.notifyDataSetChanged();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}

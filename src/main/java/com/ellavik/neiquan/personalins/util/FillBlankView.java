/*
 * Renders a sentence that contains answer blanks in a TextView and lets the user fill each blank
 * through a popup. setData colors every AnswerRange red and attaches a clickable span that knows
 * its blank index. Depending on how many options that blank has, a tap opens either a one-line
 * text input or an option list. Confirming an answer goes through fillAnswer, which rewrites the
 * text, recolors the blank blue, records the answer and shifts the offsets of later blanks.
 * Choices and correctness marks are also written into the response held by MyApplication at
 * groupPosition and the blank's index. setData must run before any tap or getAnswerList.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.OptionsAdapter;
import com.ellavik.neiquan.personalins.info.AnswerRange;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class FillBlankView extends RelativeLayout {
    private TextView tvContent;
    private Context context;
    private SpannableStringBuilder content;
    /**
     * Character ranges of each blank inside content, indexed like answerList. fillAnswer rewrites
     * them whenever an answer changes the text length.
     */
    private List<AnswerRange> rangeList;
    /**
     * One entry per blank: "" until the blank is answered, then the answer with its spaces
     * stripped.
     */
    private List<String> answerList;
    private int position;
    /**
     * Option data for each blank, supplied by setData. The size of a blank's options list decides
     * whether it opens a text input or a choice list.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    /**
     * Anchor passed to PopupWindowUtil when the choice list is shown.
     */
    private LinearLayout linearLayout;
    /**
     * Index of this question's group inside the response held by MyApplication.
     */
    private int groupPosition;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    public void setData(String contents, List<AnswerRange> rangeList, final List<SaleListInfo> option, final int groupPosition, LinearLayout linearLayout) {
        // With empty text or no ranges, nothing is rendered and answerList stays null.
        if (TextUtils.isEmpty(contents) || rangeList == null || rangeList.isEmpty()) {
            return;
        }
        this.groupPosition = groupPosition;
        this.option = option;
        this.linearLayout = linearLayout;
        content = new SpannableStringBuilder(contents);
        this.rangeList = rangeList;
        // The red color marks every blank that has not been answered yet.
        for (AnswerRange range : this.rangeList) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4361"));
            content.setSpan(colorSpan, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        answerList = new ArrayList<>();
        for (int i = 0; i < this.rangeList.size(); i++) {
            answerList.add("");
        }

        // Each clickable span stores its blank index, which is the key into answerList, rangeList
        // and option.
        for (int i = 0; i < this.rangeList.size(); i++) {
            AnswerRange range = this.rangeList.get(i);
            BlankClickableSpan blankClickableSpan = new BlankClickableSpan(i);
            content.setSpan(blankClickableSpan,
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod makes the TextView route taps to the ClickableSpans; without it, the
        // blanks do not react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    /**
     * Click handler for one blank. Its String field content shadows the view's
     * SpannableStringBuilder and holds the option picked in the list until the user confirms.
     */
    class BlankClickableSpan extends ClickableSpan implements OptionsAdapter.OnItemClickListener {

        private int position;
        private String content = "";
        private PopupWindow popupWindow;
        private List<SaleListInfo> options = new ArrayList<>();
        OptionsAdapter optionsAdapter;

        public BlankClickableSpan(int position) {
            this.position = position;

        }

        @Override
        public void onClick(View widget) {
            // Blanks with at most one option use free text input. A null option list sends every
            // blank to this branch.
            if (option == null || option.get(position).options.size()<=1) {//输入框
                View inputView = LayoutInflater.from(context).inflate(R.layout.layout_input,null);
                final EditText etInput = (EditText) inputView.findViewById(R.id.et_answer);
                Button btnOk = (Button) inputView.findViewById(R.id.btn_fill_blank);

                // Pre-fills the input with the earlier answer and places the cursor at its end.
                final String curAnswer = answerList.get(position);
                if (!TextUtils.isEmpty(curAnswer)) {
                    etInput.setText(curAnswer);
                    etInput.setSelection(curAnswer.length());
                }
                // A focusable popup 40dp high, shown at the bottom of the text, so the EditText
                // inside it can receive keyboard input.
                final PopupWindow popupWindow = new PopupWindow(inputView, LinearLayout.LayoutParams.MATCH_PARENT, dp2px(40));
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new PaintDrawable());
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(tvContent, Gravity.BOTTOM,0,0);

                btnOk.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cuAnswer = etInput.getText().toString();

                        // The typed text counts as correct only when it equals the first
                        // option's content; the mark is recomputed on every confirm.
                        MyApplication.getIntance().response.get(0).option.get(groupPosition).option.get(position).options.get(0).isCheck =
                                MyApplication.getIntance().response.get(0).option.get(groupPosition).option.get(position).options.get(0).content.equals(cuAnswer);
                        // The whole group is marked as answered, even when the typed text does not
                        // match.
                        MyApplication.getIntance().response.get(0).option.get(groupPosition).isMake = true;

                        // Writes the answer into the text and shifts later blanks before the popup
                        // closes.
                        fillAnswer(cuAnswer, position);
                        popupWindow.dismiss();
                    }
                });

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput toggles keyboard visibility, here bringing it up for the newly
                // shown input.
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

            } else {
                View popView = LayoutInflater.from(context).inflate(R.layout.layout_select_option, null);
                RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
                Button button = (Button) popView.findViewById(R.id.button);
                XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView, LinearLayoutManager.VERTICAL);

                String answer = answerList.get(position);
                // Keeps a reference to the blank's own options list, so the isCheck changes made
                // in onItemClick land in that list.
                options = option.get(position).options;
                optionsAdapter = new OptionsAdapter(context,option.get(position).patter_type,"");
                recyclerView.setAdapter(optionsAdapter);
                optionsAdapter.setDatas(options);
                optionsAdapter.setOnItemClickListener(this);

                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming requires a prior pick through onItemClick; otherwise a toast
                        // asks the user to choose.
                        if(!TextUtils.isEmpty(content)) {
                            fillAnswer(content, position);
                            popupWindow.dismiss();
                            popupWindow.dismiss();
                        }else{
                            ToastUtil.showCompletedToast(context,"请选择一项选项");
                        }
                    }
                });


                // The popup is assigned after the button listener is set. The listener reads this
                // field only when tapped, so it sees this popup.
                popupWindow = PopupWindowUtil.showPopImg(context, popView,linearLayout);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super drops both ClickableSpan's underline and its link
            // color, leaving the blank's color spans visible.
            ds.setUnderlineText(false);
        }

        @Override
        public void onItemClick(int position) {
            // Single choice: all local marks are cleared before the tapped option is set.
            for (int i = 0; i < options.size(); i++) {
                options.get(i).isCheck = false;
            }
            options.get(position).isCheck = true;
            // Here position is the tapped option and this.position is the blank. In the shared
            // response, only the chosen option's mark is set and nothing is cleared.
            MyApplication.getIntance().response.get(0).option.get(groupPosition).option.get(this.position).options.get(position).isCheck = true;
            //答案是否作答,是
            MyApplication.getIntance().response.get(0).option.get(groupPosition).isMake = true;
            // The picked text is held until the confirm button passes it to fillAnswer.
            content = options.get(position).content;
            optionsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Alternative span that fills the blank as soon as an option is tapped, with no confirm
     * button; setData itself creates only BlankClickableSpan.
     */
    class SelectBlankClickableSpan extends ClickableSpan implements OptionsAdapter.OnItemClickListener {

        private int position;

        private PopupWindow popupWindow;
        OptionsAdapter optionsAdapter;
        List<SaleListInfo> options = new ArrayList<>();

        public SelectBlankClickableSpan(int position, List<SaleListInfo> bean) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            View popView = LayoutInflater.from(context).inflate(R.layout.layout_select_option, null);
            RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
            XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView, LinearLayoutManager.VERTICAL);

            String answer = answerList.get(position);
            options = option.get(position).options;
            optionsAdapter = new OptionsAdapter(context,(option.get(position).patter_type),"");
            recyclerView.setAdapter(optionsAdapter);
            optionsAdapter.setDatas(options);
            optionsAdapter.setOnItemClickListener(this);


            // A popup 240dp high at the bottom of the text, shown directly rather than through
            // PopupWindowUtil.
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, dp2px(240));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM,0,0);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onItemClick(int position) {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).isCheck = false;
            }
            options.get(position).isCheck = true;
            MyApplication.getIntance().response.get(0).option.get(groupPosition).option.get(this.position).options.get(position).isCheck = true;
            String content = options.get(position).content;
            // A single tap fills the blank, closes the popup and refreshes the list.
            fillAnswer(content, this.position);
            popupWindow.dismiss();
            optionsAdapter.notifyDataSetChanged();
        }
    }

    private int dp2px(float dpVal) {
        // Converts using the screen density, truncating toward zero: 40dp at density 3.0 gives
        // 120px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private void fillAnswer(String ans, int who) {
        // The space padding keeps the answer apart from the neighbouring text and is counted in
        // the new range's length.
        String answer = " " + ans + " ";
        AnswerRange range = rangeList.get(who);
        content.replace(range.start, range.end, answer);
        // The new range covers the padded answer: a blank at [10,14) answered with "cat" becomes
        // [10,15).
        AnswerRange targetRange = new AnswerRange(range.start, range.start + answer.length());
        rangeList.set(who, targetRange);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3b97fb"));
        content.setSpan(colorSpan, targetRange.start, targetRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Every space is removed, including spaces the user typed inside the answer, so "New York"
        // is stored as "NewYork".
        answerList.set(who, answer.replace(" ", ""));
        tvContent.setText(content);
        // Blanks after who move by the change in length. Continuing the example, the shift is 15 −
        // 14 = 1, so [20,24) becomes [21,25). This relies on rangeList being ordered by position
        // in the text.
        for (int i = 0; i < rangeList.size(); i++) {
            if (i > who) {
                AnswerRange preRange = rangeList.get(i);
                int length = preRange.end - preRange.start;
                int movedFrom = targetRange.end - range.end;
                AnswerRange newRange = new AnswerRange(movedFrom + preRange.start, movedFrom + preRange.start + length);
                rangeList.set(i, newRange);

            }
        }
    }

    /**
     * Returns the live list, not a copy. It is null until setData has run with ranges.
     */
    public List<String> getAnswerList() {
        return answerList;
    }

}

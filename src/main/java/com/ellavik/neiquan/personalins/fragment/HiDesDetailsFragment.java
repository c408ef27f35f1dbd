/*
 * Fragment for layout me_act_hi_details with two labels, tv_new and tv_hot; tapping one colors it
 * color3b97fb and the other color2a2a2a. initView reads optional "id" and "position" arguments. As
 * the adapter's item listener, it opens QAActivity for the matching entry of flowList.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.QAActivity;
import com.ellavik.neiquan.personalins.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class HiDesDetailsFragment extends BaseFragment implements FlowPathDetialsListAdapter.OnItemClickListener {

    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;

    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;
    public List<TeamInfo.UserTarget> flowList = new ArrayList<TeamInfo.UserTarget>();
    private String id;
    private String type;
    private static String TAG = "AcquisitionHomeFragment";


    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_hi_details;
    }

    @Override
    protected void initView() {
        // Arguments are optional; with no bundle, id and type stay null, and type holds the
        // "position" argument.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("position");
        }
    }


    private String sortType = "0";

    /**
     * position indexes flowList directly, so it must be in range for the list at the time of the
     * click.
     */
    @Override
    public void onItemClick1(int position) {
        QAActivity.startIntent(getActivity(), flowList.get(position));
    }

    @OnClick({R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        // Both labels share this handler, so it branches on id; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_new:
                // Needs getActivity() to be non-null, so this assumes the fragment is still
                // attached when the click arrives.
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                break;
            case R.id.tv_hot:
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                break;
        }
    }
}

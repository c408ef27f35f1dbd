package com.ellavik.neiquan.personalins.fragment;

import androidx.fragment.app.Fragment;

/**
 * 每日会议页。MeetingMangerActivity 只声明了这一类型的字段（weekFragment），
 * 现在只放“会议预览”一页，没有创建它。
 */
public class EveryDayFragment extends Fragment {
}

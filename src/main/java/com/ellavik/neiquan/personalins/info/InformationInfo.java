/*
 * Holds a code, an errorMessage and a ResponseInfoBean that serves many shapes at once: paging
 * fields, topic detail fields and several lists of TopicInfo.ListInfo. ResponseInfoBean nests
 * itself through normalList and info, so one reply can carry a detail object inside a page object.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class InformationInfo  implements Serializable{

    public String code;
    public String errorMessage;


    public ResponseInfoBean response;
    public static class ResponseInfoBean  implements Serializable{

        /**
         * There are two paging pairs, hasNext with currentPage and hasNextPage with pageNum. They
         * are independent fields, so setting one pair does not update the other.
         */
        public boolean hasNext;
        public String count;
        public List<TopicInfo.ListInfo> list;
        public int currentPage;

        public String title;
        public String videoImg;//视频首帧画面
        public String video;//视频

        public String type;//类型 1话题视频 2话题文字3话题图片

        public String content;//内容
        public List<TopicInfo.ListInfo> topList;//精选列表

        public int pageNum;//页码
        public boolean hasNextPage;//是否有下一页


        public String isFab;//是否点赞
        public String zanNum;//点赞量

        public String record;//浏览量
        public String dtCreat;//发布时间


        public ResponseInfoBean normalList;
        public List<TopicInfo.ListInfo> labelList;
        public List<TopicInfo.ListInfo> wonderful;//菁选观点集合
        public List<TopicInfo.ListInfo> wonderfulList;//菁选观点集合

        public String isColl;//收藏标志

        public ResponseInfoBean info;//话题详情
        public String code;

        public String response;



        public String isStudyplan;

        public String authorUserId;//作者id

    }
}

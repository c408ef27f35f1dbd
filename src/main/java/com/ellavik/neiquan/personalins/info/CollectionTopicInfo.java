/*
 * Carries one page of topic entries: a code plus a ResponseInfoBean whose list holds
 * TopicInfo.ListInfo items, with hasNext and currentPage for paging. The nested ListInfo here is a
 * separate flat record of topic, comment and reply fields, and it is not the element type of that
 * list.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/** E 精华，精选，自己发布主题  */
public class CollectionTopicInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        public boolean hasNext;
        public int currentPage;
        /**
         * count is a String while currentPage is an int, so the total must be parsed before it can
         * be compared with a page position.
         */
        public String count;
        public String message;
        /**
         * Elements are TopicInfo.ListInfo, not this file's ListInfo, so code that reads the list
         * works with that other type.
         */
        public List<TopicInfo.ListInfo> list;

    }


    /**
     * Topic, comment and reply fields sit together in one flat record. Counts such as
     * commentCount, zanCount and readNum are strings, so callers parse them before doing any
     * arithmetic.
     */
    public static class ListInfo implements Serializable {

        /**
         * Starts false on each new object, and since the field is public, selection code flips it
         * directly.
         */
        public boolean isSelect = false;


        public String readNum;
        public String oneContent;//添加新的话题

        public String replyId;

        public String message;
        public String replyText;//回复人的说的话

        public String commentCount;//评论数量


        public String parentNickname;//回复那个用户名字

        public String isReplyZan;//某条回复是否点赞

        public  String headpic;//评论用户头像

        public  String commentId;//评论ID


        public String isCommentZan;//评论是否点赞


        public String user_two;//回复评论ID

        public String commentText;//那个评论下面的话题

        public String userName;
        public String create_time;
        public String replyCount;//回复数量


        public String labelName;//话题标签

        public String dtCreat;//回复时间

        public String title;//话题标题
        public String id;//话题ID
        public String topicId;
        public String nickname;
        public String isFab;//点赞状态
        public String type;//视频 图片 话题
        public String zanCount;//点赞数
        public String content;
        public String createTime;
        public List<String>imgList;//图片集合

        public String videoImg;//视频首帧画面地址
        public String video;//视频地址
        public String imgurl;
        public String phone;
        public String status;//审核状态
        public String followCount;//被收藏数
        public String zanNum;//被点赞次数
        public String commentNum;//被点评数
        public String replyNum;//被回复数
    }

}

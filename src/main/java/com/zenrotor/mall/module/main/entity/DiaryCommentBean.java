/*
 * One page of comments on a diary, held as parsed data. Each row carries its author, text, date,
 * like state and nested replies. Only the like flag and like count can be changed, which lets a
 * like toggle update a row in place before any reload.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * One page of a diary's comments, each with its replies.
 */
public class DiaryCommentBean {
    /**
     * Null when the response has no rows; callers should check before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * memberId is the author, so the member can delete only his own; likeFlag tells whether the
     * member has liked it.
     */
    public static class RowsBean {
        private String commentId;
        private String memberId;
        private String nickName;
        private String content;
        /**
         * The date is kept as unparsed text.
         */
        private String commentDate;
        private boolean likeFlag;
        /**
         * Defaults to 0 when absent.
         */
        private int likeCount;
        /**
         * Each reply holds only the replier's nick name and text; it has no id or date.
         */
        private List<ReplyBean> replyList;

        public String getCommentId() {
            return commentId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        /**
         * The like state is the only thing with setters, so a local like toggle can update the
         * row.
         */
        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<ReplyBean> getReplyList() {
            return replyList;
        }

        public static class ReplyBean {
            private String nickName;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

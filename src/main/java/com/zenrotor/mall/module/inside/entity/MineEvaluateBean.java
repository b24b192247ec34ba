/*
 * Holds a staff member's profile together with the comments they have received; both the
 * my-evaluation and find-staff requests return it. Each comment is a CommentBean with its own
 * author name and avatar, separate from the staff fields. All fields are read through getters and
 * filled by reflection from a reply.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

/**
 * 客服的资料和评价：我的评价（MINE_EALUATE）和找客服（SEARCH_AGENT）都返回它
 */
public class MineEvaluateBean {

    private String staffId;
    private String nickName;
    private String avatarUrl;
    private String inviteCode;
    private String level;
    private int honorScore;
    /**
     * Stays null if the reply has no comments field, so a loop over it needs a null check first.
     */
    private List<CommentBean> comments;

    public String getStaffId() {
        return staffId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLevel() {
        return level;
    }

    public int getHonorScore() {
        return honorScore;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public static class CommentBean {
        private String nickName;
        private String avatarUrl;
        private String content;
        /** 1 到 5 星 */
        private int score;
        /**
         * A string here, unlike the millisecond longs in other beans of this package, so it is
         * shown as sent rather than formatted from a number.
         */
        private String createTime;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

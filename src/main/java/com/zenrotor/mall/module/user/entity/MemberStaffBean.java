/*
 * Parsed profile of the member's agent together with their ratings. The outer fields identify the
 * agent and hold the overall score and flags. The nested CommentInfoBean splits the rating into
 * separate aspects. Only getters exist, so values come from reflection-based parsing.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * The member's own agent ("my customer service") with the ratings members gave them.
 */
public class MemberStaffBean {

    private String staffId;
    private String inviteCode;
    private String avatarUrl;
    /**
     * A double, so fractional scores such as 4.5 survive parsing.
     */
    private double totalScore;
    // state of the member's request to change agent
    private String applyStatus;
    // the headquarters account rather than a person
    private boolean sysStaff;
    private CommentInfoBean commentInfo;

    public String getStaffId() {
        return staffId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public boolean isSysStaff() {
        return sysStaff;
    }

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    /**
     * Five independent doubles; nothing here derives averageScore from the other four.
     */
    public static class CommentInfoBean {
        private double replySpeed;
        private double returnVisit;
        private double averageScore;
        private double handleManner;
        private double handleQuestion;

        public double getReplySpeed() {
            return replySpeed;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }
    }
}

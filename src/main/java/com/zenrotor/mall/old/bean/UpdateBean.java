/*
 * Wraps a version check answer in a data object holding the version string, a force flag, the
 * update message and the download URL. It has getters only, and forceFlag reads false unless it is
 * filled in.
 */
package com.zenrotor.mall.old.bean;

/**
 * 版本检查返回
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versions;
        private boolean forceFlag;
        private String updateMessage;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        public boolean getForceFlag() {
            return forceFlag;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}

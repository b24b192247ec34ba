/*
 * Title and body of one help document, which HelpDocAdapter reads into a list row.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * One help document (HELP_DOC).
 */
public class HelpDocBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Carries a looked-up express company name to listeners as one immutable string.
 */
package com.zenrotor.mall.event;

/**
 * 根据快递单号查到的快递公司名称
 */
public class ExpressCompanyEvent {
    private String expressCompany;

    public ExpressCompanyEvent(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressCompany() {
        return expressCompany;
    }
}

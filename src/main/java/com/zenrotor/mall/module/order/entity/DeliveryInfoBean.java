/*
 * Tracking data for the order details screen; OrderDetailsPresenter passes only its trace list to
 * the view.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 订单详情里显示的最新物流，轨迹按时间先后
 */
public class DeliveryInfoBean {
    /**
     * Null when the response has no trace list; the presenter forwards it unchanged.
     */
    private List<TraceDetailDOBean> traceDetailDO;

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    public static class TraceDetailDOBean {
        private String remark;
        private String time;

        public String getRemark() {
            return remark;
        }

        public String getTime() {
            return time;
        }
    }
}

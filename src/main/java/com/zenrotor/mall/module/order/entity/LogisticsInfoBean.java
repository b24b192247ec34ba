/*
 * Shipment tracking data: the carrier code and waybill number map onto one LogisticsView binding,
 * and the trace list onto another.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 物流信息：快递公司（cpCode）、运单号（mailNo）、发货时间和物流轨迹（按时间先后）
 */
public class LogisticsInfoBean {
    private String cpCode;
    private String mailNo;
    private String insertedOn;
    /**
     * LogisticsView documents its list as newest first, while this list is documented in time
     * order, so check the order before binding it.
     */
    private List<TraceDetailDOBean> traceDetailDO;

    public String getCpCode() {
        return cpCode;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    /**
     * Same shape as DeliveryInfoBean.TraceDetailDOBean but a separate type, so the two lists are
     * not interchangeable; this one also has setters, so entries can be built in code.
     */
    public static class TraceDetailDOBean {
        private String remark;
        private String time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}

/*
 * Holds one order id and the receiver fields to put on that order: name, phone and the address
 * split into province, city, area and house number. Every field is a String that starts null and
 * is filled by its setter; orderId has no getter, while the other six can be read back.
 */
package com.zenrotor.mall.old.bean;

/**
 * 修改待付款订单的收货地址
 */
public class PatchOrderBean {
    /**
     * The order to change; if it is never set it stays null, like every other field here.
     */
    private String orderId;
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}

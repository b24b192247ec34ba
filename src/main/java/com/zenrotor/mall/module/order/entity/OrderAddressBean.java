/*
 * Serializable shipping address, so it can travel between screens. The constructor fills the
 * address fields, while orderId is set afterwards to name the order whose address is changing.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

/**
 * 收货地址（地址列表的一行，也是地址选择页返回的 "address"）。orderId 为要改地址的订单
 */
public class OrderAddressBean implements Serializable {
    private String addressId;
    /**
     * Not set by the constructor; stays null until setOrderId is called.
     */
    private String orderId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;
    /**
     * No constructor argument or setter assigns it, so instances built in code report false.
     */
    private boolean def;

    /**
     * For the address screen to return a picked address as "address".
     */
    public OrderAddressBean(String addressId, String name, String phone, String province, String city, String area, String houseNumber) {
        // All seven arguments are stored as given; orderId and def keep their defaults.
        this.addressId = addressId;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.houseNumber = houseNumber;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public boolean isDef() {
        return def;
    }
}

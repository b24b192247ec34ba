package com.zenrotor.mall.module.user.entity;

import com.zenrotor.mall.module.order.entity.OrderAddressBean;

import java.util.List;

/**
 * A page of the member's delivery addresses (ADDRESS_LIST); a row is the same bean an order takes
 * as its address.
 */
public class AddressBean {

    private List<OrderAddressBean> rows;
    private boolean hasNextPage;

    public List<OrderAddressBean> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}

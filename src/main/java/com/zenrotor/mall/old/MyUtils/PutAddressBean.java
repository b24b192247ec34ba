package com.zenrotor.mall.old.MyUtils;

/**
 * Body of the ADDRESS_LIST PUT: marks one address as the default (or not).
 */
public class PutAddressBean {
    private String addressId;
    private boolean def;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}

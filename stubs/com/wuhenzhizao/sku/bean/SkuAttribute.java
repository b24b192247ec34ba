/** Stand-in for the wuhenzhizao SKU view (com.wuhenzhizao.sku.bean): one attribute (key and value) of a sku, written from this app's calls. */
package com.wuhenzhizao.sku.bean;

public class SkuAttribute {
    private final String key;
    private final String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

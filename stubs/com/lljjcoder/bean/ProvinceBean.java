/** Stand-in for the city-picker library (com.lljjcoder.bean): one chosen province of the picker, written from this app's calls. */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

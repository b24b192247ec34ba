/** Stand-in for the city-picker library (com.lljjcoder.bean): one chosen city of the picker, written from this app's calls. */
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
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

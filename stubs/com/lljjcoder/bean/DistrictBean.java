/** Stand-in for the city-picker library (com.lljjcoder.bean): one chosen district of the picker, written from this app's calls. */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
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

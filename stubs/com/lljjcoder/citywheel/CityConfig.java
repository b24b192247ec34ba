/** Stand-in for the city-picker library (com.lljjcoder.citywheel): picker settings, written from this app's calls. */
package com.lljjcoder.citywheel;

public class CityConfig {
    private final String title;

    private CityConfig(Builder builder) {
        title = builder.title;
    }

    /** Title shown above the wheels. */
    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title = "选择城市";

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}

package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 首页基础信息: categories, banners (settings), hot news and the milliseconds left until the
 * "today" goods change (newToday).
 */
public class HomeBaseInfoBean {
    private List<CateListBean> cateList;
    private long newToday;
    private List<BannerBean> settings;
    private List<SysNewsBean> sysNews;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public long getNewToday() {
        return newToday;
    }

    public List<BannerBean> getSettings() {
        return settings;
    }

    public List<SysNewsBean> getSysNews() {
        return sysNews;
    }

    /**
     * name is the link: "http(s)://..." opens a web page, "goodsId=..." a goods page; url is the
     * picture.
     */
    public static class BannerBean {
        private String name;
        private String title;
        private String url;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class CateListBean {
        private String categoryId;
        private String categoryName;
        private String pic;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class SysNewsBean {
        private String newsTitle;
        private String newsUrl;

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsUrl() {
            return newsUrl;
        }
    }
}

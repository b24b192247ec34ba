/*
 * Carries one goods response whose lists are filled differently by each screen, so only the lists
 * that screen reads are expected to be non-null. Every GoodsBean carries the server's current time
 * alongside its sale window. Countdowns can then be taken as differences of server times rather
 * than against the device clock.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * Goods page. Lists fill rows; the home page fills today (page 1) and productLaunch.
 */
public class HomeGoodsBean {
    private List<GoodsBean> rows;
    private List<GoodsBean> today;
    private List<GoodsBean> productLaunch;
    /**
     * False by default, so a missing flag stops further page requests.
     */
    private boolean hasNextPage;

    public List<GoodsBean> getRows() {
        return rows;
    }

    public List<GoodsBean> getToday() {
        return today;
    }

    public List<GoodsBean> getProductLaunch() {
        return productLaunch;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * Times are epoch milliseconds: dateTime is the server's now, shiftedOn the sale start and
     * unshiftedOn the sale end (0 when none).
     */
    public static class GoodsBean {
        private String goodsId;
        private String mainGoodsId;
        private String name;
        private String title;
        private String pic;
        /**
         * A double, so sums over several goods can show binary rounding and need formatting before
         * display.
         */
        private double price;
        /**
         * inventoryAmount is the stock left and payedCount the number sold; each is 0 when absent.
         */
        private int inventoryAmount;
        private int payedCount;
        /**
         * Worked example: with dateTime 1000 and shiftedOn 61000, the sale starts in 61000 - 1000
         * = 60000 ms, that is 60 s.
         */
        private long dateTime;
        private long shiftedOn;
        /**
         * Check for 0 before subtracting dateTime. Otherwise "no end" becomes a large negative
         * remaining time.
         */
        private long unshiftedOn;

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public int getPayedCount() {
            return payedCount;
        }

        public long getDateTime() {
            return dateTime;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public long getUnshiftedOn() {
            return unshiftedOn;
        }
    }
}

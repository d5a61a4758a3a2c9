/*
 * Plain holder with the id and display name of the user's shop.
 */
package com.daldalin.bean;

/**
 * The shop bound to the user.
 */
public class ShopBean {
    /**
     * Kept as a String, like UserInfo.shopId.
     */
    private String shopId;
    private String name;

    public ShopBean() {
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

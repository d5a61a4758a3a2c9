/*
 * Plain holder for one VIP plan as parsed from the plan list.
 */
package com.daldalin.bean;

/**
 * One VIP plan. select is UI state only (the highlighted plan), not sent by the server.
 */
public class SelectMemberListBean {
    private int memberId;
    private String title;
    /**
     * Prices are doubles, so display code must format them; for example, 0.1 + 0.2 prints as
     * 0.30000000000000004.
     */
    private double price;
    private double originalPrice;
    /**
     * Starts false after parsing, so no plan is highlighted until the screen sets one.
     */
    private boolean select;

    public SelectMemberListBean() {
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

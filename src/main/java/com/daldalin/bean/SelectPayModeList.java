/*
 * Plain holder for one pay option as parsed from the list: icon, label and value, plus a selection
 * flag.
 */
package com.daldalin.bean;

/**
 * One pay mode. value "alipay" selects Alipay, anything else WeChat. select is UI state only.
 */
public class SelectPayModeList {
    private String icon;
    private String label;
    private String value;
    /**
     * Starts false after parsing; the screen sets it on the option the user picks.
     */
    private boolean select;

    public SelectPayModeList() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

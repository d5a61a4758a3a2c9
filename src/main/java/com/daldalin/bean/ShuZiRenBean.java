/*
 * Empty holder; because it has no fields, Gson ignores every key of the response body when
 * building it.
 */
package com.daldalin.bean;

/**
 * Response of selectShuZiRenUrl. The app never reads it, so no field is declared.
 */
public class ShuZiRenBean {

    public ShuZiRenBean() {
    }
}

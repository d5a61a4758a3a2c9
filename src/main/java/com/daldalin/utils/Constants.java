/*
 * Builds every endpoint URL once, when the class loads, by appending the endpoint name to
 * BASE_URL. For that reason the system property has to be set before anything reads these fields.
 */
package com.daldalin.utils;

/**
 * Endpoint URLs. Each is BASE_URL + its own name; BASE_URL comes from the system property
 * "daldalin.server" (with a trailing slash) and defaults to the local stand-in server.
 */
public class Constants {
    /**
     * The names are appended directly, so a value without a trailing slash runs its last path
     * segment and the endpoint name together; for example, a path ending in api would give
     * apilogin.
     */
    public static final String BASE_URL = System.getProperty("daldalin.server", "http://127.0.0.1:18964/");

    /**
     * Each field name matches its endpoint path exactly, so the last segment of the URL is the
     * field name.
     */
    public static final String authPhone = BASE_URL + "authPhone";
    public static final String login = BASE_URL + "login";
    public static final String register = BASE_URL + "register";
    public static final String updateLoginPassword = BASE_URL + "updateLoginPassword";
    public static final String logout = BASE_URL + "logout";
    public static final String updateUserInfo = BASE_URL + "updateUserInfo";
    public static final String selectUserInfoDetail = BASE_URL + "selectUserInfoDetail";
    public static final String selectShopInfoDetail = BASE_URL + "selectShopInfoDetail";
    public static final String selectQuestionList = BASE_URL + "selectQuestionList";
    public static final String selectAiAssistantStatistics = BASE_URL + "selectAiAssistantStatistics";
    public static final String selectUserExperienceInfoDetail = BASE_URL + "selectUserExperienceInfoDetail";
    public static final String selectMemberList = BASE_URL + "selectMemberList";
    public static final String selectPayModeList = BASE_URL + "selectPayModeList";
    public static final String appSubmitPay = BASE_URL + "appSubmitPay";
    public static final String exchange = BASE_URL + "exchange";
    public static final String selectExchangeRecordList = BASE_URL + "selectExchangeRecordList";
    public static final String selectShuZiRenUrl = BASE_URL + "selectShuZiRenUrl";
    public static final String streamMultipleChat = BASE_URL + "streamMultipleChat";
}

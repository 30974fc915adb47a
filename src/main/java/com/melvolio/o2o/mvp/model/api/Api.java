/*
 * Holds the server addresses that request paths and page links are built from: a base domain that
 * a JVM system property can override, variants derived from it, and page URLs formed by appending
 * file names to it. As interface constants, all derived values are computed once from the domain
 * read at class initialisation.
 */
package com.melvolio.o2o.mvp.model.api;

/**
 * ================================================
 * 统一管理 BaseUrl
 * ================================================
 */
public interface Api {
    /**
     * Read once when the interface is initialised, so setting the property afterwards changes
     * nothing. Derived values assume it contains "tos-server/" and ends with a slash.
     */
    String APP_DOMAIN = System.getProperty("o2o.app.domain", "https://interface.shop.example/tos-server/");
    String APP_DOMAIN_H5 = APP_DOMAIN.replace("tos-server/", "");

    // APP_DOMAIN 去掉末尾的 "/"
    String APP_DOMAIN_2 = APP_DOMAIN.substring(0, APP_DOMAIN.length() - 1);

    String ABOUT_TOS = APP_DOMAIN + "about_tos.html";
    String SERVER_VERIFY = APP_DOMAIN + "app_server_verify_term.html";

    String HELP_CENTER = APP_DOMAIN + "help_center.html";
    String MY_CREDIT = APP_DOMAIN + "mycredit.html";
    String MAKE_MONEY = APP_DOMAIN + "make_money.html";
    /**
     * Has its own property override and is not derived from APP_DOMAIN.
     */
    String ANY_CALL = System.getProperty("o2o.any.call", "http://voip.service.example:2018/SbdVoip/");

    //----------------------------------------------------
    String app_integrals_rules = APP_DOMAIN + "app_integrals_rules.html";//积分规则
    String rankingList = APP_DOMAIN + "rankingList.html";//排行榜
    String teamPerformance = APP_DOMAIN + "app_team_performance.html";//团队绩效
    String customerManagement = APP_DOMAIN + "app_customer_management.html";//客户管理
    String repairSettingDetail = APP_DOMAIN + "app_repair_setting_detail.html";//维修设置
    String distributorNumber = APP_DOMAIN + "app_distributor_number.html";//业务员管理
    String publishRepairOrder = APP_DOMAIN + "app_uploadOrder.html";//发布维修单

    //----------------------------------------------------

    String RequestSuccess = "200";
}

/*
 * Holds one order's detail as a mutable data object; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for it and for each nested class. Nested types group express
 * tracking data and two address blocks, and the lists carry status entries, repair help entries
 * and image strings.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderDetailBean {

    private String orderNo;
    /**
     * Primitive int and long fields default to 0 when never set, so a zero value cannot be told
     * apart from a missing one.
     */
    private int orderStatus;
    private int sellerUserId;
    private String type;
    private int serviceType;
    private int repairCount;
    private String repairSpecInfo;
    private int repairmenCount;
    private String paymentAmount;
    private int lockLong;
    private String recipients;
    private String recipientsPhoneNum;
    private long appointment;
    private String identity;
    private String userAddress;
    private String publishAddress;
    private String houseNumber;
    private long accepteDate;
    private long timestamp;
    private String serverSetTime;
    private String serverSetTimeRemarks;
    private String reason;
    private String suggestion;
    private String serviceDetail;
    private int highType;
    private String parts;
    private String benchmark;
    private String leaveWord;
    private List<String> vendorDocumentImageList;
    private String supportUser;
    private String supportConnection;
    private String checkCodeRecipientName;
    private String checkCodeRecipientPhone;
    /**
     * List and nested-bean fields have no initializer and stay null until set, so callers must
     * null-check before iterating.
     */
    private List<OrderDetailRepairBean> repairHelpDocList;
    private String phone;
    private ExpressBean repairExpressVo;
    private int sendBack;
    private RecallBean firmRecallAddress;
    private AcceptBean voucherSendBackAddress;
    private List<OrderDetailStatusBean> orderStatusList;

    @Data
    public static class ExpressBean {
        private String expressName;
        private String expressNumber;
        private int expressStatus;
    }

    @Data
    public static class RecallBean {
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        private String contacts;
        private String contactsPhone;
    }

    /**
     * AcceptBean repeats RecallBean's six fields but is a separate type, so the generated equals
     * never treats an AcceptBean and a RecallBean as equal.
     */
    @Data
    public static class AcceptBean {
        private String provinceName;
        private String cityName;
        private String areaName;
        private String address;
        private String contacts;
        private String contactsPhone;
    }
}

/*
 * Work-order reminder counts: complaints, hang-ups, and a nested group of three early-warning
 * counts.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 工单提醒数
 */
@Data
public class OrderRemindBean {
    private int complaintOrderNum;//投诉订单
    private int hangUpOrderNum;//挂起订单
    /**
     * Holds the early-warning group. It stays null until it is set or filled from a reply.
     */
    private EarlyWarningOrdeMore earlyWarningOrdeMore;//预警订单

    @Data
    public static class EarlyWarningOrdeMore {
        private int earlyWarningOrderNotInTime;//预约未到门
        private int earlyWarningOrderNotDoor;//逾时未到门
        private int earlyWarningOrderNotHangUp;//挂起超时
    }
}

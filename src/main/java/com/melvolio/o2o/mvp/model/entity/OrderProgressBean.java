package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 订单进度
 */
@Data
public class OrderProgressBean {
    /**
     * Times held as primitive long read as 0 when unset, never null, while the String-typed times
     * can be null.
     */
    private long accepteDate;//接单时间
    private String serverSetTime;//当前预约修时_修时回访时间
    private String serverSetTimeRemarks;//当前预约修时_修时回访备注
    private String prevServerSetTime;//上次预约修时时间_修时回访
    private String prevServerSetTimeRemarks;//上次预约修时备注_修时回访
    private long arriveDate;//到达现场时间
    /**
     * Only this image field is a list; the other image fields are single Strings.
     */
    private List<String> repairImages;//修事回访，问卷调查图片_维修中
    private String repairFrontImages;//维修前照片_维修中
    private long hangUpTime;//挂起时间_维修中
    private String hangUpReason;//挂起原因_维修中
    private long uploadVoucherTime;//上传单据时间 - 服务费-复填单据_上传单据、维修完成
    private String realityFault;//实际故障_上传单据、维修完成
    private String realityRepairMethod;//实际修复方法_上传单据、维修完成
    private String productIds;//更换配件_上传单据、维修完成
    private int realityRepairCount;//实修_上传单据、维修完成
    private String remarks;//备注_上传单据、维修完成
    private String repairAfterImages;//维修后_上传单据、维修完成
    private String voucherImage;//修事单照片_上传单据、维修完成
    private String sendBackImage;//返件照片_上传单据、维修完成
    private String voucherSendImage;//请寄回更换产品单据_上传单据
    private long completeTime;//修事完成还原时间_上传单据
    private String sysUserName;//回访反馈_回访完成
    private String sysUserMobile;//回访反馈_回访完成
    private List<OrderConfirmBean> customProcess4;//自定义问卷_维修中
    private List<OrderConfirmBean> customProcess5;//自定义问卷_上传单据、维修完成
    private int serviceType;
}

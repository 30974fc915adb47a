/*
 * Picture review result for a work order. Each photo group comes as a list of image strings paired
 * with a remarks string: site, before repair, after repair, receipt, return shipment and receipt
 * return. The actual fault and the actual repair method likewise pair a value with its remarks.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 工单的图片审核结果（驳回时带原因）
 */
@Data
public class PictureCheckBean {
    private List<String> imagesList;//现场
    private String imagesRemarks;
    private List<String> repairFrontImagesList;//维修前
    private String repairFrontImagesRemarks;
    private List<String> repairAfterImagesList;//维修后
    private String repairAfterImagesRemarks;
    private List<String> voucherImageList;//回单
    private String voucherImageRemarks;
    private List<String> sendBackImageList;//寄回快递
    private String sendBackImageRemarks;
    private List<String> voucherSendBackImageList;//回单寄回
    private String voucherSendBackImageRemarks;
    private String realityFault;//实际故障
    private String realityFaultRemarks;
    private String realityRepairMethod;//实际维修方法
    private String realityRepairMethodRemarks;
}

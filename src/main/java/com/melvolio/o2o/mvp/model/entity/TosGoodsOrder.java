/*
 * Holds one goods order as a flat, logic-free record, with customer, payment, shipping,
 * repair-service, bidding and display-flag values side by side. Lombok's @Data generates a getter
 * and setter for every field, plus toString, equals and hashCode over all of them. With callSuper
 * = true, equals and hashCode also take in the state of BaseEntity.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TosGoodsOrder extends BaseEntity {
    /**
     * The int and long fields start at 0 when never set, so an unset value and a real zero look
     * the same; the Double, BigDecimal, String and object fields start as null instead.
     */
    private int id;
    private String orderSn;
    private int userId;
    private int orderStatus;
    private int cancelStatus;
    private int customerAddressid;
    private String customerPhone;
    private String customerArea;
    private String customerAddress;
    private String customerName;
    private String invoiceTitle;
    /**
     * These four amounts are Double, while the later money fields are BigDecimal, so arithmetic
     * across them needs a conversion; Double sums can drift, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double goodsPrice;
    private Double shippingPrice;
    private Double orderAmount;
    private Double totalAmount;
    /**
     * Times are stored as plain Strings with no parsing, so any sorting or comparison of them is
     * by text.
     */
    private String shippingTime;
    private String confirmTime;
    private String payTime;
    private String shippingCode;
    private int expressId;
    private String payName;
    private String payCode;
    private int isSource;
    private String userNote;
    private String adminNote;
    private String createTime;
    private String updateTime;
    private int deleted;
    private int version;
    private int goodsType;
    private String goodsFrom;
    private int hasSpareOrder;
    private int commentCount;
    private int sellerUserId;
    private int payType;
    private int goodsId;
    private int serviceType;
    private int sharedUserId;
    private int sku;
    private String keyName;
    private String customerCity;
    private int delay;
    private long appointLate;
    private long verificationLate;
    private int setOut;
    private int showCancel;
    private BigDecimal paymentAmount;
    private BigDecimal payment;
    private int sendBack;
    private int voucherSendBack;
    private int rejectReceipt;
    private int rejectedStatus;
    private int hangUpStatus;
    private String hangUpTime;
    private String hangUpName;
    private String hangUpMark;
    private int isSendMessage;
    private int isBidding;
    private int biddingCount;
    private String byTheTime;
    private int isBiddingState;
    /**
     * For a primitive boolean field, Lombok names the getter isShowSparePartAskButton rather than
     * getShowSparePartAskButton.
     */
    private boolean showSparePartAskButton;
    private String sparePartOrderSn;
    private int sparePartOrderStatus;
    private boolean showPerfectSignInInformationButton;
    private boolean showImproveTheMaintenanceCertificateButton;
    private int returnType;
    private int showRepairOrderCustomProcess;
    private int groupLeaderUserId;
    private int sellerUserChanged;
    private String limitChangedOrderTime;
    private String checkCodeRecipientName;
    private String checkCodeRecipientPhone;
    private int repairCount;
    private BigDecimal serverBasicPrice;
    private BigDecimal serverRemoteSchedulingPrice;
    private BigDecimal serverEnvironmentPrice;
    private BigDecimal serverContentIncreasePrice;
    private BigDecimal serverServiceTimePrice;
    private BigDecimal serverMaterialsPrice;
    private BigDecimal serverDryRunPrice;
    private BigDecimal serverImportancePrice;
    /**
     * serverSumPrice is never computed from the server price parts above; whatever code sets them
     * must keep it consistent.
     */
    private BigDecimal serverSumPrice;
    private int writeOffStatus;
    private int imagesType;
    private int repairFrontImagesType;
    private int repairAfterImagesType;
    private int voucherImageType;
    private String location;
    private int typeId;
    private String typeName;
    private String typeIcon;
    /**
     * The nested user and orderGoods take part in the generated equals, hashCode and toString
     * through their own methods.
     */
    private TosUser user;
    private OrderGoods orderGoods;
    private String orderDetailUrl;
    private String repairAddress;
    private String serverSetTime;
    private String serverSetTimeRemarks;
    private int appraiseStatus;
    private int customSignIn;
    private int customCheck;
    private int customReject4;
    private int customReject5;
    private int verifyStatus;
    private BigDecimal servicePoints;
    private BigDecimal completionScore;
    private BigDecimal servicePointsCount;
}

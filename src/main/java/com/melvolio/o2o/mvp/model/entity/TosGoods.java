/*
 * Holds one goods record as a plain data object made of private fields with getters and setters.
 * Some accessors are written by hand and the rest are generated by Lombok's @Getter and @Setter on
 * the field. It extends BaseEntity and answers getItemType from goodsType. No method validates or
 * converts anything: each setter stores its argument as given, and each getter returns the stored
 * field. It implements Serializable so an instance can be written and read with Java
 * serialization.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * With no serialVersionUID declared, Java derives one from the class's members. Adding, removing
 * or retyping a field therefore changes it, and a stream written before the change fails to
 * deserialize with InvalidClassException. Every field type must also stay serializable, or writing
 * an instance throws NotSerializableException.
 */
public class TosGoods extends BaseEntity implements Serializable{

    private String goodsDetailUrl;//商品详情URL
    /**
     * Primitive fields such as this one read 0 if never set, so an unset id cannot be told apart
     * from an explicit 0.
     */
    private int id; //id
    private String name;//商品名称
    private int typeId;//商品分类id
    private String goodsSn;//商品编号
    private String image;//商品缩略图
    /**
     * This string and imageList are independent. setImages never touches imageList and
     * setImageList never touches images, so a caller that changes one must update the other
     * itself.
     */
    private String images;//商品图片
    private int brandId;//品牌id
    private String model; //规格
    private int modelId;//规格表id
    private String label;//标签
    private int storeCount;//商品库存
    private int commentCount;//用户评论次数
    private int score;//商品评分
    private double weight; //商品重量
    /**
     * These prices and postage are binary doubles, so arithmetic on them is inexact: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format before showing or comparing amounts. The sale and
     * original prices are BigDecimal, as the lists compare and scale them.
     */
    private double marketPrice; //商品市场价格
    private double servicePrice; //工时费
    /**
     * Compare BigDecimal prices with compareTo, not equals: equals also checks scale, so 1.0 and
     * 1.00 are unequal under equals but compareTo returns 0. The field is null until set, so check
     * before calling methods on it.
     */
    private BigDecimal price; //销售价
    private double costPrice;  //商品成本价
    private BigDecimal originalPrice; //原价
    private double postage;  //运费
    private int sharedRevenue; //分成收益
    private String content;  //商品详情内容
    private int isSale;  //是否允许销售
    private int isFreeShipping;  //是否免运费
    private String onTime;
    private int parentTypeId; //第一分类id
    private int version;
    private int salesSum;//累计卖出
    private String createTime; //创建时间
    private String updateTime;//更新时间

    private int userId; //用户id
    private String typeName;//分类名称

    private String location;
    /**
     * The coordinates are kept as strings, so a caller must parse them before doing any arithmetic
     * and must handle a null or malformed value.
     */
    private String locationX;
    private String locationY;
    private int viewerNum;  //点击数
    private int realViewerNum;  //真实点击数
    private int regionCode;     //区域
    private String shareUrl;    //分享URL

    private String nickname;        //昵称
    private String mphone;          //电话
    private String avator;          //头像

    /**
     * This boolean, read through isCollect() and setCollect, is a separate field from the
     * Lombok-generated int isCollect, whose accessors are getIsCollect() and setIsCollect. Setting
     * one leaves the other unchanged.
     */
    private boolean collect;      //是否收藏

    private int goodsType;
    private String goodsUrl;
    private int isRecomm;           //是否推荐
    private int isSpecial;          //是否特价

    private int serviceSort;
    private int sort;

    private int deleted;

    private List<String> imageList;

    // Fields of the goods lists (repair orders, flash sales, sellers) that the list rows read.
    @Getter @Setter private String goodsTypeName;
    @Getter @Setter private String fault;            //故障
    /**
     * Unlike the int fields, orderId and orderStatus are Integer and are null when unset.
     * Assigning either to an int unboxes it and throws NullPointerException.
     */
    @Getter @Setter private Integer orderId;         //维修派单的工单id
    @Getter @Setter private Integer orderStatus;     //工单状态，7未接单
    @Getter @Setter private int serviceType;
    @Getter @Setter private int sellerUserId;
    @Getter @Setter private int userType;
    @Getter @Setter private int isCollect;
    /**
     * Both BigDecimal amounts here are null until set, so check them before formatting or
     * arithmetic.
     */
    @Getter @Setter private BigDecimal otherUserPrice;
    @Getter @Setter private BigDecimal shareProfit;     //分享最多赚
    /**
     * The sale window and the current-time value are plain strings. Nothing in this class parses
     * or compares them, so a caller must convert them to times before judging whether a sale has
     * started or ended.
     */
    @Getter @Setter private String startDate;        //秒杀开始
    @Getter @Setter private String endDate;          //秒杀结束
    @Getter @Setter private String concurrent;       //服务器当前时间
    @Getter @Setter private int limitBuyStoreCount;  //限量
    @Getter @Setter private int buttonFlag;
    @Getter @Setter private int isRemind;

    /**
     * The goods lists lay a row out by its goods type.
     */
    @Override
    public int getItemType() {
        return goodsType;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object. The result is null if setImageList was never called.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Keeps the caller's list reference, so the caller's later changes to that list show through
     * getImageList.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getGoodsDetailUrl() {
        return goodsDetailUrl;
    }

    public void setGoodsDetailUrl(String goodsDetailUrl) {
        this.goodsDetailUrl = goodsDetailUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public double getPostage() {
        return postage;
    }

    public void setSharedRevenue(int sharedRevenue) {
        this.sharedRevenue = sharedRevenue;
    }

    public int getSharedRevenue() {
        return sharedRevenue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    /**
     * The flag is an int, not a boolean, and reads 0 when never set. Compare it with the values
     * the lists use rather than treating any non-zero value as true.
     */
    public int getIsSale() {
        return isSale;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setServiceSort(int serviceSort) {
        this.serviceSort = serviceSort;
    }

    public int getServiceSort() {
        return serviceSort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setIsRecomm(int isRecomm) {
        this.isRecomm = isRecomm;
    }

    public int getIsRecomm() {
        return isRecomm;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setSalesSum(int salesSum) {
        this.salesSum = salesSum;
    }

    public int getSalesSum() {
        return salesSum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * getItemType returns this same field, so changing the goods type also changes the item type
     * the lists see.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setViewerNum(int viewerNum) {
        this.viewerNum = viewerNum;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public void setRealViewerNum(int realViewerNum) {
        this.realViewerNum = realViewerNum;
    }

    public int getRealViewerNum() {
        return realViewerNum;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    /**
     * shareUrl, goodsUrl and goodsDetailUrl are three unrelated fields. Setting one never fills
     * the others, so a caller must pick the right one and handle a null value.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

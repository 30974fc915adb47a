/*
 * Brand entry that extends MultiItemEntity, so it can sit in a multi-type adapter list, and that
 * carries the goods types under it. With callSuper = true, equals and hashCode also take the
 * superclass state into account.
 */
package com.melvolio.o2o.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MajorBrandBean extends MultiItemEntity implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String backGround;
    private String details;
    private List<TosGoodsType> goodsTypeList;
}

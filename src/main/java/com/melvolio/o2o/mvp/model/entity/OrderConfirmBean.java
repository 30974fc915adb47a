/*
 * Holds one step of an order confirmation form. Lombok generates its accessors, and equals and
 * hashCode including parent fields. It also picks a list item type from the step's field type.
 */
package com.melvolio.o2o.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrderConfirmBean extends MultiItemEntity implements Serializable {
    private int customAcceptanceProcessId   ;
    private int customProcessType   ;
    private String uploadContents   ;
    private String fieldName   ;
    private String fieldType;
    private String fieldRemark   ;
    private int checkStatus;//验机状态
    private String rejectReason   ;//驳回原因(验机不通过)
    private String constructionGuidance   ;//施工指导
    private String commonProblem   ;//施工、验机常见问题

    @Override
    public int getItemType() {
        // Photo and video fields map to type 1, and text and judge fields to type 2. The
        // comparison is case-sensitive, and a null fieldType throws here.
        if (getFieldType().equals("photo") || getFieldType().equals("video")) {
            return 1;
        } else if (getFieldType().equals("text") || getFieldType().equals("judge")) {
            return 2;
        }
        // 其他字段类型交给父类决定
        return super.getItemType();
    }
}

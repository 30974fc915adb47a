/*
 * Holds a service provider's store profile, owner identity details and address as a Lombok @Data
 * bean. Lombok generates the accessors, except for the two scope getters written by hand.
 * checkTosServerInfo checks the required fields in a fixed order and stops at the first one that
 * is missing. When asked, it also shows a snackbar message naming that field.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import com.blankj.utilcode.utils.RegexUtils;
import com.jess.arms.utils.UiUtils;

import lombok.Data;

/**
 * Lombok skips generating a getter that is already declared, so the hand-written getters below
 * take its place.
 */
@Data
public class TosServerInfo {

    private Integer id;

    private Integer userid;

    private String name;

    private String licenceNo;

    private String licenceImage;

    private String contact;

    private String contactPhone;

    private Integer addressid;

    private Integer version;

    private String createTime;

    private String updateTime;

    private Integer deleted;

    private String storeImage;

    private String realName;

    /**
     * As a primitive this defaults to 0 and is never checked by the validation below.
     */
    private int sex;   // 性别

    private String idNo;

    private String electronicSignature;

    private String idImageNeg;   // 身份证背面照

    private String idImageHold;  // 手持

    private String idImagePos; //正面照

    private String serviceType;

    private String bussinessScope;  //经营范围

    private String bussinessScopeId;  //经营范围 id

    private String peopleScope;  //人数规模


    private int withSale;

    private TosUserAddress userAddress;

    private String serverRegionStr;

    private String serverRegion;


    /**
     * Returns "" instead of null so callers can use the value directly; the field itself stays
     * null.
     */
    public String getBussinessScopeId() {
        return bussinessScopeId == null ? "" : bussinessScopeId;
    }

    public String getBussinessScope() {
        return bussinessScope == null ? "" : bussinessScope;
    }

    // 校验必填项，tip 为 true 时提示第一个缺失项
    public boolean checkTosServerInfo(boolean tip) {
        // Only the name is trimmed, so a name of spaces fails while other fields that hold just
        // spaces pass.
        if (name == null || name.trim().length() == 0) {
            if (tip) UiUtils.SnackbarText("请填写店铺名称");
            return false;
        }

        // userAddress must be set before calling, since it is dereferenced without a null check.
        if (userAddress.getAddressDetail() == null || userAddress.getAddressDetail().length() == 0) {
            if (tip) UiUtils.SnackbarText("请选择经营地址");
            return false;
        }

        if (userAddress.getAddress() == null || userAddress.getAddress().length() == 0) {
            if (tip) UiUtils.SnackbarText("请选择详细地址");
            return false;
        }

        if (serverRegion == null || serverRegion.length() == 0) {
            if (tip) UiUtils.SnackbarText("请选择服务区域");
            return false;
        }

        if (peopleScope == null || peopleScope.length() == 0) {
            if (tip) UiUtils.SnackbarText("请选择人数规模");
            return false;
        }

        // Reads the raw field, not the getter, so null is caught here.
        if (bussinessScopeId == null || bussinessScopeId.length() == 0) {
            if (tip) UiUtils.SnackbarText("请选择服务范围");
            return false;
        }

        if (storeImage == null || storeImage.length() == 0) {
            if (tip) UiUtils.SnackbarText("请上传门店照片");
            return false;
        }

        if (idImagePos == null || idImagePos.length() == 0) {
            if (tip) UiUtils.SnackbarText("请上传法人身份证正面照");
            return false;
        }

        if (idImageHold == null || idImageHold.length() == 0) {
            if (tip) UiUtils.SnackbarText("请上传法人手持身份证照");
            return false;
        }

        if (idImageNeg == null || idImageNeg.length() == 0) {
            if (tip) UiUtils.SnackbarText("请上传法人身份证反面照");
            return false;
        }

        if (realName == null || realName.length() == 0) {
            if (tip) UiUtils.SnackbarText("请填写姓名");
            return false;
        }

        if (idNo == null || idNo.length() == 0) {
            if (tip) UiUtils.SnackbarText("请填写身份证号码");
            return false;
        }

        // A non-empty idNo that does not match the library's 18-character ID card pattern still
        // fails.
        if (RegexUtils.isIDCard18(idNo) == false) {
            if (tip) UiUtils.SnackbarText("请填写正确的身份证号码");
            return false;
        }

        // Reached only when every earlier check has passed.
        return true;

    }


}

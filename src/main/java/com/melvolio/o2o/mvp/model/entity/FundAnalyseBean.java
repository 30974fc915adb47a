/*
 * Plain data holder for an expense and income summary: a count, amount and detail list for each
 * side, plus a balance, with Lombok-generated accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class FundAnalyseBean {

    private int expendCount;
    private BigDecimal expendAmount;
    private List<DetailBean> expend;
    private int incomeCount;
    private BigDecimal incomeAmount;
    private List<DetailBean> income;
    private BigDecimal balance;

    /**
     * Detail entries are Serializable on their own, though the enclosing summary class is not.
     */
    @Data
    public static class DetailBean implements Serializable {
        private int sign;
        private BigDecimal amount;
        private String relateType;
        private String relateTypeId;
        private int relateTypeCount;
    }

}

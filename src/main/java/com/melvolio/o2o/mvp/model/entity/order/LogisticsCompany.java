package com.melvolio.o2o.mvp.model.entity.order;

import lombok.Data;

/**
 * 快递公司
 */
@Data
public class LogisticsCompany {

}

package com.melvolio.o2o.mvp.model.entity.home;

import lombok.Data;

/**
 * HomeService.getHomeItems 的一项
 */
@Data
public class HomeCommon {

}

package com.melvolio.o2o.mvp.model.entity.home;

import lombok.Data;

/**
 * 版本更新
 */
@Data
public class UpdateVersion {
    private int appType;
    private int build;//版本号
    private String clientVersion;//版本名
    private String description;//更新说明，| 分行
    private String url;//安装包
    private int updateType;
}

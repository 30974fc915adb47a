package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 社区分类
 */
@Data
public class CommunityBean {
    private String typeName;
}

/*
 * Plain data holder for one group member's user id, easemob id, avator, nickname and tel.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class GroupMemberBean {

    private Integer userId;
    private String easemobId;
    private String avator;
    private String nickname;
    private String tel;

}

package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * UserService.getReisterInfo 的答复
 */
@Data
public class RegisterInfo {

}

package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * UserService.getUsers 的一项
 */
@Data
public class User {

}

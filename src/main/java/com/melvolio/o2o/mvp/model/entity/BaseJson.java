package com.melvolio.o2o.mvp.model.entity;

import com.melvolio.o2o.mvp.model.api.Api;

import lombok.Data;

/**
 * The server's envelope {"status":"200","message":...,"data":...} as the Retrofit services read it.
 */
@Data
public class BaseJson<T> {
    private String status;
    private String message;
    private T data;

    public boolean isSuccess() {
        return Api.RequestSuccess.equals(status);
    }
}

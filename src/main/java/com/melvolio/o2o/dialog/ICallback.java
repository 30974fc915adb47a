/*
 * Receives a dialog's outcome: the entered name with its ContactVo, or a failure message.
 */
package com.melvolio.o2o.dialog;

import com.melvolio.o2o.mvp.model.entity.ContactVo;

public interface ICallback<T> {
    void onSuccess(String name, ContactVo contactVo);
    void onFail(String str);
}

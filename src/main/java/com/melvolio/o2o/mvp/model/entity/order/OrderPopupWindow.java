/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.melvolio.o2o.mvp.model.entity.order;

public class OrderPopupWindow {
}

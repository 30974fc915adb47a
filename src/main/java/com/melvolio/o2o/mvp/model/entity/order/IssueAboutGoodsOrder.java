/*
 * Declares an empty order entity class with no fields or methods.
 */
package com.melvolio.o2o.mvp.model.entity.order;

public class IssueAboutGoodsOrder {
}

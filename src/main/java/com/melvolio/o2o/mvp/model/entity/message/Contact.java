/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.melvolio.o2o.mvp.model.entity.message;

public class Contact {
}

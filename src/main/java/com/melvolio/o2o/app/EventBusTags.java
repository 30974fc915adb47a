/*
 * Declares an empty interface with no constants or methods.
 */
package com.melvolio.o2o.app;

public interface EventBusTags {
}

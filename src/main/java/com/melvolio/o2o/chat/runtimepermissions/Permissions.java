/*
 * Lists the three possible results of a runtime permission lookup.
 */
package com.melvolio.o2o.chat.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND;
}

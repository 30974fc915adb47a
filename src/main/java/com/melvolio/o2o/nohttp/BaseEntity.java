package com.melvolio.o2o.nohttp;

/**
 * The server's envelope as the NoHttp callers read it: {"status":"200","message":...,"data":...}.
 * data stays as fastjson parsed it (JSONObject, JSONArray, String, Integer ...). The any-call
 * server answers {errorCode:2000, json:"...", data:"..."} instead.
 */
public class BaseEntity {
    public String status;
    public String message;
    public Object data;
    public int errorCode;
    public Object json;
}

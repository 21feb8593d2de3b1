package com.eldatia.cloud.common.utils.common;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the JSON reply {result, desc, data}
 * that every service answers; "000" is success, "-1" failure.
 */
public class JsonResult<T> {

    public static final String SUCCESS_CODE = "000";
    public static final String FAIL_CODE = "-1";

    public static final JsonResult SUCESS = new JsonResult(SUCCESS_CODE, "成功");
    public static final JsonResult FAIL = new JsonResult(FAIL_CODE, "失败");

    private String result;
    private String desc;
    private T data;

    public JsonResult() {
    }

    public JsonResult(T data) {
        this(SUCCESS_CODE, "成功", data);
    }

    public JsonResult(String result, String desc) {
        this(result, desc, null);
    }

    public JsonResult(String result, String desc, T data) {
        this.result = result;
        this.desc = desc;
        this.data = data;
    }

    public static JsonResult getSuccessResult(String desc) {
        return new JsonResult(SUCCESS_CODE, desc);
    }

    public static JsonResult getSuccessResult(Object data, String desc) {
        return new JsonResult(SUCCESS_CODE, desc, data);
    }

    public static JsonResult getFailResult(String desc) {
        return new JsonResult(FAIL_CODE, desc);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

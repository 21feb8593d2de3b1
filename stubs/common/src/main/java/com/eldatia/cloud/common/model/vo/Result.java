package com.eldatia.cloud.common.model.vo;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the reply {code, message, result} of the admin
 * endpoints; code 0 is success. SUCESS is shared, so its fluent setters answer a copy.
 */
public class Result<T> {

    public static final Result SUCESS = new Result(0, "SUCESS");

    private int code;
    private String message;
    private T result;

    public Result() {
    }

    public Result(T result) {
        this(0, "SUCESS", result);
    }

    public Result(int code, String message) {
        this(code, message, null);
    }

    public Result(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public Result<T> setMessage(String message) {
        Result<T> r = this == SUCESS ? new Result<>(code, message, result) : this;
        r.message = message;
        return r;
    }

    public Result<T> setResult(T result) {
        Result<T> r = this == SUCESS ? new Result<>(code, message, result) : this;
        r.result = result;
        return r;
    }
}

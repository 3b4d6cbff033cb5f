/*
 * Pairs a payload with its ResponseStatus; data() and result() both return result. ResultCallback
 * is how a repository call hands a reply back.
 */
package com.elrodex.unisearch.request;

/**
 * One reply handed to the screens: the payload in result and how the call went in header/status
 * (the same object under both names). A reply made from a payload alone counts as a success when
 * that payload is not null.
 */
public class ApiResponse<T> {
    public final T result;
    public final ResponseStatus header;
    public final ResponseStatus status;

    public ApiResponse(T result) {
        // A null result gives (false, "", -1) and any other gives (true, "", 200).
        this(result, new ResponseStatus(result != null, "", result != null ? 200 : -1));
    }

    public ApiResponse(T result, ResponseStatus status) {
        this.result = result;
        this.header = status;
        this.status = status;
    }

    public T data() {
        return result;
    }

    public T result() {
        return result;
    }

    public ResponseStatus status() {
        return status;
    }

    public interface ResultCallback<T> {
        void onResult(ApiResponse<T> result);
    }
}

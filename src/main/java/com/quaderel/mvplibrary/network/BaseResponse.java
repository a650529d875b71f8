/*
 * Holds the server's JSON envelope, mapped by Gson: a numeric code, a payload of type T, and a
 * message.
 */
package com.quaderel.mvplibrary.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("code")
    @Expose
    public Integer code;

    @Expose
    @SerializedName("data")
    public T data;

    @SerializedName("msg")
    @Expose
    public String msg;

}

/*
 * Callback type that receives an integer result code and a result string.
 */
package com.mt.rt.mtarivaprotocol;

public interface ConnectResultDelegate
{
    void onResult(int ret_code, String result_string);
}

/*
 * Callback for reporting a process message with its status type and code.
 */
package com.mt.rt.mtarivaprotocol;

public interface ProcessInfoDelegate
{
    public abstract void onNewStatusChanged(String processInfo,int statusType,int statusCode);
}

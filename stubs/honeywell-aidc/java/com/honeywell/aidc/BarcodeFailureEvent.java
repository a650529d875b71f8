/* Stand-in for the Honeywell AIDC SDK's failed-decode event (com.honeywell.aidc.BarcodeFailureEvent). */
package com.honeywell.aidc;

import java.util.EventObject;

public class BarcodeFailureEvent extends EventObject {
    public BarcodeFailureEvent(Object source) {
        super(source);
    }
}

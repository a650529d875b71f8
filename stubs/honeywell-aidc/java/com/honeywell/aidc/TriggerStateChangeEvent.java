/* Stand-in for the Honeywell AIDC SDK's trigger event (com.honeywell.aidc.TriggerStateChangeEvent): pressed or released. */
package com.honeywell.aidc;

import java.util.EventObject;

public class TriggerStateChangeEvent extends EventObject {
    private final boolean state;

    public TriggerStateChangeEvent(Object source, boolean state) {
        super(source);
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}

/*
 * Stand-in for the Gprinter SDK's printer description (com.gprinter.bean.PrinterDevices), built with
 * its Build. The port needs only the address and the listener; the context, connection kind and
 * language are taken and not used (Bluetooth and TSPL are all there is).
 */
package com.gprinter.bean;

import android.content.Context;

import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrinterDevices {
    private final String macAddress;
    private final CallbackListener callbackListener;

    private PrinterDevices(Build b) {
        macAddress = b.macAddress;
        callbackListener = b.callbackListener;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public static class Build {
        private String macAddress;
        private CallbackListener callbackListener;

        public Build setContext(Context context) {
            return this;
        }

        public Build setConnMethod(ConnMethod connMethod) {
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setCommand(Command command) {
            return this;
        }

        public Build setCallbackListener(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
            return this;
        }

        public PrinterDevices build() {
            return new PrinterDevices(this);
        }
    }
}

/* Stand-in for the Gprinter SDK's port base class (com.gprinter.io.PortManager). */
package com.gprinter.io;

import java.io.IOException;
import java.util.Vector;

public abstract class PortManager {
    public abstract boolean openPort();

    public abstract boolean closePort();

    /** Sends the bytes now; throws when the port is not open. */
    public abstract void writeDataImmediately(Vector<Byte> data) throws IOException;
}

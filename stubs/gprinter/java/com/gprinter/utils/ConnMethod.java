/* Stand-in for the Gprinter SDK's connection kind (com.gprinter.utils.ConnMethod). */
package com.gprinter.utils;

public enum ConnMethod {
    BLUETOOTH
}

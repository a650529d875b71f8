/* Stand-in for the Gprinter SDK's printer language choice (com.gprinter.utils.Command). */
package com.gprinter.utils;

public enum Command {
    TSC
}

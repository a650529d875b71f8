/*
 * Declares an empty class with no fields or methods.
 */
package com.ixrazo.xlb.widget;

public class CustomInfoWindow {
}

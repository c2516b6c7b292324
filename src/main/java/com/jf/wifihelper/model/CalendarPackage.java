/*
 * An empty model type with no fields or methods.
 */
package com.jf.wifihelper.model;

public class CalendarPackage {
}

/*
 * Plain stand-in for Crashlytics (com.crashlytics.android), the crash-reporting kit handed to
 * Fabric, which no registry here serves and which has no service to report to here. It records
 * nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}

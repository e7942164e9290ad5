// Stand-in for com.onesignal.debug.LogLevel (OneSignal SDK 5, whose runtime closure cannot run
// here): how much the SDK logs, from NONE to VERBOSE.
package com.onesignal.debug;

public enum LogLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}

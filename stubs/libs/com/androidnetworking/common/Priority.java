// Stand-in for com.androidnetworking.common.Priority of Fast Android Networking (not served).
package com.androidnetworking.common;

/**
 * Only HIGH and IMMEDIATE exist in this stub; the library's Priority also has LOW and MEDIUM.
 */
public enum Priority {
    HIGH,
    IMMEDIATE
}

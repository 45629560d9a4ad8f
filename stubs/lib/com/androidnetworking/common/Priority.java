// Stand-in for Fast Android Networking's request priorities.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH
}

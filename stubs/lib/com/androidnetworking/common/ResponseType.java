// Stand-in for Fast Android Networking's response types.
package com.androidnetworking.common;

public enum ResponseType {
    JSON_OBJECT, JSON_ARRAY
}

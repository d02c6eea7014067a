// Stand-in for the Facebook SDK's HTTP methods: the sign-in service is not rebuilt here.
package com.facebook;

public enum HttpMethod {
    GET
}

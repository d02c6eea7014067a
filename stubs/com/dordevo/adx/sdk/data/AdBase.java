// Stand-in for the ad SDK's ad record: the ad service is not rebuilt here.
package com.dordevo.adx.sdk.data;

public class AdBase {
    public final String type;
    public final String page;

    public AdBase(String type, String page) {
        this.type = type;
        this.page = page;
    }
}

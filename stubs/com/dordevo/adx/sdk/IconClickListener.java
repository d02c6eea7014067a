// Stand-in for the ad SDK's icon ad click listener: the ad service is not rebuilt here.
package com.dordevo.adx.sdk;

public interface IconClickListener {
    void onIconClick();
}

// Stand-in for the ad SDK's ad listener: the ad service is not rebuilt here.
package com.dordevo.adx.sdk;

import com.dordevo.adx.sdk.data.AdBase;

public interface AdListener {
    void onAdError(AdBase adBase, String zoneid, Exception e);

    void onAdNoFound(AdBase adBase);

    void onAdLoadSucceeded(AdBase adBase);

    void onAdShow(AdBase adBase);

    void onAdClicked(AdBase adBase);

    void onAdClosed(AdBase adBase);

    void onRewarded(AdBase adBase);
}

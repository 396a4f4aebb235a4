// Stand-in for the ads SDK's AdRequest, which no registry here serves: a request for a load that
// never fetches an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * deviceId is ignored here, while the SDK registers it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

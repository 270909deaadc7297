// Stand-in for the Google Mobile Ads request-configuration parcel (an ad service, not rebuilt).
package ads;

import config.RequestConfig;

public final class RequestConfigParcel {
    public RequestConfigParcel(RequestConfig config) {
    }
}

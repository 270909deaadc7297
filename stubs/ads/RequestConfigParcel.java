// Stand-in for the Google Mobile Ads request-configuration parcel (an ad service, not rebuilt).
package ads;

import config.RequestConfig;

public final class RequestConfigParcel {
    public final int childDirectedTag;
    public final int underAgeTag;

    public RequestConfigParcel(RequestConfig config) {
        this.childDirectedTag = config.childDirectedTag;
        this.underAgeTag = config.underAgeTag;
    }
}

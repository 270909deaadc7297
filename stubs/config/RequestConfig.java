// Stand-in for the Google Mobile Ads request configuration (an ad service, not rebuilt); -1 means
// a tag is unset.
package config;

public final class RequestConfig {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}

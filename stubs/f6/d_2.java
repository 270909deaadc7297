// Stand-in for Google's User Messaging Platform (a consent service, not rebuilt): the privacy
// options requirement status.
package f6;

public enum d_2 {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED
}

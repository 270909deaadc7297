// Stand-in for the User Messaging Platform's ConsentRequestParameters and its builder (a consent
// service, not rebuilt).
package params;

import settings.DebugSettings;

public final class RequestParams {
    public DebugSettings debugSettings;

    public RequestParams() {
    }

    public RequestParams(RequestParams builder) {
        this.debugSettings = builder.debugSettings;
    }
}

// Stand-in for Firebase Remote Config's fetch metadata (Firebase, not rebuilt), held in memory.
package com.google.firebase.remoteconfig.internal;

import android.os.Bundle;

public final class ConfigMetadataClient {
    public final Bundle metadata = new Bundle();
}

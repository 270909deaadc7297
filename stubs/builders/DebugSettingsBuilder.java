// Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder (a consent service, not
// rebuilt); debug geography 1 is the EEA.
package builders;

import android.content.Context;

import settings.DebugSettings;

public final class DebugSettingsBuilder {
    public int debugGeography;

    public DebugSettingsBuilder(Context context) {
    }

    public DebugSettings build() {
        return new DebugSettings(debugGeography);
    }
}

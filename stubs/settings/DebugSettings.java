// Stand-in for the User Messaging Platform's ConsentDebugSettings (a consent service, not rebuilt).
package settings;

public final class DebugSettings {
    public final int debugGeography;

    public DebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }
}

// Stand-in for the Flutter engine's (not served) FlutterRunArguments: what a view runs.
package io.flutter.view;

public class FlutterRunArguments {
    public String bundlePath;
    public String entrypoint;
}

// Stand-in for the game SDK: the base of an event receiver. The SDK calls each of its methods
// annotated @Subscribe(event = N), private ones too.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}

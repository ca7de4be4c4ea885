// Stand-in for the game SDK: the screen orientation the game asks for.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}

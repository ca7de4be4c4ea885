// Stand-in for the game engine: the app's side, which the engine asks for what it needs.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    String getCacheDir();
}

package android.app.wallpaper;

/**
 * Test-only stand-in for an SDK 36 class that SDK 35's android-all lacks. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its fields and methods, so without it WallpaperManager's class
 * init fails under SDK 35 (NoClassDefFoundError from ShadowWrangler). Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}

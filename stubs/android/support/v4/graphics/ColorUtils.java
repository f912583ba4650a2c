// Stand-in for the old support library's android.support.v4.graphics.ColorUtils, which SmartRefreshLayout 2.0.6 was compiled
// against (Gradle's Jetifier would rename it): here it hands on to AndroidX.
package android.support.v4.graphics;

public class ColorUtils {
    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}

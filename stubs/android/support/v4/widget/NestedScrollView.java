// Stand-in for the old support library's android.support.v4.widget.NestedScrollView, which SmartRefreshLayout 2.0.6 was compiled
// against (Gradle's Jetifier would rename it): here it hands on to AndroidX.
package android.support.v4.widget;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}

// Stand-in for the old support library's android.support.v7.widget.RecyclerView, which SmartRefreshLayout 2.0.6 was compiled
// against (Gradle's Jetifier would rename it): here it hands on to AndroidX.
package android.support.v7.widget;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}

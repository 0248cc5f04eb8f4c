package f.h.a;

import android.view.View;

/**
 * Stand-in for GroupRecyclerAdapter's child click listener, under the name its callers use
 * (see com.githang.groundrecycleradapter.GroupRecyclerAdapter).
 */
public interface a {

    /** Called when a child row is tapped, with the row's view, its group and its place in that group. */
    void a(View v, int groupPosition, int childPosition);
}

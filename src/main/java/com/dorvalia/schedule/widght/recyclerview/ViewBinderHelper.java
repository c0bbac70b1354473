/*
 * Keeps the open or closed state of swipe rows per data id, since list rows are recycled across
 * ids. bind is called each time a row shows an item: it points the id at that layout, records the
 * layout's state changes into openMap, and snaps the row to the remembered state. closeLayout
 * closes by id whether or not a row is bound to it.
 */
package com.dorvalia.schedule.widght.recyclerview;

import java.util.HashMap;
import java.util.Map;

/**
 * 让回收复用的 SwipeRevealLayout 按数据 id 记住各自的展开状态
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> openMap = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layoutMap = new HashMap<>();

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        // A recycled layout drops the id it was bound to before.
        layoutMap.values().remove(swipeLayout);
        layoutMap.put(id, swipeLayout);
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout layout, boolean open) {
                // A rebound layout gets a new listener holding the new id, so changes are recorded
                // under the item it now shows.
                openMap.put(id, open);
            }
        });
        Boolean open = openMap.get(id);
        // Ids never opened have no entry and come up closed; no animation, so a reused row doesn't
        // visibly slide.
        if (open != null && open) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    public void closeLayout(String id) {
        // Recorded first so a row bound to this id later also comes up closed.
        openMap.put(id, false);
        SwipeRevealLayout layout = layoutMap.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }
}

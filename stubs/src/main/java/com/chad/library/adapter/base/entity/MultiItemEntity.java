// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item that names the view type (and so the layout) it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}

package com.market.fruitcrush.listener;

/**
 * Told the position of the drawer row that was tapped.
 */
public interface DrawerItemClickListener {
    void onDrawerItemClick(int position);
}

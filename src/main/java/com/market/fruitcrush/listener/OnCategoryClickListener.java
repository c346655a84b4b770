package com.market.fruitcrush.listener;

import android.view.View;

/**
 * Told that a cell of a CategoryAdapter grid was tapped.
 */
public interface OnCategoryClickListener {
    void onCategoryClick(View view, String category);
}

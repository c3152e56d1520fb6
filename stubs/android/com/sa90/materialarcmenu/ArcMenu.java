/*
 * Stand-in for the arc menu library, which no registry reachable here serves: a plain view group
 * that shows the buttons placed in it in a row.
 */
package com.sa90.materialarcmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Plain row, not the library's arc.
 */
public class ArcMenu extends LinearLayout {

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

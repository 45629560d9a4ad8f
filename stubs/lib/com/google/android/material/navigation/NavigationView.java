// Stand-in for the material NavigationView: lists the items of its app:menu resource, one row
// each, and tells the listener which one is tapped.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.norvadex.socailmediapost.R;

/**
 * Builds one plain TextView row per menu item, showing only the title, with no header, icons,
 * checked highlight or scrolling as the material view draws.
 */
public class NavigationView extends LinearLayout {
    OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int res = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        Menu menu = new PopupMenu(context, this).getMenu();
        if (res != 0) new MenuInflater(context).inflate(res, menu);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item)) item.setChecked(true);
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }
}
